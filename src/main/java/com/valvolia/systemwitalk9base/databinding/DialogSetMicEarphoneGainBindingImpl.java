/*
 * Concrete form of the mic/earphone gain dialog binding: it locates the dialog's views once, hands
 * them to the superclass, and holds no variables or expressions, so a rebind only clears its dirty
 * flag. Construction runs in two steps: mapBindings first collects views into an array by the
 * slots in sViewsWithIds, then the private constructor casts each slot to its field type.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class DialogSetMicEarphoneGainBindingImpl extends DialogSetMicEarphoneGainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root layout, so the five ids take slots 1 to 5 and the array
        // length passed to mapBindings is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mic_seek_bar, 1);
        sViewsWithIds.put(R.id.mic_gain_tv, 2);
        sViewsWithIds.put(R.id.earphone_seek_bar, 3);
        sViewsWithIds.put(R.id.earphone_gain_tv, 4);
        sViewsWithIds.put(R.id.ok_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSetMicEarphoneGainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSetMicEarphoneGainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example,
        // earphoneGainTv is passed first but read from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root, and setRootTag then records this binding on it so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value.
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
