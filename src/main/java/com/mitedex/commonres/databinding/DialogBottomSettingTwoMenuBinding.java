/*
 * Exposes the named views of a bottom settings dialog with two menu rows, an image, text and row
 * container for the first row and a container for the second, and offers static factories that
 * inflate the layout or bind an existing view. The shorter factories add the default binding
 * component and delegate to the overloads taking one, which give the layout id to the library.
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

public abstract class DialogBottomSettingTwoMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView firstIv;

  @NonNull
  public final android.widget.LinearLayout firstLl;

  @NonNull
  public final android.widget.TextView firstTv;

  @NonNull
  public final android.widget.LinearLayout secondLl;

  /**
   * _localFieldCount is the number of observable fields the parent tracks; the four views are kept
   * exactly as passed.
   */
  protected DialogBottomSettingTwoMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView firstIv,
      android.widget.LinearLayout firstLl,
      android.widget.TextView firstTv,
      android.widget.LinearLayout secondLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIv = firstIv;
    this.firstLl = firstLl;
    this.firstTv = firstTv;
    this.secondLl = secondLl;
  }

  @NonNull
  public static DialogBottomSettingTwoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSettingTwoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<DialogBottomSettingTwoMenuBinding>inflateInternal(inflater, R.layout.dialog_bottom_setting_two_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSettingTwoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSettingTwoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSettingTwoMenuBinding>inflateInternal(inflater, R.layout.dialog_bottom_setting_two_menu, null, false, component);
  }

  public static DialogBottomSettingTwoMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSettingTwoMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the result is cast to this type.
    return (DialogBottomSettingTwoMenuBinding)bind(component, view, R.layout.dialog_bottom_setting_two_menu);
  }
}
