/*
 * Holds typed references to the views with ids in the
 * activity_witalk_9_base_earphone_firmware_upgrade_info layout, including two RecyclerViews and
 * the included title bar's binding. The static inflate overloads create the tree from that layout,
 * and bind wraps an existing tree. Both delegate to ViewDataBinding, using the default component
 * when none is given. The constructor assigns every field once.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemwitalk9base.R;

public abstract class ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout latestVersionLl;

  @NonNull
  public final RecyclerView latestVersionRv;

  @NonNull
  public final TextView latestVersionTv;

  /**
   * This is the binding of the included title layout rather than a View.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  @NonNull
  public final TextView tvHoldUpgradeHead;

  @NonNull
  public final TextView upgradeNowTv;

  @NonNull
  public final LinearLayout waitUpgradeBottomLl;

  @NonNull
  public final RecyclerView waitUpgradeRv;

  @NonNull
  public final RelativeLayout waitUpgradeTopRl;

  /**
   * A subclass passes in the views it found and the number of observable local fields it tracks.
   * Each field keeps its reference for the binding's lifetime.
   */
  protected ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout latestVersionLl, RecyclerView latestVersionRv,
      TextView latestVersionTv, LayoutCommonTitle1Binding titleLayout, TextView tvHoldUpgradeHead,
      TextView upgradeNowTv, LinearLayout waitUpgradeBottomLl, RecyclerView waitUpgradeRv,
      RelativeLayout waitUpgradeTopRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latestVersionLl = latestVersionLl;
    this.latestVersionRv = latestVersionRv;
    this.latestVersionTv = latestVersionTv;
    this.titleLayout = titleLayout;
    this.tvHoldUpgradeHead = tvHoldUpgradeHead;
    this.upgradeNowTv = upgradeNowTv;
    this.waitUpgradeBottomLl = waitUpgradeBottomLl;
    this.waitUpgradeRv = waitUpgradeRv;
    this.waitUpgradeTopRl = waitUpgradeTopRl;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new tree is added to root, or
   * whether root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout's resource through inflateInternal, passing the given component through.
   */
  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_earphone_firmware_upgrade_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_earphone_firmware_upgrade_info, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id, and its result is cast to this type.
    return (ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding)bind(component, view, R.layout.activity_witalk_9_base_earphone_firmware_upgrade_info);
  }
}
