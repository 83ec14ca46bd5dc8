/*
 * Holds typed references to the record file RecyclerView and the included title bar binding of the
 * record file manager layout. It also offers static factories that inflate that layout or bind an
 * existing view tree to it. Factories without a component argument forward to their deprecated
 * twins with DataBindingUtil's default component. No bindable variables are declared, so this
 * layout carries no data of its own.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemk9.R;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivityRecordFileManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecordFile;

  /**
   * A binding of the included title bar, not a view; its views are reached through it.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitle;

  protected ActivityRecordFileManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecordFile, ViewTitleBarBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecordFile = rvRecordFile;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityRecordFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached and root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityRecordFileManagerBinding>inflateInternal(inflater, R.layout.activity_record_file_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityRecordFileManagerBinding>inflateInternal(inflater, R.layout.activity_record_file_manager, null, false, component);
  }

  public static ActivityRecordFileManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordFileManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from activity_record_file_manager; the layout id selects
    // the binding class.
    return (ActivityRecordFileManagerBinding)bind(component, view, R.layout.activity_record_file_manager);
  }
}
