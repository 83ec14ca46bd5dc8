/*
 * Binds the standby time picker layout, which has no variables or expressions: it maps nine views,
 * hands eight to the base class and keeps the root. There is no binding work, so executeBindings
 * only clears the pending flag set by invalidateAll.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.R;

public class ViewStandbyTimePickerBindingImpl extends ViewStandbyTimePickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each child is found by id. The values 1 to 8 are its slot in the bindings array, and the
        // root at slot 0 comes from its tag, for 9 slots in total.
        sViewsWithIds.put(R.id.tv_tittle, 1);
        sViewsWithIds.put(R.id.tv_dialog_save, 2);
        sViewsWithIds.put(R.id.guide_h1, 3);
        sViewsWithIds.put(R.id.guide_top, 4);
        sViewsWithIds.put(R.id.line_top, 5);
        sViewsWithIds.put(R.id.guide_down, 6);
        sViewsWithIds.put(R.id.line_down, 7);
        sViewsWithIds.put(R.id.picker_standby_time, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewStandbyTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewStandbyTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table: 6 guide_down, 3 guide_h1, 4 guide_top, 7 line_down, 5
        // line_top, 8 picker, 2 save text, 1 title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (com.mitedex.commonres.ui.view.datewidget.TextWheelView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind; it keeps hasPendingBindings true
                // until executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
