/*
 * Declares typed, non-null references to the 25 views the item_tc_device_info layout exposes.
 * These are one ConstraintLayout, three FrameLayouts, nine ImageViews, one LinearLayout, one
 * RelativeLayout and ten TextViews. Many field names match the Rx device item. This one adds sync,
 * refresh, item code and remaining-time views and has no frequency or GPS text views. The final
 * fields are set once by the protected constructor, which the concrete subclass calls with
 * already-located views, passing the layout root into clTcContent. The inflate and bind overloads
 * without a component use the default component and pass R.layout.item_tc_device_info into
 * ViewDataBinding.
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

public abstract class ItemTcDeviceInfoBinding extends ViewDataBinding {
  /**
   * Holds the layout root itself, since the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout clTcContent;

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
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSignal;

  /**
   * A LinearLayout holding sync views; its children ivRefresh and tvSync are exposed as separate
   * fields.
   */
  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final RelativeLayout rlPower;

  @NonNull
  public final TextView tvAutoSyncRemainingTime;

  @NonNull
  public final TextView tvDeviceMode;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvReProvision;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTcDeviceName;

  @NonNull
  public final TextView tvTcRemaining;

  @NonNull
  public final TextView tvWakeUp;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must keep this order exactly;
   * swapping two TextViews such as tvSync and tvTcRemaining still compiles but crosses the fields.
   */
  protected ItemTcDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTcContent, FrameLayout flBluetoothReset, FrameLayout flOperationOther, FrameLayout flSleep, ImageView ivCharging, ImageView ivCheck, ImageView ivDelete, ImageView ivDevice, ImageView ivMainDevice, ImageView ivOperationOther, ImageView ivPower, ImageView ivRefresh, ImageView ivSignal, LinearLayout llSync, RelativeLayout rlPower, TextView tvAutoSyncRemainingTime, TextView tvDeviceMode, TextView tvItemCode, TextView tvModeName, TextView tvReProvision, TextView tvSleepTime, TextView tvSync, TextView tvTcDeviceName, TextView tvTcRemaining, TextView tvWakeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTcContent = clTcContent;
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
    this.ivRefresh = ivRefresh;
    this.ivSignal = ivSignal;
    this.llSync = llSync;
    this.rlPower = rlPower;
    this.tvAutoSyncRemainingTime = tvAutoSyncRemainingTime;
    this.tvDeviceMode = tvDeviceMode;
    this.tvItemCode = tvItemCode;
    this.tvModeName = tvModeName;
    this.tvReProvision = tvReProvision;
    this.tvSleepTime = tvSleepTime;
    this.tvSync = tvSync;
    this.tvTcDeviceName = tvTcDeviceName;
    this.tvTcRemaining = tvTcRemaining;
    this.tvWakeUp = tvWakeUp;
  }

  @NonNull
  public static ItemTcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ItemTcDeviceInfoBinding>inflateInternal(inflater, R.layout.item_tc_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ItemTcDeviceInfoBinding>inflateInternal(inflater, R.layout.item_tc_device_info, null, false, component);
  }

  @NonNull
  public static ItemTcDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTcDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only if it was inflated from item_tc_device_info.
    return (ItemTcDeviceInfoBinding)bind(component, view, R.layout.item_tc_device_info);
  }
}
