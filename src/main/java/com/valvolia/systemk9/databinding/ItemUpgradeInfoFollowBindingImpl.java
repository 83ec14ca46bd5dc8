/*
 * Concrete binding for item_upgrade_info_follow. It maps a RelativeLayout root, an ImageView and
 * three TextViews into a five-slot array and hands them to the abstract parent in its field order.
 * No variables or observed fields are declared. The dirty-flag methods therefore only track
 * whether executeBindings has run since the last invalidateAll, and executeBindings writes nothing
 * to the views.
 */
package com.valvolia.systemk9.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvolia.systemk9.R;

public class ItemUpgradeInfoFollowBindingImpl extends ItemUpgradeInfoFollowBinding  {

    // Included layout variables for the root layout, by tag and before/after inclusion.
    private static final IncludedLayouts sIncludes = null;
    // View ids mapped to their index in the bindings array.
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 follow the ids; index 0 is taken by the root, and each index must match a
        // cast in the private constructor.
        sViewsWithIds.put(R.id.tv_device_name, 1);
        sViewsWithIds.put(R.id.tv_device_current_version, 2);
        sViewsWithIds.put(R.id.iv_middle, 3);
        sViewsWithIds.put(R.id.tv_device_lastest_version, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemUpgradeInfoFollowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 means the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ItemUpgradeInfoFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not the array order: ivMiddle takes
        // bindings[3], rlRoot takes bindings[0], and tvDeviceName takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
        );
        // The root's tag is cleared before setRootTag marks it for this binding.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices with no variables; requestRebind later runs executeBindings.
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
        // Any id returns true and is otherwise ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        synchronized(this) {
            // The only work done is resetting the flags under the same lock.
            mDirtyFlags = 0;
        }
    }
}
