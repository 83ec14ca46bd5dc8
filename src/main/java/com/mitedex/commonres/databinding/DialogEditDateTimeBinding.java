/*
 * Gives typed access to the single title TextView of the dialog_edit_date_time layout. Static
 * factories inflate that layout or bind to a view already inflated from it. All factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_edit_date_time, and
 * the library builds the concrete binding that fills the final field through the protected
 * constructor.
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

public abstract class DialogEditDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDialogTitle;

  /**
   * tvDialogTitle is already located in the inflated tree; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected DialogEditDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogEditDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditDateTimeBinding>inflateInternal(inflater, R.layout.dialog_edit_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached and the caller must attach
    // it.
    return ViewDataBinding.<DialogEditDateTimeBinding>inflateInternal(inflater, R.layout.dialog_edit_date_time, null, false, component);
  }

  public static DialogEditDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view from dialog_edit_date_time and casts it to this type.
    return (DialogEditDateTimeBinding)bind(component, view, R.layout.dialog_edit_date_time);
  }
}
