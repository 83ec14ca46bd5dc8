/*
 * Binding type for R.layout.activity_filter_bands, which has no named views and no variables; its
 * static inflate and bind methods create or attach a binding for that layout.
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

public abstract class ActivityFilterBandsBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so the constructor only passes on the local field count,
   * which the subclass gives as 0.
   */
  protected ActivityFilterBandsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFilterBandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ActivityFilterBandsBinding>inflateInternal(inflater, R.layout.activity_filter_bands, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is inflated detached.
    return ViewDataBinding.<ActivityFilterBandsBinding>inflateInternal(inflater, R.layout.activity_filter_bands, null, false, component);
  }

  @NonNull
  public static ActivityFilterBandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBandsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_filter_bands.
    return (ActivityFilterBandsBinding)bind(component, view, R.layout.activity_filter_bands);
  }
}
