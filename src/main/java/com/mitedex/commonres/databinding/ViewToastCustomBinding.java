/*
 * Gives typed access to the view_toast_custom layout, which exposes no named child views. The
 * inflate methods build a new view tree through ViewDataBinding.inflateInternal and wrap it, while
 * bind wraps a view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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

public abstract class ViewToastCustomBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it; _localFieldCount is the number of observed fields the subclass
   * tracks.
   */
  protected ViewToastCustomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies its
    // layout parameters.
    return ViewDataBinding.<ViewToastCustomBinding>inflateInternal(inflater, R.layout.view_toast_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout parameters of the layout's root element are not applied until
    // the view is added to a parent.
    return ViewDataBinding.<ViewToastCustomBinding>inflateInternal(inflater, R.layout.view_toast_custom, null, false, component);
  }

  public static ViewToastCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToastCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_toast_custom.
    return (ViewToastCustomBinding)bind(component, view, R.layout.view_toast_custom);
  }
}
