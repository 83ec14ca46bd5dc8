/*
 * Exposes the views of R.layout.dialog_tip_choose_with_logo as final fields: three clickable
 * TextViews, two title TextViews and a logo ImageView. It also holds a bindable TipDialog.Event
 * and provides the static inflate and bind entry points for that layout. The subclass's setEvent
 * stores the event in mEvent, getEvent reads it back, and the subclass's click handler reads it
 * when one of the clickable views is tapped. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding with the layout id.
 */
package com.valvolia.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.uikit.R;

public abstract class DialogTipChooseWithLogoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogCancelTv;

  @NonNull
  public final android.widget.TextView dialogOk;

  @NonNull
  public final android.widget.TextView dialogOkOne;

  @NonNull
  public final android.widget.TextView dialogTitle1;

  @NonNull
  public final android.widget.TextView dialogTitle2;

  @NonNull
  public final android.widget.ImageView ivTitleLogo;

  @Bindable
  protected com.valvolia.uikit.widget.dialog.TipDialog.Event mEvent;

  protected DialogTipChooseWithLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogCancelTv,
      android.widget.TextView dialogOk,
      android.widget.TextView dialogOkOne,
      android.widget.TextView dialogTitle1,
      android.widget.TextView dialogTitle2,
      android.widget.ImageView ivTitleLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancelTv = dialogCancelTv;
    this.dialogOk = dialogOk;
    this.dialogOkOne = dialogOkOne;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
    this.ivTitleLogo = ivTitleLogo;
  }

  /**
   * Abstract because the subclass must also mark the binding dirty and notify BR.event, not only
   * store the value.
   */
  public abstract void setEvent(@Nullable com.valvolia.uikit.widget.dialog.TipDialog.Event event);

  @Nullable
  public com.valvolia.uikit.widget.dialog.TipDialog.Event getEvent() {
    // Returns whatever setEvent last stored, or null if nothing was set.
    return mEvent;
  }

  @NonNull
  public static DialogTipChooseWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipChooseWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipChooseWithLogoBinding>inflateInternal(inflater, R.layout.dialog_tip_choose_with_logo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipChooseWithLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipChooseWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTipChooseWithLogoBinding>inflateInternal(inflater, R.layout.dialog_tip_choose_with_logo, null, false, component);
  }

  public static DialogTipChooseWithLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipChooseWithLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper built a DialogTipChooseWithLogoBindingImpl, which
    // DataBinderMapperImpl does only when the view's tag is
    // "layout/dialog_tip_choose_with_logo_0".
    return (DialogTipChooseWithLogoBinding)bind(component, view, R.layout.dialog_tip_choose_with_logo);
  }
}
