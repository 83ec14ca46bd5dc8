/*
 * Gives typed access to the single title TextView of R.layout.pop_input_ub_code. The inflate
 * overloads create the tree through ViewDataBinding.inflateInternal, while the bind overloads wrap
 * a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so all paths
 * reach the same library call. A subclass sets the view once in the constructor.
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

public abstract class PopInputUbCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDialogTitle;

  /**
   * Takes just the one view after the base arguments, which the subclass reads from slot 1.
   */
  protected PopInputUbCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static PopInputUbCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps it detached and only uses root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopInputUbCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the library unchanged.
    return ViewDataBinding.<PopInputUbCodeBinding>inflateInternal(inflater, R.layout.pop_input_ub_code, root, attachToRoot, component);
  }

  @NonNull
  public static PopInputUbCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopInputUbCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<PopInputUbCodeBinding>inflateInternal(inflater, R.layout.pop_input_ub_code, null, false, component);
  }

  public static PopInputUbCodeBinding bind(@NonNull View view) {
    // Shares the default component with the inflate paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopInputUbCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from R.layout.pop_input_ub_code.
    return (PopInputUbCodeBinding)bind(component, view, R.layout.pop_input_ub_code);
  }
}
