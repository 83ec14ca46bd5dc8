/*
 * Declares the four views of the item_wireless_rx_device layout as public final fields, with
 * static entry points that inflate or bind that layout. The overloads without a component supply
 * DataBindingUtil's default component. The deprecated overloads then pass
 * R.layout.item_wireless_rx_device to ViewDataBinding's inflateInternal or bind and cast the
 * result. A concrete subclass fills the fields once through the protected constructor.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

abstract public class ItemWirelessRxDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRxPower;

  @NonNull
  public final ImageView ivRxSignal;

  /**
   * Root of the layout, a ConstraintLayout despite its prefix; the subclass passes bindings[0].
   */
  @NonNull
  public final ConstraintLayout llWirelessItem;

  @NonNull
  public final TextView tvRxName;

  /**
   * The views come in declared field order; ivRxPower and ivRxSignal share a type, so swapping
   * them would compile but misroute.
   */
  protected ItemWirelessRxDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRxPower, ImageView ivRxSignal, ConstraintLayout llWirelessItem,
      TextView tvRxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRxPower = ivRxPower;
    this.ivRxSignal = ivRxSignal;
    this.llWirelessItem = llWirelessItem;
    this.tvRxName = tvRxName;
  }

  @NonNull
  public static ItemWirelessRxDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWirelessRxDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; otherwise root only lends its layout params.
    return ViewDataBinding.<ItemWirelessRxDeviceBinding>inflateInternal(inflater, R.layout.item_wireless_rx_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWirelessRxDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWirelessRxDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent layout params.
    return ViewDataBinding.<ItemWirelessRxDeviceBinding>inflateInternal(inflater, R.layout.item_wireless_rx_device, null, false, component);
  }

  /**
   * view must be the root of an item_wireless_rx_device layout.
   */
  public static ItemWirelessRxDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWirelessRxDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class before the cast to this type.
    return (ItemWirelessRxDeviceBinding)bind(component, view, R.layout.item_wireless_rx_device);
  }
}
