/*
 * Maps the inflated layout's views into four slots and hands them to the parent's fields. With
 * nothing observed, mDirtyFlags only tracks whether the first pass has run, and executeBindings
 * just clears it.
 */
package com.valvolia.cfdevice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;

/**
 * Concrete binding for view_ble_scan_device. No variables exist, so only the view references matter.
 */
public class ViewBleScanDeviceBindingImpl extends ViewBleScanDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the scan picture, 2 the title and 3 the subtitle. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_scan_ble, 1);
        sViewsWithIds.put(R.id.tv_add_title, 2);
        sViewsWithIds.put(R.id.tv_add_subtitle, 3);
    }
    /**
     * Starts at -1, so the binding reports pending work until executeBindings first runs; 0x1 is
     * the only bit invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    public ViewBleScanDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewBleScanDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing is observed. Casts follow the parent's parameter order, so
        // the subtitle at slot 3 comes before the title at slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root.
        this.rlBleItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
