/*
 * Concrete binding for the platform-group item: an eight-slot array holds the root LinearLayout
 * and seven id'd views. The seven go to the parent, and the root stays in a private field. No
 * variables are declared, so the dirty flag only tracks that a binding pass is pending.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class ItemWitalk9BasePlatformGroupBindingImpl extends ItemWitalk9BasePlatformGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order listed here; slot 0 is the root.
        sViewsWithIds.put(R.id.group_item_ll, 1);
        sViewsWithIds.put(R.id.style_iv, 2);
        sViewsWithIds.put(R.id.group_name_tv, 3);
        sViewsWithIds.put(R.id.assign_group_name_tv, 4);
        sViewsWithIds.put(R.id.group_arb, 5);
        sViewsWithIds.put(R.id.expand_and_folder_iv, 6);
        sViewsWithIds.put(R.id.earphone_rv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWitalk9BasePlatformGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWitalk9BasePlatformGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: for example, assignGroupNameTv is slot
        // 4, earphoneRv slot 7 and styleIv slot 2. Putting a slot in the wrong position would fail
        // its cast or hand over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.mitedex.commonres.customer_view.AudioRecordButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The root comes from slot 0; its lookup tag is cleared next.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step of construction: marks the binding dirty and schedules the first pass.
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
        // Any id is accepted with nothing stored, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no values to push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
