/*
 * Drives the visibility of the BLE connect screen's child views from SystemBleConnectVM. Setting
 * the view model, calling invalidateAll, or a change in either observed LiveData sets bits in
 * mDirtyFlags; requestRebind then leads to executeBindings, which reads stateBle and
 * stateAddBleProgress, maps them to VISIBLE or GONE and applies them to the included roots. The
 * six included bindings are registered as contained children, so invalidation, pending-binding
 * checks, the lifecycle owner and execution are forwarded to them.
 */
package com.valvolia.cfdevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.valvolia.cfdevice.BR;
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;

public class ActivitySystemBleDeviceConnectBindingImpl extends ActivitySystemBleDeviceConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: index 0 is the root RelativeLayout, which includes the progress
        // layout at slot 7; index 1 is the inner LinearLayout, which includes the title,
        // permission request, scan, device list and location-permission layouts at slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_add_device_progress"},
            new int[] {7},
            new int[] {com.valvolia.cfdevice.R.layout.view_add_device_progress});
        sIncludes.setIncludes(1, 
            new String[] {"view_title_bar", "view_ble_request_permission", "view_ble_scan_device", "view_ble_add_device_list", "view_ble_has_location_permission"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar, com.valvolia.cfdevice.R.layout.view_ble_request_permission,
                com.valvolia.cfdevice.R.layout.view_ble_scan_device, com.valvolia.cfdevice.R.layout.view_ble_add_device_list,
                com.valvolia.cfdevice.R.layout.view_ble_has_location_permission});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySystemBleDeviceConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is both the size of the array mapBindings fills and the number of slots the private
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySystemBleDeviceConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 gives observation slots 0 to 7, which onFieldChange maps to
        // dirty bits 0x1 through 0x80. Each cast picks a child by its slot in sIncludes; for
        // example, slot 5 is view_ble_add_device_list, so bindings[5] becomes viewAddDevice.
        super(bindingComponent, root, 8
            , (com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBinding) bindings[5]
            , (com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding) bindings[7]
            , (com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding) bindings[6]
            , (com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding) bindings[3]
            , (com.valvolia.cfdevice.databinding.ViewBleScanDeviceBinding) bindings[4]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each child as contained routes a rebind request from a child through this
        // binding, so children are rebound by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.viewAddDevice);
        setContainedBinding(this.viewAddProgress);
        setContainedBinding(this.viewHasLocalPermission);
        setContainedBinding(this.viewRequestPermission);
        setContainedBinding(this.viewScanDevice);
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit: every mask tested in executeBindings (0x30c,
                // 0x308, 0x304) contains it, so both visibility branches recompute. It is assigned
                // rather than OR-ed, so pending bits are replaced, and the full pass recomputes
                // what they covered.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so each redoes its own bindings when executeBindingsOn
        // reaches it.
        viewTitle.invalidateAll();
        viewRequestPermission.invalidateAll();
        viewScanDevice.invalidateAll();
        viewAddDevice.invalidateAll();
        viewHasLocalPermission.invalidateAll();
        viewAddProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each child in the order they are executed; the first
        // dirty one returns true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable and
        // nothing was stored.
        if (BR.systemBleConnectVModel == variableId) {
            setSystemBleConnectVModel((com.valvolia.cfdevice.viewmodel.SystemBleConnectVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSystemBleConnectVModel(@Nullable com.valvolia.cfdevice.viewmodel.SystemBleConnectVM SystemBleConnectVModel) {
        this.mSystemBleConnectVModel = SystemBleConnectVModel;
        synchronized(this) {
            // 0x100 marks a new view model; like 0x200 it is in every execute mask, so swapping
            // the view model rereads both LiveData fields and re-registers observers on the new
            // instances.
            mDirtyFlags |= 0x100L;
        }
        // The field is written before the notification and the rebind request, so listeners and
        // the next pass both see the new value.
        notifyPropertyChanged(BR.systemBleConnectVModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The LiveData registrations in slots 2 and 3 only observe once a lifecycle owner is set;
        // the children get the same owner so their own LiveData bindings work.
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
        viewRequestPermission.setLifecycleOwner(lifecycleOwner);
        viewScanDevice.setLifecycleOwner(lifecycleOwner);
        viewAddDevice.setLifecycleOwner(lifecycleOwner);
        viewHasLocalPermission.setLifecycleOwner(lifecycleOwner);
        viewAddProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the constructor and the updateLiveDataRegistration calls: 0, 1 and 4 to 7
        // are child bindings, 2 is stateAddBleProgress and 3 is stateBle. Each handler sets bit 1
        // << slot and returns true only for BR._all.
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
    private boolean onChangeViewAddProgress(com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBinding ViewAddProgress, int fieldId) {
        // Only BR._all counts; any other field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The child bits 0x1, 0x2 and 0x10 to 0x80 are outside every execute mask, so
                    // they change no visibility here; children redo their own views in
                    // executeBindingsOn.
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
    private boolean onChangeSystemBleConnectVModelStateAddBleProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SystemBleConnectVModelStateAddBleProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is in mask 0x304 only, so a change to stateAddBleProgress recomputes
                    // just the progress view's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemBleConnectVModelStateBle(androidx.lifecycle.MutableLiveData<java.lang.Integer> SystemBleConnectVModelStateBle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 is in mask 0x308 only, so a change to stateBle recomputes the four
                    // state-driven views and leaves the progress view alone.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemBleConnectVM systemBleConnectVModel = mSystemBleConnectVModel;
        // These defaults are applied only when the matching mask is set, and in that case they are
        // always overwritten first.
        int viewAddDeviceRoot = 0;
        int viewHasLocalPermissionRoot = 0;
        int viewRequestPermissionRoot = 0;
        int viewScanDeviceRoot = 0;
        int viewAddProgressRoot = 0;

        // 0x30c is 0x200 (full rebind), 0x100 (new view model), 0x8 (stateBle) and 0x4
        // (stateAddBleProgress) combined.
        if ((dirtyFlags & 0x30cL) != 0) {
            if ((dirtyFlags & 0x308L) != 0) {
                int systemBleConnectVModelSCAN_DEVICE = 0;
                int systemBleConnectVModelBLE_HAS_LOCATION_PERMISSION = 0;
                int systemBleConnectVModelGET_DEVICE = 0;
                int systemBleConnectVModelREQUEST_PERMISSION = 0;
                MutableLiveData<Integer> systemBleConnectVModelStateBle = null;

                // With no view model, all four state constants stay 0 and stateBle stays null.
                if (systemBleConnectVModel != null) {
                    systemBleConnectVModelSCAN_DEVICE = systemBleConnectVModel.getSCAN_DEVICE();
                    systemBleConnectVModelStateBle = systemBleConnectVModel.getStateBle();
                    systemBleConnectVModelBLE_HAS_LOCATION_PERMISSION = systemBleConnectVModel.getBLE_HAS_LOCATION_PERMISSION();
                    systemBleConnectVModelGET_DEVICE = systemBleConnectVModel.getGET_DEVICE();
                    systemBleConnectVModelREQUEST_PERMISSION = systemBleConnectVModel.getREQUEST_PERMISSION();
                }
                // Moves observation slot 3 onto the current stateBle LiveData, or drops it when
                // that is null, so later changes reach onChangeSystemBleConnectVModelStateBle.
                updateLiveDataRegistration(3, systemBleConnectVModelStateBle);

                // safeUnbox turns a null LiveData or a null value into 0. Worked case: with no
                // view model, every constant and the state are 0, so all four comparisons are true
                // and all four views become VISIBLE.
                int systemBleConnectVModelStateBleGetValue = ViewDataBinding.safeUnbox(
                        systemBleConnectVModelStateBle != null ? systemBleConnectVModelStateBle.getValue() : null);

                // each child view is shown only while the BLE state matches it
                boolean stateBleIsGetDevice = systemBleConnectVModelStateBleGetValue == systemBleConnectVModelGET_DEVICE;
                // The comparisons are independent: two constants with the same value would show
                // two views at once, and a state matching none hides all four.
                boolean stateBleIsRequestPermission = systemBleConnectVModelStateBleGetValue == systemBleConnectVModelREQUEST_PERMISSION;
                boolean stateBleIsScanDevice = systemBleConnectVModelStateBleGetValue == systemBleConnectVModelSCAN_DEVICE;
                boolean stateBleIsBleHasLocationPermission = systemBleConnectVModelStateBleGetValue == systemBleConnectVModelBLE_HAS_LOCATION_PERMISSION;

                if((dirtyFlags & 0x308L) != 0) {
                    if(stateBleIsBleHasLocationPermission) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(stateBleIsGetDevice) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(stateBleIsRequestPermission) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(stateBleIsScanDevice) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // For example, if stateBle holds the same value as getSCAN_DEVICE(),
                // viewScanDevice gets VISIBLE (0) and the others get GONE (8), unless their
                // constants share that value.
                viewHasLocalPermissionRoot = stateBleIsBleHasLocationPermission ? View.VISIBLE : View.GONE;
                viewAddDeviceRoot = stateBleIsGetDevice ? View.VISIBLE : View.GONE;
                viewRequestPermissionRoot = stateBleIsRequestPermission ? View.VISIBLE : View.GONE;
                viewScanDeviceRoot = stateBleIsScanDevice ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData<Boolean> systemBleConnectVModelStateAddBleProgress = null;

                if (systemBleConnectVModel != null) {
                    systemBleConnectVModelStateAddBleProgress = systemBleConnectVModel.getStateAddBleProgress();
                }
                // Slot 2 follows stateAddBleProgress the same way slot 3 follows stateBle.
                updateLiveDataRegistration(2, systemBleConnectVModelStateAddBleProgress);

                // A null LiveData or a null value unboxes to false, which hides the progress view.
                boolean systemBleConnectVModelStateAddBleProgressGetValue = ViewDataBinding.safeUnbox(
                        systemBleConnectVModelStateAddBleProgress != null ? systemBleConnectVModelStateAddBleProgress.getValue() : null);

                if((dirtyFlags & 0x304L) != 0) {
                    if(systemBleConnectVModelStateAddBleProgressGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                viewAddProgressRoot = systemBleConnectVModelStateAddBleProgressGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // Visibility is written only for the group whose inputs were dirty, so an update to one
        // LiveData leaves the other views untouched.
        if ((dirtyFlags & 0x308L) != 0) {
            this.viewAddDevice.getRoot().setVisibility(viewAddDeviceRoot);
            this.viewHasLocalPermission.getRoot().setVisibility(viewHasLocalPermissionRoot);
            this.viewRequestPermission.getRoot().setVisibility(viewRequestPermissionRoot);
            this.viewScanDevice.getRoot().setVisibility(viewScanDeviceRoot);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.viewAddProgress.getRoot().setVisibility(viewAddProgressRoot);
        }
        // Children always run their own pending bindings, even when none of this binding's masks
        // matched, for example after only the child bit 0x2 was set.
        executeBindingsOn(viewTitle);
        executeBindingsOn(viewRequestPermission);
        executeBindingsOn(viewScanDevice);
        executeBindingsOn(viewAddDevice);
        executeBindingsOn(viewHasLocalPermission);
        executeBindingsOn(viewAddProgress);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
