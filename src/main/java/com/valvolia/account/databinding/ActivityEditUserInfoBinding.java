/*
 * Declares the binding for the user-info edit screen. It holds the city AutoCompleteTextView, the
 * avatar card and image, divider views, the account text, eight included item bindings and a title
 * bar. It keeps two bindable variables: a UserViewModel for data and an EditUserInfoClick for
 * events. Each is set through an abstract setter that a subclass implements and read back through
 * a plain getter. All inflate and bind overloads target the activity_edit_user_info layout, and
 * the shorter ones fill in DataBindingUtil's default component.
 */
package com.valvolia.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.account.R;
import com.valvolia.account.listener.EditUserInfoClick;
import com.valvolia.account.viewmodel.UserViewModel;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.mitedex.commonres.databinding.ViewUserItemBinding;
import com.mitedex.commonres.databinding.ViewUserItemEditBinding;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  /**
   * The view references are public final and are assigned only in the constructor.
   */
  public final AutoCompleteTextView atvSelectCity;

  public final ConstraintLayout clUserEditContainer;

  public final CardView cvAccountAvatar;

  public final FrameLayout flCity;

  public final ImageView ivAccountAvatar;

  public final View lineCity;

  public final View lineLastname;

  public final View lineProduct;

  public final View lineProductSer;

  public final View lineProfession;

  public final View lineSex;

  public final LinearLayout llAccountInfo;

  public final TextView tvUserAcccount;

  /**
   * Included rows come in two kinds. ViewUserItemBinding is used for sex, city, product and
   * profession, and ViewUserItemEditBinding for last name, email, product series and surname.
   */
  public final ViewUserItemBinding viewEditSex;

  public final ViewUserItemEditBinding viewLastname;

  public final ViewUserItemBinding viewSetCity;

  public final ViewUserItemEditBinding viewSetEmail;

  public final ViewUserItemBinding viewSetProduct;

  public final ViewUserItemEditBinding viewSetProductSer;

  public final ViewUserItemBinding viewSetProfession;

  public final ViewUserItemEditBinding viewSurname;

  public final ViewTitleBarBinding viewTitle;

  @Bindable
  protected UserViewModel mUserInfoModel;

  /**
   * The event handler follows the same pattern as the model: it is bindable and null until set.
   */
  @Bindable
  protected EditUserInfoClick mEditUserEvent;

  /**
   * Parameters are positional and match the field order. Swapping two arguments of the same type,
   * such as lineCity and lineSex, still compiles but wires the wrong view.
   */
  protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvSelectCity, ConstraintLayout clUserEditContainer,
      CardView cvAccountAvatar, FrameLayout flCity, ImageView ivAccountAvatar, View lineCity,
      View lineLastname, View lineProduct, View lineProductSer, View lineProfession, View lineSex,
      LinearLayout llAccountInfo, TextView tvUserAcccount, ViewUserItemBinding viewEditSex,
      ViewUserItemEditBinding viewLastname, ViewUserItemBinding viewSetCity,
      ViewUserItemEditBinding viewSetEmail, ViewUserItemBinding viewSetProduct,
      ViewUserItemEditBinding viewSetProductSer, ViewUserItemBinding viewSetProfession,
      ViewUserItemEditBinding viewSurname, ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectCity = atvSelectCity;
    this.clUserEditContainer = clUserEditContainer;
    this.cvAccountAvatar = cvAccountAvatar;
    this.flCity = flCity;
    this.ivAccountAvatar = ivAccountAvatar;
    this.lineCity = lineCity;
    this.lineLastname = lineLastname;
    this.lineProduct = lineProduct;
    this.lineProductSer = lineProductSer;
    this.lineProfession = lineProfession;
    this.lineSex = lineSex;
    this.llAccountInfo = llAccountInfo;
    this.tvUserAcccount = tvUserAcccount;
    this.viewEditSex = viewEditSex;
    this.viewLastname = viewLastname;
    this.viewSetCity = viewSetCity;
    this.viewSetEmail = viewSetEmail;
    this.viewSetProduct = viewSetProduct;
    this.viewSetProductSer = viewSetProductSer;
    this.viewSetProfession = viewSetProfession;
    this.viewSurname = viewSurname;
    this.viewTitle = viewTitle;
  }

  /**
   * Declared abstract, so the concrete binding decides how a new model leads to rebinding. Null is
   * allowed, as the annotation states.
   */
  public abstract void setUserInfoModel(@Nullable UserViewModel userInfoModel);

  @Nullable
  public UserViewModel getUserInfoModel() {
    return mUserInfoModel;
  }

  public abstract void setEditUserEvent(@Nullable EditUserInfoClick editUserEvent);

  @Nullable
  public EditUserInfoClick getEditUserEvent() {
    return mEditUserEvent;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tag naming activity_edit_user_info. A mismatched tag makes the
    // mapper throw before the cast is reached.
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }
}
