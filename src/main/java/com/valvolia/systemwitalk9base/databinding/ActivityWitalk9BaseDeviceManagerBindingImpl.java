/*
 * Binds the device manager screen's view tree: a static table maps the root, one included title
 * layout and nine id-tagged views to slots of an 11-entry array, the constructor hands those slots
 * to the parent binding, and the title layout's binding is kept as a child. A long bitmask records
 * pending work; invalidateAll sets it, a whole-object change of the title binding adds to it, and
 * executeBindings clears it and forwards the run to the title binding. Every read and write of the
 * mask locks on this.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;
import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseDeviceManagerBindingImpl extends ActivityWitalk9BaseDeviceManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 11 is the root (slot 0) plus the include (slot 1) plus the nine ids in
        // slots 2 to 10, and the constructor passes the same number to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside the root (index 0) the layout_common_title_1 include lands in slot 1, which the
        // constructor casts to the title binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_1"},
            new int[] {1},
            new int[] {R.layout.layout_common_title_1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.operate_hsl, 2);
        sViewsWithIds.put(R.id.operate_ll, 3);
        sViewsWithIds.put(R.id.add_earphone_ll, 4);
        sViewsWithIds.put(R.id.delete_earphone_ll, 5);
        sViewsWithIds.put(R.id.custom_group_ll, 6);
        sViewsWithIds.put(R.id.one_key_group_ll, 7);
        sViewsWithIds.put(R.id.restore_earphone_ll, 8);
        sViewsWithIds.put(R.id.operate_diver_line_v, 9);
        sViewsWithIds.put(R.id.data_rv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWitalk9BaseDeviceManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseDeviceManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the title binding at id 0. Slots
        // are passed in the order the parent constructor's parameters expect, not in slot order,
        // so slot 4 goes first.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title binding as a child, so its changes reach onFieldChange with local id
        // 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id, stores nothing and always returns true.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    /* flag mapping
        flag 0 (0x1L): TitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
