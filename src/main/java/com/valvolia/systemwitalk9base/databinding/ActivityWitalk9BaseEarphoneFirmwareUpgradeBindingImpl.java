/*
 * Concrete binding for the firmware-upgrade screen; it locates the views once and keeps the
 * included title bar's binding in step with its own. The static tables say which slot the include
 * and each id occupy. The public constructor passes these tables to mapBindings, and the private
 * constructor casts the filled array into the typed fields. There are no layout expressions or
 * variables, so the dirty-flag logic tracks only the title binding. invalidateAll,
 * onChangeTitleLayout and executeBindings set and clear mDirtyFlags under this object's lock and
 * forward work to titleLayout.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;
import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseEarphoneFirmwareUpgradeBindingImpl extends ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots: index 0 is the root LinearLayout, 1 is the included title
        // bar, and 2 to 16 are the views listed in sViewsWithIds. This matches the count of 17
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The title layout is included directly under the root (slot 0), and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_1"},
            new int[] {1},
            new int[] {com.valvolia.systemwitalk9base.R.layout.layout_common_title_1});
        // Maps each view id to its slot. For example, R.id.cv_progress goes to slot 4, which the
        // private constructor reads back as cvProgress.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.rl_progress, 3);
        sViewsWithIds.put(R.id.cv_progress, 4);
        sViewsWithIds.put(R.id.iv_mid_status, 5);
        sViewsWithIds.put(R.id.upgrade_state_iv, 6);
        sViewsWithIds.put(R.id.updating_tv, 7);
        sViewsWithIds.put(R.id.firmware_update_progress_tv, 8);
        sViewsWithIds.put(R.id.tv_firmware_update_tip, 9);
        sViewsWithIds.put(R.id.upgrading_rl, 10);
        sViewsWithIds.put(R.id.upgrading_ll, 11);
        sViewsWithIds.put(R.id.upgrading_rv, 12);
        sViewsWithIds.put(R.id.wait_upgrade_rl, 13);
        sViewsWithIds.put(R.id.tv_hold_upgrade_head, 14);
        sViewsWithIds.put(R.id.wait_upgrade_ll, 15);
        sViewsWithIds.put(R.id.wait_upgrade_rv, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and returns the 17-slot array, filled according
     * to the two static tables.
     */
    public ActivityWitalk9BaseEarphoneFirmwareUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseEarphoneFirmwareUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering titleLayout as field 0. Each cast must match
        // the slot assigned to that view's id, and the argument order follows the superclass
        // parameters rather than slot numbers.
        super(bindingComponent, root, 1
            , (com.mitedex.commonres.ui.view.CommonCircleProgress) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's existing tag before setRootTag records this binding on
        // the root.
        this.mboundView0.setTag(null);
        // Registers titleLayout as local field 0, so its invalidations arrive in onFieldChange.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so the title bar gets bound even
        // if no caller ever invalidates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 1 stays set. The title binding's own
                // invalidation is delegated to it on the next line.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any flag set or when the title binding still has
     * unbound changes. The lock covers only the read of mDirtyFlags.
     */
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
        // Only a whole-binding change (BR._all) sets flag 0. Returning true lets the base class
        // schedule a rebind; other field ids leave the flags untouched.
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
