/*
 * Declares typed fields for the service help screen's two contact rows, their text views and the
 * included title bar. It also provides the static entry points that inflate or bind
 * R.layout.activity_service_help. The constructor only stores the views it is given; the concrete
 * subclass finds them in the view tree and passes them in.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityServiceHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContactApp;

  @NonNull
  public final LinearLayout llContactPhone;

  @NonNull
  public final TextView tvAppNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ViewTitleBarBinding viewTitle;

  protected ActivityServiceHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContactApp, LinearLayout llContactPhone, TextView tvAppNum, TextView tvPhone,
      ViewTitleBarBinding viewTitle) {
    // _localFieldCount is the number of observed fields the subclass tracks; the implementation
    // passes 1, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContactApp = llContactApp;
    this.llContactPhone = llContactPhone;
    this.tvAppNum = tvAppNum;
    this.tvPhone = tvPhone;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityServiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, as each non-deprecated overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceHelpBinding>inflateInternal(inflater, R.layout.activity_service_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityServiceHelpBinding>inflateInternal(inflater, R.layout.activity_service_help, null, false, component);
  }

  public static ActivityServiceHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited helper returns the general ViewDataBinding type.
    return (ActivityServiceHelpBinding)bind(component, view, R.layout.activity_service_help);
  }
}
