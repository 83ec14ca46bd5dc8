/*
 * Gives typed access to the views with ids in the activity_witalk_9_base_earphone_setting layout:
 * LinearLayouts, TextViews, ImageViews, a Space, and the included title bar's binding. The static
 * inflate overloads build the tree from that layout, and bind wraps an existing one. Both reach
 * ViewDataBinding, using the default component when none is passed. The constructor fills every
 * field once, and they stay fixed afterwards.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public abstract class ActivityWitalk9BaseEarphoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aGroupLl;

  @NonNull
  public final TextView aGroupTv;

  @NonNull
  public final LinearLayout bGroupLl;

  @NonNull
  public final TextView bGroupTv;

  @NonNull
  public final Space bottomSp;

  @NonNull
  public final LinearLayout callModeLl;

  @NonNull
  public final TextView callModeTv;

  @NonNull
  public final ImageView callModeUpDownIv;

  @NonNull
  public final ImageView channelAUpDownIv;

  @NonNull
  public final ImageView channelBUpDownIv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout earphoneNameLl;

  @NonNull
  public final TextView earphoneNameTv;

  @NonNull
  public final ImageView groupNameIv;

  @NonNull
  public final LinearLayout groupNameLl;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final TextView saveTv;

  /**
   * This is the binding of the included title layout, not a View; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  /**
   * A subclass supplies each view it located plus its count of observable local fields; the
   * references stay fixed afterwards.
   */
  protected ActivityWitalk9BaseEarphoneSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aGroupLl, TextView aGroupTv, LinearLayout bGroupLl,
      TextView bGroupTv, Space bottomSp, LinearLayout callModeLl, TextView callModeTv,
      ImageView callModeUpDownIv, ImageView channelAUpDownIv, ImageView channelBUpDownIv,
      TextView deleteTv, LinearLayout earphoneNameLl, TextView earphoneNameTv,
      ImageView groupNameIv, LinearLayout groupNameLl, TextView groupNameTv, TextView saveTv,
      LayoutCommonTitle1Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aGroupLl = aGroupLl;
    this.aGroupTv = aGroupTv;
    this.bGroupLl = bGroupLl;
    this.bGroupTv = bGroupTv;
    this.bottomSp = bottomSp;
    this.callModeLl = callModeLl;
    this.callModeTv = callModeTv;
    this.callModeUpDownIv = callModeUpDownIv;
    this.channelAUpDownIv = channelAUpDownIv;
    this.channelBUpDownIv = channelBUpDownIv;
    this.deleteTv = deleteTv;
    this.earphoneNameLl = earphoneNameLl;
    this.earphoneNameTv = earphoneNameTv;
    this.groupNameIv = groupNameIv;
    this.groupNameLl = groupNameLl;
    this.groupNameTv = groupNameTv;
    this.saveTv = saveTv;
    this.titleLayout = titleLayout;
  }

  /**
   * Adds the new tree to root only when attachToRoot is true; otherwise root only provides layout
   * parameters. The default component is used.
   */
  @NonNull
  public static ActivityWitalk9BaseEarphoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the setting layout resource through inflateInternal with the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseEarphoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseEarphoneSettingBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_earphone_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root itself.
   */
  @NonNull
  public static ActivityWitalk9BaseEarphoneSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument inflate with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseEarphoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseEarphoneSettingBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_earphone_setting, null, false, component);
  }

  /**
   * Binds an existing view from this layout using the default component.
   */
  public static ActivityWitalk9BaseEarphoneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseEarphoneSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this layout's id, and its result is cast to this type.
    return (ActivityWitalk9BaseEarphoneSettingBinding)bind(component, view, R.layout.activity_witalk_9_base_earphone_setting);
  }
}
