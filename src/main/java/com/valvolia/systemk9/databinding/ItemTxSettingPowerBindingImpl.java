/*
 * Binds the views of one item layout that has a root LinearLayout and a single TextView with id
 * power_tv. The public constructor has mapBindings fill a two-slot array from the view tree. Slot
 * 0 is the root and slot 1 is power_tv, and both are handed to the base constructor. No variables
 * or observed fields exist, so a rebind only clears the one dirty bit that invalidateAll sets.
 */
package com.valvolia.systemk9.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvolia.systemk9.R;

public class ItemTxSettingPowerBindingImpl extends ItemTxSettingPowerBinding  {

    // Included layout variables for the root layout, by tag and before/after inclusion.
    private static final IncludedLayouts sIncludes = null;
    // View ids mapped to their index in the bindings array.
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 must match the bindings[1] cast to TextView in the private constructor; index 0
        // is left for the root.
        sViewsWithIds.put(R.id.power_tv, 1);
    }

    /**
     * -1L sets every bit, so the binding reports pending work until executeBindings first resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemTxSettingPowerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 must stay one above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ItemTxSettingPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        this.itemLl.setTag(null);
        // Marks the root so a later bind on this view can find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used; requestRebind schedules executeBindings, which clears it.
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
        // Nothing is stored for any id, yet true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field change ever requests a rebind.
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flags under the lock invalidateAll uses is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }
}
