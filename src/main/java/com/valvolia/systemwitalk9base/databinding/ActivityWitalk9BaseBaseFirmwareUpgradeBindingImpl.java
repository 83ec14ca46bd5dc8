/*
 * Concrete binding for the base firmware upgrade screen. It resolves the layout's views into an
 * array in one pass, hands them to the abstract parent, and keeps the included title bar binding
 * in step with its own rebind cycle. The layout declares no variables, so dirty-flag work is
 * limited to tracking invalidation of the screen and of the title binding. executeBindings clears
 * the flags and then runs the title binding's pending bindings. The flag word is read and written
 * only inside synchronized(this) blocks.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;
import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseBaseFirmwareUpgradeBindingImpl extends ActivityWitalk9BaseBaseFirmwareUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 14 slots: index 0 is the root LinearLayout, 1 the included title, and 2 to 13
        // the views with ids. This count must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                14);
        // Declares that the root (slot 0) includes layout_common_title_1, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0
                , new String[]{"layout_common_title_1"}
                , new int[]{1}
                , new int[]{R.layout.layout_common_title_1});
        // Maps each view id to its slot in the bindings array, and the constructor's casts read
        // those slots. For example, R.id.cancel_tv goes to slot 12, which becomes cancelTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.rl_progress, 3);
        sViewsWithIds.put(R.id.cv_progress, 4);
        sViewsWithIds.put(R.id.iv_mid_status, 5);
        sViewsWithIds.put(R.id.upgrade_state_iv, 6);
        sViewsWithIds.put(R.id.updating_tv, 7);
        sViewsWithIds.put(R.id.firmware_update_progress_tv, 8);
        sViewsWithIds.put(R.id.tv_firmware_update_tip, 9);
        sViewsWithIds.put(R.id.confirm_tv, 10);
        sViewsWithIds.put(R.id.failed_bottom_ll, 11);
        sViewsWithIds.put(R.id.cancel_tv, 12);
        sViewsWithIds.put(R.id.retry_tv, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWitalk9BaseBaseFirmwareUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-element array according to the
        // two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseBaseFirmwareUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable field count, covering only the title binding at local field id
        // 0. The view arguments follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.mitedex.commonres.ui.view.CommonCircleProgress) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflater left on the root; setRootTag below then attaches this
        // binding to root so it can be found from the view later.
        this.mboundView0.setTag(null);
        // Registers the title binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so the first frame executes bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the screen bit 0x2 and dropping any
                // pending title bit 0x1, because the title binding is invalidated itself on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first and then asks the title binding, so pending
            // work in either one reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // No variables are declared in this layout.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding observes with the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; property-specific
        // ids return false and trigger no rebind.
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
            // Flags are cleared before the child runs, so a change raised during execution sets a
            // fresh flag instead of being wiped by this clear.
            mDirtyFlags = 0;
        }
        // No view in this layout has expressions, so the only work is running the title binding's
        // pending bindings.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
