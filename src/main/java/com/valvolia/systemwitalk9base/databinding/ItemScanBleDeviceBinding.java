/*
 * Exposes five views of the item_scan_ble_device layout as public final fields and supplies static
 * factories that inflate the layout or wrap a view already inflated from it. The overloads without
 * a component argument fetch DataBindingUtil's default component and delegate to the ones that
 * take it. Those hand the layout id to ViewDataBinding so the matching concrete binding is created
 * and passed these views through the protected constructor.
 */
package com.valvolia.systemwitalk9base.databinding;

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

import com.valvolia.systemwitalk9base.R;

public abstract class ItemScanBleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBleItem;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView mainIconIv;

  @NonNull
  public final TextView mainOrSlaveStateTv;

  /**
   * Arguments arrive in the fields' alphabetical order, so the subclass must match each one to its
   * slot: clBleItem is the layout root at bindings index 0, while deviceNameTv, second here, is
   * read from index 2.
   */
  protected ItemScanBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBleItem, TextView deviceNameTv, ImageView ivSelected, ImageView mainIconIv,
      TextView mainOrSlaveStateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBleItem = clBleItem;
    this.deviceNameTv = deviceNameTv;
    this.ivSelected = ivSelected;
    this.mainIconIv = mainIconIv;
    this.mainOrSlaveStateTv = mainOrSlaveStateTv;
  }

  @NonNull
  public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScanBleDeviceBinding>inflateInternal(inflater, R.layout.item_scan_ble_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScanBleDeviceBinding>inflateInternal(inflater, R.layout.item_scan_ble_device, null, false, component);
  }

  public static ItemScanBleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanBleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_scan_ble_device, because the layout
    // id passed here selects which binding class is built.
    return (ItemScanBleDeviceBinding)bind(component, view, R.layout.item_scan_ble_device);
  }
}
