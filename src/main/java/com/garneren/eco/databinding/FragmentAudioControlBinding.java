/*
 * Declares the typed binding for the fragment_audio_control layout, exposing twenty views found
 * only by id: image views, text views, linear containers, two guidelines, two plain View instances
 * and a frame container. There are no variables or expressions. The constructor just stores the
 * views the subclass hands in, and every inflate and bind overload resolves to
 * R.layout.fragment_audio_control.
 */
package com.garneren.eco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneren.eco.R;

public abstract class FragmentAudioControlBinding extends ViewDataBinding {
  /**
   * This frame container is inside the layout and is a different view from the root returned by
   * getRoot().
   */
  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Guidelines are ConstraintLayout helpers that are not drawn; they only serve to position other
   * views.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAllDevice;

  @NonNull
  public final ImageView ivAudioDevice;

  @NonNull
  public final ImageView ivDeviceGroup;

  @NonNull
  public final ImageView ivDrawlayout;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivWorkPlatform;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineDevice;

  @NonNull
  public final LinearLayout llAllDevice;

  @NonNull
  public final LinearLayout llDeviceGroup;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView switchCallControlTv;

  @NonNull
  public final TextView tvAllDevice;

  @NonNull
  public final TextView tvDeviceGroup;

  @NonNull
  public final TextView tvLocation;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and the subclass casts each
   * mapped slot to match; adding a view therefore means changing both signatures together.
   */
  protected FragmentAudioControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContent, Guideline guide1, Guideline guide2,
      ImageView ivAdd, ImageView ivAllDevice, ImageView ivAudioDevice, ImageView ivDeviceGroup,
      ImageView ivDrawlayout, ImageView ivLocation, ImageView ivSet, ImageView ivWorkPlatform,
      View lineBottom, View lineDevice, LinearLayout llAllDevice, LinearLayout llDeviceGroup,
      LinearLayout llLocation, TextView switchCallControlTv, TextView tvAllDevice,
      TextView tvDeviceGroup, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.ivAdd = ivAdd;
    this.ivAllDevice = ivAllDevice;
    this.ivAudioDevice = ivAudioDevice;
    this.ivDeviceGroup = ivDeviceGroup;
    this.ivDrawlayout = ivDrawlayout;
    this.ivLocation = ivLocation;
    this.ivSet = ivSet;
    this.ivWorkPlatform = ivWorkPlatform;
    this.lineBottom = lineBottom;
    this.lineDevice = lineDevice;
    this.llAllDevice = llAllDevice;
    this.llDeviceGroup = llDeviceGroup;
    this.llLocation = llLocation;
    this.switchCallControlTv = switchCallControlTv;
    this.tvAllDevice = tvAllDevice;
    this.tvDeviceGroup = tvDeviceGroup;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static FragmentAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the root is added to root, and
    // the binding, not the parent, is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAudioControlBinding>inflateInternal(inflater, R.layout.fragment_audio_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent means layout params declared on the layout's root element are not applied.
    return ViewDataBinding.<FragmentAudioControlBinding>inflateInternal(inflater, R.layout.fragment_audio_control, null, false, component);
  }

  public static FragmentAudioControlBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioControlBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from fragment_audio_control.
    return (FragmentAudioControlBinding)bind(component, view, R.layout.fragment_audio_control);
  }
}
