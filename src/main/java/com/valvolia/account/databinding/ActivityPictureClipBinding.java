/*
 * Declares the binding for the picture-clip layout. It holds typed references to a back image, a
 * picture view and a next-step text, and offers static factories that inflate or bind that layout.
 * Each factory ends in ViewDataBinding's inflateInternal or bind with the layout id, using the
 * default binding component when none is given.
 */
package com.valvolia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.account.R;
import com.valvolia.uikit.widget.pictureclip.PictureShowView;

public abstract class ActivityPictureClipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PictureShowView ivPicture;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Called by the concrete subclass, which passes 0 local fields because it observes nothing.
   */
  protected ActivityPictureClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, PictureShowView ivPicture, TextView tvNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPicture = ivPicture;
    this.tvNextStep = tvNextStep;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityPictureClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture_clip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so no container supplies layout parameters.
   */
  @NonNull
  public static ActivityPictureClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture_clip, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityPictureClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureClipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPictureClipBinding)bind(component, view, R.layout.activity_picture_clip);
  }
}
