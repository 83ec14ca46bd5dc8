/*
 * Declares the binding type for the dialog_input_ub_code layout and exposes nine of its views as
 * public final fields. The static inflate overloads create the layout and the binding in one call,
 * while bind wraps a view that was already inflated. Every path reaches the ViewDataBinding
 * helpers with R.layout.dialog_input_ub_code, and the concrete subclass supplies the view
 * instances to the constructor.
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

public abstract class DialogInputUbCodeBinding extends ViewDataBinding {
  @NonNull
  public final com.mitedex.commonres.ui.view.CommonWithDotEditText cetUbCode;

  @NonNull
  public final com.mitedex.commonres.ui.view.CustomKeyboardView customKeyBoard;

  @NonNull
  public final android.widget.ImageView ivDialog;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDialogTittle;

  @NonNull
  public final android.widget.TextView tvStyleDmy;

  @NonNull
  public final android.widget.TextView tvStyleMdy;

  @NonNull
  public final android.widget.TextView tvStyleYmd;

  @NonNull
  public final android.widget.TextView tvSubtittle;

  /**
   * The views arrive already found and cast. _localFieldCount tells ViewDataBinding how many
   * observed fields to track, and the shown subclass passes 0.
   */
  protected DialogInputUbCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mitedex.commonres.ui.view.CommonWithDotEditText cetUbCode,
      com.mitedex.commonres.ui.view.CustomKeyboardView customKeyBoard,
      android.widget.ImageView ivDialog,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvDialogTittle,
      android.widget.TextView tvStyleDmy,
      android.widget.TextView tvStyleMdy,
      android.widget.TextView tvStyleYmd,
      android.widget.TextView tvSubtittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetUbCode = cetUbCode;
    this.customKeyBoard = customKeyBoard;
    this.ivDialog = ivDialog;
    this.tvConfirm = tvConfirm;
    this.tvDialogTittle = tvDialogTittle;
    this.tvStyleDmy = tvStyleDmy;
    this.tvStyleMdy = tvStyleMdy;
    this.tvStyleYmd = tvStyleYmd;
    this.tvSubtittle = tvSubtittle;
  }

  @NonNull
  public static DialogInputUbCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so custom binding adapters registered as the default
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputUbCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<DialogInputUbCodeBinding>inflateInternal(inflater, R.layout.dialog_input_ub_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputUbCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputUbCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogInputUbCodeBinding>inflateInternal(inflater, R.layout.dialog_input_ub_code, null, false, component);
  }

  public static DialogInputUbCodeBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_input_ub_code. This overload uses the default
    // component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputUbCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns the general ViewDataBinding type, so the cast narrows it to
    // this binding.
    return (DialogInputUbCodeBinding)bind(component, view, R.layout.dialog_input_ub_code);
  }
}
