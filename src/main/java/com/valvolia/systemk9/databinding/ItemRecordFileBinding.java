/*
 * Declares typed, non-null references to the nine identified child views of the item_record_file
 * layout: three ImageViews, two LinearLayouts and four TextViews. Callers use them instead of
 * looking views up by id. The fields are final and are filled once by the protected constructor,
 * which the concrete subclass calls with views it has already located. Static inflate and bind
 * overloads without a component use the default component and pass R.layout.item_record_file into
 * ViewDataBinding.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valvolia.systemk9.R;

public abstract class ItemRecordFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeleteFile;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivPlayCenter;

  @NonNull
  public final LinearLayout llItemBottom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvRecordLength;

  @NonNull
  public final LinearLayout viewArrowLl;

  /**
   * Parameters run in alphabetical order of field name, not layout order, so a subclass must pass
   * each view in exactly this position; swapping two TextViews would still compile and silently
   * cross the fields.
   */
  protected ItemRecordFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDeleteFile, ImageView ivDownArrow, ImageView ivPlayCenter, LinearLayout llItemBottom, TextView tvDate, TextView tvFileName, TextView tvFileSize, TextView tvRecordLength, LinearLayout viewArrowLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteFile = ivDeleteFile;
    this.ivDownArrow = ivDownArrow;
    this.ivPlayCenter = ivPlayCenter;
    this.llItemBottom = llItemBottom;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvRecordLength = tvRecordLength;
    this.viewArrowLl = viewArrowLl;
  }

  @NonNull
  public static ItemRecordFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root to a parent itself.
    return ViewDataBinding.<ItemRecordFileBinding>inflateInternal(inflater, R.layout.item_record_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and therefore no parent layout parameters.
    return ViewDataBinding.<ItemRecordFileBinding>inflateInternal(inflater, R.layout.item_record_file, null, false, component);
  }

  @NonNull
  public static ItemRecordFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view; the cast holds only if the view came from item_record_file.
    return (ItemRecordFileBinding)bind(component, view, R.layout.item_record_file);
  }
}
