/*
 * Wraps the dialog_picker_double_frequency layout in typed references to its ten views. These
 * include two PickerView fields, two arrow images and a confirm TextView. Callers obtain an
 * instance from the inflate overloads, which build a new tree, or from bind, which wraps an
 * existing one. Every path reaches ViewDataBinding with this layout's resource id, and
 * ViewDataBinding builds the concrete subclass that fills the fields. Overloads without a
 * component first look up DataBindingUtil's default component and then run the same code as the
 * deprecated variants.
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

public abstract class DialogPickerDoubleFrequencyBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The fields are final and assigned once in the constructor, in the same order as its
   * parameters.
   */
  @NonNull
  public final android.widget.ImageView arrow1Img;

  @NonNull
  public final android.widget.ImageView arrow2Img;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.LinearLayout llBtn;

  /**
   * pickerviewListA and pickerviewListB share a type, so only the argument order a subclass uses
   * decides which PickerView each field holds.
   */
  @NonNull
  public final com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewListA;

  @NonNull
  public final com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewListB;

  @NonNull
  public final android.widget.RelativeLayout rlPickView;

  @NonNull
  public final android.widget.TextView tvDialogTitle;

  @NonNull
  public final android.widget.TextView tvOk;

  protected DialogPickerDoubleFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView arrow1Img, android.widget.ImageView arrow2Img,
      androidx.constraintlayout.widget.ConstraintLayout clContent, android.view.View line,
      android.widget.LinearLayout llBtn,
      com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewListA,
      com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewListB,
      android.widget.RelativeLayout rlPickView, android.widget.TextView tvDialogTitle,
      android.widget.TextView tvOk) {
    // Passes the component, root and observable-field count up before storing the views, because
    // the superclass constructor must run first in Java.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1Img = arrow1Img;
    this.arrow2Img = arrow2Img;
    this.clContent = clContent;
    this.line = line;
    this.llBtn = llBtn;
    this.pickerviewListA = pickerviewListA;
    this.pickerviewListB = pickerviewListB;
    this.rlPickView = rlPickView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogPickerDoubleFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both routes
    // inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerDoubleFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree joins root; otherwise root, if
    // given, only shapes layout parameters.
    return ViewDataBinding.<DialogPickerDoubleFrequencyBinding>inflateInternal(inflater, R.layout.dialog_picker_double_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickerDoubleFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerDoubleFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller receives a detached tree and must add it to a
    // parent itself.
    return ViewDataBinding.<DialogPickerDoubleFrequencyBinding>inflateInternal(inflater, R.layout.dialog_picker_double_frequency, null, false, component);
  }

  @NonNull
  public static DialogPickerDoubleFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerDoubleFrequencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from dialog_picker_double_frequency; bind adds no views and only
    // wraps those already present.
    return (DialogPickerDoubleFrequencyBinding)bind(component, view, R.layout.dialog_picker_double_frequency);
  }
}
