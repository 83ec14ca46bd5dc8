/*
 * Abstract binding for the activity_ble_device_provisioning layout, exposing no views and no
 * variables. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and both bind overloads end in ViewDataBinding.bind with the same id, which yields the concrete
 * subclass. The shorter overloads only add DataBindingUtil.getDefaultComponent() as the binding
 * component.
 */
package com.valvolia.cfdevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;

public abstract class ActivityBleDeviceProvisioningBinding extends ViewDataBinding {
  @NonNull
  public static ActivityBleDeviceProvisioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; when root is not null it
    // still supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleDeviceProvisioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleDeviceProvisioningBinding>inflateInternal(inflater, R.layout.activity_ble_device_provisioning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleDeviceProvisioningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleDeviceProvisioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is created detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityBleDeviceProvisioningBinding>inflateInternal(inflater, R.layout.activity_ble_device_provisioning, null, false, component);
  }

  public static ActivityBleDeviceProvisioningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleDeviceProvisioningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBleDeviceProvisioningBinding)bind(component, view, R.layout.activity_ble_device_provisioning);
  }

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the concrete
   * subclass passes 0.
   */
  protected ActivityBleDeviceProvisioningBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
