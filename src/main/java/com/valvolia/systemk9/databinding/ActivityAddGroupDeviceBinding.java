/*
 * Exposes the views of the add-group layout as final fields and holds the GroupDeviceClick
 * variable that the layout's click handlers use. The static inflate and bind methods create or
 * attach a binding for R.layout.activity_add_group_device, and the subclass constructor supplies
 * each field from the views it finds.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mitedex.commonres.databinding.ViewSelectColorBinding;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.GroupDeviceClick;

public abstract class ActivityAddGroupDeviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final LinearLayout llEditGroupHeader;

  @NonNull
  public final RecyclerView rvAddGroup;

  @NonNull
  public final TextView tvCommonGroup;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemoteGroup;

  /**
   * viewSelectColor and viewTitle are bindings of included layouts, not plain views, so their own
   * views are reached through them.
   */
  @NonNull
  public final ViewSelectColorBinding viewSelectColor;

  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * Written only by setGroupDeviceClick in the subclass, which also schedules a rebind; the getter
   * just returns it.
   */
  @Bindable
  protected GroupDeviceClick mGroupDeviceClick;

  /**
   * _localFieldCount is how many observed fields the binding tracks, which the subclass passes as
   * 2 for the two included bindings.
   */
  protected ActivityAddGroupDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etGroupName, LinearLayout llEditGroupHeader, RecyclerView rvAddGroup, TextView tvCommonGroup, TextView tvConfirm, TextView tvRemoteGroup, ViewSelectColorBinding viewSelectColor, ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.llEditGroupHeader = llEditGroupHeader;
    this.rvAddGroup = rvAddGroup;
    this.tvCommonGroup = tvCommonGroup;
    this.tvConfirm = tvConfirm;
    this.tvRemoteGroup = tvRemoteGroup;
    this.viewSelectColor = viewSelectColor;
    this.viewTitle = viewTitle;
  }

  public abstract void setGroupDeviceClick(@Nullable GroupDeviceClick groupDeviceClick);

  @Nullable
  public GroupDeviceClick getGroupDeviceClick() {
    return mGroupDeviceClick;
  }

  @NonNull
  public static ActivityAddGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The plain overloads pass DataBindingUtil's default component and delegate to the overloads
    // that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupDeviceBinding>inflateInternal(inflater, R.layout.activity_add_group_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the view is inflated detached as a standalone root.
    return ViewDataBinding.<ActivityAddGroupDeviceBinding>inflateInternal(inflater, R.layout.activity_add_group_device, null, false, component);
  }

  @NonNull
  public static ActivityAddGroupDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view came from
    // activity_add_group_device.
    return (ActivityAddGroupDeviceBinding)bind(component, view, R.layout.activity_add_group_device);
  }
}
