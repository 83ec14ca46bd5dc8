/*
 * Base binding for the device-language dialog layout. It exposes four selectable rows and their
 * icons as public final fields, set once in the constructor. The static inflate and bind factories
 * that take no component pass DataBindingUtil's default component. Every path ends in
 * inflateInternal or bind with R.layout.dialog_device_language, and the library creates the
 * concrete binding for that layout.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public abstract class DialogDeviceLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCn;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final ImageView ivJa;

  @NonNull
  public final ImageView ivRu;

  @NonNull
  public final LinearLayout llChinese;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llJapanese;

  @NonNull
  public final LinearLayout llRussian;

  /**
   * A subclass must pass the views in exactly this parameter order, because each argument is
   * assigned to the field of the same position.
   */
  protected DialogDeviceLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCn, ImageView ivEn, ImageView ivJa, ImageView ivRu, LinearLayout llChinese,
      LinearLayout llEnglish, LinearLayout llJapanese, LinearLayout llRussian) {
    // _localFieldCount is how many observable fields the subclass tracks. The concrete class for
    // this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCn = ivCn;
    this.ivEn = ivEn;
    this.ivJa = ivJa;
    this.ivRu = ivRu;
    this.llChinese = llChinese;
    this.llEnglish = llEnglish;
    this.llJapanese = llJapanese;
    this.llRussian = llRussian;
  }

  @NonNull
  public static DialogDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, adding the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static DialogDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true, the inflated layout is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogDeviceLanguageBinding>inflateInternal(inflater, R.layout.dialog_device_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static DialogDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<DialogDeviceLanguageBinding>inflateInternal(inflater, R.layout.dialog_device_language, null, false, component);
  }

  @NonNull
  public static DialogDeviceLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static DialogDeviceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id, and it is cast to this type.
    return (DialogDeviceLanguageBinding)bind(component, view, R.layout.dialog_device_language);
  }
}
