/*
 * Typed view holder for the dialog_base_center layout, exposing the content LinearLayout and the
 * parent RelativeLayout. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those call inflateInternal with
 * R.layout.dialog_base_center, and the library then builds the view tree and creates the concrete
 * subclass. The bind overloads wrap a view that already exists, using the same layout id.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogBaseCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final RelativeLayout rlDialogParent;

  protected DialogBaseCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDialogContent, RelativeLayout rlDialogParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDialogContent = llDialogContent;
    // Both fields are final and set only here, so they keep the views passed to the constructor.
    this.rlDialogParent = rlDialogParent;
  }

  @NonNull
  public static DialogBaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<DialogBaseCenterBinding>inflateInternal(inflater, R.layout.dialog_base_center, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller receives an unattached tree to add
    // itself.
    return ViewDataBinding.<DialogBaseCenterBinding>inflateInternal(inflater, R.layout.dialog_base_center, null, false, component);
  }

  public static DialogBaseCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, so the result is cast to this type before it goes
    // back to the caller.
    return (DialogBaseCenterBinding)bind(component, view, R.layout.dialog_base_center);
  }
}
