/*
 * Exposes three views of the upgrade-follow item: a ProgressBar, a RelativeLayout and a
 * device-name TextView. Factories either inflate item_k9_upgrade_follow or wrap an existing view
 * from it. The plain overloads fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind. A subclass resolves the
 * views and passes them to the protected constructor.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemK9UpgradeFollowBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressCurrent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Arguments arrive in field order: progressCurrent, then rlRoot, then tvDeviceName. A subclass
   * must cast its array slots in that same sequence whatever their layout order.
   */
  protected ItemK9UpgradeFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressCurrent, RelativeLayout rlRoot, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCurrent = progressCurrent;
    this.rlRoot = rlRoot;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemK9UpgradeFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemK9UpgradeFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the view is also
    // added to root.
    return ViewDataBinding.<ItemK9UpgradeFollowBinding>inflateInternal(inflater, R.layout.item_k9_upgrade_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemK9UpgradeFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemK9UpgradeFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is
    // attached.
    return ViewDataBinding.<ItemK9UpgradeFollowBinding>inflateInternal(inflater, R.layout.item_k9_upgrade_follow, null, false, component);
  }

  @NonNull
  public static ItemK9UpgradeFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemK9UpgradeFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_k9_upgrade_follow, because the layout id picks the binding the
    // library builds.
    return (ItemK9UpgradeFollowBinding)bind(component, view, R.layout.item_k9_upgrade_follow);
  }
}
