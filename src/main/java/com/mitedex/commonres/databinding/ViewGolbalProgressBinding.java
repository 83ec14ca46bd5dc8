/*
 * Gives typed access to the view_golbal_progress layout through its one TextView, tvProgress. The
 * static inflate and bind overloads all route into ViewDataBinding, which builds the concrete
 * binding for this layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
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

public abstract class ViewGolbalProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvProgress;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable-field tracking; tvProgress is
   * assigned once here and stays final.
   */
  protected ViewGolbalProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ViewGolbalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGolbalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_golbal_progress with the usual LayoutInflater meaning of root and
    // attachToRoot, then returns the binding for it.
    return ViewDataBinding.<ViewGolbalProgressBinding>inflateInternal(inflater, R.layout.view_golbal_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGolbalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGolbalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the new view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ViewGolbalProgressBinding>inflateInternal(inflater, R.layout.view_golbal_progress, null, false, component);
  }

  public static ViewGolbalProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGolbalProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_golbal_progress layout.
    return (ViewGolbalProgressBinding)bind(component, view, R.layout.view_golbal_progress);
  }
}
