/*
 * Binds the user-info screen layout to a UserViewModel and a UserInfoClick handler. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, reads the name and account LiveData values, and writes
 * them into two TextViews; it attaches click listeners only on a full invalidation. Each click
 * listener carries a source id from 1 to 5, and _internalCallbackOnClick maps that id to one
 * UserInfoClick method using the handler present at click time. mDirtyFlags is the shared state
 * and is read and written only inside synchronized(this).
 */
package com.valvolia.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.account.BR;
import com.valvolia.account.R;

/**
 * Implements the callback Listener so that every OnClickListener built here routes back to
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements com.valvolia.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Views in this table get binding slots 8 to 11 by resource id; they have no bound
        // expressions, and the constructor only casts them for the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_header, 8);
        sViewsWithIds.put(R.id.fl_user_content, 9);
        sViewsWithIds.put(R.id.cv_account_avatar, 10);
        sViewsWithIds.put(R.id.iv_user_account_safe, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * The numeric suffix of each callback field differs from its source id; for example
     * mCallback15 is built with source id 5 and goes on llUserSet.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * 12 is the size of the slot array: indices 0 to 11 cover the root, the seven bound views in
     * slots 1 to 7 and the four ids from sViewsWithIds.
     */
    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable field ids, matching ids 0 and 1, which
        // updateLiveDataRegistration and onFieldChange use for userName and userAccount.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags of bound views are cleared; ivAccountAvatar instead gets a fixed string tag,
        // which stays in place.
        this.image.setTag(null);
        this.ivAccountAvatar.setTag("27_photo_click@@个人资料-头像");
        this.ivEdit.setTag(null);
        this.llAccountSafe.setTag(null);
        this.llUserSet.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserEmail.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.valvolia.account.generated.callback.OnClickListener(this, 4);
        mCallback15 = new com.valvolia.account.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.valvolia.account.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.valvolia.account.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.valvolia.account.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x10, so the first
        // pass attaches the click listeners and also fills both TextViews, because 0x10 is part of
        // both the 0x15 and 0x16 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped; 0x10 alone
                // makes executeBindings refresh every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id; a value of the wrong type for a known id fails
        // with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((com.valvolia.account.viewmodel.UserViewModel) variable);
        }
        else if (BR.userInfoEvent == variableId) {
            setUserInfoEvent((com.valvolia.account.listener.UserInfoClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.valvolia.account.viewmodel.UserViewModel UserInfo) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model; bit 0x4 refreshes both text views and re-registers both LiveData
        // sources.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setUserInfoEvent(@Nullable com.valvolia.account.listener.UserInfoClick UserInfoEvent) {
        this.mUserInfoEvent = UserInfoEvent;
        synchronized(this) {
            // Bit 0x8 is in no mask that executeBindings tests, so changing the handler updates no
            // view; clicks pick up the handler directly from mUserInfoEvent.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userInfoEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for userName and 1 for
        // userAccount; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserInfoUserAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoUserName(androidx.lifecycle.MutableLiveData<java.lang.String> UserInfoUserName, int fieldId) {
        // Only a whole-value change (BR._all) marks the name dirty; any other fieldId returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoUserAccount(androidx.lifecycle.MutableLiveData<java.lang.String> UserInfoUserAccount, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being set adds fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> userInfoUserName = null;
        com.valvolia.account.viewmodel.UserViewModel userInfo = mUserInfo;
        java.lang.String userInfoUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> userInfoUserAccount = null;
        java.lang.String userInfoUserAccountGetValue = null;
        com.valvolia.account.listener.UserInfoClick userInfoEvent = mUserInfoEvent;

        // 0x17 is the union of 0x15 and 0x16; when only 0x8 is set, both LiveData reads are
        // skipped.
        if ((dirtyFlags & 0x17L) != 0) {

            // For example, a userName LiveData change sets 0x1. 0x1 & 0x15 is nonzero while 0x1 &
            // 0x16 is zero, so only the name is read again and only tvUserName is written.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.userName
                        userInfoUserName = userInfo.getUserName();
                    }
                    // This runs even when userInfoUserName is null, so with no view model the
                    // registration for slot 0 is switched to null and tvUserName receives null
                    // text.
                    updateLiveDataRegistration(0, userInfoUserName);

                    if (userInfoUserName != null) {
                        // read userInfo.userName.getValue()
                        userInfoUserNameGetValue = userInfoUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.userAccount
                        userInfoUserAccount = userInfo.getUserAccount();
                    }
                    updateLiveDataRegistration(1, userInfoUserAccount);

                    if (userInfoUserAccount != null) {
                        // read userInfo.userAccount.getValue()
                        userInfoUserAccountGetValue = userInfoUserAccount.getValue();
                    }
            }
        }
        // Listeners are attached only on the 0x10 full invalidation; they never need replacing
        // because the callbacks look up the handler at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.image.setOnClickListener(mCallback11);
            this.ivAccountAvatar.setOnClickListener(mCallback12);
            this.ivEdit.setOnClickListener(mCallback13);
            this.llAccountSafe.setOnClickListener(mCallback14);
            this.llUserSet.setOnClickListener(mCallback15);
        }
        // This mask matches the one that read userInfoUserAccountGetValue, so the value written
        // here is the freshly read one, or null when the view model or its LiveData is null.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserEmail, userInfoUserAccountGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userInfoUserNameGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mUserInfoEvent is read once into a local, so the check and the call use the same
        // reference even if setUserInfoEvent runs at the same time; a null handler makes every
        // click do nothing.
        boolean userInfoEventJavaLangObjectNull = false;
        // localize variables for thread safety
        com.valvolia.account.listener.UserInfoClick userInfoEvent = mUserInfoEvent;
        // userInfoEvent != null
        userInfoEventJavaLangObjectNull = (userInfoEvent) != (null);

        // Source ids follow the constructor: 1 is image, 2 is ivAccountAvatar, 3 is ivEdit, 4 is
        // llAccountSafe and 5 is llUserSet; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // userInfoEvent != null
                if (userInfoEventJavaLangObjectNull) {

                    userInfoEvent.onBack();
                }
                break;
            }
            case 2: {
                // userInfoEvent != null
                if (userInfoEventJavaLangObjectNull) {

                    userInfoEvent.onEditImage();
                }
                break;
            }
            case 3: {
                // userInfoEvent != null
                if (userInfoEventJavaLangObjectNull) {

                    userInfoEvent.onEditInfo();
                }
                break;
            }
            case 4: {
                // userInfoEvent != null
                if (userInfoEventJavaLangObjectNull) {

                    userInfoEvent.onAccountAndSafe();
                }
                break;
            }
            case 5: {
                // userInfoEvent != null
                if (userInfoEventJavaLangObjectNull) {

                    userInfoEvent.onSetClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo.userName
        flag 1 (0x2L): userInfo.userAccount
        flag 2 (0x4L): userInfo
        flag 3 (0x8L): userInfoEvent
        flag 4 (0x10L): null
    flag mapping end*/
}
