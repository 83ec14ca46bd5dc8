/*
 * Binds the timecode-setting layout. It fills 17 view slots from the inflated hierarchy, attaches
 * six click callbacks that forward to the TimeCodeSettingListener, and shows the view model's
 * deviceName LiveData in tvItemText. Every change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and applies only the
 * updates they select. The included title bar binding is invalidated, rebound and given the
 * lifecycle owner together with this one. Click callbacks read the listener field at the moment of
 * the click, so replacing the listener needs no rebinding of click handlers.
 */
package com.valvolia.systemk9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;
import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public class ActivityTimecodeSettingBindingImpl extends ActivityTimecodeSettingBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 17 slots. Slot 0, the root, includes the view_title_bar layout, whose binding
        // goes into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {7},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        // Views reached by id rather than by binding expression take slots 8 to 16. Slots 1 to 6
        // hold the clickable or text-bound views, which are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.cl_tx_set_content, 9);
        sViewsWithIds.put(R.id.ll_tx_name, 10);
        sViewsWithIds.put(R.id.tv_item_title, 11);
        sViewsWithIds.put(R.id.ll_frequency_a, 12);
        sViewsWithIds.put(R.id.tv_time_code, 13);
        sViewsWithIds.put(R.id.tv_ub_code, 14);
        sViewsWithIds.put(R.id.rv_frame_rate, 15);
        sViewsWithIds.put(R.id.rv_timecode_model, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityTimecodeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 17-slot array that the private constructor casts
        // from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTimecodeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the title bar binding and id 1 is the deviceName
        // LiveData, matching the cases in onFieldChange. Each array index must match the slot
        // numbers in the static tables above, or the casts fail or wire the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (ViewTitleBarBinding) bindings[7]
            );
        // The binding tags have served their purpose once the slots are filled, so they are
        // cleared from the bound views and the root.
        this.ivUbEdit.setTag(null);
        this.ivUbSync.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvItemText.setTag(null);
        this.tvStyleDmy.setTag(null);
        this.tvStyleMdy.setTag(null);
        this.tvStyleYmd.setTag(null);
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback7 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x10, so the first executeBindings also attaches the click listeners; those
        // listeners are set only under that flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x10 alone is enough, because executeBindings
                // tests 0x1a, and 0x10 & 0x1a = 0x10 is non-zero, so the device name is reread as
                // well.
                mDirtyFlags = 0x10L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any own flag is set or if the included title bar still has
            // bindings to run.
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
        if (BR.timeCodeSetListener == variableId) {
            setTimeCodeSetListener((com.valvolia.systemk9.listener.TimeCodeSettingListener) variable);
        }
        else if (BR.timeCodeSetVModel == variableId) {
            setTimeCodeSetVModel((com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeCodeSetListener(@Nullable com.valvolia.systemk9.listener.TimeCodeSettingListener TimeCodeSetListener) {
        this.mTimeCodeSetListener = TimeCodeSetListener;
        synchronized(this) {
            // Bit 0x4 is in neither mask tested by executeBindings, so the rebind leaves the views
            // untouched. The next click still reaches the new listener because callbacks read
            // mTimeCodeSetListener when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timeCodeSetListener);
        super.requestRebind();
    }
    public void setTimeCodeSetVModel(@Nullable com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel TimeCodeSetVModel) {
        this.mTimeCodeSetVModel = TimeCodeSetVModel;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x1a. A new view model therefore causes deviceName to be
            // reread and its LiveData observation to move to the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timeCodeSetVModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner; without a lifecycle owner, data binding does not
        // observe LiveData values.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 returns false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((ViewTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeTimeCodeSetVModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(ViewTitleBarBinding ViewTitle, int fieldId) {
        // Only a BR._all change marks the title bar dirty. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeCodeSetVModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> TimeCodeSetVModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset inside the lock. A change made while the rest of this
        // method runs then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;
        java.lang.String timeCodeSetVModelDeviceNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> timeCodeSetVModelDeviceName = null;
        com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel timeCodeSetVModel = mTimeCodeSetVModel;

        // 0x1a is 0x2 | 0x8 | 0x10, meaning a deviceName value change, a view model swap, or a
        // full invalidation. A change to the title bar (0x1) or to the listener (0x4) on its own
        // skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (timeCodeSetVModel != null) {
                    // read timeCodeSetVModel.deviceName
                    timeCodeSetVModelDeviceName = timeCodeSetVModel.getDeviceName();
                }
                // Called even with null, so the LiveData observed before is dropped when the view
                // model is cleared or returns no LiveData. Slot 1 is the one that onFieldChange
                // dispatches to onChangeTimeCodeSetVModelDeviceName.
                updateLiveDataRegistration(1, timeCodeSetVModelDeviceName);


                // If the view model or its LiveData is null, the text stays null.
                if (timeCodeSetVModelDeviceName != null) {
                    // read timeCodeSetVModel.deviceName.getValue()
                    timeCodeSetVModelDeviceNameGetValue = timeCodeSetVModelDeviceName.getValue();
                }
        }
        // Click listeners are set only on full invalidation, which the constructor triggers once.
        // They never need to change, because each callback resolves the listener at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivUbEdit.setOnClickListener(mCallback7);
            this.ivUbSync.setOnClickListener(mCallback9);
            this.tvItemText.setOnClickListener(mCallback4);
            this.tvStyleDmy.setOnClickListener(mCallback8);
            this.tvStyleMdy.setOnClickListener(mCallback6);
            this.tvStyleYmd.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the same 0x1a mask as the read above, so the text is written only in passes
            // that actually refreshed the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemText, timeCodeSetVModelDeviceNameGetValue);
        }
        // Runs the title bar's own pending bindings on every pass, after this binding's views are
        // updated.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views and listener calls as follows: 1 tvItemText to
        // onDeviceNameClick, 2 tvStyleDmy to onUbCodeDMY, 3 tvStyleYmd to onUbCodeYMD, 4
        // tvStyleMdy to onUbCodeMDY, 5 ivUbEdit to onUbCodeEdit, and 6 ivUbSync to onUbCodeSync.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // timeCodeSetListener
                com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;
                // timeCodeSetListener != null
                boolean timeCodeSetListenerJavaLangObjectNull = false;



                // If no listener is set, the click is silently ignored.
                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {




                    timeCodeSetListener.onDeviceNameClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // timeCodeSetListener
                com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;
                // timeCodeSetListener != null
                boolean timeCodeSetListenerJavaLangObjectNull = false;



                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {






                    timeCodeSetListener.onUbCodeDMY();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // timeCodeSetListener
                com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;
                // timeCodeSetListener != null
                boolean timeCodeSetListenerJavaLangObjectNull = false;



                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {






                    timeCodeSetListener.onUbCodeYMD();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // timeCodeSetListener
                com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;
                // timeCodeSetListener != null
                boolean timeCodeSetListenerJavaLangObjectNull = false;



                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {






                    timeCodeSetListener.onUbCodeMDY();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // timeCodeSetListener
                com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;
                // timeCodeSetListener != null
                boolean timeCodeSetListenerJavaLangObjectNull = false;



                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {






                    timeCodeSetListener.onUbCodeEdit();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // timeCodeSetListener
                com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;
                // timeCodeSetListener != null
                boolean timeCodeSetListenerJavaLangObjectNull = false;



                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {






                    timeCodeSetListener.onUbCodeSync();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): timeCodeSetVModel.deviceName
        flag 2 (0x4L): timeCodeSetListener
        flag 3 (0x8L): timeCodeSetVModel
        flag 4 (0x10L): null
    flag mapping end*/
}
