/*
 * Gives typed access to the dialog_sys_rename_no_limited layout. Two title text views, an
 * AppCompatEditText and an OK text view are held in final fields, which the protected constructor
 * sets once. The static inflate and bind methods all route to ViewDataBinding with
 * R.layout.dialog_sys_rename_no_limited. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its counterpart.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogSysRenameNoLimitedBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle1;

  @NonNull
  public final TextView dialogTitle2;

  /**
   * The field named tvDeviceEtName is an AppCompatEditText, not a TextView, so it accepts input.
   */
  @NonNull
  public final AppCompatEditText tvDeviceEtName;

  @NonNull
  public final TextView tvDialogOk;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete binding tracks.
   */
  protected DialogSysRenameNoLimitedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogTitle1, TextView dialogTitle2,
      AppCompatEditText tvDeviceEtName, TextView tvDialogOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
    this.tvDeviceEtName = tvDeviceEtName;
    this.tvDialogOk = tvDialogOk;
  }

  @NonNull
  public static DialogSysRenameNoLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysRenameNoLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true. A null root means no parent
    // layout parameters are applied.
    return ViewDataBinding.<DialogSysRenameNoLimitedBinding>inflateInternal(inflater, R.layout.dialog_sys_rename_no_limited, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSysRenameNoLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysRenameNoLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<DialogSysRenameNoLimitedBinding>inflateInternal(inflater, R.layout.dialog_sys_rename_no_limited, null, false, component);
  }

  public static DialogSysRenameNoLimitedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSysRenameNoLimitedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_sys_rename_no_limited.
    return (DialogSysRenameNoLimitedBinding)bind(component, view, R.layout.dialog_sys_rename_no_limited);
  }
}
