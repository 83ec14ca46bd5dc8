/*
 * Gives typed access to the dialog_input_frequency layout's frequency EditText and three TextViews
 * for the range, cancel and ok. Static factories inflate the layout or bind to a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_input_frequency. The library then creates the concrete binding, whose
 * constructor passes the found views here. The four final fields are set once and do not change
 * afterwards.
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

public abstract class DialogInputFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInputFrequency;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvOk;

  @NonNull
  public final android.widget.TextView tvRange;

  /**
   * Parameters run etInputFrequency, tvCancel, tvOk, tvRange, and the subclass reorders its mapped
   * slots to fit that order. _localFieldCount is how many observable fields it watches.
   */
  protected DialogInputFrequencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInputFrequency,
      android.widget.TextView tvCancel,
      android.widget.TextView tvOk,
      android.widget.TextView tvRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputFrequency = etInputFrequency;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvRange = tvRange;
  }

  @NonNull
  public static DialogInputFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers need none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; with a null root it is returned
    // detached.
    return ViewDataBinding.<DialogInputFrequencyBinding>inflateInternal(inflater, R.layout.dialog_input_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a window or
    // container.
    return ViewDataBinding.<DialogInputFrequencyBinding>inflateInternal(inflater, R.layout.dialog_input_frequency, null, false, component);
  }

  public static DialogInputFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from dialog_input_frequency and casts it to
    // this type.
    return (DialogInputFrequencyBinding)bind(component, view, R.layout.dialog_input_frequency);
  }
}
