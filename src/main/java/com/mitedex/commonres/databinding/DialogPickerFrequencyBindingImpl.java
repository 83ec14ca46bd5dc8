/*
 * Concrete binding for dialog_picker_frequency. It has no variables and observes no fields, so its
 * work is resolving views and tracking a dirty flag. mapBindings fills an eight-slot array using
 * the id table, and the private constructor casts each slot into the superclass field in parameter
 * order. invalidateAll marks the flag and requests a rebind; executeBindings only resets it, under
 * synchronized(this).
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public class DialogPickerFrequencyBindingImpl extends DialogPickerFrequencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot order differs from the constructor order. For example, iv_help maps to 2 while
        // iv_edit maps to 4, yet ivEdit is the second argument and reads bindings[4]. Seven ids
        // plus the root at slot 0 make the 8 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.iv_help, 2);
        sViewsWithIds.put(R.id.tv_dialog_title, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.pickerview_list, 5);
        sViewsWithIds.put(R.id.ll_btn, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }
    /**
     * -1L makes hasPendingBindings true from the first instant, before invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPickerFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPickerFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mitedex.commonres.ui.view.pickerview.PickerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested last, after all fields hold their views.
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
            // Stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; views keep their inflated state.
            mDirtyFlags = 0;
        }
    }
}
