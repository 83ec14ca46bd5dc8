/*
 * Declares the binding type for the activity_system_txrx_detail layout: seven public final view
 * fields, one of them an included device title binding, and static factories that inflate or bind
 * the layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads, which give the layout id to ViewDataBinding. A subclass passes the mapped
 * views to the constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvolia.systemk9.R;
import com.mitedex.commonres.databinding.ViewGroupDeviceTitle3Binding;

/**
 * Abstract, so a subclass such as ActivitySystemTxrxDetailBindingImpl supplies the mapped views
 * and the binding logic.
 */
public abstract class ActivitySystemTxrxDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDetailBottom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTcTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the included layout's binding rather than a view, so the title's own views are reached
   * through it.
   */
  @NonNull
  public final ViewGroupDeviceTitle3Binding viewImgTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view once; _localFieldCount goes to ViewDataBinding as the number of
   * observed-field slots.
   */
  protected ActivitySystemTxrxDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDetailBottom, LinearLayout llHeader, TabLayout tabLayout, TextView tvTcTitle,
      TextView tvTitle, ViewGroupDeviceTitle3Binding viewImgTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDetailBottom = llDetailBottom;
    this.llHeader = llHeader;
    this.tabLayout = tabLayout;
    this.tvTcTitle = tvTcTitle;
    this.tvTitle = tvTitle;
    this.viewImgTitle = viewImgTitle;
    this.viewPager = viewPager;
  }

  /**
   * Follows LayoutInflater: root supplies layout parameters, and attachToRoot decides whether the
   * inflated view is added to it.
   */
  @NonNull
  public static ActivitySystemTxrxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemTxrxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemTxrxDetailBinding>inflateInternal(inflater, R.layout.activity_system_txrx_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemTxrxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivitySystemTxrxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemTxrxDetailBinding>inflateInternal(inflater, R.layout.activity_system_txrx_detail, null, false, component);
  }

  public static ActivitySystemTxrxDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id to the concrete binding type.
   */
  @Deprecated
  public static ActivitySystemTxrxDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemTxrxDetailBinding)bind(component, view, R.layout.activity_system_txrx_detail);
  }
}
