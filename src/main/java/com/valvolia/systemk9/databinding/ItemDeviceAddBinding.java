/*
 * Exposes the add-device item's ConstraintLayout and offers factories that either inflate
 * item_device_add or wrap a view already inflated from it. The plain overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those do the work
 * through ViewDataBinding.inflateInternal or bind, which build the binding for that layout id. A
 * subclass supplies the resolved view through the protected constructor.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemDeviceAddBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track; the subclass
   * passes 0.
   */
  protected ItemDeviceAddBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAddContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddContent = clAddContent;
  }

  @NonNull
  public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
    // inflated view is also added to it.
    return ViewDataBinding.<ItemDeviceAddBinding>inflateInternal(inflater, R.layout.item_device_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the view gets no parent layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemDeviceAddBinding>inflateInternal(inflater, R.layout.item_device_add, null, false, component);
  }

  @NonNull
  public static ItemDeviceAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view must come from
    // item_device_add.
    return (ItemDeviceAddBinding)bind(component, view, R.layout.item_device_add);
  }
}
