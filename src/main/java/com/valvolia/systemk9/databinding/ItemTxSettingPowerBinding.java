/*
 * Gives typed, final references to the two views of the item_tx_setting_power layout: the
 * LinearLayout itemLl and the TextView powerTv. inflate builds the layout and binds it, and bind
 * wraps a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
import com.valvolia.systemk9.R;

public abstract class ItemTxSettingPowerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView powerTv;

  /**
   * A subclass passes the two views it located. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ItemTxSettingPowerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLl, TextView powerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLl = itemLl;
    this.powerTv = powerTv;
  }

  /**
   * With attachToRoot true, the result is added to root. With false, root only supplies layout
   * params, and null is allowed.
   */
  @NonNull
  public static ItemTxSettingPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxSettingPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTxSettingPowerBinding>inflateInternal(inflater, R.layout.item_tx_setting_power, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTxSettingPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxSettingPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root view is detached.
    return ViewDataBinding.<ItemTxSettingPowerBinding>inflateInternal(inflater, R.layout.item_tx_setting_power, null, false, component);
  }

  @NonNull
  public static ItemTxSettingPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxSettingPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id tells ViewDataBinding which layout to bind the view against. The general
    // result is then cast to this type.
    return (ItemTxSettingPowerBinding)bind(component, view, R.layout.item_tx_setting_power);
  }
}
