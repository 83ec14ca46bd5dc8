/*
 * Gives typed, final references to the fourteen views of the item_timecode_device layout: five
 * ImageViews and nine TextViews. Callers reach these views without findViewById lookups. The
 * static inflate overloads build the layout from a LayoutInflater and bind it in one step. The
 * bind overloads wrap a view that was already inflated from that layout. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards it to the
 * deprecated overload that takes one, so both paths end in the same ViewDataBinding call.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemTimecodeDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivMainDevice;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvAutoSyncRemainingTime;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvFrameRate;

  @NonNull
  public final TextView tvItemTimecode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTcRemaining;

  @NonNull
  public final TextView tvTimecodeType1;

  @NonNull
  public final TextView tvUbCode;

  /**
   * A subclass supplies each view it located in the inflated tree, and each is stored once and
   * never reassigned. The first three arguments go unchanged to ViewDataBinding before any view
   * field is set.
   */
  protected ItemTimecodeDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCharging, ImageView ivMainDevice, ImageView ivPower, ImageView ivRefresh, ImageView ivSignal, TextView tvAutoSyncRemainingTime, TextView tvDeviceModel, TextView tvFrameRate, TextView tvItemTimecode, TextView tvName, TextView tvSync, TextView tvTcRemaining, TextView tvTimecodeType1, TextView tvUbCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCharging = ivCharging;
    this.ivMainDevice = ivMainDevice;
    this.ivPower = ivPower;
    this.ivRefresh = ivRefresh;
    this.ivSignal = ivSignal;
    this.tvAutoSyncRemainingTime = tvAutoSyncRemainingTime;
    this.tvDeviceModel = tvDeviceModel;
    this.tvFrameRate = tvFrameRate;
    this.tvItemTimecode = tvItemTimecode;
    this.tvName = tvName;
    this.tvSync = tvSync;
    this.tvTcRemaining = tvTcRemaining;
    this.tvTimecodeType1 = tvTimecodeType1;
    this.tvUbCode = tvUbCode;
  }

  /**
   * When attachToRoot is true the new view is added to root. When root is null, no parent layout
   * params are applied. The default component is filled in here so callers need not pass one.
   */
  @NonNull
  public static ItemTimecodeDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimecodeDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimecodeDeviceBinding>inflateInternal(inflater, R.layout.item_timecode_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimecodeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ItemTimecodeDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTimecodeDeviceBinding>inflateInternal(inflater, R.layout.item_timecode_device, null, false, component);
  }

  @NonNull
  public static ItemTimecodeDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should come from item_timecode_device, because the fixed layout id passed here tells
   * ViewDataBinding which layout to bind against. The general result is then cast to this type.
   */
  @NonNull
  @Deprecated
  public static ItemTimecodeDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimecodeDeviceBinding)bind(component, view, R.layout.item_timecode_device);
  }
}
