/*
 * Holds typed references to the dialog_one_key_group layout: a title and four LinearLayout rows.
 * Static factories inflate that layout or bind an already inflated view. Overloads without a
 * component forward DataBindingUtil's default component to their component-taking twins, which
 * call ViewDataBinding with R.layout.dialog_one_key_group to create the concrete binding. Fields
 * are final and assigned once in the constructor.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public abstract class DialogOneKeyGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityPresetLl;

  @NonNull
  public final LinearLayout movieAndTvPresetLl;

  @NonNull
  public final LinearLayout oneGroupLl;

  @NonNull
  public final LinearLayout stagePresetLl;

  @NonNull
  public final TextView titleTv;

  /**
   * The four LinearLayouts come first in name order, then the title; the subclass must supply them
   * in this order.
   */
  protected DialogOneKeyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityPresetLl, LinearLayout movieAndTvPresetLl, LinearLayout oneGroupLl,
      LinearLayout stagePresetLl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPresetLl = activityPresetLl;
    this.movieAndTvPresetLl = movieAndTvPresetLl;
    this.oneGroupLl = oneGroupLl;
    this.stagePresetLl = stagePresetLl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogOneKeyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneKeyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the tree is added to root; otherwise it is
    // returned detached.
    return ViewDataBinding.<DialogOneKeyGroupBinding>inflateInternal(inflater, R.layout.dialog_one_key_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneKeyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneKeyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return ViewDataBinding.<DialogOneKeyGroupBinding>inflateInternal(inflater, R.layout.dialog_one_key_group, null, false, component);
  }

  public static DialogOneKeyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOneKeyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for this view was built for dialog_one_key_group.
    return (DialogOneKeyGroupBinding)bind(component, view, R.layout.dialog_one_key_group);
  }
}
