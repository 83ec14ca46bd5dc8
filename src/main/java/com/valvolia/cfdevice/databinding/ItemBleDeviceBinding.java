/*
 * Abstract binding for the item_ble_device layout, holding its eight child views as final fields
 * and no variables. The concrete subclass passes those views to the constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with R.layout.item_ble_device, and the shorter overloads add
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvolia.cfdevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;

public abstract class ItemBleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBleItem;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Declared as a plain View, so this field offers no widget-specific methods.
   */
  @NonNull
  public final View lineDevice;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  /**
   * Views arrive in field-declaration order after the local field count; swapping two arguments of
   * the same type, such as the two ImageViews or the three TextViews, would compile and attach the
   * wrong view to a field.
   */
  protected ItemBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBleItem, ImageView ivDevice, ImageView ivSelected, View lineDevice,
      LinearLayout llSub, TextView tvDeviceModel, TextView tvDeviceName, TextView tvDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBleItem = clBleItem;
    this.ivDevice = ivDevice;
    this.ivSelected = ivSelected;
    this.lineDevice = lineDevice;
    this.llSub = llSub;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the item view is added to root; passing a parent with false
    // takes layout params from it without attaching the view.
    return ViewDataBinding.<ItemBleDeviceBinding>inflateInternal(inflater, R.layout.item_ble_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's own layout_ attributes from the XML are not applied.
    return ViewDataBinding.<ItemBleDeviceBinding>inflateInternal(inflater, R.layout.item_ble_device, null, false, component);
  }

  public static ItemBleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBleDeviceBinding)bind(component, view, R.layout.item_ble_device);
  }
}
