/*
 * Declares the typed view references for the platform screen layout and the static entry points
 * that create them. An instance is made either by inflating activity_system_platform or by binding
 * a view that is already inflated. Each field is final and assigned once by the protected
 * constructor, which a concrete subclass calls with the views it has looked up. The overloads
 * without a component argument fetch the default component and delegate to the deprecated
 * overloads that take it as an Object.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvolia.systemk9.R;
import com.mitedex.commonres.databinding.ViewGolbalProgressBinding;

public abstract class ActivitySystemPlatformBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView ivAllDeviceRec;

  @NonNull
  public final ImageView ivAudioDevice;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivWorkPlatform;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View linePlatform;

  @NonNull
  public final LinearLayout llPlatformHeader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This holds the binding of an included layout rather than a View, so its views are reached
   * through that binding.
   */
  @NonNull
  public final ViewGolbalProgressBinding viewCircleProgress;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Every other argument is stored unchanged in
   * the field of the same name.
   */
  protected ActivitySystemPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide1, Guideline guide2, ImageView ivAllDeviceRec, ImageView ivAudioDevice,
      ImageView ivSetting, ImageView ivWorkPlatform, View lineBottom, View linePlatform,
      LinearLayout llPlatformHeader, TabLayout tabLayout, ViewGolbalProgressBinding viewCircleProgress,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.ivAllDeviceRec = ivAllDeviceRec;
    this.ivAudioDevice = ivAudioDevice;
    this.ivSetting = ivSetting;
    this.ivWorkPlatform = ivWorkPlatform;
    this.lineBottom = lineBottom;
    this.linePlatform = linePlatform;
    this.llPlatformHeader = llPlatformHeader;
    this.tabLayout = tabLayout;
    this.viewCircleProgress = viewCircleProgress;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySystemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySystemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the layout resource fixed to activity_system_platform.
    // Root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivitySystemPlatformBinding>inflateInternal(inflater, R.layout.activity_system_platform, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySystemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree comes back detached, and the caller
    // must add the binding's root view itself.
    return ViewDataBinding.<ActivitySystemPlatformBinding>inflateInternal(inflater, R.layout.activity_system_platform, null, false, component);
  }

  @NonNull
  public static ActivitySystemPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySystemPlatformBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an activity_system_platform layout, and the result of
    // the base bind is cast to this type.
    return (ActivitySystemPlatformBinding)bind(component, view, R.layout.activity_system_platform);
  }
}
