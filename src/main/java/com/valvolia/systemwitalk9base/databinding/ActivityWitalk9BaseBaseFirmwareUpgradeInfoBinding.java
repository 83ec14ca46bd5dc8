/*
 * Exposes typed references to the firmware upgrade info screen: current and latest version text,
 * an info text, a confirm button, and the included title bar as a nested binding. Instances come
 * from the inflate overloads or from bind, each of which ends in ViewDataBinding looking up this
 * layout resource. The overloads without a component argument pass DataBindingUtil's default
 * component, and the constructor stores each resolved view once in a final field.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public abstract class ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView currentVersionTv;

  @NonNull
  public final TextView latestVersionTv;

  /**
   * Nested binding for the included title layout; reach the title's own views through it.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  @NonNull
  public final TextView upgradeInfoTv;

  /**
   * The subclass supplies the views already cast. _localFieldCount sizes the base class's table of
   * observed objects.
   */
  protected ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmTv, TextView currentVersionTv, TextView latestVersionTv,
      LayoutCommonTitle1Binding titleLayout, TextView upgradeInfoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTv = confirmTv;
    this.currentVersionTv = currentVersionTv;
    this.latestVersionTv = latestVersionTv;
    this.titleLayout = titleLayout;
    this.upgradeInfoTv = upgradeInfoTv;
  }

  @NonNull
  public static ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned tree is not
    // added to it.
    return ViewDataBinding.<ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_base_firmware_upgrade_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_base_firmware_upgrade_info, null, false, component);
  }

  public static ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this layout resource.
    return (ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding)bind(component, view, R.layout.activity_witalk_9_base_base_firmware_upgrade_info);
  }
}
