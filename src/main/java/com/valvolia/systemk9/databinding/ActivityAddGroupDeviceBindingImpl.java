/*
 * Fills the add-group binding from the inflated layout and keeps it current. The constructor maps
 * nine view slots, links the two included bindings, creates three click callbacks and calls
 * invalidateAll. Later changes set bits in mDirtyFlags under a lock; executeBindings takes and
 * clears those bits, attaches the click listeners when bit 0x8 is set and runs both includes'
 * bindings. Clicks arrive in _internalCallbackOnClick, which forwards them to the current
 * GroupDeviceClick if one is set.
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

public class ActivityAddGroupDeviceBindingImpl extends ActivityAddGroupDeviceBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, 0 to 8: slot 0, the root, holds view_title_bar in slot 1, and slot 2,
        // llEditGroupHeader, holds view_select_color in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {1},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        sIncludes.setIncludes(2, 
            new String[] {"view_select_color"},
            new int[] {5},
            new int[] {com.mitedex.commonres.R.layout.view_select_color});
        // These two views are found by id and put in slots 7 and 8, which the constructor hands
        // over as etGroupName and rvAddGroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.et_group_name, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_add_group, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityAddGroupDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddGroupDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, local ids 0 and 1 in onFieldChange; of the other
        // slots, 3 feeds tvCommonGroup, 4 tvRemoteGroup and 6 tvConfirm.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.mitedex.commonres.databinding.ViewSelectColorBinding) bindings[5]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llEditGroupHeader.setTag(null);
        this.tvCommonGroup.setTag(null);
        this.tvRemoteGroup.setTag(null);
        this.tvConfirm.setTag(null);
        setContainedBinding(this.viewTitle);
        setContainedBinding(this.viewSelectColor);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 on these callbacks select the common, remote and confirm handlers
        // in _internalCallbackOnClick.
        mCallback2 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any older bits are dropped and only bit 3,
                // which attaches the click listeners, remains; the includes are invalidated on
                // their own.
                mDirtyFlags = 0x8L;
        }
        viewTitle.invalidateAll();
        viewSelectColor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any of this binding's bits is set or either include still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (viewSelectColor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.groupDeviceClick == variableId) {
            setGroupDeviceClick((com.valvolia.systemk9.listener.GroupDeviceClick) variable);
        }
        else {
            // Any id other than groupDeviceClick returns false, so the caller learns that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupDeviceClick(@Nullable com.valvolia.systemk9.listener.GroupDeviceClick GroupDeviceClick) {
        this.mGroupDeviceClick = GroupDeviceClick;
        synchronized(this) {
            // The click handlers read mGroupDeviceClick at the moment of the click, so a listener
            // set here is used by the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.groupDeviceClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so that their observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
        viewSelectColor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewSelectColor((com.mitedex.commonres.databinding.ViewSelectColorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        // Only a whole-binding change (_all) of an include sets bit 0 and returns true, which asks
        // for a rebind; a change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSelectColor(com.mitedex.commonres.databinding.ViewSelectColorBinding ViewSelectColor, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x8, so the listeners are attached on the first pass; a pass
        // caused by setGroupDeviceClick alone has flags 0x4 and skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvCommonGroup.setOnClickListener(mCallback1);
            this.tvRemoteGroup.setOnClickListener(mCallback2);
            this.tvConfirm.setOnClickListener(mCallback3);
        }
        // The includes are run on every pass, whatever bits were set.
        executeBindingsOn(viewTitle);
        executeBindingsOn(viewSelectColor);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The listener is read once into a local, and a null listener makes the click do
                // nothing.
                com.valvolia.systemk9.listener.GroupDeviceClick groupDeviceClick = mGroupDeviceClick;
                if ((groupDeviceClick) != (null)) {
                    groupDeviceClick.onCommonDeviceClick();
                }
                break;
            }
            case 2: {
                com.valvolia.systemk9.listener.GroupDeviceClick groupDeviceClick = mGroupDeviceClick;
                if ((groupDeviceClick) != (null)) {
                    groupDeviceClick.onRemoteDeviceClick();
                }
                break;
            }
            case 3: {
                com.valvolia.systemk9.listener.GroupDeviceClick groupDeviceClick = mGroupDeviceClick;
                if ((groupDeviceClick) != (null)) {
                    groupDeviceClick.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): viewSelectColor
        flag 2 (0x4L): groupDeviceClick
        flag 3 (0x8L): null
    flag mapping end*/
}
