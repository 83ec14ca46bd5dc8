/*
 * Maps the record file manager layout into three slots, root, included title bar and file list,
 * and keeps the title bar binding in step with this one. This binding has no bound expressions of
 * its own. So invalidation, pending checks, the lifecycle owner and executeBindings mostly pass on
 * to the title bar. Its dirty flags only record that a bind is due.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;

public class ActivityRecordFileManagerBindingImpl extends ActivityRecordFileManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; the include entry places the view_title_bar binding in slot 1 under
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The list is found by id in slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_record_file, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRecordFileManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRecordFileManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is used for the title bar binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the parent of the title bar, so rebind requests from the title bar
        // are handled through this binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-bind bit; it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so a full rebind refreshes both layouts.
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData bound inside the title bar follow the same lifecycle.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        // Only the catch-all id sets flag 0, and returning true asks for a rebind that reaches the
        // title bar.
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
            // The flags are only cleared, because no expression reads them; the pass just runs the
            // title bar's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
