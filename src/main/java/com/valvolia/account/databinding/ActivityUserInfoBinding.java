/*
 * Declares the binding for the user-info layout. It has eleven public typed view fields plus two
 * bindable variables, a UserViewModel and a UserInfoClick handler. Subclasses must implement both
 * setters, while the getters only return the protected fields that those setters fill. Static
 * factories inflate or bind the layout by its resource id and fall back to the default binding
 * component.
 */
package com.valvolia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.account.R;
import com.valvolia.account.listener.UserInfoClick;
import com.valvolia.account.viewmodel.UserViewModel;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAccountAvatar;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flUserContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAccountAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivUserAccountSafe;

  @NonNull
  public final LinearLayout llAccountSafe;

  @NonNull
  public final LinearLayout llUserSet;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected UserViewModel mUserInfo;

  @Bindable
  protected UserInfoClick mUserInfoEvent;

  /**
   * The order of the view parameters is the contract that a concrete subclass must follow when it
   * casts its mapped slots.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAccountAvatar, FrameLayout flHeader, FrameLayout flUserContent, ImageView image,
      ImageView ivAccountAvatar, ImageView ivEdit, ImageView ivUserAccountSafe,
      LinearLayout llAccountSafe, LinearLayout llUserSet, TextView tvUserEmail, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAccountAvatar = cvAccountAvatar;
    this.flHeader = flHeader;
    this.flUserContent = flUserContent;
    this.image = image;
    this.ivAccountAvatar = ivAccountAvatar;
    this.ivEdit = ivEdit;
    this.ivUserAccountSafe = ivUserAccountSafe;
    this.llAccountSafe = llAccountSafe;
    this.llUserSet = llUserSet;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  /**
   * Left abstract so the concrete binding decides which views to refresh; getUserInfo returns
   * mUserInfo as is, which is null until it is stored.
   */
  public abstract void setUserInfo(@Nullable UserViewModel userInfo);

  @Nullable
  public UserViewModel getUserInfo() {
    return mUserInfo;
  }

  /**
   * Same contract for the click handler; getUserInfoEvent returns mUserInfoEvent, which is null
   * until a subclass stores one.
   */
  public abstract void setUserInfoEvent(@Nullable UserInfoClick userInfoEvent);

  @Nullable
  public UserInfoClick getUserInfoEvent() {
    return mUserInfoEvent;
  }

  /**
   * With attachToRoot true the views join root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An overload with an explicit component that inflates with no parent and never attaches.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the library bind for this layout id to this type.
   */
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
