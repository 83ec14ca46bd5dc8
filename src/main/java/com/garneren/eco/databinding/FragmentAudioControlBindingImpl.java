/*
 * Implements the fragment_audio_control binding. A static id table tells mapBindings which of 21
 * slots each view goes into, and the constructor casts those slots into the base class fields.
 * With no variables, includes or observed fields, the dirty flag only records whether a pass has
 * been requested, and executeBindings just clears it.
 */
package com.garneren.eco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentAudioControlBindingImpl extends FragmentAudioControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; slot 0 is the root and slots 1 to 20 come from the id
        // table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay unique and below the 21 passed to mapBindings, since they index
        // the bindings array.
        sViewsWithIds.put(com.garneren.eco.R.id.ll_all_device, 1);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_all_device, 2);
        sViewsWithIds.put(com.garneren.eco.R.id.iv_all_device, 3);
        sViewsWithIds.put(com.garneren.eco.R.id.ll_device_group, 4);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_device_group, 5);
        sViewsWithIds.put(com.garneren.eco.R.id.iv_device_group, 6);
        sViewsWithIds.put(com.garneren.eco.R.id.ll_location, 7);
        sViewsWithIds.put(com.garneren.eco.R.id.iv_location, 8);
        sViewsWithIds.put(com.garneren.eco.R.id.tv_location, 9);
        sViewsWithIds.put(com.garneren.eco.R.id.switch_call_control_tv, 10);
        sViewsWithIds.put(com.garneren.eco.R.id.iv_set, 11);
        sViewsWithIds.put(com.garneren.eco.R.id.iv_add, 12);
        sViewsWithIds.put(com.garneren.eco.R.id.iv_drawlayout, 13);
        sViewsWithIds.put(com.garneren.eco.R.id.fragment_content, 14);
        sViewsWithIds.put(com.garneren.eco.R.id.line_bottom, 15);
        sViewsWithIds.put(com.garneren.eco.R.id.guide1, 16);
        sViewsWithIds.put(com.garneren.eco.R.id.guide2, 17);
        sViewsWithIds.put(com.garneren.eco.R.id.line_device, 18);
        sViewsWithIds.put(com.garneren.eco.R.id.iv_audio_device, 19);
        sViewsWithIds.put(com.garneren.eco.R.id.iv_work_platform, 20);
    }

    /**
     * Only bit 0x1 is used, for a full invalidation; -1 marks the first pass as dirty.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAudioControlBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentAudioControlBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the base
        // constructor's parameter order, not slot order, so slot 14 becomes fragmentContent and
        // slot 1 becomes llAllDevice.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings used the root's tag to locate it, and the tag is cleared once the view is
        // held.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later bind calls on the same view reuse it.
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
        // Every call returns true and changes nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false until invalidateAll is called
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
