/*
 * Declares the typed binding for the activity_main layout: a drawer layout, a navigation view, a
 * frame container and the binding of the left menu layout included in it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_main. The
 * concrete subclass fills the view fields from the views it maps.
 */
package com.garneren.eco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.mitedex.commonres.ui.view.AdvanceDrawerLayout;
import com.garneren.eco.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final AdvanceDrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * This holds the binding of the included menu layout, not a view; its root view sits inside
   * navView.
   */
  @NonNull
  public final NavLeftMenuBinding viewDrawLeft;

  /**
   * The subclass passes the mapped views in this parameter order, and _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFl, AdvanceDrawerLayout drawerLayout, NavigationView navView,
      NavLeftMenuBinding viewDrawLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFl = containerFl;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.viewDrawLeft = viewDrawLeft;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
