/*
 * Binds the views of one BLE device list item: the root constraint layout plus seven child views
 * found by id. The constructor maps the inflated view tree into an array and hands each slot to
 * the parent's typed fields. It then marks the binding dirty so one rebind is queued. No variables
 * or observable fields are bound, so executeBindings only clears the dirty flag.
 */
package com.valvolia.cfdevice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;

public class ItemBleDeviceBindingImpl extends ItemBleDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an array slot. Slot 0 holds the root, so ids start at 1, and these slot
        // numbers must match the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.iv_selected, 1);
        sViewsWithIds.put(R.id.tv_device_type, 2);
        sViewsWithIds.put(R.id.ll_sub, 3);
        sViewsWithIds.put(R.id.tv_device_name, 4);
        sViewsWithIds.put(R.id.line_device, 5);
        sViewsWithIds.put(R.id.tv_device_model, 6);
        sViewsWithIds.put(R.id.iv_device, 7);
    }
    /**
     * All bits are set until invalidateAll runs in the constructor, so hasPendingBindings reports
     * true before then.
     */
    private long mDirtyFlags = -1L;

    public ItemBleDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemBleDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Clears the tag the layout left on the root; setRootTag then stores this binding on the
        // root view.
        this.clBleItem.setTag(null);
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
