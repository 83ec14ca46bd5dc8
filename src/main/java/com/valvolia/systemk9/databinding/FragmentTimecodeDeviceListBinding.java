/*
 * Exposes the views of the fragment_timecode_device_list layout (a refresh image, a RecyclerView
 * and five text views) together with one bindable listener variable. A subclass passes the views
 * in through the protected constructor and implements the setter for the listener. The static
 * inflate and bind overloads create a binding for this layout id or attach one to it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.TimeCodeFragmentListener;

public abstract class FragmentTimecodeDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rvTimecode;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvSyncAttrs;

  @NonNull
  public final TextView tvTimecode;

  @NonNull
  public final TextView tvUbCode;

  @Bindable
  protected TimeCodeFragmentListener mTimeCodeFragmentClick;

  /**
   * Each view field is final and set only here. The caller must pass the views in exactly this
   * parameter order, because the types alone do not tell the five TextViews apart.
   */
  protected FragmentTimecodeDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRefresh, RecyclerView rvTimecode, TextView tvDeviceNum, TextView tvFrame, TextView tvSyncAttrs, TextView tvTimecode, TextView tvUbCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.rvTimecode = rvTimecode;
    this.tvDeviceNum = tvDeviceNum;
    this.tvFrame = tvFrame;
    this.tvSyncAttrs = tvSyncAttrs;
    this.tvTimecode = tvTimecode;
    this.tvUbCode = tvUbCode;
  }

  /**
   * Left abstract so the implementation can also mark its dirty bit, notify observers and request
   * a rebind when the listener changes.
   */
  public abstract void setTimeCodeFragmentClick(@Nullable TimeCodeFragmentListener timeCodeFragmentClick);

  @Nullable
  public TimeCodeFragmentListener getTimeCodeFragmentClick() {
    return mTimeCodeFragmentClick;
  }

  @NonNull
  public static FragmentTimecodeDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimecodeDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id with the parent and attach flag unchanged; with attachToRoot false, the
    // parent only describes the intended container.
    return ViewDataBinding.<FragmentTimecodeDeviceListBinding>inflateInternal(inflater, R.layout.fragment_timecode_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimecodeDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimecodeDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentTimecodeDeviceListBinding>inflateInternal(inflater, R.layout.fragment_timecode_device_list, null, false, component);
  }

  @NonNull
  public static FragmentTimecodeDeviceListBinding bind(@NonNull View view) {
    // Forwards using the default component that DataBindingUtil holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimecodeDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view, and the result is cast to this type.
    return (FragmentTimecodeDeviceListBinding)bind(component, view, R.layout.fragment_timecode_device_list);
  }
}
