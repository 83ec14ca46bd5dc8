/*
 * Fills the device-select binding from the inflated layout and keeps its two includes current: the
 * constructor maps three slots, links the title and device-list bindings and calls invalidateAll.
 * This binding sets no values itself; each pass clears mDirtyFlags under a lock and runs both
 * includes, and the binding forwards lifecycle owners and pending-state checks to them.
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

public class ActivityFrequencyDeviceSelectBindingImpl extends ActivityFrequencyDeviceSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, which holds view_title_bar in slot 1 and
        // view_ble_add_device_list in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar", "view_ble_add_device_list"},
            new int[] {1, 2},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar, com.valvolia.cfdevice.R.layout.view_ble_add_device_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFrequencyDeviceSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFrequencyDeviceSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to viewAddDevice and slot 1 to viewTitle; the 2 is the number of observed
        // fields, local ids 0 and 1 below.
        super(bindingComponent, root, 2
            , (com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding) bindings[2]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewTitle);
        setContainedBinding(this.viewAddDevice);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 2 drops any older bits and marks a pass as due; the includes are
                // invalidated separately.
                mDirtyFlags = 0x4L;
        }
        viewTitle.invalidateAll();
        viewAddDevice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding has bits set or either include has work left.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (viewAddDevice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        viewTitle.setLifecycleOwner(lifecycleOwner);
        viewAddDevice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewTitle and 1 is viewAddDevice; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewAddDevice((com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        // Only a whole-binding change (_all) sets the bit and returns true, which asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewAddDevice(com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding ViewAddDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so bits set during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No flag is tested here: both includes are run on every pass.
        executeBindingsOn(viewTitle);
        executeBindingsOn(viewAddDevice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): viewAddDevice
        flag 2 (0x4L): null
    flag mapping end*/
}
