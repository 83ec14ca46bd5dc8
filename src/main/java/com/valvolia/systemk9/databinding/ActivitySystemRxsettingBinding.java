/*
 * Declares the typed references for the settings layout activity_system_rxsetting, together with
 * two bindable variables: a SystemRxSettingVModel and a RxSettingListener. Views are final fields
 * set once by the protected constructor. The variables live in protected fields that subclasses
 * assign through the abstract setters, and the public getters return whatever is stored there. The
 * static inflate and bind overloads create an instance either by inflating the layout or by
 * binding a view that already holds it, with the shorter overloads supplying the default
 * component.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.RxSettingListener;
import com.valvolia.systemk9.viewmodel.SystemRxSettingVModel;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar;

public abstract class ActivitySystemRxsettingBinding extends ViewDataBinding {
  @NonNull
  public final SystemBubbleSeekBar balanceRxOut1Gain;

  @NonNull
  public final SystemBubbleSeekBar balanceRxOut2Gain;

  @NonNull
  public final ConstraintLayout clTxSetContent;

  @NonNull
  public final LinearLayout llFrequencyAb;

  @NonNull
  public final LinearLayout llLowCut;

  @NonNull
  public final LinearLayout llOutPut1;

  @NonNull
  public final LinearLayout llOutPut2;

  @NonNull
  public final LinearLayout llTxName;

  @NonNull
  public final LinearLayout llUsbCMode;

  @NonNull
  public final LinearLayout llUsbCModeSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvFrequencyA;

  @NonNull
  public final TextView tvFrequencyB;

  @NonNull
  public final TextView tvItemText;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMono;

  @NonNull
  public final TextView tvOut11;

  @NonNull
  public final TextView tvOut12;

  @NonNull
  public final TextView tvOut1Gain;

  @NonNull
  public final TextView tvOut21;

  @NonNull
  public final TextView tvOut22;

  @NonNull
  public final TextView tvOut2Gain;

  @NonNull
  public final TextView tvOut2Monitor;

  @NonNull
  public final TextView tvStereo;

  /**
   * viewTitle is the binding of an included layout, not a View, so its views are reached through
   * its own fields.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * getSystemRxSettingVM reads this back unchanged, and assignment is left to subclasses through
   * the abstract setter.
   */
  @Bindable
  protected SystemRxSettingVModel mSystemRxSettingVM;

  /**
   * getRxSettingListener reads this back unchanged, and it is written through the abstract
   * setRxSettingListener.
   */
  @Bindable
  protected RxSettingListener mRxSettingListener;

  /**
   * _localFieldCount is handed to ViewDataBinding. Each remaining argument, whether a view or the
   * included viewTitle binding, is stored in the field of the same name.
   */
  protected ActivitySystemRxsettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SystemBubbleSeekBar balanceRxOut1Gain,
      SystemBubbleSeekBar balanceRxOut2Gain, ConstraintLayout clTxSetContent,
      LinearLayout llFrequencyAb, LinearLayout llLowCut, LinearLayout llOutPut1,
      LinearLayout llOutPut2, LinearLayout llTxName, LinearLayout llUsbCMode,
      LinearLayout llUsbCModeSwitch, NestedScrollView scrollView, TextView tvFrequencyA,
      TextView tvFrequencyB, TextView tvItemText, TextView tvItemTitle, TextView tvMono,
      TextView tvOut11, TextView tvOut12, TextView tvOut1Gain, TextView tvOut21, TextView tvOut22,
      TextView tvOut2Gain, TextView tvOut2Monitor, TextView tvStereo,
      ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceRxOut1Gain = balanceRxOut1Gain;
    this.balanceRxOut2Gain = balanceRxOut2Gain;
    this.clTxSetContent = clTxSetContent;
    this.llFrequencyAb = llFrequencyAb;
    this.llLowCut = llLowCut;
    this.llOutPut1 = llOutPut1;
    this.llOutPut2 = llOutPut2;
    this.llTxName = llTxName;
    this.llUsbCMode = llUsbCMode;
    this.llUsbCModeSwitch = llUsbCModeSwitch;
    this.scrollView = scrollView;
    this.tvFrequencyA = tvFrequencyA;
    this.tvFrequencyB = tvFrequencyB;
    this.tvItemText = tvItemText;
    this.tvItemTitle = tvItemTitle;
    this.tvMono = tvMono;
    this.tvOut11 = tvOut11;
    this.tvOut12 = tvOut12;
    this.tvOut1Gain = tvOut1Gain;
    this.tvOut21 = tvOut21;
    this.tvOut22 = tvOut22;
    this.tvOut2Gain = tvOut2Gain;
    this.tvOut2Monitor = tvOut2Monitor;
    this.tvStereo = tvStereo;
    this.viewTitle = viewTitle;
  }

  /**
   * The setter is abstract, so the concrete binding decides how a new view model is stored and
   * when views refresh. The annotation permits null.
   */
  public abstract void setSystemRxSettingVM(@Nullable SystemRxSettingVModel systemRxSettingVM);

  @Nullable
  public SystemRxSettingVModel getSystemRxSettingVM() {
    return mSystemRxSettingVM;
  }

  /**
   * This setter is nullable like the view model setter, and the stored listener is what
   * getRxSettingListener returns.
   */
  public abstract void setRxSettingListener(@Nullable RxSettingListener rxSettingListener);

  @Nullable
  public RxSettingListener getRxSettingListener() {
    return mRxSettingListener;
  }

  @NonNull
  public static ActivitySystemRxsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySystemRxsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call, which fixes the layout to activity_system_rxsetting
    // and passes root and attachToRoot on as given.
    return ViewDataBinding.<ActivitySystemRxsettingBinding>inflateInternal(inflater, R.layout.activity_system_rxsetting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemRxsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySystemRxsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached, and the caller must add
    // its root to a container.
    return ViewDataBinding.<ActivitySystemRxsettingBinding>inflateInternal(inflater, R.layout.activity_system_rxsetting, null, false, component);
  }

  @NonNull
  public static ActivitySystemRxsettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySystemRxsettingBinding bind(@NonNull View view, @Nullable Object component) {
    // This assumes the view's layout is activity_system_rxsetting and casts the base bind result
    // to this type.
    return (ActivitySystemRxsettingBinding)bind(component, view, R.layout.activity_system_rxsetting);
  }
}
