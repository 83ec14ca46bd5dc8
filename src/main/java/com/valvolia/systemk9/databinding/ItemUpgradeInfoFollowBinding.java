/*
 * Declares the five views of the item_upgrade_info_follow layout as public final fields, along
 * with static entry points to inflate or bind that layout. The overloads without a component fill
 * in DataBindingUtil's default component. They then forward to the deprecated overloads, which
 * pass R.layout.item_upgrade_info_follow to ViewDataBinding's inflateInternal or bind. The result
 * is cast to this type. A concrete subclass supplies the views through the protected constructor,
 * and those references are fixed for the binding's life.
 */
package com.valvolia.systemk9.databinding;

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

import com.valvolia.systemk9.R;

public abstract class ItemUpgradeInfoFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDeviceCurrentVersion;

  @NonNull
  public final TextView tvDeviceLastestVersion;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and the subclass passes 0.
   * The views must arrive in the declared order, because same-typed TextViews swapped by position
   * would compile but point to the wrong views.
   */
  protected ItemUpgradeInfoFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMiddle, RelativeLayout rlRoot, TextView tvDeviceCurrentVersion,
      TextView tvDeviceLastestVersion, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMiddle = ivMiddle;
    this.rlRoot = rlRoot;
    this.tvDeviceCurrentVersion = tvDeviceCurrentVersion;
    this.tvDeviceLastestVersion = tvDeviceLastestVersion;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemUpgradeInfoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component has been set, and that is passed
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeInfoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a non-null root also supplies the
    // layout params.
    return ViewDataBinding.<ItemUpgradeInfoFollowBinding>inflateInternal(inflater, R.layout.item_upgrade_info_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpgradeInfoFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeInfoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemUpgradeInfoFollowBinding>inflateInternal(inflater, R.layout.item_upgrade_info_follow, null, false, component);
  }

  /**
   * view must be the root of an inflated item_upgrade_info_follow layout.
   */
  public static ItemUpgradeInfoFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpgradeInfoFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the right binding class before the cast.
    return (ItemUpgradeInfoFollowBinding)bind(component, view, R.layout.item_upgrade_info_follow);
  }
}
