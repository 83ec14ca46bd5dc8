/*
 * Exposes the views of the privacy-settings screen and one bindable click handler, and builds the
 * binding either by inflating the layout or by attaching to a view that already exists. Every
 * factory method ends in the base library's inflateInternal or bind call with the
 * activity_privacy_set resource, and the concrete subclass that fills the fields comes from that
 * resource. Callers hand in the handler through setPrivacyClick, which a subclass supplies so that
 * the change can schedule a rebind.
 */
package com.valvolia.systemsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.valvolia.systemsetting.R;
import com.valvolia.systemsetting.listener.PrivacyClick;

public abstract class ActivityPrivacySetBinding extends ViewDataBinding {
  /**
   * Row views that the subclass locates while mapping the layout; they are final and set once in
   * the constructor.
   */
  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * Binding of the included title bar, so its own views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * The current handler, null until set; it is protected so the subclass setter can write it
   * before requesting a rebind.
   */
  @Bindable
  protected PrivacyClick mPrivacyClick;

  protected ActivityPrivacySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrivacyPolicy,
      LinearLayout llUserAgreement,
      ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
    this.viewTitle = viewTitle;
  }

  /**
   * Abstract so that the implementing subclass can mark its dirty flags and notify observers as
   * well as store the value.
   */
  public abstract void setPrivacyClick(@Nullable PrivacyClick privacyClick);

  @Nullable
  public PrivacyClick getPrivacyClick() {
    return mPrivacyClick;
  }

  @NonNull
  public static ActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so any binding adapters come from whatever DataBindingUtil holds
    // as the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacySetBinding>inflateInternal(inflater, R.layout.activity_privacy_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached and takes no
    // layout params from a parent.
    return ViewDataBinding.<ActivityPrivacySetBinding>inflateInternal(inflater, R.layout.activity_privacy_set, null, false, component);
  }

  @NonNull
  public static ActivityPrivacySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_privacy_set layout.
    return (ActivityPrivacySetBinding)bind(component, view, R.layout.activity_privacy_set);
  }
}
