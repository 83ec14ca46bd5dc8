/*
 * Concrete group-row binding: mapBindings collects the root LinearLayout and five id-bearing views
 * into a six-slot array, and the private constructor casts each slot into the superclass fields.
 * With no variables or expressions, its binding cycle only sets and clears a single dirty flag.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class ItemWitalk9BaseDeviceManagerGroupBindingImpl extends ItemWitalk9BaseDeviceManagerGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow this order, and slot 0 is the root, so the count passed to
        // mapBindings is 6.
        sViewsWithIds.put(R.id.style_iv, 1);
        sViewsWithIds.put(R.id.group_name_tv, 2);
        sViewsWithIds.put(R.id.group_setting_iv, 3);
        sViewsWithIds.put(R.id.expand_and_folder_iv, 4);
        sViewsWithIds.put(R.id.earphone_rv, 5);
    }

    public ItemWitalk9BaseDeviceManagerGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWitalk9BaseDeviceManagerGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, earphone_rv is put at slot 5 above, so bindings[5] becomes earphoneRv, and
        // the root at slot 0 becomes itemLl.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Uses itemLl because it is the root here; clearing its tag and then calling setRootTag
        // leaves this binding recorded on the root view.
        this.itemLl.setTag(null);
        setRootTag(root);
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
            // True whenever the flag is set, which holds from construction until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
