/*
 * Finds seventeen child views of a FrameLayout root by id and hands them to the superclass, and
 * keeps one dirty bit. The static table assigns ids to slots 1 through 17, and mapBindings fills
 * an eighteen-slot array from the inflated tree. The constructor casts each slot to a typed field,
 * clears and sets the root's tags, and invalidates. executeBindings only resets the bit, because
 * no variables or observed fields exist.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class ItemMainDeviceInfoBindingImpl extends ItemMainDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 are assigned in this order, and slot 0 is the root; that gives the 18
        // passed to mapBindings. A new id needs its own slot, a larger count and a matching cast
        // below.
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cl_tx_content, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cb_check, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_tx_device_name, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_charging, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_power, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_operation_other, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frequency_a, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frequency_b, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_item_code, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_record, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_record, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_record, 12);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_mute, 13);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_sync, 14);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_refresh, 15);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_sync, 16);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.fl_operation_other, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemMainDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemMainDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not slot order. For example, cbCheck
        // comes first yet reads bindings[2], and flOperationOther is third yet reads bindings[17].
        // Renumbering a slot above without changing its cast here would hand a field the wrong
        // view or throw a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has finished locating views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after all fields are assigned, so the scheduled rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id reports success and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the superclass got a local field count of
        // 0, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset runs under the lock that invalidateAll uses, so a concurrent invalidation
            // is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
