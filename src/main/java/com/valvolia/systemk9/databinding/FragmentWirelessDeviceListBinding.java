/*
 * Exposes eight views of the fragment_wireless_device_list layout: an ImageView, two
 * LinearLayouts, a RecyclerView, a WirelessExpandableListView and three TextViews. It declares no
 * bindable variables. A subclass supplies the views through the protected constructor. The static
 * inflate overloads build a new tree for this layout id, and the bind overloads attach a binding
 * to an existing root view. The shorter overloads of each forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valvolia.systemk9.R;
import com.valvolia.systemk9.view.WirelessExpandableListView;

public abstract class FragmentWirelessDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llAssigned;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView rvUnAssignWireless;

  @NonNull
  public final WirelessExpandableListView rvWireless;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUnAssignTitle;

  /**
   * Every view field is final and assigned once here. The caller must keep this parameter order,
   * because the two LinearLayouts and the three TextViews share types and a swap would not be
   * caught.
   */
  protected FragmentWirelessDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLocation, LinearLayout llAssigned, LinearLayout llLocation, RecyclerView rvUnAssignWireless, WirelessExpandableListView rvWireless, TextView tvDeviceNum, TextView tvLocation, TextView tvUnAssignTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.llAssigned = llAssigned;
    this.llLocation = llLocation;
    this.rvUnAssignWireless = rvUnAssignWireless;
    this.rvWireless = rvWireless;
    this.tvDeviceNum = tvDeviceNum;
    this.tvLocation = tvLocation;
    this.tvUnAssignTitle = tvUnAssignTitle;
  }

  @NonNull
  public static FragmentWirelessDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWirelessDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through unchanged; with attachToRoot true, the view tree is
    // added to root.
    return ViewDataBinding.<FragmentWirelessDeviceListBinding>inflateInternal(inflater, R.layout.fragment_wireless_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWirelessDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWirelessDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<FragmentWirelessDeviceListBinding>inflateInternal(inflater, R.layout.fragment_wireless_device_list, null, false, component);
  }

  @NonNull
  public static FragmentWirelessDeviceListBinding bind(@NonNull View view) {
    // Uses the default component that DataBindingUtil holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWirelessDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view; the result is cast to this type.
    return (FragmentWirelessDeviceListBinding)bind(component, view, R.layout.fragment_wireless_device_list);
  }
}
