/*
 * Exposes the four text views of the exit-account dialog layout (title, tips, cancel and OK) and
 * builds the binding by inflating dialog_exit_account or attaching to its root. There is no
 * bindable variable, so every member is a final view reference or a factory method that routes
 * into the base library with that resource.
 */
package com.valvolia.systemsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemsetting.R;

public abstract class DialogExitAccountBinding extends ViewDataBinding {
  /**
   * Final view references, filled once by the subclass constructor and exposed for the dialog code
   * to wire or label.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTips;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOk;

  protected DialogExitAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvDialogTips,
      TextView tvDialogTitle,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDialogTips = tvDialogTips;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogExitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so adapter lookup follows the app-wide
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitAccountBinding>inflateInternal(inflater, R.layout.dialog_exit_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view without a parent's layout
    // params.
    return ViewDataBinding.<DialogExitAccountBinding>inflateInternal(inflater, R.layout.dialog_exit_account, null, false, component);
  }

  @NonNull
  public static DialogExitAccountBinding bind(@NonNull View view) {
    // Expects view to be the root of a dialog_exit_account layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitAccountBinding)bind(component, view, R.layout.dialog_exit_account);
  }
}
