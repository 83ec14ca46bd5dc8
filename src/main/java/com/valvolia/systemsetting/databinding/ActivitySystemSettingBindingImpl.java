/*
 * Connects the system-settings layout to its handler. The constructor unpacks ten mapped slots
 * into the root, four rows, four labels and the title bar, then makes four click listeners with
 * ids 1 to 4 that all route into _internalCallbackOnClick. Dirty bits, guarded by the instance
 * lock, mark pending work: 0x4 for a full pass, 0x2 for a new handler and 0x1 for a title-bar
 * change. executeBindings installs the row listeners only on a full pass and always forwards to
 * the title-bar binding, while each tap reads the current handler at that moment.
 */
package com.valvolia.systemsetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.systemsetting.BR;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding implements com.valvolia.systemsetting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the rows at 1 to 4, the title bar at 5 (the shared
        // view_title_bar layout included under root 0), and the labels at 6 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"view_title_bar"},
            new int[] {5},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        // The labels have no binding tags, so they are found by resource id; for example,
        // tv_language lands in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemsetting.R.id.tv_language, 6);
        sViewsWithIds.put(com.valvolia.systemsetting.R.id.tv_privacy, 7);
        sViewsWithIds.put(com.valvolia.systemsetting.R.id.tv_about, 8);
        sViewsWithIds.put(com.valvolia.systemsetting.R.id.tv_exit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivitySystemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySystemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in declared-field order, not slot order; for example, slot 4 becomes
        // llExitAccount and slot 1 becomes llSetLanguage.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only to locate these views; clearing them leaves getTag free for
        // other code.
        this.mboundView0.setTag(null);
        this.llSetLanguage.setTag(null);
        this.llSetPrivacy.setTag(null);
        this.llSetAbout.setTag(null);
        this.llExitAccount.setTag(null);
        // Registers the title-bar child, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flags with 0x4, so the first pass installs all four row
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a full pass covers the handler and title-bar bits, so those
                // are dropped.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so its own views refresh in the same pass.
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
        // Reports true while the title bar has work pending, even if this binding's own flags are
        // clear.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.systemSettingClick == variableId) {
            setSystemSettingClick((com.valvolia.systemsetting.listener.SystemSettingClickListener) variable);
        }
        else {
            // Other ids return false, signalling that this layout declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemSettingClick(@Nullable com.valvolia.systemsetting.listener.SystemSettingClickListener SystemSettingClick) {
        this.mSystemSettingClick = SystemSettingClick;
        synchronized(this) {
            // Bit 0x2 needs no view update, because the listeners look up mSystemSettingClick only
            // when a row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.systemSettingClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included title bar observes against the same
        // lifecycle.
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
        // Only BR._all marks bit 0x1 and reports a change; every other field id returns false.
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
            // Takes and clears the bits atomically, so a bit set after the read survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full pass reinstalls listeners; with bit 0x2 or 0x1 alone, the listeners stay in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llSetLanguage.setOnClickListener(mCallback1);
            this.llSetPrivacy.setOnClickListener(mCallback2);
            this.llSetAbout.setOnClickListener(mCallback3);
            this.llExitAccount.setOnClickListener(mCallback4);
        }
        // Always forwards, so the title bar rebinds even when this pass had no bit of its own set.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given in the constructor: 1 is the language row, 2 privacy, 3 about
        // and 4 the exit row.
        switch(sourceId) {
            case 1: {
                // Copied to a local so that the null check and the call see the same handler if
                // the setter runs in between.
                com.valvolia.systemsetting.listener.SystemSettingClickListener systemSettingClick = mSystemSettingClick;
                if (systemSettingClick != null) {
                    systemSettingClick.onSetLanguage();
                }
                break;
            }
            case 2: {
                com.valvolia.systemsetting.listener.SystemSettingClickListener systemSettingClick = mSystemSettingClick;
                if (systemSettingClick != null) {
                    systemSettingClick.onSetPrivacy();
                }
                break;
            }
            case 3: {
                com.valvolia.systemsetting.listener.SystemSettingClickListener systemSettingClick = mSystemSettingClick;
                if (systemSettingClick != null) {
                    systemSettingClick.onSetAbout();
                }
                break;
            }
            case 4: {
                com.valvolia.systemsetting.listener.SystemSettingClickListener systemSettingClick = mSystemSettingClick;
                if (systemSettingClick != null) {
                    // The exit row is routed to onLoginAccount.
                    systemSettingClick.onLoginAccount();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
