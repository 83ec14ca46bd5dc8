/*
 * Implements the activity_main binding. A static table tells mapBindings which of five slots each
 * located view goes into, and the constructor hands those slots to the base class. The layout
 * binds no expressions of its own, so its dirty-flag bookkeeping only tracks the included menu
 * binding. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * that included binding.
 */
package com.garneren.eco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garneren.eco.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot layout: 0 is the root LinearLayout, 1 is navView, 2 is the nav_left_menu include
        // placed inside slot 1, 3 is drawer_layout and 4 is container_fl.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new java.lang.String[] {"nav_left_menu"},
            new int[] {2}, new int[] {com.garneren.eco.R.layout.nav_left_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garneren.eco.R.id.drawer_layout, 3);
        sViewsWithIds.put(com.garneren.eco.R.id.container_fl, 4);
    }

    /**
     * Bit 0x1 marks a change reported for the included menu binding and 0x2 a full invalidation;
     * starting at -1 sets every bit, so the first pass counts as dirty.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for viewDrawLeft, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.mitedex.commonres.ui.view.AdvanceDrawerLayout) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (com.garneren.eco.databinding.NavLeftMenuBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views by their tags, and the tags are cleared once the views are
        // held.
        this.mboundView0.setTag(null);
        this.navView.setTag(null);
        // Marks viewDrawLeft as contained in this binding before the first rebind is requested.
        setContainedBinding(this.viewDrawLeft);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views are rebound in the same pass.
        viewDrawLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewDrawLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewDrawLeft.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDrawLeft((com.garneren.eco.databinding.NavLeftMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDrawLeft(com.garneren.eco.databinding.NavLeftMenuBinding ViewDrawLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout has expressions, so clearing the flags is the only step before
        // the included binding's pending work runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewDrawLeft);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
