/*
 * Gives typed access to the activity_get_localtion layout: it holds the bindings of its three
 * included sub-layouts and the SystemGetLocationVM layout variable. Instances come from inflating
 * that layout or from wrapping a view already inflated from it. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_get_localtion, so the
 * layout-specific subclass supplies the real object. The view model reaches the views only through
 * the abstract setter.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding;
import com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding;
import com.valvolia.systemk9.R;
import com.valvolia.systemk9.viewmodel.SystemGetLocationVM;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityGetLocaltionBinding extends ViewDataBinding {
  @NonNull
  public final ViewBleHasLocationPermissionBinding viewHasLocalPermission;

  @NonNull
  public final ViewBleRequestPermissionBinding viewRequestPermission;

  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * Last view model given to the setter; null until one is set, and returned as it is by the
   * getter.
   */
  @Bindable
  protected SystemGetLocationVM mSystemGetLocationVModel;

  protected ActivityGetLocaltionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBleHasLocationPermissionBinding viewHasLocalPermission,
      ViewBleRequestPermissionBinding viewRequestPermission, ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHasLocalPermission = viewHasLocalPermission;
    this.viewRequestPermission = viewRequestPermission;
    this.viewTitle = viewTitle;
  }

  /**
   * Implemented by the layout-specific subclass, which stores the model, raises a dirty bit and
   * requests a rebind so the includes' visibility follows it.
   */
  public abstract void setSystemGetLocationVModel(@Nullable SystemGetLocationVM systemGetLocationVModel);

  @Nullable
  public SystemGetLocationVM getSystemGetLocationVModel() {
    return mSystemGetLocationVModel;
  }

  /**
   * Passes the default DataBindingComponent registered with DataBindingUtil, which may be null;
   * attachToRoot decides whether the new tree is added to root.
   */
  @NonNull
  public static ActivityGetLocaltionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetLocaltionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetLocaltionBinding>inflateInternal(inflater, R.layout.activity_get_localtion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityGetLocaltionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetLocaltionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetLocaltionBinding>inflateInternal(inflater, R.layout.activity_get_localtion, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_get_localtion; the cast relies on the
   * view being the root of that layout.
   */
  @NonNull
  public static ActivityGetLocaltionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetLocaltionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGetLocaltionBinding)bind(component, view, R.layout.activity_get_localtion);
  }
}
