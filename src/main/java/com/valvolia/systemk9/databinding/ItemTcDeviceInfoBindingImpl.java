/*
 * Concrete binding for the Tc device info item: it locates 24 identified child views plus the root
 * ConstraintLayout and passes them to the parent's final fields. ViewDataBinding.mapBindings fills
 * a 25-slot array from the id-to-slot table built in the static block. The private constructor
 * reorders those slots into the parent's alphabetical parameters, clears the root tag and
 * schedules a first rebind. mDirtyFlags, guarded by the instance lock, is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings; no expressions are bound, so a
 * binding pass only clears the flag.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class ItemTcDeviceInfoBindingImpl extends ItemTcDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so child ids take slots 1 through 24; a new id here also
        // needs a larger slot count in the mapBindings call.
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_device, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_main_device, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_signal, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rl_power, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_power, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_charging, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_operation_other, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_tc_device_name, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_device_mode, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_mode_name, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_tc_remaining, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_item_code, 12);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_sync, 13);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_refresh, 14);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_sync, 15);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_auto_sync_remaining_time, 16);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_check, 17);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.fl_sleep, 18);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_sleep_time, 19);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_wake_up, 20);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.fl_operation_other, 21);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.fl_bluetooth_reset, 22);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_delete, 23);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_re_provision, 24);
    }
    // views

    public ItemTcDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover the root plus the 24 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemTcDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map onto the parent's alphabetical parameters: tv_auto_sync_remaining_time sits in
        // slot 16 and bindings[16] is the sixteenth view passed, the first TextView, into
        // tvAutoSyncRemainingTime; tv_tc_device_name in slot 8 goes twenty-third, into
        // tvTcDeviceName.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            );
        // The root is reached through the parent's clTcContent field, so no separate root field
        // exists; clearing its tag frees the root's view tag.
        this.clTcContent.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so it is assigned rather than combined.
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
            // Reports true for any variable id without storing the value.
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
            // Copying and clearing under one lock keeps a concurrent invalidateAll from being
            // lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
