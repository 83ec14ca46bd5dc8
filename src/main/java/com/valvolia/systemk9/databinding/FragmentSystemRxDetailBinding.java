/*
 * Provides a typed handle for the fragment_system_rx_detail layout. It holds one final reference
 * per named view, including two nested ViewRxItemDetailBinding rows, and two bindable variables: a
 * DetailDeviceRxViewModel and a DetailDeviceRxClickListener. Callers get an instance through the
 * static inflate or bind factories, which go through AndroidX ViewDataBinding and return the
 * concrete subclass. That subclass implements the abstract setters to store the value, mark it
 * dirty and request a rebind. The getters just return the protected fields, so they yield null
 * until the matching setter has run.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.listener.DetailDeviceRxClickListener;
import com.valvolia.systemk9.viewmodel.DetailDeviceRxViewModel;
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar;

public abstract class FragmentSystemRxDetailBinding extends ViewDataBinding {
  @NonNull
  public final SystemBubbleSeekBar balanceTxSeek1;

  @NonNull
  public final SystemBubbleSeekBar balanceTxSeek2;

  @NonNull
  public final ConstraintLayout clGain1;

  @NonNull
  public final ConstraintLayout clGain2;

  @NonNull
  public final FrameLayout flSleep;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivRxEdit;

  @NonNull
  public final ImageView ivRxPower;

  @NonNull
  public final ImageView ivRxSignal;

  @NonNull
  public final ImageView ivTxSleep;

  @NonNull
  public final LinearLayout llSelectDevice1;

  @NonNull
  public final LinearLayout llSelectDevice2;

  @NonNull
  public final LinearLayout llTx;

  @NonNull
  public final LinearLayout llTxSleep;

  @NonNull
  public final RelativeLayout rlPower;

  @NonNull
  public final TextView tvDeviceTitle1;

  @NonNull
  public final TextView tvDeviceTitle2;

  @NonNull
  public final TextView tvGain1;

  @NonNull
  public final TextView tvGain2;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvRxModel;

  @NonNull
  public final TextView tvTitleRx;

  @NonNull
  public final TextView tvTitleTx1;

  @NonNull
  public final TextView tvTitleTx2;

  @NonNull
  public final TextView tvWakeup;

  @NonNull
  public final ViewRxItemDetailBinding viewRxTx1;

  @NonNull
  public final ViewRxItemDetailBinding viewRxTx2;

  /**
   * Written only by the subclass setter and read at the start of each rebind pass; a null value
   * there leaves the bound texts empty and the sleep panel GONE.
   */
  @Bindable
  protected DetailDeviceRxViewModel mDetailDeviceRxViewModel;

  /**
   * Not copied into any view; the click callbacks read this field when a tap arrives, so replacing
   * it takes effect on the next click.
   */
  @Bindable
  protected DetailDeviceRxClickListener mDetailDeviceRxClickListener;

  /**
   * Only stores views that the subclass has already pulled out of the inflated hierarchy;
   * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 7
   * for ids 0 to 6.
   */
  protected FragmentSystemRxDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SystemBubbleSeekBar balanceTxSeek1, SystemBubbleSeekBar balanceTxSeek2,
      ConstraintLayout clGain1, ConstraintLayout clGain2, FrameLayout flSleep, ImageView ivCharging,
      ImageView ivRxEdit, ImageView ivRxPower, ImageView ivRxSignal, ImageView ivTxSleep,
      LinearLayout llSelectDevice1, LinearLayout llSelectDevice2, LinearLayout llTx,
      LinearLayout llTxSleep, RelativeLayout rlPower, TextView tvDeviceTitle1,
      TextView tvDeviceTitle2, TextView tvGain1, TextView tvGain2, TextView tvRemainTime,
      TextView tvRxModel, TextView tvTitleRx, TextView tvTitleTx1, TextView tvTitleTx2,
      TextView tvWakeup, ViewRxItemDetailBinding viewRxTx1, ViewRxItemDetailBinding viewRxTx2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceTxSeek1 = balanceTxSeek1;
    this.balanceTxSeek2 = balanceTxSeek2;
    this.clGain1 = clGain1;
    this.clGain2 = clGain2;
    this.flSleep = flSleep;
    this.ivCharging = ivCharging;
    this.ivRxEdit = ivRxEdit;
    this.ivRxPower = ivRxPower;
    this.ivRxSignal = ivRxSignal;
    this.ivTxSleep = ivTxSleep;
    this.llSelectDevice1 = llSelectDevice1;
    this.llSelectDevice2 = llSelectDevice2;
    this.llTx = llTx;
    this.llTxSleep = llTxSleep;
    this.rlPower = rlPower;
    this.tvDeviceTitle1 = tvDeviceTitle1;
    this.tvDeviceTitle2 = tvDeviceTitle2;
    this.tvGain1 = tvGain1;
    this.tvGain2 = tvGain2;
    this.tvRemainTime = tvRemainTime;
    this.tvRxModel = tvRxModel;
    this.tvTitleRx = tvTitleRx;
    this.tvTitleTx1 = tvTitleTx1;
    this.tvTitleTx2 = tvTitleTx2;
    this.tvWakeup = tvWakeup;
    this.viewRxTx1 = viewRxTx1;
    this.viewRxTx2 = viewRxTx2;
  }

  /**
   * Implementations set a dirty bit and request a rebind; null is accepted and results in empty
   * device texts and a hidden sleep panel on the next pass.
   */
  public abstract void setDetailDeviceRxViewModel(
      @Nullable DetailDeviceRxViewModel detailDeviceRxViewModel);

  @Nullable
  public DetailDeviceRxViewModel getDetailDeviceRxViewModel() {
    return mDetailDeviceRxViewModel;
  }

  public abstract void setDetailDeviceRxClickListener(
      @Nullable DetailDeviceRxClickListener detailDeviceRxClickListener);

  @Nullable
  public DetailDeviceRxClickListener getDetailDeviceRxClickListener() {
    return mDetailDeviceRxClickListener;
  }

  @NonNull
  public static FragmentSystemRxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemRxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_system_rx_detail and builds the binding for it; with attachToRoot false,
    // root supplies only layout parameters and the caller adds the view itself.
    return ViewDataBinding.<FragmentSystemRxDetailBinding>inflateInternal(inflater, R.layout.fragment_system_rx_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemRxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached, and the caller must add getRoot()
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemRxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemRxDetailBinding>inflateInternal(inflater, R.layout.fragment_system_rx_detail, null, false, component);
  }

  @NonNull
  public static FragmentSystemRxDetailBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemRxDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_system_rx_detail, because the base
    // bind call picks the binding class by that layout id.
    return (FragmentSystemRxDetailBinding)bind(component, view, R.layout.fragment_system_rx_detail);
  }
}
