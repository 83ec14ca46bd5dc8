/*
 * Gives typed access to the view_hex_keyboard layout. No view fields or variables are exposed, so
 * callers get only the root through ViewDataBinding. The static inflate and bind overloads resolve
 * the layout id and route into ViewDataBinding; the overloads without a component fill in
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

public abstract class ViewHexKeyboardBinding extends ViewDataBinding {
  /**
   * Only the root exists, so the constructor simply passes its arguments to ViewDataBinding.
   */
  protected ViewHexKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHexKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHexKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_hex_keyboard into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ViewHexKeyboardBinding>inflateInternal(inflater, R.layout.view_hex_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHexKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHexKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated view is not attached and gets no parent layout params.
    return ViewDataBinding.<ViewHexKeyboardBinding>inflateInternal(inflater, R.layout.view_hex_keyboard, null, false, component);
  }

  public static ViewHexKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHexKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_hex_keyboard layout.
    return (ViewHexKeyboardBinding)bind(component, view, R.layout.view_hex_keyboard);
  }
}
