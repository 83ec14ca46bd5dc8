/*
 * Finds the earphone row's fifteen id-bearing views and its root ConstraintLayout through
 * mapBindings, then hands all sixteen to ItemWitalk9BaseDeviceManagerEarphoneBinding in that
 * class's parameter order. It defines no variables or expressions, so executeBindings only clears
 * the dirty flag. The root is reached through the inherited itemCl field rather than a separate
 * root field.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class ItemWitalk9BaseDeviceManagerEarphoneBindingImpl extends ItemWitalk9BaseDeviceManagerEarphoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 follow the order below, and slot 0 is the root, so mapBindings is told 16.
        // Adding an id here means raising that count and adding a matching cast in the
        // constructor.
        sViewsWithIds.put(R.id.top_ll, 1);
        sViewsWithIds.put(R.id.iv_leader, 2);
        sViewsWithIds.put(R.id.index_t, 3);
        sViewsWithIds.put(R.id.name_diver_v, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.is_roaming_ll, 6);
        sViewsWithIds.put(R.id.not_paired_ll, 7);
        sViewsWithIds.put(R.id.speak_permission_tv, 8);
        sViewsWithIds.put(R.id.speak_permission_diver_v, 9);
        sViewsWithIds.put(R.id.channel_a_tv, 10);
        sViewsWithIds.put(R.id.channel_diver_v, 11);
        sViewsWithIds.put(R.id.channel_b_tv, 12);
        sViewsWithIds.put(R.id.ic_signal, 13);
        sViewsWithIds.put(R.id.ic_battery, 14);
        sViewsWithIds.put(R.id.more_ll, 15);
    }

    public ItemWitalk9BaseDeviceManagerEarphoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemWitalk9BaseDeviceManagerEarphoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the superclass parameters, not by slot: the first two come from
        // slots 10 and 12, and the root from slot 0 is passed eighth. Slots 4, 9 and 11 are cast
        // only to View.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        // itemCl is the root taken from slot 0; its tag is cleared after mapping, and setRootTag
        // then stores this binding on root.
        this.itemCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so invalidation always reduces the state to 1 before
                // scheduling a rebind.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed and this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
