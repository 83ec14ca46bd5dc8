/*
 * Abstract binding for activity_system_ble_device_connect, holding the title bar binding, five
 * included child bindings and the SystemBleConnectVM variable. The concrete subclass supplies the
 * children through the constructor and implements the variable setter. The static inflate and bind
 * overloads resolve to that subclass through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with the same layout id, with the shorter ones adding
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvolia.cfdevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivitySystemBleDeviceConnectBinding extends ViewDataBinding {
  /**
   * Each included binding below is final and non-null; the subclass switches the visibility of
   * their root views as the view model state changes.
   */
  @NonNull
  public final ViewBleAddDeviceListBinding viewAddDevice;

  @NonNull
  public final ViewAddDeviceProgressBinding viewAddProgress;

  @NonNull
  public final ViewBleHasLocationPermissionBinding viewHasLocalPermission;

  @NonNull
  public final ViewBleRequestPermissionBinding viewRequestPermission;

  @NonNull
  public final ViewBleScanDeviceBinding viewScanDevice;

  @NonNull
  public final ViewTitleBarBinding viewTitle;

  @Bindable
  protected SystemBleConnectVM mSystemBleConnectVModel;

  protected ActivitySystemBleDeviceConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBleAddDeviceListBinding viewAddDevice,
      ViewAddDeviceProgressBinding viewAddProgress,
      ViewBleHasLocationPermissionBinding viewHasLocalPermission,
      ViewBleRequestPermissionBinding viewRequestPermission,
      ViewBleScanDeviceBinding viewScanDevice, ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAddDevice = viewAddDevice;
    this.viewAddProgress = viewAddProgress;
    this.viewHasLocalPermission = viewHasLocalPermission;
    this.viewRequestPermission = viewRequestPermission;
    this.viewScanDevice = viewScanDevice;
    this.viewTitle = viewTitle;
  }

  /**
   * The concrete class stores the value, marks it dirty, notifies BR.systemBleConnectVModel and
   * requests a rebind.
   */
  public abstract void setSystemBleConnectVModel(@Nullable SystemBleConnectVM systemBleConnectVModel);

  @Nullable
  public SystemBleConnectVM getSystemBleConnectVModel() {
    // Returns null until a view model has been set.
    return mSystemBleConnectVModel;
  }

  @NonNull
  public static ActivitySystemBleDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemBleDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when root is not null it
    // still supplies the layout params.
    return ViewDataBinding.<ActivitySystemBleDeviceConnectBinding>inflateInternal(inflater, R.layout.activity_system_ble_device_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemBleDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemBleDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's own layout_ attributes from the XML are not applied.
    return ViewDataBinding.<ActivitySystemBleDeviceConnectBinding>inflateInternal(inflater, R.layout.activity_system_ble_device_connect, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component from DataBindingUtil.
   */
  public static ActivitySystemBleDeviceConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemBleDeviceConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySystemBleDeviceConnectBinding)bind(component, view, R.layout.activity_system_ble_device_connect);
  }
}
