/*
 * Exposes the eleven views of the item_wireless_device layout as public final fields, with static
 * helpers that inflate or bind that layout. The overloads without a component supply
 * DataBindingUtil's default component. They then call the deprecated overloads, which hand
 * R.layout.item_wireless_device to ViewDataBinding's inflateInternal or bind and cast the result.
 * One field is a ColorfulProgressBar from a separate shared module, so that view's API comes from
 * that class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;
import com.mitedex.commonres.ui.view.ColorfulProgressBar;

abstract public class ItemWirelessDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ColorfulProgressBar cprogressWireless;

  @NonNull
  public final View frequencyPopShowV;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivMike;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ConstraintLayout llWirelessItem;

  @NonNull
  public final RelativeLayout rlPower;

  @NonNull
  public final TextView tvFrequencySet;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are ordered by type name and then by field name. A subclass must keep that order,
   * because four ImageViews and three TextViews share types, so a swap would compile and wire the
   * wrong view.
   */
  protected ItemWirelessDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorfulProgressBar cprogressWireless, View frequencyPopShowV, ImageView ivCharging,
      ImageView ivMike, ImageView ivPower, ImageView ivSignal, ConstraintLayout llWirelessItem,
      RelativeLayout rlPower, TextView tvFrequencySet, TextView tvGain, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cprogressWireless = cprogressWireless;
    this.frequencyPopShowV = frequencyPopShowV;
    this.ivCharging = ivCharging;
    this.ivMike = ivMike;
    this.ivPower = ivPower;
    this.ivSignal = ivSignal;
    this.llWirelessItem = llWirelessItem;
    this.rlPower = rlPower;
    this.tvFrequencySet = tvFrequencySet;
    this.tvGain = tvGain;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemWirelessDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWirelessDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemWirelessDeviceBinding>inflateInternal(inflater, R.layout.item_wireless_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWirelessDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWirelessDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back with no parent and no parent layout params.
    return ViewDataBinding.<ItemWirelessDeviceBinding>inflateInternal(inflater, R.layout.item_wireless_device, null, false, component);
  }

  /**
   * view must be the root of an item_wireless_device layout.
   */
  public static ItemWirelessDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWirelessDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is then cast to this type.
    return (ItemWirelessDeviceBinding)bind(component, view, R.layout.item_wireless_device);
  }
}
