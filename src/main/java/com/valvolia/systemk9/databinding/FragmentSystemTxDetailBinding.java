/*
 * Declares the typed view holder for the fragment_system_tx_detail layout. It keeps one final
 * reference for each identified view, plus two bindable variables: a WirelessDeviceClick handler
 * and a DetailDeviceTxViewModel. Callers get an instance through the static inflate or bind
 * methods, which pass the layout id to the data-binding library and cast the result. That result
 * is a concrete subclass, such as FragmentSystemTxDetailBindingImpl, which supplies every view
 * through the constructor and implements the two abstract setters. The getters only return what
 * those setters last stored, so state flows from a setter into the protected fields and then into
 * the subclass's binding pass.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.WirelessDeviceClick;
import com.valvolia.systemk9.viewmodel.DetailDeviceTxViewModel;
import com.mitedex.commonres.ui.view.ColorfulProgressBar;
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar;

public abstract class FragmentSystemTxDetailBinding extends ViewDataBinding {
  @NonNull
  public final SystemBubbleSeekBar balanceTxSeek;

  @NonNull
  public final ConstraintLayout clRecord;

  /**
   * The type is LinearLayout, unlike the ConstraintLayout fields such as clRecord, so code that
   * uses this field must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout clTimecode;

  @NonNull
  public final ColorfulProgressBar cprogressTx;

  @NonNull
  public final FrameLayout flHibernate;

  @NonNull
  public final FrameLayout flSleep;

  @NonNull
  public final View frequencyPopShowV;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivTxMute;

  @NonNull
  public final ImageView ivTxRecord;

  @NonNull
  public final ImageView ivTxSleep;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final ConstraintLayout llTxAttrsBottom;

  @NonNull
  public final ConstraintLayout llTxAttrsHeader;

  @NonNull
  public final LinearLayout llTxMute;

  @NonNull
  public final LinearLayout llTxRecord;

  @NonNull
  public final LinearLayout llTxSleep;

  @NonNull
  public final ConstraintLayout markCl;

  @NonNull
  public final RelativeLayout rlPower;

  /**
   * In the subclass this is the view at binding slot 0, the root of the inflated hierarchy.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView tvDecibelNe10;

  @NonNull
  public final TextView tvDecibelNe20;

  @NonNull
  public final TextView tvDecibelNe40;

  @NonNull
  public final TextView tvDecibelNeZero;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvFileRecord;

  @NonNull
  public final TextView tvFrequencyTitle;

  @NonNull
  public final TextView tvFrequencyValue;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvInputModel;

  @NonNull
  public final TextView tvLowcut;

  @NonNull
  public final TextView tvRecordModel;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvRfModel;

  @NonNull
  public final TextView tvTimecode;

  @NonNull
  public final TextView tvTimecodeModel;

  @NonNull
  public final TextView tvTimecodeTitle;

  @NonNull
  public final TextView tvTitleWireless;

  @NonNull
  public final TextView tvWakeup;

  /**
   * The subclass's click dispatcher reads this field at the moment of each click. Null is allowed
   * and makes every bound click do nothing.
   */
  @Bindable
  protected WirelessDeviceClick mWireLessDeviceClick;

  /**
   * This model supplies the sleep-state and header-background LiveData that the subclass observes.
   * When it is null, the views are bound as if the sleep state were false and the background were
   * null.
   */
  @Bindable
  protected DetailDeviceTxViewModel mDetailDeviceTxViewModel;

  /**
   * Views are matched to fields purely by position, so this parameter order must match the
   * argument order in the subclass's super call. Swapping two arguments of the same type, such as
   * two TextViews, would still compile but would wire the wrong fields. _localFieldCount tells the
   * base class how many observable fields the subclass tracks; the subclass passes 2.
   */
  protected FragmentSystemTxDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SystemBubbleSeekBar balanceTxSeek, ConstraintLayout clRecord, LinearLayout clTimecode,
      ColorfulProgressBar cprogressTx, FrameLayout flHibernate, FrameLayout flSleep,
      View frequencyPopShowV, Guideline guide1, Guideline guide2, ImageView ivCharging,
      ImageView ivPower, ImageView ivRecord, ImageView ivSignal, ImageView ivTxMute,
      ImageView ivTxRecord, ImageView ivTxSleep, View line1, View line3, View line4, View line5,
      View line6, ConstraintLayout llTxAttrsBottom, ConstraintLayout llTxAttrsHeader,
      LinearLayout llTxMute, LinearLayout llTxRecord, LinearLayout llTxSleep,
      ConstraintLayout markCl, RelativeLayout rlPower, ConstraintLayout rootCl,
      TextView tvDecibelNe10, TextView tvDecibelNe20, TextView tvDecibelNe40,
      TextView tvDecibelNeZero, TextView tvDeviceModel, TextView tvFileRecord,
      TextView tvFrequencyTitle, TextView tvFrequencyValue, TextView tvGain, TextView tvInputModel,
      TextView tvLowcut, TextView tvRecordModel, TextView tvRemainTime, TextView tvRfModel,
      TextView tvTimecode, TextView tvTimecodeModel, TextView tvTimecodeTitle,
      TextView tvTitleWireless, TextView tvWakeup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceTxSeek = balanceTxSeek;
    this.clRecord = clRecord;
    this.clTimecode = clTimecode;
    this.cprogressTx = cprogressTx;
    this.flHibernate = flHibernate;
    this.flSleep = flSleep;
    this.frequencyPopShowV = frequencyPopShowV;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.ivCharging = ivCharging;
    this.ivPower = ivPower;
    this.ivRecord = ivRecord;
    this.ivSignal = ivSignal;
    this.ivTxMute = ivTxMute;
    this.ivTxRecord = ivTxRecord;
    this.ivTxSleep = ivTxSleep;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.llTxAttrsBottom = llTxAttrsBottom;
    this.llTxAttrsHeader = llTxAttrsHeader;
    this.llTxMute = llTxMute;
    this.llTxRecord = llTxRecord;
    this.llTxSleep = llTxSleep;
    this.markCl = markCl;
    this.rlPower = rlPower;
    this.rootCl = rootCl;
    this.tvDecibelNe10 = tvDecibelNe10;
    this.tvDecibelNe20 = tvDecibelNe20;
    this.tvDecibelNe40 = tvDecibelNe40;
    this.tvDecibelNeZero = tvDecibelNeZero;
    this.tvDeviceModel = tvDeviceModel;
    this.tvFileRecord = tvFileRecord;
    this.tvFrequencyTitle = tvFrequencyTitle;
    this.tvFrequencyValue = tvFrequencyValue;
    this.tvGain = tvGain;
    this.tvInputModel = tvInputModel;
    this.tvLowcut = tvLowcut;
    this.tvRecordModel = tvRecordModel;
    this.tvRemainTime = tvRemainTime;
    this.tvRfModel = tvRfModel;
    this.tvTimecode = tvTimecode;
    this.tvTimecodeModel = tvTimecodeModel;
    this.tvTimecodeTitle = tvTimecodeTitle;
    this.tvTitleWireless = tvTitleWireless;
    this.tvWakeup = tvWakeup;
  }

  /**
   * This setter is abstract so the subclass can also mark a dirty bit and request a rebind,
   * besides storing the value in mWireLessDeviceClick.
   */
  public abstract void setWireLessDeviceClick(@Nullable WirelessDeviceClick wireLessDeviceClick);

  /**
   * Returns the value the subclass setter last stored, or null if the setter was never called.
   */
  public WirelessDeviceClick getWireLessDeviceClick() {
    return mWireLessDeviceClick;
  }

  /**
   * The subclass implementation stores the model and schedules the LiveData-driven views to be
   * re-read on the next binding pass.
   */
  public abstract void setDetailDeviceTxViewModel(
      @Nullable DetailDeviceTxViewModel detailDeviceTxViewModel);

  public DetailDeviceTxViewModel getDetailDeviceTxViewModel() {
    return mDetailDeviceTxViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
   * root. Root may be null when nothing should be attached.
   */
  @NonNull
  public static FragmentSystemTxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight through together with this layout's id, so the library picks the
   * binding for fragment_system_tx_detail.
   */
  @Deprecated
  @NonNull
  public static FragmentSystemTxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemTxDetailBinding>inflateInternal(inflater, R.layout.fragment_system_tx_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below, which
   * passes a null root and false.
   */
  @NonNull
  public static FragmentSystemTxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSystemTxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemTxDetailBinding>inflateInternal(inflater, R.layout.fragment_system_tx_detail, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_system_tx_detail hierarchy.
   */
  @NonNull
  public static FragmentSystemTxDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSystemTxDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding. It succeeds only when
    // the library produced this layout's binding for the view.
    return (FragmentSystemTxDetailBinding)bind(component, view, R.layout.fragment_system_tx_detail);
  }
}
