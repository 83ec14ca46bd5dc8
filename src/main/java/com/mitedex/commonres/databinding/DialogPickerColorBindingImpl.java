/*
 * Concrete binding for dialog_picker_color. The layout declares no variables or observable fields,
 * so the class only resolves views and tracks a dirty flag. A static table maps each view id to a
 * slot in an array, which mapBindings fills from the inflated tree; the constructor then casts
 * each slot into the matching superclass field. After construction, invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings only clears that flag, and every access to
 * the flag runs under the monitor of this.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;

public class DialogPickerColorBindingImpl extends DialogPickerColorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
        // example, R.id.ll_blue goes to 6, so bindings[6] becomes llBlue. Twenty ids plus the root
        // give the array size of 21 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.ll_color_parent, 3);
        sViewsWithIds.put(R.id.ll_pink, 4);
        sViewsWithIds.put(R.id.view_select_pink, 5);
        sViewsWithIds.put(R.id.ll_blue, 6);
        sViewsWithIds.put(R.id.view_select_blue, 7);
        sViewsWithIds.put(R.id.ll_orange, 8);
        sViewsWithIds.put(R.id.view_select_orange, 9);
        sViewsWithIds.put(R.id.ll_green, 10);
        sViewsWithIds.put(R.id.view_select_green, 11);
        sViewsWithIds.put(R.id.ll_yellow, 12);
        sViewsWithIds.put(R.id.view_select_yellow, 13);
        sViewsWithIds.put(R.id.ll_purple, 14);
        sViewsWithIds.put(R.id.view_select_purple, 15);
        sViewsWithIds.put(R.id.ll_dark_green, 16);
        sViewsWithIds.put(R.id.view_select_dark_green, 17);
        sViewsWithIds.put(R.id.ll_red, 18);
        sViewsWithIds.put(R.id.view_select_red, 19);
        sViewsWithIds.put(R.id.tv_ok, 20);
    }
    /**
     * Starts at -1L, with all bits set, so the binding reports pending work even before
     * invalidateAll narrows it to 0x1. executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPickerColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root, puts each view whose id is in sViewsWithIds at its slot, and
        // puts the root at 0; the array is then split into fields by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogPickerColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, which is why onFieldChange never reports
        // a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag, then setRootTag records this binding on the root so a later
        // lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, so the flag set above is what that pass will
        // later clear.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, false after.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since the class holds no variable
        // state.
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
            // Sets no view values and only clears the flag, so after a rebind the views keep what
            // inflation gave them.
            mDirtyFlags = 0;
        }
    }
}
