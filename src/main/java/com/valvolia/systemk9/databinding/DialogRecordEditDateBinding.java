/*
 * Base binding for the record-edit-date dialog layout. It exposes fifteen views as public final
 * fields set once in the constructor: two custom seek bars, five text views, three icons and five
 * row layouts. The static factories either pass DataBindingUtil's default component or an explicit
 * one. Each ends in inflateInternal or bind with R.layout.dialog_record_edit_date, after which the
 * library creates the concrete binding.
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

import com.valvolia.systemk9.R;
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar;

public abstract class DialogRecordEditDateBinding extends ViewDataBinding {
  /**
   * The two seek bars are the only views of a type outside the Android and AndroidX widgets.
   */
  @NonNull
  public final SystemBubbleSeekBar balanceReceiveSeek;

  @NonNull
  public final SystemBubbleSeekBar balanceSendSeek;

  @NonNull
  public final ImageView ivSetDate;

  @NonNull
  public final ImageView ivSetTime;

  @NonNull
  public final ImageView ivSyncPhone;

  @NonNull
  public final LinearLayout llGain;

  @NonNull
  public final LinearLayout llHourMin;

  @NonNull
  public final LinearLayout llSetGain;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llYearMonth;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvHourMin;

  @NonNull
  public final TextView tvReceiveGain;

  @NonNull
  public final TextView tvSendGain;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Arguments are assigned by position. A subclass that swaps two views of the same type, such as
   * balanceReceiveSeek and balanceSendSeek, would compile but bind the wrong views.
   */
  protected DialogRecordEditDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SystemBubbleSeekBar balanceReceiveSeek, SystemBubbleSeekBar balanceSendSeek,
      ImageView ivSetDate, ImageView ivSetTime, ImageView ivSyncPhone, LinearLayout llGain,
      LinearLayout llHourMin, LinearLayout llSetGain, LinearLayout llTitle,
      LinearLayout llYearMonth, TextView tvApply, TextView tvHourMin, TextView tvReceiveGain,
      TextView tvSendGain, TextView tvYearMonth) {
    // _localFieldCount is the number of observable fields the subclass tracks. The concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceReceiveSeek = balanceReceiveSeek;
    this.balanceSendSeek = balanceSendSeek;
    this.ivSetDate = ivSetDate;
    this.ivSetTime = ivSetTime;
    this.ivSyncPhone = ivSyncPhone;
    this.llGain = llGain;
    this.llHourMin = llHourMin;
    this.llSetGain = llSetGain;
    this.llTitle = llTitle;
    this.llYearMonth = llYearMonth;
    this.tvApply = tvApply;
    this.tvHourMin = tvHourMin;
    this.tvReceiveGain = tvReceiveGain;
    this.tvSendGain = tvSendGain;
    this.tvYearMonth = tvYearMonth;
  }

  @NonNull
  public static DialogRecordEditDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and lets the four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static DialogRecordEditDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogRecordEditDateBinding>inflateInternal(inflater, R.layout.dialog_record_edit_date, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordEditDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static DialogRecordEditDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the dialog's root receives no parent layout parameters.
    return ViewDataBinding.<DialogRecordEditDateBinding>inflateInternal(inflater, R.layout.dialog_record_edit_date, null, false, component);
  }

  @NonNull
  public static DialogRecordEditDateBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static DialogRecordEditDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (DialogRecordEditDateBinding)bind(component, view, R.layout.dialog_record_edit_date);
  }
}
