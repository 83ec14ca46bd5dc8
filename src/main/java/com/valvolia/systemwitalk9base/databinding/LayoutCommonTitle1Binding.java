/*
 * Exposes the title bar's back icon, three image buttons and title text, plus the titleBarEvent
 * handler variable. The handler is read through getTitleBarEvent and written only through the
 * abstract setter. The subclass implements that setter so that setting the handler also notifies
 * observers and schedules a rebind. Instances come from the static inflate and bind methods via
 * ViewDataBinding.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick;

/**
 * Holds the views of R.layout.layout_common_title_1. The back icon and the three buttons report
 * their clicks to the titleBarEvent variable.
 */
public abstract class LayoutCommonTitle1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView button1;

  @NonNull
  public final ImageView button2;

  @NonNull
  public final ImageView button3;

  @NonNull
  public final TextView titleTv;

  /**
   * Protected so the subclass setter can write it; null until a handler is set.
   */
  @Bindable
  protected WiTalk9BaseCommonTitleClick mTitleBarEvent;

  /**
   * The subclass passes the views in this order, and each is stored once.
   */
  protected LayoutCommonTitle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView button1, ImageView button2, ImageView button3, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.titleTv = titleTv;
  }

  /**
   * Abstract so the subclass can pair storing the handler with its dirty flag and change
   * notification.
   */
  public abstract void setTitleBarEvent(@Nullable WiTalk9BaseCommonTitleClick titleBarEvent);

  @Nullable
  public WiTalk9BaseCommonTitleClick getTitleBarEvent() {
    // Returns the last handler set, or null if none or null was set.
    return mTitleBarEvent;
  }

  @NonNull
  public static LayoutCommonTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the bar is added to root; with false, only root's layout parameters
    // are borrowed.
    return ViewDataBinding.<LayoutCommonTitle1Binding>inflateInternal(inflater, R.layout.layout_common_title_1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the result is detached.
    return ViewDataBinding.<LayoutCommonTitle1Binding>inflateInternal(inflater, R.layout.layout_common_title_1, null, false, component);
  }

  public static LayoutCommonTitle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonTitle1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is this layout's root.
    return (LayoutCommonTitle1Binding)bind(component, view, R.layout.layout_common_title_1);
  }
}
