/*
 * Gives typed access to view_new_guide_first, which has three image views and one text view. The
 * inflate and bind helpers pass that layout id to ViewDataBinding, which builds the generated
 * subclass that fills the fields through the protected constructor. Overloads that lack a
 * component fill in DataBindingUtil's default and delegate.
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

public abstract class ViewNewGuideFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuideAddDevice;

  @NonNull
  public final ImageView ivGuideBottom;

  @NonNull
  public final ImageView ivGuideDevice;

  @NonNull
  public final TextView tvGuide1Next;

  /**
   * The three ImageView parameters share a type and are set by position, so only the subclass's
   * argument order keeps each field on the right view.
   */
  protected ViewNewGuideFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuideAddDevice,
      ImageView ivGuideBottom,
      ImageView ivGuideDevice,
      TextView tvGuide1Next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideAddDevice = ivGuideAddDevice;
    this.ivGuideBottom = ivGuideBottom;
    this.ivGuideDevice = ivGuideDevice;
    this.tvGuide1Next = tvGuide1Next;
  }

  @NonNull
  public static ViewNewGuideFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root and attachToRoot have their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNewGuideFirstBinding>inflateInternal(inflater, R.layout.view_new_guide_first, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching: the returned tree stands alone.
    return ViewDataBinding.<ViewNewGuideFirstBinding>inflateInternal(inflater, R.layout.view_new_guide_first, null, false, component);
  }

  @NonNull
  public static ViewNewGuideFirstBinding bind(@NonNull View view) {
    // Binds an existing view of this layout through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning the binding made for this layout id.
    return (ViewNewGuideFirstBinding)bind(component, view, R.layout.view_new_guide_first);
  }
}
