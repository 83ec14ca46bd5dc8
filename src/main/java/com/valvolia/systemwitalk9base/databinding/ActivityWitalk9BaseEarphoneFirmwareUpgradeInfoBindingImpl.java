/*
 * Concrete binding for the upgrade-info screen. Static tables assign slots to the root, the
 * included title bar and eight id-bearing views. mapBindings fills a ten-slot array from the view
 * tree, and the private constructor casts each slot into the typed fields. With no layout
 * expressions or variables, mDirtyFlags only records whether this binding or the title binding
 * needs work. invalidateAll, onChangeTitleLayout and executeBindings update it under this object's
 * lock and forward to titleLayout.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;
import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBindingImpl extends ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 for the root LinearLayout, 1 for the included title bar, and 2 to
        // 9 for the ids in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The title layout sits directly under the root at slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_1"},
            new int[] {1},
            new int[] {com.valvolia.systemwitalk9base.R.layout.layout_common_title_1});
        // Each id maps to one slot. For example, R.id.latest_version_tv goes to slot 8, which is
        // read back below as latestVersionTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.latest_version_ll, 2);
        sViewsWithIds.put(R.id.latest_version_rv, 3);
        sViewsWithIds.put(R.id.wait_upgrade_top_rl, 4);
        sViewsWithIds.put(R.id.tv_hold_upgrade_head, 5);
        sViewsWithIds.put(R.id.wait_upgrade_bottom_ll, 6);
        sViewsWithIds.put(R.id.wait_upgrade_rv, 7);
        sViewsWithIds.put(R.id.latest_version_tv, 8);
        sViewsWithIds.put(R.id.upgrade_now_tv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree once, using the count of 10 and both static tables to fill
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers titleLayout as field 0. Arguments follow the
        // superclass parameter order, so slots are read out of order: slot 8 comes third and slot
        // 4 comes last.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes titleLayout local field 0 so its changes reach onFieldChange. setRootTag then
        // records this binding on the root, and invalidateAll schedules the first bind.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, discarding any earlier bits, and leaves the title's own
                // invalidation to its invalidateAll call.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding TitleLayout, int fieldId) {
        // A whole-binding change (BR._all) sets flag 0 and returns true, so a rebind is scheduled.
        // Any other field id returns false without changing the flags.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
