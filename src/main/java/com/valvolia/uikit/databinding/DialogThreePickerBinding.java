/*
 * Wraps R.layout.dialog_three_picker, whose one id-carrying view is a ThreePickerView exposed as
 * viewThreePicker. Inflating or binding goes through the static overloads. Those without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with this layout id, and the concrete subclass hands the picker it finds to the
 * protected constructor.
 */
package com.valvolia.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.uikit.R;

public abstract class DialogThreePickerBinding extends ViewDataBinding {
  @NonNull
  public final com.valvolia.uikit.widget.wheelpicker.ThreePickerView viewThreePicker;

  protected DialogThreePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.valvolia.uikit.widget.wheelpicker.ThreePickerView viewThreePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewThreePicker = viewThreePicker;
  }

  @NonNull
  public static DialogThreePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThreePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<DialogThreePickerBinding>inflateInternal(inflater, R.layout.dialog_three_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogThreePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThreePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<DialogThreePickerBinding>inflateInternal(inflater, R.layout.dialog_three_picker, null, false, component);
  }

  public static DialogThreePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogThreePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the mapper's binding for the view, cast to this type.
    return (DialogThreePickerBinding)bind(component, view, R.layout.dialog_three_picker);
  }
}
