/*
 * Gives typed access to the dialog_input_ip_address layout's address EditText, its title TextView
 * and its ok TextView. Static factories either inflate that layout or bind to a view already
 * inflated from it. Each one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_input_ip_address. The library builds the concrete binding, which passes the
 * located views to the protected constructor, and the constructor sets the three final fields
 * once.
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

public abstract class DialogInputIpAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText addressEt;

  @NonNull
  public final android.widget.TextView tvDialogTittle;

  @NonNull
  public final android.widget.TextView tvOk;

  /**
   * Parameter order is addressEt, tvDialogTittle, tvOk, and a subclass must supply views in that
   * order. _localFieldCount is the number of observable fields it watches.
   */
  protected DialogInputIpAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText addressEt, android.widget.TextView tvDialogTittle,
      android.widget.TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEt = addressEt;
    this.tvDialogTittle = tvDialogTittle;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogInputIpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputIpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true; otherwise root, if not
    // null, only supplies layout parameters.
    return ViewDataBinding.<DialogInputIpAddressBinding>inflateInternal(inflater, R.layout.dialog_input_ip_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputIpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputIpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached and the caller
    // must place it.
    return ViewDataBinding.<DialogInputIpAddressBinding>inflateInternal(inflater, R.layout.dialog_input_ip_address, null, false, component);
  }

  public static DialogInputIpAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputIpAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from dialog_input_ip_address, cast to this type; the
    // layout id selects which binding the library creates.
    return (DialogInputIpAddressBinding)bind(component, view, R.layout.dialog_input_ip_address);
  }
}
