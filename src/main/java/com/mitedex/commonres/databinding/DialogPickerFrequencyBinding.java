/*
 * Wraps the dialog_picker_frequency layout with typed references to its content container, two
 * icon images, a PickerView list, a title, a button row and a confirm TextView. A binding comes
 * from the inflate overloads, which create a new tree, or from bind, which wraps views already
 * inflated. Both routes go through ViewDataBinding with this layout's resource id, and
 * ViewDataBinding constructs the concrete subclass. Overloads that omit the component substitute
 * DataBindingUtil's default component before delegating.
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

public abstract class DialogPickerFrequencyBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  /**
   * ivEdit and ivHelp are both ImageView, so only constructor argument order tells them apart.
   */
  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.ImageView ivHelp;

  @NonNull
  public final android.widget.LinearLayout llBtn;

  @NonNull
  public final com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewList;

  @NonNull
  public final android.widget.TextView tvDialogTitle;

  @NonNull
  public final android.widget.TextView tvOk;

  protected DialogPickerFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContent,
      android.widget.ImageView ivEdit, android.widget.ImageView ivHelp,
      android.widget.LinearLayout llBtn,
      com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewList,
      android.widget.TextView tvDialogTitle, android.widget.TextView tvOk) {
    // The superclass constructor runs before any field is stored, because Java requires it first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivEdit = ivEdit;
    this.ivHelp = ivHelp;
    this.llBtn = llBtn;
    this.pickerviewList = pickerviewList;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogPickerFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload and the deprecated one share a single
    // inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the tree to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<DialogPickerFrequencyBinding>inflateInternal(inflater, R.layout.dialog_picker_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickerFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<DialogPickerFrequencyBinding>inflateInternal(inflater, R.layout.dialog_picker_frequency, null, false, component);
  }

  @NonNull
  public static DialogPickerFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dialog_picker_frequency tree.
    return (DialogPickerFrequencyBinding)bind(component, view, R.layout.dialog_picker_frequency);
  }
}
