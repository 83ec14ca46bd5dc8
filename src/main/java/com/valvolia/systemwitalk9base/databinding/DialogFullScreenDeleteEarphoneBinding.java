/*
 * Declares typed handles for the five id-carrying views of the full-screen delete dialog, which
 * has a deleting group and a deleted group, all filled in by a subclass constructor. The inflate
 * overloads inflate R.layout.dialog_full_screen_delete_earphone, those without a component passing
 * DataBindingUtil.getDefaultComponent(), and bind wraps an existing view.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.dialog_full_screen_delete_earphone that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class DialogFullScreenDeleteEarphoneBinding extends ViewDataBinding {
  /**
   * The only ConstraintLayout here; the other groups use LinearLayout and TextView.
   */
  @NonNull
  public final ConstraintLayout deletedCl;

  @NonNull
  public final TextView deletedFinishTv;

  @NonNull
  public final TextView deletedTv;

  @NonNull
  public final TextView deletingContentTv;

  @NonNull
  public final LinearLayout deletingLl;

  /**
   * The subclass passes 0 for _localFieldCount; the view parameters are in alphabetical order of
   * field name.
   */
  protected DialogFullScreenDeleteEarphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout deletedCl, TextView deletedFinishTv, TextView deletedTv, TextView deletingContentTv, LinearLayout deletingLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletedCl = deletedCl;
    this.deletedFinishTv = deletedFinishTv;
    this.deletedTv = deletedTv;
    this.deletingContentTv = deletingContentTv;
    this.deletingLl = deletingLl;
  }

  @NonNull
  public static DialogFullScreenDeleteEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenDeleteEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view gets root's layout params but is not added; with true it is
    // added to root.
    return ViewDataBinding.<DialogFullScreenDeleteEarphoneBinding>inflateInternal(inflater, R.layout.dialog_full_screen_delete_earphone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFullScreenDeleteEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullScreenDeleteEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the layout's root layout params are not applied.
    return ViewDataBinding.<DialogFullScreenDeleteEarphoneBinding>inflateInternal(inflater, R.layout.dialog_full_screen_delete_earphone, null, false, component);
  }

  public static DialogFullScreenDeleteEarphoneBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullScreenDeleteEarphoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFullScreenDeleteEarphoneBinding)bind(component, view, R.layout.dialog_full_screen_delete_earphone);
  }
}
