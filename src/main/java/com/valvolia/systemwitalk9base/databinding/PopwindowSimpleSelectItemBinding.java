/*
 * Gives callers typed access to the two id-carrying views of the popup item layout. Every static
 * inflate and bind entry point resolves to R.layout.popwindow_simple_select_item. Overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal; the bind pair works the same way over a
 * view that is already inflated. The concrete subclass finds the views and passes them to the
 * protected constructor.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.popwindow_simple_select_item that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class PopwindowSimpleSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RecyclerView dataRv;

  /**
   * The subclass calls this with views it has already located; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected PopwindowSimpleSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLl, RecyclerView dataRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.dataRv = dataRv;
  }

  @NonNull
  public static PopwindowSimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowSimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree comes back unattached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<PopwindowSimpleSelectItemBinding>inflateInternal(inflater, R.layout.popwindow_simple_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopwindowSimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowSimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not in any container and gets no layout
    // parameters from one.
    return ViewDataBinding.<PopwindowSimpleSelectItemBinding>inflateInternal(inflater, R.layout.popwindow_simple_select_item, null, false, component);
  }

  public static PopwindowSimpleSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopwindowSimpleSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The registered mapper is picked by the layout id, and its result is cast to this type.
    return (PopwindowSimpleSelectItemBinding)bind(component, view, R.layout.popwindow_simple_select_item);
  }
}
