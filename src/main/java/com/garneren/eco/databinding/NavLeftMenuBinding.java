/*
 * Gives typed access to the nav_left_menu layout. Its static inflate and bind helpers hand that
 * layout id to ViewDataBinding, which builds the generated subclass, and that subclass passes
 * eleven located views to the protected constructor. The forms without a component fill in
 * DataBindingUtil's default one and call the forms that take it, so every path uses the same
 * layout id.
 */
package com.garneren.eco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garneren.eco.R;

/**
 * Five LinearLayout fields and six TextView fields, each final and set once, expose the menu's
 * views by id.
 */
public abstract class NavLeftMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAudioSys;

  @NonNull
  public final LinearLayout llCommonSet;

  @NonNull
  public final LinearLayout llDemoMode;

  @NonNull
  public final LinearLayout llNavigateTitle;

  @NonNull
  public final LinearLayout llSystemSet;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLoginSubTitle;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSetting;

  /**
   * Parameters are bound by position, so the subclass must pass the views in exactly this order.
   * Swapping two neighbours of the same type would go unnoticed.
   */
  protected NavLeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAudioSys,
      LinearLayout llCommonSet,
      LinearLayout llDemoMode,
      LinearLayout llNavigateTitle,
      LinearLayout llSystemSet,
      TextView tvAudioTitle,
      TextView tvHelp,
      TextView tvLoginSubTitle,
      TextView tvLoginTitle,
      TextView tvMode,
      TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAudioSys = llAudioSys;
    this.llCommonSet = llCommonSet;
    this.llDemoMode = llDemoMode;
    this.llNavigateTitle = llNavigateTitle;
    this.llSystemSet = llSystemSet;
    this.tvAudioTitle = tvAudioTitle;
    this.tvHelp = tvHelp;
    this.tvLoginSubTitle = tvLoginSubTitle;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMode = tvMode;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static NavLeftMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the menu is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavLeftMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavLeftMenuBinding>inflateInternal(inflater, R.layout.nav_left_menu, root, attachToRoot, component);
  }

  @NonNull
  public static NavLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavLeftMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and its root has no parent layout
    // parameters.
    return ViewDataBinding.<NavLeftMenuBinding>inflateInternal(inflater, R.layout.nav_left_menu, null, false, component);
  }

  @NonNull
  public static NavLeftMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavLeftMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup yields a binding made for nav_left_menu.
    return (NavLeftMenuBinding)bind(component, view, R.layout.nav_left_menu);
  }
}
