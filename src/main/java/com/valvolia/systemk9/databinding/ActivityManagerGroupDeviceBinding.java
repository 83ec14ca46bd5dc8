/*
 * Declares the typed view references and the click-handler variable for the group device
 * management layout, plus static factories that inflate or bind that layout and return this type.
 * Each factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. Those twins call the ViewDataBinding inflate or bind helpers with
 * R.layout.activity_manager_group_device. setGroupDeviceClick is abstract, so how the handler is
 * stored and rebound comes from the concrete subclass.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.GroupDeviceClick;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityManagerGroupDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * A binding of the included title bar rather than a plain view; its own views and values are
   * reached through it.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * Read by the confirm click callback at click time; while it is null, clicks on tvConfirm do
   * nothing.
   */
  @Bindable
  protected GroupDeviceClick mGroupDeviceClick;

  protected ActivityManagerGroupDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvConfirm,
      ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.viewTitle = viewTitle;
  }

  public abstract void setGroupDeviceClick(@Nullable GroupDeviceClick groupDeviceClick);

  @Nullable
  public GroupDeviceClick getGroupDeviceClick() {
    return mGroupDeviceClick;
  }

  @NonNull
  public static ActivityManagerGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root ViewGroup only supplies layout parameters and the inflated
    // view is returned unattached.
    return ViewDataBinding.<ActivityManagerGroupDeviceBinding>inflateInternal(inflater, R.layout.activity_manager_group_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's own root layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<ActivityManagerGroupDeviceBinding>inflateInternal(inflater, R.layout.activity_manager_group_device, null, false, component);
  }

  public static ActivityManagerGroupDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerGroupDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from activity_manager_group_device; the layout id selects
    // which binding class is built for it.
    return (ActivityManagerGroupDeviceBinding)bind(component, view, R.layout.activity_manager_group_device);
  }
}
