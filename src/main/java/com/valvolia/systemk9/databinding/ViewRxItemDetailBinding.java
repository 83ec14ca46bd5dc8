/*
 * Typed access to the view_rx_item_detail layout. It has one public final field per view that
 * carries an id, and the constructor fills each field exactly once. Every inflate and bind
 * overload resolves through ViewDataBinding with this layout id. Callers read widgets straight
 * from the fields instead of looking them up by id. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones that take it explicitly.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitedex.commonres.ui.view.ColorfulProgressBar;
import com.valvolia.systemk9.R;

public abstract class ViewRxItemDetailBinding extends ViewDataBinding {
  /**
   * The NonNull fields depend on the subclass passing a mapped view for each of them. cprogressTx
   * is the one widget typed as the project's ColorfulProgressBar.
   */
  @NonNull
  public final ColorfulProgressBar cprogressTx;

  @NonNull
  public final CardView cvContent;

  /**
   * frequencyPopShowV and line1 to line5 are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View frequencyPopShowV;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView tvDeviceModelTx;

  @NonNull
  public final TextView tvFrameTx;

  @NonNull
  public final TextView tvFrequencyValue;

  @NonNull
  public final TextView tvInputLineTx;

  @NonNull
  public final TextView tvRecordModelTx;

  @NonNull
  public final TextView tvTimecodeModel;

  @NonNull
  public final TextView tvTitleTx;

  /**
   * Views must be passed in this parameter order, which is alphabetical by field name and not the
   * order of their slots. The subclass picks each view from its bindings array by index, for
   * example cprogressTx from slot 10 and cvContent from slot 1.
   */
  protected ViewRxItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorfulProgressBar cprogressTx, CardView cvContent, View frequencyPopShowV, ImageView ivPower, ImageView ivSignal, ImageView ivTitle, View line1, View line2, View line3, View line4, View line5, TextView tvDeviceModelTx, TextView tvFrameTx, TextView tvFrequencyValue, TextView tvInputLineTx, TextView tvRecordModelTx, TextView tvTimecodeModel, TextView tvTitleTx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cprogressTx = cprogressTx;
    this.cvContent = cvContent;
    this.frequencyPopShowV = frequencyPopShowV;
    this.ivPower = ivPower;
    this.ivSignal = ivSignal;
    this.ivTitle = ivTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.tvDeviceModelTx = tvDeviceModelTx;
    this.tvFrameTx = tvFrameTx;
    this.tvFrequencyValue = tvFrequencyValue;
    this.tvInputLineTx = tvInputLineTx;
    this.tvRecordModelTx = tvRecordModelTx;
    this.tvTimecodeModel = tvTimecodeModel;
    this.tvTitleTx = tvTitleTx;
  }

  @NonNull
  public static ViewRxItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated card is added to root. If it is false, root only
    // contributes layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRxItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRxItemDetailBinding>inflateInternal(inflater, R.layout.view_rx_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRxItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRxItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned tree is detached and has no parent layout
    // params.
    return ViewDataBinding.<ViewRxItemDetailBinding>inflateInternal(inflater, R.layout.view_rx_item_detail, null, false, component);
  }

  @NonNull
  public static ViewRxItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRxItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by view_rx_item_detail, which is why the result can be cast to this
    // type.
    return (ViewRxItemDetailBinding)bind(component, view, R.layout.view_rx_item_detail);
  }
}
