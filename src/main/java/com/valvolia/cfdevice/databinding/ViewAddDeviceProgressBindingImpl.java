/*
 * Connects the add-device progress layout to its typed fields: the root is slot 0, and the
 * progress bar and two text views come from the id table. After mapping, the constructor hands
 * each slot to the parent, tags the root with this binding and queues a single rebind. With no
 * variables or observed fields, a rebind only clears the dirty flag, so hasPendingBindings turns
 * false once executeBindings has run.
 */
package com.valvolia.cfdevice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;
import com.mitedex.commonres.ui.view.CircleProgressBar;

public class ViewAddDeviceProgressBindingImpl extends ViewAddDeviceProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_progress, 1);
        sViewsWithIds.put(R.id.tv_add_progress, 2);
        // These slot numbers must match the indexes cast in the private constructor; the root
        // ConstraintLayout takes slot 0.
        sViewsWithIds.put(R.id.tv_add_result, 3);
    }
    private long mDirtyFlags = -1L;

    public ViewAddDeviceProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewAddDeviceProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleProgressBar) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.clProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. requestRebind schedules executeBindings rather
            // than running it at once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
