/*
 * Gives typed access to view_new_guide_second, which holds one image view and one text view. The
 * inflate and bind helpers pass the layout id to ViewDataBinding, which creates the generated
 * subclass that sets the two fields through the protected constructor. The forms without a
 * component use DataBindingUtil's default and delegate.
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

public abstract class ViewNewGuideSecondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuide2Sync;

  @NonNull
  public final TextView tvGuide2Next;

  /**
   * Views are set in parameter order; the base class receives _localFieldCount unchanged.
   */
  protected ViewNewGuideSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuide2Sync,
      TextView tvGuide2Next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuide2Sync = ivGuide2Sync;
    this.tvGuide2Next = tvGuide2Next;
  }

  @NonNull
  public static ViewNewGuideSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, following LayoutInflater's rules for root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNewGuideSecondBinding>inflateInternal(inflater, R.layout.view_new_guide_second, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters for the root.
    return ViewDataBinding.<ViewNewGuideSecondBinding>inflateInternal(inflater, R.layout.view_new_guide_second, null, false, component);
  }

  @NonNull
  public static ViewNewGuideSecondBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewGuideSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup returns the binding created for view_new_guide_second.
    return (ViewNewGuideSecondBinding)bind(component, view, R.layout.view_new_guide_second);
  }
}
