/*
 * Holds typed references to the views of the timecode-setting layout and two bindable variables, a
 * TimeCodeSettingVModel and a TimeCodeSettingListener, whose setters are left abstract for a
 * concrete subclass to turn into view updates. Every view field is final and assigned once in the
 * constructor. The getters return whatever those setters last stored, which is null until a setter
 * runs. Each static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_timecode_setting. The overloads that take no component pass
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.TimeCodeSettingListener;
import com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityTimecodeSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTxSetContent;

  @NonNull
  public final ImageView ivUbEdit;

  @NonNull
  public final ImageView ivUbSync;

  @NonNull
  public final LinearLayout llFrequencyA;

  @NonNull
  public final LinearLayout llTxName;

  @NonNull
  public final RecyclerView rvFrameRate;

  @NonNull
  public final RecyclerView rvTimecodeModel;

  @NonNull
  public final NestedScrollView scrollView;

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
  public final TextView tvTimeCode;

  @NonNull
  public final TextView tvUbCode;

  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * Written by the subclass setter, which then schedules a rebind; reading it through the getter
   * does not trigger any view update.
   */
  @Bindable
  protected TimeCodeSettingVModel mTimeCodeSetVModel;

  @Bindable
  protected TimeCodeSettingListener mTimeCodeSetListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observed fields.
   * The view arguments must arrive in exactly this order, because each one is copied into the
   * field of the same name.
   */
  protected ActivityTimecodeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clTxSetContent, ImageView ivUbEdit, ImageView ivUbSync, LinearLayout llFrequencyA,
      LinearLayout llTxName, RecyclerView rvFrameRate, RecyclerView rvTimecodeModel,
      NestedScrollView scrollView, TextView tvItemText, TextView tvItemTitle, TextView tvStyleDmy,
      TextView tvStyleMdy, TextView tvStyleYmd, TextView tvTimeCode, TextView tvUbCode,
      ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTxSetContent = clTxSetContent;
    this.ivUbEdit = ivUbEdit;
    this.ivUbSync = ivUbSync;
    this.llFrequencyA = llFrequencyA;
    this.llTxName = llTxName;
    this.rvFrameRate = rvFrameRate;
    this.rvTimecodeModel = rvTimecodeModel;
    this.scrollView = scrollView;
    this.tvItemText = tvItemText;
    this.tvItemTitle = tvItemTitle;
    this.tvStyleDmy = tvStyleDmy;
    this.tvStyleMdy = tvStyleMdy;
    this.tvStyleYmd = tvStyleYmd;
    this.tvTimeCode = tvTimeCode;
    this.tvUbCode = tvUbCode;
    this.viewTitle = viewTitle;
  }

  public TimeCodeSettingVModel getTimeCodeSetVModel() {
    return mTimeCodeSetVModel;
  }

  public TimeCodeSettingListener getTimeCodeSetListener() {
    return mTimeCodeSetListener;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. Passing null is allowed
   * and clears the value.
   */
  public abstract void setTimeCodeSetVModel(@Nullable TimeCodeSettingVModel timeCodeSetVModel);

  public abstract void setTimeCodeSetListener(
      @Nullable TimeCodeSettingListener timeCodeSetListener);

  /**
   * When attachToRoot is true, the inflated root view is added to root. When it is false, root is
   * used only for layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityTimecodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimecodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which hierarchy is inflated, so the returned binding always
    // matches this class.
    return ViewDataBinding.<ActivityTimecodeSettingBinding>inflateInternal(inflater, R.layout.activity_timecode_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (null, false), so the root view is not attached to anything and gets
   * no parent layout parameters.
   */
  @NonNull
  public static ActivityTimecodeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimecodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimecodeSettingBinding>inflateInternal(inflater, R.layout.activity_timecode_setting, null, false, component);
  }

  /**
   * For a view already inflated from activity_timecode_setting; the result is cast to this type
   * without any further check.
   */
  public static ActivityTimecodeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimecodeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimecodeSettingBinding)bind(component, view, R.layout.activity_timecode_setting);
  }
}
