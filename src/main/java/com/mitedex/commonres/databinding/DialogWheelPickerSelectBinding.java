/*
 * Gives typed access to three views of R.layout.dialog_wheel_picker_select: two TextViews and a
 * WheelView from the uikit library. New trees are built by the inflate overloads through
 * ViewDataBinding.inflateInternal, and existing ones are wrapped by the bind overloads. Each
 * overload lacking a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, so all paths reach the same library call with one layout id. A subclass
 * passes the views to the constructor once, and the fields stay final afterwards.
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

public abstract class DialogWheelPickerSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirmTv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Typed as the library WheelView, so callers can use its API directly without a cast.
   */
  @NonNull
  public final com.valvolia.uikit.widget.wheelpicker.widget.WheelView wheelView;

  /**
   * Views are taken in alphabetical order of field name; the two TextViews could be swapped by a
   * subclass without a compile error, so slot order matters.
   */
  protected DialogWheelPickerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmTv, android.widget.TextView titleTv,
      com.valvolia.uikit.widget.wheelpicker.widget.WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTv = confirmTv;
    this.titleTv = titleTv;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogWheelPickerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps it detached while root still supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWheelPickerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component goes unchanged into the library call.
    return ViewDataBinding.<DialogWheelPickerSelectBinding>inflateInternal(inflater, R.layout.dialog_wheel_picker_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWheelPickerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWheelPickerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree without parent layout parameters.
    return ViewDataBinding.<DialogWheelPickerSelectBinding>inflateInternal(inflater, R.layout.dialog_wheel_picker_select, null, false, component);
  }

  public static DialogWheelPickerSelectBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWheelPickerSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.dialog_wheel_picker_select,
    // since the library picks the binding class by that id.
    return (DialogWheelPickerSelectBinding)bind(component, view, R.layout.dialog_wheel_picker_select);
  }
}
