/*
 * Wraps an earphone upgrade-info item view and exposes its four text views: index, name, current
 * version and latest version. Instances come only from the static inflate and bind methods. Those
 * methods pass this layout id to ViewDataBinding, so the library returns the subclass for this
 * layout.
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

/**
 * Holds the views of R.layout.item_witalk_9_base_earphone_upgrade_info that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class ItemWitalk9BaseEarphoneUpgradeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentVersionTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView latestVersionTv;

  @NonNull
  public final TextView nameTv;

  /**
   * The subclass supplies the views in this parameter order; each is stored once and never
   * replaced.
   */
  protected ItemWitalk9BaseEarphoneUpgradeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentVersionTv, TextView indexTv, TextView latestVersionTv, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentVersionTv = currentVersionTv;
    this.indexTv = indexTv;
    this.latestVersionTv = latestVersionTv;
    this.nameTv = nameTv;
  }

  @NonNull
  public static ItemWitalk9BaseEarphoneUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseEarphoneUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root, if given, is used only
    // for layout parameters.
    return ViewDataBinding.<ItemWitalk9BaseEarphoneUpgradeInfoBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_earphone_upgrade_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BaseEarphoneUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseEarphoneUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemWitalk9BaseEarphoneUpgradeInfoBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_earphone_upgrade_info, null, false, component);
  }

  public static ItemWitalk9BaseEarphoneUpgradeInfoBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BaseEarphoneUpgradeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemWitalk9BaseEarphoneUpgradeInfoBinding)bind(component, view, R.layout.item_witalk_9_base_earphone_upgrade_info);
  }
}
