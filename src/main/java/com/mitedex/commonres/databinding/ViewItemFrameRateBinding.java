/*
 * Gives typed access to the view_item_frame_rate layout through one TextView, tvFrameRate. The
 * static factories inflate or bind that layout through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept
 * one.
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

public abstract class ViewItemFrameRateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvFrameRate;

  /**
   * _localFieldCount sizes ViewDataBinding's observable-field tracking, and tvFrameRate is stored
   * once as a final field.
   */
  protected ViewItemFrameRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvFrameRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFrameRate = tvFrameRate;
  }

  @NonNull
  public static ViewItemFrameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemFrameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_item_frame_rate and follows LayoutInflater rules for root and
    // attachToRoot.
    return ViewDataBinding.<ViewItemFrameRateBinding>inflateInternal(inflater, R.layout.view_item_frame_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemFrameRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemFrameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the view is returned unattached and gets no parent layout params.
    return ViewDataBinding.<ViewItemFrameRateBinding>inflateInternal(inflater, R.layout.view_item_frame_rate, null, false, component);
  }

  public static ViewItemFrameRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemFrameRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of a view_item_frame_rate layout.
    return (ViewItemFrameRateBinding)bind(component, view, R.layout.view_item_frame_rate);
  }
}
