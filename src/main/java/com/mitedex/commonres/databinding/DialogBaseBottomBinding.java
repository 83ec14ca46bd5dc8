/*
 * Typed view holder for the dialog_base_bottom layout, giving callers its content LinearLayout.
 * Each factory overload funnels into one of two library calls, keyed by the layout id.
 * inflateInternal builds the view tree, and bind wraps a view that already exists. In both cases
 * the library creates the concrete subclass instance. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogBaseBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDialogContent;

  protected DialogBaseBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once in the constructor, so the field refers to the same view for the life of the
    // binding.
    this.llDialogContent = llDialogContent;
  }

  @NonNull
  public static DialogBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogBaseBottomBinding>inflateInternal(inflater, R.layout.dialog_base_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree that the caller must place
    // into a window or dialog.
    return ViewDataBinding.<DialogBaseBottomBinding>inflateInternal(inflater, R.layout.dialog_base_bottom, null, false, component);
  }

  public static DialogBaseBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (DialogBaseBottomBinding)bind(component, view, R.layout.dialog_base_bottom);
  }
}
