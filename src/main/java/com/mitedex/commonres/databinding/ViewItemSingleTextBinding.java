/*
 * Gives typed access to the view_item_single_text layout through one TextView, tvText. The static
 * factories inflate or bind that layout through ViewDataBinding. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that
 * accept one.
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

public abstract class ViewItemSingleTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvText;

  /**
   * _localFieldCount goes to ViewDataBinding for observable-field tracking; tvText is assigned
   * once.
   */
  protected ViewItemSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ViewItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_item_single_text with LayoutInflater's usual handling of root and
    // attachToRoot.
    return ViewDataBinding.<ViewItemSingleTextBinding>inflateInternal(inflater, R.layout.view_item_single_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the inflated view is detached and gets no parent layout params.
    return ViewDataBinding.<ViewItemSingleTextBinding>inflateInternal(inflater, R.layout.view_item_single_text, null, false, component);
  }

  public static ViewItemSingleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSingleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a view_item_single_text layout.
    return (ViewItemSingleTextBinding)bind(component, view, R.layout.view_item_single_text);
  }
}
