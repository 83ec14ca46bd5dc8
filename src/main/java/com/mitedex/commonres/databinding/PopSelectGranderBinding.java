/*
 * Gives typed access to four views of R.layout.pop_select_grander: three TextViews and one
 * EditText. The inflate overloads build a new tree through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing tree. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, so every path
 * ends in one library call with this layout id. A subclass supplies the views once to the
 * constructor, and the fields are final.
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

public abstract class PopSelectGranderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvItemFemale;

  @NonNull
  public final android.widget.TextView tvItemMale;

  /**
   * Typed as an EditText despite the tv prefix, so callers get editable text from it.
   */
  @NonNull
  public final android.widget.EditText tvItemSecret;

  /**
   * Views arrive in alphabetical order of field name; the three TextViews could be swapped by a
   * subclass without a compile error, so each slot must match its field.
   */
  protected PopSelectGranderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent,
      android.widget.TextView tvItemFemale,
      android.widget.TextView tvItemMale,
      android.widget.EditText tvItemSecret) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvItemFemale = tvItemFemale;
    this.tvItemMale = tvItemMale;
    this.tvItemSecret = tvItemSecret;
  }

  @NonNull
  public static PopSelectGranderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps it detached while root supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectGranderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component goes unchanged into the library call.
    return ViewDataBinding.<PopSelectGranderBinding>inflateInternal(inflater, R.layout.pop_select_grander, root, attachToRoot, component);
  }

  @NonNull
  public static PopSelectGranderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectGranderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a detached tree with no parent layout parameters.
    return ViewDataBinding.<PopSelectGranderBinding>inflateInternal(inflater, R.layout.pop_select_grander, null, false, component);
  }

  public static PopSelectGranderBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSelectGranderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from R.layout.pop_select_grander, since the library chooses
    // the binding class by layout id.
    return (PopSelectGranderBinding)bind(component, view, R.layout.pop_select_grander);
  }
}
