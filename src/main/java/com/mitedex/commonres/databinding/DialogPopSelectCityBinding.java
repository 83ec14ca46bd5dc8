/*
 * Exposes the AutoCompleteTextView atvSelectCity and the LinearLayout clContent of the
 * dialog_pop_select_city layout as final typed fields, with static factories that inflate the
 * layout or bind a root already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind, which build the concrete subclass that finds both
 * views; component-less overloads use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogPopSelectCityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.AutoCompleteTextView atvSelectCity;

  @NonNull
  public final android.widget.LinearLayout clContent;

  protected DialogPopSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.AutoCompleteTextView atvSelectCity,
      android.widget.LinearLayout clContent) {
    // atvSelectCity comes before clContent here, the reverse of their slot order in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectCity = atvSelectCity;
    this.clContent = clContent;
  }

  @NonNull
  public static DialogPopSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPopSelectCityBinding>inflateInternal(inflater, R.layout.dialog_pop_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPopSelectCityBinding>inflateInternal(inflater, R.layout.dialog_pop_select_city, null, false, component);
  }

  public static DialogPopSelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopSelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_pop_select_city inflation; the layout id
    // selects which binding is made.
    return (DialogPopSelectCityBinding)bind(component, view, R.layout.dialog_pop_select_city);
  }
}
