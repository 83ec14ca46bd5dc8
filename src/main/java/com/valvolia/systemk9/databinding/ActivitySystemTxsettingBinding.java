/*
 * Binds the activity_system_txsetting layout's views and two data variables, a
 * SystemTxSettingVModel and a TxSettingListener, to a single object. The static inflate methods
 * build the layout from R.layout.activity_system_txsetting through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view tree that has already
 * been inflated. Either way, the views found are passed to the protected constructor, which stores
 * each one in a public final field. The two variables can only be changed through the abstract
 * setters, which a concrete subclass implements; the getters return whatever that subclass last
 * stored in the protected fields.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.TxSettingListener;
import com.valvolia.systemk9.viewmodel.SystemTxSettingVModel;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar;

/**
 * Abstract, so instances come only from the static inflate and bind factories, which return a
 * concrete subclass. Callers reach child views through the public fields instead of looking them
 * up by id.
 */
public abstract class ActivitySystemTxsettingBinding extends ViewDataBinding {
  /**
   * Every view field is marked non-null except viewTitle. For these fields the binding promises
   * that the layout supplies the view.
   */
  @NonNull
  public final LinearLayout amplitudeLimiterLl;

  @NonNull
  public final Switch amplitudeLimiterSv;

  /**
   * Both balance controls use the shared SystemBubbleSeekBar widget rather than the platform
   * SeekBar, so their listeners and value ranges follow that class.
   */
  @NonNull
  public final SystemBubbleSeekBar balanceTxListener;

  @NonNull
  public final SystemBubbleSeekBar balanceTxMic;

  @NonNull
  public final LinearLayout clEarphoneRecord;

  @NonNull
  public final ConstraintLayout clTxSetContent;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View frequencyPopShowV;

  @NonNull
  public final LinearLayout highCutLl;

  @NonNull
  public final Switch highCutSv;

  @NonNull
  public final ConstraintLayout llBatteryType;

  @NonNull
  public final LinearLayout llFrequency;

  @NonNull
  public final LinearLayout llLowCut;

  @NonNull
  public final LinearLayout llMicphone;

  @NonNull
  public final LinearLayout llRecordModel;

  @NonNull
  public final LinearLayout llTxName;

  @NonNull
  public final LinearLayout micVoltageLl;

  /**
   * A RecyclerView, so it shows nothing until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView powerRv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv100hz;

  @NonNull
  public final TextView tv12Nimh;

  @NonNull
  public final TextView tv150hz;

  @NonNull
  public final TextView tv15Lithium;

  @NonNull
  public final TextView tv37Nimh;

  @NonNull
  public final TextView tv75hz;

  @NonNull
  public final TextView tvAlkaline;

  @NonNull
  public final TextView tvBatteryType;

  @NonNull
  public final TextView tvByHandle;

  @NonNull
  public final TextView tvBySync;

  @NonNull
  public final TextView tvCommonRemain;

  @NonNull
  public final TextView tvEarGain;

  @NonNull
  public final TextView tvFrequencyTitle;

  @NonNull
  public final TextView tvFrequencyValue;

  @NonNull
  public final TextView tvItemText;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvLithiumIron;

  @NonNull
  public final TextView tvLowCut;

  @NonNull
  public final TextView tvLowCutClose;

  @NonNull
  public final TextView tvMicGain;

  @NonNull
  public final TextView tvMicrophoneVol;

  @NonNull
  public final TextView tvRecordAlways;

  @NonNull
  public final TextView tvRecordModel;

  @NonNull
  public final TextView tvRfPower;

  @NonNull
  public final TextView tx3vTv;

  @NonNull
  public final TextView tx5vTv;

  @NonNull
  public final TextView txLineTv;

  @NonNull
  public final LinearLayout txVoltageLl;

  /**
   * The only nullable view field, holding a nested binding for an included title bar. Check it for
   * null before use; the other fields do not need that check.
   */
  @Nullable
  public final ViewTitleBarBinding viewTitle;

  @NonNull
  public final TextView xtx12vTv;

  @NonNull
  public final TextView xtx24vTv;

  @NonNull
  public final TextView xtx3vTv;

  @NonNull
  public final TextView xtx48vTv;

  @NonNull
  public final TextView xtx5vTv;

  @NonNull
  public final TextView xtxLineTv;

  @NonNull
  public final LinearLayout xtxVoltageLl1;

  @NonNull
  public final LinearLayout xtxVoltageLl2;

  /**
   * Protected, and written only by the subclass's setSystemTxSettingVM. It stays null until that
   * setter is called, and getSystemTxSettingVM returns it unchanged.
   */
  @Bindable
  protected SystemTxSettingVModel mSystemTxSettingVM;

  /**
   * Follows the same rule as mSystemTxSettingVM: null until setTxSettingListener runs, and read
   * back as-is by getTxSettingListener.
   */
  @Bindable
  protected TxSettingListener mTxSettingListener;

  /**
   * The parameters are positional and match the field list one for one. Reordering or adding a
   * view here means changing every subclass call, or views end up in the wrong fields.
   */
  protected ActivitySystemTxsettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amplitudeLimiterLl, Switch amplitudeLimiterSv,
      SystemBubbleSeekBar balanceTxListener, SystemBubbleSeekBar balanceTxMic,
      LinearLayout clEarphoneRecord, ConstraintLayout clTxSetContent, View frequencyPopShowV,
      LinearLayout highCutLl, Switch highCutSv, ConstraintLayout llBatteryType,
      LinearLayout llFrequency, LinearLayout llLowCut, LinearLayout llMicphone,
      LinearLayout llRecordModel, LinearLayout llTxName, LinearLayout micVoltageLl,
      RecyclerView powerRv, NestedScrollView scrollView, TextView tv100hz, TextView tv12Nimh,
      TextView tv150hz, TextView tv15Lithium, TextView tv37Nimh, TextView tv75hz,
      TextView tvAlkaline, TextView tvBatteryType, TextView tvByHandle, TextView tvBySync,
      TextView tvCommonRemain, TextView tvEarGain, TextView tvFrequencyTitle,
      TextView tvFrequencyValue, TextView tvItemText, TextView tvItemTitle, TextView tvLithiumIron,
      TextView tvLowCut, TextView tvLowCutClose, TextView tvMicGain, TextView tvMicrophoneVol,
      TextView tvRecordAlways, TextView tvRecordModel, TextView tvRfPower, TextView tx3vTv,
      TextView tx5vTv, TextView txLineTv, LinearLayout txVoltageLl, ViewTitleBarBinding viewTitle,
      TextView xtx12vTv, TextView xtx24vTv, TextView xtx3vTv, TextView xtx48vTv, TextView xtx5vTv,
      TextView xtxLineTv, LinearLayout xtxVoltageLl1, LinearLayout xtxVoltageLl2) {
    // Java requires the super call to come first. _localFieldCount tells ViewDataBinding how many
    // observable local fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.amplitudeLimiterLl = amplitudeLimiterLl;
    this.amplitudeLimiterSv = amplitudeLimiterSv;
    this.balanceTxListener = balanceTxListener;
    this.balanceTxMic = balanceTxMic;
    this.clEarphoneRecord = clEarphoneRecord;
    this.clTxSetContent = clTxSetContent;
    this.frequencyPopShowV = frequencyPopShowV;
    this.highCutLl = highCutLl;
    this.highCutSv = highCutSv;
    this.llBatteryType = llBatteryType;
    this.llFrequency = llFrequency;
    this.llLowCut = llLowCut;
    this.llMicphone = llMicphone;
    this.llRecordModel = llRecordModel;
    this.llTxName = llTxName;
    this.micVoltageLl = micVoltageLl;
    this.powerRv = powerRv;
    this.scrollView = scrollView;
    this.tv100hz = tv100hz;
    this.tv12Nimh = tv12Nimh;
    this.tv150hz = tv150hz;
    this.tv15Lithium = tv15Lithium;
    this.tv37Nimh = tv37Nimh;
    this.tv75hz = tv75hz;
    this.tvAlkaline = tvAlkaline;
    this.tvBatteryType = tvBatteryType;
    this.tvByHandle = tvByHandle;
    this.tvBySync = tvBySync;
    this.tvCommonRemain = tvCommonRemain;
    this.tvEarGain = tvEarGain;
    this.tvFrequencyTitle = tvFrequencyTitle;
    this.tvFrequencyValue = tvFrequencyValue;
    this.tvItemText = tvItemText;
    this.tvItemTitle = tvItemTitle;
    this.tvLithiumIron = tvLithiumIron;
    this.tvLowCut = tvLowCut;
    this.tvLowCutClose = tvLowCutClose;
    this.tvMicGain = tvMicGain;
    this.tvMicrophoneVol = tvMicrophoneVol;
    this.tvRecordAlways = tvRecordAlways;
    this.tvRecordModel = tvRecordModel;
    this.tvRfPower = tvRfPower;
    this.tx3vTv = tx3vTv;
    this.tx5vTv = tx5vTv;
    this.txLineTv = txLineTv;
    this.txVoltageLl = txVoltageLl;
    this.viewTitle = viewTitle;
    this.xtx12vTv = xtx12vTv;
    this.xtx24vTv = xtx24vTv;
    this.xtx3vTv = xtx3vTv;
    this.xtx48vTv = xtx48vTv;
    this.xtx5vTv = xtx5vTv;
    this.xtxLineTv = xtxLineTv;
    this.xtxVoltageLl1 = xtxVoltageLl1;
    this.xtxVoltageLl2 = xtxVoltageLl2;
  }

  /**
   * Abstract because storing the variable and scheduling a rebind depend on the layout's
   * expressions, which only the subclass knows.
   */
  public abstract void setSystemTxSettingVM(@Nullable SystemTxSettingVModel systemTxSettingVM);

  @Nullable
  public SystemTxSettingVModel getSystemTxSettingVM() {
    return mSystemTxSettingVM;
  }

  /**
   * As with setSystemTxSettingVM, the subclass decides how a new listener is stored and how the
   * views are rebound to it.
   */
  public abstract void setTxSettingListener(@Nullable TxSettingListener txSettingListener);

  @Nullable
  public TxSettingListener getTxSettingListener() {
    return mTxSettingListener;
  }

  /**
   * Uses the default binding component from DataBindingUtil, so callers need not supply one.
   */
  @NonNull
  public static ActivitySystemTxsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemTxsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. root and attachToRoot work as in LayoutInflater.inflate: with
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivitySystemTxsettingBinding>inflateInternal(inflater, R.layout.activity_system_txsetting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemTxsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for content that has no parent yet, such as an activity setting its
    // content view from getRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemTxsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root view gets no layout params from any
    // container and is not attached anywhere.
    return ViewDataBinding.<ActivitySystemTxsettingBinding>inflateInternal(inflater, R.layout.activity_system_txsetting, null, false, component);
  }

  /**
   * For a view tree that already exists and was inflated from this same layout.
   */
  public static ActivitySystemTxsettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemTxsettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns ViewDataBinding, so the result is cast to this type. The layout
    // id tells it which binding class to build for the view.
    return (ActivitySystemTxsettingBinding)bind(component, view, R.layout.activity_system_txsetting);
  }
}
