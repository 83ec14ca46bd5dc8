/*
 * Declares the binding for the dialog_k9_device_info layout and exposes four TextViews as public
 * final fields. The inflate overloads create the layout and the binding together, and bind wraps a
 * view that is already inflated. All paths reach ViewDataBinding with
 * R.layout.dialog_k9_device_info, and the concrete subclass supplies the views.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogK9DeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceNameTip;

  @NonNull
  public final android.widget.TextView tvDeviceSn;

  @NonNull
  public final android.widget.TextView tvDeviceVersion;

  /**
   * The subclass passes tvDeviceName from slot 2 and tvDeviceNameTip from slot 1, so parameter
   * order and slot order differ. _localFieldCount sizes the observed-field table.
   */
  protected DialogK9DeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvDeviceNameTip,
      android.widget.TextView tvDeviceSn,
      android.widget.TextView tvDeviceVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTip = tvDeviceNameTip;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceVersion = tvDeviceVersion;
  }

  @NonNull
  public static DialogK9DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogK9DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. Otherwise root only provides layout
    // parameters and may be null.
    return ViewDataBinding.<DialogK9DeviceInfoBinding>inflateInternal(inflater, R.layout.dialog_k9_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogK9DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogK9DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters.
    return ViewDataBinding.<DialogK9DeviceInfoBinding>inflateInternal(inflater, R.layout.dialog_k9_device_info, null, false, component);
  }

  public static DialogK9DeviceInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogK9DeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the helper to this type.
    return (DialogK9DeviceInfoBinding)bind(component, view, R.layout.dialog_k9_device_info);
  }
}
