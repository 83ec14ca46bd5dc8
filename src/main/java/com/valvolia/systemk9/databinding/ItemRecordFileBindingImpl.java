/*
 * Concrete binding for the record file item: it finds the nine identified child views plus the
 * root LinearLayout and hands them to the parent's final fields. ViewDataBinding.mapBindings fills
 * a ten-slot array using the id-to-slot table built in the static block. The private constructor
 * then reorders those slots into the parent's parameter list, clears the root tag and schedules a
 * first rebind. mDirtyFlags, guarded by the instance lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class ItemRecordFileBindingImpl extends ItemRecordFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root,
        // so the ids take slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_file_name, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_date, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_file_size, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_record_length, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.view_arrow_ll, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_down_arrow, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_item_bottom, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_play_center, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_delete_file, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecordFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine ids in the table, so the highest index used below
        // is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecordFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters: tv_file_name sits in
        // slot 1 and bindings[1] goes sixth, into tvFileName, while iv_delete_file in slot 9 goes
        // first, into ivDeleteFile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root so its view tag is free after binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, so the value is assigned outright.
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
        // Reports true for any variable id without storing the value.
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
            dirtyFlags = mDirtyFlags;
            // The copy and reset share one lock so a concurrent invalidateAll is never lost
            // between them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
