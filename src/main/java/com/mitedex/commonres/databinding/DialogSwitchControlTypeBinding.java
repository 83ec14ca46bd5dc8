/*
 * Declares the typed holder for the dialog_switch_control_type layout: two LinearLayouts, each
 * paired with an ImageView, held as final public fields. Inflation goes through
 * ViewDataBinding.inflateInternal with that layout id, and binding an existing view goes through
 * ViewDataBinding.bind. The overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogSwitchControlTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout audioRl;

  @NonNull
  public final android.widget.ImageView audioSelectImg;

  @NonNull
  public final android.widget.LinearLayout callRl;

  @NonNull
  public final android.widget.ImageView callSelectImg;

  /**
   * Views must arrive in parameter order, a LinearLayout and then its ImageView, twice; the fields
   * are final and are set only here.
   */
  protected DialogSwitchControlTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout audioRl,
      android.widget.ImageView audioSelectImg,
      android.widget.LinearLayout callRl,
      android.widget.ImageView callSelectImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRl = audioRl;
    this.audioSelectImg = audioSelectImg;
    this.callRl = callRl;
    this.callSelectImg = callSelectImg;
  }

  @NonNull
  public static DialogSwitchControlTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchControlTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSwitchControlTypeBinding>inflateInternal(inflater, R.layout.dialog_switch_control_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSwitchControlTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchControlTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false flag, the tree is inflated on its own and not attached
    // anywhere.
    return ViewDataBinding.<DialogSwitchControlTypeBinding>inflateInternal(inflater, R.layout.dialog_switch_control_type, null, false, component);
  }

  public static DialogSwitchControlTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSwitchControlTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the matching binding class, so the cast fits.
    return (DialogSwitchControlTypeBinding)bind(component, view, R.layout.dialog_switch_control_type);
  }
}
