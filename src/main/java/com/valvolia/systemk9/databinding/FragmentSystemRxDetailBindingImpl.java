/*
 * Implements the binding for the receiver detail screen: it takes each view out of the mapped
 * hierarchy and watches five LiveData values from DetailDeviceRxViewModel. Those values feed the
 * two device titles, the model text, the receiver-name text and the sleep panel's visibility.
 * Every change sets a bit in mDirtyFlags and requests a rebind: a new view model, a new listener,
 * a LiveData update or invalidateAll. executeBindings then takes and clears those bits under the
 * lock and rewrites only the views whose mask matches. The two nested row bindings are
 * invalidated, observed, given the lifecycle owner and executed together with this one. Taps on
 * llTxSleep and on the view at slot 8 are forwarded to whichever click listener is set at that
 * moment.
 */
package com.valvolia.systemk9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;

public class FragmentSystemRxDetailBindingImpl extends FragmentSystemRxDetailBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the total number of slots in the bindings array, the same count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Slot 3 (llTx) contains two copies of view_rx_item_detail, placed in slots 9 and 10,
        // which the constructor turns into viewRxTx1 and viewRxTx2.
        sIncludes.setIncludes(3, 
            new String[] {"view_rx_item_detail", "view_rx_item_detail"},
            new int[] {9, 10},
            new int[] {R.layout.view_rx_item_detail,
                R.layout.view_rx_item_detail});
        // Maps the remaining named view ids to the slot each one takes; the constructor reads the
        // same slots, for example iv_rx_edit goes to slot 11 and becomes ivRxEdit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_rx_edit, 11);
        sViewsWithIds.put(R.id.iv_rx_signal, 12);
        sViewsWithIds.put(R.id.rl_power, 13);
        sViewsWithIds.put(R.id.iv_charging, 14);
        sViewsWithIds.put(R.id.iv_rx_power, 15);
        sViewsWithIds.put(R.id.cl_gain1, 16);
        sViewsWithIds.put(R.id.tv_title_tx1, 17);
        sViewsWithIds.put(R.id.tv_gain1, 18);
        sViewsWithIds.put(R.id.balance_tx_seek1, 19);
        sViewsWithIds.put(R.id.ll_select_device1, 20);
        sViewsWithIds.put(R.id.cl_gain2, 21);
        sViewsWithIds.put(R.id.tv_title_tx2, 22);
        sViewsWithIds.put(R.id.tv_gain2, 23);
        sViewsWithIds.put(R.id.balance_tx_seek2, 24);
        sViewsWithIds.put(R.id.ll_select_device2, 25);
        sViewsWithIds.put(R.id.iv_tx_sleep, 26);
        sViewsWithIds.put(R.id.tv_remain_time, 27);
        sViewsWithIds.put(R.id.tv_wakeup, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 8 has no field in the base class; it is held here only so it can receive the wake-up
     * click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSystemRxDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 29-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSystemRxDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order, for example slot 19
        // becomes balanceTxSeek1, slot 1 tvTitleRx and slot 2 tvRxModel; 7 is the count of
        // observed fields handled in onFieldChange.
        super(bindingComponent, root, 7
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[19]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (com.valvolia.systemk9.databinding.ViewRxItemDetailBinding) bindings[9]
            , (com.valvolia.systemk9.databinding.ViewRxItemDetailBinding) bindings[10]
            );
        // Clears the tags of the views that carry bindings or clicks once mapping is done.
        this.flSleep.setTag(null);
        this.llTx.setTag(null);
        this.llTxSleep.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDeviceTitle1.setTag(null);
        this.tvDeviceTitle2.setTag(null);
        this.tvRxModel.setTag(null);
        this.tvTitleRx.setTag(null);
        // Registers both rows as child bindings, so they take part in this binding's rebind cycle.
        setContainedBinding(this.viewRxTx1);
        setContainedBinding(this.viewRxTx2);
        setRootTag(root);
        // listeners
        mCallback45 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x200 alone matches every mask in
                // executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so a full refresh also redraws both transmitter rows.
        viewRxTx1.invalidateAll();
        viewRxTx2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The children are asked only when this binding has no dirty bits of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewRxTx1.hasPendingBindings()) {
            return true;
        }
        if (viewRxTx2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves both fields untouched and returns false, telling the caller the
        // variable is not part of this layout.
        if (BR.detailDeviceRxViewModel == variableId) {
            setDetailDeviceRxViewModel((com.valvolia.systemk9.viewmodel.DetailDeviceRxViewModel) variable);
        }
        else if (BR.detailDeviceRxClickListener == variableId) {
            setDetailDeviceRxClickListener((com.valvolia.systemk9.listener.DetailDeviceRxClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailDeviceRxViewModel(@Nullable com.valvolia.systemk9.viewmodel.DetailDeviceRxViewModel DetailDeviceRxViewModel) {
        this.mDetailDeviceRxViewModel = DetailDeviceRxViewModel;
        synchronized(this) {
            // 0x80 is part of all five LiveData masks, so replacing the view model re-reads and
            // re-registers every LiveData; passing null empties the four texts and sets flSleep to
            // GONE.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detailDeviceRxViewModel);
        super.requestRebind();
    }
    public void setDetailDeviceRxClickListener(@Nullable com.valvolia.systemk9.listener.DetailDeviceRxClickListener DetailDeviceRxClickListener) {
        this.mDetailDeviceRxClickListener = DetailDeviceRxClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x100; the new listener is used because the click
            // callbacks read mDetailDeviceRxClickListener when a tap arrives.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detailDeviceRxClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to both rows so their LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        viewRxTx1.setLifecycleOwner(lifecycleOwner);
        viewRxTx2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (1, 2, 3, 4, 6) or one of the
        // child slots 0 and 5; each handler sets its own bit and returns true only when fieldId is
        // BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRxTx2((com.valvolia.systemk9.databinding.ViewRxItemDetailBinding) object, fieldId);
            case 1 :
                return onChangeDetailDeviceRxViewModelTx1OutPutModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailDeviceRxViewModelTx2OutPutModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailDeviceRxViewModelIsRxSleep((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDetailDeviceRxViewModelRxDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewRxTx1((com.valvolia.systemk9.databinding.ViewRxItemDetailBinding) object, fieldId);
            case 6 :
                return onChangeDetailDeviceRxViewModelRxDeviceModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRxTx2(com.valvolia.systemk9.databinding.ViewRxItemDetailBinding ViewRxTx2, int fieldId) {
        // No mask in executeBindings tests 0x1 or 0x20; a true result still leads to a pass, and
        // that pass ends by executing both child bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailDeviceRxViewModelTx1OutPutModel(androidx.lifecycle.MutableLiveData<java.lang.String> DetailDeviceRxViewModelTx1OutPutModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailDeviceRxViewModelTx2OutPutModel(androidx.lifecycle.MutableLiveData<java.lang.String> DetailDeviceRxViewModelTx2OutPutModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailDeviceRxViewModelIsRxSleep(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DetailDeviceRxViewModelIsRxSleep, int fieldId) {
        // Only the bit is set here; the visibility is recomputed from getValue() during
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailDeviceRxViewModelRxDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> DetailDeviceRxViewModelRxDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRxTx1(com.valvolia.systemk9.databinding.ViewRxItemDetailBinding ViewRxTx1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailDeviceRxViewModelRxDeviceModel(androidx.lifecycle.MutableLiveData<java.lang.String> DetailDeviceRxViewModelRxDeviceModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBindingTx2OutPutModelGet = null;
        java.lang.String dataBindingTx1OutPutModelGet = null;
        com.valvolia.systemk9.viewmodel.DetailDeviceRxViewModel detailDeviceRxViewModel = mDetailDeviceRxViewModel;
        java.lang.String detailDeviceRxViewModelRxDeviceModelGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> detailDeviceRxViewModelTx2OutPutModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> detailDeviceRxViewModelRxDeviceNamie = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> detailDeviceRxViewModelTx1OutPutModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> detailDeviceRxViewModelIsRxSleep = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> detailDeviceRxViewModelRxDeviceModel = null;
        boolean detailDeviceRxViewModelIsRxSleepValue = false;
        int flSleepAndroidVisibilityVISIBLEFlSleepAndroidVisibilityGONE = 0;
        com.valvolia.systemk9.listener.DetailDeviceRxClickListener detailDeviceRxClickListener = mDetailDeviceRxClickListener;
        java.lang.String detailDeviceRxViewModelRxDeviceNamieGet = null;

        // 0x2de is the union of the five LiveData masks below; when none matches, no view-model
        // value is read, for example a lone 0x100 from the listener setter skips straight to the
        // child passes.
        if ((dirtyFlags & 0x2de) != 0) {

            // Each block follows one pattern: fetch the LiveData from the view model, re-register
            // it on its field id so later changes set its bit, then read its current value. The
            // value stays null when there is no view model, no LiveData or no value yet.
            if ((dirtyFlags & 0x282) != 0) {



                if (detailDeviceRxViewModel != null) {
                    // read detailDeviceRxViewModel.tx1OutPutModel
                    detailDeviceRxViewModelTx1OutPutModel = detailDeviceRxViewModel.getTx1OutPutModel();
                }
                // Registering whatever LiveData the current view model returns moves the
                // observation to the new instance when the view model is replaced.
                updateLiveDataRegistration(1, detailDeviceRxViewModelTx1OutPutModel);


                if (detailDeviceRxViewModelTx1OutPutModel != null) {
                    // read detailDeviceRxViewModel.tx1OutPutModel.getValue()
                    dataBindingTx1OutPutModelGet = detailDeviceRxViewModelTx1OutPutModel.getValue();
                }
            }
            if ((dirtyFlags & 0x284) != 0) {



                if (detailDeviceRxViewModel != null) {
                    // read detailDeviceRxViewModel.tx2OutPutModel
                    detailDeviceRxViewModelTx2OutPutModel = detailDeviceRxViewModel.getTx2OutPutModel();
                }
                updateLiveDataRegistration(2, detailDeviceRxViewModelTx2OutPutModel);


                if (detailDeviceRxViewModelTx2OutPutModel != null) {
                    // read detailDeviceRxViewModel.tx2OutPutModel.getValue()
                    dataBindingTx2OutPutModelGet = detailDeviceRxViewModelTx2OutPutModel.getValue();
                }
            }
            if ((dirtyFlags & 0x288) != 0) {



                if (detailDeviceRxViewModel != null) {
                    // read detailDeviceRxViewModel.isRxSleep
                    detailDeviceRxViewModelIsRxSleep = detailDeviceRxViewModel.isRxSleep();
                }
                updateLiveDataRegistration(3, detailDeviceRxViewModelIsRxSleep);


                // safeUnbox turns a null Boolean into false. So isRxSleep holding true gives
                // View.VISIBLE for flSleep, while false, null, a null LiveData or no view model
                // all give View.GONE.
                if (detailDeviceRxViewModelIsRxSleep != null) {
                    // read detailDeviceRxViewModel.isRxSleep.getValue()
                    detailDeviceRxViewModelIsRxSleepValue = safeUnbox(detailDeviceRxViewModelIsRxSleep.getValue());
                }
            if((dirtyFlags & 0x288) != 0) {
                if(detailDeviceRxViewModelIsRxSleepValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read detailDeviceRxViewModel.isRxSleep.getValue() ? View.VISIBLE : View.GONE
                flSleepAndroidVisibilityVISIBLEFlSleepAndroidVisibilityGONE = ((detailDeviceRxViewModelIsRxSleepValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x290 fires on a full refresh (0x200), a new view model (0x80) or a change to
            // rxDeviceName (0x10).
            if ((dirtyFlags & 0x290) != 0) {



                if (detailDeviceRxViewModel != null) {
                    // read detailDeviceRxViewModel.rxDeviceName
                    detailDeviceRxViewModelRxDeviceNamie = detailDeviceRxViewModel.getRxDeviceName();
                }
                updateLiveDataRegistration(4, detailDeviceRxViewModelRxDeviceNamie);


                if (detailDeviceRxViewModelRxDeviceNamie != null) {
                    // read detailDeviceRxViewModel.rxDeviceName.getValue()
                    detailDeviceRxViewModelRxDeviceNamieGet = detailDeviceRxViewModelRxDeviceNamie.getValue();
                }
            }
            // 0x2c0 combines 0x200, 0x80 and rxDeviceModel's own bit 0x40.
            if ((dirtyFlags & 0x2c0) != 0) {



                if (detailDeviceRxViewModel != null) {
                    // read detailDeviceRxViewModel.rxDeviceModel
                    detailDeviceRxViewModelRxDeviceModel = detailDeviceRxViewModel.getRxDeviceModel();
                }
                updateLiveDataRegistration(6, detailDeviceRxViewModelRxDeviceModel);


                if (detailDeviceRxViewModelRxDeviceModel != null) {
                    // read detailDeviceRxViewModel.rxDeviceModel.getValue()
                    detailDeviceRxViewModelRxDeviceModelGet = detailDeviceRxViewModelRxDeviceModel.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x288) != 0) {

            // Written under the same 0x288 mask as the read, so the visibility set here was
            // computed in this pass.
            this.flSleep.setVisibility(flSleepAndroidVisibilityVISIBLEFlSleepAndroidVisibilityGONE);
        }
        // Click listeners are attached only on a full refresh; that is enough because mCallback45
        // and mCallback46 are final and never change.
        if ((dirtyFlags & 0x200) != 0) {

            this.llTxSleep.setOnClickListener(mCallback45);
            this.mboundView8.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x282) != 0) {

            // A null value from the read above is passed through to setText, so an absent view
            // model or LiveData empties the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceTitle1, dataBindingTx1OutPutModelGet);
        }
        if ((dirtyFlags & 0x284) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceTitle2, dataBindingTx2OutPutModelGet);
        }
        if ((dirtyFlags & 0x2c0) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRxModel, detailDeviceRxViewModelRxDeviceModelGet);
        }
        if ((dirtyFlags & 0x290) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleRx, detailDeviceRxViewModelRxDeviceNamieGet);
        }
        // Children run on every pass, whatever bits were set, so row changes flagged by 0x1 or
        // 0x20 are applied here.
        executeBindingsOn(viewRxTx1);
        executeBindingsOn(viewRxTx2);
    }
    // Listener Stub Implementations
    // callback impls
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detailDeviceRxClickListener
        com.valvolia.systemk9.listener.DetailDeviceRxClickListener detailDeviceRxClickListener = mDetailDeviceRxClickListener;
        // detailDeviceRxClickListener != null
        boolean detailDeviceRxClickListenerJavaLangObjectNull = false;



        detailDeviceRxClickListenerJavaLangObjectNull = (detailDeviceRxClickListener) != (null);
        // With no listener set, the tap on llTxSleep is dropped silently.
        if (detailDeviceRxClickListenerJavaLangObjectNull) {



            // Reached by taps on llTxSleep through callback id 1.
            detailDeviceRxClickListener.onRXHibernateClick();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detailDeviceRxClickListener != null
        boolean detailDeviceRxClickListenerJavaLangObjectNull = false;
        // detailDeviceRxClickListener
        com.valvolia.systemk9.listener.DetailDeviceRxClickListener detailDeviceRxClickListener = mDetailDeviceRxClickListener;



        detailDeviceRxClickListenerJavaLangObjectNull = (detailDeviceRxClickListener) != (null);
        // With no listener set, the tap on slot 8 is dropped silently.
        if (detailDeviceRxClickListenerJavaLangObjectNull) {



            // Reached by taps on mboundView8 through callback id 2.
            detailDeviceRxClickListener.onRXWakeUp();
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 match those given to mCallback45 and mCallback46; any other id does nothing.
        switch(sourceId) {
            case 1: {
                this._internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                this._internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
