/*
 * Abstract binding for the customer-group layout. It keeps final references to several Switches
 * and TextViews: bluetoothSt, nfcSt, deviceNameTv and lineSequenceModeTv, plus a web group and a
 * master-slave group, each with a DHCP switch and IP address, subnet mask and gateway text views.
 * It also holds the nested binding of an included title bar. Unlike the other screens here, it
 * declares one bindable variable of type SystemBleConnectVM, and leaves that variable's setter
 * abstract so the subclass decides what setting it does. The static inflate and bind overloads
 * fill in DataBindingUtil's default component and then go through inflateInternal or bind with
 * this layout's id.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;
import com.valvolia.systemwitalk9base.R;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityWitalk9BaseCustomerGroupBinding extends ViewDataBinding {
  @NonNull
  public final Switch bluetoothSt;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView lineSequenceModeTv;

  @NonNull
  public final Switch masterSlaveDhcpSt;

  @NonNull
  public final TextView masterSlaveGatewayTv;

  @NonNull
  public final TextView masterSlaveIpAddressTv;

  @NonNull
  public final TextView masterSlaveSubnetMaskTv;

  @NonNull
  public final Switch nfcSt;

  /**
   * This is a binding object, not a View. Reach its views through its own fields and its root view
   * through getRoot().
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  @NonNull
  public final Switch webDhcpSt;

  @NonNull
  public final TextView webGatewayTv;

  @NonNull
  public final TextView webIpAddressTv;

  @NonNull
  public final TextView webSubnetMaskTv;

  @Bindable
  protected SystemBleConnectVM mSystemBleConnectVModel;

  /**
   * Same pattern as the other bindings. viewTitle arrives as the included layout's binding, which
   * the subclass has already created, rather than as a view.
   */
  protected ActivityWitalk9BaseCustomerGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch bluetoothSt, TextView deviceNameTv, TextView lineSequenceModeTv,
      Switch masterSlaveDhcpSt, TextView masterSlaveGatewayTv, TextView masterSlaveIpAddressTv,
      TextView masterSlaveSubnetMaskTv, Switch nfcSt, ViewTitleBarBinding viewTitle,
      Switch webDhcpSt, TextView webGatewayTv, TextView webIpAddressTv, TextView webSubnetMaskTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothSt = bluetoothSt;
    this.deviceNameTv = deviceNameTv;
    this.lineSequenceModeTv = lineSequenceModeTv;
    this.masterSlaveDhcpSt = masterSlaveDhcpSt;
    this.masterSlaveGatewayTv = masterSlaveGatewayTv;
    this.masterSlaveIpAddressTv = masterSlaveIpAddressTv;
    this.masterSlaveSubnetMaskTv = masterSlaveSubnetMaskTv;
    this.nfcSt = nfcSt;
    this.viewTitle = viewTitle;
    this.webDhcpSt = webDhcpSt;
    this.webGatewayTv = webGatewayTv;
    this.webIpAddressTv = webIpAddressTv;
    this.webSubnetMaskTv = webSubnetMaskTv;
  }

  /**
   * The subclass implements this. Null is allowed and clears the reference.
   */
  public abstract void setSystemBleConnectVModel(@Nullable SystemBleConnectVM systemBleConnectVModel);

  @Nullable
  public SystemBleConnectVM getSystemBleConnectVModel() {
    // Returns whatever the setter last stored, or null if it was never set.
    return mSystemBleConnectVModel;
  }

  @NonNull
  public static ActivityWitalk9BaseCustomerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a detached tree. The caller attaches getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseCustomerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied, and nothing
    // is added to a parent.
    return ViewDataBinding.<ActivityWitalk9BaseCustomerGroupBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_customer_group, null, false, component);
  }

  @NonNull
  public static ActivityWitalk9BaseCustomerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root supplies layout params and, if attachToRoot is
    // true, receives the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseCustomerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseCustomerGroupBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_customer_group, root, attachToRoot, component);
  }

  public static ActivityWitalk9BaseCustomerGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseCustomerGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast fails for views from any other
    // layout.
    return (ActivityWitalk9BaseCustomerGroupBinding)bind(component, view, R.layout.activity_witalk_9_base_customer_group);
  }
}
