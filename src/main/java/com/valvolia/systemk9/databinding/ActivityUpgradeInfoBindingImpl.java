/*
 * Binds the upgrade-info screen's layout to a view model and a click listener. The constructor
 * finds each view once through mapBindings, using the sViewsWithIds table for slots 4 to 11.
 * Setters store a variable, set its dirty bit and request a rebind; executeBindings reads and
 * clears the bits and refreshes only the parts those bits cover. The view model's titleName
 * LiveData is observed as local field 0, so a new title value sets bit 0x1 and triggers another
 * pass that writes it into the TextView in slot 2. Taps on the back icon and on the update-all
 * layout come back through _internalCallbackOnClick with ids 1 and 2.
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

public class ActivityUpgradeInfoBindingImpl extends ActivityUpgradeInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout view id to its slot in the bindings array, for example
        // rv_hold_upgrade to slot 8. Slots 0 to 3 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_hold_upgrade, 4);
        sViewsWithIds.put(R.id.rl_hold_upgrade_head, 5);
        sViewsWithIds.put(R.id.tv_hold_upgrade_head, 6);
        sViewsWithIds.put(R.id.rl_hold_upgrade_content, 7);
        sViewsWithIds.put(R.id.rv_hold_upgrade, 8);
        sViewsWithIds.put(R.id.rl_newest_device, 9);
        sViewsWithIds.put(R.id.rv_newest_device, 10);
        sViewsWithIds.put(R.id.tv_blink_me_all_update, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ActivityUpgradeInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 11, where 11 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding tracks: the title LiveData, which is
        // field 0 in onFieldChange and updateLiveDataRegistration. The casts must follow the order
        // of the base constructor's parameters, for example slot 1 becomes ivBack.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // The back icon keeps a fixed string tag, while the other bound views below have their
        // tags cleared. Any code that reads the back icon's tag depends on this exact value.
        this.ivBack.setTag("54_back_click@@BlinkMe-详情-返回");
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The view is now held in a field, so its tag is no longer needed to find it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlBlinkMeAllUpdate.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback61 = new OnClickListener(this, 2);
        mCallback60 = new OnClickListener(this, 1);
        // Forces the first binding pass, so both click listeners get attached and the title is
        // read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 on its own attaches the listeners, and it
                // also falls in mask 0xb, so a full invalidation re-reads the title too.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout. A value of the wrong type for a known id fails at the cast.
        if (BR.systemUpgradeInfoViewModel == variableId) {
            setSystemUpgradeInfoViewModel((com.valvolia.systemk9.viewmodel.SystemUpgradeInfoViewModel) variable);
        }
        else if (BR.systemUpgradeInfoClick == variableId) {
            setSystemUpgradeInfoClick((com.valvolia.systemk9.listener.SystemUpgradeInfoClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSystemUpgradeInfoViewModel(@Nullable com.valvolia.systemk9.viewmodel.SystemUpgradeInfoViewModel SystemUpgradeInfoViewModel) {
        this.mSystemUpgradeInfoViewModel = SystemUpgradeInfoViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so the next pass reads titleName from the new view model
            // and moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.systemUpgradeInfoViewModel);
        super.requestRebind();
    }
    public void setSystemUpgradeInfoClick(@Nullable com.valvolia.systemk9.listener.SystemUpgradeInfoClick SystemUpgradeInfoClick) {
        this.mSystemUpgradeInfoClick = SystemUpgradeInfoClick;
        synchronized(this) {
            // Bit 0x4 is outside both masks in executeBindings, so no view is updated. The click
            // methods read mSystemUpgradeInfoClick at tap time, so they use the new listener from
            // then on.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.systemUpgradeInfoClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the title LiveData is registered, under id 0 in executeBindings, so the
                // cast assumes that object. Other local field ids return false and cause no
                // rebind.
                return onChangeSystemUpgradeInfoViewModelTitleName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemUpgradeInfoViewModelTitleName(androidx.lifecycle.MutableLiveData<java.lang.String> SystemUpgradeInfoViewModelTitleName, int fieldId) {
        // Only a BR._all notification marks the title dirty; any other fieldId is ignored.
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
            // The flags are copied and cleared under the lock, so a change made while this pass
            // runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvolia.systemk9.viewmodel.SystemUpgradeInfoViewModel systemUpgradeInfoViewModel = mSystemUpgradeInfoViewModel;
        com.valvolia.systemk9.listener.SystemUpgradeInfoClick systemUpgradeInfoClick = mSystemUpgradeInfoClick;
        java.lang.String systemUpgradeInfoViewModelTitleNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> systemUpgradeInfoViewModelTitleName = null;

        // 0xb combines bits 0x1, 0x2 and 0x8: the title value changed, the view model was
        // replaced, or everything was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {


                if (systemUpgradeInfoViewModel != null) {
                    // read systemUpgradeInfoViewModel.titleName
                    systemUpgradeInfoViewModelTitleName = systemUpgradeInfoViewModel.getTitleName();
                }
                // This call runs even when the value is null, so passing null drops the
                // registration left over from a previous view model.
                updateLiveDataRegistration(0, systemUpgradeInfoViewModelTitleName);


                // If the view model or its LiveData is null, the text stays null, so the title
                // view is set from null.
                if (systemUpgradeInfoViewModelTitleName != null) {
                    // read systemUpgradeInfoViewModel.titleName.getValue()
                    systemUpgradeInfoViewModelTitleNameGetValue = systemUpgradeInfoViewModelTitleName.getValue();
                }
        }
        // The callback objects never change, so attaching them only on a full invalidation is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback60);
            this.rlBlinkMeAllUpdate.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, systemUpgradeInfoViewModelTitleNameGetValue);
        }
    }
    // callback impls
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.systemk9.listener.SystemUpgradeInfoClick systemUpgradeInfoClick = mSystemUpgradeInfoClick;
        // The field is copied into a local and checked for null, so a tap before
        // setSystemUpgradeInfoClick has been called does nothing.
        boolean systemUpgradeInfoClickJavaLangObjectNull = false;



        systemUpgradeInfoClickJavaLangObjectNull = (systemUpgradeInfoClick) != (null);
        if (systemUpgradeInfoClickJavaLangObjectNull) {

            systemUpgradeInfoClick.onBack();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.systemk9.listener.SystemUpgradeInfoClick systemUpgradeInfoClick = mSystemUpgradeInfoClick;
        // Same null check as the back handler: with no listener set, the tap is dropped.
        boolean systemUpgradeInfoClickJavaLangObjectNull = false;



        systemUpgradeInfoClickJavaLangObjectNull = (systemUpgradeInfoClick) != (null);
        if (systemUpgradeInfoClickJavaLangObjectNull) {

            systemUpgradeInfoClick.updateBlinkMeAllDevice();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Any sourceId other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemUpgradeInfoViewModel.titleName
        flag 1 (0x2L): systemUpgradeInfoViewModel
        flag 2 (0x4L): systemUpgradeInfoClick
        flag 3 (0x8L): null
    flag mapping end*/
}
