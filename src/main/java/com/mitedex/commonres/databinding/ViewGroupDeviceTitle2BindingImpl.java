/*
 * Wires the four tappable image views of view_group_device_title2 to a ViewGroupTitleBar2Click
 * through a dirty-flag cycle. The constructor maps the inflated views into a seven-slot array,
 * creates four click callbacks numbered 1 to 4, and calls invalidateAll, which sets flag 0x2 and
 * schedules executeBindings. That pass attaches the callbacks to the views. Each click enters
 * _internalCallbackOnClick with its number and is forwarded to whatever listener mTitleBarEvent
 * holds at that moment. setTitleBarEvent only sets flag 0x1, which executeBindings ignores, so a
 * new listener takes effect without re-attaching anything. Every method that touches mDirtyFlags
 * does so under this object's lock.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.BR;
import com.mitedex.commonres.R;

public class ViewGroupDeviceTitle2BindingImpl extends ViewGroupDeviceTitle2Binding implements com.mitedex.commonres.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the dot and the title get fixed slots by id, 5 and 6. mapBindings fills slot 0 (the
     * root ConstraintLayout) and slots 1 to 4 (the image views) without entries here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dot_title, 5);
        sViewsWithIds.put(R.id.tv_main_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public ViewGroupDeviceTitle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 the image views, 5 and 6 the dot and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewGroupDeviceTitle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitedex.commonres.ui.view.CommonSingleDot) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the tags of the mapped image views and the root layout to null; setRootTag then
        // stores this binding on root.
        this.image.setTag(null);
        this.ivAdd.setTag(null);
        this.ivCommon.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 1);
        // Callback numbers don't follow the field names: mCallback17 is 1, mCallback18 is 2,
        // mCallback19 is 3 and mCallback20 is 4. executeBindings decides which view gets which.
        mCallback18 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass,
        // which attaches the four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so it also clears a pending 0x1; 0x2 means a full rebind and
                // is the only flag executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setTitleBarEvent
            // until the next pass, even though a 0x1-only pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only titleBarEvent is accepted; any other id returns false and changes nothing. The cast
        // throws ClassCastException if variable has another type.
        if (BR.titleBarEvent == variableId) {
            setTitleBarEvent((com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBarEvent(@Nullable com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click TitleBarEvent) {
        this.mTitleBarEvent = TitleBarEvent;
        synchronized(this) {
            // The rebind this triggers finds no view to update, because clicks read mTitleBarEvent
            // directly.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear that titleBarEvent changed.
        notifyPropertyChanged(BR.titleBarEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag set while the pass runs stays in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click titleBarEvent = mTitleBarEvent;

        // Example: after setTitleBarEvent alone dirtyFlags is 0x1, 0x1 & 0x2 is 0, and the views
        // keep the listeners they already have.
        if ((dirtyFlags & 0x2L) != 0) {
            // image gets id 1 (onBack), ivAdd id 4 (onGroupAdd), ivCommon id 2 (onCommonSet) and
            // ivEdit id 3 (onGroupEdit).
            this.image.setOnClickListener(mCallback17);
            this.ivAdd.setOnClickListener(mCallback20);
            this.ivCommon.setOnClickListener(mCallback18);
            this.ivEdit.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor; any other value
        // matches no case and the click has no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click titleBarEvent = mTitleBarEvent;
                // titleBarEvent != null
                boolean titleBarEventJavaLangObjectNull = false;
                // Reading the field once into a local means a listener cleared between the check
                // and the call can't cause a NullPointerException; the same holds in every case
                // below.
                titleBarEventJavaLangObjectNull = (titleBarEvent) != (null);
                if (titleBarEventJavaLangObjectNull) {
                    titleBarEvent.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click titleBarEvent = mTitleBarEvent;
                // titleBarEvent != null
                boolean titleBarEventJavaLangObjectNull = false;
                titleBarEventJavaLangObjectNull = (titleBarEvent) != (null);
                if (titleBarEventJavaLangObjectNull) {
                    titleBarEvent.onCommonSet();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click titleBarEvent = mTitleBarEvent;
                // titleBarEvent != null
                boolean titleBarEventJavaLangObjectNull = false;
                titleBarEventJavaLangObjectNull = (titleBarEvent) != (null);
                if (titleBarEventJavaLangObjectNull) {
                    titleBarEvent.onGroupEdit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click titleBarEvent = mTitleBarEvent;
                // titleBarEvent != null
                boolean titleBarEventJavaLangObjectNull = false;
                titleBarEventJavaLangObjectNull = (titleBarEvent) != (null);
                if (titleBarEventJavaLangObjectNull) {
                    titleBarEvent.onGroupAdd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
