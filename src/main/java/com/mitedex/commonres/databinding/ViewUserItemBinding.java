/*
 * Gives typed access to view_user_item: tvItemTitle and tvItemContent hold its two TextViews,
 * which the subclass constructor sets once and which never change afterwards. inflate builds the
 * view tree through ViewDataBinding.inflateInternal, and bind wraps a tree that already exists.
 * The overloads without a component hand DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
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

public abstract class ViewUserItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvItemContent;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  /**
   * Subclasses pass in views already found in the tree, content first and then title.
   */
  protected ViewUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvItemContent,
      android.widget.TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static ViewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root at once; with false, root only shapes its layout
    // parameters.
    return ViewDataBinding.<ViewUserItemBinding>inflateInternal(inflater, R.layout.view_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the layout's root element without parent layout parameters until the view
    // is added to a parent.
    return ViewDataBinding.<ViewUserItemBinding>inflateInternal(inflater, R.layout.view_user_item, null, false, component);
  }

  public static ViewUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_user_item.
    return (ViewUserItemBinding)bind(component, view, R.layout.view_user_item);
  }
}
