/*
 * Holds typed references to the views of the upgrade-info layout and two bindable variables, a
 * SystemUpgradeInfoViewModel and a SystemUpgradeInfoClick, whose setters a concrete subclass
 * implements. The view fields are final and assigned once in the constructor. The getters return
 * the last values the setters stored, which are null until a setter runs. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_upgrade_info. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.SystemUpgradeInfoClick;
import com.valvolia.systemk9.viewmodel.SystemUpgradeInfoViewModel;

public abstract class ActivityUpgradeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBlinkMeAllUpdate;

  @NonNull
  public final RelativeLayout rlHoldUpgrade;

  @NonNull
  public final RelativeLayout rlHoldUpgradeContent;

  @NonNull
  public final RelativeLayout rlHoldUpgradeHead;

  @NonNull
  public final RelativeLayout rlNewestDevice;

  @NonNull
  public final RecyclerView rvHoldUpgrade;

  @NonNull
  public final RecyclerView rvNewestDevice;

  @NonNull
  public final TextView tvBlinkMeAllUpdate;

  @NonNull
  public final TextView tvHoldUpgradeHead;

  /**
   * Protected so the subclass setter can store it before scheduling a rebind.
   */
  @Bindable
  protected SystemUpgradeInfoViewModel mSystemUpgradeInfoViewModel;

  @Bindable
  protected SystemUpgradeInfoClick mSystemUpgradeInfoClick;

  /**
   * The view arguments must arrive in this exact order, because each is copied into the field of
   * the same name. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityUpgradeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlBlinkMeAllUpdate, RelativeLayout rlHoldUpgrade,
      RelativeLayout rlHoldUpgradeContent, RelativeLayout rlHoldUpgradeHead,
      RelativeLayout rlNewestDevice, RecyclerView rvHoldUpgrade, RecyclerView rvNewestDevice,
      TextView tvBlinkMeAllUpdate, TextView tvHoldUpgradeHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlBlinkMeAllUpdate = rlBlinkMeAllUpdate;
    this.rlHoldUpgrade = rlHoldUpgrade;
    this.rlHoldUpgradeContent = rlHoldUpgradeContent;
    this.rlHoldUpgradeHead = rlHoldUpgradeHead;
    this.rlNewestDevice = rlNewestDevice;
    this.rvHoldUpgrade = rvHoldUpgrade;
    this.rvNewestDevice = rvNewestDevice;
    this.tvBlinkMeAllUpdate = tvBlinkMeAllUpdate;
    this.tvHoldUpgradeHead = tvHoldUpgradeHead;
  }

  public SystemUpgradeInfoViewModel getSystemUpgradeInfoViewModel() {
    return mSystemUpgradeInfoViewModel;
  }

  public SystemUpgradeInfoClick getSystemUpgradeInfoClick() {
    return mSystemUpgradeInfoClick;
  }

  /**
   * Left abstract; the subclass decides which views depend on the view model and how a change is
   * propagated. Null is accepted.
   */
  public abstract void setSystemUpgradeInfoViewModel(
      @Nullable SystemUpgradeInfoViewModel systemUpgradeInfoViewModel);

  public abstract void setSystemUpgradeInfoClick(
      @Nullable SystemUpgradeInfoClick systemUpgradeInfoClick);

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes the hierarchy, so the binding always matches this class.
    return ViewDataBinding.<ActivityUpgradeInfoBinding>inflateInternal(inflater, R.layout.activity_upgrade_info, root, attachToRoot, component);
  }

  /**
   * Delegates to the parentless overload with the default component.
   */
  @NonNull
  public static ActivityUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached root view that has no parent layout parameters.
    return ViewDataBinding.<ActivityUpgradeInfoBinding>inflateInternal(inflater, R.layout.activity_upgrade_info, null, false, component);
  }

  /**
   * For a view already inflated from activity_upgrade_info.
   */
  public static ActivityUpgradeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; with a different layout the cast fails.
    return (ActivityUpgradeInfoBinding)bind(component, view, R.layout.activity_upgrade_info);
  }
}
