/*
 * Exposes the back icon, title text and web view of the privacy web-page layout, and builds the
 * binding by inflating activity_web_page_privacy or attaching to an existing root. The layout
 * carries no bindable variable, so the class holds only view references and factory methods that
 * each route into the base library with that one resource.
 */
package com.valvolia.systemsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemsetting.R;

public abstract class ActivityWebPagePrivacyBinding extends ViewDataBinding {
  /**
   * Final view references, filled once by the subclass constructor from the mapped layout.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTittle;

  /**
   * Exposed so that the screen code can load content; nothing in the binding touches it.
   */
  @NonNull
  public final WebView webView;

  protected ActivityWebPagePrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvTittle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTittle = tvTittle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebPagePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so adapter lookup follows the app-wide setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPagePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPagePrivacyBinding>inflateInternal(inflater, R.layout.activity_web_page_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebPagePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPagePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached and without a parent's
    // layout params.
    return ViewDataBinding.<ActivityWebPagePrivacyBinding>inflateInternal(inflater, R.layout.activity_web_page_privacy, null, false, component);
  }

  @NonNull
  public static ActivityWebPagePrivacyBinding bind(@NonNull View view) {
    // Expects the root view of an activity_web_page_privacy layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPagePrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebPagePrivacyBinding)bind(component, view, R.layout.activity_web_page_privacy);
  }
}
