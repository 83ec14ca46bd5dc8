/*
 * Wraps the child-earphone item, whose only id'd view is an AudioRecordButton. The static inflate
 * and bind methods pass this layout id to ViewDataBinding, which creates the concrete subclass.
 * Callers then reach the button through childEarphoneArb.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.customer_view.AudioRecordButton;
import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.item_witalk_9_base_platform_child_earphone that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class ItemWitalk9BasePlatformChildEarphoneBinding extends ViewDataBinding {
  @NonNull
  public final AudioRecordButton childEarphoneArb;

  /**
   * The subclass passes the button it found in the layout; it is stored once and never replaced.
   */
  protected ItemWitalk9BasePlatformChildEarphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioRecordButton childEarphoneArb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childEarphoneArb = childEarphoneArb;
  }

  @NonNull
  public static ItemWitalk9BasePlatformChildEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BasePlatformChildEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, only root's layout
    // parameters are borrowed.
    return ViewDataBinding.<ItemWitalk9BasePlatformChildEarphoneBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_platform_child_earphone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BasePlatformChildEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BasePlatformChildEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<ItemWitalk9BasePlatformChildEarphoneBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_platform_child_earphone, null, false, component);
  }

  public static ItemWitalk9BasePlatformChildEarphoneBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BasePlatformChildEarphoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be this layout's root; the result is cast to this type.
    return (ItemWitalk9BasePlatformChildEarphoneBinding)bind(component, view, R.layout.item_witalk_9_base_platform_child_earphone);
  }
}
