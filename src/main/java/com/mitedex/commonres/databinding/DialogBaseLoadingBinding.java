/*
 * Typed view holder for the dialog_base_loading layout, with four views: a title TextView, a
 * LottieAnimationView, a content TextView and the LinearLayout parent. The inflate overloads build
 * the tree through inflateInternal using R.layout.dialog_base_loading. The bind overloads wrap an
 * already inflated view with the same layout id. Overloads without a component delegate to the
 * component-taking forms with DataBindingUtil's default component.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mitedex.commonres.R;

public abstract class DialogBaseLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView addingEarphoneLv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout rlDialogParent;

  @NonNull
  public final TextView tvDialogTitle;

  protected DialogBaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView addingEarphoneLv, TextView contentTv, LinearLayout rlDialogParent,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addingEarphoneLv = addingEarphoneLv;
    this.contentTv = contentTv;
    this.rlDialogParent = rlDialogParent;
    // The constructor parameters follow field name order, not the view order in the layout. The
    // subclass must pass each view to its matching parameter.
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree joins root at once; when false, root only
    // shapes the layout parameters.
    return ViewDataBinding.<DialogBaseLoadingBinding>inflateInternal(inflater, R.layout.dialog_base_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree comes back unattached, so the caller must add the root view before it can be shown.
    return ViewDataBinding.<DialogBaseLoadingBinding>inflateInternal(inflater, R.layout.dialog_base_loading, null, false, component);
  }

  public static DialogBaseLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic result to this layout's binding type.
    return (DialogBaseLoadingBinding)bind(component, view, R.layout.dialog_base_loading);
  }
}
