/*
 * Binds the fragment_system_tx_detail layout to its two variables. The constructor maps 49 view
 * slots once, and the class keeps a bit set of dirty flags. Setters and LiveData change callbacks
 * only set bits and request a rebind. executeBindings later copies and clears those bits, then
 * updates only the views the bits cover: it sets the visibility of seven views from the model's
 * sleep LiveData, sets one header's background from a drawable LiveData, and attaches click
 * listeners on a full refresh. Six listener objects, each built with a numeric source id, call
 * back into _internalCallbackOnClick, which forwards each click to the current WirelessDeviceClick
 * if one is set. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.valvolia.systemk9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;

/**
 * Implements the callback Listener interface so the six OnClickListener objects created in the
 * constructor can call back into this instance with their source id.
 */
public class FragmentSystemTxDetailBindingImpl extends FragmentSystemTxDetailBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for the includes table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12 through 48, covering views that take no bound value and
     * are found by id. Slots 0 through 11 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_hibernate, 12);
        sViewsWithIds.put(R.id.tv_title_wireless, 13);
        sViewsWithIds.put(R.id.iv_signal, 14);
        sViewsWithIds.put(R.id.rl_power, 15);
        sViewsWithIds.put(R.id.iv_charging, 16);
        sViewsWithIds.put(R.id.iv_power, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.tv_device_model, 19);
        sViewsWithIds.put(R.id.tv_lowcut, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.tv_input_model, 22);
        sViewsWithIds.put(R.id.line4, 23);
        sViewsWithIds.put(R.id.tv_record_model, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.tv_rf_model, 26);
        sViewsWithIds.put(R.id.line6, 27);
        sViewsWithIds.put(R.id.tv_timecode_model, 28);
        sViewsWithIds.put(R.id.cprogress_tx, 29);
        sViewsWithIds.put(R.id.mark_cl, 30);
        sViewsWithIds.put(R.id.tv_decibel_ne_40, 31);
        sViewsWithIds.put(R.id.guide1, 32);
        sViewsWithIds.put(R.id.guide2, 33);
        sViewsWithIds.put(R.id.tv_decibel_ne_20, 34);
        sViewsWithIds.put(R.id.tv_decibel_ne_10, 35);
        sViewsWithIds.put(R.id.tv_decibel_ne_zero, 36);
        sViewsWithIds.put(R.id.tv_frequency_title, 37);
        sViewsWithIds.put(R.id.frequency_pop_show_v, 38);
        sViewsWithIds.put(R.id.tv_timecode_title, 39);
        sViewsWithIds.put(R.id.tv_timecode, 40);
        sViewsWithIds.put(R.id.iv_record, 41);
        sViewsWithIds.put(R.id.balance_tx_seek, 42);
        sViewsWithIds.put(R.id.tv_gain, 43);
        sViewsWithIds.put(R.id.iv_tx_sleep, 44);
        sViewsWithIds.put(R.id.iv_tx_mute, 45);
        sViewsWithIds.put(R.id.iv_tx_record, 46);
        sViewsWithIds.put(R.id.tv_remain_time, 47);
        sViewsWithIds.put(R.id.tv_wakeup, 48);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Each listener is created once in the constructor and never replaced. The number in a
     * listener's name differs from the source id it carries: mCallback16 carries id 1, and
     * mCallback21 carries id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view once and fills an array of 49 slots, indexes 0 to 48, using
     * sViewsWithIds to place the views that are found by id.
     */
    public FragmentSystemTxDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the exact parameter order of the parent constructor. The
     * 2 is the number of observed LiveData fields, matching the two cases in onFieldChange and the
     * two updateLiveDataRegistration slots.
     */
    private FragmentSystemTxDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.mitedex.commonres.ui.view.ColorfulProgressBar) bindings[29]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[44]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[48]
            );
        // Slots 0 to 11 are the views that receive bound values or listeners. Each one has its tag
        // reset to null once its reference is captured.
        this.clRecord.setTag(null);
        this.clTimecode.setTag(null);
        this.flSleep.setTag(null);
        this.llTxAttrsBottom.setTag(null);
        this.llTxAttrsHeader.setTag(null);
        this.llTxMute.setTag(null);
        this.llTxRecord.setTag(null);
        this.llTxSleep.setTag(null);
        // Slot 11 has no field in the parent class. It is kept here only because it receives the
        // listener that dispatches to onTXWakeUp.
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.rootCl.setTag(null);
        this.tvFileRecord.setTag(null);
        this.tvFrequencyValue.setTag(null);
        // Stores this binding on the root view so the library can find the binding from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback19 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 6);
        mCallback20 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 3);
        // Runs last so the first binding pass finds every view and listener already in place. It
        // sets bit 0x10, which all four masks in executeBindings include, so the whole layout is
        // bound once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x10 alone already selects every update
                // block, because 0x19, 0x1a and 0x10 all contain it. The field's all-ones initial
                // value is replaced here during construction.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, whether it comes from a setter, a LiveData change or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell the
     * value was ignored. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.wireLessDeviceClick == variableId) {
            setWireLessDeviceClick((com.valvolia.systemk9.listener.WirelessDeviceClick) variable);
        }
        else if (BR.detailDeviceTxViewModel == variableId) {
            setDetailDeviceTxViewModel((com.valvolia.systemk9.viewmodel.DetailDeviceTxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x4. No mask in executeBindings contains 0x4, so the rebind
     * updates no view. The new handler still takes effect, because each click reads
     * mWireLessDeviceClick at the moment it happens.
     */
    public void setWireLessDeviceClick(@Nullable com.valvolia.systemk9.listener.WirelessDeviceClick WireLessDeviceClick) {
        this.mWireLessDeviceClick = WireLessDeviceClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wireLessDeviceClick);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which lies in both 0x19 and 0x1a. The next pass therefore re-reads both
     * LiveData objects from the new model and re-registers observation on them. Bit 0x10 stays
     * clear, so the click listeners are not reattached.
     */
    public void setDetailDeviceTxViewModel(@Nullable com.valvolia.systemk9.viewmodel.DetailDeviceTxViewModel DetailDeviceTxViewModel) {
        this.mDetailDeviceTxViewModel = DetailDeviceTxViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detailDeviceTxViewModel);
        super.requestRebind();
    }

    /**
     * Local field ids 0 and 1 are the slots passed to updateLiveDataRegistration in
     * executeBindings. Returning true tells the base class that a rebind is needed; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailDeviceTxViewModelIsDeviceSleep((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDetailDeviceTxViewModelTxHeaderBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeDetailDeviceTxViewModelIsDeviceSleep(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DetailDeviceTxViewModelIsDeviceSleep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the sleep callback, but for the header background LiveData, which sets bit 0x2.
     */
    private boolean onChangeDetailDeviceTxViewModelTxHeaderBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> DetailDeviceTxViewModelTxHeaderBackground, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and leads to another pass, instead of being cleared with the bits
        // already being handled.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0. If the model, a LiveData or its value is
        // missing, the pass therefore treats the sleep state as false and the background as null.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> detailDeviceTxViewModelIsDeviceSleep = null;
        int detailDeviceTxViewModelIsDeviceSleepViewVISIBLEViewGONE = 0;
        com.valvolia.systemk9.listener.WirelessDeviceClick wireLessDeviceClick = mWireLessDeviceClick;
        int detailDeviceTxViewModelIsDeviceSleepViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> detailDeviceTxViewModelTxHeaderBackground = null;
        boolean detailDeviceTxViewModelIsDeviceSleepSafeUnboxDetailDeviceTxViewModelIsDeviceSleepValue = false;
        // The model field is read once into a local, so both LiveData blocks in this pass use the
        // same model even if the setter runs meanwhile.
        com.valvolia.systemk9.viewmodel.DetailDeviceTxViewModel detailDeviceTxViewModel = mDetailDeviceTxViewModel;
        android.graphics.drawable.Drawable detailDeviceTxViewModelTxHeaderBackgroundGetValue = null;
        java.lang.Boolean detailDeviceTxViewModelIsDeviceSleepGetValue = null;

        // 0x1b combines every bit that either LiveData block needs: sleep changed (0x1),
        // background changed (0x2), model replaced (0x8) and full refresh (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1. A change to the header background alone (0x2) therefore
            // skips re-reading the sleep flag.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (detailDeviceTxViewModel != null) {
                        // read detailDeviceTxViewModel.isDeviceSleep()
                        detailDeviceTxViewModelIsDeviceSleep = detailDeviceTxViewModel.isDeviceSleep();
                    }
                    // The registration is called even when the LiveData is null, so slot 0 follows
                    // whatever the current model supplies. onFieldChange case 0 then fires for
                    // that LiveData's changes.
                    updateLiveDataRegistration(0, detailDeviceTxViewModelIsDeviceSleep);


                    // The safeUnbox call below turns a null value into false. A LiveData that
                    // holds no value yet is therefore bound like the awake state.
                    if (detailDeviceTxViewModelIsDeviceSleep != null) {
                        // read detailDeviceTxViewModel.isDeviceSleep().getValue()
                        detailDeviceTxViewModelIsDeviceSleepGetValue = detailDeviceTxViewModelIsDeviceSleep.getValue();
                    }
                    // read safeUnbox(detailDeviceTxViewModel.isDeviceSleep().getValue())
                    detailDeviceTxViewModelIsDeviceSleepSafeUnboxDetailDeviceTxViewModelIsDeviceSleepValue = androidx.databinding.ViewDataBinding.safeUnbox(detailDeviceTxViewModelIsDeviceSleepGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(detailDeviceTxViewModelIsDeviceSleepSafeUnboxDetailDeviceTxViewModelIsDeviceSleepValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read detailDeviceTxViewModelIsDeviceSleepSafeUnboxDetailDeviceTxViewModelIsDeviceSleepValue ? View.VISIBLE : View.GONE
                    detailDeviceTxViewModelIsDeviceSleepViewVISIBLEViewGONE = ((detailDeviceTxViewModelIsDeviceSleepSafeUnboxDetailDeviceTxViewModelIsDeviceSleepValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read detailDeviceTxViewModelIsDeviceSleepSafeUnboxDetailDeviceTxViewModelIsDeviceSleepValue ? View.INVISIBLE : View.VISIBLE
                    detailDeviceTxViewModelIsDeviceSleepViewINVISIBLEViewVISIBLE = ((detailDeviceTxViewModelIsDeviceSleepSafeUnboxDetailDeviceTxViewModelIsDeviceSleepValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x1a is 0x10 | 0x8 | 0x2, so a sleep change alone (0x1) leaves the background
            // untouched.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (detailDeviceTxViewModel != null) {
                        // read detailDeviceTxViewModel.getTxHeaderBackground()
                        detailDeviceTxViewModelTxHeaderBackground = detailDeviceTxViewModel.getTxHeaderBackground();
                    }
                    // Slot 1 tracks the background LiveData the same way slot 0 tracks the sleep
                    // LiveData, which routes its changes to onFieldChange case 1.
                    updateLiveDataRegistration(1, detailDeviceTxViewModelTxHeaderBackground);


                    if (detailDeviceTxViewModelTxHeaderBackground != null) {
                        // read detailDeviceTxViewModel.getTxHeaderBackground().getValue()
                        detailDeviceTxViewModelTxHeaderBackgroundGetValue = detailDeviceTxViewModelTxHeaderBackground.getValue();
                    }
            }
        }
        // Example: when the sleep state is true, flSleep becomes VISIBLE and the six other views
        // become INVISIBLE, so they keep their space in the layout. When it is false or null,
        // flSleep becomes GONE and the six views become VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.clRecord.setVisibility(detailDeviceTxViewModelIsDeviceSleepViewINVISIBLEViewVISIBLE);
            this.clTimecode.setVisibility(detailDeviceTxViewModelIsDeviceSleepViewINVISIBLEViewVISIBLE);
            this.flSleep.setVisibility(detailDeviceTxViewModelIsDeviceSleepViewVISIBLEViewGONE);
            this.llTxAttrsBottom.setVisibility(detailDeviceTxViewModelIsDeviceSleepViewINVISIBLEViewVISIBLE);
            this.llTxMute.setVisibility(detailDeviceTxViewModelIsDeviceSleepViewINVISIBLEViewVISIBLE);
            this.llTxRecord.setVisibility(detailDeviceTxViewModelIsDeviceSleepViewINVISIBLEViewVISIBLE);
            this.llTxSleep.setVisibility(detailDeviceTxViewModelIsDeviceSleepViewINVISIBLEViewVISIBLE);
        }
        // Applies the drawable read above to llTxAttrsHeader, the only view that depends on the
        // background LiveData.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llTxAttrsHeader, detailDeviceTxViewModelTxHeaderBackgroundGetValue);
        }
        // Only the full-refresh bit attaches listeners. The listener objects never change, so the
        // setters have no need to attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.llTxMute.setOnClickListener(mCallback19);
            this.llTxRecord.setOnClickListener(mCallback20);
            this.llTxSleep.setOnClickListener(mCallback18);
            this.mboundView11.setOnClickListener(mCallback21);
            this.tvFileRecord.setOnClickListener(mCallback16);
            this.tvFrequencyValue.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id each listener was built with: 1 goes from tvFileRecord to
        // onRecordFileClick, 2 from tvFrequencyValue to onFrequencyClick, 3 from llTxSleep to
        // onTXHibernateClick, 4 from llTxMute to onTXMuteClick, 5 from llTxRecord to
        // onTXRecordClick, and 6 from mboundView11 to onTXWakeUp. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // wireLessDeviceClick != null
                boolean wireLessDeviceClickJavaLangObjectNull = false;
                // wireLessDeviceClick
                com.valvolia.systemk9.listener.WirelessDeviceClick wireLessDeviceClick = mWireLessDeviceClick;



                // The field is copied to a local first, so the null check and the call use the
                // same reference. When no handler is set, the click is dropped.
                wireLessDeviceClickJavaLangObjectNull = (wireLessDeviceClick) != (null);
                if (wireLessDeviceClickJavaLangObjectNull) {



                    wireLessDeviceClick.onRecordFileClick();
                }
                break;
            }
            case 2: {
                // wireLessDeviceClick != null
                boolean wireLessDeviceClickJavaLangObjectNull = false;
                // wireLessDeviceClick
                com.valvolia.systemk9.listener.WirelessDeviceClick wireLessDeviceClick = mWireLessDeviceClick;



                wireLessDeviceClickJavaLangObjectNull = (wireLessDeviceClick) != (null);
                if (wireLessDeviceClickJavaLangObjectNull) {



                    wireLessDeviceClick.onFrequencyClick();
                }
                break;
            }
            case 3: {
                // wireLessDeviceClick != null
                boolean wireLessDeviceClickJavaLangObjectNull = false;
                // wireLessDeviceClick
                com.valvolia.systemk9.listener.WirelessDeviceClick wireLessDeviceClick = mWireLessDeviceClick;



                wireLessDeviceClickJavaLangObjectNull = (wireLessDeviceClick) != (null);
                if (wireLessDeviceClickJavaLangObjectNull) {




                    // A click on llTxSleep is delivered to onTXHibernateClick.
                    wireLessDeviceClick.onTXHibernateClick();
                }
                break;
            }
            case 4: {
                // wireLessDeviceClick != null
                boolean wireLessDeviceClickJavaLangObjectNull = false;
                // wireLessDeviceClick
                com.valvolia.systemk9.listener.WirelessDeviceClick wireLessDeviceClick = mWireLessDeviceClick;



                wireLessDeviceClickJavaLangObjectNull = (wireLessDeviceClick) != (null);
                if (wireLessDeviceClickJavaLangObjectNull) {




                    // Reached from the llTxMute listener, which carries source id 4.
                    wireLessDeviceClick.onTXMuteClick();
                }
                break;
            }
            case 5: {
                // wireLessDeviceClick != null
                boolean wireLessDeviceClickJavaLangObjectNull = false;
                // wireLessDeviceClick
                com.valvolia.systemk9.listener.WirelessDeviceClick wireLessDeviceClick = mWireLessDeviceClick;



                wireLessDeviceClickJavaLangObjectNull = (wireLessDeviceClick) != (null);
                if (wireLessDeviceClickJavaLangObjectNull) {




                    // Reached from the llTxRecord listener, which carries source id 5.
                    wireLessDeviceClick.onTXRecordClick();
                }
                break;
            }
            case 6: {
                // wireLessDeviceClick != null
                boolean wireLessDeviceClickJavaLangObjectNull = false;
                // wireLessDeviceClick
                com.valvolia.systemk9.listener.WirelessDeviceClick wireLessDeviceClick = mWireLessDeviceClick;



                wireLessDeviceClickJavaLangObjectNull = (wireLessDeviceClick) != (null);
                if (wireLessDeviceClickJavaLangObjectNull) {




                    // Reached only from slot 11, the layout that has no public field.
                    wireLessDeviceClick.onTXWakeUp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailDeviceTxViewModel.isDeviceSleep
        flag 1 (0x2L): detailDeviceTxViewModel.txHeaderBackground
        flag 2 (0x4L): wireLessDeviceClick
        flag 3 (0x8L): detailDeviceTxViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 6 (0x40L), flag 7 (0x80L), flag 8 (0x100L): branches of
            detailDeviceTxViewModel.isDeviceSleep == true ? View.VISIBLE : View.GONE and
            detailDeviceTxViewModel.isDeviceSleep == true ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
