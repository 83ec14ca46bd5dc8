/*
 * Exposes nine views of the record-device item, including a ColorfulProgressBar, four ImageViews,
 * two LinearLayouts and two TextViews. Factories either inflate item_record_device or wrap a view
 * already inflated from it. The plain overloads fetch DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or bind. A subclass
 * locates the views and passes them to the protected constructor.
 */
package com.valvolia.systemk9.databinding;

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
import com.mitedex.commonres.ui.view.ColorfulProgressBar;
import com.valvolia.systemk9.R;

public abstract class ItemRecordDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ColorfulProgressBar cprogressWireless;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimecode;

  /**
   * Parameters follow field order: grouped by type, then sorted by name. A subclass must match
   * this order exactly. Four ImageView parameters sit side by side, so swapping two of them would
   * still compile but would exchange, for example, ivPower and ivRecord.
   */
  protected ItemRecordDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorfulProgressBar cprogressWireless, ImageView ivCharging, ImageView ivPower, ImageView ivRecord, ImageView ivSignal, LinearLayout llContent, LinearLayout llRecord, TextView tvName, TextView tvTimecode) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so it keeps the same view for the binding's
    // lifetime.
    this.cprogressWireless = cprogressWireless;
    this.ivCharging = ivCharging;
    this.ivPower = ivPower;
    this.ivRecord = ivRecord;
    this.ivSignal = ivSignal;
    this.llContent = llContent;
    this.llRecord = llRecord;
    this.tvName = tvName;
    this.tvTimecode = tvTimecode;
  }

  @NonNull
  public static ItemRecordDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only gives layout
    // parameters.
    return ViewDataBinding.<ItemRecordDeviceBinding>inflateInternal(inflater, R.layout.item_record_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<ItemRecordDeviceBinding>inflateInternal(inflater, R.layout.item_record_device, null, false, component);
  }

  @NonNull
  public static ItemRecordDeviceBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines which binding the library builds, so the view must come from
    // item_record_device.
    return (ItemRecordDeviceBinding)bind(component, view, R.layout.item_record_device);
  }
}
