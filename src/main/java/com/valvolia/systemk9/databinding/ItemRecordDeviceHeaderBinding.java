/*
 * Gives typed entry points for creating or attaching a binding for the item_record_device_header
 * layout, which exposes no child view fields. Each inflate and bind overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and hands off to the matching overload
 * that takes one. That overload calls into ViewDataBinding with
 * R.layout.item_record_device_header, and the library builds the concrete subclass.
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

public abstract class ItemRecordDeviceHeaderBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the zero local field count passed in means no observable fields are
   * tracked for change notification.
   */
  protected ItemRecordDeviceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecordDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to layout inflation, so with attachToRoot false the
    // parent only supplies layout parameters and the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemRecordDeviceHeaderBinding>inflateInternal(inflater, R.layout.item_record_device_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag mean the view is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemRecordDeviceHeaderBinding>inflateInternal(inflater, R.layout.item_record_device_header, null, false, component);
  }

  @NonNull
  public static ItemRecordDeviceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordDeviceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only when that view was inflated from
    // item_record_device_header.
    return (ItemRecordDeviceHeaderBinding)bind(component, view, R.layout.item_record_device_header);
  }
}
