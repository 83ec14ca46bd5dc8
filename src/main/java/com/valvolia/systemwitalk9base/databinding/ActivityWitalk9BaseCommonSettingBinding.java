/*
 * Exposes typed references to the common settings screen. These cover rows for language, base
 * firmware upgrade, earphone firmware upgrade and factory restore, along with their text, icon and
 * plain View children, and the included title bar as a nested binding. Callers get an instance
 * from an inflate overload or from bind. The overloads without a component argument forward
 * DataBindingUtil's default component, and all of them resolve through this layout resource. Each
 * view is assigned once to a final field in the constructor.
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

public abstract class ActivityWitalk9BaseCommonSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseFirmwareUpgradeLl;

  @NonNull
  public final ImageView baseUpgradeIv;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View dotV;

  @NonNull
  public final LinearLayout earphoneFirmwareUpgradeLl;

  @NonNull
  public final ImageView earphoneUpgradeIv;

  @NonNull
  public final TextView earphoneUpgradeValidTv;

  @NonNull
  public final ImageView languageIv;

  @NonNull
  public final LinearLayout languageLl;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final LinearLayout restoreFactoryLl;

  @NonNull
  public final TextView snTv;

  /**
   * Nested binding of the included title layout, not a view; the title's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  @NonNull
  public final TextView upgradeValidTv;

  @NonNull
  public final TextView versionTv;

  /**
   * The views arrive already cast from the subclass, in alphabetical parameter order.
   * _localFieldCount sizes the base class's table of observed objects.
   */
  protected ActivityWitalk9BaseCommonSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baseFirmwareUpgradeLl, ImageView baseUpgradeIv, View dotV,
      LinearLayout earphoneFirmwareUpgradeLl, ImageView earphoneUpgradeIv,
      TextView earphoneUpgradeValidTv, ImageView languageIv, LinearLayout languageLl,
      TextView languageTv, LinearLayout restoreFactoryLl, TextView snTv,
      LayoutCommonTitle1Binding titleLayout, TextView upgradeValidTv, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseFirmwareUpgradeLl = baseFirmwareUpgradeLl;
    this.baseUpgradeIv = baseUpgradeIv;
    this.dotV = dotV;
    this.earphoneFirmwareUpgradeLl = earphoneFirmwareUpgradeLl;
    this.earphoneUpgradeIv = earphoneUpgradeIv;
    this.earphoneUpgradeValidTv = earphoneUpgradeValidTv;
    this.languageIv = languageIv;
    this.languageLl = languageLl;
    this.languageTv = languageTv;
    this.restoreFactoryLl = restoreFactoryLl;
    this.snTv = snTv;
    this.titleLayout = titleLayout;
    this.upgradeValidTv = upgradeValidTv;
    this.versionTv = versionTv;
  }

  @NonNull
  public static ActivityWitalk9BaseCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays detached, and root only provides layout parameters.
    return ViewDataBinding.<ActivityWitalk9BaseCommonSettingBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_common_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWitalk9BaseCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller attaches the returned root itself, for example through
    // setContentView(getRoot()).
    return ViewDataBinding.<ActivityWitalk9BaseCommonSettingBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_common_setting, null, false, component);
  }

  public static ActivityWitalk9BaseCommonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseCommonSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this layout resource.
    return (ActivityWitalk9BaseCommonSettingBinding)bind(component, view, R.layout.activity_witalk_9_base_common_setting);
  }
}
