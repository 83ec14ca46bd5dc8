/*
 * Declares typed handles for the group-setting screen: seventeen view fields plus the binding of
 * an included title layout, all filled in by a subclass constructor. The inflate methods inflate
 * R.layout.activity_witalk_9_base_group_setting and return the binding made for it, and bind wraps
 * a view tree that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

/**
 * Holds the views of R.layout.activity_witalk_9_base_group_setting that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class ActivityWitalk9BaseGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSp;

  @NonNull
  public final LinearLayout callModeLl;

  @NonNull
  public final TextView callModeTv;

  @NonNull
  public final ImageView callModeUpDownIv;

  @NonNull
  public final LinearLayout channelAGroupLl;

  @NonNull
  public final TextView channelAGroupTv;

  @NonNull
  public final ImageView channelAUpDownIv;

  @NonNull
  public final LinearLayout channelBGroupLl;

  @NonNull
  public final TextView channelBGroupTv;

  @NonNull
  public final ImageView channelBUpDownIv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView groupNameIv;

  @NonNull
  public final LinearLayout groupNameLl;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final ImageView groupStyleIv;

  @NonNull
  public final LinearLayout groupStyleLl;

  @NonNull
  public final TextView saveTv;

  /**
   * The included title is held as its own binding, not as a view, so its views are reached through
   * this object.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many fields it observes; the subclass shown passes
   * 1. Parameters are in alphabetical order of field name, and a subclass must match them by
   * position; many share a view type, so two swapped arguments of the same type would still
   * compile.
   */
  protected ActivityWitalk9BaseGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSp, LinearLayout callModeLl, TextView callModeTv, ImageView callModeUpDownIv, LinearLayout channelAGroupLl, TextView channelAGroupTv, ImageView channelAUpDownIv, LinearLayout channelBGroupLl, TextView channelBGroupTv, ImageView channelBUpDownIv, TextView deleteTv, ImageView groupNameIv, LinearLayout groupNameLl, TextView groupNameTv, ImageView groupStyleIv, LinearLayout groupStyleLl, TextView saveTv, LayoutCommonTitle1Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSp = bottomSp;
    this.callModeLl = callModeLl;
    this.callModeTv = callModeTv;
    this.callModeUpDownIv = callModeUpDownIv;
    this.channelAGroupLl = channelAGroupLl;
    this.channelAGroupTv = channelAGroupTv;
    this.channelAUpDownIv = channelAUpDownIv;
    this.channelBGroupLl = channelBGroupLl;
    this.channelBGroupTv = channelBGroupTv;
    this.channelBUpDownIv = channelBUpDownIv;
    this.deleteTv = deleteTv;
    this.groupNameIv = groupNameIv;
    this.groupNameLl = groupNameLl;
    this.groupNameTv = groupNameTv;
    this.groupStyleIv = groupStyleIv;
    this.groupStyleLl = groupStyleLl;
    this.saveTv = saveTv;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityWitalk9BaseGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is inflated using root's layout params but not added to it;
    // with true it is added to root.
    return ViewDataBinding.<ActivityWitalk9BaseGroupSettingBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_group_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWitalk9BaseGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with false: the layout's root has no parent to resolve its layout params against,
    // so they are not applied.
    return ViewDataBinding.<ActivityWitalk9BaseGroupSettingBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_group_setting, null, false, component);
  }

  public static ActivityWitalk9BaseGroupSettingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the binding is built from its existing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the shared bind builds, and the result is cast to
    // this type.
    return (ActivityWitalk9BaseGroupSettingBinding)bind(component, view, R.layout.activity_witalk_9_base_group_setting);
  }
}
