/*
 * Exposes the firmware list RecyclerView and two TextViews of
 * R.layout.dialog_choose_firmware_update as final fields, and offers the static inflate and bind
 * entry points for that layout. The overloads that are not deprecated add DataBindingUtil's
 * default component and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fixed layout id.
 */
package com.valvolia.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.uikit.R;

public abstract class DialogChooseFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFirmwareList;

  @NonNull
  public final android.widget.TextView tvNoUpdate;

  @NonNull
  public final android.widget.TextView tvSureToUpdate;

  /**
   * Parameters follow the order of the fields, not the order of the layout; the subclass takes
   * each view from its own slot in the bindings array.
   */
  protected DialogChooseFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvFirmwareList,
      android.widget.TextView tvNoUpdate,
      android.widget.TextView tvSureToUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFirmwareList = rvFirmwareList;
    this.tvNoUpdate = tvNoUpdate;
    this.tvSureToUpdate = tvSureToUpdate;
  }

  @NonNull
  public static DialogChooseFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; in both cases the binding for the
    // layout's root view is returned.
    return ViewDataBinding.<DialogChooseFirmwareUpdateBinding>inflateInternal(inflater, R.layout.dialog_choose_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached to any container.
    return ViewDataBinding.<DialogChooseFirmwareUpdateBinding>inflateInternal(inflater, R.layout.dialog_choose_firmware_update, null, false, component);
  }

  public static DialogChooseFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the mapper returns the binding for
    // this layout id.
    return (DialogChooseFirmwareUpdateBinding)bind(component, view, R.layout.dialog_choose_firmware_update);
  }
}
