/*
 * Holds typed references to the views of the activity_language layout and its LanguageClick
 * variable: four row layouts, four image views, a confirm text and the included title bar binding.
 * A concrete subclass fills the fields through the protected constructor and implements
 * setLanguageClick. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to their deprecated twins, which work on R.layout.activity_language.
 */
package com.valvolia.systemsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.valvolia.systemsetting.R;
import com.valvolia.systemsetting.listener.LanguageClick;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLanguageCh;

  @NonNull
  public final ImageView ivLanguageEn;

  @NonNull
  public final ImageView ivLanguageJa;

  @NonNull
  public final ImageView ivLanguageRu;

  @NonNull
  public final LinearLayout llLanguageCh;

  @NonNull
  public final LinearLayout llLanguageEn;

  @NonNull
  public final LinearLayout llLanguageJa;

  @NonNull
  public final LinearLayout llLanguageRu;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Binding of the included title bar, not a view.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * Handler the row and confirm listeners read at click time; null until setLanguageClick is
   * called.
   */
  @Bindable
  protected LanguageClick mLanguageClick;

  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLanguageCh,
      ImageView ivLanguageEn,
      ImageView ivLanguageJa,
      ImageView ivLanguageRu,
      LinearLayout llLanguageCh,
      LinearLayout llLanguageEn,
      LinearLayout llLanguageJa,
      LinearLayout llLanguageRu,
      TextView tvConfirm,
      ViewTitleBarBinding viewTitle) {
    // The subclass passes 1 as _localFieldCount, for the title bar include.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLanguageCh = ivLanguageCh;
    this.ivLanguageEn = ivLanguageEn;
    this.ivLanguageJa = ivLanguageJa;
    this.ivLanguageRu = ivLanguageRu;
    this.llLanguageCh = llLanguageCh;
    this.llLanguageEn = llLanguageEn;
    this.llLanguageJa = llLanguageJa;
    this.llLanguageRu = llLanguageRu;
    this.tvConfirm = tvConfirm;
    this.viewTitle = viewTitle;
  }

  /**
   * Subclasses store the handler, mark it dirty and request a rebind.
   */
  public abstract void setLanguageClick(@Nullable LanguageClick languageClick);

  @Nullable
  public LanguageClick getLanguageClick() {
    // Returns the last handler set, or null if none was.
    return mLanguageClick;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument form inflates activity_language under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent until one is given.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from activity_language; the cast assumes that
    // layout.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
