/*
 * Connects the privacy-settings layout to its handler. The constructor unpacks the root, two rows
 * and the included title bar from one mapped array, then makes two click listeners with ids 1 and
 * 2 that route taps back into _internalCallbackOnClick. A long of dirty bits, guarded by the
 * instance lock, records pending work: 0x4 for a full pass, 0x2 for a new handler and 0x1 for a
 * title-bar change. executeBindings takes and clears those bits, installs the listeners on a full
 * pass and always forwards to the title-bar binding.
 */
package com.valvolia.systemsetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.systemsetting.BR;

public class ActivityPrivacySetBindingImpl extends ActivityPrivacySetBinding implements com.valvolia.systemsetting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root at 0, the two rows at 1 and 2, and the shared
        // view_title_bar layout at 3, included under root slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_title_bar"},
            new int[] {3},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        // No id lookup is needed here, because both rows are located through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityPrivacySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included title-bar binding, which onFieldChange watches as field id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llPrivacyPolicy.setTag(null);
        this.llUserAgreement.setTag(null);
        // Registers the child so that its changes and rebinds pass through this binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 2);
        // Sets the full-pass bit, so the first executeBindings installs both row listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full pass covers every other bit.
                mDirtyFlags = 0x4L;
        }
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
        // A pending child also counts, so a caller that flushes bindings flushes the title bar
        // too.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.privacyClick == variableId) {
            setPrivacyClick((com.valvolia.systemsetting.listener.PrivacyClick) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacyClick(@Nullable com.valvolia.systemsetting.listener.PrivacyClick PrivacyClick) {
        this.mPrivacyClick = PrivacyClick;
        synchronized(this) {
            // Bit 0x2 is recorded, but the listeners read mPrivacyClick only when tapped, so a new
            // handler takes effect without reinstalling them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.privacyClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included title bar observes against the same lifecycle.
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
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false.
        if (fieldId == com.valvolia.systemsetting.BR._all) {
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
            // Reads and clears under the lock, so a bit that a setter sets after the read is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.llPrivacyPolicy.setOnClickListener(mCallback1);
            this.llUserAgreement.setOnClickListener(mCallback2);
        }
        // Runs on every pass, so the title bar binds even when no bit of this binding is set.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copied to a local so that the null check and the call use the same handler, even
                // if the setter runs in between.
                com.valvolia.systemsetting.listener.PrivacyClick privacyClick = mPrivacyClick;
                if (privacyClick != null) {
                    privacyClick.onPrivacyPolicy();
                }
                break;
            }
            case 2: {
                com.valvolia.systemsetting.listener.PrivacyClick privacyClick = mPrivacyClick;
                if (privacyClick != null) {
                    privacyClick.onUserAgreement();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
