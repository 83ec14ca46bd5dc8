/*
 * Gives typed access to the item_witalk_9_base_home_earphone layout. The static helpers pass that
 * layout id to ViewDataBinding, which creates the generated subclass, and the subclass fills the
 * seven view fields through the protected constructor. Overloads without a component supply
 * DataBindingUtil's default one and delegate to the forms that take it.
 */
package com.garneren.eco.databinding;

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

import com.garneren.eco.R;

/**
 * Holds the views of R.layout.item_witalk_9_base_home_earphone that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class ItemWitalk9BaseHomeEarphoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final ImageView icBattery;

  @NonNull
  public final ImageView icSignal;

  @NonNull
  public final ImageView icSpeak;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final ImageView ivLeader;

  /**
   * View parameters are assigned by position. Two TextViews and four ImageViews share types, so
   * only the subclass's argument order keeps each field pointing at its own view.
   */
  protected ItemWitalk9BaseHomeEarphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupNameTv, ImageView icBattery, ImageView icSignal, ImageView icSpeak, TextView indexTv, ConstraintLayout itemCl, ImageView ivLeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNameTv = groupNameTv;
    this.icBattery = icBattery;
    this.icSignal = icSignal;
    this.icSpeak = icSpeak;
    this.indexTv = indexTv;
    this.itemCl = itemCl;
    this.ivLeader = ivLeader;
  }

  @NonNull
  public static ItemWitalk9BaseHomeEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root supplies layout parameters, and attachToRoot
    // decides whether the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseHomeEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWitalk9BaseHomeEarphoneBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_home_earphone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BaseHomeEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseHomeEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemWitalk9BaseHomeEarphoneBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_home_earphone, null, false, component);
  }

  public static ItemWitalk9BaseHomeEarphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BaseHomeEarphoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning the binding created for this layout id.
    return (ItemWitalk9BaseHomeEarphoneBinding)bind(component, view, R.layout.item_witalk_9_base_home_earphone);
  }
}
