/*
 * Typed entry points for the view_all_device_operation layout. Every inflate and bind overload
 * ends in ViewDataBinding with that layout id, so callers get a ViewAllDeviceOperationBinding
 * without casting. The non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones, which take it explicitly. The class declares no view fields, so the root is the
 * only view reached through it.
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

public abstract class ViewAllDeviceOperationBinding extends ViewDataBinding {
  protected ViewAllDeviceOperationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewAllDeviceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the inflated view its layout params, and attachToRoot decides whether the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAllDeviceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAllDeviceOperationBinding>inflateInternal(inflater, R.layout.view_all_device_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAllDeviceOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAllDeviceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the returned root view is left detached.
    return ViewDataBinding.<ViewAllDeviceOperationBinding>inflateInternal(inflater, R.layout.view_all_device_operation, null, false, component);
  }

  @NonNull
  public static ViewAllDeviceOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAllDeviceOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id keys the lookup, so the result is cast to this layout's binding type.
    return (ViewAllDeviceOperationBinding)bind(component, view, R.layout.view_all_device_operation);
  }
}
