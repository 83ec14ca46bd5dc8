/*
 * Binds the wireless device list layout, whose root is a LinearLayout. Eight child views are found
 * through the static id table and passed to the superclass constructor. The constructor clears the
 * root's tag, stores the binding on the root and marks it dirty. There are no variables or
 * observed fields, so executeBindings only clears the single dirty bit.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class FragmentWirelessDeviceListBindingImpl extends FragmentWirelessDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 go to the eight ids, in the order listed; slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_location, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_location, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_location, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_device_num, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_assigned, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_wireless, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_un_assign_title, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_un_assign_wireless, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWirelessDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids; the size must exceed the highest slot in the table,
        // which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWirelessDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, ivLocation comes from
        // bindings[3] (iv_location) and rvWireless from bindings[6] (rv_wireless).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.valvolia.systemk9.view.WirelessExpandableListView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // The layout's root must be a LinearLayout, or this cast fails. setRootTag then lets a
        // later bind on the same root find this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Taken under the lock shared with executeBindings; bit 0x1 is the only flag this
                // binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock; nothing is bound to data, so this
        // only ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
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
