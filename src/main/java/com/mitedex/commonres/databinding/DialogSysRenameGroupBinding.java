/*
 * Gives typed access to the dialog_sys_rename_group layout. Four final fields hold its edit field
 * and three text views, and the protected constructor sets them once from the subclass. Every
 * inflate and bind entry point ends in a ViewDataBinding call with
 * R.layout.dialog_sys_rename_group. The overloads without a component only pass
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogSysRenameGroupBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEditGroupName;

  @NonNull
  public final TextView tvDialogTittle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSubtittle;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected DialogSysRenameGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEditGroupName, TextView tvDialogTittle, TextView tvOk, TextView tvSubtittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEditGroupName = etEditGroupName;
    this.tvDialogTittle = tvDialogTittle;
    this.tvOk = tvOk;
    this.tvSubtittle = tvSubtittle;
  }

  @NonNull
  public static DialogSysRenameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysRenameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it. A null root gives no parameters at all.
    return ViewDataBinding.<DialogSysRenameGroupBinding>inflateInternal(inflater, R.layout.dialog_sys_rename_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSysRenameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysRenameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root view is free to be added
    // anywhere.
    return ViewDataBinding.<DialogSysRenameGroupBinding>inflateInternal(inflater, R.layout.dialog_sys_rename_group, null, false, component);
  }

  public static DialogSysRenameGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSysRenameGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_sys_rename_group.
    return (DialogSysRenameGroupBinding)bind(component, view, R.layout.dialog_sys_rename_group);
  }
}
