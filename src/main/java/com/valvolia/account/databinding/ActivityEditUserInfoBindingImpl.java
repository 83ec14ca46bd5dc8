/*
 * Binds the edit-profile layout. It wires seven click targets to an EditUserInfoClick handler,
 * shows the account string from a UserViewModel's LiveData in a text view, and drives nine
 * included row and title-bar bindings. Setters and change callbacks only set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes those bits, applies just the view
 * updates they select, then runs each included binding. Clicks arrive through listener objects
 * carrying an id from 1 to 7, which _internalCallbackOnClick maps to a handler method.
 */
package com.valvolia.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.account.BR;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding implements com.valvolia.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 24 binding slots, the same count passed to mapBindings; each setIncludes call
        // names a parent slot (0, 4 or 5) and the slots its included layouts fill.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The root in slot 0 holds the title bar, which lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {6},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar});
        // The container in slot 4 holds seven row layouts, mixing editable and plain rows, in
        // slots 7 to 12 and 14; slot 13 belongs to the single row placed under slot 5.
        sIncludes.setIncludes(4, 
            new String[] {"view_user_item_edit", "view_user_item_edit", "view_user_item", "view_user_item", "view_user_item_edit", "view_user_item", "view_user_item_edit"},
            new int[] {7, 8, 9, 10, 11, 12, 14},
            new int[] {com.mitedex.commonres.R.layout.view_user_item_edit, com.mitedex.commonres.R.layout.view_user_item_edit, com.mitedex.commonres.R.layout.view_user_item, com.mitedex.commonres.R.layout.view_user_item, com.mitedex.commonres.R.layout.view_user_item_edit, com.mitedex.commonres.R.layout.view_user_item, com.mitedex.commonres.R.layout.view_user_item_edit});
        sIncludes.setIncludes(5, 
            new String[] {"view_user_item"},
            new int[] {13},
            new int[] {com.mitedex.commonres.R.layout.view_user_item});
        // Views that have ids but no binding expressions, placed by mapBindings into slots 15 to
        // 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvolia.account.R.id.cv_account_avatar, 15);
        sViewsWithIds.put(com.valvolia.account.R.id.line_lastname, 16);
        sViewsWithIds.put(com.valvolia.account.R.id.line_sex, 17);
        sViewsWithIds.put(com.valvolia.account.R.id.line_profession, 18);
        sViewsWithIds.put(com.valvolia.account.R.id.fl_city, 19);
        sViewsWithIds.put(com.valvolia.account.R.id.atv_select_city, 20);
        sViewsWithIds.put(com.valvolia.account.R.id.line_city, 21);
        sViewsWithIds.put(com.valvolia.account.R.id.line_product, 22);
        sViewsWithIds.put(com.valvolia.account.R.id.line_productSer, 23);
    }
    /**
     * Pending-work bits: 0x1 to 0x200 track the ten observed local fields (nine included bindings
     * and the account LiveData), 0x400 the view model, 0x800 the click handler and 0x1000 a full
     * invalidation. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * mboundView2 (slot 2) and mboundView5 (slot 5) are held privately because the base class
     * exposes no field for them; the first is a click target for image editing, the second parents
     * one included row.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * These listener fields are final and created once in the constructor, and they are attached
     * only during a full rebind; each carries the id that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated tree into a 24-slot array using the two static tables, and
     * the private constructor then casts those slots.
     */
    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local fields that onFieldChange can report, ids 0 to 9; the slot
        // order in this argument list must match the base constructor's parameter order.
        super(bindingComponent, root, 10
            , (android.widget.AutoCompleteTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.mitedex.commonres.databinding.ViewUserItemBinding) bindings[9]
            , (com.mitedex.commonres.databinding.ViewUserItemEditBinding) bindings[8]
            , (com.mitedex.commonres.databinding.ViewUserItemBinding) bindings[12]
            , (com.mitedex.commonres.databinding.ViewUserItemEditBinding) bindings[11]
            , (com.mitedex.commonres.databinding.ViewUserItemBinding) bindings[13]
            , (com.mitedex.commonres.databinding.ViewUserItemEditBinding) bindings[14]
            , (com.mitedex.commonres.databinding.ViewUserItemBinding) bindings[10]
            , (com.mitedex.commonres.databinding.ViewUserItemEditBinding) bindings[7]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[6]
            );
        // The bound views have their tags cleared to null, but the avatar image is given a fixed
        // string tag instead, so any code that reads its tag sees that text.
        this.clUserEditContainer.setTag(null);
        this.ivAccountAvatar.setTag("27_photo_click@@个人资料-头像");
        this.llAccountInfo.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvUserAcccount.setTag(null);
        // Marks each included binding as contained by this one, so it is driven from this
        // binding's rebind.
        setContainedBinding(this.viewEditSex);
        setContainedBinding(this.viewLastname);
        setContainedBinding(this.viewSetCity);
        setContainedBinding(this.viewSetEmail);
        setContainedBinding(this.viewSetProduct);
        setContainedBinding(this.viewSetProductSer);
        setContainedBinding(this.viewSetProfession);
        setContainedBinding(this.viewSurname);
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback8 = new com.valvolia.account.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.valvolia.account.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.valvolia.account.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.valvolia.account.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.valvolia.account.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.valvolia.account.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.valvolia.account.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass: the 0x1000 bit makes executeBindings attach every listener and
        // set the account text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are dropped; nothing is lost because 0x1000
        // selects every branch in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Each included binding is fully invalidated as well, so the next pass redraws all of
        // them.
        viewTitle.invalidateAll();
        viewSurname.invalidateAll();
        viewLastname.invalidateAll();
        viewEditSex.invalidateAll();
        viewSetProfession.invalidateAll();
        viewSetEmail.invalidateAll();
        viewSetCity.invalidateAll();
        viewSetProduct.invalidateAll();
        viewSetProductSer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each included binding in turn, and the
        // first one with pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (viewSurname.hasPendingBindings()) {
            return true;
        }
        if (viewLastname.hasPendingBindings()) {
            return true;
        }
        if (viewEditSex.hasPendingBindings()) {
            return true;
        }
        if (viewSetProfession.hasPendingBindings()) {
            return true;
        }
        if (viewSetEmail.hasPendingBindings()) {
            return true;
        }
        if (viewSetCity.hasPendingBindings()) {
            return true;
        }
        if (viewSetProduct.hasPendingBindings()) {
            return true;
        }
        if (viewSetProductSer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a BR variable id to its typed setter. An unmatched id returns false, so the
        // caller knows the layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.userInfoModel == variableId) {
            setUserInfoModel((com.valvolia.account.viewmodel.UserViewModel) variable);
        }
        else if (BR.editUserEvent == variableId) {
            setEditUserEvent((com.valvolia.account.listener.EditUserInfoClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoModel(@Nullable com.valvolia.account.viewmodel.UserViewModel UserInfoModel) {
        // 0x400 falls inside the 0x1410 mask, so the next pass re-reads the new model's account
        // LiveData, moves the observer to it and refreshes the text.
        this.mUserInfoModel = UserInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.userInfoModel);
        super.requestRebind();
    }
    @Override
    public void setEditUserEvent(@Nullable com.valvolia.account.listener.EditUserInfoClick EditUserEvent) {
        // 0x800 is in no executeBindings mask, so a new handler redraws nothing; the click code
        // reads mEditUserEvent afresh on every click.
        this.mEditUserEvent = EditUserEvent;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.editUserEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives every included binding the same owner, so the LiveData they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
        viewSurname.setLifecycleOwner(lifecycleOwner);
        viewLastname.setLifecycleOwner(lifecycleOwner);
        viewEditSex.setLifecycleOwner(lifecycleOwner);
        viewSetProfession.setLifecycleOwner(lifecycleOwner);
        viewSetEmail.setLifecycleOwner(lifecycleOwner);
        viewSetCity.setLifecycleOwner(lifecycleOwner);
        viewSetProduct.setLifecycleOwner(lifecycleOwner);
        viewSetProductSer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed: 4 is the account LiveData registered in
        // executeBindings, and the other ids are included bindings. An unknown id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSetProduct((com.mitedex.commonres.databinding.ViewUserItemBinding) object, fieldId);
            case 1 :
                return onChangeViewSurname((com.mitedex.commonres.databinding.ViewUserItemEditBinding) object, fieldId);
            case 2 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewSetProfession((com.mitedex.commonres.databinding.ViewUserItemBinding) object, fieldId);
            case 4 :
                return onChangeUserInfoModelUserAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewLastname((com.mitedex.commonres.databinding.ViewUserItemEditBinding) object, fieldId);
            case 6 :
                return onChangeViewSetProductSer((com.mitedex.commonres.databinding.ViewUserItemEditBinding) object, fieldId);
            case 7 :
                return onChangeViewSetEmail((com.mitedex.commonres.databinding.ViewUserItemEditBinding) object, fieldId);
            case 8 :
                return onChangeViewEditSex((com.mitedex.commonres.databinding.ViewUserItemBinding) object, fieldId);
            case 9 :
                return onChangeViewSetCity((com.mitedex.commonres.databinding.ViewUserItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSetProduct(com.mitedex.commonres.databinding.ViewUserItemBinding ViewSetProduct, int fieldId) {
        // Only a whole-object change (BR._all) dirties the row; a change reported for any single
        // property returns false and schedules nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSurname(com.mitedex.commonres.databinding.ViewUserItemEditBinding ViewSurname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSetProfession(com.mitedex.commonres.databinding.ViewUserItemBinding ViewSetProfession, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoModelUserAccount(androidx.lifecycle.MutableLiveData<java.lang.String> UserInfoModelUserAccount, int fieldId) {
        // A change arriving as BR._all sets 0x10, which the 0x1410 mask in executeBindings picks
        // up to reset the account text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewLastname(com.mitedex.commonres.databinding.ViewUserItemEditBinding ViewLastname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSetProductSer(com.mitedex.commonres.databinding.ViewUserItemEditBinding ViewSetProductSer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSetEmail(com.mitedex.commonres.databinding.ViewUserItemEditBinding ViewSetEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewEditSex(com.mitedex.commonres.databinding.ViewUserItemBinding ViewEditSex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSetCity(com.mitedex.commonres.databinding.ViewUserItemBinding ViewSetCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so changes raised while binding set fresh bits
        // and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvolia.account.viewmodel.UserViewModel userInfoModel = mUserInfoModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> userInfoModelUserAccount = null;
        java.lang.String userInfoModelUserAccountGetValue = null;
        com.valvolia.account.listener.EditUserInfoClick editUserEvent = mEditUserEvent;

        // 0x1410 means a full invalidation, a new model or an account LiveData change. Example:
        // setUserInfoModel sets 0x400, and 0x400 & 0x1410 = 0x400, so this block runs;
        // setEditUserEvent's 0x800 & 0x1410 = 0, so it does not.
        if ((dirtyFlags & 0x1410L) != 0) {



                if (userInfoModel != null) {
                    // read userInfoModel.userAccount
                    userInfoModelUserAccount = userInfoModel.getUserAccount();
                }
                // With no model the LiveData stays null, and registering null at field 4 drops any
                // observer left on the previous model's LiveData.
                updateLiveDataRegistration(4, userInfoModelUserAccount);


                // A null model or null LiveData leaves the value null, and null is then passed to
                // the text adapter instead of keeping the old text.
                if (userInfoModelUserAccount != null) {
                    // read userInfoModel.userAccount.getValue()
                    userInfoModelUserAccountGetValue = userInfoModelUserAccount.getValue();
                }
        }
        // Listeners are attached only in a full pass. The sex, profession, city, product and
        // product-series rows take clicks on their root views; the surname, last-name, email and
        // title bindings get no listener here.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.ivAccountAvatar.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
            this.viewEditSex.getRoot().setOnClickListener(mCallback6);
            this.viewSetCity.getRoot().setOnClickListener(mCallback8);
            this.viewSetProduct.getRoot().setOnClickListener(mCallback9);
            this.viewSetProductSer.getRoot().setOnClickListener(mCallback10);
            this.viewSetProfession.getRoot().setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            // Runs in the same cases as the read above, so the text always reflects the value read
            // in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAcccount, userInfoModelUserAccountGetValue);
        }
        // Included bindings run after this binding's own views are updated, in the same order used
        // by invalidateAll.
        executeBindingsOn(viewTitle);
        executeBindingsOn(viewSurname);
        executeBindingsOn(viewLastname);
        executeBindingsOn(viewEditSex);
        executeBindingsOn(viewSetProfession);
        executeBindingsOn(viewSetEmail);
        executeBindingsOn(viewSetCity);
        executeBindingsOn(viewSetProduct);
        executeBindingsOn(viewSetProductSer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given at construction: 1 (avatar) and 2 (the slot-2 image) both open
        // image editing, 3 is sex, 4 profession, 5 city, 6 product brand and 7 product series. The
        // switch has no default, so any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valvolia.account.listener.EditUserInfoClick editUserEvent = mEditUserEvent;
                // candidate is nullable
                boolean editUserEventJavaLangObjectNull = false;



                // If no handler has been set, the click is dropped silently.
                editUserEventJavaLangObjectNull = (editUserEvent) != (null);
                if (editUserEventJavaLangObjectNull) {




                    editUserEvent.onEditImage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valvolia.account.listener.EditUserInfoClick editUserEvent = mEditUserEvent;
                // candidate is nullable
                boolean editUserEventJavaLangObjectNull = false;



                editUserEventJavaLangObjectNull = (editUserEvent) != (null);
                if (editUserEventJavaLangObjectNull) {




                    // The same action as id 1, so both images start the same edit.
                    editUserEvent.onEditImage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.valvolia.account.listener.EditUserInfoClick editUserEvent = mEditUserEvent;
                // candidate is nullable
                boolean editUserEventJavaLangObjectNull = false;



                editUserEventJavaLangObjectNull = (editUserEvent) != (null);
                if (editUserEventJavaLangObjectNull) {




                    editUserEvent.setSex();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.valvolia.account.listener.EditUserInfoClick editUserEvent = mEditUserEvent;
                // candidate is nullable
                boolean editUserEventJavaLangObjectNull = false;



                editUserEventJavaLangObjectNull = (editUserEvent) != (null);
                if (editUserEventJavaLangObjectNull) {




                    editUserEvent.setProfession();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.valvolia.account.listener.EditUserInfoClick editUserEvent = mEditUserEvent;
                // candidate is nullable
                boolean editUserEventJavaLangObjectNull = false;



                editUserEventJavaLangObjectNull = (editUserEvent) != (null);
                if (editUserEventJavaLangObjectNull) {




                    editUserEvent.setCity();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.valvolia.account.listener.EditUserInfoClick editUserEvent = mEditUserEvent;
                // candidate is nullable
                boolean editUserEventJavaLangObjectNull = false;



                editUserEventJavaLangObjectNull = (editUserEvent) != (null);
                if (editUserEventJavaLangObjectNull) {




                    editUserEvent.setProductBrand();
                }
                break;
            }
            // The product-series row root is the only view that uses this id.
            case 7: {
                // localize variables for thread safety
                com.valvolia.account.listener.EditUserInfoClick editUserEvent = mEditUserEvent;
                // candidate is nullable
                boolean editUserEventJavaLangObjectNull = false;



                editUserEventJavaLangObjectNull = (editUserEvent) != (null);
                if (editUserEventJavaLangObjectNull) {




                    editUserEvent.setProductSer();
                }
                break;
            }
        }
    }
}
