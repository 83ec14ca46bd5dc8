/*
 * Base binding for the all-device fragment layout. It exposes twenty-two views as public final
 * fields and holds two bindable variables: a fragment listener and a view model. The setters for
 * those variables are abstract, so a concrete binding decides how a new value is stored and
 * applied. The getters only return the protected fields. The static inflate and bind factories use
 * either DataBindingUtil's default component or an explicit one, always with
 * R.layout.fragment_all_device.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.AllDeviceFragmentListener;
import com.valvolia.systemk9.viewmodel.AllDeviceFragmentVModel;

public abstract class FragmentAllDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etMac;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final LinearLayout llLocationParent;

  @NonNull
  public final LinearLayout llReconnect;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llTimer;

  /**
   * The only RecyclerView in this layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scTest;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDeviceDisconnect;

  @NonNull
  public final TextView tvDisconnectCount;

  @NonNull
  public final TextView tvFp;

  @NonNull
  public final TextView tvMainFrame;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScroll;

  @NonNull
  public final TextView tvSyncAll;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected AllDeviceFragmentListener mAllDeviceListener;

  /**
   * Same role as mAllDeviceListener, for the view model. It is null until a setter stores a value.
   */
  @Bindable
  protected AllDeviceFragmentVModel mAllDeviceFragmentVM;

  /**
   * Each of the twenty-two views is assigned by position, so a subclass must pass them in exactly
   * this order.
   */
  protected FragmentAllDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, EditText etMac, ImageView ivRecord, LinearLayout llDebug,
      LinearLayout llLocationParent, LinearLayout llReconnect, LinearLayout llRecord,
      LinearLayout llTimer, RecyclerView recyclerView, ScrollView scTest, TextView tvClear,
      TextView tvClose, TextView tvDeviceDisconnect, TextView tvDisconnectCount, TextView tvFp,
      TextView tvMainFrame, TextView tvReceive, TextView tvReconnect, TextView tvSave,
      TextView tvScroll, TextView tvSyncAll, TextView tvTime) {
    // _localFieldCount is the number of observable fields the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.etMac = etMac;
    this.ivRecord = ivRecord;
    this.llDebug = llDebug;
    this.llLocationParent = llLocationParent;
    this.llReconnect = llReconnect;
    this.llRecord = llRecord;
    this.llTimer = llTimer;
    this.recyclerView = recyclerView;
    this.scTest = scTest;
    this.tvClear = tvClear;
    this.tvClose = tvClose;
    this.tvDeviceDisconnect = tvDeviceDisconnect;
    this.tvDisconnectCount = tvDisconnectCount;
    this.tvFp = tvFp;
    this.tvMainFrame = tvMainFrame;
    this.tvReceive = tvReceive;
    this.tvReconnect = tvReconnect;
    this.tvSave = tvSave;
    this.tvScroll = tvScroll;
    this.tvSyncAll = tvSyncAll;
    this.tvTime = tvTime;
  }

  /**
   * The concrete binding implements how the listener is stored and applied.
   */
  public abstract void setAllDeviceListener(@Nullable AllDeviceFragmentListener allDeviceListener);

  @Nullable
  public AllDeviceFragmentListener getAllDeviceListener() {
    // Returns only what the concrete setter stored in mAllDeviceListener, so it is null before any
    // setter call.
    return mAllDeviceListener;
  }

  /**
   * The concrete binding implements how the view model is stored and applied.
   */
  public abstract void setAllDeviceFragmentVM(@Nullable AllDeviceFragmentVModel allDeviceFragmentVM);

  @Nullable
  public AllDeviceFragmentVModel getAllDeviceFragmentVM() {
    // Returns the value held in mAllDeviceFragmentVM, which is null until it is set.
    return mAllDeviceFragmentVM;
  }

  @NonNull
  public static FragmentAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAllDeviceBinding>inflateInternal(inflater, R.layout.fragment_all_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so no parent layout parameters are applied to the fragment's
    // root.
    return ViewDataBinding.<FragmentAllDeviceBinding>inflateInternal(inflater, R.layout.fragment_all_device, null, false, component);
  }

  @NonNull
  public static FragmentAllDeviceBinding bind(@NonNull View view) {
    // Binds an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentAllDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id, and the result is cast to this type.
    return (FragmentAllDeviceBinding)bind(component, view, R.layout.fragment_all_device);
  }
}
