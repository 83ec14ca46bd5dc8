/*
 * Wraps one inflated or existing earphone-upgrade item view and exposes its name text, progress
 * bar and root layout. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads end in ViewDataBinding.bind. Callers therefore never
 * construct the class directly; the library picks the concrete subclass for the layout.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.item_witalk_9_base_earphone_upgrade that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class ItemWitalk9BaseEarphoneUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar progressCurrent;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Called only by a subclass, which passes the views it found in the layout; _localFieldCount is
   * the number of observable fields the subclass watches.
   */
  protected ItemWitalk9BaseEarphoneUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv, ProgressBar progressCurrent, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.progressCurrent = progressCurrent;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static ItemWitalk9BaseEarphoneUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseEarphoneUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ItemWitalk9BaseEarphoneUpgradeBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_earphone_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BaseEarphoneUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseEarphoneUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemWitalk9BaseEarphoneUpgradeBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_earphone_upgrade, null, false, component);
  }

  public static ItemWitalk9BaseEarphoneUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BaseEarphoneUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the result is cast to this type.
    return (ItemWitalk9BaseEarphoneUpgradeBinding)bind(component, view, R.layout.item_witalk_9_base_earphone_upgrade);
  }
}
