/*
 * Holds the views of one group row as final fields set once by a subclass: a style icon, a group
 * name, settings and expand icons, and a nested RecyclerView. The static inflate overloads create
 * R.layout.item_witalk_9_base_device_manager_group, while bind wraps a row already inflated.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package com.valvolia.systemwitalk9base.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.item_witalk_9_base_device_manager_group that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class ItemWitalk9BaseDeviceManagerGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView earphoneRv;

  @NonNull
  public final ImageView expandAndFolderIv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final ImageView groupSettingIv;

  /**
   * The implementing class passes the row's root view here, from slot 0, so this field doubles as
   * the root.
   */
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView styleIv;

  /**
   * Views are stored in final fields in alphabetical parameter order, and the subclass decides
   * which found view goes to which parameter.
   */
  protected ItemWitalk9BaseDeviceManagerGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView earphoneRv, ImageView expandAndFolderIv, TextView groupNameTv, ImageView groupSettingIv, LinearLayout itemLl, ImageView styleIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earphoneRv = earphoneRv;
    this.expandAndFolderIv = expandAndFolderIv;
    this.groupNameTv = groupNameTv;
    this.groupSettingIv = groupSettingIv;
    this.itemLl = itemLl;
    this.styleIv = styleIv;
  }

  @NonNull
  public static ItemWitalk9BaseDeviceManagerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row takes that parent's layout parameters but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseDeviceManagerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWitalk9BaseDeviceManagerGroupBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_device_manager_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BaseDeviceManagerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so parent-based layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseDeviceManagerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWitalk9BaseDeviceManagerGroupBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_device_manager_group, null, false, component);
  }

  public static ItemWitalk9BaseDeviceManagerGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BaseDeviceManagerGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing row tree without inflating new views, and the view must come from this
    // layout.
    return (ItemWitalk9BaseDeviceManagerGroupBinding)bind(component, view, R.layout.item_witalk_9_base_device_manager_group);
  }
}
