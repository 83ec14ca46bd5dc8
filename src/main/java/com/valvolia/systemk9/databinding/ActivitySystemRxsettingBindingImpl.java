/*
 * Binds a settings screen of 26 mapped views to two variables, a listener and a view model, using
 * androidx data binding. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads three LiveData strings from the view
 * model into three text views, and on a full invalidation attaches seven click listeners. Each
 * click listener carries an id from 1 to 7, and _internalCallbackOnClick turns that id into one
 * listener method, reading mRxSettingListener at click time. The included title bar binding is
 * invalidated, rebound and given the lifecycle owner together with this binding.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;
import com.valvolia.systemk9.generated.callback.OnClickListener;

/**
 * Serves both as the layout's concrete binding and as the Listener that every click callback calls
 * back into with its source id.
 */
public class ActivitySystemRxsettingBindingImpl extends ActivitySystemRxsettingBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 26 matches the slot count given to mapBindings; setIncludes(0, ...) makes the root
        // view, slot 0, include the title bar layout, whose binding is stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {10},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        // Views found by resource id land in slots 11 to 25. Slots 1 to 9 are the views whose tags
        // the private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.cl_tx_set_content, 12);
        sViewsWithIds.put(R.id.ll_tx_name, 13);
        sViewsWithIds.put(R.id.tv_item_title, 14);
        sViewsWithIds.put(R.id.ll_out_put_1, 15);
        sViewsWithIds.put(R.id.balance_rx_out1_gain, 16);
        sViewsWithIds.put(R.id.tv_out1_gain, 17);
        sViewsWithIds.put(R.id.ll_out_put_2, 18);
        sViewsWithIds.put(R.id.ll_low_cut, 19);
        sViewsWithIds.put(R.id.balance_rx_out2_gain, 20);
        sViewsWithIds.put(R.id.tv_out2_gain, 21);
        sViewsWithIds.put(R.id.ll_usb_c_mode, 22);
        sViewsWithIds.put(R.id.ll_usb_c_mode_switch, 23);
        sViewsWithIds.put(R.id.tv_stereo, 24);
        sViewsWithIds.put(R.id.tv_mono, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * The number in a callback field's name is not its source id: mCallback8 carries id 5, so a
     * click on tvOut21 reaches onOut2Rx2.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the root view and fills a 26-element array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot.
     */
    public ActivitySystemRxsettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySystemRxsettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-field slots, ids 0 to 3 in onFieldChange. The casts must
        // follow the parent constructor's parameter order, or views land in the wrong fields or
        // the casts fail.
        super(bindingComponent, root, 4
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[16]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[10]
            );
        // Once mapping has found them, the tags on the root and on the nine views that carry
        // bindings are cleared.
        this.llFrequencyAb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFrequencyA.setTag(null);
        this.tvFrequencyB.setTag(null);
        this.tvItemText.setTag(null);
        this.tvOut11.setTag(null);
        this.tvOut12.setTag(null);
        this.tvOut21.setTag(null);
        this.tvOut22.setTag(null);
        this.tvOut2Monitor.setTag(null);
        // Registers the title bar binding as contained by this one, and setRootTag records this
        // binding on the root view.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 7);
        mCallback9 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 2);
        // Runs after all seven callbacks are assigned, because the rebind it requests has flag
        // 0x40 set and attaches those callbacks to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with flag 6 alone. Every
                // mask in executeBindings (0x6d, 0x61, 0x64, 0x68, 0x40) contains 0x40, so this
                // one bit refreshes all bindings.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so the title bar is fully refreshed in the same pass.
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any of this binding's own flags is set, or failing that if
            // the title bar has pending work.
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
        // Matches BR ids and returns false for any other id, so a caller can tell the variable
        // does not belong to this layout. A value of the wrong type fails at the cast.
        if (BR.rxSettingListener == variableId) {
            setRxSettingListener((com.valvolia.systemk9.listener.RxSettingListener) variable);
        }
        else if (BR.systemRxSettingVM == variableId) {
            setSystemRxSettingVM((com.valvolia.systemk9.viewmodel.SystemRxSettingVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRxSettingListener(@Nullable com.valvolia.systemk9.listener.RxSettingListener RxSettingListener) {
        // Flag 4 (0x10) appears in none of executeBindings' masks, so a new listener changes no
        // view. Clicks pick it up because the callback reads mRxSettingListener at click time.
        this.mRxSettingListener = RxSettingListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rxSettingListener);
        super.requestRebind();
    }
    @Override
    public void setSystemRxSettingVM(@Nullable com.valvolia.systemk9.viewmodel.SystemRxSettingVModel SystemRxSettingVM) {
        // Flag 5 (0x20) is in masks 0x61, 0x64 and 0x68, so a new view model rereads all three
        // LiveData values and moves their observer registrations.
        this.mSystemRxSettingVM = SystemRxSettingVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.systemRxSettingVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the title bar too. The LiveData fields registered in
        // executeBindings are observed through this owner.
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 2 or 3), or 1 for the
        // title bar. Example: a change to frequencyBand1 arrives as id 3, sets flag 0x8 and hits
        // mask 0x68, which rereads it into tvFrequencyA.
        switch (localFieldId) {
            case 0 :
                return onChangeSystemRxSettingVMFrequencyBand2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeSystemRxSettingVMDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSystemRxSettingVMFrequencyBand1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemRxSettingVMFrequencyBand2(androidx.lifecycle.MutableLiveData<java.lang.String> SystemRxSettingVMFrequencyBand2, int fieldId) {
        // Only BR._all marks the binding dirty; any other fieldId leaves the flags alone and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x2 is in no mask of executeBindings. It only makes the binding
                    // pending, and the pass always ends with executeBindingsOn(viewTitle).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemRxSettingVMDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> SystemRxSettingVMDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemRxSettingVMFrequencyBand1(androidx.lifecycle.MutableLiveData<java.lang.String> SystemRxSettingVMFrequencyBand1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so a setter called mid-pass cannot mix old and new values
        // within one pass.
        com.valvolia.systemk9.listener.RxSettingListener rxSettingListener = mRxSettingListener;
        com.valvolia.systemk9.viewmodel.SystemRxSettingVModel systemRxSettingVM = mSystemRxSettingVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> frequencyBand2SystemRxSettingVM = null;
        java.lang.String frequencyBand2SystemRxSettingVMGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> deviceNameSystemRxSettingVM = null;
        java.lang.String deviceNameSystemRxSettingVMGetValue = null;
        java.lang.String frequencyBand1SystemRxSettingVMGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> frequencyBand1SystemRxSettingVM = null;

        // This outer gate skips all view model reads when no relevant bit is set. Example: a
        // listener-only change gives 0x10 & 0x6d = 0.
        if ((dirtyFlags & 0x6dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (systemRxSettingVM != null) {
                    // read systemRxSettingVM.frequencyBand2
                    frequencyBand2SystemRxSettingVM = systemRxSettingVM.getFrequencyBand2();
                }
                // Called even with null, when there is no view model or the getter returns null.
                // The slot 0 registration then follows the current LiveData, and tvFrequencyB is
                // set from a null string.
                updateLiveDataRegistration(0, frequencyBand2SystemRxSettingVM);


                if (frequencyBand2SystemRxSettingVM != null) {
                    // read systemRxSettingVM.frequencyBand2.getValue()
                    frequencyBand2SystemRxSettingVMGetValue = frequencyBand2SystemRxSettingVM.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (systemRxSettingVM != null) {
                    // read systemRxSettingVM.deviceName
                    deviceNameSystemRxSettingVM = systemRxSettingVM.getDeviceName();
                }
                updateLiveDataRegistration(2, deviceNameSystemRxSettingVM);


                if (deviceNameSystemRxSettingVM != null) {
                    // read systemRxSettingVM.deviceName.getValue()
                    deviceNameSystemRxSettingVMGetValue = deviceNameSystemRxSettingVM.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (systemRxSettingVM != null) {
                    // read systemRxSettingVM.frequencyBand1
                    frequencyBand1SystemRxSettingVM = systemRxSettingVM.getFrequencyBand1();
                }
                updateLiveDataRegistration(3, frequencyBand1SystemRxSettingVM);


                if (frequencyBand1SystemRxSettingVM != null) {
                    // read systemRxSettingVM.frequencyBand1.getValue()
                    frequencyBand1SystemRxSettingVMGetValue = frequencyBand1SystemRxSettingVM.getValue();
                }
            }
        }
        // Flag 0x40 is set only by invalidateAll, so listeners are reattached only on full
        // invalidations. They need no update when the listener variable changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.llFrequencyAb.setOnClickListener(mCallback5);
            this.tvItemText.setOnClickListener(mCallback4);
            this.tvOut11.setOnClickListener(mCallback6);
            this.tvOut12.setOnClickListener(mCallback7);
            this.tvOut21.setOnClickListener(mCallback8);
            this.tvOut22.setOnClickListener(mCallback9);
            this.tvOut2Monitor.setOnClickListener(mCallback10);
        }
        // Text mapping: frequencyBand1 goes to tvFrequencyA, frequencyBand2 to tvFrequencyB, and
        // deviceName to tvItemText. Each is updated only when its own flag, the view model flag or
        // 0x40 is set.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrequencyA, frequencyBand1SystemRxSettingVMGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrequencyB, frequencyBand2SystemRxSettingVMGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemText, deviceNameSystemRxSettingVMGetValue);
        }
        // Runs on every pass whatever the flags, so the title bar's pending changes always flush
        // with this binding.
        executeBindingsOn(viewTitle);
    }
    /**
     * Maps source ids to listener methods: 1 tvItemText to onDeviceNameClick, 2 llFrequencyAb to
     * onFrequencyABClick, 3 tvOut11 to onOut1Rx1, 4 tvOut12 to onOut1Rx1Rx2, 5 tvOut21 to
     * onOut2Rx2, 6 tvOut22 to onOut2Rx1Rx2, and 7 tvOut2Monitor to onOut2Monitor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // rxSettingListener
        com.valvolia.systemk9.listener.RxSettingListener rxSettingListener = mRxSettingListener;
        // rxSettingListener != null
        boolean rxSettingListenerJavaLangObjectNull = false;



        // With no listener set, every case does nothing. An id outside 1 to 7 matches no case and
        // is ignored.
        switch(sourceId) {
            case 1: {
                // rxSettingListener != null
                rxSettingListenerJavaLangObjectNull = (rxSettingListener) != (null);
                if (rxSettingListenerJavaLangObjectNull) {



                    rxSettingListener.onDeviceNameClick();
                }
                break;
            }
            case 2: {
                // rxSettingListener != null
                rxSettingListenerJavaLangObjectNull = (rxSettingListener) != (null);
                if (rxSettingListenerJavaLangObjectNull) {



                    rxSettingListener.onFrequencyABClick();
                }
                break;
            }
            case 3: {
                // rxSettingListener != null
                rxSettingListenerJavaLangObjectNull = (rxSettingListener) != (null);
                if (rxSettingListenerJavaLangObjectNull) {



                    rxSettingListener.onOut1Rx1();
                }
                break;
            }
            case 4: {
                // rxSettingListener != null
                rxSettingListenerJavaLangObjectNull = (rxSettingListener) != (null);
                if (rxSettingListenerJavaLangObjectNull) {



                    rxSettingListener.onOut1Rx1Rx2();
                }
                break;
            }
            case 5: {
                // rxSettingListener != null
                rxSettingListenerJavaLangObjectNull = (rxSettingListener) != (null);
                if (rxSettingListenerJavaLangObjectNull) {



                    rxSettingListener.onOut2Rx2();
                }
                break;
            }
            case 6: {
                // rxSettingListener != null
                rxSettingListenerJavaLangObjectNull = (rxSettingListener) != (null);
                if (rxSettingListenerJavaLangObjectNull) {



                    rxSettingListener.onOut2Rx1Rx2();
                }
                break;
            }
            case 7: {
                // rxSettingListener != null
                rxSettingListenerJavaLangObjectNull = (rxSettingListener) != (null);
                if (rxSettingListenerJavaLangObjectNull) {



                    rxSettingListener.onOut2Monitor();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemRxSettingVM.frequencyBand2
        flag 1 (0x2L): viewTitle
        flag 2 (0x4L): systemRxSettingVM.deviceName
        flag 3 (0x8L): systemRxSettingVM.frequencyBand1
        flag 4 (0x10L): rxSettingListener
        flag 5 (0x20L): systemRxSettingVM
        flag 6 (0x40L): null
    flag mapping end*/
}
