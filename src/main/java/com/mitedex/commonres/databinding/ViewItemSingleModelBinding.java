/*
 * Gives typed access to the view_item_single_model layout through one TextView, tvSingleAttr. The
 * static inflate and bind overloads resolve that layout id and route through ViewDataBinding. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() before delegating to
 * the deprecated overloads.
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

public abstract class ViewItemSingleModelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSingleAttr;

  /**
   * Passes _localFieldCount to ViewDataBinding for observable-field tracking, then stores
   * tvSingleAttr once as a final field.
   */
  protected ViewItemSingleModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSingleAttr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSingleAttr = tvSingleAttr;
  }

  @NonNull
  public static ViewItemSingleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSingleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_item_single_model into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewItemSingleModelBinding>inflateInternal(inflater, R.layout.view_item_single_model, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSingleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSingleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is detached and gets no parent layout params.
    return ViewDataBinding.<ViewItemSingleModelBinding>inflateInternal(inflater, R.layout.view_item_single_model, null, false, component);
  }

  public static ViewItemSingleModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSingleModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_item_single_model layout.
    return (ViewItemSingleModelBinding)bind(component, view, R.layout.view_item_single_model);
  }
}
