/*
 * Connects the K9 upgrade screen layout to a SystemUpgradeViewModel. The constructor walks the
 * inflated view tree once. It passes the 40 id-mapped views to the superclass and keeps the root
 * frame and the title text for itself. Setting the view model, or a change in its titleName
 * LiveData, sets bits in mDirtyFlags and schedules a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-registers the LiveData observer and writes the
 * current string into tvTitle. Only the title text is bound; every other view is exposed as a
 * plain reference.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;

public class ActivityK9UpgradeBindingImpl extends ActivityK9UpgradeBinding {

    /**
     * Null because this layout has no included binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root frame and
        // tvTitle, are not listed and are filled by mapBindings from view tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.rl_progress, 4);
        sViewsWithIds.put(R.id.cv_progress, 5);
        sViewsWithIds.put(R.id.iv_mid_status, 6);
        sViewsWithIds.put(R.id.tv_preparing_updating, 7);
        sViewsWithIds.put(R.id.tv_preparing_firmware_update, 8);
        sViewsWithIds.put(R.id.tv_firmware_update_tip, 9);
        sViewsWithIds.put(R.id.rl_complete_upgrade, 10);
        sViewsWithIds.put(R.id.ll_complete_upgrade_head, 11);
        sViewsWithIds.put(R.id.iv_complete, 12);
        sViewsWithIds.put(R.id.tv_complete_state, 13);
        sViewsWithIds.put(R.id.rl_complete_upgrade_content, 14);
        sViewsWithIds.put(R.id.rv_complete_upgrade, 15);
        sViewsWithIds.put(R.id.rl_hold_upgrade, 16);
        sViewsWithIds.put(R.id.rl_hold_upgrade_head, 17);
        sViewsWithIds.put(R.id.rl_hold_upgrade_content, 18);
        sViewsWithIds.put(R.id.rv_hold_upgrade, 19);
        sViewsWithIds.put(R.id.rl_test_content, 20);
        sViewsWithIds.put(R.id.ll_speedTime, 21);
        sViewsWithIds.put(R.id.et_speedTime, 22);
        sViewsWithIds.put(R.id.ll_split, 23);
        sViewsWithIds.put(R.id.et_split_num, 24);
        sViewsWithIds.put(R.id.ll_total, 25);
        sViewsWithIds.put(R.id.et_total_num, 26);
        sViewsWithIds.put(R.id.ll_crc_verify, 27);
        sViewsWithIds.put(R.id.et_crc_verify, 28);
        sViewsWithIds.put(R.id.ll_crc_num, 29);
        sViewsWithIds.put(R.id.et_crc_num, 30);
        sViewsWithIds.put(R.id.ll_mtu, 31);
        sViewsWithIds.put(R.id.et_mtu_num, 32);
        sViewsWithIds.put(R.id.ll_crc, 33);
        sViewsWithIds.put(R.id.cb_crc, 34);
        sViewsWithIds.put(R.id.ll_crc_fail_resend, 35);
        sViewsWithIds.put(R.id.cb_crc_fail_resend, 36);
        sViewsWithIds.put(R.id.ll_btn, 37);
        sViewsWithIds.put(R.id.bt_test_high, 38);
        sViewsWithIds.put(R.id.bt_test_low, 39);
        sViewsWithIds.put(R.id.bt_test_setting, 40);
        sViewsWithIds.put(R.id.bt_test_upgrade, 41);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * The only view that receives a bound value, the view model's title text.
     */
    @NonNull
    private final android.widget.TextView tvTitle;

    public ActivityK9UpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 42, one more than the highest slot 41 in sViewsWithIds, so every
        // index cast in the private constructor exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityK9UpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, used for the titleName
        // LiveData. Each cast must match the view type in the layout, and the argument order
        // follows the superclass constructor rather than the slot numbers.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[38]
                , (android.widget.Button) bindings[39]
                , (android.widget.Button) bindings[40]
                , (android.widget.Button) bindings[41]
                , (android.widget.CheckBox) bindings[34]
                , (android.widget.CheckBox) bindings[36]
                , (com.mitedex.commonres.ui.view.CommonCircleProgress) bindings[5]
                , (android.widget.EditText) bindings[30]
                , (android.widget.EditText) bindings[28]
                , (android.widget.EditText) bindings[32]
                , (android.widget.EditText) bindings[22]
                , (android.widget.EditText) bindings[24]
                , (android.widget.EditText) bindings[26]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root finds it instead
        // of mapping the tree again.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the title, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is flag 2, the full-bind bit; assigning rather than OR-ing is enough because 0x4
            // alone already passes the 0x7 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value of mDirtyFlags, means a bind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only systemUpgradeViewModel is accepted; any other id returns false so the caller knows
        // the variable does not belong to this layout.
        if (BR.systemUpgradeViewModel == variableId) {
            setSystemUpgradeViewModel((com.valvolia.systemk9.viewmodel.SystemUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemUpgradeViewModel(@Nullable com.valvolia.systemk9.viewmodel.SystemUpgradeViewModel SystemUpgradeViewModel) {
        this.mSystemUpgradeViewModel = SystemUpgradeViewModel;
        synchronized(this) {
            // 0x2 is flag 1, the model itself; the next pass reads titleName from the new model,
            // and a null model ends with setText(null) on the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.systemUpgradeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the titleName LiveData registered in
                // executeBindings; other slot ids return false.
                return onChangeSystemUpgradeViewModelTitleName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemUpgradeViewModelTitleName(androidx.lifecycle.MutableLiveData<java.lang.String> SystemUpgradeViewModelTitleName, int fieldId) {
        // A LiveData change is reported with field id 0, which is BR._all, so each new value sets
        // flag 0 and returning true asks for a rebind.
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
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local so the whole pass works on one model, even if
        // setSystemUpgradeViewModel runs meanwhile.
        com.valvolia.systemk9.viewmodel.SystemUpgradeViewModel systemUpgradeViewModel = mSystemUpgradeViewModel;
        java.lang.String systemUpgradeViewModelTitleNameGet = null;

        // 0x7 covers all three flags, so any pending change re-reads the title; with no bits set
        // the title is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> systemUpgradeViewModelTitleName = null;

                if (systemUpgradeViewModel != null) {
                    // read systemUpgradeViewModel.titleName
                    systemUpgradeViewModelTitleName = systemUpgradeViewModel.getTitleName();
                }
                // Registering on every pass moves the observer to the current LiveData; passing
                // null, when the model or its titleName is null, drops the old observation.
                updateLiveDataRegistration(0, systemUpgradeViewModelTitleName);


                // An unset LiveData yields null, which reaches setText and leaves the title empty.
                if (systemUpgradeViewModelTitleName != null) {
                    // read systemUpgradeViewModel.titleName.getValue()
                    systemUpgradeViewModelTitleNameGet = systemUpgradeViewModelTitleName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter compares the new text with the current text and leaves the view alone
            // when they match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, systemUpgradeViewModelTitleNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemUpgradeViewModel.titleName
        flag 1 (0x2L): systemUpgradeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
