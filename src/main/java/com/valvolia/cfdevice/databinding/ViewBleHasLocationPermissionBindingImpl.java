/*
 * Maps the location-permission layout into typed fields and accepts one variable, the
 * SystemBleConnectVM, by its BR id. The constructor reads the root into slot 0 and six child views
 * by id, hands them to the parent, tags the root and queues one rebind. setVariable routes the
 * known id to the setter, which stores the reference. executeBindings binds no expressions, so a
 * rebind only clears the dirty flag.
 */
package com.valvolia.cfdevice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.BR;
import com.valvolia.cfdevice.R;
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;

public class ViewBleHasLocationPermissionBindingImpl extends ViewBleHasLocationPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_has_location, 1);
        sViewsWithIds.put(R.id.iv_open_permission_tips, 2);
        sViewsWithIds.put(R.id.tv_request_subtitle, 3);
        sViewsWithIds.put(R.id.guide1, 4);
        sViewsWithIds.put(R.id.tv_apply, 5);
        // Ids fill slots 1 to 6. The guideline sits in slot 4, which the constructor casts to
        // Guideline.
        sViewsWithIds.put(R.id.tv_not_apply, 6);
    }
    /**
     * All bits are set until invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewBleHasLocationPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewBleHasLocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.rlBleItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending for hasPendingBindings; executeBindings resets
            // it to 0.
            mDirtyFlags = 0x2L;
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
        // Only the blePermissionTypeViewModel id is accepted; any other id returns false. A
        // non-null object that is not a SystemBleConnectVM makes the cast throw
        // ClassCastException.
        if (BR.blePermissionTypeViewModel == variableId) {
            setBlePermissionTypeViewModel((SystemBleConnectVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBlePermissionTypeViewModel(@Nullable SystemBleConnectVM BlePermissionTypeViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mBlePermissionTypeViewModel = BlePermissionTypeViewModel;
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
