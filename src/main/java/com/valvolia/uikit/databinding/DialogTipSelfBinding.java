/*
 * Typed access to the four text views of the dialog_tip_self layout, plus static ways to get one.
 * The inflate overloads build the layout and wrap it, and bind wraps a view tree that is already
 * inflated. Each overload without a component fetches DataBindingUtil's default component and
 * hands off to its deprecated twin. That twin calls into ViewDataBinding with
 * R.layout.dialog_tip_self. A concrete subclass fills the final fields through the protected
 * constructor.
 */
package com.valvolia.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.uikit.R;

public abstract class DialogTipSelfBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogCancelTv;

  @NonNull
  public final android.widget.TextView dialogOk;

  @NonNull
  public final android.widget.TextView dialogTitle1;

  @NonNull
  public final android.widget.TextView dialogTitle2;

  /**
   * Views arrive in the order cancel, ok, first title, second title. A subclass must pass them in
   * exactly this order, because each field is final and is set only here.
   */
  protected DialogTipSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogCancelTv,
      android.widget.TextView dialogOk,
      android.widget.TextView dialogTitle1,
      android.widget.TextView dialogTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancelTv = dialogCancelTv;
    this.dialogOk = dialogOk;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
  }

  @NonNull
  public static DialogTipSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipSelfBinding>inflateInternal(inflater, R.layout.dialog_tip_self, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the XML root's layout_width and layout_height are not turned into
    // layout params at this point.
    return ViewDataBinding.<DialogTipSelfBinding>inflateInternal(inflater, R.layout.dialog_tip_self, null, false, component);
  }

  public static DialogTipSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipSelfBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating a new one, keyed by the same layout id that
    // inflate uses.
    return (DialogTipSelfBinding)bind(component, view, R.layout.dialog_tip_self);
  }
}
