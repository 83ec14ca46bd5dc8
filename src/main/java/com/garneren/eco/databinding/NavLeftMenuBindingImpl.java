/*
 * Concrete nav_left_menu binding that only finds views. mapBindings places each id from the table
 * into a twelve-slot array, and the private constructor passes those slots to the parent in its
 * parameter order. The dirty flag records whether a rebind is pending. The layout has no
 * variables, so executeBindings just clears the flag.
 */
package com.garneren.eco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavLeftMenuBindingImpl extends NavLeftMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root LinearLayout.
        sViewsWithIds.put(com.garneren.eco.R.id.ll_navigate_title, 1);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_login_title, 2);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_login_sub_title, 3);
        sViewsWithIds.put(com.garneren.eco.R.id.ll_audio_sys, 4);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_audio_title, 5);
        sViewsWithIds.put(com.garneren.eco.R.id.ll_demo_mode, 6);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_mode, 7);
        sViewsWithIds.put(com.garneren.eco.R.id.ll_system_set, 8);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_setting, 9);
        sViewsWithIds.put(com.garneren.eco.R.id.ll_common_set, 10);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_help, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NavLeftMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the eleven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NavLeftMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the parent's parameter order; for example, the first
        // argument, llAudioSys, comes from slot 4, where ll_audio_sys was placed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used. setRootTag then links the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 after the field initializer has run, then asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No local fields are observed, so no id matches, and false means no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
