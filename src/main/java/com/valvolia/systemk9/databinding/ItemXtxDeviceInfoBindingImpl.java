/*
 * Wires thirty views with ids, plus the root, into ItemXtxDeviceInfoBinding and holds one
 * variable, an AllDeviceAdapterVModel. The constructor maps the tree, tags the root and calls
 * invalidateAll. setVariable routes the matching BR id to setAllDeviceAdapterVModel, which stores
 * the model, sets its dirty bit and schedules a rebind. mDirtyFlags uses two bits, 0x1 for the
 * model and 0x2 for a full invalidate, and they are changed under a lock on this object.
 * executeBindings takes and clears both bits but copies nothing from the model into the views.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;

public class ItemXtxDeviceInfoBindingImpl extends ItemXtxDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 30 in this order. Slot 0 is the root and has no entry.
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_device, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_main_device, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_signal, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rl_power, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_power, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_charging, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_operation_other, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_tx_device_name, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_device_mode, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_status, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_mode_name, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frequency_band, 12);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_gps, 13);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_item_code, 14);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_record, 15);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_record, 16);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_record, 17);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_mute, 18);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_sync, 19);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_refresh, 20);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_sync, 21);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_check, 22);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.fl_sleep, 23);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_sleep_time, 24);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_wake_up, 25);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.fl_operation_other, 26);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.fl_bluetooth_reset, 27);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_delete, 28);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_bluetooth_reset, 29);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_re_provision, 30);
    }
    // views

    public ItemXtxDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 31 slots: the 30 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0, the root ConstraintLayout, becomes clTxContent. The other casts follow the
     * superclass parameter order, so slot 6 (iv_charging) is the first ImageView argument. A view
     * of another type in any slot fails its cast with ClassCastException.
     */
    private ItemXtxDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the root's tag, and then setRootTag stores this binding on the root view.
        this.clTxContent.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. Plain assignment drops any pending 0x1 bit, leaving
                // only the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id is not BR.allDeviceAdapterVModel, so callers
        // can tell an unknown variable from an accepted one.
        boolean variableSet = true;
        if (BR.allDeviceAdapterVModel == variableId) {
            // A value of any other type makes this cast throw ClassCastException. A null value
            // passes the cast and is stored as null.
            setAllDeviceAdapterVModel((com.valvolia.systemk9.viewmodel.AllDeviceAdapterVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model even if it is the same object as before, then ORs in bit 0x1. Right after
     * construction, for example, the flags go from 0x2 to 0x3. No observer is registered on the
     * model here, so later changes inside it do not trigger a rebind.
     */
    public void setAllDeviceAdapterVModel(@Nullable com.valvolia.systemk9.viewmodel.AllDeviceAdapterVModel AllDeviceAdapterVModel) {
        this.mAllDeviceAdapterVModel = AllDeviceAdapterVModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.allDeviceAdapterVModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Both bits are taken and cleared together under the lock. The copy is not read
            // afterwards, and the stored model is not applied to any view here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allDeviceAdapterVModel
        flag 1 (0x2L): null
    flag mapping end*/
}
