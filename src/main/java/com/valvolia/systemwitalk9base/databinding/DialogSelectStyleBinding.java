/*
 * Holds typed references to the dialog_select_style layout: a title, a confirm text, and sixteen
 * style entries numbered 0 to 15. Each entry has three views: a RelativeLayout container, a
 * selected-background ImageView and a selected ImageView, for 50 view fields in total. Static
 * factories inflate the layout or bind an inflated view; the overloads without a component forward
 * DataBindingUtil's default component to the component-taking versions, which call ViewDataBinding
 * with R.layout.dialog_select_style. Every field is final and is set once by the constructor.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public abstract class DialogSelectStyleBinding extends ViewDataBinding {
  /**
   * A text view in the dialog; its role comes from the layout and from the code that uses the
   * binding.
   */
  @NonNull
  public final TextView confirmTv;

  /**
   * Container for style 0; each style n has a matching StylenRl, StylenSelectedBgIv and
   * StylenSelectedIv trio.
   */
  @NonNull
  public final RelativeLayout style0Rl;

  /**
   * The background image view inside style 0's entry.
   */
  @NonNull
  public final ImageView style0SelectedBgIv;

  /**
   * The selected-state image view for style 0; other styles follow the same three-field pattern.
   */
  @NonNull
  public final ImageView style0SelectedIv;

  /**
   * Fields are declared in string order of their names, so style10 to style15 come before style1.
   */
  @NonNull
  public final RelativeLayout style10Rl;

  @NonNull
  public final ImageView style10SelectedBgIv;

  @NonNull
  public final ImageView style10SelectedIv;

  @NonNull
  public final RelativeLayout style11Rl;

  @NonNull
  public final ImageView style11SelectedBgIv;

  @NonNull
  public final ImageView style11SelectedIv;

  @NonNull
  public final RelativeLayout style12Rl;

  @NonNull
  public final ImageView style12SelectedBgIv;

  @NonNull
  public final ImageView style12SelectedIv;

  @NonNull
  public final RelativeLayout style13Rl;

  @NonNull
  public final ImageView style13SelectedBgIv;

  @NonNull
  public final ImageView style13SelectedIv;

  @NonNull
  public final RelativeLayout style14Rl;

  @NonNull
  public final ImageView style14SelectedBgIv;

  @NonNull
  public final ImageView style14SelectedIv;

  @NonNull
  public final RelativeLayout style15Rl;

  @NonNull
  public final ImageView style15SelectedBgIv;

  @NonNull
  public final ImageView style15SelectedIv;

  /**
   * Style 1's trio starts here, after style15, because of the string ordering above.
   */
  @NonNull
  public final RelativeLayout style1Rl;

  @NonNull
  public final ImageView style1SelectedBgIv;

  @NonNull
  public final ImageView style1SelectedIv;

  @NonNull
  public final RelativeLayout style2Rl;

  @NonNull
  public final ImageView style2SelectedBgIv;

  @NonNull
  public final ImageView style2SelectedIv;

  @NonNull
  public final RelativeLayout style3Rl;

  @NonNull
  public final ImageView style3SelectedBgIv;

  @NonNull
  public final ImageView style3SelectedIv;

  @NonNull
  public final RelativeLayout style4Rl;

  @NonNull
  public final ImageView style4SelectedBgIv;

  @NonNull
  public final ImageView style4SelectedIv;

  @NonNull
  public final RelativeLayout style5Rl;

  @NonNull
  public final ImageView style5SelectedBgIv;

  @NonNull
  public final ImageView style5SelectedIv;

  @NonNull
  public final RelativeLayout style6Rl;

  @NonNull
  public final ImageView style6SelectedBgIv;

  @NonNull
  public final ImageView style6SelectedIv;

  @NonNull
  public final RelativeLayout style7Rl;

  @NonNull
  public final ImageView style7SelectedBgIv;

  @NonNull
  public final ImageView style7SelectedIv;

  @NonNull
  public final RelativeLayout style8Rl;

  @NonNull
  public final ImageView style8SelectedBgIv;

  @NonNull
  public final ImageView style8SelectedIv;

  @NonNull
  public final RelativeLayout style9Rl;

  @NonNull
  public final ImageView style9SelectedBgIv;

  @NonNull
  public final ImageView style9SelectedIv;

  /**
   * The dialog's title text.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Parameters use the same string order as the fields: confirmTv, then style0, style10 through
   * style15, style1 through style9, then titleTv. A subclass must pass views in this exact order,
   * or a RelativeLayout and an ImageView could swap and fail the cast in the subclass.
   */
  protected DialogSelectStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmTv, RelativeLayout style0Rl, ImageView style0SelectedBgIv,
      ImageView style0SelectedIv, RelativeLayout style10Rl, ImageView style10SelectedBgIv,
      ImageView style10SelectedIv, RelativeLayout style11Rl, ImageView style11SelectedBgIv,
      ImageView style11SelectedIv, RelativeLayout style12Rl, ImageView style12SelectedBgIv,
      ImageView style12SelectedIv, RelativeLayout style13Rl, ImageView style13SelectedBgIv,
      ImageView style13SelectedIv, RelativeLayout style14Rl, ImageView style14SelectedBgIv,
      ImageView style14SelectedIv, RelativeLayout style15Rl, ImageView style15SelectedBgIv,
      ImageView style15SelectedIv, RelativeLayout style1Rl, ImageView style1SelectedBgIv,
      ImageView style1SelectedIv, RelativeLayout style2Rl, ImageView style2SelectedBgIv,
      ImageView style2SelectedIv, RelativeLayout style3Rl, ImageView style3SelectedBgIv,
      ImageView style3SelectedIv, RelativeLayout style4Rl, ImageView style4SelectedBgIv,
      ImageView style4SelectedIv, RelativeLayout style5Rl, ImageView style5SelectedBgIv,
      ImageView style5SelectedIv, RelativeLayout style6Rl, ImageView style6SelectedBgIv,
      ImageView style6SelectedIv, RelativeLayout style7Rl, ImageView style7SelectedBgIv,
      ImageView style7SelectedIv, RelativeLayout style8Rl, ImageView style8SelectedBgIv,
      ImageView style8SelectedIv, RelativeLayout style9Rl, ImageView style9SelectedBgIv,
      ImageView style9SelectedIv, TextView titleTv) {
    // Each assignment below copies the matching parameter to its field; the order of the
    // assignments does not matter, but the parameter order does.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTv = confirmTv;
    this.style0Rl = style0Rl;
    this.style0SelectedBgIv = style0SelectedBgIv;
    this.style0SelectedIv = style0SelectedIv;
    // The style10 to style15 trios are assigned before style1, matching the parameter order.
    this.style10Rl = style10Rl;
    this.style10SelectedBgIv = style10SelectedBgIv;
    this.style10SelectedIv = style10SelectedIv;
    this.style11Rl = style11Rl;
    this.style11SelectedBgIv = style11SelectedBgIv;
    this.style11SelectedIv = style11SelectedIv;
    this.style12Rl = style12Rl;
    this.style12SelectedBgIv = style12SelectedBgIv;
    this.style12SelectedIv = style12SelectedIv;
    this.style13Rl = style13Rl;
    this.style13SelectedBgIv = style13SelectedBgIv;
    this.style13SelectedIv = style13SelectedIv;
    this.style14Rl = style14Rl;
    this.style14SelectedBgIv = style14SelectedBgIv;
    this.style14SelectedIv = style14SelectedIv;
    this.style15Rl = style15Rl;
    this.style15SelectedBgIv = style15SelectedBgIv;
    this.style15SelectedIv = style15SelectedIv;
    // Style 1 through style 9 follow here.
    this.style1Rl = style1Rl;
    this.style1SelectedBgIv = style1SelectedBgIv;
    this.style1SelectedIv = style1SelectedIv;
    this.style2Rl = style2Rl;
    this.style2SelectedBgIv = style2SelectedBgIv;
    this.style2SelectedIv = style2SelectedIv;
    this.style3Rl = style3Rl;
    this.style3SelectedBgIv = style3SelectedBgIv;
    this.style3SelectedIv = style3SelectedIv;
    this.style4Rl = style4Rl;
    this.style4SelectedBgIv = style4SelectedBgIv;
    this.style4SelectedIv = style4SelectedIv;
    this.style5Rl = style5Rl;
    this.style5SelectedBgIv = style5SelectedBgIv;
    this.style5SelectedIv = style5SelectedIv;
    this.style6Rl = style6Rl;
    this.style6SelectedBgIv = style6SelectedBgIv;
    this.style6SelectedIv = style6SelectedIv;
    this.style7Rl = style7Rl;
    this.style7SelectedBgIv = style7SelectedBgIv;
    this.style7SelectedIv = style7SelectedIv;
    this.style8Rl = style8Rl;
    this.style8SelectedBgIv = style8SelectedBgIv;
    this.style8SelectedIv = style8SelectedIv;
    this.style9Rl = style9Rl;
    this.style9SelectedBgIv = style9SelectedBgIv;
    this.style9SelectedIv = style9SelectedIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the tree is added to root; otherwise the inflated
    // tree is returned without a parent.
    return ViewDataBinding.<DialogSelectStyleBinding>inflateInternal(inflater, R.layout.dialog_select_style, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<DialogSelectStyleBinding>inflateInternal(inflater, R.layout.dialog_select_style, null, false, component);
  }

  public static DialogSelectStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for this view was built for
    // dialog_select_style.
    return (DialogSelectStyleBinding)bind(component, view, R.layout.dialog_select_style);
  }
}
