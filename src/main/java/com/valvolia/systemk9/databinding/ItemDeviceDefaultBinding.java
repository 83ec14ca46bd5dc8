/*
 * Gives callers typed references to five views of the default device item: a tag container, two
 * ImageViews, a TagTextFlowLayout and a title TextView. Static factories either inflate
 * item_device_default or attach to a view already inflated from it. The plain overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind. A subclass resolves the views and passes them to the
 * protected constructor in field order.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitedex.commonres.ui.view.TagTextFlowLayout;
import com.valvolia.systemk9.R;

public abstract class ItemDeviceDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTagContent;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TagTextFlowLayout tflDefault;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field order, not layout order, so a subclass must put each view in exactly
   * this position. Swapping the two ImageView arguments would still compile but would mix up
   * ivCheck and ivMore.
   */
  protected ItemDeviceDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTagContent, ImageView ivCheck, ImageView ivMore, TagTextFlowLayout tflDefault, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTagContent = clTagContent;
    this.ivCheck = ivCheck;
    this.ivMore = ivMore;
    this.tflDefault = tflDefault;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceDefaultBinding>inflateInternal(inflater, R.layout.item_device_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemDeviceDefaultBinding>inflateInternal(inflater, R.layout.item_device_default, null, false, component);
  }

  @NonNull
  public static ItemDeviceDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds, so the view must have been inflated
    // from item_device_default.
    return (ItemDeviceDefaultBinding)bind(component, view, R.layout.item_device_default);
  }
}
