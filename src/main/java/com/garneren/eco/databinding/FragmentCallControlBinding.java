/*
 * Gives typed access to the fragment_call_control layout. The static inflate and bind helpers hand
 * that layout id to ViewDataBinding, which builds the concrete generated subclass. That subclass
 * then passes the views it found to the protected constructor. The four-argument inflate and the
 * two-argument bind take an explicit component, while the shorter forms supply DataBindingUtil's
 * default component and delegate to them, so every path ends in inflateInternal or the base bind
 * with the same layout id.
 */
package com.garneren.eco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneren.eco.R;

/**
 * Holds the views of R.layout.fragment_call_control that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class FragmentCallControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final ConstraintLayout deviceInfoCl;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceOffLineIv;

  @NonNull
  public final RecyclerView earphoneInfoRv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDrawlayout;

  @NonNull
  public final ImageView ivOperationOther;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivWorkPlatform;

  @NonNull
  public final ImageView mainIconIv;

  @NonNull
  public final TextView mainOrSlaveStateTv;

  @NonNull
  public final TextView roamingTv;

  @NonNull
  public final TextView switchCallControlTv;

  @NonNull
  public final TextView voltageTv;

  /**
   * Takes the views the subclass has already located. The view parameters are assigned by position
   * and several share a type, so a swapped argument in the subclass's super call would still
   * compile but point a field at the wrong view. _localFieldCount is passed straight through to
   * the base class.
   */
  protected FragmentCallControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLl, ConstraintLayout deviceInfoCl, TextView deviceNameTv, ImageView deviceOffLineIv, RecyclerView earphoneInfoRv, ImageView ivAdd, ImageView ivDrawlayout, ImageView ivOperationOther, ImageView ivPower, ImageView ivWorkPlatform, ImageView mainIconIv, TextView mainOrSlaveStateTv, TextView roamingTv, TextView switchCallControlTv, TextView voltageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLl = addLl;
    this.deviceInfoCl = deviceInfoCl;
    this.deviceNameTv = deviceNameTv;
    this.deviceOffLineIv = deviceOffLineIv;
    this.earphoneInfoRv = earphoneInfoRv;
    this.ivAdd = ivAdd;
    this.ivDrawlayout = ivDrawlayout;
    this.ivOperationOther = ivOperationOther;
    this.ivPower = ivPower;
    this.ivWorkPlatform = ivWorkPlatform;
    this.mainIconIv = mainIconIv;
    this.mainOrSlaveStateTv = mainOrSlaveStateTv;
    this.roamingTv = roamingTv;
    this.switchCallControlTv = switchCallControlTv;
    this.voltageTv = voltageTv;
  }

  @NonNull
  public static FragmentCallControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component. With attachToRoot true the
    // inflated tree is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallControlBinding>inflateInternal(inflater, R.layout.fragment_call_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentCallControlBinding>inflateInternal(inflater, R.layout.fragment_call_control, null, false, component);
  }

  public static FragmentCallControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated. The cast holds only if the base lookup
    // returns a binding built for fragment_call_control.
    return (FragmentCallControlBinding)bind(component, view, R.layout.fragment_call_control);
  }
}
