/*
 * Gives typed access to the two TextViews of the dialog_full_screen_transparent_loading layout,
 * one for content and one for the title. Static factories inflate the layout or bind to a view
 * already inflated from it. Each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.dialog_full_screen_transparent_loading. The library creates
 * the concrete binding, which passes the located TextViews into the protected constructor to fill
 * the two final fields.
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

public abstract class DialogFullScreenTransparentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentTv;

  @NonNull
  public final android.widget.TextView tvDialogTitle;

  /**
   * Parameter order is contentTv then tvDialogTitle; the subclass maps its array slots into that
   * order. _localFieldCount is the number of observable fields it watches.
   */
  protected DialogFullScreenTransparentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentTv,
      android.widget.TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogFullScreenTransparentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenTransparentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; a null root leaves it detached.
    return ViewDataBinding.<DialogFullScreenTransparentLoadingBinding>inflateInternal(inflater, R.layout.dialog_full_screen_transparent_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullScreenTransparentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenTransparentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a window or
    // container.
    return ViewDataBinding.<DialogFullScreenTransparentLoadingBinding>inflateInternal(inflater, R.layout.dialog_full_screen_transparent_loading, null, false, component);
  }

  public static DialogFullScreenTransparentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullScreenTransparentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding of a view from dialog_full_screen_transparent_loading and casts
    // the result to this type.
    return (DialogFullScreenTransparentLoadingBinding)bind(component, view, R.layout.dialog_full_screen_transparent_loading);
  }
}
