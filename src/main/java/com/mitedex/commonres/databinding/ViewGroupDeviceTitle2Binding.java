/*
 * Gives typed access to the views of the view_group_device_title2 layout and holds the
 * click-listener variable that ViewGroupDeviceTitle2BindingImpl wires to them. Every static
 * inflate and bind method ends in ViewDataBinding, which builds the concrete binding for that
 * layout id and returns it cast to this type. Callers then pass a ViewGroupTitleBar2Click to
 * setTitleBarEvent, and the subclass handles the dirty flags and the rebind.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;
import com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click;
import com.mitedex.commonres.ui.view.CommonSingleDot;

public abstract class ViewGroupDeviceTitle2Binding extends ViewDataBinding {
  /**
   * The subclass's binding pass leaves this dot and tvMainTitle untouched; only the four image
   * views get click listeners.
   */
  @NonNull
  public final CommonSingleDot dotTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCommon;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * The subclass reads this at click time instead of copying it into the views, so swapping it
   * redirects clicks without re-attaching listeners.
   */
  @Bindable
  protected ViewGroupTitleBar2Click mTitleBarEvent;

  protected ViewGroupDeviceTitle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonSingleDot dotTitle, ImageView image, ImageView ivAdd, ImageView ivCommon,
      ImageView ivEdit, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotTitle = dotTitle;
    this.image = image;
    this.ivAdd = ivAdd;
    this.ivCommon = ivCommon;
    this.ivEdit = ivEdit;
    this.tvMainTitle = tvMainTitle;
  }

  /**
   * Null is accepted, and then clicks on the image views do nothing.
   */
  public abstract void setTitleBarEvent(@Nullable ViewGroupTitleBar2Click titleBarEvent);

  @Nullable
  public ViewGroupTitleBar2Click getTitleBarEvent() {
    return mTitleBarEvent;
  }

  @NonNull
  public static ViewGroupDeviceTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGroupDeviceTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params for the inflated root view.
    return ViewDataBinding.<ViewGroupDeviceTitle2Binding>inflateInternal(inflater, R.layout.view_group_device_title2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGroupDeviceTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGroupDeviceTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view gets no parent layout params until a container
    // adds it.
    return ViewDataBinding.<ViewGroupDeviceTitle2Binding>inflateInternal(inflater, R.layout.view_group_device_title2, null, false, component);
  }

  public static ViewGroupDeviceTitle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGroupDeviceTitle2Binding bind(@NonNull View view, @Nullable Object component) {
    // For a view tree already inflated from view_group_device_title2; the cast assumes
    // ViewDataBinding returns this layout's binding class.
    return (ViewGroupDeviceTitle2Binding)bind(component, view, R.layout.view_group_device_title2);
  }
}
