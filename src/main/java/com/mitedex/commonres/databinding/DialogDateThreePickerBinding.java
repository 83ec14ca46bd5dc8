/*
 * Exposes the single picker view of a date dialog layout and offers static factories that inflate
 * the layout or bind a view already inflated from it. The shorter overloads fill in the default
 * binding component and delegate to those taking one, which hand the layout id to the library.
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

public abstract class DialogDateThreePickerBinding extends ViewDataBinding {
  @NonNull
  public final com.mitedex.commonres.ui.view.datewidget.K9ThreePickerView viewK9ThreePicker;

  /**
   * _localFieldCount tells the parent how many observable fields to watch; the picker is stored as
   * passed.
   */
  protected DialogDateThreePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mitedex.commonres.ui.view.datewidget.K9ThreePickerView viewK9ThreePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewK9ThreePicker = viewK9ThreePicker;
  }

  @NonNull
  public static DialogDateThreePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateThreePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateThreePickerBinding>inflateInternal(inflater, R.layout.dialog_date_three_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateThreePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateThreePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view is returned detached without parent layout params.
    return ViewDataBinding.<DialogDateThreePickerBinding>inflateInternal(inflater, R.layout.dialog_date_three_picker, null, false, component);
  }

  public static DialogDateThreePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateThreePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree of this layout; the library's result is cast to this type.
    return (DialogDateThreePickerBinding)bind(component, view, R.layout.dialog_date_three_picker);
  }
}
