/*
 * Holds typed references to the confirm text view and hour-minute picker of the
 * dialog_none_style_hour_minute_picker layout and offers static factories to inflate that layout
 * or attach to a root already inflated from it. The factories funnel into
 * ViewDataBinding.inflateInternal or bind, which instantiate the concrete subclass; that subclass
 * finds the views and passes them to the protected constructor, and the component-less overloads
 * fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class DialogNoneStyleHourMinutePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmT;

  @NonNull
  public final com.mitedex.commonres.ui.view.datewidget.HourMinutePickerView timePicker;

  protected DialogNoneStyleHourMinutePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmT,
      com.mitedex.commonres.ui.view.datewidget.HourMinutePickerView timePicker) {
    // The fields are final, so a binding always refers to the views of the one layout instance it
    // was created for.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmT = confirmT;
    this.timePicker = timePicker;
  }

  @NonNull
  public static DialogNoneStyleHourMinutePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoneStyleHourMinutePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoneStyleHourMinutePickerBinding>inflateInternal(inflater, R.layout.dialog_none_style_hour_minute_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoneStyleHourMinutePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoneStyleHourMinutePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and its layout_ attributes
    // are not resolved against a parent, so the caller adds it to a hierarchy itself.
    return ViewDataBinding.<DialogNoneStyleHourMinutePickerBinding>inflateInternal(inflater, R.layout.dialog_none_style_hour_minute_picker, null, false, component);
  }

  public static DialogNoneStyleHourMinutePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoneStyleHourMinutePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNoneStyleHourMinutePickerBinding)bind(component, view, R.layout.dialog_none_style_hour_minute_picker);
  }
}
