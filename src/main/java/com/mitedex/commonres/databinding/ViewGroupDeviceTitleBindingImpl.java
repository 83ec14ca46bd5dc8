/*
 * Connects the three image views of view_group_device_title to a ViewGroupTitleBarClick. The
 * constructor maps the views into six slots, creates three click callbacks with ids 1 to 3, and
 * calls invalidateAll so the first executeBindings pass attaches them. A click reaches
 * _internalCallbackOnClick with its id, which calls onBack, onGroupEdit or onGroupAdd on the
 * current mTitleBarEvent when it is non-null. Setting a new listener raises only flag 0x1, which
 * the pass ignores, because listeners are looked up at click time. mDirtyFlags is read and written
 * under this object's lock.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.BR;
import com.mitedex.commonres.R;

public class ViewGroupDeviceTitleBindingImpl extends ViewGroupDeviceTitleBinding implements com.mitedex.commonres.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the dot (slot 4) and the title (slot 5) are found by id; mapBindings places the root
     * layout in slot 0 and the image views in slots 1 to 3 without entries here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dot_title, 4);
        sViewsWithIds.put(R.id.tv_main_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Ids by field: mCallback21 is 1, mCallback22 is 2 and mCallback23 is 3.
     */
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;

    public ViewGroupDeviceTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, three image views, dot and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewGroupDeviceTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // image is slot 1, ivEdit slot 2 and ivAdd slot 3, which differs from the parameter order.
        super(bindingComponent, root, 0
            , (com.mitedex.commonres.ui.view.CommonSingleDot) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the image views and the root layout are reset to null; setRootTag then records
        // this binding on root.
        this.image.setTag(null);
        this.ivAdd.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the pass that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears any pending 0x1; 0x2 is the full-rebind flag and the only one
                // the pass checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending 0x1 alone also reports true, even though the pass it leads to changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false with no change; a value that isn't a ViewGroupTitleBarClick fails
        // the cast with ClassCastException.
        if (BR.titleBarEvent == variableId) {
            setTitleBarEvent((com.mitedex.commonres.ui.listener.ViewGroupTitleBarClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBarEvent(@Nullable com.mitedex.commonres.ui.listener.ViewGroupTitleBarClick TitleBarEvent) {
        this.mTitleBarEvent = TitleBarEvent;
        synchronized(this) {
            // Marks the variable dirty, though no view depends on it because clicks read the field
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleBarEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so a flag set during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.mitedex.commonres.ui.listener.ViewGroupTitleBarClick titleBarEvent = mTitleBarEvent;

        // Example: after setTitleBarEvent alone dirtyFlags is 0x1, 0x1 & 0x2 is 0, so the views
        // keep their current listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            // image gets id 1 (onBack), ivAdd id 3 (onGroupAdd) and ivEdit id 2 (onGroupEdit); ids
            // 2 and 3 follow a different order from the four-button title bindings.
            this.image.setOnClickListener(mCallback21);
            this.ivAdd.setOnClickListener(mCallback23);
            this.ivEdit.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 to 3 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.mitedex.commonres.ui.listener.ViewGroupTitleBarClick titleBarEvent = mTitleBarEvent;
                // titleBarEvent != null
                boolean titleBarEventJavaLangObjectNull = false;
                // The field is read once into a local, so clearing it on another thread can't
                // cause a NullPointerException between the check and the call; the other cases do
                // the same.
                titleBarEventJavaLangObjectNull = (titleBarEvent) != (null);
                if (titleBarEventJavaLangObjectNull) {
                    titleBarEvent.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.mitedex.commonres.ui.listener.ViewGroupTitleBarClick titleBarEvent = mTitleBarEvent;
                // titleBarEvent != null
                boolean titleBarEventJavaLangObjectNull = false;
                titleBarEventJavaLangObjectNull = (titleBarEvent) != (null);
                if (titleBarEventJavaLangObjectNull) {
                    titleBarEvent.onGroupEdit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.mitedex.commonres.ui.listener.ViewGroupTitleBarClick titleBarEvent = mTitleBarEvent;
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
