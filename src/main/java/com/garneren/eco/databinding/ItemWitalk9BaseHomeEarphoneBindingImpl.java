/*
 * Concrete binding for the earphone item layout that only locates views. mapBindings fills a
 * seven-slot array from the id table, and the private constructor passes the slots to the parent.
 * The dirty flag marks a pending rebind until executeBindings clears it.
 */
package com.garneren.eco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneren.eco.R;

public class ItemWitalk9BaseHomeEarphoneBindingImpl extends ItemWitalk9BaseHomeEarphoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 6; slot 0 is the layout's root.
        sViewsWithIds.put(R.id.index_tv, 1);
        sViewsWithIds.put(R.id.iv_leader, 2);
        sViewsWithIds.put(R.id.group_name_tv, 3);
        sViewsWithIds.put(R.id.ic_battery, 4);
        sViewsWithIds.put(R.id.ic_signal, 5);
        sViewsWithIds.put(R.id.ic_speak, 6);
    }

    public ItemWitalk9BaseHomeEarphoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWitalk9BaseHomeEarphoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] becomes itemCl, so this class keeps no separate root field.
        // indexTv, for instance, comes from slot 1 because index_tv maps to 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Drops the tag that mapBindings used to find the root, before the binding is attached to
        // it.
        this.itemCl.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1, so hasPendingBindings reports true until
        // the first executeBindings.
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
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
