/*
 * Exposes the three views of the item_witalk_9_base_common_setting_input_output layout as public
 * final fields, with static factories that either inflate that layout or wrap a view already
 * inflated from it. Factories without a component argument fetch DataBindingUtil's default
 * component and delegate to their component-taking twins. Those pass the layout id to
 * ViewDataBinding so the concrete binding is built and handed the views through the protected
 * constructor.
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

import com.valvolia.systemwitalk9base.R;

public abstract class ItemWitalk9BaseCommonSettingInputOutputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectedIv;

  /**
   * Views arrive in the fields' alphabetical order, not layout index order: itemLl is the root at
   * index 0, nameTv comes from index 2 and selectedIv from index 1.
   */
  protected ItemWitalk9BaseCommonSettingInputOutputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemLl, TextView nameTv, ImageView selectedIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLl = itemLl;
    this.nameTv = nameTv;
    this.selectedIv = selectedIv;
  }

  @NonNull
  public static ItemWitalk9BaseCommonSettingInputOutputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root still supplies the layout parameters for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWitalk9BaseCommonSettingInputOutputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWitalk9BaseCommonSettingInputOutputBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_common_setting_input_output, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BaseCommonSettingInputOutputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWitalk9BaseCommonSettingInputOutputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWitalk9BaseCommonSettingInputOutputBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_common_setting_input_output, null, false, component);
  }

  public static ItemWitalk9BaseCommonSettingInputOutputBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating one, so the view must come from this layout for
    // the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BaseCommonSettingInputOutputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemWitalk9BaseCommonSettingInputOutputBinding)bind(component, view, R.layout.item_witalk_9_base_common_setting_input_output);
  }
}
