/*
 * Concrete binding for the firmware upgrade info screen, built from a six-slot array that
 * mapBindings fills in one walk of the inflated tree. Slot 0 is the root, slot 1 the included
 * title binding, and slots 2 to 5 the id-tagged text views, which the constructor casts and passes
 * up in the parent's parameter order. The layout has no variables, so the binding only keeps two
 * dirty bits. On each execution it clears them and runs the title binding's pending work, touching
 * the flag word only under synchronized(this).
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

public class ActivityWitalk9BaseBaseFirmwareUpgradeInfoBindingImpl extends ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots: the root, the title include, and four id-tagged views. This count
        // must equal the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                6);
        // The root (slot 0) includes layout_common_title_1, and its binding is stored in slot 1.
        sIncludes.setIncludes(0
                , new String[]{"layout_common_title_1"}
                , new int[]{1}
                , new int[]{R.layout.layout_common_title_1});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.current_version_tv maps to slot 2, which the constructor passes as
        // currentVersionTv. Changing an index here without the matching cast below puts the wrong
        // view in a field or fails the cast.
        sViewsWithIds.put(R.id.current_version_tv, 2);
        sViewsWithIds.put(R.id.latest_version_tv, 3);
        sViewsWithIds.put(R.id.upgrade_info_tv, 4);
        sViewsWithIds.put(R.id.confirm_tv, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWitalk9BaseBaseFirmwareUpgradeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseBaseFirmwareUpgradeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 covers the single observed field, the title binding. Arguments follow the parent
        // constructor's order, so slot 5 (confirmTv) is passed first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflater's tag on the root; setRootTag below then attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        // Makes the title binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Starts with everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only the screen bit 0x2 is set; the title
                // is invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        // Queues a rebind rather than executing bindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding's flags or the title binding makes the result
            // true; the result is false only when both are clean.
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
        // Passes the owner down so the included title observes with the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding TitleLayout, int fieldId) {
        // Only BR._all marks the title dirty and returns true; other field ids cause no rebind.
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
            // Clearing before the child runs means a change raised during the run leaves a new
            // flag rather than being erased.
            mDirtyFlags = 0;
        }
        // There are no expressions in this layout, so the title's pending bindings are the only
        // work.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
