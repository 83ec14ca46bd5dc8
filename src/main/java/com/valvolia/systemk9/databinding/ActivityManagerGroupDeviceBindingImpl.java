/*
 * Connects the group device management layout to a GroupDeviceClick handler and to the included
 * title bar binding. The constructor maps four slots: root, confirm text, included title bar and
 * recycler view. It also registers the title bar as a contained binding and creates one click
 * callback. Invalidation, pending-binding checks, lifecycle owners and executeBindings are all
 * passed on to the title bar so the two bind together. The confirm click is wired only on a full
 * bind, and the current handler is looked up when a click happens, so replacing the handler needs
 * no rewiring.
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

public class ActivityManagerGroupDeviceBindingImpl extends ActivityManagerGroupDeviceBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots cover the whole tree; the include entry for slot 0 says the root holds the
        // view_title_bar layout, whose binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {2},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by id; slot 1, tvConfirm, is found through its tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener whose source id 1 routes every click on tvConfirm back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityManagerGroupDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityManagerGroupDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is used for the title bar binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        // Makes this binding the parent of the title bar, so rebind requests from the title bar
        // are handled through this binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-bind bit, and the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x4L;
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
        // Pending work in the title bar counts as pending for this binding.
        if (viewTitle.hasPendingBindings()) {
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroupDeviceClick(@Nullable com.valvolia.systemk9.listener.GroupDeviceClick GroupDeviceClick) {
        this.mGroupDeviceClick = GroupDeviceClick;
        synchronized(this) {
            // Sets flag 1, but executeBindings only acts on flag 2, so a new handler leaves the
            // attached listener in place; the callback reads mGroupDeviceClick when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.groupDeviceClick);
        super.requestRebind();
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
        // title bar through executeBindingsOn.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvolia.systemk9.listener.GroupDeviceClick groupDeviceClick = mGroupDeviceClick;
        // The listener is attached only on a full bind, as set by invalidateAll; passes triggered
        // by the handler or the title bar skip this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvConfirm.setOnClickListener(mCallback1);
        }
        // Runs the title bar's pending bindings in the same pass, after this layout's own.
        executeBindingsOn(viewTitle);
    }

    /**
     * sourceId is not checked because mCallback1 is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.systemk9.listener.GroupDeviceClick groupDeviceClick = mGroupDeviceClick;
        // groupDeviceClick != null
        boolean groupDeviceClickJavaLangObjectNull = false;



        // A click before any handler is set, or after it is set to null, is dropped.
        groupDeviceClickJavaLangObjectNull = (groupDeviceClick) != (null);
        if (groupDeviceClickJavaLangObjectNull) {




            groupDeviceClick.onConfirmClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): groupDeviceClick
        flag 2 (0x4L): null
    flag mapping end*/
}
