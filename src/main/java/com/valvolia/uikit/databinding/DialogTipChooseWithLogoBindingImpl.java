/*
 * Connects the three clickable TextViews of the tip dialog to a TipDialog.Event. executeBindings
 * attaches one OnClickListener per view, each carrying a fixed source id, and
 * _internalCallbackOnClick turns that id into onCancel or onConfirm on the current event. The
 * dirty flag uses bit 0x1 for the event and bit 0x2 for the listener setup, and listeners are
 * attached only when bit 0x2 is set, which invalidateAll does. Because the click handler reads
 * mEvent when the click happens, a later setEvent changes the target without attaching the
 * listeners again.
 */
package com.valvolia.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.uikit.BR;
import com.valvolia.uikit.R;

public class DialogTipChooseWithLogoBindingImpl extends DialogTipChooseWithLogoBinding implements com.valvolia.uikit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 hold the clickable TextViews, which are found by the tags the constructor
        // clears, so the views found only by id start at slot 4.
        sViewsWithIds.put(R.id.iv_title_logo, 4);
        sViewsWithIds.put(R.id.dialog_title_1, 5);
        sViewsWithIds.put(R.id.dialog_title_2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public DialogTipChooseWithLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the three tagged clickable views and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTipChooseWithLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base fields: dialogTitle1 takes bindings[5] and ivTitleLogo
        // takes bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.dialogCancelTv.setTag(null);
        this.dialogOk.setTag(null);
        this.dialogOkOne.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.uikit.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valvolia.uikit.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.valvolia.uikit.generated.callback.OnClickListener(this, 3);
        // Sets 0x3 so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3L;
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
        if (BR.event == variableId) {
            setEvent((com.valvolia.uikit.widget.dialog.TipDialog.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.valvolia.uikit.widget.dialog.TipDialog.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Sets only bit 0x1. For example, flags of 0x0 become 0x1, and 0x1 & 0x2 is 0, so the
            // rebind skips the setOnClickListener calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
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
        // Bit 0x2 is set only by invalidateAll and by the all-ones start value, so listeners are
        // attached once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dialogCancelTv.setOnClickListener(mCallback1);
            this.dialogOk.setOnClickListener(mCallback2);
            this.dialogOkOne.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copying mEvent into a local means each click goes to whatever event is set at
                // that moment; if none is set, the click does nothing.
                com.valvolia.uikit.widget.dialog.TipDialog.Event event = mEvent;
                if ((event) != (null)) {
                    event.onCancel(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.valvolia.uikit.widget.dialog.TipDialog.Event event = mEvent;
                if ((event) != (null)) {
                    event.onConfirm(callbackArg_0);
                }
                break;
            }
            // The single ok view confirms in the same way as the ok view.
            case 3: {
                com.valvolia.uikit.widget.dialog.TipDialog.Event event = mEvent;
                if ((event) != (null)) {
                    event.onConfirm(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
