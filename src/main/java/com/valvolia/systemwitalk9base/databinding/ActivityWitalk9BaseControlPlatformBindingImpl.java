/*
 * Concrete binding for the control-platform layout. The constructor walks the inflated tree once
 * through mapBindings, which uses sViewsWithIds to put each view that has an id into a fixed slot
 * of an Object array. It then passes those slots to the parent in the parent constructor's
 * parameter order. Slot 0 is the root ConstraintLayout. The layout has no variables and observes
 * no fields, so the dirty-flag cycle handles one bit only: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseControlPlatformBindingImpl extends ActivityWitalk9BaseControlPlatformBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its array slot, here 1 to 7. Slot 0 is kept for the root, so eight
   * entries are needed in all.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_fl, 1);
    sViewsWithIds.put(R.id.line_bottom, 2);
    sViewsWithIds.put(R.id.guide1, 3);
    sViewsWithIds.put(R.id.guide2, 4);
    sViewsWithIds.put(R.id.iv_device, 5);
    sViewsWithIds.put(R.id.line_platform, 6);
    sViewsWithIds.put(R.id.iv_work_platform, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityWitalk9BaseControlPlatformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven mapped views. sIncludes is null because this layout includes no
    // other layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityWitalk9BaseControlPlatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0 because nothing is observed. Each cast picks its slot by id, not by
    // field order: bindings[1] is container_fl, and line_bottom is bindings[2] even though it is
    // the sixth argument.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root. A later bind or
    // lookup on the same view then finds this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the flag set, so the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag this binding defines. The flag mapping below names it null,
        // because it stands for no variable.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
