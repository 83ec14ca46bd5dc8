/*
 * Wraps the dialog_picker_color layout so callers reach its views through typed fields instead of
 * looking them up by id. Calls reach the views in two ways. The inflate overloads create a new
 * view tree. The bind overloads attach to a tree that already exists. Both paths end in
 * ViewDataBinding, which builds the concrete subclass and hands it the views. Overloads without a
 * component argument fill in DataBindingUtil's default component and then take the same path as
 * the deprecated overloads that accept one.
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

public abstract class DialogPickerColorBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final android.widget.LinearLayout llBlue;

  @NonNull
  public final android.widget.LinearLayout llColorParent;

  @NonNull
  public final android.widget.LinearLayout llDarkGreen;

  @NonNull
  public final android.widget.LinearLayout llGreen;

  @NonNull
  public final android.widget.LinearLayout llOrange;

  @NonNull
  public final android.widget.LinearLayout llPink;

  @NonNull
  public final android.widget.LinearLayout llPurple;

  @NonNull
  public final android.widget.LinearLayout llRed;

  @NonNull
  public final android.widget.LinearLayout llYellow;

  @NonNull
  public final android.widget.TextView tvDialogTitle;

  @NonNull
  public final android.widget.TextView tvOk;

  /**
   * One viewSelect view exists per colour row; only the names pair it with the ll row of the same
   * colour, and no code in this class links the two.
   */
  @NonNull
  public final android.view.View viewSelectBlue;

  @NonNull
  public final android.view.View viewSelectDarkGreen;

  @NonNull
  public final android.view.View viewSelectGreen;

  @NonNull
  public final android.view.View viewSelectOrange;

  @NonNull
  public final android.view.View viewSelectPink;

  @NonNull
  public final android.view.View viewSelectPurple;

  @NonNull
  public final android.view.View viewSelectRed;

  @NonNull
  public final android.view.View viewSelectYellow;

  /**
   * Many parameters share a type, so a subclass that swaps two arguments still compiles but wires
   * the wrong view to a field; argument order must follow this parameter list exactly.
   */
  protected DialogPickerColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      android.widget.LinearLayout llBlue, android.widget.LinearLayout llColorParent,
      android.widget.LinearLayout llDarkGreen, android.widget.LinearLayout llGreen,
      android.widget.LinearLayout llOrange, android.widget.LinearLayout llPink,
      android.widget.LinearLayout llPurple, android.widget.LinearLayout llRed,
      android.widget.LinearLayout llYellow, android.widget.TextView tvDialogTitle,
      android.widget.TextView tvOk, android.view.View viewSelectBlue,
      android.view.View viewSelectDarkGreen, android.view.View viewSelectGreen,
      android.view.View viewSelectOrange, android.view.View viewSelectPink,
      android.view.View viewSelectPurple, android.view.View viewSelectRed,
      android.view.View viewSelectYellow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.llBlue = llBlue;
    this.llColorParent = llColorParent;
    this.llDarkGreen = llDarkGreen;
    this.llGreen = llGreen;
    this.llOrange = llOrange;
    this.llPink = llPink;
    this.llPurple = llPurple;
    this.llRed = llRed;
    this.llYellow = llYellow;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
    this.viewSelectBlue = viewSelectBlue;
    this.viewSelectDarkGreen = viewSelectDarkGreen;
    this.viewSelectGreen = viewSelectGreen;
    this.viewSelectOrange = viewSelectOrange;
    this.viewSelectPink = viewSelectPink;
    this.viewSelectPurple = viewSelectPurple;
    this.viewSelectRed = viewSelectRed;
    this.viewSelectYellow = viewSelectYellow;
  }

  @NonNull
  public static DialogPickerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so that callers without one and callers with one reach
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_picker_color. With attachToRoot true and a non-null root,
    // the new tree is added to root. With false, root only supplies layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.<DialogPickerColorBinding>inflateInternal(inflater, R.layout.dialog_picker_color, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickerColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent at all, so no container layout parameters are applied and the caller must
    // attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPickerColorBinding>inflateInternal(inflater, R.layout.dialog_picker_color, null, false, component);
  }

  @NonNull
  public static DialogPickerColorBinding bind(@NonNull View view) {
    // bind wraps views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from dialog_picker_color.
    return (DialogPickerColorBinding)bind(component, view, R.layout.dialog_picker_color);
  }
}
