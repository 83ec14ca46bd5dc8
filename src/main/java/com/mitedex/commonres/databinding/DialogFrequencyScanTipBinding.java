/*
 * Gives typed access to the views of the dialog_frequency_scan_tip layout: two LinearLayout rows
 * and five TextViews. Static factories either inflate that layout or bind to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_frequency_scan_tip. The library builds the concrete binding, whose
 * constructor passes the located views here. The seven final fields are set once and hold for the
 * binding's whole life, so they can be read right after any factory returns.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogFrequencyScanTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llBtn;

  @NonNull
  public final android.widget.LinearLayout llBtnSignal;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDialogTips;

  @NonNull
  public final android.widget.TextView tvMessage1;

  @NonNull
  public final android.widget.TextView tvOk;

  @NonNull
  public final android.widget.TextView tvOk2;

  /**
   * Parameters follow the field order. The concrete subclass reorders its mapped views to fit that
   * order, and _localFieldCount gives how many observable fields it watches.
   */
  protected DialogFrequencyScanTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llBtn,
      android.widget.LinearLayout llBtnSignal,
      android.widget.TextView tvCancel,
      android.widget.TextView tvDialogTips,
      android.widget.TextView tvMessage1,
      android.widget.TextView tvOk,
      android.widget.TextView tvOk2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtn = llBtn;
    this.llBtnSignal = llBtnSignal;
    this.tvCancel = tvCancel;
    this.tvDialogTips = tvDialogTips;
    this.tvMessage1 = tvMessage1;
    this.tvOk = tvOk;
    this.tvOk2 = tvOk2;
  }

  @NonNull
  public static DialogFrequencyScanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so no component is needed from the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFrequencyScanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root. The view is added to root only when
    // attachToRoot is true; otherwise root only supplies layout parameters.
    return ViewDataBinding.<DialogFrequencyScanTipBinding>inflateInternal(inflater, R.layout.dialog_frequency_scan_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFrequencyScanTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFrequencyScanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a window or container.
    return ViewDataBinding.<DialogFrequencyScanTipBinding>inflateInternal(inflater, R.layout.dialog_frequency_scan_tip, null, false, component);
  }

  public static DialogFrequencyScanTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFrequencyScanTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from dialog_frequency_scan_tip and casts
    // it to this type.
    return (DialogFrequencyScanTipBinding)bind(component, view, R.layout.dialog_frequency_scan_tip);
  }
}
