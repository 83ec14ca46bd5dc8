/*
 * Binds the view_rx_item_detail layout. A static table gives each of 18 view ids a slot from 1 to
 * 18 in the bindings array. The public constructor maps the inflated tree into a 19-slot array.
 * The private constructor casts each slot to its field type for the parent, keeps slot 0 as the
 * root FrameLayout, records the binding and invalidates. The layout has no variables, so
 * executeBindings only clears the dirty bit set by invalidateAll, which ends the pending state
 * seen by hasPendingBindings.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class ViewRxItemDetailBindingImpl extends ViewRxItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 18. Each slot number here must
        // match the index the private constructor reads for that field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cv_content, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_title, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_title_tx, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_signal, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_power, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_device_model_tx, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.line1, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frequency_value, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.frequency_pop_show_v, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cprogress_tx, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.line2, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_input_line_tx, 12);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.line3, 13);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_record_model_tx, 14);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.line4, 15);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_timecode_model, 16);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.line5, 17);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frame_tx, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewRxItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are index 0 for the root plus indexes 1 to 18 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewRxItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot that sViewsWithIds gave that id, cast to the declared type.
        // For example, cprogress_tx maps to 10, so bindings[10] becomes cprogressTx, and
        // tv_title_tx maps to 3, so bindings[3] becomes tvTitleTx. If a slot changes in the table
        // but not here, a field gets the wrong view or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.mitedex.commonres.ui.view.ColorfulProgressBar) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // The root FrameLayout is held only in this private field, while the 18 id views are
        // public in the parent.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x1, so a rebind is queued once
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after leaving the lock, so the lock guards only mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending. There are no includes or child bindings to check
                // as well.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so no observable is tracked and no field change causes
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is the whole rebind, because none of the 18 views reads them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
