/*
 * Binds the time-code settings screen. It maps the inflated view tree into fields, keeps the
 * included title bar in step, shows the view model's device-name LiveData in tvItemText, and sends
 * six clicks to a TimeCodeSettingListener. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and updates only the views that
 * depend on them. Each click wrapper carries a source id back into _internalCallbackOnClick, which
 * reads the current listener at click time, so a new listener needs no view update.
 */
package com.valvolia.systemk9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;

/**
 * Implements OnClickListener.Listener so that each click wrapper built in the constructor calls
 * back into _internalCallbackOnClick with its own id.
 */
public class ActivitySysTcSettingBindingImpl extends ActivitySysTcSettingBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 27 slots. Slot 0 is the root ConstraintLayout, 1 to 6 are the six
        // views whose tags the constructor clears, 7 is the included title bar, and 8 to 26 are
        // the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Root slot 0 includes view_title_bar, which is stored at slot 7 and typed as
        // ViewTitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {7},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        // Maps each plain view id to its slot. These views carry no expressions and are only
        // exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.scrollView, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cl_tx_set_content, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_tx_name, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_item_title, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_timecode, 12);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_time_code, 13);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_auto_sync_time_code, 14);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.auto_sync_time_code_st, 15);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.sync_interval_ll, 16);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.sync_interval_time_tv, 17);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_channel, 18);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_tc_channel, 19);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_timecode_model, 20);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_output_model, 21);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_frame_rate, 22);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_ub_code, 23);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_screen_time, 24);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.rv_screen_home, 25);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.st_lock, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback51;

    public ActivitySysTcSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 27-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySysTcSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for viewTitle and slot 1 for the
        // device-name LiveData, matching the cases in onFieldChange. The casts depend on the slot
        // numbers in the static block, so moving a view or changing its type in the layout makes a
        // cast here throw ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Switch) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Switch) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[7]
            );
        // Clears the tag of each view that carries a binding expression once it has been mapped.
        this.ivUbEdit.setTag(null);
        this.ivUbSync.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemText.setTag(null);
        this.tvStyleDmy.setTag(null);
        this.tvStyleMdy.setTag(null);
        this.tvStyleYmd.setTag(null);
        // Makes the included title bar a child of this binding so it is rebound along with it.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback49 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 3);
        mCallback47 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 6);
        mCallback50 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 5);
        // Sets the full-invalidate bit, so the first executeBindings attaches the click listeners
        // and fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone satisfies both the listener block (mask
                // 0x10) and the text block (mask 0x1a). It also replaces the all-ones value from
                // the field initializer, which runs before the constructor body.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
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
        // Ids this layout does not declare return false. A value of the wrong type makes the cast
        // throw ClassCastException.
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

    @Override
    public void setTimeCodeSetListener(@Nullable com.valvolia.systemk9.listener.TimeCodeSettingListener TimeCodeSetListener) {
        // Stored without touching any view. Bit 0x4 is set, but no block in executeBindings tests
        // it, because clicks read the field at the moment they happen.
        this.mTimeCodeSetListener = TimeCodeSetListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timeCodeSetListener);
        super.requestRebind();
    }
    @Override
    public void setTimeCodeSetVModel(@Nullable com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel TimeCodeSetVModel) {
        // Bit 0x8 lies inside mask 0x1a, so the next pass reads deviceName from the new model and
        // moves the slot-1 LiveData registration to it.
        this.mTimeCodeSetVModel = TimeCodeSetVModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timeCodeSetVModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the title bar so both bindings observe LiveData with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under: 0 for viewTitle and 1 for the
        // device-name LiveData registered in executeBindings. Any other slot returns false, which
        // means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeTimeCodeSetVModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        // Only a whole-object change (BR._all) counts. A single property id returns false and
        // causes no rebind.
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
                    // Bit 0x2 lies inside mask 0x1a, so the new LiveData value is written to
                    // tvItemText on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that a setter running meanwhile cannot change them
        // partway through this pass.
        com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;
        com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel timeCodeSetVModel = mTimeCodeSetVModel;
        java.lang.String timeCodeSetVModelDeviceNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> timeCodeSetVModelDeviceName = null;

        // 0x1a = 0x10 | 0x8 | 0x2, meaning a full invalidate, a new view model, or a new
        // deviceName value. A new listener (0x4) or a title-bar change (0x1) alone skips this
        // block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (timeCodeSetVModel != null) {
                    // read timeCodeSetVModel.deviceName
                    timeCodeSetVModelDeviceName = timeCodeSetVModel.getDeviceName();
                }
                // Called even when the LiveData is null, so the slot-1 observation always follows
                // the current model's LiveData.
                updateLiveDataRegistration(1, timeCodeSetVModelDeviceName);


                if (timeCodeSetVModelDeviceName != null) {
                    // read timeCodeSetVModel.deviceName.getValue()
                    timeCodeSetVModelDeviceNameGetValue = timeCodeSetVModelDeviceName.getValue();
                }
        }
        // Runs only after invalidateAll. The six click wrappers never change, so they are attached
        // once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivUbEdit.setOnClickListener(mCallback51);
            this.ivUbSync.setOnClickListener(mCallback52);
            this.tvItemText.setOnClickListener(mCallback47);
            this.tvStyleDmy.setOnClickListener(mCallback48);
            this.tvStyleMdy.setOnClickListener(mCallback50);
            // The ids cross over here: tvStyleMdy gets id 4 (onUbCodeMDY) and tvStyleYmd gets id 3
            // (onUbCodeYMD).
            this.tvStyleYmd.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the model, its LiveData, or the LiveData's value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemText, timeCodeSetVModelDeviceNameGetValue);
        }
        // Runs the title bar's own pending bindings in every pass, whatever bits were set here.
        executeBindingsOn(viewTitle);
    }
    /**
     * sourceId is the id given to the wrapper in the constructor. For example, a click on ivUbSync
     * arrives as 6 and calls onUbCodeSync. The listener is read once, and a click is ignored while
     * it is null. An id outside 1 to 6 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // timeCodeSetListener != null
        boolean timeCodeSetListenerJavaLangObjectNull = false;
        // timeCodeSetListener
        com.valvolia.systemk9.listener.TimeCodeSettingListener timeCodeSetListener = mTimeCodeSetListener;



        switch(sourceId) {
            case 3: {
                // timeCodeSetListener != null
                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {



                    timeCodeSetListener.onUbCodeYMD();
                }
                break;
            }
            case 1: {
                // timeCodeSetListener != null
                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {



                    timeCodeSetListener.onDeviceNameClick();
                }
                break;
            }
            case 6: {
                // timeCodeSetListener != null
                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {



                    timeCodeSetListener.onUbCodeSync();
                }
                break;
            }
            case 4: {
                // timeCodeSetListener != null
                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {



                    timeCodeSetListener.onUbCodeMDY();
                }
                break;
            }
            case 2: {
                // timeCodeSetListener != null
                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {



                    timeCodeSetListener.onUbCodeDMY();
                }
                break;
            }
            case 5: {
                // timeCodeSetListener != null
                timeCodeSetListenerJavaLangObjectNull = (timeCodeSetListener) != (null);
                if (timeCodeSetListenerJavaLangObjectNull) {



                    timeCodeSetListener.onUbCodeEdit();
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
