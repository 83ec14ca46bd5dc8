/*
 * Finds five child views of a FrameLayout root by id and hands them to the superclass, and keeps
 * one dirty bit. The static table assigns each id a slot, and mapBindings walks the inflated tree
 * to fill a six-slot array. The constructor casts each slot into the superclass's typed fields,
 * clears the root tag, tags the root with this binding and invalidates. executeBindings only
 * resets the bit, since nothing is bound.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class ItemDeviceDefaultBindingImpl extends ItemDeviceDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 5 in this order, and slot 0 is the root FrameLayout; that gives the
        // 6 passed to mapBindings.
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cl_tag_content, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_title, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_more, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_check, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tfl_default, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemDeviceDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match a slot registered above. For example, ivCheck takes
        // bindings[4] because iv_check was put at 4, and ivMore takes bindings[3].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.mitedex.commonres.ui.view.TagTextFlowLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has used it to locate views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag, and then schedules executeBindings through
                // requestRebind.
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
        // There are no variables to store, so every id returns true and the argument is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the flags under the lock; with no bound expressions, clearing them is all
            // this method does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
