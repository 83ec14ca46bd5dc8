/*
 * Binds the colour picker layout: it locates thirteen views, attaches a click listener to each of
 * the five colour rows and forwards every click to the ColorViewsClick handler held in
 * mColorViewClick. Each row's listener carries a fixed source id, and _internalCallbackOnClick
 * maps that id to one handler method. The synchronized mDirtyFlags decides what executeBindings
 * does. Only the full-rebind bit attaches listeners, and replacing the handler needs no rebind
 * because the handler is read at click time.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.BR;
import com.mitedex.commonres.R;

public class ViewSelectColorBindingImpl extends ViewSelectColorBinding implements com.mitedex.commonres.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views found by id. The values 6 to 12 are their slots in the bindings
        // array, and slots 0 to 5 come from layout tags, which gives the 13 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.view_hook_orange, 8);
        sViewsWithIds.put(R.id.view_hook_yellow, 9);
        sViewsWithIds.put(R.id.view_hook_green, 10);
        sViewsWithIds.put(R.id.view_hook_blue, 11);
        sViewsWithIds.put(R.id.view_hook_purple, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public ViewSelectColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13 views indexed as above; the
        // private constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewSelectColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared once mapBindings has used them to fill the array.
        this.llBlue.setTag(null);
        this.llGreen.setTag(null);
        this.llOrange.setTag(null);
        this.llPurple.setTag(null);
        this.llYellow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback16 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 2);
        // Starts the first pass with the full-rebind bit so the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x2 already makes executeBindings do all its
                // work and a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; for example, 0x1 left by setColorViewClick before the next
            // executeBindings gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only colorViewClick is accepted; other ids change nothing and return false. A value of
        // another type fails at the cast, while null is stored as is.
        if (BR.colorViewClick == variableId) {
            setColorViewClick((com.mitedex.commonres.ui.listener.ColorViewsClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorViewClick(@Nullable com.mitedex.commonres.ui.listener.ColorViewsClick ColorViewClick) {
        // Clicks read this field directly, so a new handler, or null, applies from the next click
        // even before executeBindings runs.
        this.mColorViewClick = ColorViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorViewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set by another thread during binding stays
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitedex.commonres.ui.listener.ColorViewsClick colorViewClick = mColorViewClick;

        // Listeners are attached only on a full rebind: dirtyFlags 0x2 or 0x3 enters this block,
        // while 0x1 alone skips it. Orange gets id 1, yellow 2, green 3, blue 4, purple 5.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llBlue.setOnClickListener(mCallback15);
            this.llGreen.setOnClickListener(mCallback14);
            this.llOrange.setOnClickListener(mCallback12);
            this.llPurple.setOnClickListener(mCallback16);
            this.llYellow.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With mColorViewClick null a click is dropped, and a source id outside 1 to 5 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // colorViewClick
                com.mitedex.commonres.ui.listener.ColorViewsClick colorViewClick = mColorViewClick;
                // colorViewClick != null
                boolean colorViewClickJavaLangObjectNull = (colorViewClick) != (null);
                if (colorViewClickJavaLangObjectNull) {
                    colorViewClick.onOrangeClick();
                }
                break;
            }
            case 2: {
                // colorViewClick
                com.mitedex.commonres.ui.listener.ColorViewsClick colorViewClick = mColorViewClick;
                // colorViewClick != null
                boolean colorViewClickJavaLangObjectNull = (colorViewClick) != (null);
                if (colorViewClickJavaLangObjectNull) {
                    colorViewClick.onYellowClick();
                }
                break;
            }
            case 3: {
                // colorViewClick
                com.mitedex.commonres.ui.listener.ColorViewsClick colorViewClick = mColorViewClick;
                // colorViewClick != null
                boolean colorViewClickJavaLangObjectNull = (colorViewClick) != (null);
                if (colorViewClickJavaLangObjectNull) {
                    colorViewClick.onGreenClick();
                }
                break;
            }
            case 4: {
                // colorViewClick
                com.mitedex.commonres.ui.listener.ColorViewsClick colorViewClick = mColorViewClick;
                // colorViewClick != null
                boolean colorViewClickJavaLangObjectNull = (colorViewClick) != (null);
                if (colorViewClickJavaLangObjectNull) {
                    colorViewClick.onBlueClick();
                }
                break;
            }
            case 5: {
                // colorViewClick
                com.mitedex.commonres.ui.listener.ColorViewsClick colorViewClick = mColorViewClick;
                // colorViewClick != null
                boolean colorViewClickJavaLangObjectNull = (colorViewClick) != (null);
                if (colorViewClickJavaLangObjectNull) {
                    colorViewClick.onPurpleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorViewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
