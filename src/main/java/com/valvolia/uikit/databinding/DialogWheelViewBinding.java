/*
 * Typed access to the dialog_wheel_view layout: three text views and a WheelView, plus static ways
 * to get one. The inflate overloads build the layout and wrap it, and bind wraps a view tree that
 * already exists. Each overload without a component fetches DataBindingUtil's default component
 * and delegates to its deprecated twin. That twin passes R.layout.dialog_wheel_view to
 * ViewDataBinding. A concrete subclass supplies the views once through the protected constructor.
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

public abstract class DialogWheelViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView pickerCancel;

  @NonNull
  public final android.widget.TextView pickerOk;

  @NonNull
  public final android.widget.TextView pickerTitle;

  @NonNull
  public final com.valvolia.uikit.widget.wheelpicker.widget.WheelView wvChoose;

  /**
   * The order is cancel, ok, title, wheel. Each field is final, so this constructor is the only
   * place it is set.
   */
  protected DialogWheelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView pickerCancel,
      android.widget.TextView pickerOk,
      android.widget.TextView pickerTitle,
      com.valvolia.uikit.widget.wheelpicker.widget.WheelView wvChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerCancel = pickerCancel;
    this.pickerOk = pickerOk;
    this.pickerTitle = pickerTitle;
    this.wvChoose = wvChoose;
  }

  /**
   * When attachToRoot is true the inflated tree becomes a child of root, following
   * LayoutInflater's rules.
   */
  @NonNull
  public static DialogWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWheelViewBinding>inflateInternal(inflater, R.layout.dialog_wheel_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the XML root's size attributes are not turned into layout params here.
    return ViewDataBinding.<DialogWheelViewBinding>inflateInternal(inflater, R.layout.dialog_wheel_view, null, false, component);
  }

  public static DialogWheelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWheelViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated dialog_wheel_view tree rather than creating a new one.
    return (DialogWheelViewBinding)bind(component, view, R.layout.dialog_wheel_view);
  }
}
