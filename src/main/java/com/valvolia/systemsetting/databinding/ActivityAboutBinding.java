/*
 * Holds typed references to the views of the activity_about layout and its AboutClick variable,
 * and creates instances from that layout. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which inflate or bind
 * R.layout.activity_about. A concrete subclass fills the fields through the protected constructor
 * and implements setAboutClick.
 */
package com.valvolia.systemsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;
import com.valvolia.systemsetting.R;
import com.valvolia.systemsetting.listener.AboutClick;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llOfficeWeb;

  @NonNull
  public final LinearLayout llRecommendToFriends;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * The click handler the row listeners read when tapped; null until setAboutClick is called.
   */
  @Bindable
  protected AboutClick mAboutClick;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCheckVersion,
      LinearLayout llOfficeWeb,
      LinearLayout llRecommendToFriends,
      TextView tvVersion,
      ViewTitleBarBinding viewTitle) {
    // _localFieldCount is how many observed fields the subclass tracks; the About subclass passes
    // 1, for the title bar include.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCheckVersion = llCheckVersion;
    this.llOfficeWeb = llOfficeWeb;
    this.llRecommendToFriends = llRecommendToFriends;
    this.tvVersion = tvVersion;
    this.viewTitle = viewTitle;
  }

  /**
   * Subclasses store the handler, mark it dirty and request a rebind.
   */
  public abstract void setAboutClick(@Nullable AboutClick aboutClick);

  @Nullable
  public AboutClick getAboutClick() {
    return mAboutClick;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned root has no parent until
    // one is given.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding of a view already inflated from activity_about; the cast
    // assumes that layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
