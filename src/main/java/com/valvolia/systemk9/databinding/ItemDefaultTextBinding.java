/*
 * Exposes the single text view, tvContent, of the item_default_text layout. Static inflate
 * overloads build a new tree for that layout, and bind overloads attach to an existing root. The
 * shorter overloads forward with DataBindingUtil.getDefaultComponent() to the ones that take a
 * component. Those call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemDefaultTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * tvContent is final and set only here, from the view the subclass maps out of the layout.
   */
  protected ItemDefaultTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemDefaultTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through unchanged; with attachToRoot false, root only supplies
    // the intended container.
    return ViewDataBinding.<ItemDefaultTextBinding>inflateInternal(inflater, R.layout.item_default_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDefaultTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Built with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemDefaultTextBinding>inflateInternal(inflater, R.layout.item_default_text, null, false, component);
  }

  @NonNull
  public static ItemDefaultTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view; the result is cast to this type.
    return (ItemDefaultTextBinding)bind(component, view, R.layout.item_default_text);
  }
}
