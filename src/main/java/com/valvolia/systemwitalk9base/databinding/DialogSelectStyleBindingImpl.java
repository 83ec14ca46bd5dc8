/*
 * Maps the style picker dialog's views into a 51-slot array and passes them to the parent
 * constructor: a title, sixteen style rows of three views each, and a confirm button. The dialog
 * has no included layouts, variables or observed fields, so its one dirty bit only marks that a
 * pass is pending, and a pass clears it without touching any view.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class DialogSelectStyleBindingImpl extends DialogSelectStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot past 0 comes from the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.title_tv, 1);
        // Style n uses slots 2+3n, 3+3n and 4+3n for its row, selected background and selected
        // mark; style 0 takes 2 to 4, and style 15 takes 47 to 49.
        sViewsWithIds.put(R.id.style0_rl, 2);
        sViewsWithIds.put(R.id.style0_selected_bg_iv, 3);
        sViewsWithIds.put(R.id.style0_selected_iv, 4);
        sViewsWithIds.put(R.id.style1_rl, 5);
        sViewsWithIds.put(R.id.style1_selected_bg_iv, 6);
        sViewsWithIds.put(R.id.style1_selected_iv, 7);
        sViewsWithIds.put(R.id.style2_rl, 8);
        sViewsWithIds.put(R.id.style2_selected_bg_iv, 9);
        sViewsWithIds.put(R.id.style2_selected_iv, 10);
        sViewsWithIds.put(R.id.style3_rl, 11);
        sViewsWithIds.put(R.id.style3_selected_bg_iv, 12);
        sViewsWithIds.put(R.id.style3_selected_iv, 13);
        sViewsWithIds.put(R.id.style4_rl, 14);
        sViewsWithIds.put(R.id.style4_selected_bg_iv, 15);
        sViewsWithIds.put(R.id.style4_selected_iv, 16);
        sViewsWithIds.put(R.id.style5_rl, 17);
        sViewsWithIds.put(R.id.style5_selected_bg_iv, 18);
        sViewsWithIds.put(R.id.style5_selected_iv, 19);
        sViewsWithIds.put(R.id.style6_rl, 20);
        sViewsWithIds.put(R.id.style6_selected_bg_iv, 21);
        sViewsWithIds.put(R.id.style6_selected_iv, 22);
        sViewsWithIds.put(R.id.style7_rl, 23);
        sViewsWithIds.put(R.id.style7_selected_bg_iv, 24);
        sViewsWithIds.put(R.id.style7_selected_iv, 25);
        sViewsWithIds.put(R.id.style8_rl, 26);
        sViewsWithIds.put(R.id.style8_selected_bg_iv, 27);
        sViewsWithIds.put(R.id.style8_selected_iv, 28);
        sViewsWithIds.put(R.id.style9_rl, 29);
        sViewsWithIds.put(R.id.style9_selected_bg_iv, 30);
        sViewsWithIds.put(R.id.style9_selected_iv, 31);
        // By the same rule, style 10 starts at 2 + 3 × 10 = 32.
        sViewsWithIds.put(R.id.style10_rl, 32);
        sViewsWithIds.put(R.id.style10_selected_bg_iv, 33);
        sViewsWithIds.put(R.id.style10_selected_iv, 34);
        sViewsWithIds.put(R.id.style11_rl, 35);
        sViewsWithIds.put(R.id.style11_selected_bg_iv, 36);
        sViewsWithIds.put(R.id.style11_selected_iv, 37);
        sViewsWithIds.put(R.id.style12_rl, 38);
        sViewsWithIds.put(R.id.style12_selected_bg_iv, 39);
        sViewsWithIds.put(R.id.style12_selected_iv, 40);
        sViewsWithIds.put(R.id.style13_rl, 41);
        sViewsWithIds.put(R.id.style13_selected_bg_iv, 42);
        sViewsWithIds.put(R.id.style13_selected_iv, 43);
        sViewsWithIds.put(R.id.style14_rl, 44);
        sViewsWithIds.put(R.id.style14_selected_bg_iv, 45);
        sViewsWithIds.put(R.id.style14_selected_iv, 46);
        sViewsWithIds.put(R.id.style15_rl, 47);
        sViewsWithIds.put(R.id.style15_selected_bg_iv, 48);
        sViewsWithIds.put(R.id.style15_selected_iv, 49);
        // Slot 50, one past the last style row, so mapBindings needs 51 slots.
        sViewsWithIds.put(R.id.confirm_tv, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSelectStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 slots: root, title, 48 style views and the confirm view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private DialogSelectStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Arguments go slot 50, style 0 (2-4), styles 10 to 15 (32-49), styles
        // 1 to 9 (5-31), then slot 1, because "style10" sorts before "style1" followed by a
        // letter. Adjacent ImageView arguments share a type, so a wrong slot here compiles and
        // only shows as the wrong image.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[1]
            );
        // The root is slot 0 and is not passed to the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough when nothing is observed.
                mDirtyFlags = 0x1L;
        }
        // Queues the pass for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the scheduled pass clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update and only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
