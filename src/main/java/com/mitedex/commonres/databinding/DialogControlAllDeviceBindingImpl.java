/*
 * Binds the all-device dialog layout: a single pass over the inflated tree fills nineteen slots,
 * the eighteen row views go to the parent class and the top LinearLayout stays here. No variables
 * or observable fields are bound, so setVariable rejects each id and a rebind only clears the
 * dirty flag under the instance lock.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.R;

public class DialogControlAllDeviceBindingImpl extends DialogControlAllDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each row takes three consecutive slots, container, image then text, starting at 1, 4, 7,
        // 10, 13 and 16; the sleep row, for example, uses 7, 8 and 9.
        sViewsWithIds.put(R.id.ll_all_delete, 1);
        sViewsWithIds.put(R.id.iv_all_delete, 2);
        sViewsWithIds.put(R.id.tv_all_delete, 3);
        sViewsWithIds.put(R.id.ll_all_shutdown, 4);
        sViewsWithIds.put(R.id.iv_all_shutdown, 5);
        sViewsWithIds.put(R.id.tv_all_shutdown, 6);
        sViewsWithIds.put(R.id.ll_all_sleep, 7);
        sViewsWithIds.put(R.id.iv_all_sleep, 8);
        sViewsWithIds.put(R.id.tv_all_sleep, 9);
        sViewsWithIds.put(R.id.ll_all_update, 10);
        sViewsWithIds.put(R.id.iv_all_update, 11);
        sViewsWithIds.put(R.id.tv_all_update, 12);
        sViewsWithIds.put(R.id.ll_all_wakeup, 13);
        sViewsWithIds.put(R.id.iv_all_wakeup, 14);
        sViewsWithIds.put(R.id.tv_all_wakeup, 15);
        sViewsWithIds.put(R.id.ll_scan_frequency, 16);
        sViewsWithIds.put(R.id.iv_scan_frequency, 17);
        sViewsWithIds.put(R.id.tv_scan_frequency, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogControlAllDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one slot for the top view plus the 18 entries above; a new entry needs this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogControlAllDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants ImageViews, then LinearLayouts, then TextViews, so the slots passed are
        // 2, 5, 8, 11, 14, 17, then 1, 4, 7, 10, 13, 16, then 3, 6, 9, 12, 15, 18.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a later invalidateAll set the flag again without being
            // lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
