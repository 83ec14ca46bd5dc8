/*
 * Exposes seventeen views of the main device-info item, from a CheckBox and a ConstraintLayout
 * through ImageViews, LinearLayouts and TextViews. Static factories either inflate
 * item_main_device_info or attach to a view already inflated from it. The plain overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. A subclass resolves every view and passes them through
 * the protected constructor.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemMainDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clTxContent;

  @NonNull
  public final FrameLayout flOperationOther;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivOperationOther;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final TextView tvFrequencyA;

  @NonNull
  public final TextView tvFrequencyB;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTxDeviceName;

  /**
   * The parameters are grouped by type and sorted by name within each type, matching the field
   * order. A subclass must supply exactly this order. Several neighbouring parameters share a
   * type, such as five ImageViews and seven TextViews, so a misplaced argument would still compile
   * but would point the wrong field at the wrong view.
   */
  protected ItemMainDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheck, ConstraintLayout clTxContent, FrameLayout flOperationOther, ImageView ivCharging, ImageView ivOperationOther, ImageView ivPower, ImageView ivRecord, ImageView ivRefresh, LinearLayout llRecord, LinearLayout llSync, TextView tvFrequencyA, TextView tvFrequencyB, TextView tvItemCode, TextView tvMute, TextView tvRecord, TextView tvSync, TextView tvTxDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and set only here, so the references cannot be repointed after
    // construction.
    this.cbCheck = cbCheck;
    this.clTxContent = clTxContent;
    this.flOperationOther = flOperationOther;
    this.ivCharging = ivCharging;
    this.ivOperationOther = ivOperationOther;
    this.ivPower = ivPower;
    this.ivRecord = ivRecord;
    this.ivRefresh = ivRefresh;
    this.llRecord = llRecord;
    this.llSync = llSync;
    this.tvFrequencyA = tvFrequencyA;
    this.tvFrequencyB = tvFrequencyB;
    this.tvItemCode = tvItemCode;
    this.tvMute = tvMute;
    this.tvRecord = tvRecord;
    this.tvSync = tvSync;
    this.tvTxDeviceName = tvTxDeviceName;
  }

  @NonNull
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemMainDeviceInfoBinding>inflateInternal(inflater, R.layout.item_main_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemMainDeviceInfoBinding>inflateInternal(inflater, R.layout.item_main_device_info, null, false, component);
  }

  @NonNull
  public static ItemMainDeviceInfoBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library build this binding, so the view must have been inflated from
    // item_main_device_info.
    return (ItemMainDeviceInfoBinding)bind(component, view, R.layout.item_main_device_info);
  }
}
