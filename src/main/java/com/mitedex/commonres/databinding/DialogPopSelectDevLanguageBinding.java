/*
 * Exposes five views of the dialog_pop_select_dev_language layout, the LinearLayout clContent and
 * the text views tvRxLanguageCn, tvRxLanguageEn, tvTxLanguageCn and tvTxLanguageEn, as final typed
 * fields, with static factories that inflate the layout or bind a root already inflated from it.
 * Every factory reaches ViewDataBinding.inflateInternal or bind, which create the concrete
 * subclass that locates the views and passes them to the protected constructor; overloads without
 * a component supply DataBindingUtil.getDefaultComponent().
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

public abstract class DialogPopSelectDevLanguageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clContent;

  @NonNull
  public final android.widget.TextView tvRxLanguageCn;

  @NonNull
  public final android.widget.TextView tvRxLanguageEn;

  @NonNull
  public final android.widget.TextView tvTxLanguageCn;

  @NonNull
  public final android.widget.TextView tvTxLanguageEn;

  protected DialogPopSelectDevLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clContent,
      android.widget.TextView tvRxLanguageCn,
      android.widget.TextView tvRxLanguageEn,
      android.widget.TextView tvTxLanguageCn,
      android.widget.TextView tvTxLanguageEn) {
    // _localFieldCount sizes the base class's observed-field table; the views are assigned once
    // and the final fields keep them for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvRxLanguageCn = tvRxLanguageCn;
    this.tvRxLanguageEn = tvRxLanguageEn;
    this.tvTxLanguageCn = tvTxLanguageCn;
    this.tvTxLanguageEn = tvTxLanguageEn;
  }

  @NonNull
  public static DialogPopSelectDevLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopSelectDevLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root and still returns this binding, not root.
    return ViewDataBinding.<DialogPopSelectDevLanguageBinding>inflateInternal(inflater, R.layout.dialog_pop_select_dev_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopSelectDevLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopSelectDevLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPopSelectDevLanguageBinding>inflateInternal(inflater, R.layout.dialog_pop_select_dev_language, null, false, component);
  }

  public static DialogPopSelectDevLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopSelectDevLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_pop_select_dev_language inflation; the layout id decides
    // which binding class the cast receives.
    return (DialogPopSelectDevLanguageBinding)bind(component, view, R.layout.dialog_pop_select_dev_language);
  }
}
