/*
 * Exposes the views of the system-settings screen (four tappable rows, their four labels and the
 * included title bar) and one bindable click handler. It builds the binding by inflating
 * activity_system_setting or by attaching to an existing root view, and every factory method
 * routes into the base library with that resource. The handler arrives through the abstract
 * setSystemSettingClick, so the implementing subclass controls how a new value triggers a rebind.
 */
package com.valvolia.systemsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.valvolia.systemsetting.R;
import com.valvolia.systemsetting.listener.SystemSettingClickListener;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  /**
   * Row views for exit, about, language and privacy; the subclass gives these click listeners on
   * its first full binding pass.
   */
  @NonNull
  public final LinearLayout llExitAccount;

  @NonNull
  public final LinearLayout llSetAbout;

  @NonNull
  public final LinearLayout llSetLanguage;

  @NonNull
  public final LinearLayout llSetPrivacy;

  /**
   * Label views inside the rows. They carry no bindings and are only exposed for code that sets
   * their text.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Binding of the included title bar, kept as an object so that its views and rebinds are handled
   * together.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * Current handler, null until set; it is protected so the subclass setter can store it directly.
   */
  @Bindable
  protected SystemSettingClickListener mSystemSettingClick;

  protected ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llExitAccount,
      LinearLayout llSetAbout,
      LinearLayout llSetLanguage,
      LinearLayout llSetPrivacy,
      TextView tvAbout,
      TextView tvExit,
      TextView tvLanguage,
      TextView tvPrivacy,
      ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExitAccount = llExitAccount;
    this.llSetAbout = llSetAbout;
    this.llSetLanguage = llSetLanguage;
    this.llSetPrivacy = llSetPrivacy;
    this.tvAbout = tvAbout;
    this.tvExit = tvExit;
    this.tvLanguage = tvLanguage;
    this.tvPrivacy = tvPrivacy;
    this.viewTitle = viewTitle;
  }

  /**
   * Abstract so the implementing subclass can mark dirty flags and notify observers along with
   * storing the value.
   */
  public abstract void setSystemSettingClick(@Nullable SystemSettingClickListener systemSettingClick);

  @Nullable
  public SystemSettingClickListener getSystemSettingClick() {
    return mSystemSettingClick;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, so adapter lookup uses the
    // app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that takes no layout params
    // from a parent.
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View view) {
    // The given view must be the root of an activity_system_setting layout for the cast in the
    // other overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
  }
}
