/*
 * Declares the binding for the account-and-safe screen: three TextViews, the included title bar
 * binding, and one bindable AccountAndSafeClick handler. A subclass stores the handler through the
 * abstract setAccountAndSafeClick, and the getter just reads the protected field. Every static
 * inflate and bind overload resolves to the activity_account_and_safe layout. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.valvolia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.account.R;
import com.valvolia.account.listener.AccountAndSafeClick;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityAccountAndSafeBinding extends ViewDataBinding {
  public final TextView tvChangePassword;

  public final TextView tvDeleteAccount;

  public final TextView tvLoginOut;

  /**
   * This is the included title bar's binding, not a plain view. The subclass forwards its
   * lifecycle owner and its rebinding to it.
   */
  public final ViewTitleBarBinding viewTitle;

  @Bindable
  protected AccountAndSafeClick mAccountAndSafeClick;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks. The
   * subclass passes 1, for the title bar.
   */
  protected ActivityAccountAndSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChangePassword, TextView tvDeleteAccount, TextView tvLoginOut,
      ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLoginOut = tvLoginOut;
    this.viewTitle = viewTitle;
  }

  public abstract void setAccountAndSafeClick(@Nullable AccountAndSafeClick accountAndSafeClick);

  @Nullable
  public AccountAndSafeClick getAccountAndSafeClick() {
    return mAccountAndSafeClick;
  }

  @NonNull
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityAccountAndSafeBinding>inflateInternal(inflater, R.layout.activity_account_and_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountAndSafeBinding>inflateInternal(inflater, R.layout.activity_account_and_safe, null, false, component);
  }

  @NonNull
  public static ActivityAccountAndSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountAndSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base lookup returns for this view and layout ID. A view whose tag
    // does not match the layout makes DataBinderMapperImpl throw before the cast.
    return (ActivityAccountAndSafeBinding)bind(component, view, R.layout.activity_account_and_safe);
  }
}
