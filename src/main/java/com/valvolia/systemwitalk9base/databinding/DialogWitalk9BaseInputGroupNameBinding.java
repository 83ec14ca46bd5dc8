/*
 * Gives typed access to the views of the group-name input dialog (an edit field, a title, a
 * subtitle and a confirm text) through final fields that a subclass fills once. Instances come
 * from the static inflate overloads, which build R.layout.dialog_witalk_9_base_input_group_name,
 * or from bind, which wraps an already inflated tree. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.dialog_witalk_9_base_input_group_name that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class DialogWitalk9BaseInputGroupNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEditGroupName;

  @NonNull
  public final TextView tvDialogTittle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSubtittle;

  /**
   * Parameters arrive in alphabetical field order, and _localFieldCount is passed through to the
   * superclass unchanged.
   */
  protected DialogWitalk9BaseInputGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEditGroupName, TextView tvDialogTittle, TextView tvOk, TextView tvSubtittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEditGroupName = etEditGroupName;
    this.tvDialogTittle = tvDialogTittle;
    this.tvOk = tvOk;
    this.tvSubtittle = tvSubtittle;
  }

  @NonNull
  public static DialogWitalk9BaseInputGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWitalk9BaseInputGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the inflated tree is added to root.
    return ViewDataBinding.<DialogWitalk9BaseInputGroupNameBinding>inflateInternal(inflater, R.layout.dialog_witalk_9_base_input_group_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWitalk9BaseInputGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWitalk9BaseInputGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container until
    // the caller adds it.
    return ViewDataBinding.<DialogWitalk9BaseInputGroupNameBinding>inflateInternal(inflater, R.layout.dialog_witalk_9_base_input_group_name, null, false, component);
  }

  public static DialogWitalk9BaseInputGroupNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWitalk9BaseInputGroupNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that already exists instead of creating new views, so calling it twice on the
    // same view does not duplicate the layout.
    return (DialogWitalk9BaseInputGroupNameBinding)bind(component, view, R.layout.dialog_witalk_9_base_input_group_name);
  }
}
