/*
 * Binds activity_get_localtion so that it shows only the include whose state matches the view
 * model: the has-permission include when statePermission equals HAS_LOCATION_PERMISSION, and the
 * request include when it equals REQUEST_PERMISSION. Three things raise a bit in mDirtyFlags and
 * ask for a rebind: setting the view model, invalidating, or a change in the observed
 * statePermission LiveData. executeBindings then takes and clears the flags under the lock. It
 * recomputes both visibilities when a relevant bit is set, then flushes the three included
 * bindings. The included bindings share this binding's lifecycle owner, invalidation and pending
 * state.
 */
package com.valvolia.systemk9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.BR;

public class ActivityGetLocaltionBindingImpl extends ActivityGetLocaltionBinding {

    /**
     * Layout slots: index 0 is the root LinearLayout, and the three included layouts fill indices
     * 1 to 3 in the order listed, which must match the casts in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar", "view_ble_request_permission", "view_ble_has_location_permission"},
            new int[] {1, 2, 3},
            new int[] {com.mitedex.commonres.R.layout.view_title_bar, com.valvolia.cfdevice.R.layout.view_ble_request_permission, com.valvolia.cfdevice.R.layout.view_ble_has_location_permission});
        // Apart from the includes, no view in the layout is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and returns an array of four slots, which the private
     * constructor unpacks by index.
     */
    public ActivityGetLocaltionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGetLocaltionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed as local field count gives four observable slots, matching ids 0 to 3
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding) bindings[3]
            , (com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding) bindings[2]
            , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root view once the view has been mapped into the
        // slots.
        this.mboundView0.setTag(null);
        // Marks each included binding as contained by this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.viewHasLocalPermission);
        setContainedBinding(this.viewRequestPermission);
        setContainedBinding(this.viewTitle);
        // Stores this binding on the root view so that later lookups of that view return it.
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-refresh bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) alone forces a full refresh because it lies inside the 0x31 mask
                // tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty state, so each one has to be invalidated on its
        // own.
        viewTitle.invalidateAll();
        viewRequestPermission.invalidateAll();
        viewHasLocalPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if any of the three included bindings
            // reports pending work.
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
        if (viewHasLocalPermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only systemGetLocationVModel is a variable of this layout; any other id is left unset
        // and reported with false.
        if (BR.systemGetLocationVModel == variableId) {
            setSystemGetLocationVModel((com.valvolia.systemk9.viewmodel.SystemGetLocationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemGetLocationVModel(@Nullable com.valvolia.systemk9.viewmodel.SystemGetLocationVM SystemGetLocationVModel) {
        // The field is written before flag 4 (0x10) is raised, so a pass that sees the flag also
        // reads the new model.
        this.mSystemGetLocationVModel = SystemGetLocationVModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own systemGetLocationVModel property.
        notifyPropertyChanged(BR.systemGetLocationVModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included layouts get the same owner, so whatever they observe follows the same lifecycle
        // as this binding.
        viewTitle.setLifecycleOwner(lifecycleOwner);
        viewRequestPermission.setLifecycleOwner(lifecycleOwner);
        viewHasLocalPermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local observable slot to its handler; slot 0 is the statePermission LiveData
        // registered in executeBindings, and a true result means this binding became dirty and
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSystemGetLocationVModelStatePermission((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewHasLocalPermission((com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding) object, fieldId);
            case 2 :
                return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewRequestPermission((com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemGetLocationVModelStatePermission(androidx.lifecycle.MutableLiveData<java.lang.Integer> SystemGetLocationVModelStatePermission, int fieldId) {
        // Only a field id of BR._all is handled; it sets flag 0 (0x1), which lies in the 0x31
        // mask, so the visibilities are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHasLocalPermission(com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBinding ViewHasLocalPermission, int fieldId) {
        // Sets flag 1 (0x2), which is outside the 0x31 mask, so it keeps the binding pending
        // without changing the visibilities.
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
    private boolean onChangeViewRequestPermission(com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBinding ViewRequestPermission, int fieldId) {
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
        // Copying and clearing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if the setter runs
        // in the meantime.
        com.valvolia.systemk9.viewmodel.SystemGetLocationVM SystemGetLocationVModel = mSystemGetLocationVModel;
        java.lang.Integer SystemGetLocationVModelStatePermissionJavaLangInteger = null;
        boolean viewHasLocalPermissionPermissionModelLocationPermission = false;
        int SystemGetLocationVModelHAS_LOCATION_PERMISSION = 0;
        boolean viewRequestPermissionPermissionModelLocationPermission = false;
        int viewHasLocalPermissionPermissionModelLocationPermissionVISIBLEViewGONE = 0;
        int SystemGetLocationVModelREQUEST_PERMISSION = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> SystemGetLocationVModelStatePermission = null;
        int viewRequestPermissionPermissionModelLocationPermissionVISIBLEViewGONE = 0;

        // 0x31 is flag 0 (statePermission value), flag 4 (view model) and flag 5 (full refresh),
        // the only inputs to the two visibilities.
        if ((dirtyFlags & 0x31L) != 0) {



                // With a null view model the LiveData stays null and both constants stay 0.
                if (SystemGetLocationVModel != null) {
                    // read SystemGetLocationVModel.statePermission
                    SystemGetLocationVModelStatePermission = SystemGetLocationVModel.getStatePermission();
                    // read SystemGetLocationVModel.HAS_LOCATION_PERMISSION
                    SystemGetLocationVModelHAS_LOCATION_PERMISSION = SystemGetLocationVModel.getHAS_LOCATION_PERMISSION();
                    // read SystemGetLocationVModel.REQUEST_PERMISSION
                    SystemGetLocationVModelREQUEST_PERMISSION = SystemGetLocationVModel.getREQUEST_PERMISSION();
                }
                // Observes the current statePermission LiveData in slot 0 and replaces any earlier
                // registration, so a new view model moves the listener; a null value just drops
                // the observation.
                updateLiveDataRegistration(0, SystemGetLocationVModelStatePermission);


                // safeUnbox turns a null Integer into 0. With a null model both constants are also
                // 0, so 0 == 0 makes both includes VISIBLE.
                if (SystemGetLocationVModelStatePermission != null) {
                    // read SystemGetLocationVModel.statePermission.getValue()
                    SystemGetLocationVModelStatePermissionJavaLangInteger = SystemGetLocationVModelStatePermission.getValue();
                }


                // read SystemGetLocationVModel.statePermission.getValue() == SystemGetLocationVModel.HAS_LOCATION_PERMISSION
                viewHasLocalPermissionPermissionModelLocationPermission = androidx.databinding.ViewDataBinding.safeUnbox(SystemGetLocationVModelStatePermissionJavaLangInteger) == androidx.databinding.ViewDataBinding.safeUnbox(SystemGetLocationVModelHAS_LOCATION_PERMISSION);
                // read SystemGetLocationVModel.statePermission.getValue() == SystemGetLocationVModel.REQUEST_PERMISSION
                viewRequestPermissionPermissionModelLocationPermission = androidx.databinding.ViewDataBinding.safeUnbox(SystemGetLocationVModelStatePermissionJavaLangInteger) == androidx.databinding.ViewDataBinding.safeUnbox(SystemGetLocationVModelREQUEST_PERMISSION);
                // Unboxing a value that is already a primitive boolean leaves it unchanged.
                viewHasLocalPermissionPermissionModelLocationPermission = androidx.databinding.ViewDataBinding.safeUnbox(viewHasLocalPermissionPermissionModelLocationPermission);
                viewRequestPermissionPermissionModelLocationPermission = androidx.databinding.ViewDataBinding.safeUnbox(viewRequestPermissionPermissionModelLocationPermission);
            if((dirtyFlags & 0x31L) != 0) {
                // Records in the local flag copy which branch was taken: flag 7 (0x80) when the
                // state equals HAS_LOCATION_PERMISSION, flag 6 (0x40) otherwise.
                if(viewHasLocalPermissionPermissionModelLocationPermission) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                // Same for REQUEST_PERMISSION: flag 9 (0x200) when equal, flag 8 (0x100)
                // otherwise.
                if(viewRequestPermissionPermissionModelLocationPermission) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read statePermission == HAS_LOCATION_PERMISSION ? View.VISIBLE : View.GONE
                viewHasLocalPermissionPermissionModelLocationPermissionVISIBLEViewGONE = ((viewHasLocalPermissionPermissionModelLocationPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read statePermission == REQUEST_PERMISSION ? View.VISIBLE : View.GONE
                viewRequestPermissionPermissionModelLocationPermissionVISIBLEViewGONE = ((viewRequestPermissionPermissionModelLocationPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only when a relevant bit was dirty, so changes that only touch the
        // includes leave it as it was.
        if ((dirtyFlags & 0x31L) != 0) {

            // A non-matching include gets GONE, so it takes no space. If the two constants differ
            // and the state equals one of them, exactly one include shows; if the state matches
            // neither, both are hidden.
            this.viewHasLocalPermission.getRoot().setVisibility(viewHasLocalPermissionPermissionModelLocationPermissionVISIBLEViewGONE);
            this.viewRequestPermission.getRoot().setVisibility(viewRequestPermissionPermissionModelLocationPermissionVISIBLEViewGONE);
        }
        // Each included binding runs its own pending bindings after the parent has set its
        // visibility.
        executeBindingsOn(viewTitle);
        executeBindingsOn(viewRequestPermission);
        executeBindingsOn(viewHasLocalPermission);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemGetLocationVModel.statePermission
        flag 1 (0x2L): viewHasLocalPermission
        flag 2 (0x4L): viewTitle
        flag 3 (0x8L): viewRequestPermission
        flag 4 (0x10L): systemGetLocationVModel
        flag 5 (0x20L): null
        flag 6 (0x40L): statePermission == HAS_LOCATION_PERMISSION ? View.VISIBLE : View.GONE
        flag 7 (0x80L): statePermission == HAS_LOCATION_PERMISSION ? View.VISIBLE : View.GONE
        flag 8 (0x100L): statePermission == REQUEST_PERMISSION ? View.VISIBLE : View.GONE
        flag 9 (0x200L): statePermission == REQUEST_PERMISSION ? View.VISIBLE : View.GONE
    flag mapping end*/
}
