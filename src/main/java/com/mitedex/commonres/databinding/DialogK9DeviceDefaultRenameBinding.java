/*
 * Declares the binding for the dialog_k9_device_default_rename layout and exposes two title
 * TextViews, an EditText and two action TextViews as public final fields. The inflate overloads
 * create the layout and the binding together, and bind attaches to a view already inflated. Each
 * path ends in ViewDataBinding.inflateInternal or bind with this layout's id.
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

public abstract class DialogK9DeviceDefaultRenameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogTitle1;

  @NonNull
  public final android.widget.TextView dialogTitle2;

  @NonNull
  public final android.widget.EditText tvDeviceEtName;

  @NonNull
  public final android.widget.TextView tvDialogCancel;

  @NonNull
  public final android.widget.TextView tvDialogOk;

  /**
   * The concrete subclass passes the views in this exact parameter order, taken from its mapped
   * slots. _localFieldCount sizes the observed-field table in ViewDataBinding.
   */
  protected DialogK9DeviceDefaultRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogTitle1,
      android.widget.TextView dialogTitle2,
      android.widget.EditText tvDeviceEtName,
      android.widget.TextView tvDialogCancel,
      android.widget.TextView tvDialogOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
    this.tvDeviceEtName = tvDeviceEtName;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOk = tvDialogOk;
  }

  @NonNull
  public static DialogK9DeviceDefaultRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so default binding adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogK9DeviceDefaultRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root. With false, root only lends layout
    // parameters and can be null.
    return ViewDataBinding.<DialogK9DeviceDefaultRenameBinding>inflateInternal(inflater, R.layout.dialog_k9_device_default_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogK9DeviceDefaultRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached, with no parent, so the caller is responsible for adding the
    // returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogK9DeviceDefaultRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters.
    return ViewDataBinding.<DialogK9DeviceDefaultRenameBinding>inflateInternal(inflater, R.layout.dialog_k9_device_default_rename, null, false, component);
  }

  public static DialogK9DeviceDefaultRenameBinding bind(@NonNull View view) {
    // Wraps an already inflated view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogK9DeviceDefaultRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by the helper to this type.
    return (DialogK9DeviceDefaultRenameBinding)bind(component, view, R.layout.dialog_k9_device_default_rename);
  }
}
