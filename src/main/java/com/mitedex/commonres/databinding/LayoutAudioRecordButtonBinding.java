/*
 * Gives typed access to the icon ImageView and text TextView of
 * R.layout.layout_audio_record_button. The inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. Overloads without
 * a component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * accept one, so every path ends in one library call with this layout id. The views are set once
 * by a subclass constructor and the fields are final.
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

public abstract class LayoutAudioRecordButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconIv;

  @NonNull
  public final android.widget.TextView textTv;

  /**
   * The icon comes before the text, matching alphabetical field order; the two have different
   * types, so a swapped argument fails to compile.
   */
  protected LayoutAudioRecordButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconIv,
      android.widget.TextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.textTv = textTv;
  }

  @NonNull
  public static LayoutAudioRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The supplied component is forwarded unchanged to the library.
    return ViewDataBinding.<LayoutAudioRecordButtonBinding>inflateInternal(inflater, R.layout.layout_audio_record_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioRecordButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached tree without parent layout parameters.
    return ViewDataBinding.<LayoutAudioRecordButtonBinding>inflateInternal(inflater, R.layout.layout_audio_record_button, null, false, component);
  }

  public static LayoutAudioRecordButtonBinding bind(@NonNull View view) {
    // Binds with the same default component the inflate paths use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioRecordButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from R.layout.layout_audio_record_button, whose binding
    // class the library returns.
    return (LayoutAudioRecordButtonBinding)bind(component, view, R.layout.layout_audio_record_button);
  }
}
