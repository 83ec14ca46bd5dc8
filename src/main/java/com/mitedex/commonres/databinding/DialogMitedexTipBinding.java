/*
 * Declares the binding for the dialog_mitedex_tip layout and exposes its single title TextView as
 * a public final field. The inflate overloads create the layout and the binding together, and bind
 * wraps an already inflated view. Each path reaches ViewDataBinding with
 * R.layout.dialog_mitedex_tip.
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

public abstract class DialogMitedexTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDialogTitle;

  /**
   * The subclass supplies tvDialogTitle from its mapped slot 1. _localFieldCount sizes the
   * observed-field table.
   */
  protected DialogMitedexTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogMitedexTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMitedexTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. Otherwise root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<DialogMitedexTipBinding>inflateInternal(inflater, R.layout.dialog_mitedex_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMitedexTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMitedexTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMitedexTipBinding>inflateInternal(inflater, R.layout.dialog_mitedex_tip, null, false, component);
  }

  public static DialogMitedexTipBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMitedexTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the helper to this type.
    return (DialogMitedexTipBinding)bind(component, view, R.layout.dialog_mitedex_tip);
  }
}
