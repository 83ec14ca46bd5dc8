/*
 * Abstract binding for the second system timecode detail layout. It exposes nineteen views
 * resolved from fragment_system_timecode_detail2 as public final fields, and it offers static
 * factories that inflate that layout or wrap a view already built from it. A concrete subclass
 * resolves the views and passes them to the protected constructor, which stores them.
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

public abstract class FragmentSystemTimecodeDetail2Binding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so the same view object serves for
   * the life of the binding.
   */
  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivTcNoLine;

  /**
   * Typed as a plain View, so callers can use only generic View methods on it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvAutoSyncRemainingTime;

  @NonNull
  public final TextView tvChannelModel;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvFrameRate;

  @NonNull
  public final TextView tvInputModel;

  @NonNull
  public final TextView tvRecordModel;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTcNoLine;

  @NonNull
  public final TextView tvTcRemaining;

  @NonNull
  public final TextView tvTimeCode;

  @NonNull
  public final TextView tvTimeCodeLarge;

  @NonNull
  public final TextView tvTitleWireless;

  @NonNull
  public final TextView tvUbcode;

  /**
   * Takes the views in a fixed order: five ImageViews, then the plain View line1, then thirteen
   * TextViews. A subclass must pass them in exactly this order, or a view ends up in the wrong
   * field.
   */
  protected FragmentSystemTimecodeDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCharging, ImageView ivPower, ImageView ivRefresh, ImageView ivSignal, ImageView ivTcNoLine, View line1, TextView tvAutoSyncRemainingTime, TextView tvChannelModel, TextView tvDeviceModel, TextView tvFrameRate, TextView tvInputModel, TextView tvRecordModel, TextView tvSync, TextView tvTcNoLine, TextView tvTcRemaining, TextView tvTimeCode, TextView tvTimeCodeLarge, TextView tvTitleWireless, TextView tvUbcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCharging = ivCharging;
    this.ivPower = ivPower;
    this.ivRefresh = ivRefresh;
    this.ivSignal = ivSignal;
    this.ivTcNoLine = ivTcNoLine;
    this.line1 = line1;
    this.tvAutoSyncRemainingTime = tvAutoSyncRemainingTime;
    this.tvChannelModel = tvChannelModel;
    this.tvDeviceModel = tvDeviceModel;
    this.tvFrameRate = tvFrameRate;
    this.tvInputModel = tvInputModel;
    this.tvRecordModel = tvRecordModel;
    this.tvSync = tvSync;
    this.tvTcNoLine = tvTcNoLine;
    this.tvTcRemaining = tvTcRemaining;
    this.tvTimeCode = tvTimeCode;
    this.tvTimeCodeLarge = tvTimeCodeLarge;
    this.tvTitleWireless = tvTitleWireless;
    this.tvUbcode = tvUbcode;
  }

  /**
   * Uses the default DataBindingComponent. root supplies layout parameters, and the new view is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSystemTimecodeDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly. The non-deprecated overload passes
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static FragmentSystemTimecodeDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemTimecodeDetail2Binding>inflateInternal(inflater, R.layout.fragment_system_timecode_detail2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is attached nowhere and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentSystemTimecodeDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemTimecodeDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemTimecodeDetail2Binding>inflateInternal(inflater, R.layout.fragment_system_timecode_detail2, null, false, component);
  }

  /**
   * Wraps a view already built from fragment_system_timecode_detail2, using the default component.
   */
  @NonNull
  public static FragmentSystemTimecodeDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning this layout's binding for the given view.
   */
  @NonNull
  @Deprecated
  public static FragmentSystemTimecodeDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSystemTimecodeDetail2Binding)bind(component, view, R.layout.fragment_system_timecode_detail2);
  }
}
