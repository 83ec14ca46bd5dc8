/*
 * Declares the typed view handles of the device setting layout and the static entry points that
 * inflate or bind that layout. A protected constructor fills every handle once as a final public
 * field, with the arguments supplied by a concrete subclass from the mapped view array. The
 * inflate overloads without a component forward to the deprecated ones with the library's default
 * component, and those call ViewDataBinding.inflateInternal with the single layout resource; bind
 * does the same through ViewDataBinding.bind and casts the result. The web and masterSlave field
 * sets mirror each other, each with a DHCP switch and IP, subnet mask and gateway rows, while
 * masterSlave adds a DHCP row layout, a switch row, a label and a plain view.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemwitalk9base.R;
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar;

public abstract class ActivityWitalk9BaseDeviceSettingBinding extends ViewDataBinding {
  /**
   * Fields are listed, and taken by the constructor, in alphabetical order of name. A subclass
   * must pass views in exactly that order, because many neighbours share a type and a swapped pair
   * would still compile.
   */
  @NonNull
  public final Switch bluetoothSt;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * There are four RecyclerView handles: the four-line input and output group lists and the uac
   * input and output group lists. This class only exposes them and sets no adapter.
   */
  @NonNull
  public final RecyclerView fourLineInputGroupRv;

  @NonNull
  public final TextView fourLineInputValueTv;

  @NonNull
  public final RecyclerView fourLineOutputGroupRv;

  @NonNull
  public final TextView fourLineOutputValueTv;

  @NonNull
  public final SystemBubbleSeekBar inputSeekBar;

  @NonNull
  public final LinearLayout lineSequenceModeLl;

  @NonNull
  public final TextView lineSequenceModeTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineSequencePopStandardV;

  @NonNull
  public final LinearLayout masterSlaveDhcpLl;

  @NonNull
  public final Switch masterSlaveDhcpSt;

  @NonNull
  public final ImageView masterSlaveGatewayArrowIv;

  @NonNull
  public final LinearLayout masterSlaveGatewayLl;

  @NonNull
  public final TextView masterSlaveGatewayTv;

  @NonNull
  public final TextView masterSlaveIpAddressTv;

  @NonNull
  public final ImageView masterSlaveIpArrowIv;

  @NonNull
  public final TextView masterSlaveIpConflictTv;

  @NonNull
  public final LinearLayout masterSlaveIpLl;

  @NonNull
  public final View masterSlavePopStandardV;

  @NonNull
  public final ImageView masterSlaveSubnetMaskArrowIv;

  @NonNull
  public final LinearLayout masterSlaveSubnetMaskLl;

  @NonNull
  public final TextView masterSlaveSubnetMaskTv;

  @NonNull
  public final LinearLayout masterSlaveSwitchLl;

  @NonNull
  public final TextView masterSlaveTv;

  @NonNull
  public final Switch nfcSt;

  @NonNull
  public final SystemBubbleSeekBar outputSeekBar;

  /**
   * Holds the binding of an included layout rather than a view. The subclass keeps it as a child
   * binding and forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  @NonNull
  public final RecyclerView uacInputGroupRv;

  @NonNull
  public final RecyclerView uacOutputGroupRv;

  @NonNull
  public final Switch webDhcpSt;

  @NonNull
  public final ImageView webGatewayArrowIv;

  @NonNull
  public final LinearLayout webGatewayLl;

  @NonNull
  public final TextView webGatewayTv;

  @NonNull
  public final TextView webIpAddressTv;

  @NonNull
  public final ImageView webIpArrowIv;

  @NonNull
  public final TextView webIpConflictTv;

  @NonNull
  public final LinearLayout webIpLl;

  @NonNull
  public final ImageView webSubnetMaskArrowIv;

  @NonNull
  public final LinearLayout webSubnetMaskLl;

  @NonNull
  public final TextView webSubnetMaskTv;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks, and the
   * device setting subclass passes 1 for the title binding. The remaining arguments map one-to-one
   * onto the fields.
   */
  protected ActivityWitalk9BaseDeviceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch bluetoothSt, TextView deviceNameTv,
      RecyclerView fourLineInputGroupRv, TextView fourLineInputValueTv,
      RecyclerView fourLineOutputGroupRv, TextView fourLineOutputValueTv,
      SystemBubbleSeekBar inputSeekBar, LinearLayout lineSequenceModeLl, TextView lineSequenceModeTv,
      View lineSequencePopStandardV, LinearLayout masterSlaveDhcpLl, Switch masterSlaveDhcpSt,
      ImageView masterSlaveGatewayArrowIv, LinearLayout masterSlaveGatewayLl,
      TextView masterSlaveGatewayTv, TextView masterSlaveIpAddressTv,
      ImageView masterSlaveIpArrowIv, TextView masterSlaveIpConflictTv,
      LinearLayout masterSlaveIpLl, View masterSlavePopStandardV,
      ImageView masterSlaveSubnetMaskArrowIv, LinearLayout masterSlaveSubnetMaskLl,
      TextView masterSlaveSubnetMaskTv, LinearLayout masterSlaveSwitchLl, TextView masterSlaveTv,
      Switch nfcSt, SystemBubbleSeekBar outputSeekBar, LayoutCommonTitle1Binding titleLayout,
      RecyclerView uacInputGroupRv, RecyclerView uacOutputGroupRv, Switch webDhcpSt,
      ImageView webGatewayArrowIv, LinearLayout webGatewayLl, TextView webGatewayTv,
      TextView webIpAddressTv, ImageView webIpArrowIv, TextView webIpConflictTv, LinearLayout webIpLl,
      ImageView webSubnetMaskArrowIv, LinearLayout webSubnetMaskLl, TextView webSubnetMaskTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothSt = bluetoothSt;
    this.deviceNameTv = deviceNameTv;
    this.fourLineInputGroupRv = fourLineInputGroupRv;
    this.fourLineInputValueTv = fourLineInputValueTv;
    this.fourLineOutputGroupRv = fourLineOutputGroupRv;
    this.fourLineOutputValueTv = fourLineOutputValueTv;
    this.inputSeekBar = inputSeekBar;
    this.lineSequenceModeLl = lineSequenceModeLl;
    this.lineSequenceModeTv = lineSequenceModeTv;
    this.lineSequencePopStandardV = lineSequencePopStandardV;
    this.masterSlaveDhcpLl = masterSlaveDhcpLl;
    this.masterSlaveDhcpSt = masterSlaveDhcpSt;
    this.masterSlaveGatewayArrowIv = masterSlaveGatewayArrowIv;
    this.masterSlaveGatewayLl = masterSlaveGatewayLl;
    this.masterSlaveGatewayTv = masterSlaveGatewayTv;
    this.masterSlaveIpAddressTv = masterSlaveIpAddressTv;
    this.masterSlaveIpArrowIv = masterSlaveIpArrowIv;
    this.masterSlaveIpConflictTv = masterSlaveIpConflictTv;
    this.masterSlaveIpLl = masterSlaveIpLl;
    this.masterSlavePopStandardV = masterSlavePopStandardV;
    this.masterSlaveSubnetMaskArrowIv = masterSlaveSubnetMaskArrowIv;
    this.masterSlaveSubnetMaskLl = masterSlaveSubnetMaskLl;
    this.masterSlaveSubnetMaskTv = masterSlaveSubnetMaskTv;
    this.masterSlaveSwitchLl = masterSlaveSwitchLl;
    this.masterSlaveTv = masterSlaveTv;
    this.nfcSt = nfcSt;
    this.outputSeekBar = outputSeekBar;
    this.titleLayout = titleLayout;
    this.uacInputGroupRv = uacInputGroupRv;
    this.uacOutputGroupRv = uacOutputGroupRv;
    this.webDhcpSt = webDhcpSt;
    this.webGatewayArrowIv = webGatewayArrowIv;
    this.webGatewayLl = webGatewayLl;
    this.webGatewayTv = webGatewayTv;
    this.webIpAddressTv = webIpAddressTv;
    this.webIpArrowIv = webIpArrowIv;
    this.webIpConflictTv = webIpConflictTv;
    this.webIpLl = webIpLl;
    this.webSubnetMaskArrowIv = webSubnetMaskArrowIv;
    this.webSubnetMaskLl = webSubnetMaskLl;
    this.webSubnetMaskTv = webSubnetMaskTv;
  }

  @NonNull
  public static ActivityWitalk9BaseDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ActivityWitalk9BaseDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWitalk9BaseDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflating with no parent and attachToRoot false, so the root gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_device_setting, null, false, component);
  }

  public static ActivityWitalk9BaseDeviceSettingBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, and uses the default component in the
    // same way inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseDeviceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, so the result is cast to this type. The view
    // is expected to be the root of activity_witalk_9_base_device_setting.
    return (ActivityWitalk9BaseDeviceSettingBinding)bind(component, view, R.layout.activity_witalk_9_base_device_setting);
  }
}
