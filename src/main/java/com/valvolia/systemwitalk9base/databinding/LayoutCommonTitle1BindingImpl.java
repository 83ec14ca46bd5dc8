/*
 * Wires the title bar's clicks: the constructor maps the root and five id'd views, creates four
 * click callbacks tagged 1 to 4, and sets dirty bit 0x2. That bit makes the first executeBindings
 * attach the callbacks to the back icon and the three buttons. A click then arrives in
 * _internalCallbackOnClick with its tag, which reads the current mTitleBarEvent and calls the
 * matching handler method. setTitleBarEvent sets bit 0x1 and requests a rebind, but no binding
 * step tests that bit, so changing the handler never reattaches listeners.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;
import com.valvolia.systemwitalk9base.R;

public class LayoutCommonTitle1BindingImpl extends LayoutCommonTitle1Binding implements com.valvolia.systemwitalk9base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        // Slots 1 to 5 follow this order; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.button1, 3);
        sViewsWithIds.put(R.id.button2, 4);
        sViewsWithIds.put(R.id.button3, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public LayoutCommonTitle1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCommonTitle1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is backIv, button1, button2, button3, titleTv, which is slots 1, 3, 4, 5,
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.systemwitalk9base.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId that the switch in _internalCallbackOnClick
        // dispatches on: 1 is back and 2 to 4 are buttons one to three. Changing an id requires
        // changing its case too.
        mCallback2 = new com.valvolia.systemwitalk9base.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.valvolia.systemwitalk9base.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.valvolia.systemwitalk9base.generated.callback.OnClickListener(this, 4);
        // Runs after the callbacks exist; it sets 0x2 so the next pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, because attaching the four listeners is the only work
                // executeBindings does.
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
        // Only BR.titleBarEvent is handled; any other id returns false so the caller knows it was
        // not taken.
        if (BR.titleBarEvent == variableId) {
            // A non-null value that is not a WiTalk9BaseCommonTitleClick fails this cast with
            // ClassCastException.
            setTitleBarEvent((com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Clicks read mTitleBarEvent when they happen, so a new or null handler takes effect without
     * re-attaching listeners.
     */
    public void setTitleBarEvent(@Nullable com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick TitleBarEvent) {
        this.mTitleBarEvent = TitleBarEvent;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, so hasPendingBindings returns true until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the titleBarEvent property changed.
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
        synchronized(this) {
            // Copying and clearing happen under the lock, so a flag set while views are being
            // updated is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the listeners attach. After only
        // setTitleBarEvent they are 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIv.setOnClickListener(mCallback1);
            this.button1.setOnClickListener(mCallback2);
            this.button2.setOnClickListener(mCallback3);
            this.button3.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick titleBarEvent = mTitleBarEvent;
        // With no handler set, every click is dropped.
        if (titleBarEvent == null) {
            return;
        }
        // Maps tag 1 to onBack and tags 2, 3 and 4 to buttons one, two and three; an unknown
        // sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                titleBarEvent.onBack();
                break;
            }
            case 2: {
                titleBarEvent.onClickButtonOne();
                break;
            }
            case 3: {
                titleBarEvent.onClickButtonTwo();
                break;
            }
            case 4: {
                titleBarEvent.onClickButtonThree();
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
