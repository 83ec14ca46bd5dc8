/*
 * Exposes the three identified views of the item_dialog_group layout as public final fields and
 * supplies static factories that inflate that layout or wrap a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. That overload passes the layout id to ViewDataBinding so it can
 * build the concrete binding and fill these fields through the protected constructor.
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

import com.valvolia.systemwitalk9base.R;
import com.mitedex.commonres.customer_view.StepperView;

public abstract class ItemDialogGroupBinding extends ViewDataBinding {
  @NonNull
  public final StepperView earphoneSv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final StepperView leaderSv;

  /**
   * Parameters follow the fields' alphabetical order rather than the views' index order, so a
   * subclass must line each view up with its own slot; earphoneSv comes first here although its
   * bindings array index is 2.
   */
  protected ItemDialogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StepperView earphoneSv, TextView groupNameTv, StepperView leaderSv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earphoneSv = earphoneSv;
    this.groupNameTv = groupNameTv;
    this.leaderSv = leaderSv;
  }

  @NonNull
  public static ItemDialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogGroupBinding>inflateInternal(inflater, R.layout.item_dialog_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemDialogGroupBinding>inflateInternal(inflater, R.layout.item_dialog_group, null, false, component);
  }

  public static ItemDialogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogGroupBinding)bind(component, view, R.layout.item_dialog_group);
  }
}
