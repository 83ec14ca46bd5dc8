/*
 * Declares the typed holder for the dialog_sys_set_channel layout: three TextViews and a WheelView
 * from a wheel picker library, held as final public fields. The inflate overloads go through
 * ViewDataBinding.inflateInternal, the bind overloads wrap an existing view, and the overloads
 * without a component pass the default one.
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

public abstract class DialogSysSetChannelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvChannel;

  @NonNull
  public final android.widget.TextView tvDialogTittle;

  @NonNull
  public final android.widget.TextView tvOk;

  @NonNull
  public final com.valvolia.uikit.widget.wheelpicker.widget.WheelView wheelView;

  /**
   * A subclass passes the four views already cast; _localFieldCount sizes the observable-field
   * table in ViewDataBinding.
   */
  protected DialogSysSetChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvChannel,
      android.widget.TextView tvDialogTittle,
      android.widget.TextView tvOk,
      com.valvolia.uikit.widget.wheelpicker.widget.WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChannel = tvChannel;
    this.tvDialogTittle = tvDialogTittle;
    this.tvOk = tvOk;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogSysSetChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and calls the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSysSetChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated tree to root; false only takes layout params from
    // root.
    return ViewDataBinding.<DialogSysSetChannelBinding>inflateInternal(inflater, R.layout.dialog_sys_set_channel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSysSetChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSysSetChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller attaches the root view itself.
    return ViewDataBinding.<DialogSysSetChannelBinding>inflateInternal(inflater, R.layout.dialog_sys_set_channel, null, false, component);
  }

  public static DialogSysSetChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSysSetChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by layout id, so the result casts to this type.
    return (DialogSysSetChannelBinding)bind(component, view, R.layout.dialog_sys_set_channel);
  }
}
