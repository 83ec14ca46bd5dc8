/*
 * Declares typed, non-null references to the 22 views the item_rx_device_info layout exposes: one
 * ConstraintLayout, three FrameLayouts, eight ImageViews, one RelativeLayout and nine TextViews.
 * The final fields are set once by the protected constructor, which the concrete subclass calls
 * with views it has already located. Because the subclass passes the layout root into clRxContent,
 * that field is the item's top-level view. The inflate and bind overloads without a component use
 * the default component and hand off to the ones that pass R.layout.item_rx_device_info into
 * ViewDataBinding.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemRxDeviceInfoBinding extends ViewDataBinding {
  /**
   * Holds the layout root itself, because the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout clRxContent;

  @NonNull
  public final FrameLayout flBluetoothReset;

  @NonNull
  public final FrameLayout flOperationOther;

  @NonNull
  public final FrameLayout flSleep;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivMainDevice;

  @NonNull
  public final ImageView ivOperationOther;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final RelativeLayout rlPower;

  @NonNull
  public final TextView tvDeviceMode;

  @NonNull
  public final TextView tvFrequencyA;

  @NonNull
  public final TextView tvFrequencyB;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvReProvision;

  @NonNull
  public final TextView tvRxDeviceName;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvWakeUp;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must keep this exact order;
   * swapping two views of the same type still compiles but crosses the fields, for example
   * tvFrequencyA and tvFrequencyB.
   */
  protected ItemRxDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRxContent, FrameLayout flBluetoothReset, FrameLayout flOperationOther, FrameLayout flSleep, ImageView ivCharging, ImageView ivCheck, ImageView ivDelete, ImageView ivDevice, ImageView ivMainDevice, ImageView ivOperationOther, ImageView ivPower, ImageView ivSignal, RelativeLayout rlPower, TextView tvDeviceMode, TextView tvFrequencyA, TextView tvFrequencyB, TextView tvGps, TextView tvModeName, TextView tvReProvision, TextView tvRxDeviceName, TextView tvSleepTime, TextView tvWakeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRxContent = clRxContent;
    this.flBluetoothReset = flBluetoothReset;
    this.flOperationOther = flOperationOther;
    this.flSleep = flSleep;
    this.ivCharging = ivCharging;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivDevice = ivDevice;
    this.ivMainDevice = ivMainDevice;
    this.ivOperationOther = ivOperationOther;
    this.ivPower = ivPower;
    this.ivSignal = ivSignal;
    this.rlPower = rlPower;
    this.tvDeviceMode = tvDeviceMode;
    this.tvFrequencyA = tvFrequencyA;
    this.tvFrequencyB = tvFrequencyB;
    this.tvGps = tvGps;
    this.tvModeName = tvModeName;
    this.tvReProvision = tvReProvision;
    this.tvRxDeviceName = tvRxDeviceName;
    this.tvSleepTime = tvSleepTime;
    this.tvWakeUp = tvWakeUp;
  }

  @NonNull
  public static ItemRxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ItemRxDeviceInfoBinding>inflateInternal(inflater, R.layout.item_rx_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ItemRxDeviceInfoBinding>inflateInternal(inflater, R.layout.item_rx_device_info, null, false, component);
  }

  @NonNull
  public static ItemRxDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRxDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only for a view inflated from item_rx_device_info.
    return (ItemRxDeviceInfoBinding)bind(component, view, R.layout.item_rx_device_info);
  }
}
