/*
 * Declares the typed fields of the time-code settings screen: switches, list views, style labels
 * and an included title bar. It also holds two bindable variables, a TimeCodeSettingVModel and a
 * TimeCodeSettingListener. The concrete subclass locates the views and stores the variables
 * through the abstract setters; the getters return what was last stored. Static inflate and bind
 * methods create an instance for R.layout.activity_sys_tc_setting, either from scratch or from a
 * view already inflated.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.TimeCodeSettingListener;
import com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

/**
 * Every view field is final and filled once by the constructor, so callers can use them as soon as
 * the binding exists.
 */
public abstract class ActivitySysTcSettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch autoSyncTimeCodeSt;

  @NonNull
  public final LinearLayout clTxSetContent;

  @NonNull
  public final ImageView ivUbEdit;

  @NonNull
  public final ImageView ivUbSync;

  @NonNull
  public final LinearLayout llAutoSyncTimeCode;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llTimecode;

  @NonNull
  public final LinearLayout llTxName;

  @NonNull
  public final RecyclerView rvFrameRate;

  @NonNull
  public final RecyclerView rvOutputModel;

  @NonNull
  public final RecyclerView rvScreenHome;

  @NonNull
  public final RecyclerView rvScreenTime;

  @NonNull
  public final RecyclerView rvTimecodeModel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Switch stLock;

  @NonNull
  public final LinearLayout syncIntervalLl;

  @NonNull
  public final TextView syncIntervalTimeTv;

  @NonNull
  public final TextView tvItemText;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvStyleDmy;

  @NonNull
  public final TextView tvStyleMdy;

  @NonNull
  public final TextView tvStyleYmd;

  @NonNull
  public final TextView tvTcChannel;

  @NonNull
  public final TextView tvTimeCode;

  @NonNull
  public final TextView tvUbCode;

  @NonNull
  public final ViewTitleBarBinding viewTitle;

  @Bindable
  protected TimeCodeSettingVModel mTimeCodeSetVModel;

  /**
   * Also written only by the subclass setter, and null until a listener is supplied.
   */
  @Bindable
  protected TimeCodeSettingListener mTimeCodeSetListener;

  protected ActivitySysTcSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch autoSyncTimeCodeSt, LinearLayout clTxSetContent, ImageView ivUbEdit,
      ImageView ivUbSync, LinearLayout llAutoSyncTimeCode, LinearLayout llChannel,
      LinearLayout llTimecode, LinearLayout llTxName, RecyclerView rvFrameRate,
      RecyclerView rvOutputModel, RecyclerView rvScreenHome, RecyclerView rvScreenTime,
      RecyclerView rvTimecodeModel, NestedScrollView scrollView, Switch stLock,
      LinearLayout syncIntervalLl, TextView syncIntervalTimeTv, TextView tvItemText,
      TextView tvItemTitle, TextView tvStyleDmy, TextView tvStyleMdy, TextView tvStyleYmd,
      TextView tvTcChannel, TextView tvTimeCode, TextView tvUbCode, ViewTitleBarBinding viewTitle) {
    // The local field count comes from the subclass and fixes how many observed fields the base
    // class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSyncTimeCodeSt = autoSyncTimeCodeSt;
    this.clTxSetContent = clTxSetContent;
    this.ivUbEdit = ivUbEdit;
    this.ivUbSync = ivUbSync;
    this.llAutoSyncTimeCode = llAutoSyncTimeCode;
    this.llChannel = llChannel;
    this.llTimecode = llTimecode;
    this.llTxName = llTxName;
    this.rvFrameRate = rvFrameRate;
    this.rvOutputModel = rvOutputModel;
    this.rvScreenHome = rvScreenHome;
    this.rvScreenTime = rvScreenTime;
    this.rvTimecodeModel = rvTimecodeModel;
    this.scrollView = scrollView;
    this.stLock = stLock;
    this.syncIntervalLl = syncIntervalLl;
    this.syncIntervalTimeTv = syncIntervalTimeTv;
    this.tvItemText = tvItemText;
    this.tvItemTitle = tvItemTitle;
    this.tvStyleDmy = tvStyleDmy;
    this.tvStyleMdy = tvStyleMdy;
    this.tvStyleYmd = tvStyleYmd;
    this.tvTcChannel = tvTcChannel;
    this.tvTimeCode = tvTimeCode;
    this.tvUbCode = tvUbCode;
    this.viewTitle = viewTitle;
  }

  /**
   * Left to the subclass; getTimeCodeSetVModel returns whatever it stored in mTimeCodeSetVModel,
   * or null before any call.
   */
  public abstract void setTimeCodeSetVModel(
      @Nullable TimeCodeSettingVModel timeCodeSetVModel);

  @Nullable
  public TimeCodeSettingVModel getTimeCodeSetVModel() {
    return mTimeCodeSetVModel;
  }

  /**
   * Like the model setter, the implementation lives in the subclass and the getter below reads
   * mTimeCodeSetListener.
   */
  public abstract void setTimeCodeSetListener(
      @Nullable TimeCodeSettingListener timeCodeSetListener);

  @Nullable
  public TimeCodeSettingListener getTimeCodeSetListener() {
    return mTimeCodeSetListener;
  }

  @NonNull
  public static ActivitySysTcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated overload when
    // given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysTcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only if attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivitySysTcSettingBinding>inflateInternal(inflater, R.layout.activity_sys_tc_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySysTcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysTcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so no container's layout parameters are applied and the caller must
    // attach the view.
    return ViewDataBinding.<ActivitySysTcSettingBinding>inflateInternal(inflater, R.layout.activity_sys_tc_setting, null, false, component);
  }

  public static ActivitySysTcSettingBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySysTcSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of the inherited bind helper to this type.
    return (ActivitySysTcSettingBinding)bind(component, view, R.layout.activity_sys_tc_setting);
  }
}
