/*
 * Concrete binding for dialog_base_bottom that maps the layout's views into fields and carries no
 * variables or expressions. mapBindings fills two slots: 0 is the root RelativeLayout and 1 is the
 * view with id ll_dialog_content, as set in sViewsWithIds. The dirty flag starts as all ones, and
 * the constructor resets it to 1 and requests a rebind. Once executeBindings clears the flag,
 * hasPendingBindings reports false.
 */
package com.mitedex.commonres.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public class DialogBaseBottomBindingImpl extends DialogBaseBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the slot index in the bindings array; the constructor reads bindings[1] as
        // the content LinearLayout.
        sViewsWithIds.put(R.id.ll_dialog_content, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogBaseBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogBaseBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        // views
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then attaches this binding to root so a
        // later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // runtime flag invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Reads and writes of the flag hold the lock, because the rebind requested next runs
            // later than this call.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value, since this layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldCount is 0, so no observable field is tracked and a change never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate: running bindings only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
