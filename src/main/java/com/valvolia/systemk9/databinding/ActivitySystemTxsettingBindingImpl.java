/*
 * Binds a transmitter settings screen to a view model that exposes four string LiveData values and
 * to a listener that receives button clicks. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads
 * only the dirty values, writes them into four TextViews, and on a full invalidate attaches 23
 * click callbacks. Each callback carries an id, and clicks come back through
 * _internalCallbackOnClick to the matching listener method. The included title bar binding is
 * invalidated, rebound and given the lifecycle owner together with this binding.
 */
package com.valvolia.systemk9.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.systemk9.BR;

/**
 * Bits in mDirtyFlags: 0x1 device name, 0x2 frequency band, 0x4 mic gain, 0x8 title bar, 0x10 ear
 * gain, 0x20 view model replaced, 0x40 listener replaced, 0x80 full invalidate. The flags start at
 * -1L, and the constructor's invalidateAll replaces that with 0x80 before the first pass.
 */
public class ActivitySystemTxsettingBindingImpl extends ActivitySystemTxsettingBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    /**
     * Binding slots number 56 (0..55). Index 0, the root, holds one include whose binding is
     * stored in slot 26.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expression to slots 27..55, so mapBindings can place
     * them in the bindings array. Slots 1..25 are views found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 56 passed here must equal the slot count given to mapBindings in the public
        // constructor, or the arrays disagree in size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {26},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        // Each put pairs a layout view id with its slot. The slot numbers chosen here are the
        // indexes the private constructor reads from bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.scrollView, 27);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cl_tx_set_content, 28);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_tx_name, 29);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_item_title, 30);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_frequency, 31);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_frequency_title, 32);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.frequency_pop_show_v, 33);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_micphone, 34);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.balance_tx_mic, 35);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cl_earphone_record, 36);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.balance_tx_listener, 37);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.high_cut_ll, 38);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.high_cut_sv, 39);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.amplitude_limiter_ll, 40);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.amplitude_limiter_sv, 41);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_low_cut, 42);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_low_cut, 43);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_microphone_vol, 44);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.mic_voltage_ll, 45);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tx_voltage_ll, 46);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.xtx_voltage_ll1, 47);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.xtx_voltage_ll2, 48);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_record_model, 49);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_common_remain, 50);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_record_model, 51);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_rf_power, 52);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.power_rv, 53);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_battery_type, 54);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_battery_type, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * One callback per clickable view, each created with a fixed id from 1 to 23. The number in
     * the field name minus 21 gives its id; for example, mCallback39 carries id 18.
     */
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback41;
    // state, invalidateAll and dirtyFlag

    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and returns a 56-element array with each view or
     * included binding at its slot index.
     */
    public ActivitySystemTxsettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Each array element is cast to the type the base class expects at that argument position. If
     * a slot held a different view type, the cast would throw ClassCastException during
     * construction.
     */
    @SuppressLint("unchecked")
    private ActivitySystemTxsettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, that onFieldChange handles;
        // the views follow in the order the base class takes them.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[40]
            , (Switch) bindings[41]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[37]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[35]
            , (LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.view.View) bindings[33]
            , (LinearLayout) bindings[38]
            , (Switch) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[51]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (TextView) bindings[7]
            , (TextView) bindings[24]
            , (TextView) bindings[8]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (TextView) bindings[22]
            , (TextView) bindings[54]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[50]
            , (TextView) bindings[4]
            , (TextView) bindings[32]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[30]
            , (TextView) bindings[21]
            , (TextView) bindings[42]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[44]
            , (TextView) bindings[18]
            , (TextView) bindings[49]
            , (TextView) bindings[52]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[46]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[48]
            );
        // Slot 0 is the root ConstraintLayout, which is kept only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the layout tag mapBindings used to find the view, so the tag
        // is free for ordinary use afterward.
        this.mboundView0.setTag(null);
        this.tv100hz.setTag(null);
        this.tv12Nimh.setTag(null);
        this.tv150hz.setTag(null);
        this.tv15Lithium.setTag(null);
        this.tv37Nimh.setTag(null);
        this.tv75hz.setTag(null);
        this.tvAlkaline.setTag(null);
        this.tvByHandle.setTag(null);
        this.tvBySync.setTag(null);
        this.tvEarGain.setTag(null);
        this.tvFrequencyValue.setTag(null);
        this.tvItemText.setTag(null);
        this.tvLithiumIron.setTag(null);
        this.tvLowCutClose.setTag(null);
        this.tvMicGain.setTag(null);
        this.tvRecordAlways.setTag(null);
        this.tx3vTv.setTag(null);
        this.tx5vTv.setTag(null);
        this.txLineTv.setTag(null);
        // The include is registered as a child binding instead of having its tag cleared. That
        // lets it be tracked as local field 3.
        setContainedBinding(this.viewTitle);
        this.xtx12vTv.setTag(null);
        this.xtx24vTv.setTag(null);
        this.xtx3vTv.setTag(null);
        this.xtx48vTv.setTag(null);
        this.xtx5vTv.setTag(null);
        this.xtxLineTv.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 6);
        // Every callback holds this binding and an id, and a click calls _internalCallbackOnClick
        // with that id. For example, mCallback27 has id 6, is set on tv150hz, and ends in
        // onLowCut150Hz.
        mCallback39 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 18);
        mCallback23 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 14);
        mCallback43 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 22);
        mCallback30 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 9);
        mCallback42 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 21);
        mCallback28 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 7);
        mCallback36 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 15);
        mCallback24 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 11);
        mCallback44 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 23);
        mCallback31 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 10);
        mCallback25 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 16);
        mCallback33 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 12);
        mCallback29 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 8);
        mCallback40 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 19);
        mCallback38 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 17);
        mCallback26 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 13);
        mCallback22 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 20);
        // Replaces the initial -1 flags with 0x80 and schedules the first binding pass, which sets
        // all texts and listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of ORing it, so other pending bits are dropped. This is harmless
     * because every group mask in executeBindings includes 0x80, so the next pass refreshes every
     * group anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set here or the title bar has pending bindings
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock the setters and change callbacks use when they
            // set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the two variable ids this layout declares, and returns false for any other id
     * without changing state. A null value for a known id is still stored and counts as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.systemTxSettingVM == variableId) {
            setSystemTxSettingVM((com.valvolia.systemk9.viewmodel.SystemTxSettingVModel) variable);
        }
        else if (BR.txSettingListener == variableId) {
            setTxSettingListener((com.valvolia.systemk9.listener.TxSettingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in all four group masks, so replacing the view model, or setting it to null,
     * re-reads all four LiveData fields. It also moves observation from the old model's LiveData
     * to the new one's.
     */
    @Override
    public void setSystemTxSettingVM(@Nullable com.valvolia.systemk9.viewmodel.SystemTxSettingVModel SystemTxSettingVM) {
        this.mSystemTxSettingVM = SystemTxSettingVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.systemTxSettingVM);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is tested by no mask in executeBindings. The listener is read when a click happens,
     * so a new listener takes effect on the next click without any view changes.
     */
    @Override
    public void setTxSettingListener(@Nullable com.valvolia.systemk9.listener.TxSettingListener TxSettingListener) {
        this.mTxSettingListener = TxSettingListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.txSettingListener);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the title bar binding, so both bindings observe LiveData under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0, 1, 2 and 4 for the view
     * model's LiveData and 3 for the title bar. A true return makes the base class schedule a
     * rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSystemTxSettingVMDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSystemTxSettingVMFrequencyBand((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSystemTxSettingVMMicPhoneGain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 4 :
                return onChangeSystemTxSettingVMEarPhoneGain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with the BR._all field id marks the device name dirty. Any other
     * field id returns false, so no rebind follows.
     */
    private boolean onChangeSystemTxSettingVMDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> SystemTxSettingVMDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which is tested only by the frequency band mask 0xa2. That change updates
     * tvFrequencyValue alone.
     */
    private boolean onChangeSystemTxSettingVMFrequencyBand(androidx.lifecycle.MutableLiveData<java.lang.String> SystemTxSettingVMFrequencyBand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which is tested only by the mic gain mask 0xa4. That change updates tvMicGain
     * alone.
     */
    private boolean onChangeSystemTxSettingVMMicPhoneGain(androidx.lifecycle.MutableLiveData<java.lang.String> SystemTxSettingVMMicPhoneGain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested by no mask in executeBindings. The title bar's own changes are applied
     * through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which is tested only by the ear gain mask 0xb0. That change updates tvEarGain
     * alone.
     */
    private boolean onChangeSystemTxSettingVMEarPhoneGain(androidx.lifecycle.MutableLiveData<java.lang.String> SystemTxSettingVMEarPhoneGain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass, reading LiveData for the dirty groups and then writing to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change arriving during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals, so a setter running mid-pass cannot switch the view model
        // or listener partway through.
        com.valvolia.systemk9.viewmodel.SystemTxSettingVModel systemTxSettingVM = mSystemTxSettingVM;
        java.lang.String systemTxSettingVMDeviceNameGetValue = null;
        java.lang.String systemTxSettingVMFrequencyBandGetValue = null;
        java.lang.String systemTxSettingVMMicPhoneGainGetValue = null;
        java.lang.String systemTxSettingVMEarPhoneGainGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> systemTxSettingVMDeviceName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> systemTxSettingVMFrequencyBand = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> systemTxSettingVMMicPhoneGain = null;
        com.valvolia.systemk9.listener.TxSettingListener txSettingListener = mTxSettingListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> systemTxSettingVMEarPhoneGain = null;

        // 0xb7 is the union of the four group masks, so this block is skipped when only the title
        // bar or listener bits are set.
        if ((dirtyFlags & 0xb7L) != 0) {


            // 0xa1 is 0x80 | 0x20 | 0x1. For example, if only the device name LiveData changed,
            // the flags are 0x1: this group runs, and 0x1 & 0xa2, 0x1 & 0xa4 and 0x1 & 0xb0 are
            // all zero, so only tvItemText is rewritten.
            if ((dirtyFlags & 0xa1L) != 0) {

                    // With a null view model the LiveData reference stays null, and so does the
                    // text taken from it.
                    if (systemTxSettingVM != null) {
                        // read systemTxSettingVM.deviceName
                        systemTxSettingVMDeviceName = systemTxSettingVM.getDeviceName();
                    }
                    // The call is made even with null, so an observer left on a previous model's
                    // LiveData is removed and a new one is attached to the current object.
                    updateLiveDataRegistration(0, systemTxSettingVMDeviceName);


                    // A LiveData with no value yet yields null from getValue, and that null is
                    // passed on to setText unchanged.
                    if (systemTxSettingVMDeviceName != null) {
                        // read systemTxSettingVM.deviceName.getValue()
                        systemTxSettingVMDeviceNameGetValue = systemTxSettingVMDeviceName.getValue();
                    }
            }
            // 0xa2 combines the full-invalidate, view model and frequency band bits.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (systemTxSettingVM != null) {
                        // read systemTxSettingVM.frequencyBand
                        systemTxSettingVMFrequencyBand = systemTxSettingVM.getFrequencyBand();
                    }
                    // Registered under id 1, which onFieldChange routes back to the frequency band
                    // handler.
                    updateLiveDataRegistration(1, systemTxSettingVMFrequencyBand);


                    if (systemTxSettingVMFrequencyBand != null) {
                        // read systemTxSettingVM.frequencyBand.getValue()
                        systemTxSettingVMFrequencyBandGetValue = systemTxSettingVMFrequencyBand.getValue();
                    }
            }
            // 0xa4 combines the full-invalidate, view model and mic gain bits.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (systemTxSettingVM != null) {
                        // read systemTxSettingVM.micPhoneGain
                        systemTxSettingVMMicPhoneGain = systemTxSettingVM.getMicPhoneGain();
                    }
                    // Registered under id 2. Id 3 is taken by the title bar, which is why ear gain
                    // uses 4.
                    updateLiveDataRegistration(2, systemTxSettingVMMicPhoneGain);


                    if (systemTxSettingVMMicPhoneGain != null) {
                        // read systemTxSettingVM.micPhoneGain.getValue()
                        systemTxSettingVMMicPhoneGainGetValue = systemTxSettingVMMicPhoneGain.getValue();
                    }
            }
            // 0xb0 combines the full-invalidate, view model and ear gain bits (0x80 | 0x20 |
            // 0x10).
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (systemTxSettingVM != null) {
                        // read systemTxSettingVM.earPhoneGain
                        systemTxSettingVMEarPhoneGain = systemTxSettingVM.getEarPhoneGain();
                    }
                    // Registered under id 4, which onFieldChange routes to the ear gain handler.
                    updateLiveDataRegistration(4, systemTxSettingVMEarPhoneGain);


                    if (systemTxSettingVMEarPhoneGain != null) {
                        // read systemTxSettingVM.earPhoneGain.getValue()
                        systemTxSettingVMEarPhoneGainGetValue = systemTxSettingVMEarPhoneGain.getValue();
                    }
            }
        }
        // Bit 0x80 is set only by invalidateAll, so listeners are attached on the first pass and
        // after explicit invalidation, not on every data change. The callbacks never change,
        // because the listener they call is looked up at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.tv100hz.setOnClickListener(mCallback26);
            this.tv12Nimh.setOnClickListener(mCallback43);
            this.tv150hz.setOnClickListener(mCallback27);
            this.tv15Lithium.setOnClickListener(mCallback42);
            this.tv37Nimh.setOnClickListener(mCallback44);
            this.tv75hz.setOnClickListener(mCallback25);
            this.tvAlkaline.setOnClickListener(mCallback41);
            this.tvByHandle.setOnClickListener(mCallback38);
            this.tvBySync.setOnClickListener(mCallback39);
            // tvFrequencyValue and tvItemText both show bound text and also respond to clicks,
            // with ids 2 and 1.
            this.tvFrequencyValue.setOnClickListener(mCallback23);
            this.tvItemText.setOnClickListener(mCallback22);
            this.tvLithiumIron.setOnClickListener(mCallback40);
            this.tvLowCutClose.setOnClickListener(mCallback24);
            this.tvRecordAlways.setOnClickListener(mCallback37);
            this.tx3vTv.setOnClickListener(mCallback29);
            this.tx5vTv.setOnClickListener(mCallback30);
            this.txLineTv.setOnClickListener(mCallback28);
            this.xtx12vTv.setOnClickListener(mCallback35);
            this.xtx24vTv.setOnClickListener(mCallback36);
            this.xtx3vTv.setOnClickListener(mCallback31);
            this.xtx48vTv.setOnClickListener(mCallback33);
            this.xtx5vTv.setOnClickListener(mCallback32);
            this.xtxLineTv.setOnClickListener(mCallback34);
        }
        // Each setText runs under the same mask that read its value, so a value is only written
        // when it was freshly read in this pass.
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarGain, systemTxSettingVMEarPhoneGainGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrequencyValue, systemTxSettingVMFrequencyBandGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemText, systemTxSettingVMDeviceNameGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMicGain, systemTxSettingVMMicPhoneGainGetValue);
        }
        // Runs the title bar's pending bindings after this layout's, in the same pass.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.systemk9.listener.TxSettingListener txSettingListener = mTxSettingListener;
        // com.valvolia.systemk9.listener.TxSettingListener != null
        boolean txSettingListenerJavaLangObjectNull = (txSettingListener) != (null);
        // The listener is copied to a local before the null check, so a concurrent setter cannot
        // make it null between the check and the call. While no listener is set, every click is
        // ignored.
        if (txSettingListenerJavaLangObjectNull) {
            // Each id from 1 to 23 maps to exactly one listener method, and an id outside that
            // range does nothing. For example, id 12 comes from mCallback33 on xtx48vTv and calls
            // onXTxMicVol48v.
            switch(sourceId) {
                case 1: {
                    txSettingListener.onDeviceNameClick();
                    break;
                }
                // Id 2 comes from mCallback23 on tvFrequencyValue, the same view whose text shows
                // the frequency band.
                case 2: {
                    txSettingListener.onFrequencyClick();
                    break;
                }
                // Ids 19 to 23 are the battery choices, from mCallback40 to mCallback44.
                case 22: {
                    txSettingListener.onBattery12NiMH();
                    break;
                }
                case 12: {
                    txSettingListener.onXTxMicVol48v();
                    break;
                }
                // Ids 3 to 6 are the low-cut choices: close, 75 Hz, 100 Hz and 150 Hz.
                case 5: {
                    txSettingListener.onLowCut100Hz();
                    break;
                }
                case 15: {
                    txSettingListener.onXTxMicVol24v();
                    break;
                }
                // Ids 7 to 9 are the tx mic voltage choices, and ids 10 to 15 are the xtx voltage
                // choices.
                case 8: {
                    txSettingListener.onTxMicVol3v();
                    break;
                }
                // Ids 16 to 18 are the record-mode choices: always, by handle and by sync.
                case 18: {
                    txSettingListener.onRecordBySync();
                    break;
                }
                case 9: {
                    txSettingListener.onTxMicVol5v();
                    break;
                }
                case 19: {
                    txSettingListener.onBatteryLithiumIron();
                    break;
                }
                case 6: {
                    txSettingListener.onLowCut150Hz();
                    break;
                }
                case 23: {
                    txSettingListener.onBattery37NiMH();
                    break;
                }
                case 16: {
                    txSettingListener.onAlwaysRecord();
                    break;
                }
                case 17: {
                    txSettingListener.onRecordByHandle();
                    break;
                }
                case 3: {
                    txSettingListener.onLowCutClose();
                    break;
                }
                case 13: {
                    txSettingListener.onXTxMicVolLine();
                    break;
                }
                case 10: {
                    txSettingListener.onXTxMicVol3v();
                    break;
                }
                case 11: {
                    txSettingListener.onXTxMicVol5v();
                    break;
                }
                case 7: {
                    txSettingListener.onTxMicVolLine();
                    break;
                }
                case 4: {
                    txSettingListener.onLowCut75Hz();
                    break;
                }
                case 14: {
                    txSettingListener.onXTxMicVol12v();
                    break;
                }
                case 21: {
                    txSettingListener.onBattery15Lithium();
                    break;
                }
                case 20: {
                    txSettingListener.onBatteryAlkaline();
                    break;
                }
            }
        }
    }
}
