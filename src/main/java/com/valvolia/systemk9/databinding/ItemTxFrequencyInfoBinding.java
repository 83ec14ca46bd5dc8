/*
 * Gives typed, final references to five views of the item_tx_frequency_info layout: a plain View,
 * an ImageView and three TextViews. The inflate overloads build and bind the layout, and the bind
 * overloads wrap an existing view from it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemTxFrequencyInfoBinding extends ViewDataBinding {
  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View frequencyPopShowV;

  @NonNull
  public final ImageView ivTxFrequencyArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTxFrequency;

  @NonNull
  public final TextView tvTxModel;

  /**
   * Views are stored in parameter order. A subclass that passed the three TextViews in another
   * order would still type-check but fill the wrong fields.
   */
  protected ItemTxFrequencyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View frequencyPopShowV, ImageView ivTxFrequencyArrow, TextView tvName, TextView tvTxFrequency, TextView tvTxModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frequencyPopShowV = frequencyPopShowV;
    this.ivTxFrequencyArrow = ivTxFrequencyArrow;
    this.tvName = tvName;
    this.tvTxFrequency = tvTxFrequency;
    this.tvTxModel = tvTxModel;
  }

  /**
   * With attachToRoot true, the view joins root. root may be null.
   */
  @NonNull
  public static ItemTxFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTxFrequencyInfoBinding>inflateInternal(inflater, R.layout.item_tx_frequency_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTxFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent or attachment, so the caller adds the returned view to a
    // hierarchy.
    return ViewDataBinding.<ItemTxFrequencyInfoBinding>inflateInternal(inflater, R.layout.item_tx_frequency_info, null, false, component);
  }

  @NonNull
  public static ItemTxFrequencyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind for the item_tx_frequency_info layout id is cast to this
   * type.
   */
  @NonNull
  @Deprecated
  public static ItemTxFrequencyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTxFrequencyInfoBinding)bind(component, view, R.layout.item_tx_frequency_info);
  }
}
