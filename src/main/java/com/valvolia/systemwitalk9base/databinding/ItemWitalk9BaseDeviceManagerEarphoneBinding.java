/*
 * Declares the binding type for the item_witalk_9_base_device_manager_earphone layout: sixteen
 * views exposed as public final fields, set once by a subclass through the protected constructor.
 * Static factories either inflate the layout or wrap an already inflated view. Factories without a
 * component argument fetch DataBindingUtil's default component and delegate to the overloads that
 * take one, which pass the layout id to ViewDataBinding so it chooses and builds the concrete
 * binding. Callers read the views straight from the fields after inflate or bind returns.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public abstract class ItemWitalk9BaseDeviceManagerEarphoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelATv;

  @NonNull
  public final TextView channelBTv;

  /**
   * Typed as plain View, as are nameDiverV and speakPermissionDiverV, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View channelDiverV;

  @NonNull
  public final ImageView icBattery;

  @NonNull
  public final ImageView icSignal;

  @NonNull
  public final TextView indexT;

  @NonNull
  public final LinearLayout isRoamingLl;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final ImageView ivLeader;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final View nameDiverV;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout notPairedLl;

  @NonNull
  public final View speakPermissionDiverV;

  @NonNull
  public final TextView speakPermissionTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * The sixteen parameters follow the fields' alphabetical order, so a subclass must line up each
   * view with its own slot; swapping two views of the same type, such as channelATv and
   * channelBTv, would still compile.
   */
  protected ItemWitalk9BaseDeviceManagerEarphoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelATv, TextView channelBTv, View channelDiverV,
      ImageView icBattery, ImageView icSignal, TextView indexT, LinearLayout isRoamingLl,
      ConstraintLayout itemCl, ImageView ivLeader, LinearLayout moreLl, View nameDiverV,
      TextView nameTv, LinearLayout notPairedLl, View speakPermissionDiverV,
      TextView speakPermissionTv, LinearLayout topLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelATv = channelATv;
    this.channelBTv = channelBTv;
    this.channelDiverV = channelDiverV;
    this.icBattery = icBattery;
    this.icSignal = icSignal;
    this.indexT = indexT;
    this.isRoamingLl = isRoamingLl;
    this.itemCl = itemCl;
    this.ivLeader = ivLeader;
    this.moreLl = moreLl;
    this.nameDiverV = nameDiverV;
    this.nameTv = nameTv;
    this.notPairedLl = notPairedLl;
    this.speakPermissionDiverV = speakPermissionDiverV;
    this.speakPermissionTv = speakPermissionTv;
    this.topLl = topLl;
  }

  @NonNull
  public static ItemWitalk9BaseDeviceManagerEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is true, the returned binding covers the inflated layout, not the
    // parent root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWitalk9BaseDeviceManagerEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWitalk9BaseDeviceManagerEarphoneBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_device_manager_earphone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BaseDeviceManagerEarphoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWitalk9BaseDeviceManagerEarphoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached and without layout parameters
    // from a container.
    return ViewDataBinding.<ItemWitalk9BaseDeviceManagerEarphoneBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_device_manager_earphone, null, false, component);
  }

  public static ItemWitalk9BaseDeviceManagerEarphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BaseDeviceManagerEarphoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout, since the layout id passed here selects the
    // binding class that the cast expects.
    return (ItemWitalk9BaseDeviceManagerEarphoneBinding)bind(component, view, R.layout.item_witalk_9_base_device_manager_earphone);
  }
}
