/*
 * Exposes the views of a dialog with six rows named delete, shutdown, sleep, update, wakeup and
 * scan frequency, where each row has a LinearLayout container, an ImageView and a TextView. Static
 * factories either inflate the layout or bind a view already inflated from it; the shorter ones
 * fill in the default binding component and delegate to the overloads taking one, which pass the
 * layout id to the library. Callers reach a row's parts through three fields sharing the row's
 * suffix.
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

public abstract class DialogControlAllDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAllDelete;

  @NonNull
  public final android.widget.ImageView ivAllShutdown;

  @NonNull
  public final android.widget.ImageView ivAllSleep;

  @NonNull
  public final android.widget.ImageView ivAllUpdate;

  @NonNull
  public final android.widget.ImageView ivAllWakeup;

  @NonNull
  public final android.widget.ImageView ivScanFrequency;

  @NonNull
  public final android.widget.LinearLayout llAllDelete;

  @NonNull
  public final android.widget.LinearLayout llAllShutdown;

  @NonNull
  public final android.widget.LinearLayout llAllSleep;

  @NonNull
  public final android.widget.LinearLayout llAllUpdate;

  @NonNull
  public final android.widget.LinearLayout llAllWakeup;

  @NonNull
  public final android.widget.LinearLayout llScanFrequency;

  @NonNull
  public final android.widget.TextView tvAllDelete;

  @NonNull
  public final android.widget.TextView tvAllShutdown;

  @NonNull
  public final android.widget.TextView tvAllSleep;

  @NonNull
  public final android.widget.TextView tvAllUpdate;

  @NonNull
  public final android.widget.TextView tvAllWakeup;

  @NonNull
  public final android.widget.TextView tvScanFrequency;

  /**
   * The eighteen views arrive grouped by type, ImageViews first, then LinearLayouts, then
   * TextViews, each group in the same row order; a subclass must pass its slots in this order.
   */
  protected DialogControlAllDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAllDelete,
      android.widget.ImageView ivAllShutdown,
      android.widget.ImageView ivAllSleep,
      android.widget.ImageView ivAllUpdate,
      android.widget.ImageView ivAllWakeup,
      android.widget.ImageView ivScanFrequency,
      android.widget.LinearLayout llAllDelete,
      android.widget.LinearLayout llAllShutdown,
      android.widget.LinearLayout llAllSleep,
      android.widget.LinearLayout llAllUpdate,
      android.widget.LinearLayout llAllWakeup,
      android.widget.LinearLayout llScanFrequency,
      android.widget.TextView tvAllDelete,
      android.widget.TextView tvAllShutdown,
      android.widget.TextView tvAllSleep,
      android.widget.TextView tvAllUpdate,
      android.widget.TextView tvAllWakeup,
      android.widget.TextView tvScanFrequency) {
    // _localFieldCount sets how many observable fields the parent watches;
    // DialogControlAllDeviceBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllDelete = ivAllDelete;
    this.ivAllShutdown = ivAllShutdown;
    this.ivAllSleep = ivAllSleep;
    this.ivAllUpdate = ivAllUpdate;
    this.ivAllWakeup = ivAllWakeup;
    this.ivScanFrequency = ivScanFrequency;
    this.llAllDelete = llAllDelete;
    this.llAllShutdown = llAllShutdown;
    this.llAllSleep = llAllSleep;
    this.llAllUpdate = llAllUpdate;
    this.llAllWakeup = llAllWakeup;
    this.llScanFrequency = llScanFrequency;
    this.tvAllDelete = tvAllDelete;
    this.tvAllShutdown = tvAllShutdown;
    this.tvAllSleep = tvAllSleep;
    this.tvAllUpdate = tvAllUpdate;
    this.tvAllWakeup = tvAllWakeup;
    this.tvScanFrequency = tvScanFrequency;
  }

  @NonNull
  public static DialogControlAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root with the default binding component; attachToRoot true adds the view to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogControlAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds.
    return ViewDataBinding.<DialogControlAllDeviceBinding>inflateInternal(inflater, R.layout.dialog_control_all_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogControlAllDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the parented form but with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogControlAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view comes back detached and has no layout params derived from a parent.
    return ViewDataBinding.<DialogControlAllDeviceBinding>inflateInternal(inflater, R.layout.dialog_control_all_device, null, false, component);
  }

  public static DialogControlAllDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogControlAllDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout and casts the library's result to this
    // type.
    return (DialogControlAllDeviceBinding)bind(component, view, R.layout.dialog_control_all_device);
  }
}
