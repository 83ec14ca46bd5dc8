/*
 * Abstract binding for the group-device fragment layout. It holds the layout's one RecyclerView
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Concrete subclasses supply the resolved view through the protected constructor.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valvolia.systemk9.R;

public abstract class FragmentGroupDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView arrives already resolved from the view tree, and the base only stores it.
   */
  protected FragmentGroupDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the process-wide default DataBindingComponent. root supplies layout parameters, and the
   * new view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupDeviceBinding>inflateInternal(inflater, R.layout.fragment_group_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is attached nowhere and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupDeviceBinding>inflateInternal(inflater, R.layout.fragment_group_device, null, false, component);
  }

  /**
   * Wraps a view already built from fragment_group_device. The cast relies on bind returning this
   * layout's binding.
   */
  @NonNull
  public static FragmentGroupDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupDeviceBinding)bind(component, view, R.layout.fragment_group_device);
  }
}
