/*
 * Builds the bottom menu binding from an inflated view tree. A static table maps view ids to slots
 * in a 13-entry array, mapBindings fills that array, and the private constructor passes the slots
 * to the superclass fields. The layout declares no variables, so mDirtyFlags is the only state:
 * bit 0 marks a change in the included color binding and bit 1 a full invalidation. Invalidation,
 * pending checks, lifecycle owner and binding execution are all forwarded to viewSelectColor as
 * well.
 */
package com.mitedex.commonres.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.BR;

public class DialogSysMenuBottomBindingImpl extends DialogSysMenuBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The included color layout sits inside the view in slot 1 (llColor), and its binding goes
        // into slot 2.
        sIncludes.setIncludes(1
            , new String[] {"view_select_color_dialog"}
            , new int[] {2}
            , new int[] {com.mitedex.commonres.R.layout.view_select_color_dialog});
        // Views with ids take slots 3 to 12, while slot 0 is the root, slot 1 is llColor and slot
        // 2 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mitedex.commonres.R.id.ll_edit_main_device, 3);
        sViewsWithIds.put(com.mitedex.commonres.R.id.ll_rename_group, 4);
        sViewsWithIds.put(com.mitedex.commonres.R.id.iv_rename, 5);
        sViewsWithIds.put(com.mitedex.commonres.R.id.tv_rename, 6);
        sViewsWithIds.put(com.mitedex.commonres.R.id.ll_edit_group, 7);
        sViewsWithIds.put(com.mitedex.commonres.R.id.iv_edit_group, 8);
        sViewsWithIds.put(com.mitedex.commonres.R.id.tv_edit_group, 9);
        sViewsWithIds.put(com.mitedex.commonres.R.id.ll_delete_group, 10);
        sViewsWithIds.put(com.mitedex.commonres.R.id.iv_delete, 11);
        sViewsWithIds.put(com.mitedex.commonres.R.id.tv_delete, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSysMenuBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSysMenuBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, ivDelete
        // comes from slot 11 and viewSelectColor from slot 2. The 1 reserves local field 0 for the
        // included binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.mitedex.commonres.databinding.ViewSelectColorDialogBinding) bindings[2]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.llColor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewSelectColor);
        // Stores this binding on the root view so that a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 1 only (0x2L), then marks the child
                // dirty too before asking for a rebind.
                mDirtyFlags = 0x2L;
        }
        viewSelectColor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending here as well.
        if (viewSelectColor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the child so both bindings observe one lifecycle.
        viewSelectColor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the color binding, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSelectColor((com.mitedex.commonres.databinding.ViewSelectColorDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSelectColor(com.mitedex.commonres.databinding.ViewSelectColorDialogBinding ViewSelectColor, int fieldId) {
        // Only a change reported as BR._all sets bit 0 (0x1L) and returns true. Specific field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during executeBindingsOn
            // sets a new bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewSelectColor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewSelectColor
        flag 1 (0x2L): variable._all
    flag mapping end*/
}
