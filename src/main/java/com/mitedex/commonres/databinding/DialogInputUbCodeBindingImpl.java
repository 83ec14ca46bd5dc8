/*
 * Builds the concrete binding for the dialog_input_ub_code layout. A static table maps nine view
 * ids to slots in the array that mapBindings fills, and the constructor casts each slot into the
 * matching superclass field. The dirty flag only records that a rebind was asked for, because the
 * layout has no variables or expressions to apply.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.R;

public class DialogInputUbCodeBindingImpl extends DialogInputUbCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is reserved for the root LinearLayout. The constructor passes slots out of
        // numeric order, for example slot 4 first as cetUbCode and slot 8 second as
        // customKeyBoard. Any renumbering here must be mirrored there.
        sViewsWithIds.put(R.id.iv_dialog, 1);
        sViewsWithIds.put(R.id.tv_dialog_tittle, 2);
        sViewsWithIds.put(R.id.tv_subtittle, 3);
        sViewsWithIds.put(R.id.cet_ub_code, 4);
        sViewsWithIds.put(R.id.tv_style_dmy, 5);
        sViewsWithIds.put(R.id.tv_style_mdy, 6);
        sViewsWithIds.put(R.id.tv_style_ymd, 7);
        sViewsWithIds.put(R.id.custom_key_board, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogInputUbCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogInputUbCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitedex.commonres.ui.view.CommonWithDotEditText) bindings[4]
            , (com.mitedex.commonres.ui.view.CustomKeyboardView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, so setRootTag can then store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. It makes hasPendingBindings true until executeBindings
                // clears it.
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
        // No variables exist in this layout, so every id is rejected.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock so a concurrent invalidateAll is not lost.
            // Nothing else follows because there is nothing to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
