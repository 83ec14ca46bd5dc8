/*
 * Abstract binding for the control-platform layout. It holds final references to seven views of
 * that layout: a FrameLayout, two Guidelines, two ImageViews and two plain Views. It has static
 * inflate and bind entry points that hand back the concrete subclass through ViewDataBinding. The
 * layout declares no variables, so no setters exist. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, which do the real work
 * with this layout's id.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public abstract class ActivityWitalk9BaseControlPlatformBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivWorkPlatform;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View linePlatform;

  /**
   * The subclass passes each view in already found and cast. _localFieldCount tells the base class
   * how many observable local fields it must track.
   */
  protected ActivityWitalk9BaseControlPlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerFl, Guideline guide1, Guideline guide2,
      ImageView ivDevice, ImageView ivWorkPlatform, View lineBottom, View linePlatform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFl = containerFl;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.ivDevice = ivDevice;
    this.ivWorkPlatform = ivWorkPlatform;
    this.lineBottom = lineBottom;
    this.linePlatform = linePlatform;
  }

  @NonNull
  public static ActivityWitalk9BaseControlPlatformBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, with the app-wide default binding component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseControlPlatformBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree stays detached and gets no layout
    // params from a parent. The caller must add the root view itself, for example through
    // setContentView(getRoot()).
    return ViewDataBinding.<ActivityWitalk9BaseControlPlatformBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_control_platform, null, false, component);
  }

  @NonNull
  public static ActivityWitalk9BaseControlPlatformBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When root is non-null its layout params apply to the
    // new root, and attachToRoot decides whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseControlPlatformBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseControlPlatformBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_control_platform, root, attachToRoot, component);
  }

  public static ActivityWitalk9BaseControlPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseControlPlatformBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for a view that was already
    // inflated. The cast holds only when the view came from this layout.
    return (ActivityWitalk9BaseControlPlatformBinding)bind(component, view, R.layout.activity_witalk_9_base_control_platform);
  }
}
