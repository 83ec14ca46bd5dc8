/*
 * Concrete binding for the record-edit-date dialog. It puts the root and fifteen views into a
 * sixteen-slot array and passes all slots but the root to the base class in the base constructor's
 * order. It has no variables or observed fields, so setVariable treats any id as handled,
 * onFieldChange returns false, and executeBindings only resets the dirty flag.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class DialogRecordEditDateBindingImpl extends DialogRecordEditDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each layout id to its slot, 1 to 15. Slot 0 is the root ConstraintLayout and is not
        // listed.
        sViewsWithIds.put(R.id.ll_gain, 1);
        sViewsWithIds.put(R.id.ll_set_gain, 2);
        sViewsWithIds.put(R.id.balance_send_seek, 3);
        sViewsWithIds.put(R.id.tv_send_gain, 4);
        sViewsWithIds.put(R.id.balance_receive_seek, 5);
        sViewsWithIds.put(R.id.tv_receive_gain, 6);
        sViewsWithIds.put(R.id.ll_title, 7);
        sViewsWithIds.put(R.id.iv_sync_phone, 8);
        sViewsWithIds.put(R.id.ll_year_month, 9);
        sViewsWithIds.put(R.id.tv_year_month, 10);
        sViewsWithIds.put(R.id.iv_set_date, 11);
        sViewsWithIds.put(R.id.ll_hour_min, 12);
        sViewsWithIds.put(R.id.tv_hour_min, 13);
        sViewsWithIds.put(R.id.iv_set_time, 14);
        sViewsWithIds.put(R.id.tv_apply, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRecordEditDateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen mapped views, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogRecordEditDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base parameter order, not slot order: slot 5
        // (balance_receive_seek) comes first as balanceReceiveSeek, then slot 3
        // (balance_send_seek) as balanceSendSeek.
        super(bindingComponent, root, 0
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[5]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is kept in mboundView0, so its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only records that a pass is pending. No view depends on it.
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
        // Returns true for any id without storing the value, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change report returns false and no
        // rebind is triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
      /* flag mapping
          flag 0 (0x1L): null
      flag mapping end*/
    }
}
