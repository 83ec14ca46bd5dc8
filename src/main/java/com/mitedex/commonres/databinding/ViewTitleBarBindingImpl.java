/*
 * Binds a title-bar layout with one variable, a ViewTitleBarClick stored in mTitleBarEvent.
 * mapBindings fills four slots: the root in slot 0, image in slot 1, tvSubtitle in slot 2 and the
 * tv_main_title view in slot 3. Two click listeners with source ids 1 and 2 are created once in
 * the constructor. executeBindings attaches them when flag bit 0x2 is set. Each click enters
 * _internalCallbackOnClick, which forwards it to whatever mTitleBarEvent holds at that moment.
 * setTitleBarEvent sets bit 0x1 and asks for a rebind.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.BR;
import com.mitedex.commonres.R;

public class ViewTitleBarBindingImpl extends ViewTitleBarBinding implements com.mitedex.commonres.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only tv_main_title is mapped by id, to slot 3. Slots 1 and 2 hold views the layout tags
        // for binding, which is why their tags are cleared below.
        sViewsWithIds.put(R.id.tv_main_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener for source id 2, the subtitle click; it is created once and reused across rebinds.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ViewTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: image is slot 1, the main title is slot 3 and
        // the subtitle is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on image and tvSubtitle so those tags do not stay on the views.
        this.image.setTag(null);
        this.tvSubtitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the first executeBindings never attaches a
        // null listener.
        mCallback2 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both bits: 0x1 for the titleBarEvent variable and 0x2 for attaching the
                // click listeners.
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
        // Accepts only BR.titleBarEvent; a value of another type throws ClassCastException in the
        // cast.
        if (BR.titleBarEvent == variableId) {
            setTitleBarEvent((com.mitedex.commonres.ui.listener.ViewTitleBarClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so listeners are not re-attached. This works because the callbacks read
     * mTitleBarEvent at click time. After construction the flags are 0x3, so the listeners are
     * attached; a later call makes them 0x1, and 0x1 & 0x2 is 0, so attaching is skipped.
     */
    public void setTitleBarEvent(@Nullable com.mitedex.commonres.ui.listener.ViewTitleBarClick TitleBarEvent) {
        this.mTitleBarEvent = TitleBarEvent;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set, which invalidateAll and the all-ones
        // start value provide.
        if ((dirtyFlags & 0x2L) != 0) {
            this.image.setOnClickListener(mCallback1);
            this.tvSubtitle.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with; any other value does nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call use the same
                // reference; with no handler set the click does nothing.
                com.mitedex.commonres.ui.listener.ViewTitleBarClick titleBarEvent = mTitleBarEvent;
                if ((titleBarEvent) != (null)) {
                    titleBarEvent.onBack();
                }
                break;
            }
            case 2: {
                // Same single read and null guard as in case 1, forwarding to onSubtitleClick.
                com.mitedex.commonres.ui.listener.ViewTitleBarClick titleBarEvent = mTitleBarEvent;
                if ((titleBarEvent) != (null)) {
                    titleBarEvent.onSubtitleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
