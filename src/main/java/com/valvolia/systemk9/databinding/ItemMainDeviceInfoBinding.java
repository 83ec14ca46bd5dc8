package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemMainDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivRecord;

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
  public final TextView tvTxDeviceName;

  protected ItemMainDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheck, ImageView ivCharging, ImageView ivPower, ImageView ivRecord, LinearLayout llRecord, LinearLayout llSync, TextView tvFrequencyA, TextView tvFrequencyB, TextView tvItemCode, TextView tvMute, TextView tvRecord, TextView tvTxDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.ivCharging = ivCharging;
    this.ivPower = ivPower;
    this.ivRecord = ivRecord;
    this.llRecord = llRecord;
    this.llSync = llSync;
    this.tvFrequencyA = tvFrequencyA;
    this.tvFrequencyB = tvFrequencyB;
    this.tvItemCode = tvItemCode;
    this.tvMute = tvMute;
    this.tvRecord = tvRecord;
    this.tvTxDeviceName = tvTxDeviceName;
  }

  @NonNull
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainDeviceInfoBinding>inflateInternal(inflater, R.layout.item_main_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMainDeviceInfoBinding>inflateInternal(inflater, R.layout.item_main_device_info, null, false, component);
  }

  @NonNull
  public static ItemMainDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMainDeviceInfoBinding)bind(component, view, R.layout.item_main_device_info);
  }
}
