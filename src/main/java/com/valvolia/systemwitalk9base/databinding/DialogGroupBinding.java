/*
 * Holds typed references to six views of the dialog_group layout: a RecyclerView, a title, an OK
 * text, a remaining-count text and two tip texts. Static factories either inflate that layout or
 * attach to an already inflated view. Overloads without a component pass DataBindingUtil's default
 * component to their component-taking twins, which call into ViewDataBinding with
 * R.layout.dialog_group to build the concrete binding. All view fields are final and set once by
 * the constructor, so a binding instance stays tied to the view tree it was created for.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemwitalk9base.R;

public abstract class DialogGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView remainEarphoneCountTv;

  @NonNull
  public final TextView tipNoRemainedEarphoneTv;

  @NonNull
  public final TextView tipNoRemainedLeaderTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Subclasses must pass the views in this exact parameter order; the base class receives only the
   * component, root and observable-field count.
   */
  protected DialogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRv, TextView okTv, TextView remainEarphoneCountTv,
      TextView tipNoRemainedEarphoneTv, TextView tipNoRemainedLeaderTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRv = dataRv;
    this.okTv = okTv;
    this.remainEarphoneCountTv = remainEarphoneCountTv;
    this.tipNoRemainedEarphoneTv = tipNoRemainedEarphoneTv;
    this.tipNoRemainedLeaderTv = tipNoRemainedLeaderTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root; with a
    // null root the layout is inflated detached.
    return ViewDataBinding.<DialogGroupBinding>inflateInternal(inflater, R.layout.dialog_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is never attached and gets no layout params from
    // a parent.
    return ViewDataBinding.<DialogGroupBinding>inflateInternal(inflater, R.layout.dialog_group, null, false, component);
  }

  public static DialogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding produced for this view belongs to dialog_group.
    return (DialogGroupBinding)bind(component, view, R.layout.dialog_group);
  }
}
