/*
 * Binds the colour dialog layout: six tagged views are mapped, each of the five colour rows gets a
 * click listener with a fixed source id, and _internalCallbackOnClick forwards clicks to the
 * ColorViewsClick handler in mColorViewClick. mDirtyFlags, guarded by synchronized blocks, records
 * pending work. executeBindings attaches listeners only on the full-rebind bit, while a new
 * handler takes effect through the field read at each click.
 */
package com.mitedex.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitedex.commonres.BR;

public class ViewSelectColorDialogBindingImpl extends ViewSelectColorDialogBinding implements com.mitedex.commonres.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup is needed because every mapped view carries a layout tag, so slots 0 to 5
        // all come from tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ViewSelectColorDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSelectColorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order: 4 blue, 3 green, 1 orange, 5
        // purple, 2 yellow.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags, which mapBindings has already read.
        this.llBlue.setTag(null);
        this.llGreen.setTag(null);
        this.llOrange.setTag(null);
        this.llPurple.setTag(null);
        this.llYellow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mitedex.commonres.generated.callback.OnClickListener(this, 2);
        // Sets only the full-rebind bit, replacing the all-ones initial value, so the first pass
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; for example, 0x2 from invalidateAll stays set until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than colorViewClick returns false and stores nothing; a value that is not a
        // ColorViewsClick throws at the cast.
        if (BR.colorViewClick == variableId) {
            setColorViewClick((com.mitedex.commonres.ui.listener.ColorViewsClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorViewClick(@Nullable com.mitedex.commonres.ui.listener.ColorViewsClick ColorViewClick) {
        this.mColorViewClick = ColorViewClick;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings attaches nothing for it, since the
            // listeners read mColorViewClick themselves.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorViewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps a bit set concurrently for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitedex.commonres.ui.listener.ColorViewsClick colorViewClick = mColorViewClick;

        // Example: after invalidateAll, dirtyFlags is 0x2 and all five listeners are set; after
        // only setColorViewClick it is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llBlue.setOnClickListener(mCallback4);
            this.llGreen.setOnClickListener(mCallback3);
            this.llOrange.setOnClickListener(mCallback1);
            this.llPurple.setOnClickListener(mCallback5);
            this.llYellow.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Looks up the handler on each click; null drops the click, and ids other than 1 to 5
        // match no case.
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
