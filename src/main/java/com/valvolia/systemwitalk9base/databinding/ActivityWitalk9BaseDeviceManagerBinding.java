/*
 * Abstract binding for the device-manager layout, which declares no variables. It holds final
 * references to a RecyclerView dataRv, a set of LinearLayouts (addEarphoneLl, deleteEarphoneLl,
 * restoreEarphoneLl, oneKeyGroupLl, customGroupLl and operateLl), a HorizontalScrollView
 * operateHsl and a plain View operateDiverLineV. It also holds titleLayout, the binding of an
 * included LayoutCommonTitle1 layout. The static inflate overloads add DataBindingUtil's default
 * component and call inflateInternal with this layout's id. bind wraps a view that was already
 * inflated from it.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemwitalk9base.R;

public abstract class ActivityWitalk9BaseDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addEarphoneLl;

  @NonNull
  public final LinearLayout customGroupLl;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final LinearLayout deleteEarphoneLl;

  @NonNull
  public final LinearLayout oneKeyGroupLl;

  @NonNull
  public final View operateDiverLineV;

  @NonNull
  public final HorizontalScrollView operateHsl;

  @NonNull
  public final LinearLayout operateLl;

  @NonNull
  public final LinearLayout restoreEarphoneLl;

  /**
   * This is a nested binding object, not a View. Its views are reached through its own fields, and
   * its root through getRoot().
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  /**
   * The subclass passes in every view already cast, and titleLayout as the included layout's
   * binding. _localFieldCount tells the base class how many observed fields exist, for example one
   * if the subclass observes the nested title binding.
   */
  protected ActivityWitalk9BaseDeviceManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addEarphoneLl, LinearLayout customGroupLl,
      RecyclerView dataRv, LinearLayout deleteEarphoneLl, LinearLayout oneKeyGroupLl,
      View operateDiverLineV, HorizontalScrollView operateHsl, LinearLayout operateLl,
      LinearLayout restoreEarphoneLl, LayoutCommonTitle1Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEarphoneLl = addEarphoneLl;
    this.customGroupLl = customGroupLl;
    this.dataRv = dataRv;
    this.deleteEarphoneLl = deleteEarphoneLl;
    this.oneKeyGroupLl = oneKeyGroupLl;
    this.operateDiverLineV = operateDiverLineV;
    this.operateHsl = operateHsl;
    this.operateLl = operateLl;
    this.restoreEarphoneLl = restoreEarphoneLl;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityWitalk9BaseDeviceManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and returns a detached tree. The caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseDeviceManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied and the tree
    // is not added anywhere.
    return ViewDataBinding.<ActivityWitalk9BaseDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_device_manager, null, false, component);
  }

  @NonNull
  public static ActivityWitalk9BaseDeviceManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root supplies layout params, and attachToRoot decides
    // whether the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseDeviceManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_device_manager, root, attachToRoot, component);
  }

  public static ActivityWitalk9BaseDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseDeviceManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds or finds the binding for this layout id on an already inflated view. The cast only
    // holds for views from this layout.
    return (ActivityWitalk9BaseDeviceManagerBinding)bind(component, view, R.layout.activity_witalk_9_base_device_manager);
  }
}
