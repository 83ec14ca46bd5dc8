/*
 * Binding type for R.layout.activity_frequency_device_select, whose content is two included
 * layouts exposed as the bindings viewTitle and viewAddDevice. The static inflate and bind methods
 * create or attach a binding for that layout, and the subclass constructor supplies both fields.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding;
import com.valvolia.systemk9.R;

public abstract class ActivityFrequencyDeviceSelectBinding extends ViewDataBinding {
  /**
   * Both fields are bindings of included layouts from other packages, so their views are reached
   * through them.
   */
  @NonNull
  public final ViewBleAddDeviceListBinding viewAddDevice;

  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * _localFieldCount counts observed fields; the subclass passes 2, one per include.
   */
  protected ActivityFrequencyDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewBleAddDeviceListBinding viewAddDevice, ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAddDevice = viewAddDevice;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityFrequencyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The plain overloads pass DataBindingUtil's default component to the overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequencyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFrequencyDeviceSelectBinding>inflateInternal(inflater, R.layout.activity_frequency_device_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrequencyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequencyDeviceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is inflated detached.
    return ViewDataBinding.<ActivityFrequencyDeviceSelectBinding>inflateInternal(inflater, R.layout.activity_frequency_device_select, null, false, component);
  }

  @NonNull
  public static ActivityFrequencyDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequencyDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_frequency_device_select.
    return (ActivityFrequencyDeviceSelectBinding)bind(component, view, R.layout.activity_frequency_device_select);
  }
}
