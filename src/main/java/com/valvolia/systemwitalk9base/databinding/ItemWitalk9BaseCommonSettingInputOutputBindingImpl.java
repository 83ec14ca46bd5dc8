/*
 * Concrete binding for the common setting input output item layout, turning the root LinearLayout
 * and two id'd views into an array that feeds the parent constructor, plus one dirty flag word.
 * Nothing is bound to data, so the constructor's invalidateAll schedules a rebind whose
 * executeBindings only resets the flag.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class ItemWitalk9BaseCommonSettingInputOutputBindingImpl extends ItemWitalk9BaseCommonSettingInputOutputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selected_iv, 1);
    sViewsWithIds.put(R.id.name_tv, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemWitalk9BaseCommonSettingInputOutputBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at index 0, selected_iv at 1 and name_tv at 2, matching the puts
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemWitalk9BaseCommonSettingInputOutputBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    // itemLl is the root view; clearing its tag comes before setRootTag stores this binding there.
    this.itemLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is kept; every id and value is accepted and the call reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
