/*
 * Concrete binding for item_wireless_device. Its public constructor has mapBindings collect eleven
 * views into an array, with the ConstraintLayout root in slot 0 and ten id-mapped views in slots 1
 * to 10. It then casts each slot into the parent's constructor, in the parent's field order. The
 * layout declares no variables and no observed fields. The dirty flag only records whether
 * executeBindings has run since invalidateAll, and executeBindings leaves the views untouched.
 */
package com.valvolia.systemk9.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvolia.systemk9.R;

public class ItemWirelessDeviceBindingImpl extends ItemWirelessDeviceBinding  {

    // Included layout variables for the root layout, by tag and before/after inclusion.
    private static final IncludedLayouts sIncludes = null;
    // View ids mapped to their index in the bindings array.
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index order follows the ids listed here, not the parent's field order; each index must
        // match one cast below.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_signal, 2);
        sViewsWithIds.put(R.id.rl_power, 3);
        sViewsWithIds.put(R.id.iv_charging, 4);
        sViewsWithIds.put(R.id.iv_power, 5);
        sViewsWithIds.put(R.id.cprogress_wireless, 6);
        sViewsWithIds.put(R.id.iv_mike, 7);
        sViewsWithIds.put(R.id.tv_gain, 8);
        sViewsWithIds.put(R.id.tv_frequency_set, 9);
        sViewsWithIds.put(R.id.frequency_pop_show_v, 10);
    }

    private long mDirtyFlags = -1L;

    public ItemWirelessDeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ItemWirelessDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example, the first parameter (cprogressWireless) takes bindings[6], which is
        // R.id.cprogress_wireless, and tvName, the last, takes bindings[1].
        super(bindingComponent, root, 0
            , (com.mitedex.commonres.ui.view.ColorfulProgressBar) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
        );
        // Clears the root's own tag; setRootTag then marks the root for this binding.
        this.llWirelessItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used, and requestRebind schedules executeBindings to clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flags under the lock invalidateAll holds.
            mDirtyFlags = 0;
        }
    }
}
