/*
 * Declares the typed view handle for the add-device screen: six included sub-layout bindings
 * exposed as public final fields, plus one bindable view-model slot whose setter is left to a
 * concrete subclass. The static inflate and bind methods all route through the ViewDataBinding
 * base class with this layout's resource id.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding;
import com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding;
import com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding;
import com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding;
import com.valvolia.cfdevice.databinding.ViewBleScanDeviceBinding;
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;
import com.valvolia.systemwitalk9base.R;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityWitalk9BaseAddDeviceBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the annotation promises callers a non-null included binding for
   * each sub-layout, so nested views can be reached directly.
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

  /**
   * Backing field for the bindable view-model property; the Impl subclass setter writes it and
   * getSystemBleConnectVModel returns it as is, so it is null until a model is set.
   */
  @Bindable
  protected SystemBleConnectVM mSystemBleConnectVModel;

  /**
   * _localFieldCount is the number of observed slots the base class reserves for change tracking;
   * the Impl subclass passes 8.
   */
  protected ActivityWitalk9BaseAddDeviceBinding(Object _bindingComponent, View _root,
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
   * The Impl subclass stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setSystemBleConnectVModel(@Nullable SystemBleConnectVM systemBleConnectVModel);

  @Nullable
  public SystemBleConnectVM getSystemBleConnectVModel() {
    return mSystemBleConnectVModel;
  }

  /**
   * Uses the default binding component; the four-argument overload does the actual inflation.
   */
  @NonNull
  public static ActivityWitalk9BaseAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding as this type;
    // attachToRoot decides whether the new views join root.
    return ViewDataBinding.<ActivityWitalk9BaseAddDeviceBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWitalk9BaseAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseAddDeviceBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_add_device, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityWitalk9BaseAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseAddDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view.
    return (ActivityWitalk9BaseAddDeviceBinding)bind(component, view, R.layout.activity_witalk_9_base_add_device);
  }
}
