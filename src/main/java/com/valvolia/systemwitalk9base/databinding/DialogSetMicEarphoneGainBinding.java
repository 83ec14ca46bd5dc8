/*
 * Wraps one inflated dialog layout and exposes its two gain seek bars, their two label texts and a
 * confirm text as final fields. It also offers static factories that return an instance. The
 * inflate overloads create the view tree from R.layout.dialog_set_mic_earphone_gain, and the bind
 * overloads attach to a view tree that already exists. Both paths end in the ViewDataBinding base,
 * which builds the concrete subclass. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.ui.view.SystemBubbleSeekBar;
import com.valvolia.systemwitalk9base.R;

/**
 * Holds the views of R.layout.dialog_set_mic_earphone_gain that carry an id, one final field per view, set once in the
 * constructor.
 */
public abstract class DialogSetMicEarphoneGainBinding extends ViewDataBinding {
  @NonNull
  public final TextView earphoneGainTv;

  @NonNull
  public final SystemBubbleSeekBar earphoneSeekBar;

  @NonNull
  public final TextView micGainTv;

  @NonNull
  public final SystemBubbleSeekBar micSeekBar;

  @NonNull
  public final TextView okTv;

  /**
   * Only subclasses call this. Each view argument is stored once and never reassigned, so a field
   * always refers to the view found when the binding was built.
   */
  protected DialogSetMicEarphoneGainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView earphoneGainTv, SystemBubbleSeekBar earphoneSeekBar, TextView micGainTv, SystemBubbleSeekBar micSeekBar, TextView okTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earphoneGainTv = earphoneGainTv;
    this.earphoneSeekBar = earphoneSeekBar;
    this.micGainTv = micGainTv;
    this.micSeekBar = micSeekBar;
    this.okTv = okTv;
  }

  @NonNull
  public static DialogSetMicEarphoneGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetMicEarphoneGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetMicEarphoneGainBinding>inflateInternal(inflater, R.layout.dialog_set_mic_earphone_gain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetMicEarphoneGainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetMicEarphoneGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSetMicEarphoneGainBinding>inflateInternal(inflater, R.layout.dialog_set_mic_earphone_gain, null, false, component);
  }

  public static DialogSetMicEarphoneGainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetMicEarphoneGainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree by this layout id, and the cast expects that
    // the view was inflated from that layout.
    return (DialogSetMicEarphoneGainBinding)bind(component, view, R.layout.dialog_set_mic_earphone_gain);
  }
}
