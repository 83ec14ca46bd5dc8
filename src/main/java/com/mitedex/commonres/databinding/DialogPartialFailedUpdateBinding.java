/*
 * Exposes the four text views tvCancel, tvConfirm, tvDialogTittle and tvSubtittle of the
 * dialog_partial_failed_update layout as final fields, with static factories that inflate the
 * layout or bind a root already inflated from it. Each factory reaches
 * ViewDataBinding.inflateInternal or bind, which create the concrete subclass that finds the views
 * and feeds them to the protected constructor; factories without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogPartialFailedUpdateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDialogTittle;

  @NonNull
  public final android.widget.TextView tvSubtittle;

  protected DialogPartialFailedUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvDialogTittle,
      android.widget.TextView tvSubtittle) {
    // The four views arrive in parameter order, not in the order of their slots in the layout; the
    // subclass does the reordering.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTittle = tvDialogTittle;
    this.tvSubtittle = tvSubtittle;
  }

  @NonNull
  public static DialogPartialFailedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartialFailedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPartialFailedUpdateBinding>inflateInternal(inflater, R.layout.dialog_partial_failed_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPartialFailedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartialFailedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPartialFailedUpdateBinding>inflateInternal(inflater, R.layout.dialog_partial_failed_update, null, false, component);
  }

  public static DialogPartialFailedUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartialFailedUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is made; the cast holds only when view is this
    // layout's root.
    return (DialogPartialFailedUpdateBinding)bind(component, view, R.layout.dialog_partial_failed_update);
  }
}
