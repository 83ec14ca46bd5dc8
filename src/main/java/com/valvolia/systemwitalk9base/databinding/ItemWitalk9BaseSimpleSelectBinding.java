/*
 * Wraps the simple-select item and exposes its root RelativeLayout, name text, select icon and a
 * plain View, bottomLineV. Instances come from the static inflate and bind methods, which pass
 * this layout id to ViewDataBinding so the library builds the concrete subclass. The binding puts
 * no data in the views.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.item_witalk_9_base_simple_select that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class ItemWitalk9BaseSimpleSelectBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineV;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Views arrive from the subclass in this parameter order and are stored once.
   */
  protected ItemWitalk9BaseSimpleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLineV, RelativeLayout itemRl, TextView nameTv, ImageView selectIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineV = bottomLineV;
    this.itemRl = itemRl;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @NonNull
  public static ItemWitalk9BaseSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemWitalk9BaseSimpleSelectBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_simple_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BaseSimpleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BaseSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemWitalk9BaseSimpleSelectBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_simple_select, null, false, component);
  }

  public static ItemWitalk9BaseSimpleSelectBinding bind(@NonNull View view) {
    // Binds an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BaseSimpleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view is this layout's root; the result is cast to this type.
    return (ItemWitalk9BaseSimpleSelectBinding)bind(component, view, R.layout.item_witalk_9_base_simple_select);
  }
}
