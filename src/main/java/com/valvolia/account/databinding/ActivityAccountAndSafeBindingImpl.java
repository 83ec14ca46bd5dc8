/*
 * Implements the account-and-safe binding by wiring the three TextViews' clicks to the current
 * AccountAndSafeClick handler. Pending work is tracked as bits in mDirtyFlags: 0x1 for a title bar
 * change, 0x2 for a new handler, 0x4 for a full bind. Setters and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the flags under the lock and applies
 * them. Each view has its own OnClickListener with a source id from 1 to 3, and
 * _internalCallbackOnClick reads the handler only when a click happens.
 */
package com.valvolia.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.account.BR;

public class ActivityAccountAndSafeBindingImpl extends ActivityAccountAndSafeBinding implements com.valvolia.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: the root at 0, the three TextViews at 1 to 3, and the
        // included view_title_bar at 4, placed inside root index 0.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {4},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        // No views are found by ID alone; every slot is filled through tags or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAccountAndSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a five-element array, indexed as
        // sIncludes sets up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountAndSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, the title bar binding, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangePassword.setTag(null);
        this.tvDeleteAccount.setTag(null);
        this.tvLoginOut.setTag(null);
        // Makes this binding the title bar's container; the title bar's pending bindings then run
        // from here through executeBindingsOn.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback3 = new com.valvolia.account.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.valvolia.account.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valvolia.account.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x4, so the first executeBindings installs the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. Only 0x4 gates any view work in
                // executeBindings, so the bits it replaces would add nothing.
                mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated too, so a full refresh also reaches the included layout.
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new instance reports pending work even before
            // invalidateAll clears it to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID returns false, telling the caller that the variable does not belong to this
        // layout.
        if (BR.accountAndSafeClick == variableId) {
            setAccountAndSafeClick((com.valvolia.account.listener.AccountAndSafeClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountAndSafeClick(@Nullable com.valvolia.account.listener.AccountAndSafeClick AccountAndSafeClick) {
        this.mAccountAndSafeClick = AccountAndSafeClick;
        synchronized(this) {
            // executeBindings never tests bit 0x2. Clicks read mAccountAndSafeClick when they
            // happen, so a new handler takes effect without the listeners being reinstalled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accountAndSafeClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included title bar binding.
        this.viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar, matching the count of 1 passed to super.
            case 0 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty; a specific property ID
        // returns false.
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
            // The flags are copied and cleared in one locked step. A setter that runs during
            // binding then sets bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvolia.account.listener.AccountAndSafeClick accountAndSafeClick = mAccountAndSafeClick;
        // Listeners are set only when bit 0x4 is present. For example, dirtyFlags 0x2 from a
        // handler change alone skips these three calls.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvChangePassword.setOnClickListener(mCallback1);
            this.tvDeleteAccount.setOnClickListener(mCallback2);
            this.tvLoginOut.setOnClickListener(mCallback3);
        }
        // Runs the title bar's pending bindings after this layout's own.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler field is read once into a local, so the null check and the call see the same
        // object. If no handler is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // accountAndSafeClick
                com.valvolia.account.listener.AccountAndSafeClick accountAndSafeClick = mAccountAndSafeClick;
                // accountAndSafeClick != null
                boolean accountAndSafeClickJavaLangObjectNull = false;



                accountAndSafeClickJavaLangObjectNull = (accountAndSafeClick) != (null);
                if (accountAndSafeClickJavaLangObjectNull) {




                    accountAndSafeClick.onChangedPassword();
                }
                break;
            }
            // Source 2 is the listener on tvDeleteAccount.
            case 2: {
                // localize variables for thread safety
                // accountAndSafeClick
                com.valvolia.account.listener.AccountAndSafeClick accountAndSafeClick = mAccountAndSafeClick;
                // accountAndSafeClick != null
                boolean accountAndSafeClickJavaLangObjectNull = false;



                accountAndSafeClickJavaLangObjectNull = (accountAndSafeClick) != (null);
                if (accountAndSafeClickJavaLangObjectNull) {




                    accountAndSafeClick.onDeleteAccount();
                }
                break;
            }
            // Source 3 is the listener on tvLoginOut.
            case 3: {
                // localize variables for thread safety
                // accountAndSafeClick
                com.valvolia.account.listener.AccountAndSafeClick accountAndSafeClick = mAccountAndSafeClick;
                // accountAndSafeClick != null
                boolean accountAndSafeClickJavaLangObjectNull = false;



                accountAndSafeClickJavaLangObjectNull = (accountAndSafeClick) != (null);
                if (accountAndSafeClickJavaLangObjectNull) {




                    accountAndSafeClick.onLoginOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): accountAndSafeClick
        flag 2 (0x4L): null
    flag mapping end*/
}
