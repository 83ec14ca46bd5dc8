/*
 * Binds the platform screen by turning the inflated activity_system_platform tree into a
 * thirteen-slot array and filling the base class's view fields from it. The included progress
 * layout's binding is managed as a child. The binding has no variables, so its only state of its
 * own is the mDirtyFlags bits. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each combine those bits with the child's state or forward the call to it.
 */
package com.valvolia.systemk9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.systemk9.BR;

public class ActivitySystemPlatformBindingImpl extends ActivitySystemPlatformBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 is the root ConstraintLayout, 1 is the progress layout
        // included inside it, and 2 through 12 are the views whose ids are listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_golbal_progress"},
            new int[] {1},
            new int[] {com.mitedex.commonres.R.layout.view_golbal_progress});
        // Each view id maps to its slot, for example view_pager to 2 and iv_work_platform to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.view_pager, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_platform_header, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tab_layout, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_all_device_rec, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_setting, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.line_bottom, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.guide1, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.guide2, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_audio_device, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.line_platform, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_work_platform, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySystemPlatformBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySystemPlatformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. For example, guide1
        // is the first argument but comes from bindings[8], and viewCircleProgress comes from slot
        // 1, the included layout's binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.mitedex.commonres.databinding.ViewGolbalProgressBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included binding is registered only after super has assigned viewCircleProgress. The
        // forwarding in the methods below depends on that field being set.
        setContainedBinding(this.viewCircleProgress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 and then invalidating the child before requestRebind means the next
                // rebind refreshes both this binding and the progress layout.
                mDirtyFlags = 0x2L;
        }
        viewCircleProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (viewCircleProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewCircleProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCircleProgress((com.mitedex.commonres.databinding.ViewGolbalProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The parameter is unused. Only a field id equal to BR._all marks bit 0x1 and returns true.
     */
    private boolean onChangeViewCircleProgress(com.mitedex.commonres.databinding.ViewGolbalProgressBinding ViewCircleProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewCircleProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCircleProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
