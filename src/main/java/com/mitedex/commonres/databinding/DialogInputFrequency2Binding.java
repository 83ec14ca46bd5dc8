/*
 * Gives typed access to the dialog_input_frequency2 layout's EditText for frequency entry and two
 * TextViews, one listing ranges and one for confirming. Static factories inflate that layout or
 * bind to a view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_input_frequency2. The concrete binding the library
 * creates passes the located views to the protected constructor, which sets the three final fields
 * once.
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

public abstract class DialogInputFrequency2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInputFrequency;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvRangeList;

  /**
   * Parameter order is etInputFrequency, tvConfirm, tvRangeList, and the subclass fits its mapped
   * slots to that order. _localFieldCount counts the observable fields it watches.
   */
  protected DialogInputFrequency2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInputFrequency,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvRangeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputFrequency = etInputFrequency;
    this.tvConfirm = tvConfirm;
    this.tvRangeList = tvRangeList;
  }

  @NonNull
  public static DialogInputFrequency2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputFrequency2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view joins root only when attachToRoot is true; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<DialogInputFrequency2Binding>inflateInternal(inflater, R.layout.dialog_input_frequency2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputFrequency2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputFrequency2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root.
    return ViewDataBinding.<DialogInputFrequency2Binding>inflateInternal(inflater, R.layout.dialog_input_frequency2, null, false, component);
  }

  public static DialogInputFrequency2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputFrequency2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from dialog_input_frequency2, cast to this type.
    return (DialogInputFrequency2Binding)bind(component, view, R.layout.dialog_input_frequency2);
  }
}
