/*
 * Concrete binding for dialog_picker_double_frequency. It resolves the ten views into the
 * superclass fields and carries no variables or observed fields. An id-to-slot table feeds
 * mapBindings, and the resulting array is cast argument by argument into the superclass
 * constructor. The only per-instance state is a dirty flag guarded by synchronized(this). The
 * constructor sets that flag through invalidateAll, and executeBindings clears it without touching
 * any view.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public class DialogPickerDoubleFrequencyBindingImpl extends DialogPickerDoubleFrequencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root. For example,
        // R.id.pickerview_list_a maps to 5, so bindings[5] becomes pickerviewListA. Ten ids plus
        // the root make the 11 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.rl_pick_view, 3);
        sViewsWithIds.put(R.id.arrow1_img, 4);
        sViewsWithIds.put(R.id.pickerview_list_a, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.arrow2_img, 7);
        sViewsWithIds.put(R.id.pickerview_list_b, 8);
        sViewsWithIds.put(R.id.ll_btn, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
    }
    /**
     * Set to -1L so a new instance counts as pending until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPickerDoubleFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogPickerDoubleFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the superclass parameter order, not slot order:
        // arrow1Img comes first but reads bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.mitedex.commonres.ui.view.pickerview.PickerView) bindings[5]
            , (com.mitedex.commonres.ui.view.pickerview.PickerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared and then replaced by setRootTag, which stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every assignment so the requested rebind sees a fully built object.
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
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId without storing it.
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
            // Clearing the flag is the whole rebind; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
