/*
 * Concrete binding for the add-earphone screen: it holds no expressions of its own, so its work is
 * locating views once and passing lifecycle and rebind calls to the included title layout. The
 * constructor fills a 9-slot array through mapBindings, and executeBindings just clears the flags
 * and runs the title binding. Every access to mDirtyFlags inside a method holds the lock on this.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;

public class ActivityWitalk9BaseAddEarphoneBindingImpl extends ActivityWitalk9BaseAddEarphoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which hosts layout_common_title_1 in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_1"},
            new int[] {1},
            new int[] {com.valvolia.systemwitalk9base.R.layout.layout_common_title_1});
        // The remaining views are found by id and placed in slots 2 to 8; the constructor's casts
        // depend on this numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.adding_earphone_ll, 2);
        sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.adding_earphone_lv, 3);
        sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.adding_tv, 4);
        sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.add_earphone_tv, 5);
        sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.added_earphone_ll, 6);
        sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.added_tv, 7);
        sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.confirm_tv, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWitalk9BaseAddEarphoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseAddEarphoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title layout, handled as case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used during mapping, then records this binding on root so it can be found
        // again.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit (flag 1); executeBindings tests no mask, so any non-zero
                // value simply means a pass is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: the method stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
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
    /**
     * Only BR._all marks the title layout dirty as 0x1, which makes hasPendingBindings true until
     * the next pass.
     */
    private boolean onChangeTitleLayout(com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding TitleLayout, int fieldId) {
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
        // Nothing here depends on which bits were set, so the flags are cleared without being
        // read; the title binding then applies its own pending changes.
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
