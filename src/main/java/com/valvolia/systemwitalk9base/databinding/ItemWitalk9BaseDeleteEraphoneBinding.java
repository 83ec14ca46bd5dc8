/*
 * Exposes five views of the item_witalk_9_base_delete_eraphone layout as public final fields and
 * provides static factories that inflate that layout or wrap a view already inflated from it.
 * Component-free factories fetch DataBindingUtil's default component and delegate to the overloads
 * taking one. Those give the layout id to ViewDataBinding so it builds the concrete binding and
 * passes these views through the protected constructor.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public abstract class ItemWitalk9BaseDeleteEraphoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView indexT;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView mainIconIv;

  /**
   * Parameters follow the fields' alphabetical order, so the subclass must cast by layout index:
   * deviceNameTv, first here, is index 2, and itemCl, the root, is index 0.
   */
  protected ItemWitalk9BaseDeleteEraphoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceNameTv, TextView indexT, ConstraintLayout itemCl,
      ImageView ivSelected, ImageView mainIconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameTv = deviceNameTv;
    this.indexT = indexT;
    this.itemCl = itemCl;
    this.ivSelected = ivSelected;
    this.mainIconIv = mainIconIv;
  }

  @NonNull
  public static ItemWitalk9BaseDeleteEraphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWitalk9BaseDeleteEraphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWitalk9BaseDeleteEraphoneBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_delete_eraphone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BaseDeleteEraphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWitalk9BaseDeleteEraphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated root detached and without
    // container layout parameters.
    return ViewDataBinding.<ItemWitalk9BaseDeleteEraphoneBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_delete_eraphone, null, false, component);
  }

  public static ItemWitalk9BaseDeleteEraphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BaseDeleteEraphoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here decides which binding class is created, so the cast succeeds only
    // for views from this layout.
    return (ItemWitalk9BaseDeleteEraphoneBinding)bind(component, view, R.layout.item_witalk_9_base_delete_eraphone);
  }
}
