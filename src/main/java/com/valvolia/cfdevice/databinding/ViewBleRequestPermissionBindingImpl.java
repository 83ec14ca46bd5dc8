/*
 * Keeps the prompt's picture and subtitle in step with two LiveData values of the view model.
 * Setting the view model, or a change in either LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then clears the bits, moves the observers onto the current LiveData
 * objects and copies both values into the views. Every pass rebinds both views, whichever bit was
 * set.
 */
package com.valvolia.cfdevice.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.valvolia.cfdevice.BR;
import com.valvolia.cfdevice.R;
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;

/**
 * Concrete binding for view_ble_request_permission: the tips picture and the subtitle follow the
 * SystemBleConnectVM variable's requestTipsImageRes and requestTextSubtitle.
 */
public class ViewBleRequestPermissionBindingImpl extends ViewBleRequestPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 1 is the tips image, 2 the subtitle, 3 the guideline, 4 go-to and 5 next. Slot 0
        // is the root. The constructor casts follow this numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_open_permission_tips, 1);
        sViewsWithIds.put(R.id.tv_request_subtitle, 2);
        sViewsWithIds.put(R.id.guide1, 3);
        sViewsWithIds.put(R.id.tv_request_goto, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }
    /**
     * Bits: 0x1 picture changed, 0x2 subtitle changed, 0x4 view model set, 0x8 full invalidation.
     * Starting at -1 makes the binding pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewBleRequestPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count of 2 passed up covers LiveData ids 0 and 1 used in executeBindings;
     * observing a third value needs a larger count.
     */
    private ViewBleRequestPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order. Both must
        // change together.
        super(bindingComponent, root, 2
                , (Guideline) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // The root's tag is cleared after mapping, then setRootTag stores this binding on the
        // root.
        this.rlBleItem.setTag(null);
        setRootTag(root);
        // The first pass runs even before a view model is set; with none, both views get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Only BR.blePermissionTypeViewModel is accepted. Any other id returns false and leaves
        // the binding unchanged.
        if (BR.blePermissionTypeViewModel == variableId) {
            setBlePermissionTypeViewModel((SystemBleConnectVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBlePermissionTypeViewModel(@Nullable SystemBleConnectVM BlePermissionTypeViewModel) {
        // Null is allowed: the next pass drops both observers and sets null into the picture and
        // the text.
        this.mBlePermissionTypeViewModel = BlePermissionTypeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.blePermissionTypeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the tips picture, field 1 the subtitle text of the view model.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change arriving during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        SystemBleConnectVM viewModel = mBlePermissionTypeViewModel;
        MutableLiveData<Drawable> tipsImage = viewModel != null ? viewModel.getRequestTipsImageRes() : null;
        MutableLiveData<String> subtitle = viewModel != null ? viewModel.getRequestTextSubtitle() : null;
        // Passing null drops an old observer; a LiveData is only observed while a lifecycle owner
        // is set on this binding.
        updateLiveDataRegistration(0, tipsImage);
        updateLiveDataRegistration(1, subtitle);
        // A LiveData holding no value yet gives null, which clears the picture or the text.
        ImageViewBindingAdapter.setImageDrawable(this.ivOpenPermissionTips, tipsImage != null ? tipsImage.getValue() : null);
        TextViewBindingAdapter.setText(this.tvRequestSubtitle, subtitle != null ? subtitle.getValue() : null);
    }
}
