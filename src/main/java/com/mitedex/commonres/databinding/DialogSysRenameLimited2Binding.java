/*
 * Gives typed access to the dialog_sys_rename_limited2 layout: one CommonVerifyEditText and two
 * text views. These are held in final fields that the protected constructor sets once. Each
 * inflate and bind method resolves to a ViewDataBinding call with
 * R.layout.dialog_sys_rename_limited2. The component-free overloads substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the matching overload.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;
import com.mitedex.commonres.ui.view.CommonVerifyEditText;

public abstract class DialogSysRenameLimited2Binding extends ViewDataBinding {
  @NonNull
  public final CommonVerifyEditText cetRename;

  @NonNull
  public final TextView tvDialogTittle;

  @NonNull
  public final TextView tvSubtittle;

  /**
   * The subclass passes 0 for _localFieldCount, so the base class tracks no observed fields for
   * this layout.
   */
  protected DialogSysRenameLimited2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonVerifyEditText cetRename, TextView tvDialogTittle,
      TextView tvSubtittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetRename = cetRename;
    this.tvDialogTittle = tvDialogTittle;
    this.tvSubtittle = tvSubtittle;
  }

  @NonNull
  public static DialogSysRenameLimited2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysRenameLimited2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root view is added to root only when attachToRoot is true. With a null root, no parent
    // layout parameters are applied.
    return ViewDataBinding.<DialogSysRenameLimited2Binding>inflateInternal(inflater, R.layout.dialog_sys_rename_limited2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSysRenameLimited2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysRenameLimited2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller decides where the returned root view goes.
    return ViewDataBinding.<DialogSysRenameLimited2Binding>inflateInternal(inflater, R.layout.dialog_sys_rename_limited2, null, false, component);
  }

  public static DialogSysRenameLimited2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSysRenameLimited2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_sys_rename_limited2.
    return (DialogSysRenameLimited2Binding)bind(component, view, R.layout.dialog_sys_rename_limited2);
  }
}
