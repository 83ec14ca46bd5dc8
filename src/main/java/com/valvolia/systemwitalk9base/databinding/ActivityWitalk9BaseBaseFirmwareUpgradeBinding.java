/*
 * Exposes typed references to the views of the base firmware upgrade screen, so callers reach the
 * progress circle, status images, tip text and action buttons without looking them up by id.
 * Callers get an instance from one of the inflate overloads or from bind. The overloads without a
 * component argument forward DataBindingUtil's default component. All of them finish in
 * ViewDataBinding, keyed by this layout resource. The included title bar is exposed as its own
 * nested binding rather than as a plain view, and every field is final and assigned once in the
 * constructor.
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

import com.valvolia.systemwitalk9base.R;
import com.mitedex.commonres.ui.view.CommonCircleProgress;

public abstract class ActivityWitalk9BaseBaseFirmwareUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final CommonCircleProgress cvProgress;

  @NonNull
  public final LinearLayout failedBottomLl;

  @NonNull
  public final TextView firmwareUpdateProgressTv;

  @NonNull
  public final ImageView ivMidStatus;

  @NonNull
  public final TextView retryTv;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * This is a nested binding for the included common title layout, not a view; reach the title's
   * own views through it.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvFirmwareUpdateTip;

  @NonNull
  public final TextView updatingTv;

  @NonNull
  public final ImageView upgradeStateIv;

  /**
   * The views arrive already resolved and cast from the concrete subclass. _localFieldCount sizes
   * the base class's table of observed objects; the subclass passes 1 for the title binding it
   * watches.
   */
  protected ActivityWitalk9BaseBaseFirmwareUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTv, TextView confirmTv, CommonCircleProgress cvProgress,
      LinearLayout failedBottomLl, TextView firmwareUpdateProgressTv, ImageView ivMidStatus,
      TextView retryTv, RelativeLayout rlProgress, LayoutCommonTitle1Binding titleLayout,
      RelativeLayout topLayout, TextView tvFirmwareUpdateTip, TextView updatingTv,
      ImageView upgradeStateIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.cvProgress = cvProgress;
    this.failedBottomLl = failedBottomLl;
    this.firmwareUpdateProgressTv = firmwareUpdateProgressTv;
    this.ivMidStatus = ivMidStatus;
    this.retryTv = retryTv;
    this.rlProgress = rlProgress;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.tvFirmwareUpdateTip = tvFirmwareUpdateTip;
    this.updatingTv = updatingTv;
    this.upgradeStateIv = upgradeStateIv;
  }

  @NonNull
  public static ActivityWitalk9BaseBaseFirmwareUpgradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseBaseFirmwareUpgradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityWitalk9BaseBaseFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_base_firmware_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWitalk9BaseBaseFirmwareUpgradeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseBaseFirmwareUpgradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityWitalk9BaseBaseFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_base_firmware_upgrade, null, false, component);
  }

  public static ActivityWitalk9BaseBaseFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseBaseFirmwareUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this layout resource.
    return (ActivityWitalk9BaseBaseFirmwareUpgradeBinding)bind(component, view, R.layout.activity_witalk_9_base_base_firmware_upgrade);
  }
}
