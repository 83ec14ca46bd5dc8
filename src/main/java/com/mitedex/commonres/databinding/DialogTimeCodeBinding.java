/*
 * Declares the typed holder for the dialog_time_code layout: an ImageView, a TimeCodeSelectorView
 * from this module's ui.view package and a TextView, held as final public fields. The inflate
 * overloads build the tree through ViewDataBinding.inflateInternal with that layout id, and the
 * bind overloads wrap a view already inflated. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() first.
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

public abstract class DialogTimeCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDialog;

  @NonNull
  public final com.mitedex.commonres.ui.view.TimeCodeSelectorView timeCode;

  @NonNull
  public final android.widget.TextView tvOk;

  /**
   * Subclasses pass views in this order: the ImageView, the selector view, then the TextView.
   */
  protected DialogTimeCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDialog,
      com.mitedex.commonres.ui.view.TimeCodeSelectorView timeCode,
      android.widget.TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialog = ivDialog;
    this.timeCode = timeCode;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogTimeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimeCodeBinding>inflateInternal(inflater, R.layout.dialog_time_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created unattached.
    return ViewDataBinding.<DialogTimeCodeBinding>inflateInternal(inflater, R.layout.dialog_time_code, null, false, component);
  }

  public static DialogTimeCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the class from the layout id, so the cast matches.
    return (DialogTimeCodeBinding)bind(component, view, R.layout.dialog_time_code);
  }
}
