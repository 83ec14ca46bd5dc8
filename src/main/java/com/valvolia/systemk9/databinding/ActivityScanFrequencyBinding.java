/*
 * Declares typed references for the scan frequency layout: a bar chart and its container, the
 * rvTxFrequency list, start, end and confirm texts, and two included bindings for scan progress
 * and the title bar. It also holds a ScanFrequencyListener variable, set through the abstract
 * setScanFrequencyEvent. Static factories inflate activity_scan_frequency or bind an existing view
 * tree to it. Factories without a component argument forward to their deprecated twins with
 * DataBindingUtil's default component.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding;
import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.ScanFrequencyListener;
import com.valvolia.systemk9.view.BarChartView;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityScanFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBarchart;

  /**
   * Despite the cl prefix this is the binding of an included layout, not a ConstraintLayout; its
   * views are reached through it.
   */
  @NonNull
  public final ViewAddDeviceProgressBinding clScanProgress;

  @NonNull
  public final BarChartView fyBarchart;

  @NonNull
  public final RecyclerView rvTxFrequency;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * Binding of the included title bar, reached the same way as clScanProgress.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  /**
   * Bindable so changes can be reported to property observers; getScanFrequencyEvent returns null
   * until a value is set.
   */
  @Bindable
  protected ScanFrequencyListener mScanFrequencyEvent;

  /**
   * The fields are final and assigned only here, from the views the subclass mapped out of the
   * layout.
   */
  protected ActivityScanFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBarchart, ViewAddDeviceProgressBinding clScanProgress,
      BarChartView fyBarchart, RecyclerView rvTxFrequency, TextView tvConfirm, TextView tvEnd,
      TextView tvStart, ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBarchart = clBarchart;
    this.clScanProgress = clScanProgress;
    this.fyBarchart = fyBarchart;
    this.rvTxFrequency = rvTxFrequency;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.viewTitle = viewTitle;
  }

  /**
   * Abstract, so storing the listener and requesting a rebind come from the concrete subclass.
   */
  public abstract void setScanFrequencyEvent(@Nullable ScanFrequencyListener scanFrequencyEvent);

  @Nullable
  public ScanFrequencyListener getScanFrequencyEvent() {
    return mScanFrequencyEvent;
  }

  @NonNull
  public static ActivityScanFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached and root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityScanFrequencyBinding>inflateInternal(inflater, R.layout.activity_scan_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityScanFrequencyBinding>inflateInternal(inflater, R.layout.activity_scan_frequency, null, false, component);
  }

  public static ActivityScanFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanFrequencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from activity_scan_frequency; the layout id selects the
    // binding class.
    return (ActivityScanFrequencyBinding)bind(component, view, R.layout.activity_scan_frequency);
  }
}
