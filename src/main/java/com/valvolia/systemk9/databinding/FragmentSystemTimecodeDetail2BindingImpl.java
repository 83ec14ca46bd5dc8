/*
 * Binds a layout whose root is a NestedScrollView and hands nineteen child views, found by id, to
 * the superclass constructor in a fixed order. The static table gives each view id a slot in the
 * array that mapBindings fills. The private constructor casts each slot to its widget type. There
 * are no variables and no observed fields, so the single dirty bit only records that a rebind is
 * pending, and executeBindings just clears it.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class FragmentSystemTimecodeDetail2BindingImpl extends FragmentSystemTimecodeDetail2Binding {

    /**
     * Null because the layout has no included layouts, so mapBindings has nothing to descend into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 19; slot 0 is kept for the root. For example,
        // tv_title_wireless lands in slot 1 and tv_auto_sync_remaining_time in slot 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_title_wireless, 1);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_signal, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_charging, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_power, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.line1, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_device_model, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_tc_remaining, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_tc_no_line, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_tc_no_line, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_channel_model, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_input_model, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_record_model, 12);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frame_rate, 13);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_ubcode, 14);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_time_code_large, 15);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_time_code, 16);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_refresh, 17);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_sync, 18);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_auto_sync_remaining_time, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSystemTimecodeDetail2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 is root slot 0 plus the nineteen ids in the table; a smaller size
        // would leave no room for the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSystemTimecodeDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, not slot order. The first argument
        // is bindings[3] (iv_charging), then bindings[4] (iv_power). The local field count of 0
        // means no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the root of the inflated tree; its tag is cleared, then setRootTag stores this
        // binding on the root so a later bind call on the same view can find it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the scheduled rebind only sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so the flag cannot be
        // read halfway through a reset. The all-ones start value is narrowed to the single bit
        // 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from invalidateAll until executeBindings has taken and cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the method stores nothing and returns true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them inside the lock. No view is set from data here, so the
        // only effect is that hasPendingBindings turns false.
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
