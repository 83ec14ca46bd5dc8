/*
 * Binds the all-device fragment layout to a view model and a click listener. The constructor
 * resolves the views from the inflated tree, clears their binding tags and marks everything stale.
 * Each pass of executeBindings then copies seven LiveData values from the view model into the
 * visibility, text, colour, background and image of the views. The view model setter, the listener
 * setter and a change in any observed LiveData each set a bit in mDirtyFlags under the object's
 * lock and ask for a rebind. executeBindings takes and clears those bits in one step. Clicks on
 * two views come back through numbered callbacks and go to the listener when one is set.
 */
package com.valvolia.systemk9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;
import com.valvolia.systemk9.R;

public class FragmentAllDeviceBindingImpl extends FragmentAllDeviceBinding implements com.valvolia.systemk9.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Views found only by id take slots 7 to 24.
     * Slots 0 to 6 hold the views that the constructor clears binding tags on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_timer, 7);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_time, 8);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_fp, 9);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_main_frame, 10);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_reconnect, 11);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_device_disconnect, 12);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_disconnect_count, 13);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_reconnect, 14);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.cl_content, 15);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.recyclerView, 16);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.ll_debug, 17);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.sc_test, 18);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_receive, 19);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_scroll, 20);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_clear, 21);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_close, 22);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.et_mac, 23);
        sViewsWithIds.put(com.valvolia.systemk9.R.id.tv_save, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 of the bindings array. executeBindings sets its text, text colour and visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 4. executeBindings sets its background, and on a full rebind it also attaches click
     * callback 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Click callback with source id 1, created once in the constructor and attached to
     * mboundView4. Its clicks come back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Works like mCallback1 but carries source id 2 and is attached to tvSyncAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root's view tree and fills a 25-slot array, one slot per view index
     * this binding uses. The private constructor then casts each slot to its view type.
     */
    public FragmentAllDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 given to the base is the local field count, one per LiveData watched in
     * executeBindings. The slot indexes in this argument list must follow the superclass
     * constructor's parameter order; otherwise a cast fails or a view lands in the wrong field.
     */
    private FragmentAllDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        // Clears the tags that mapBindings used to find these views. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.llLocationParent.setTag(null);
        this.mboundView2.setTag(null);
        this.llRecord.setTag(null);
        this.mboundView4.setTag(null);
        this.ivRecord.setTag(null);
        this.tvSyncAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valvolia.systemk9.generated.callback.OnClickListener(this, 2);
        // Marks the binding fully stale, so the first rebind sets every view and attaches the
        // click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        boolean variableSet = true;
        if (BR.allDeviceListener == variableId) {
            setAllDeviceListener((com.valvolia.systemk9.listener.AllDeviceFragmentListener) variable);
        }
        else if (BR.allDeviceFragmentVM == variableId) {
            setAllDeviceFragmentVM((com.valvolia.systemk9.viewmodel.AllDeviceFragmentVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the click callbacks read this listener, and they read it at click time. A new listener
     * therefore takes effect at the next click, even before the rebind runs.
     */
    public void setAllDeviceListener(@Nullable com.valvolia.systemk9.listener.AllDeviceFragmentListener AllDeviceListener) {
        this.mAllDeviceListener = AllDeviceListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.allDeviceListener);
        super.requestRebind();
    }

    /**
     * Swapping the view model makes the next executeBindings fetch all seven LiveData from the new
     * instance and move the observers to them. Passing null removes the observers, and the bound
     * views then get null values, with null visibility flags meaning GONE.
     */
    public void setAllDeviceFragmentVM(@Nullable com.valvolia.systemk9.viewmodel.AllDeviceFragmentVModel AllDeviceFragmentVM) {
        this.mAllDeviceFragmentVM = AllDeviceFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.allDeviceFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock. A change that arrives while views are
        // being updated then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one view model even if the setter
        // runs meanwhile.
        com.valvolia.systemk9.viewmodel.AllDeviceFragmentVModel allDeviceFragmentVM = mAllDeviceFragmentVM;
        androidx.lifecycle.LiveData<?> allDeviceFragmentVMIsShowLocated = null;
        if (allDeviceFragmentVM != null) {
            allDeviceFragmentVMIsShowLocated = allDeviceFragmentVM.isShowLocated();
        }
        // Registers an observer on this LiveData in slot 0, replacing any earlier one in that
        // slot. A null LiveData just drops the old observer.
        updateLiveDataRegistration(0, allDeviceFragmentVMIsShowLocated);
        // A missing view model, or a LiveData that holds no value yet, yields null here.
        Object allDeviceFragmentVMIsShowLocatedValue = allDeviceFragmentVMIsShowLocated != null ? allDeviceFragmentVMIsShowLocated.getValue() : null;
        androidx.lifecycle.LiveData<?> allDeviceFragmentVMHeaderText = null;
        if (allDeviceFragmentVM != null) {
            allDeviceFragmentVMHeaderText = allDeviceFragmentVM.getHeaderText();
        }
        updateLiveDataRegistration(1, allDeviceFragmentVMHeaderText);
        Object allDeviceFragmentVMHeaderTextValue = allDeviceFragmentVMHeaderText != null ? allDeviceFragmentVMHeaderText.getValue() : null;
        androidx.lifecycle.LiveData<?> allDeviceFragmentVMHeaderTextColor = null;
        if (allDeviceFragmentVM != null) {
            allDeviceFragmentVMHeaderTextColor = allDeviceFragmentVM.getHeaderTextColor();
        }
        updateLiveDataRegistration(2, allDeviceFragmentVMHeaderTextColor);
        Object allDeviceFragmentVMHeaderTextColorValue = allDeviceFragmentVMHeaderTextColor != null ? allDeviceFragmentVMHeaderTextColor.getValue() : null;
        androidx.lifecycle.LiveData<?> allDeviceFragmentVMIsShowHeader = null;
        if (allDeviceFragmentVM != null) {
            allDeviceFragmentVMIsShowHeader = allDeviceFragmentVM.isShowHeader();
        }
        updateLiveDataRegistration(3, allDeviceFragmentVMIsShowHeader);
        Object allDeviceFragmentVMIsShowHeaderValue = allDeviceFragmentVMIsShowHeader != null ? allDeviceFragmentVMIsShowHeader.getValue() : null;
        androidx.lifecycle.LiveData<?> allDeviceFragmentVMHeaderBarBg = null;
        if (allDeviceFragmentVM != null) {
            allDeviceFragmentVMHeaderBarBg = allDeviceFragmentVM.getHeaderBarBg();
        }
        updateLiveDataRegistration(4, allDeviceFragmentVMHeaderBarBg);
        Object allDeviceFragmentVMHeaderBarBgValue = allDeviceFragmentVMHeaderBarBg != null ? allDeviceFragmentVMHeaderBarBg.getValue() : null;
        androidx.lifecycle.LiveData<?> allDeviceFragmentVMImgRecordState = null;
        if (allDeviceFragmentVM != null) {
            allDeviceFragmentVMImgRecordState = allDeviceFragmentVM.getImgRecordState();
        }
        updateLiveDataRegistration(5, allDeviceFragmentVMImgRecordState);
        Object allDeviceFragmentVMImgRecordStateValue = allDeviceFragmentVMImgRecordState != null ? allDeviceFragmentVMImgRecordState.getValue() : null;
        androidx.lifecycle.LiveData<?> allDeviceFragmentVMBtnText = null;
        if (allDeviceFragmentVM != null) {
            allDeviceFragmentVMBtnText = allDeviceFragmentVM.getBtnText();
        }
        updateLiveDataRegistration(6, allDeviceFragmentVMBtnText);
        Object allDeviceFragmentVMBtnTextValue = allDeviceFragmentVMBtnText != null ? allDeviceFragmentVMBtnText.getValue() : null;
        // safeUnbox turns a null Boolean into false. For example, an unset isShowLocated hides
        // llLocationParent with GONE.
        this.llLocationParent.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) allDeviceFragmentVMIsShowLocatedValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) allDeviceFragmentVMHeaderTextValue);
        // The colour is applied only when non-null, so a cleared headerTextColor leaves the last
        // colour in place.
        if (allDeviceFragmentVMHeaderTextColorValue != null) this.mboundView2.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) allDeviceFragmentVMHeaderTextColorValue));
        this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) allDeviceFragmentVMIsShowHeaderValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        // Background and image are read as Drawables. A LiveData holding another type fails here
        // with ClassCastException.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, (android.graphics.drawable.Drawable) allDeviceFragmentVMHeaderBarBgValue);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRecord, (android.graphics.drawable.Drawable) allDeviceFragmentVMImgRecordStateValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSyncAll, (java.lang.CharSequence) allDeviceFragmentVMBtnTextValue);
        // Bit 0x200 comes only from invalidateAll and from the all-ones starting value. The click
        // callbacks are therefore attached on the first pass and after a full invalidation, but
        // not on each LiveData change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.tvSyncAll.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.valvolia.systemk9.listener.AllDeviceFragmentListener allDeviceListener = mAllDeviceListener;
                if ((allDeviceListener) != (null)) {
                    allDeviceListener.onAllDeviceClick();
                }
                break;
            }
            case 2: {
                com.valvolia.systemk9.listener.AllDeviceFragmentListener allDeviceListener = mAllDeviceListener;
                if ((allDeviceListener) != (null)) {
                    allDeviceListener.onAllDeviceClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allDeviceFragmentVM.isShowLocated
        flag 1 (0x2L): allDeviceFragmentVM.headerText
        flag 2 (0x4L): allDeviceFragmentVM.headerTextColor
        flag 3 (0x8L): allDeviceFragmentVM.isShowHeader
        flag 4 (0x10L): allDeviceFragmentVM.headerBarBg
        flag 5 (0x20L): allDeviceFragmentVM.imgRecordState
        flag 6 (0x40L): allDeviceFragmentVM.btnText
        flag 7 (0x80L): allDeviceListener
        flag 8 (0x100L): allDeviceFragmentVM
        flag 9 (0x200L): null
    flag mapping end*/
}
