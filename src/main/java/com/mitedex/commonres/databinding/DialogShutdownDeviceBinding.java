/*
 * Declares the typed holder for the dialog_shutdown_device layout, exposing three TextViews
 * (tvCancel, tvDialogTitle, tvOk) as final public fields. The inflate overloads differ only in
 * whether a parent and attach flag are given and whether a component is passed; each reaches
 * ViewDataBinding.inflateInternal with R.layout.dialog_shutdown_device. The bind overloads attach
 * this type to a view inflated elsewhere.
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

public abstract class DialogShutdownDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDialogTitle;

  @NonNull
  public final android.widget.TextView tvOk;

  /**
   * Stores the three views passed by a subclass; because the fields are final, the views stay
   * fixed for the binding's lifetime.
   */
  protected DialogShutdownDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvDialogTitle,
      android.widget.TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogShutdownDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(), which is null when no
    // default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShutdownDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShutdownDeviceBinding>inflateInternal(inflater, R.layout.dialog_shutdown_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShutdownDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShutdownDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root to a hierarchy itself.
    return ViewDataBinding.<DialogShutdownDeviceBinding>inflateInternal(inflater, R.layout.dialog_shutdown_device, null, false, component);
  }

  public static DialogShutdownDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShutdownDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShutdownDeviceBinding)bind(component, view, R.layout.dialog_shutdown_device);
  }
}
