/*
 * Concrete binding for item_wireless_rx_device. mapBindings fills a four-slot array with the root
 * ConstraintLayout at 0 and three id-mapped views at 1 to 3. These are cast into the parent's
 * constructor, which stores them in field order. There are no variables and no observed fields.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * bit.
 */
package com.valvolia.systemk9.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvolia.systemk9.R;

public class ItemWirelessRxDeviceBindingImpl extends ItemWirelessRxDeviceBinding  {

    // Included layout variables for the root layout, by tag and before/after inclusion.
    private static final IncludedLayouts sIncludes = null;
    // View ids mapped to their index in the bindings array.
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices must line up with the casts in the private constructor; 0 is kept for the root.
        sViewsWithIds.put(R.id.tv_rx_name, 1);
        sViewsWithIds.put(R.id.iv_rx_signal, 2);
        sViewsWithIds.put(R.id.iv_rx_power, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemWirelessRxDeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ItemWirelessRxDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from the array: ivRxPower takes bindings[3] and tvRxName
        // takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        // Clears the root's tag so setRootTag can tag it for this binding.
        this.llWirelessItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit suffices with no variables; requestRebind triggers executeBindings.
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
        // Any id returns true and is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        synchronized(this) {
            // The only effect is resetting the flags under the shared lock.
            mDirtyFlags = 0;
        }
    }
}
