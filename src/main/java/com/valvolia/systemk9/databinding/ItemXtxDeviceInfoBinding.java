/*
 * Exposes the 31 views of the item_xtx_device_info layout as public final fields, plus one
 * bindable variable of type AllDeviceAdapterVModel. Static inflate and bind overloads without a
 * component supply DataBindingUtil's default component. They then forward to the deprecated
 * overloads, which pass R.layout.item_xtx_device_info to ViewDataBinding's inflateInternal or bind
 * and cast the result. Subclasses supply the views through the protected constructor and must
 * implement setAllDeviceAdapterVModel. getAllDeviceAdapterVModel reads the protected field
 * directly, so what it returns depends on the subclass setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.viewmodel.AllDeviceAdapterVModel;

public abstract class ItemXtxDeviceInfoBinding extends ViewDataBinding {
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
   * Holds the view model for this item; it stays null until a subclass assigns it.
   */
  @Bindable
  protected AllDeviceAdapterVModel mAllDeviceAdapterVModel;

  /**
   * Parameters are grouped by type name, then ordered by field name. With ten ImageViews and
   * twelve TextViews sharing types, a subclass passing two of them out of order would compile yet
   * bind each field to the wrong view.
   */
  protected ItemXtxDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTxContent, FrameLayout flBluetoothReset, FrameLayout flOperationOther,
      FrameLayout flSleep, ImageView ivCharging, ImageView ivCheck, ImageView ivDelete,
      ImageView ivDevice, ImageView ivMainDevice, ImageView ivOperationOther, ImageView ivPower,
      ImageView ivRecord, ImageView ivRefresh, ImageView ivSignal, LinearLayout llBluetoothReset,
      LinearLayout llRecord, LinearLayout llStatus, LinearLayout llSync, RelativeLayout rlPower,
      TextView tvDeviceMode, TextView tvFrequencyBand, TextView tvGps, TextView tvItemCode,
      TextView tvModeName, TextView tvMute, TextView tvReProvision, TextView tvRecord,
      TextView tvSleepTime, TextView tvSync, TextView tvTxDeviceName, TextView tvWakeUp) {
    // _localFieldCount tells the base class how many observable fields the binding tracks.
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
   * Subclasses decide how the value is stored and what a change triggers.
   */
  public abstract void setAllDeviceAdapterVModel(
      @Nullable AllDeviceAdapterVModel allDeviceAdapterVModel);

  @Nullable
  public AllDeviceAdapterVModel getAllDeviceAdapterVModel() {
    return mAllDeviceAdapterVModel;
  }

  @NonNull
  public static ItemXtxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields null when no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXtxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemXtxDeviceInfoBinding>inflateInternal(inflater, R.layout.item_xtx_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXtxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXtxDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemXtxDeviceInfoBinding>inflateInternal(inflater, R.layout.item_xtx_device_info, null, false, component);
  }

  /**
   * view must be the root of an inflated item_xtx_device_info layout.
   */
  public static ItemXtxDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXtxDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (ItemXtxDeviceInfoBinding)bind(component, view, R.layout.item_xtx_device_info);
  }
}
