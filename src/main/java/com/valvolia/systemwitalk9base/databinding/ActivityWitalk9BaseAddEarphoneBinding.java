/*
 * Declares the typed view handle for the add-earphone screen: seven plain views and one included
 * title layout, all exposed as public final fields set once by the constructor. No variable or
 * accessor is declared; the static inflate and bind methods route through ViewDataBinding with
 * this layout's resource id.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvolia.systemwitalk9base.R;

public abstract class ActivityWitalk9BaseAddEarphoneBinding extends ViewDataBinding {
  /**
   * Plain views found by id rather than through includes; the Impl subclass fills them from slots
   * 2 to 8.
   */
  @NonNull
  public final TextView addEarphoneTv;

  @NonNull
  public final LinearLayout addedEarphoneLl;

  @NonNull
  public final TextView addedTv;

  @NonNull
  public final LinearLayout addingEarphoneLl;

  @NonNull
  public final LottieAnimationView addingEarphoneLv;

  @NonNull
  public final TextView addingTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * The only nested binding, and the only field whose changes are tracked.
   */
  @NonNull
  public final LayoutCommonTitle1Binding titleLayout;

  /**
   * Parameters follow field-name order, not slot order: addEarphoneTv comes first but sits in slot
   * 5, so the subclass maps each slot explicitly.
   */
  protected ActivityWitalk9BaseAddEarphoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addEarphoneTv, LinearLayout addedEarphoneLl, TextView addedTv,
      LinearLayout addingEarphoneLl, LottieAnimationView addingEarphoneLv, TextView addingTv,
      TextView confirmTv, LayoutCommonTitle1Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEarphoneTv = addEarphoneTv;
    this.addedEarphoneLl = addedEarphoneLl;
    this.addedTv = addedTv;
    this.addingEarphoneLl = addingEarphoneLl;
    this.addingEarphoneLv = addingEarphoneLv;
    this.addingTv = addingTv;
    this.confirmTv = confirmTv;
    this.titleLayout = titleLayout;
  }

  /**
   * Delegates with the default component to the four-argument overload.
   */
  @NonNull
  public static ActivityWitalk9BaseAddEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseAddEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_witalk_9_base_add_earphone; attachToRoot decides whether the new tree
    // joins root.
    return ViewDataBinding.<ActivityWitalk9BaseAddEarphoneBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_add_earphone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWitalk9BaseAddEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseAddEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseAddEarphoneBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_add_earphone, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityWitalk9BaseAddEarphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseAddEarphoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWitalk9BaseAddEarphoneBinding)bind(component, view, R.layout.activity_witalk_9_base_add_earphone);
  }
}
