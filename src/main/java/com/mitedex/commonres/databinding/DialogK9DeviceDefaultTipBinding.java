/*
 * Declares the binding for the dialog_k9_device_default_tip layout. Besides its four TextViews, it
 * holds one variable, an Event handler, that the layout's click expressions call. The subclass
 * implements setEvent to store the handler and schedule a rebind, and getEvent returns what was
 * stored. The inflate and bind overloads create or wrap the layout through ViewDataBinding using
 * R.layout.dialog_k9_device_default_tip.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class DialogK9DeviceDefaultTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogCancelTv;

  @NonNull
  public final android.widget.TextView dialogOk;

  @NonNull
  public final android.widget.TextView dialogTitle1;

  @NonNull
  public final android.widget.TextView dialogTitle2;

  @Bindable
  protected com.mitedex.commonres.ui.dialog.K9DeviceDefaultMoreDialog.Event mEvent;

  protected DialogK9DeviceDefaultTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogCancelTv,
      android.widget.TextView dialogOk,
      android.widget.TextView dialogTitle1,
      android.widget.TextView dialogTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancelTv = dialogCancelTv;
    this.dialogOk = dialogOk;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
  }

  /**
   * The implementation in the subclass also notifies BR.event observers and requests a rebind.
   */
  public abstract void setEvent(@Nullable com.mitedex.commonres.ui.dialog.K9DeviceDefaultMoreDialog.Event event);

  @Nullable
  public com.mitedex.commonres.ui.dialog.K9DeviceDefaultMoreDialog.Event getEvent() {
    // Returns whatever setEvent last stored, or null if it was never set.
    return mEvent;
  }

  @NonNull
  public static DialogK9DeviceDefaultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogK9DeviceDefaultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<DialogK9DeviceDefaultTipBinding>inflateInternal(inflater, R.layout.dialog_k9_device_default_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogK9DeviceDefaultTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogK9DeviceDefaultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<DialogK9DeviceDefaultTipBinding>inflateInternal(inflater, R.layout.dialog_k9_device_default_tip, null, false, component);
  }

  public static DialogK9DeviceDefaultTipBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogK9DeviceDefaultTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the helper to this type.
    return (DialogK9DeviceDefaultTipBinding)bind(component, view, R.layout.dialog_k9_device_default_tip);
  }
}
