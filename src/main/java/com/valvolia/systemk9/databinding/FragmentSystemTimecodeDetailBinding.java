/*
 * Provides typed entry points for the fragment_system_timecode_detail layout. The inflate
 * overloads build a new view tree with its binding, and the bind overloads attach a binding to a
 * view that already exists. Each overload without a component argument forwards to its
 * counterpart, passing DataBindingUtil.getDefaultComponent(). Those counterparts call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class FragmentSystemTimecodeDetailBinding extends ViewDataBinding {
  /**
   * This binding exposes no child views, so a subclass passes only the component, the root and the
   * local field count.
   */
  protected FragmentSystemTimecodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSystemTimecodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemTimecodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged; with attachToRoot false, the new
    // tree is returned without being added to root.
    return ViewDataBinding.<FragmentSystemTimecodeDetailBinding>inflateInternal(inflater, R.layout.fragment_system_timecode_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemTimecodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemTimecodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view tree is built detached, and it has no parent layout
    // params.
    return ViewDataBinding.<FragmentSystemTimecodeDetailBinding>inflateInternal(inflater, R.layout.fragment_system_timecode_detail, null, false, component);
  }

  @NonNull
  public static FragmentSystemTimecodeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemTimecodeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build or fetch for view; the result is cast
    // to this type.
    return (FragmentSystemTimecodeDetailBinding)bind(component, view, R.layout.fragment_system_timecode_detail);
  }
}
