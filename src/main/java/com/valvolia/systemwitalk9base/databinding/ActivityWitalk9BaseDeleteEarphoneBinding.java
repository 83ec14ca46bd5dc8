/*
 * Abstract binding for the delete-earphone layout, which declares no variables. It holds final
 * references to backImg, titleTv and subTitleTv inside titleLl, a RecyclerView earphoneRv, a
 * LinearLayout emptyLl and a confirmTv text view. The static inflate overloads supply
 * DataBindingUtil's default component and reach inflateInternal with this layout's id. bind wraps
 * a view already inflated from that layout.
 */
package com.valvolia.systemwitalk9base.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemwitalk9base.R;

public abstract class ActivityWitalk9BaseDeleteEarphoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView earphoneRv;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass passes each view in already found and cast, in this parameter order.
   * _localFieldCount is the number of observed fields, which the subclass sets to 0.
   */
  protected ActivityWitalk9BaseDeleteEarphoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, TextView confirmTv, RecyclerView earphoneRv,
      LinearLayout emptyLl, TextView subTitleTv, LinearLayout titleLl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.confirmTv = confirmTv;
    this.earphoneRv = earphoneRv;
    this.emptyLl = emptyLl;
    this.subTitleTv = subTitleTv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityWitalk9BaseDeleteEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a tree that is not attached. The caller adds
    // getRoot() to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseDeleteEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false skips parent layout params and does not add the tree
    // anywhere.
    return ViewDataBinding.<ActivityWitalk9BaseDeleteEarphoneBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_delete_earphone, null, false, component);
  }

  @NonNull
  public static ActivityWitalk9BaseDeleteEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root supplies layout params, and
    // attachToRoot decides whether the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitalk9BaseDeleteEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWitalk9BaseDeleteEarphoneBinding>inflateInternal(inflater, R.layout.activity_witalk_9_base_delete_earphone, root, attachToRoot, component);
  }

  public static ActivityWitalk9BaseDeleteEarphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitalk9BaseDeleteEarphoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it. The cast only holds for views from
    // this layout.
    return (ActivityWitalk9BaseDeleteEarphoneBinding)bind(component, view, R.layout.activity_witalk_9_base_delete_earphone);
  }
}
