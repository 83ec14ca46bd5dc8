/*
 * Wraps the platform-group item and exposes its row container, style icon, group-name and
 * assigned-group-name texts, record button, expand/fold icon and a RecyclerView. The static
 * inflate and bind methods hand this layout id to ViewDataBinding, which builds the concrete
 * subclass. The binding itself writes no data to these views, so all content is set by the code
 * holding the binding.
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

import com.mitedex.commonres.customer_view.AudioRecordButton;
import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.item_witalk_9_base_platform_group that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class ItemWitalk9BasePlatformGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView assignGroupNameTv;

  @NonNull
  public final RecyclerView earphoneRv;

  @NonNull
  public final ImageView expandAndFolderIv;

  @NonNull
  public final AudioRecordButton groupArb;

  @NonNull
  public final LinearLayout groupItemLl;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final ImageView styleIv;

  /**
   * The subclass passes seven views in this parameter order; each is stored in a final field and
   * never replaced.
   */
  protected ItemWitalk9BasePlatformGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assignGroupNameTv, RecyclerView earphoneRv, ImageView expandAndFolderIv, AudioRecordButton groupArb, LinearLayout groupItemLl, TextView groupNameTv, ImageView styleIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignGroupNameTv = assignGroupNameTv;
    this.earphoneRv = earphoneRv;
    this.expandAndFolderIv = expandAndFolderIv;
    this.groupArb = groupArb;
    this.groupItemLl = groupItemLl;
    this.groupNameTv = groupNameTv;
    this.styleIv = styleIv;
  }

  @NonNull
  public static ItemWitalk9BasePlatformGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BasePlatformGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemWitalk9BasePlatformGroupBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_platform_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWitalk9BasePlatformGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitalk9BasePlatformGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the returned view is detached and receives no parent layout parameters.
    return ViewDataBinding.<ItemWitalk9BasePlatformGroupBinding>inflateInternal(inflater, R.layout.item_witalk_9_base_platform_group, null, false, component);
  }

  public static ItemWitalk9BasePlatformGroupBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitalk9BasePlatformGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is this layout's root.
    return (ItemWitalk9BasePlatformGroupBinding)bind(component, view, R.layout.item_witalk_9_base_platform_group);
  }
}
