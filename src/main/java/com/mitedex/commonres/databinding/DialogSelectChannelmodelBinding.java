/*
 * Declares the typed holder for the dialog_select_channelmodel layout: one plain View and three
 * TextViews, exposed as final public fields that a subclass constructor sets once. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that
 * is already inflated. The overloads with no component argument supply
 * DataBindingUtil.getDefaultComponent() and then delegate.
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

public abstract class DialogSelectChannelmodelBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View line2;

  @NonNull
  public final android.widget.TextView tvChannelOut1;

  @NonNull
  public final android.widget.TextView tvChannelOut2;

  @NonNull
  public final android.widget.TextView tvChannelOut3;

  /**
   * Subclasses pass views already cast from the mapped array; _localFieldCount goes to
   * ViewDataBinding to size its table of watched observable fields.
   */
  protected DialogSelectChannelmodelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View line2,
      android.widget.TextView tvChannelOut1,
      android.widget.TextView tvChannelOut2,
      android.widget.TextView tvChannelOut3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line2 = line2;
    this.tvChannelOut1 = tvChannelOut1;
    this.tvChannelOut2 = tvChannelOut2;
    this.tvChannelOut3 = tvChannelOut3;
  }

  @NonNull
  public static DialogSelectChannelmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectChannelmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the new tree to root, and false only uses
    // root to build layout params.
    return ViewDataBinding.<DialogSelectChannelmodelBinding>inflateInternal(inflater, R.layout.dialog_select_channelmodel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectChannelmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectChannelmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree is built detached, and the layout root's parent layout params
    // are not applied.
    return ViewDataBinding.<DialogSelectChannelmodelBinding>inflateInternal(inflater, R.layout.dialog_select_channelmodel, null, false, component);
  }

  public static DialogSelectChannelmodelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectChannelmodelBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id, which is why the result
    // can be cast to this type.
    return (DialogSelectChannelmodelBinding)bind(component, view, R.layout.dialog_select_channelmodel);
  }
}
