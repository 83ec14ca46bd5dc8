/*
 * Holds typed references to the views of the activity_common_setting layout: five row layouts,
 * five text views and the included title bar binding. No variable is declared, so there is no
 * setter and no getter beyond the fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which inflate or bind
 * R.layout.activity_common_setting.
 */
package com.valvolia.systemsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.valvolia.systemsetting.R;

public abstract class ActivityCommonSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSleepTips;

  @NonNull
  public final LinearLayout llStandbySetting;

  @NonNull
  public final LinearLayout llUserHelper;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDeviceLanguage;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStandby;

  /**
   * Binding of the included title bar rather than a view; its root sits inside this layout.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  protected ActivityCommonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDateTime,
      LinearLayout llLanguage,
      LinearLayout llSleepTips,
      LinearLayout llStandbySetting,
      LinearLayout llUserHelper,
      TextView tvDateTime,
      TextView tvDeviceLanguage,
      TextView tvMac,
      TextView tvSn,
      TextView tvStandby,
      ViewTitleBarBinding viewTitle) {
    // The subclass passes 1 as _localFieldCount, for the title bar include.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and set only here, so they point at the same views for the binding's whole
    // life.
    this.llDateTime = llDateTime;
    this.llLanguage = llLanguage;
    this.llSleepTips = llSleepTips;
    this.llStandbySetting = llStandbySetting;
    this.llUserHelper = llUserHelper;
    this.tvDateTime = tvDateTime;
    this.tvDeviceLanguage = tvDeviceLanguage;
    this.tvMac = tvMac;
    this.tvSn = tvSn;
    this.tvStandby = tvStandby;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; the four-argument form inflates activity_common_setting
    // under root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonSettingBinding>inflateInternal(inflater, R.layout.activity_common_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root has no parent until one is
    // given.
    return ViewDataBinding.<ActivityCommonSettingBinding>inflateInternal(inflater, R.layout.activity_common_setting, null, false, component);
  }

  @NonNull
  public static ActivityCommonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from activity_common_setting; the cast
    // assumes that layout.
    return (ActivityCommonSettingBinding)bind(component, view, R.layout.activity_common_setting);
  }
}
