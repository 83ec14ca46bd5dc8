/*
 * Gives typed, final references to thirty-one views of the item_tx_device_info layout: one
 * ConstraintLayout, three FrameLayouts, ten ImageViews, four LinearLayouts, one RelativeLayout and
 * twelve TextViews. Callers use the inflate overloads to build the layout and bind it in one call,
 * or bind to wrap a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those deprecated
 * overloads make the single ViewDataBinding call.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemTxDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTxContent;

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
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llBluetoothReset;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final RelativeLayout rlPower;

  @NonNull
  public final TextView tvDeviceMode;

  @NonNull
  public final TextView tvFrequencyBand;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvReProvision;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTxDeviceName;

  @NonNull
  public final TextView tvWakeUp;

  /**
   * Parameters arrive grouped by view type, then in alphabetical order, and a subclass must pass
   * the views in exactly this order. Swapping two same-typed arguments, such as two of the ten
   * ImageViews, still type-checks but puts the views in the wrong fields.
   */
  protected ItemTxDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTxContent, FrameLayout flBluetoothReset, FrameLayout flOperationOther, FrameLayout flSleep, ImageView ivCharging, ImageView ivCheck, ImageView ivDelete, ImageView ivDevice, ImageView ivMainDevice, ImageView ivOperationOther, ImageView ivPower, ImageView ivRecord, ImageView ivRefresh, ImageView ivSignal, LinearLayout llBluetoothReset, LinearLayout llRecord, LinearLayout llStatus, LinearLayout llSync, RelativeLayout rlPower, TextView tvDeviceMode, TextView tvFrequencyBand, TextView tvGps, TextView tvItemCode, TextView tvModeName, TextView tvMute, TextView tvReProvision, TextView tvRecord, TextView tvSleepTime, TextView tvSync, TextView tvTxDeviceName, TextView tvWakeUp) {
    // The component, root and field count go unchanged to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTxContent = clTxContent;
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
    this.ivRecord = ivRecord;
    this.ivRefresh = ivRefresh;
    this.ivSignal = ivSignal;
    this.llBluetoothReset = llBluetoothReset;
    this.llRecord = llRecord;
    this.llStatus = llStatus;
    this.llSync = llSync;
    this.rlPower = rlPower;
    this.tvDeviceMode = tvDeviceMode;
    this.tvFrequencyBand = tvFrequencyBand;
    this.tvGps = tvGps;
    this.tvItemCode = tvItemCode;
    this.tvModeName = tvModeName;
    this.tvMute = tvMute;
    this.tvReProvision = tvReProvision;
    this.tvRecord = tvRecord;
    this.tvSleepTime = tvSleepTime;
    this.tvSync = tvSync;
    this.tvTxDeviceName = tvTxDeviceName;
    this.tvWakeUp = tvWakeUp;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. The default component is looked up
   * here so callers need not pass one.
   */
  @NonNull
  public static ItemTxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding returned through this path describes
    // item_tx_device_info.
    return ViewDataBinding.<ItemTxDeviceInfoBinding>inflateInternal(inflater, R.layout.item_tx_device_info, root, attachToRoot, component);
  }

  /**
   * Without a parent, the XML root's layout params are not resolved against a container, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ItemTxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the view is created detached from any hierarchy.
    return ViewDataBinding.<ItemTxDeviceInfoBinding>inflateInternal(inflater, R.layout.item_tx_device_info, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view should be the root of an
   * item_tx_device_info layout.
   */
  @NonNull
  public static ItemTxDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding, so the result is cast to this type.
    return (ItemTxDeviceInfoBinding)bind(component, view, R.layout.item_tx_device_info);
  }
}
