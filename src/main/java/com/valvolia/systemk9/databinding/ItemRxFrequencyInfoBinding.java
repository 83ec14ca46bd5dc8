/*
 * Exposes the single identified child of the item_rx_frequency_info layout, a TextView, as a final
 * non-null field set by the protected constructor. The inflate and bind overloads without a
 * component use the default component and hand off to the overloads that pass
 * R.layout.item_rx_frequency_info into ViewDataBinding.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemRxFrequencyInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses call this, passing a view they have already found for tvName.
   */
  protected ItemRxFrequencyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRxFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRxFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ItemRxFrequencyInfoBinding>inflateInternal(inflater, R.layout.item_rx_frequency_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRxFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRxFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ItemRxFrequencyInfoBinding>inflateInternal(inflater, R.layout.item_rx_frequency_info, null, false, component);
  }

  @NonNull
  public static ItemRxFrequencyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRxFrequencyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only if it was inflated from item_rx_frequency_info.
    return (ItemRxFrequencyInfoBinding)bind(component, view, R.layout.item_rx_frequency_info);
  }
}
