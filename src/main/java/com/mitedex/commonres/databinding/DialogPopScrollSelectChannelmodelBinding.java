/*
 * Exposes clContent, pickerviewList and tvOk of the dialog_pop_scroll_select_channelmodel layout
 * as final typed fields, with static factories that inflate that layout or bind a root already
 * inflated from it. Factories without a component pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts, which call ViewDataBinding.inflateInternal or bind; those build
 * the concrete subclass, which supplies the views to the protected constructor.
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

public abstract class DialogPopScrollSelectChannelmodelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clContent;

  @NonNull
  public final com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewList;

  @NonNull
  public final android.widget.TextView tvOk;

  protected DialogPopScrollSelectChannelmodelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clContent,
      com.mitedex.commonres.ui.view.pickerview.PickerView pickerviewList,
      android.widget.TextView tvOk) {
    // clContent is a LinearLayout inside the root, not the root itself, which getRoot returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.pickerviewList = pickerviewList;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogPopScrollSelectChannelmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false with a non-null root uses root only
    // to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopScrollSelectChannelmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPopScrollSelectChannelmodelBinding>inflateInternal(inflater, R.layout.dialog_pop_scroll_select_channelmodel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopScrollSelectChannelmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopScrollSelectChannelmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPopScrollSelectChannelmodelBinding>inflateInternal(inflater, R.layout.dialog_pop_scroll_select_channelmodel, null, false, component);
  }

  public static DialogPopScrollSelectChannelmodelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopScrollSelectChannelmodelBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root inflated from dialog_pop_scroll_select_channelmodel; the layout id
    // picks the binding class that is cast here.
    return (DialogPopScrollSelectChannelmodelBinding)bind(component, view, R.layout.dialog_pop_scroll_select_channelmodel);
  }
}
