/*
 * Binds the detail layout without variables. Its one observed slot is the included device title
 * binding, so each pass clears its own flags and rebinds that child. The constructor maps 8 slots,
 * clears the tags on the root and header, registers the child, then calls invalidateAll, which
 * sets flag 1 (0x2), invalidates the child and requests a rebind.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;

public class ActivitySystemTxrxDetailBindingImpl extends ActivitySystemTxrxDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Index 1, llHeader, includes view_group_device_title3, whose binding is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_group_device_title3"},
            new int[] {2},
            new int[] {com.mitedex.commonres.R.layout.view_group_device_title3});
        // Views found by resource id fill slots 3 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.ll_detail_bottom, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tv_tc_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySystemTxrxDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySystemTxrxDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, id 0 in onFieldChange. The casts must follow the
        // parent constructor's order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.mitedex.commonres.databinding.ViewGroupDeviceTitle3Binding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.llHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the device title binding as contained by this one before setRootTag records
        // this binding on the root.
        setContainedBinding(viewImgTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 only marks the binding pending; executeBindings tests no flag.
                mDirtyFlags = 0x2L;
        }
        viewImgTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewImgTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing, so the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewImgTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the device title binding, is handled. It sets flag 0x1 on a BR._all change
        // and otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewImgTitle((com.mitedex.commonres.databinding.ViewGroupDeviceTitle3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewImgTitle(com.mitedex.commonres.databinding.ViewGroupDeviceTitle3Binding ViewImgTitle, int fieldId) {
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
        // Flags are zeroed under the lock with no branch on their value; the child rebind below is
        // the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewImgTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewImgTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
