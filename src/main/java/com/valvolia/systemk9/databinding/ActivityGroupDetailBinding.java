/*
 * Gives typed access to the activity_group_detail layout: a FrameLayout and an included
 * group-device title binding, with no layout variables. All factories resolve to ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_group_detail, and the layout-specific subclass
 * supplies the concrete instance.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;
import com.mitedex.commonres.databinding.ViewGroupDeviceTitleBinding;

public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  /**
   * A plain container; no value in this binding is applied to it.
   */
  @NonNull
  public final FrameLayout fragmentList;

  /**
   * Binding of the included title layout, held so its views can be reached without searching the
   * tree.
   */
  @NonNull
  public final ViewGroupDeviceTitleBinding viewTitle;

  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentList, ViewGroupDeviceTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentList = fragmentList;
    this.viewTitle = viewTitle;
  }

  /**
   * Passes DataBindingUtil's default component, which may be null; attachToRoot decides whether
   * the tree is added to root.
   */
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, component);
  }

  /**
   * Wraps a view that is already the root of activity_group_detail, using the default component.
   */
  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupDetailBinding)bind(component, view, R.layout.activity_group_detail);
  }
}
