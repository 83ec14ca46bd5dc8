/*
 * Concrete binding for the add-device screen: it turns the view model's stateBle LiveData into
 * visibility for four included panels and its stateAddBleProgress LiveData into visibility for the
 * progress overlay. Changes reach it through onFieldChange or setSystemBleConnectVModel, which set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * recomputes only the branches whose mask matches, applies the results and then runs each included
 * binding. Each access to mDirtyFlags inside a method holds the lock on this, so a change arriving
 * during a pass lands in the next one.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;

public class ActivityWitalk9BaseAddDeviceBindingImpl extends ActivityWitalk9BaseAddDeviceBinding {

    /**
     * Slot table for included layouts, sized to match the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots in all: the two container views in 0 and 1 plus six includes in 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root RelativeLayout, hosts the progress layout at slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"view_add_device_progress"},
            new int[] {7},
            new int[] {com.valvolia.cfdevice.R.layout.view_add_device_progress});
        // Slot 1, the inner LinearLayout, hosts the title bar and the four BLE panels at slots 2
        // to 6; the constructor's casts on bindings[2] to bindings[7] rely on this numbering.
        sIncludes.setIncludes(1, 
            new String[] {"view_title_bar", "view_ble_request_permission", "view_ble_scan_device", "view_ble_add_device_list", "view_ble_has_location_permission"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar, com.valvolia.cfdevice.R.layout.view_ble_request_permission, com.valvolia.cfdevice.R.layout.view_ble_scan_device, com.valvolia.cfdevice.R.layout.view_ble_add_device_list, com.valvolia.cfdevice.R.layout.view_ble_has_location_permission});
        // No views are looked up by id; every slot is either one of the two containers or an
        // include.
        sViewsWithIds = null;
    }
    /**
     * Kept so its binding tag can be cleared; executeBindings never writes to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and fills an 8-slot array using sIncludes; the private
     * constructor then unpacks that array.
     */
    public ActivityWitalk9BaseAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of local observed fields, matching cases 0 to 7 of onFieldChange.
        super(bindingComponent, root, 8
            , (com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding) bindings[5]
            , (com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding) bindings[7]
            , (com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding) bindings[6]
            , (com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding) bindings[3]
            , (com.valvolia.cfdevice.databinding.ViewBleScanDeviceBinding) bindings[4]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were only needed by mapBindings to find the slots, so they are cleared;
        // setRootTag then records this binding on root, where DataBindingUtil looks it up again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each included binding as contained routes its own rebind requests through
        // this binding, so one pass here also covers the children.
        setContainedBinding(this.viewAddDevice);
        setContainedBinding(this.viewAddProgress);
        setContainedBinding(this.viewHasLocalPermission);
        setContainedBinding(this.viewRequestPermission);
        setContainedBinding(this.viewScanDevice);
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // Forces the first full bind; without it no visibility would be applied until some input
        // changed.
        invalidateAll();
    }

    /**
     * Flag 9 (0x200) is part of every mask tested in executeBindings (0x30c, 0x308 and 0x304), so
     * that single bit recomputes every expression: 0x200 & 0x308 = 0x200, which is non-zero. The
     * assignment replaces any earlier bits rather than adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so the following pass rebinds them fully as well.
        viewTitle.invalidateAll();
        viewRequestPermission.invalidateAll();
        viewScanDevice.invalidateAll();
        viewAddDevice.invalidateAll();
        viewHasLocalPermission.invalidateAll();
        viewAddProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding or any of the six included bindings has dirty work; own
     * flags are checked first under the lock, then the children in the same order as
     * invalidateAll.
     */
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
        if (viewRequestPermission.hasPendingBindings()) {
            return true;
        }
        if (viewScanDevice.hasPendingBindings()) {
            return true;
        }
        if (viewAddDevice.hasPendingBindings()) {
            return true;
        }
        if (viewHasLocalPermission.hasPendingBindings()) {
            return true;
        }
        if (viewAddProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.systemBleConnectVModel is accepted; any other id returns false and leaves the
     * binding unchanged. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.systemBleConnectVModel == variableId) {
            setSystemBleConnectVModel((com.valvolia.cfdevice.viewmodel.SystemBleConnectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 8 (0x100), so the requested rebind reads the new model;
     * notifyPropertyChanged informs observers of the bindable property. The new model's LiveData
     * fields are only registered when executeBindings runs.
     */
    @Override
    public void setSystemBleConnectVModel(@Nullable com.valvolia.cfdevice.viewmodel.SystemBleConnectVM SystemBleConnectVModel) {
        this.mSystemBleConnectVModel = SystemBleConnectVModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.systemBleConnectVModel);
        super.requestRebind();
    }

    /**
     * LiveData registered by this binding is observed with this owner; each included binding gets
     * the same owner so their LiveData follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
        viewRequestPermission.setLifecycleOwner(lifecycleOwner);
        viewScanDevice.setLifecycleOwner(lifecycleOwner);
        viewAddDevice.setLifecycleOwner(lifecycleOwner);
        viewHasLocalPermission.setLifecycleOwner(lifecycleOwner);
        viewAddProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 2 and 3 are the LiveData slots registered in executeBindings; the rest are
     * included bindings. A true result means the change was recorded in mDirtyFlags and a rebind
     * is wanted; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewAddProgress((com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding) object, fieldId);
            case 1 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeSystemBleConnectVModelStateAddBleProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSystemBleConnectVModelStateBle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewHasLocalPermission((com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding) object, fieldId);
            case 5 :
                return onChangeViewScanDevice((com.valvolia.cfdevice.databinding.ViewBleScanDeviceBinding) object, fieldId);
            case 6 :
                return onChangeViewAddDevice((com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding) object, fieldId);
            case 7 :
                return onChangeViewRequestPermission((com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is recorded, as bit 0x1; other field ids return false.
     * Bits 0x1, 0x2 and 0x10 through 0x80 appear in no mask tested by executeBindings, so they
     * affect only hasPendingBindings, never a visibility.
     */
    private boolean onChangeViewAddProgress(com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding ViewAddProgress, int fieldId) {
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value sets bit 0x4, which falls in mask 0x304, so the next pass recomputes the
     * progress overlay visibility.
     */
    private boolean onChangeSystemBleConnectVModelStateAddBleProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SystemBleConnectVModelStateAddBleProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value sets bit 0x8, inside mask 0x308, so the next pass recomputes all four panel
     * visibilities; 0x8 & 0x304 is 0, so the progress overlay is left alone.
     */
    private boolean onChangeSystemBleConnectVModelStateBle(androidx.lifecycle.MutableLiveData<java.lang.Integer> SystemBleConnectVModelStateBle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHasLocalPermission(com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding ViewHasLocalPermission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewScanDevice(com.valvolia.cfdevice.databinding.ViewBleScanDeviceBinding ViewScanDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewAddDevice(com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding ViewAddDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRequestPermission(com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding ViewRequestPermission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> systemBleConnectVModelStateBle = null;
        java.lang.Integer systemBleConnectVModelStateBleGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxSystemBleConnectVModelStateBleGetValue = 0;
        int systemBleConnectVModelSCAN_DEVICE = 0;
        int systemBleConnectVModelBLE_HAS_LOCATION_PERMISSION = 0;
        int systemBleConnectVModelGET_DEVICE = 0;
        int systemBleConnectVModelREQUEST_PERMISSION = 0;
        boolean systemBleConnectVModelStateBleSCAN_DEVICE = false;
        boolean systemBleConnectVModelStateBleBLE_HAS_LOCATION_PERMISSION = false;
        boolean systemBleConnectVModelStateBleGET_DEVICE = false;
        boolean systemBleConnectVModelStateBleREQUEST_PERMISSION = false;
        int systemBleConnectVModelStateBleSCAN_DEVICEViewVISIBLEViewGONE = 0;
        int systemBleConnectVModelStateBleBLE_HAS_LOCATION_PERMISSIONViewVISIBLEViewGONE = 0;
        int systemBleConnectVModelStateBleGET_DEVICEViewVISIBLEViewGONE = 0;
        int systemBleConnectVModelStateBleREQUEST_PERMISSIONViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> systemBleConnectVModelStateAddBleProgress = null;
        java.lang.Boolean systemBleConnectVModelStateAddBleProgressGetValue = null;
        boolean systemBleConnectVModelStateAddBleProgressGet = false;
        int systemBleConnectVModelStateAddBleProgressViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so one pass works from a single model even if the
        // setter runs meanwhile.
        com.valvolia.cfdevice.viewmodel.SystemBleConnectVM systemBleConnectVModel = mSystemBleConnectVModel;

        // 0x30c is the union of the two masks below (0x308 | 0x304): the model bit, the all bit
        // and the two LiveData bits.
        if ((dirtyFlags & 0x30cL) != 0) {


            // Panel branch, taken when the model, stateBle or everything changed; if the model is
            // null, the four constants stay 0 and stateBle stays null.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (systemBleConnectVModel != null) {
                        // read systemBleConnectVModel.SCAN_DEVICE
                        systemBleConnectVModelSCAN_DEVICE = systemBleConnectVModel.getSCAN_DEVICE();
                        // read systemBleConnectVModel.stateBle
                        systemBleConnectVModelStateBle = systemBleConnectVModel.getStateBle();
                        // read systemBleConnectVModel.BLE_HAS_LOCATION_PERMISSION
                        systemBleConnectVModelBLE_HAS_LOCATION_PERMISSION = systemBleConnectVModel.getBLE_HAS_LOCATION_PERMISSION();
                        // read systemBleConnectVModel.GET_DEVICE
                        systemBleConnectVModelGET_DEVICE = systemBleConnectVModel.getGET_DEVICE();
                        // read systemBleConnectVModel.REQUEST_PERMISSION
                        systemBleConnectVModelREQUEST_PERMISSION = systemBleConnectVModel.getREQUEST_PERMISSION();
                    }
                    // Binds local field 3 to the current stateBle so its updates reach
                    // onChangeSystemBleConnectVModelStateBle; a new model's LiveData replaces the
                    // old one on this slot, and null drops any earlier registration.
                    updateLiveDataRegistration(3, systemBleConnectVModelStateBle);


                    // Each panel shows when the unboxed state equals its constant: a state of 3
                    // with GET_DEVICE returning 3 makes viewAddDevice VISIBLE and the others GONE
                    // unless their constant is also 3. With no model every value is 0, so all four
                    // comparisons hold and all four panels become VISIBLE.
                    if (systemBleConnectVModelStateBle != null) {
                        // read systemBleConnectVModel.stateBle.getValue()
                        systemBleConnectVModelStateBleGetValue = systemBleConnectVModelStateBle.getValue();
                    }
                    // a missing state value counts as 0
                    androidxDatabindingViewDataBindingSafeUnboxSystemBleConnectVModelStateBleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(systemBleConnectVModelStateBleGetValue);


                    // read systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.GET_DEVICE
                    systemBleConnectVModelStateBleGET_DEVICE = androidxDatabindingViewDataBindingSafeUnboxSystemBleConnectVModelStateBleGetValue == systemBleConnectVModelGET_DEVICE;
                    // read systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.REQUEST_PERMISSION
                    systemBleConnectVModelStateBleREQUEST_PERMISSION = androidxDatabindingViewDataBindingSafeUnboxSystemBleConnectVModelStateBleGetValue == systemBleConnectVModelREQUEST_PERMISSION;
                    // read systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.SCAN_DEVICE
                    systemBleConnectVModelStateBleSCAN_DEVICE = androidxDatabindingViewDataBindingSafeUnboxSystemBleConnectVModelStateBleGetValue == systemBleConnectVModelSCAN_DEVICE;
                    // read systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.BLE_HAS_LOCATION_PERMISSION
                    systemBleConnectVModelStateBleBLE_HAS_LOCATION_PERMISSION = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxSystemBleConnectVModelStateBleGetValue == systemBleConnectVModelBLE_HAS_LOCATION_PERMISSION);
                    systemBleConnectVModelStateBleGET_DEVICE = androidx.databinding.ViewDataBinding.safeUnbox(systemBleConnectVModelStateBleGET_DEVICE);
                    systemBleConnectVModelStateBleREQUEST_PERMISSION = androidx.databinding.ViewDataBinding.safeUnbox(systemBleConnectVModelStateBleREQUEST_PERMISSION);
                    systemBleConnectVModelStateBleSCAN_DEVICE = androidx.databinding.ViewDataBinding.safeUnbox(systemBleConnectVModelStateBleSCAN_DEVICE);
                // The inner test repeats the outer mask, so inside this branch each of the four
                // blocks always runs and sets one bit of its pair in the local copy: 0x20000 when
                // the location-permission state matches, 0x10000 otherwise.
                if((dirtyFlags & 0x308L) != 0) {
                    if(systemBleConnectVModelStateBleBLE_HAS_LOCATION_PERMISSION) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(systemBleConnectVModelStateBleGET_DEVICE) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(systemBleConnectVModelStateBleREQUEST_PERMISSION) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(systemBleConnectVModelStateBleSCAN_DEVICE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.BLE_HAS_LOCATION_PERMISSION ? View.VISIBLE : View.GONE
                    systemBleConnectVModelStateBleBLE_HAS_LOCATION_PERMISSIONViewVISIBLEViewGONE = ((systemBleConnectVModelStateBleBLE_HAS_LOCATION_PERMISSION) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.GET_DEVICE ? View.VISIBLE : View.GONE
                    systemBleConnectVModelStateBleGET_DEVICEViewVISIBLEViewGONE = ((systemBleConnectVModelStateBleGET_DEVICE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.REQUEST_PERMISSION ? View.VISIBLE : View.GONE
                    systemBleConnectVModelStateBleREQUEST_PERMISSIONViewVISIBLEViewGONE = ((systemBleConnectVModelStateBleREQUEST_PERMISSION) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.SCAN_DEVICE ? View.VISIBLE : View.GONE
                    systemBleConnectVModelStateBleSCAN_DEVICEViewVISIBLEViewGONE = ((systemBleConnectVModelStateBleSCAN_DEVICE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Progress branch, taken when the model, stateAddBleProgress or everything changed; it
            // does not depend on stateBle.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (systemBleConnectVModel != null) {
                        // read systemBleConnectVModel.stateAddBleProgress
                        systemBleConnectVModelStateAddBleProgress = systemBleConnectVModel.getStateAddBleProgress();
                    }
                    // Binds local field 2 to stateAddBleProgress; null drops the earlier
                    // registration on that slot.
                    updateLiveDataRegistration(2, systemBleConnectVModelStateAddBleProgress);


                    // A null LiveData or a null value unboxes to false, so the overlay stays GONE
                    // until the model posts true.
                    if (systemBleConnectVModelStateAddBleProgress != null) {
                        // read systemBleConnectVModel.stateAddBleProgress.getValue()
                        systemBleConnectVModelStateAddBleProgressGetValue = systemBleConnectVModelStateAddBleProgress.getValue();
                    }
                    // read systemBleConnectVModel.stateAddBleProgress.getValue()
                    systemBleConnectVModelStateAddBleProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(systemBleConnectVModelStateAddBleProgressGetValue);

                    systemBleConnectVModelStateAddBleProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(systemBleConnectVModelStateAddBleProgressGet);
                // Sets 0x8000 when the overlay is shown and 0x4000 when hidden, again only in the
                // local copy.
                if((dirtyFlags & 0x304L) != 0) {
                    if(systemBleConnectVModelStateAddBleProgressGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read systemBleConnectVModel.stateAddBleProgress.getValue() ? View.VISIBLE : View.GONE
                    systemBleConnectVModelStateAddBleProgressViewVISIBLEViewGONE = ((systemBleConnectVModelStateAddBleProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are touched only when their inputs changed this pass; otherwise the locals still
        // hold 0, which is View.VISIBLE, and applying them would wrongly show every panel.
        if ((dirtyFlags & 0x308L) != 0) {
                this.viewAddDevice.getRoot().setVisibility(systemBleConnectVModelStateBleGET_DEVICEViewVISIBLEViewGONE);
                this.viewHasLocalPermission.getRoot().setVisibility(systemBleConnectVModelStateBleBLE_HAS_LOCATION_PERMISSIONViewVISIBLEViewGONE);
                this.viewRequestPermission.getRoot().setVisibility(systemBleConnectVModelStateBleREQUEST_PERMISSIONViewVISIBLEViewGONE);
                this.viewScanDevice.getRoot().setVisibility(systemBleConnectVModelStateBleSCAN_DEVICEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                this.viewAddProgress.getRoot().setVisibility(systemBleConnectVModelStateAddBleProgressViewVISIBLEViewGONE);
        }
        // Included bindings run after this binding's own views on every pass, whether or not any
        // of their bits were set; each then applies its own pending changes.
        executeBindingsOn(viewTitle);
        executeBindingsOn(viewRequestPermission);
        executeBindingsOn(viewScanDevice);
        executeBindingsOn(viewAddDevice);
        executeBindingsOn(viewHasLocalPermission);
        executeBindingsOn(viewAddProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewAddProgress
        flag 1 (0x2L): viewTitle
        flag 2 (0x4L): systemBleConnectVModel.stateAddBleProgress
        flag 3 (0x8L): systemBleConnectVModel.stateBle
        flag 4 (0x10L): viewHasLocalPermission
        flag 5 (0x20L): viewScanDevice
        flag 6 (0x40L): viewAddDevice
        flag 7 (0x80L): viewRequestPermission
        flag 8 (0x100L): systemBleConnectVModel
        flag 9 (0x200L): null
        flag 10 (0x400L): systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.SCAN_DEVICE ? View.VISIBLE : View.GONE
        flag 11 (0x800L): systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.SCAN_DEVICE ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.GET_DEVICE ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.GET_DEVICE ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): systemBleConnectVModel.stateAddBleProgress.getValue() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): systemBleConnectVModel.stateAddBleProgress.getValue() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.BLE_HAS_LOCATION_PERMISSION ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.BLE_HAS_LOCATION_PERMISSION ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.REQUEST_PERMISSION ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): systemBleConnectVModel.stateBle.getValue() == systemBleConnectVModel.REQUEST_PERMISSION ? View.VISIBLE : View.GONE
    flag mapping end*/
}
