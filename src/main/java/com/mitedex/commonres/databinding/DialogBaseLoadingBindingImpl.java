/*
 * Concrete binding for dialog_base_loading with no variables, so binding work only sets and clears
 * a dirty flag. mapBindings fills four slots: 0 is the root LinearLayout, and 1 to 3 are the
 * title, the animation view and the content text, as set in sViewsWithIds. The constructor
 * reorders these slots to match the base constructor's parameters, then calls invalidateAll to
 * mark one pending pass.
 */
package com.mitedex.commonres.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public class DialogBaseLoadingBindingImpl extends DialogBaseLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.adding_earphone_lv, 2);
        // Slot numbers need not match constructor order: the animation is slot 2 but the first
        // view argument, and the title is slot 1 but the last.
        sViewsWithIds.put(R.id.content_tv, 3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogBaseLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogBaseLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // views
        this.rlDialogParent.setTag(null);
        // After the root's tag is cleared, this binding is attached to the root for later lookup
        // by bind.
        setRootTag(root);
        // runtime flag invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock, so hasPendingBindings and executeBindings never
            // see a half-done update.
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
        // Returns true for every id but keeps nothing, because the layout has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Never reports a change, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to run, a binding pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
