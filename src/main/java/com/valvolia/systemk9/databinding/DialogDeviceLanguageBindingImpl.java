/*
 * Concrete binding for the language dialog. It puts the root and eight views into a nine-slot
 * array and hands eight of them to the base class. It has no variables and no observed fields, so
 * setVariable reports every id as handled, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flag.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.R;

public class DialogDeviceLanguageBindingImpl extends DialogDeviceLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Rows and icons take slots 1 to 8 in the bindings array. Slot 0 holds the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.ll_chinese, 1);
        sViewsWithIds.put(R.id.iv_cn, 2);
        sViewsWithIds.put(R.id.ll_english, 3);
        sViewsWithIds.put(R.id.iv_en, 4);
        sViewsWithIds.put(R.id.ll_russian, 5);
        sViewsWithIds.put(R.id.iv_ru, 6);
        sViewsWithIds.put(R.id.ll_japanese, 7);
        sViewsWithIds.put(R.id.iv_ja, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogDeviceLanguageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight mapped views, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogDeviceLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The slots are reordered to fit the base parameters: slot 2 (iv_cn)
        // becomes ivCn, and slot 8 (iv_ja) becomes ivJa.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is held in a field, so its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only marks that a binding pass is pending.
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
        // Returns true for any id and ignores the value, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flag makes hasPendingBindings return false
            // after the pass.
            mDirtyFlags = 0;
        }
      /* flag mapping
          flag 0 (0x1L): null
      flag mapping end*/
    }
}
