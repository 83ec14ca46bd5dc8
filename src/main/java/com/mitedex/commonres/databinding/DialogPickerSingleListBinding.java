/*
 * Wraps the dialog_picker_single_list layout in typed references to a PickerView list, a title,
 * cancel and confirm TextViews, and their button row. The inflate overloads create the tree, and
 * bind wraps one already inflated. Each route reaches ViewDataBinding with this layout's id, and
 * ViewDataBinding builds the concrete subclass. When no component is given, DataBindingUtil's
 * default component is filled in and the call proceeds as in the deprecated overloads.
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

public abstract class DialogPickerSingleListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llBtn;

  @NonNull
  public final com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewList;

  /**
   * tvCancel, tvDialogTitle and tvOk share a type, so a swapped constructor argument would compile
   * and bind the wrong text view.
   */
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDialogTitle;

  @NonNull
  public final android.widget.TextView tvOk;

  protected DialogPickerSingleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout llBtn,
      com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewList,
      android.widget.TextView tvCancel, android.widget.TextView tvDialogTitle,
      android.widget.TextView tvOk) {
    // The superclass constructor runs before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtn = llBtn;
    this.pickerviewList = pickerviewList;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogPickerSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the three-argument and four-argument calls inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogPickerSingleListBinding>inflateInternal(inflater, R.layout.dialog_picker_single_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickerSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view.
    return ViewDataBinding.<DialogPickerSingleListBinding>inflateInternal(inflater, R.layout.dialog_picker_single_list, null, false, component);
  }

  @NonNull
  public static DialogPickerSingleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerSingleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is a dialog_picker_single_list root.
    return (DialogPickerSingleListBinding)bind(component, view, R.layout.dialog_picker_single_list);
  }
}
