/*
 * Finds and wires up the item_timecode_device views for ItemTimecodeDeviceBinding and tracks
 * whether a rebind is pending. The public constructor walks the view tree with mapBindings, and
 * the private one casts the found views into the superclass fields. invalidateAll then marks the
 * binding dirty. Dirty state lives in mDirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings read or write under a lock on this object. executeBindings takes and clears the
 * flags but writes to no view.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class ItemTimecodeDeviceBindingImpl extends ItemTimecodeDeviceBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_main_device, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_name, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_tc_remaining, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_signal, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_charging, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_power, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_device_model, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_timecode_type_1, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frame_rate, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_ub_code, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_item_timecode, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_refresh, 12);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_sync, 13);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_auto_sync_remaining_time, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemTimecodeDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: the 14 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the superclass constructor, not the slot numbers. For example,
     * slot 5 (iv_charging) goes first because ivCharging is the first view parameter. A view of an
     * unexpected type in any slot fails its cast with ClassCastException here.
     */
    private ItemTimecodeDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag after mapping. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away, so a first rebind is scheduled and
        // hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the whole binding. It replaces, rather than ORs into, the
                // initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set, from construction until executeBindings
            // clears the bits.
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
        // No observable fields are tracked (the count passed up is 0), so no field change asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked block, so an invalidateAll from
            // another thread lands either before the copy or after the reset. The copy is not used
            // further.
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
