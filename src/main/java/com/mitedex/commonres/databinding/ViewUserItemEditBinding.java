/*
 * Gives typed access to view_user_item_edit: etItemText is its EditText and tvItemTitle its
 * TextView, both set once by the subclass constructor. inflate builds the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already built. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class ViewUserItemEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etItemText;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  /**
   * The views arrive from the subclass in the order EditText first, then the title TextView.
   */
  protected ViewUserItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etItemText,
      android.widget.TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etItemText = etItemText;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static ViewUserItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used for layout
    // parameters only.
    return ViewDataBinding.<ViewUserItemEditBinding>inflateInternal(inflater, R.layout.view_user_item_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's root element gets no parent layout parameters until the view
    // is added to a parent.
    return ViewDataBinding.<ViewUserItemEditBinding>inflateInternal(inflater, R.layout.view_user_item_edit, null, false, component);
  }

  public static ViewUserItemEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserItemEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_user_item_edit.
    return (ViewUserItemEditBinding)bind(component, view, R.layout.view_user_item_edit);
  }
}
