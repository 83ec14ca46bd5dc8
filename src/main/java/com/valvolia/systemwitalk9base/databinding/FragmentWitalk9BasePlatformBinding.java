/*
 * Exposes the views of the platform fragment screen as final fields set once by a subclass: a
 * LinearLayout, device-name and roaming labels, a settings icon, a RecyclerView and an
 * AudioRecordButton. Static inflate overloads build R.layout.fragment_witalk_9_base_platform, and
 * bind overloads wrap an existing tree. Each form lacking a component argument delegates to its
 * deprecated twin with DataBindingUtil.getDefaultComponent().
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitedex.commonres.customer_view.AudioRecordButton;
import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.fragment_witalk_9_base_platform that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class FragmentWitalk9BasePlatformBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final TextView roamingTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final AudioRecordButton speakArb;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Each view is stored in a final field, so pointing a field at a different view requires
   * building a new binding rather than reassigning.
   */
  protected FragmentWitalk9BasePlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceNameTv, RecyclerView groupRv, TextView roamingTv, ImageView settingIv, AudioRecordButton speakArb, LinearLayout topLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameTv = deviceNameTv;
    this.groupRv = groupRv;
    this.roamingTv = roamingTv;
    this.settingIv = settingIv;
    this.speakArb = speakArb;
    this.topLl = topLl;
  }

  @NonNull
  public static FragmentWitalk9BasePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves as the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWitalk9BasePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWitalk9BasePlatformBinding>inflateInternal(inflater, R.layout.fragment_witalk_9_base_platform, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWitalk9BasePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree has no parent and must be attached by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWitalk9BasePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWitalk9BasePlatformBinding>inflateInternal(inflater, R.layout.fragment_witalk_9_base_platform, null, false, component);
  }

  public static FragmentWitalk9BasePlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWitalk9BasePlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that was already inflated from this layout and returns a binding over it
    // instead of creating new views.
    return (FragmentWitalk9BasePlatformBinding)bind(component, view, R.layout.fragment_witalk_9_base_platform);
  }
}
