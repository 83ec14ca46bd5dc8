/*
 * Abstract binding for the record device list layout. It exposes a RecyclerView and a TextView
 * resolved from that layout, plus static factories that inflate fragment_record_device_list or
 * wrap a view already built from it.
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
import androidx.recyclerview.widget.RecyclerView;
import com.valvolia.systemk9.R;

public abstract class FragmentRecordDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvDeviceNum;

  /**
   * Parameter order is rvRecord then tvDeviceNum, and a subclass must pass the views in that
   * order.
   */
  protected FragmentRecordDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRecord, TextView tvDeviceNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
    this.tvDeviceNum = tvDeviceNum;
  }

  /**
   * Uses the default DataBindingComponent. root supplies layout parameters, and the view is added
   * to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentRecordDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordDeviceListBinding>inflateInternal(inflater, R.layout.fragment_record_device_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentRecordDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordDeviceListBinding>inflateInternal(inflater, R.layout.fragment_record_device_list, null, false, component);
  }

  /**
   * Wraps a view already built from fragment_record_device_list. The cast relies on bind returning
   * this layout's binding.
   */
  @NonNull
  public static FragmentRecordDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecordDeviceListBinding)bind(component, view, R.layout.fragment_record_device_list);
  }
}
