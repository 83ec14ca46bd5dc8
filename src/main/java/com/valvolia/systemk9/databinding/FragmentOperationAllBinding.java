/*
 * Abstract binding for the operation-all layout. It has no view fields of its own, only static
 * factories that inflate fragment_operation_all or bind to a view already built from it.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class FragmentOperationAllBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because this binding names no views.
   */
  protected FragmentOperationAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default DataBindingComponent. The new view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentOperationAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationAllBinding>inflateInternal(inflater, R.layout.fragment_operation_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view anywhere.
   */
  @NonNull
  public static FragmentOperationAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationAllBinding>inflateInternal(inflater, R.layout.fragment_operation_all, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_operation_all, using the default component.
   */
  @NonNull
  public static FragmentOperationAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOperationAllBinding)bind(component, view, R.layout.fragment_operation_all);
  }
}
