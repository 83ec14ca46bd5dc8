/*
 * Binds a layout to its views without any data variables. The public constructor has mapBindings
 * walk the inflated tree into a 17-slot array, with the root LinearLayout in slot 0 and the views
 * listed in sViewsWithIds in slots 1 to 16, then passes those views to the PopSyncSettingBinding
 * superclass. mDirtyFlags is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings, and it is guarded by synchronized(this). Since no variable is accepted, a
 * rebind only clears the flags.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.R;

public class PopSyncSettingBindingImpl extends PopSyncSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_pop_sync, 1);
        sViewsWithIds.put(R.id.ll_pop_child, 2);
        sViewsWithIds.put(R.id.iv_dialog, 3);
        sViewsWithIds.put(R.id.ll_timecode, 4);
        sViewsWithIds.put(R.id.tv_timecode_title, 5);
        sViewsWithIds.put(R.id.tv_time_code, 6);
        sViewsWithIds.put(R.id.iv_time_code_edit, 7);
        sViewsWithIds.put(R.id.iv_time_code_sync, 8);
        sViewsWithIds.put(R.id.tv_ub_code, 9);
        sViewsWithIds.put(R.id.iv_ub_edit, 10);
        sViewsWithIds.put(R.id.iv_ub_sync, 11);
        sViewsWithIds.put(R.id.tv_style_dmy, 12);
        sViewsWithIds.put(R.id.tv_style_mdy, 13);
        sViewsWithIds.put(R.id.tv_style_ymd, 14);
        sViewsWithIds.put(R.id.rv_frame_rate, 15);
        sViewsWithIds.put(R.id.tv_confirm_sync, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopSyncSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root in slot 0 plus the 16 ids mapped above; sIncludes is null because
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PopSyncSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order, so slot 3 comes
        // first. Each cast must match the view type in the layout or a ClassCastException is
        // thrown; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag(root) records this binding on it, so later
        // lookups of the binding for this view find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every final field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses; any nonzero value counts as pending.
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
        boolean variableSet = true;
        // With no bindable variables, every variableId is rejected and false is returned.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so a flag set by another thread lands
            // either in this pass or in the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
