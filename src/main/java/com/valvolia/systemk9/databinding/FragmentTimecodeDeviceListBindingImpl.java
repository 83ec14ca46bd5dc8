/*
 * Binds the timecode device list layout and routes clicks on its sync-attributes text view to the
 * listener held in mTimeCodeFragmentClick. Six views are found by id and placed in slots 2 to 7.
 * tvSyncAttrs has no entry in the table and takes slot 1. One click callback with source id 1 is
 * created. executeBindings attaches it only when bit 0x2 is set, which invalidateAll sets. At
 * click time, _internalCallbackOnClick reads whichever listener is current, so replacing the
 * listener needs no reattachment.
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

public class FragmentTimecodeDeviceListBindingImpl extends FragmentTimecodeDeviceListBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is tvSyncAttrs.
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_timecode, 2);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.iv_refresh, 3);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frame, 4);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_ub_code, 5);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_device_num, 6);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_timecode, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTimecodeDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, tvSyncAttrs and the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTimecodeDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: ivRefresh, rvTimecode, tvDeviceNum,
        // tvFrame, tvSyncAttrs, tvTimecode, tvUbCode. For example, tvFrame is bindings[4], the
        // tv_frame slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvSyncAttrs was located through its tag rather than by id; the tag is cleared once the
        // view is in hand.
        this.tvSyncAttrs.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-rebind bit, which causes the click listener to be
                // attached; bit 0x1 for the listener variable is left clear.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.timeCodeFragmentClick is accepted; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.timeCodeFragmentClick == variableId) {
            setTimeCodeFragmentClick((com.valvolia.systemk9.listener.TimeCodeFragmentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener first, then sets bit 0x1, notifies observers of BR.timeCodeFragmentClick
     * and requests a rebind. That rebind does not reattach the click listener, because the
     * callback reads this field only when a click happens.
     */
    public void setTimeCodeFragmentClick(@Nullable com.valvolia.systemk9.listener.TimeCodeFragmentListener TimeCodeFragmentClick) {
        this.mTimeCodeFragmentClick = TimeCodeFragmentClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeCodeFragmentClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after construction the flags are 0x2, so the listener is attached. After only
        // setTimeCodeFragmentClick they are 0x1, and 0x1 & 0x2 is 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSyncAttrs.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is mCallback1 on tvSyncAttrs. The field is copied into a local before the
        // null check, so a click made while no listener is set does nothing.
        switch(sourceId) {
            case 1: {
                com.valvolia.systemk9.listener.TimeCodeFragmentListener timeCodeFragmentClick = mTimeCodeFragmentClick;
                if ((timeCodeFragmentClick) != (null)) {
                    timeCodeFragmentClick.onAllDeviceSyncAttrs();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeCodeFragmentClick
        flag 1 (0x2L): null
    flag mapping end*/
}
