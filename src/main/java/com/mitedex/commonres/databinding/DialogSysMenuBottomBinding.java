/*
 * Gives typed access to the views of the dialog_sys_menu_bottom layout. Each public final field
 * holds one view, or for viewSelectColor the binding of an included layout, and the protected
 * constructor sets each field once. The static inflate and bind methods all end in a
 * ViewDataBinding call that carries R.layout.dialog_sys_menu_bottom, so every entry point yields a
 * binding for this one layout. The overloads without a component argument only supply
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogSysMenuBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEditGroup;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llDeleteGroup;

  @NonNull
  public final LinearLayout llEditGroup;

  @NonNull
  public final LinearLayout llEditMainDevice;

  @NonNull
  public final LinearLayout llRenameGroup;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEditGroup;

  @NonNull
  public final TextView tvRename;

  /**
   * This is a nested binding rather than a View. The color picker's own views are reached through
   * its fields, and it is rebound together with this binding.
   */
  @NonNull
  public final ViewSelectColorDialogBinding viewSelectColor;

  /**
   * The _localFieldCount value tells the base class how many observed fields to track. The
   * subclass passes 1, which covers the included color binding.
   */
  protected DialogSysMenuBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivEditGroup, ImageView ivRename,
      LinearLayout llColor, LinearLayout llDeleteGroup, LinearLayout llEditGroup,
      LinearLayout llEditMainDevice, LinearLayout llRenameGroup, TextView tvDelete,
      TextView tvEditGroup, TextView tvRename, ViewSelectColorDialogBinding viewSelectColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEditGroup = ivEditGroup;
    this.ivRename = ivRename;
    this.llColor = llColor;
    this.llDeleteGroup = llDeleteGroup;
    this.llEditGroup = llEditGroup;
    this.llEditMainDevice = llEditMainDevice;
    this.llRenameGroup = llRenameGroup;
    this.tvDelete = tvDelete;
    this.tvEditGroup = tvEditGroup;
    this.tvRename = tvRename;
    this.viewSelectColor = viewSelectColor;
  }

  @NonNull
  public static DialogSysMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true. Either way, the
    // result is the binding of the new view tree, not root.
    return ViewDataBinding.<DialogSysMenuBottomBinding>inflateInternal(inflater, R.layout.dialog_sys_menu_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSysMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<DialogSysMenuBottomBinding>inflateInternal(inflater, R.layout.dialog_sys_menu_bottom, null, false, component);
  }

  public static DialogSysMenuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSysMenuBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to dialog_sys_menu_bottom.
    return (DialogSysMenuBottomBinding)bind(component, view, R.layout.dialog_sys_menu_bottom);
  }
}
