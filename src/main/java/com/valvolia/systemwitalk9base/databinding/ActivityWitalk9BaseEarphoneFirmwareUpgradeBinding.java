/*
 * Exposes every view with an id in the activity_witalk_9_base_earphone_firmware_upgrade layout as
 * a typed final field, along with the nested binding of its included title bar. Callers get an
 * instance in one of two ways. The static inflate overloads create a new view tree from that
 * layout, and bind wraps a view tree that already exists. Both paths hand off to ViewDataBinding,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor sets each field once, and the final fields never change afterwards.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemwitalk9base.R;
import com.mitedex.commonres.ui.view.CommonCircleProgress;

public abstract class ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final CommonCircleProgress cvProgress;

  @NonNull
  public final TextView firmwareUpdateProgressTv;

  @NonNull
  public final ImageView ivMidStatus;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * This is not a View but the binding of the included title layout, so the title bar's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvFirmwareUpdateTip;

  @NonNull
  public final TextView tvHoldUpgradeHead;

  @NonNull
  public final TextView updatingTv;

  @NonNull
  public final ImageView upgradeStateIv;

  @NonNull
  public final LinearLayout upgradingLl;

  @NonNull
  public final RelativeLayout upgradingRl;

  @NonNull
  public final RecyclerView upgradingRv;

  @NonNull
  public final LinearLayout waitUpgradeLl;

  @NonNull
  public final RelativeLayout waitUpgradeRl;

  @NonNull
  public final RecyclerView waitUpgradeRv;

  /**
   * A concrete subclass calls this after it has located the views and supplies every argument.
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   */
  protected ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CommonCircleProgress cvProgress,
      TextView firmwareUpdateProgressTv, ImageView ivMidStatus, RelativeLayout rlProgress,
      LayoutCommonTitle1Binding titleLayout, RelativeLayout topLayout,
      TextView tvFirmwareUpdateTip, TextView tvHoldUpgradeHead, TextView updatingTv,
      ImageView upgradeStateIv, LinearLayout upgradingLl, RelativeLayout upgradingRl,
      RecyclerView upgradingRv, LinearLayout waitUpgradeLl, RelativeLayout waitUpgradeRl,
      RecyclerView waitUpgradeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProgress = cvProgress;
    this.firmwareUpdateProgressTv = firmwareUpdateProgressTv;
    this.ivMidStatus = ivMidStatus;
    this.rlProgress = rlProgress;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.tvFirmwareUpdateTip = tvFirmwareUpdateTip;
    this.tvHoldUpgradeHead = tvHoldUpgradeHead;
    this.updatingTv = updatingTv;
    this.upgradeStateIv = upgradeStateIv;
    this.upgradingLl = upgradingLl;
    this.upgradingRl = upgradingRl;
    this.upgradingRv = upgradingRv;
    this.waitUpgradeLl = waitUpgradeLl;
    this.waitUpgradeRl = waitUpgradeRl;
    this.waitUpgradeRv = waitUpgradeRv;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters;
   * with true, the new tree is also added to root.
   */
  @NonNull
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves this layout's resource itself and passes the given component through to
   * inflateInternal, so callers never supply a layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_earphone_firmware_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container.
   */
  @NonNull
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_earphone_firmware_upgrade, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new tree, using
   * the default component.
   */
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id to pick the matching binding, and its result is cast
    // to this type.
    return (ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding)bind(component, view, R.layout.activity_witalk_9_base_earphone_firmware_upgrade);
  }
}
