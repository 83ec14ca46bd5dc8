/*
 * Gives typed access to sixteen views of R.layout.pop_sync_setting: five ImageViews, three
 * LinearLayouts, one RecyclerView and seven TextViews. The inflate overloads build a new tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one, so all paths end in the same library call with this layout
 * id. A subclass passes every view once to the constructor, after which the fields are final.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public abstract class PopSyncSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDialog;

  @NonNull
  public final android.widget.ImageView ivTimeCodeEdit;

  @NonNull
  public final android.widget.ImageView ivTimeCodeSync;

  @NonNull
  public final android.widget.ImageView ivUbEdit;

  @NonNull
  public final android.widget.ImageView ivUbSync;

  /**
   * The three LinearLayout fields are containers, so callers can show, hide or add to whole groups
   * of views through them.
   */
  @NonNull
  public final android.widget.LinearLayout llPopChild;

  @NonNull
  public final android.widget.LinearLayout llPopSync;

  @NonNull
  public final android.widget.LinearLayout llTimecode;

  /**
   * A RecyclerView has no items until an adapter and layout manager are set; the caller has to set
   * both before it shows anything.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFrameRate;

  @NonNull
  public final android.widget.TextView tvConfirmSync;

  /**
   * The three style fields are separate TextViews rather than one view, so each can be handled on
   * its own.
   */
  @NonNull
  public final android.widget.TextView tvStyleDmy;

  @NonNull
  public final android.widget.TextView tvStyleMdy;

  @NonNull
  public final android.widget.TextView tvStyleYmd;

  @NonNull
  public final android.widget.TextView tvTimeCode;

  @NonNull
  public final android.widget.TextView tvTimecodeTitle;

  @NonNull
  public final android.widget.TextView tvUbCode;

  /**
   * Sixteen views arrive in alphabetical order of field name; ten share the TextView or ImageView
   * type, so a subclass that swaps two of them still compiles but wires the wrong widget to a
   * field.
   */
  protected PopSyncSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDialog,
      android.widget.ImageView ivTimeCodeEdit,
      android.widget.ImageView ivTimeCodeSync,
      android.widget.ImageView ivUbEdit,
      android.widget.ImageView ivUbSync,
      android.widget.LinearLayout llPopChild,
      android.widget.LinearLayout llPopSync,
      android.widget.LinearLayout llTimecode,
      androidx.recyclerview.widget.RecyclerView rvFrameRate,
      android.widget.TextView tvConfirmSync,
      android.widget.TextView tvStyleDmy,
      android.widget.TextView tvStyleMdy,
      android.widget.TextView tvStyleYmd,
      android.widget.TextView tvTimeCode,
      android.widget.TextView tvTimecodeTitle,
      android.widget.TextView tvUbCode) {
    // The base class is set up before any field is assigned, and the fields are final, so each is
    // set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialog = ivDialog;
    this.ivTimeCodeEdit = ivTimeCodeEdit;
    this.ivTimeCodeSync = ivTimeCodeSync;
    this.ivUbEdit = ivUbEdit;
    this.ivUbSync = ivUbSync;
    this.llPopChild = llPopChild;
    this.llPopSync = llPopSync;
    this.llTimecode = llTimecode;
    this.rvFrameRate = rvFrameRate;
    this.tvConfirmSync = tvConfirmSync;
    this.tvStyleDmy = tvStyleDmy;
    this.tvStyleMdy = tvStyleMdy;
    this.tvStyleYmd = tvStyleYmd;
    this.tvTimeCode = tvTimeCode;
    this.tvTimecodeTitle = tvTimecodeTitle;
    this.tvUbCode = tvUbCode;
  }

  @NonNull
  public static PopSyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false leaves it detached while root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to the library call as given.
    return ViewDataBinding.<PopSyncSettingBinding>inflateInternal(inflater, R.layout.pop_sync_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PopSyncSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree that has no parent layout parameters.
    return ViewDataBinding.<PopSyncSettingBinding>inflateInternal(inflater, R.layout.pop_sync_setting, null, false, component);
  }

  public static PopSyncSettingBinding bind(@NonNull View view) {
    // Binds with the same default component the inflate paths use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSyncSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.pop_sync_setting, since the
    // library returns the binding class registered for that id.
    return (PopSyncSettingBinding)bind(component, view, R.layout.pop_sync_setting);
  }
}
