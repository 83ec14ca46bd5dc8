/*
 * Gives typed access to the view_select_color layout. It exposes five RelativeLayouts, two
 * TextViews and five plain Views as final fields. It also holds one bindable variable,
 * mColorViewClick, of type ColorViewsClick. The subclass implements the abstract setter, and the
 * getter just reads the protected field. The static inflate and bind overloads route through
 * ViewDataBinding for R.layout.view_select_color. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class ViewSelectColorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout llBlue;

  @NonNull
  public final android.widget.RelativeLayout llGreen;

  @NonNull
  public final android.widget.RelativeLayout llOrange;

  @NonNull
  public final android.widget.RelativeLayout llPurple;

  @NonNull
  public final android.widget.RelativeLayout llYellow;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.view.View viewHookBlue;

  @NonNull
  public final android.view.View viewHookGreen;

  @NonNull
  public final android.view.View viewHookOrange;

  @NonNull
  public final android.view.View viewHookPurple;

  @NonNull
  public final android.view.View viewHookYellow;

  /**
   * The bindable click handler stays null until setColorViewClick is called. Being protected, the
   * concrete subclass can write it directly.
   */
  @Bindable
  protected com.mitedex.commonres.ui.listener.ColorViewsClick mColorViewClick;

  /**
   * Takes twelve views in a fixed parameter order; each is stored once in the final field of the
   * same name.
   */
  protected ViewSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout llBlue,
      android.widget.RelativeLayout llGreen,
      android.widget.RelativeLayout llOrange,
      android.widget.RelativeLayout llPurple,
      android.widget.RelativeLayout llYellow,
      android.widget.TextView tv1,
      android.widget.TextView tv2,
      android.view.View viewHookBlue,
      android.view.View viewHookGreen,
      android.view.View viewHookOrange,
      android.view.View viewHookPurple,
      android.view.View viewHookYellow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBlue = llBlue;
    this.llGreen = llGreen;
    this.llOrange = llOrange;
    this.llPurple = llPurple;
    this.llYellow = llYellow;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewHookBlue = viewHookBlue;
    this.viewHookGreen = viewHookGreen;
    this.viewHookOrange = viewHookOrange;
    this.viewHookPurple = viewHookPurple;
    this.viewHookYellow = viewHookYellow;
  }

  /**
   * Abstract so the concrete subclass can store the handler and schedule a rebind. A null argument
   * is allowed by the annotation.
   */
  public abstract void setColorViewClick(@Nullable com.mitedex.commonres.ui.listener.ColorViewsClick colorViewClick);

  @Nullable
  public com.mitedex.commonres.ui.listener.ColorViewsClick getColorViewClick() {
    // Returns whatever was last stored, or null if nothing was set.
    return mColorViewClick;
  }

  @NonNull
  public static ViewSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_select_color into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ViewSelectColorBinding>inflateInternal(inflater, R.layout.view_select_color, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is returned unattached and gets no parent layout params.
    return ViewDataBinding.<ViewSelectColorBinding>inflateInternal(inflater, R.layout.view_select_color, null, false, component);
  }

  public static ViewSelectColorBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a view_select_color layout.
    return (ViewSelectColorBinding)bind(component, view, R.layout.view_select_color);
  }
}
