/*
 * Holds the two named views of the third guide layout and offers static factories that either
 * inflate that layout or attach to an already inflated view. Each shorter overload fills in the
 * default binding component and calls the overload that takes one, which passes the layout id to
 * the library so that it builds the matching concrete binding.
 */
package com.garneren.eco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garneren.eco.R;

public abstract class ViewNewGuideThirdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuide3Sync;

  @NonNull
  public final TextView tvGuide3Next;

  /**
   * _localFieldCount tells the parent how many observable fields to track; the views are stored as
   * given.
   */
  protected ViewNewGuideThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuide3Sync,
      TextView tvGuide3Next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuide3Sync = ivGuide3Sync;
    this.tvGuide3Next = tvGuide3Next;
  }

  @NonNull
  public static ViewNewGuideThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNewGuideThirdBinding>inflateInternal(inflater, R.layout.view_new_guide_third, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewGuideThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached and gets no parent
    // layout params.
    return ViewDataBinding.<ViewNewGuideThirdBinding>inflateInternal(inflater, R.layout.view_new_guide_third, null, false, component);
  }

  @NonNull
  public static ViewNewGuideThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from this layout; the result is cast to this type.
    return (ViewNewGuideThirdBinding)bind(component, view, R.layout.view_new_guide_third);
  }
}
