/*
 * Wires the language page: four row layouts and the confirm text get click listeners that forward
 * to whichever LanguageClick is set, and the included title bar binding is kept in step.
 * mDirtyFlags holds the state: bit 0x1 marks a title bar change, 0x2 a new LanguageClick and 0x4 a
 * full invalidation. Setters and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears them, attaches the listeners when 0x4 is set and then runs the include's
 * bindings.
 */
package com.valvolia.systemsetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.systemsetting.BR;

public class ActivityLanguageBindingImpl extends ActivityLanguageBinding implements com.valvolia.systemsetting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 the root, 1 to 5 the clickable views, 6 the included title bar and 7 to
        // 10 the image views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"view_title_bar"},
            new int[] {6},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id order puts iv_language_ru before iv_language_ja: slots 9 and 10.
        sViewsWithIds.put(com.valvolia.systemsetting.R.id.iv_language_ch, 7);
        sViewsWithIds.put(com.valvolia.systemsetting.R.id.iv_language_en, 8);
        sViewsWithIds.put(com.valvolia.systemsetting.R.id.iv_language_ru, 9);
        sViewsWithIds.put(com.valvolia.systemsetting.R.id.iv_language_ja, 10);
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
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's order, so ivLanguageJa and llLanguageJa
        // take slots 10 and 4 and the Ru pair 9 and 3, not field order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llLanguageCh.setTag(null);
        this.llLanguageEn.setTag(null);
        this.llLanguageRu.setTag(null);
        this.llLanguageJa.setTag(null);
        this.tvConfirm.setTag(null);
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 1);
        // Source ids follow slots: 1 llLanguageCh, 2 llLanguageEn, 3 llLanguageRu, 4 llLanguageJa,
        // 5 tvConfirm; _internalCallbackOnClick switches on them.
        mCallback2 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.valvolia.systemsetting.generated.callback.OnClickListener(this, 5);
        // Field initialization left every bit set; this narrows them to 0x4 so the first
        // executeBindings attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4; a pending 0x1 or 0x2 needs nothing the full
                // pass does not do.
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
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.languageClick is accepted; any other id returns false and stores nothing.
        if (BR.languageClick == variableId) {
            setLanguageClick((com.valvolia.systemsetting.listener.LanguageClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageClick(@Nullable com.valvolia.systemsetting.listener.LanguageClick LanguageClick) {
        this.mLanguageClick = LanguageClick;
        synchronized(this) {
            // No branch of executeBindings tests 0x2; the listeners read mLanguageClick at click
            // time, so a new handler takes effect without re-attaching.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageClick);
        // Schedules a binding pass rather than binding at once.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the title bar include; any other field id is ignored.
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        // Only a change of all the include's properties marks bit 0x1 and returns true, asking for
        // a rebind.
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
            // Flags are read and cleared under the lock, so a setter running during binding sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each layout gets its own callback, so a tap on llLanguageRu reaches source id 3 and
            // onSelectRu.
            this.llLanguageCh.setOnClickListener(mCallback1);
            this.llLanguageEn.setOnClickListener(mCallback2);
            this.llLanguageRu.setOnClickListener(mCallback3);
            this.llLanguageJa.setOnClickListener(mCallback4);
            this.tvConfirm.setOnClickListener(mCallback5);
        }
        // The include's pending bindings run on every pass, after the listeners.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is read into a local once per click; with none set, a tap does
                // nothing.
                com.valvolia.systemsetting.listener.LanguageClick languageClick = mLanguageClick;
                if (languageClick != null) {
                    languageClick.onSelectCh();
                }
                break;
            }
            case 2: {
                com.valvolia.systemsetting.listener.LanguageClick languageClick = mLanguageClick;
                if (languageClick != null) {
                    languageClick.onSelectEn();
                }
                break;
            }
            case 3: {
                com.valvolia.systemsetting.listener.LanguageClick languageClick = mLanguageClick;
                if (languageClick != null) {
                    languageClick.onSelectRu();
                }
                break;
            }
            case 4: {
                com.valvolia.systemsetting.listener.LanguageClick languageClick = mLanguageClick;
                if (languageClick != null) {
                    languageClick.onSelectJa();
                }
                break;
            }
            case 5: {
                // tvConfirm, source id 5, calls onConfirm; ids outside 1 to 5 fall through with no
                // effect.
                com.valvolia.systemsetting.listener.LanguageClick languageClick = mLanguageClick;
                if (languageClick != null) {
                    languageClick.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
