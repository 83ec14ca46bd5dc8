/*
 * Binds the inflated scan-frequency screen to typed view fields and routes taps on the confirm
 * text to a ScanFrequencyListener. The static tables tell mapBindings which array slot each
 * id-tagged view and each included layout fills. The constructor casts those slots into the
 * superclass fields, registers the title bar and progress bindings as children, and schedules the
 * first pass. Setters and child notifications set bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits at once, applies them, then runs the children.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;
import com.valvolia.systemk9.generated.callback.OnClickListener;

public class ActivityScanFrequencyBindingImpl extends ActivityScanFrequencyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the confirm text, 2 and 3 the included layouts, and 4 to 8
        // the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both layouts are included directly under the root (slot 0) and are stored in slots 2 and
        // 3, in the same order as the names.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar", "view_add_device_progress"},
            new int[] {2, 3},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar,
                com.valvolia.cfdevice.R.layout.view_add_device_progress});
        // These views carry an id but no binding expression; each id is mapped to its slot so the
        // superclass constructor can receive the view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_barchart, 4);
        sViewsWithIds.put(R.id.fy_barchart, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.tv_end, 7);
        sViewsWithIds.put(R.id.rv_tx_frequency, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    public ActivityScanFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScanFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields watched for changes, the two included bindings,
        // which onFieldChange knows as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding) bindings[3]
            , (com.valvolia.systemk9.view.BarChartView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[2]
            );
        setContainedBinding(this.clScanProgress);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on this view so mapBindings could locate it; tvConfirm
        // gets the same treatment below.
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only 0x8 set, since 0x8 is the only bit executeBindings
                // tests and the children flag themselves through their own invalidateAll below.
                mDirtyFlags = 0x8L;
        }
        viewTitle.invalidateAll();
        clScanProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either included binding also counts, so a caller checking this root
        // sees the state of the whole tree.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (clScanProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.scanFrequencyEvent == variableId) {
            setScanFrequencyEvent((com.valvolia.systemk9.listener.ScanFrequencyListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanFrequencyEvent(@Nullable com.valvolia.systemk9.listener.ScanFrequencyListener ScanFrequencyEvent) {
        this.mScanFrequencyEvent = ScanFrequencyEvent;
        synchronized(this) {
            // Bit 0x4 marks the listener change, but no view reads it during binding because
            // clicks read mScanFrequencyEvent at the moment they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scanFrequencyEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
        clScanProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the order of the child bindings in the constructor; any other id
        // returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeClScanProgress((com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; other field ids
        // from the title bar are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClScanProgress(com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding ClScanProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while views are being
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvolia.systemk9.listener.ScanFrequencyListener scanFrequencyEvent = mScanFrequencyEvent;
        // The listener is attached only when 0x8 is set, that is after invalidateAll. The same
        // mCallback11 object stays on the view, so a new listener needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvConfirm.setOnClickListener(mCallback11);
        }
        executeBindingsOn(viewTitle);
        executeBindingsOn(clScanProgress);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.systemk9.listener.ScanFrequencyListener scanFrequencyEvent = mScanFrequencyEvent;
        boolean scanFrequencyEventJavaLangObjectNull = false;

        // Reading the field once into a local keeps the null check and the call on the same
        // object; with no listener set, the tap does nothing.
        scanFrequencyEventJavaLangObjectNull = (scanFrequencyEvent) != (null);
        if (scanFrequencyEventJavaLangObjectNull) {
            scanFrequencyEvent.onComplete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): clScanProgress
        flag 2 (0x4L): scanFrequencyEvent
        flag 3 (0x8L): null
    flag mapping end*/
}
