/*
 * Declares typed handles for the four id-carrying views of the earphone menu dialog, filled in by
 * a subclass constructor. The inflate overloads inflate R.layout.dialog_earphone_setting_menu,
 * those without a component passing DataBindingUtil.getDefaultComponent(), and bind wraps a view
 * that is already inflated.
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

/**
 * Holds the views of R.layout.dialog_earphone_setting_menu that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class DialogEarphoneSettingMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final ImageView findIv;

  @NonNull
  public final LinearLayout findLl;

  @NonNull
  public final TextView findTv;

  /**
   * The subclass passes 0 for _localFieldCount, since the dialog observes nothing; the view
   * parameters are in alphabetical order of field name.
   */
  protected DialogEarphoneSettingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editLl, ImageView findIv, LinearLayout findLl, TextView findTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLl = editLl;
    this.findIv = findIv;
    this.findLl = findLl;
    this.findTv = findTv;
  }

  @NonNull
  public static DialogEarphoneSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEarphoneSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false inflates with root's layout params without adding the view; true adds it
    // to root.
    return ViewDataBinding.<DialogEarphoneSettingMenuBinding>inflateInternal(inflater, R.layout.dialog_earphone_setting_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEarphoneSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEarphoneSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root layout params of the layout are not applied.
    return ViewDataBinding.<DialogEarphoneSettingMenuBinding>inflateInternal(inflater, R.layout.dialog_earphone_setting_menu, null, false, component);
  }

  public static DialogEarphoneSettingMenuBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEarphoneSettingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEarphoneSettingMenuBinding)bind(component, view, R.layout.dialog_earphone_setting_menu);
  }
}
