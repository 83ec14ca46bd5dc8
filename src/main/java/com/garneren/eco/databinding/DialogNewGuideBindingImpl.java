/*
 * Binds the dialog_new_guide layout so that at most one of three included guide pages is visible,
 * chosen by the integer in the view model's guideStep LiveData. Setting the view model, or a
 * change of that LiveData, sets dirty bits and requests a rebind. executeBindings then snapshots
 * the bits, re-reads the step, sets each page root's visibility and runs the three included
 * bindings. The LiveData is watched under local field id 0 and the includes under ids 1 to 3.
 * Invalidation, pending checks and the lifecycle owner are passed on to every include.
 */
package com.garneren.eco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garneren.eco.BR;

public class DialogNewGuideBindingImpl extends DialogNewGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root ConstraintLayout and 1 to 3 hold the three included
        // pages, all placed inside slot 0; no other views are captured by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"view_new_guide_first", "view_new_guide_second", "view_new_guide_third"},
            new int[] {1, 2, 3},
            new int[] {com.garneren.eco.R.layout.view_new_guide_first,
                    com.garneren.eco.R.layout.view_new_guide_second,
                    com.garneren.eco.R.layout.view_new_guide_third});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 means guideStep changed, 0x2, 0x4 and 0x8 mean the third, second and first page
     * binding changed, 0x10 means the view model was replaced and 0x20 means a full invalidation.
     * Starting at -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewGuideBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogNewGuideBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, Object[] bindings) {
        // There are four local field ids: 0 is the guideStep LiveData, 1 is viewGuide3, 2 is
        // viewGuide2 and 3 is viewGuide1, as dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.garneren.eco.databinding.ViewNewGuideFirstBinding) bindings[1]
            , (com.garneren.eco.databinding.ViewNewGuideSecondBinding) bindings[2]
            , (com.garneren.eco.databinding.ViewNewGuideThirdBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewGuide1);
        setContainedBinding(this.viewGuide2);
        setContainedBinding(this.viewGuide3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces the visibility recompute, because executeBindings tests the
                // mask 0x31.
                mDirtyFlags = 0x20L;
        }
        viewGuide1.invalidateAll();
        viewGuide2.invalidateAll();
        viewGuide3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewGuide1.hasPendingBindings()) {
            return true;
        }
        if (viewGuide2.hasPendingBindings()) {
            return true;
        }
        if (viewGuide3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 18, so the caller learns this layout has no such
        // variable; for id 18, a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 18 is the variable id of newGuideViewModel
        if (18 == variableId) {
            setNewGuideViewModel((com.garneren.eco.viewmodel.NewGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewGuideViewModel(@Nullable com.garneren.eco.viewmodel.NewGuideViewModel NewGuideViewModel) {
        this.mNewGuideViewModel = NewGuideViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x31 mask, so the next pass re-reads guideStep from the new
            // model.
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change callbacks on this binding that variable 18 changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner; LiveData is observed only while a lifecycle owner is
        // set, so without one, guideStep updates do not reach this binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewGuide1.setLifecycleOwner(lifecycleOwner);
        viewGuide2.setLifecycleOwner(lifecycleOwner);
        viewGuide3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewGuideViewModelGuideStep((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewGuide3((com.garneren.eco.databinding.ViewNewGuideThirdBinding) object, fieldId);
            case 2 :
                return onChangeViewGuide2((com.garneren.eco.databinding.ViewNewGuideSecondBinding) object, fieldId);
            case 3 :
                return onChangeViewGuide1((com.garneren.eco.databinding.ViewNewGuideFirstBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewGuideViewModelGuideStep(androidx.lifecycle.MutableLiveData<java.lang.Integer> NewGuideViewModelGuideStep, int fieldId) {
        // A LiveData change arrives with fieldId BR._all, so this sets 0x1 and returns true to ask
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewGuide3(com.garneren.eco.databinding.ViewNewGuideThirdBinding ViewGuide3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewGuide2(com.garneren.eco.databinding.ViewNewGuideSecondBinding ViewGuide2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewGuide1(com.garneren.eco.databinding.ViewNewGuideFirstBinding ViewGuide1, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewNewGuideViewModelGuideStep = null;
        java.lang.Integer viewNewGuideViewModelGuideStepValue = null;
        com.garneren.eco.viewmodel.NewGuideViewModel newGuideViewModel = mNewGuideViewModel;
        int guideStep = 0;
        boolean guideStepIs1 = false;
        boolean guideStepIs2 = false;
        boolean guideStepIs3 = false;
        int viewGuide1Visibility = 0;
        int viewGuide2Visibility = 0;
        int viewGuide3Visibility = 0;

        // 0x31 covers a guideStep change, a replaced view model and a full invalidation; changes
        // only inside the includes skip the visibility work.
        if ((dirtyFlags & 0x31L) != 0) {

                if (newGuideViewModel != null) {
                    // read newGuideViewModel.guideStep
                    viewNewGuideViewModelGuideStep = newGuideViewModel.getGuideStep();
                }
                // Moves local field 0 to the current LiveData and drops the old one; with a null
                // view model or a null LiveData, nothing is observed.
                updateLiveDataRegistration(0, viewNewGuideViewModelGuideStep);

                if (viewNewGuideViewModelGuideStep != null) {
                    // read newGuideViewModel.guideStep.getValue()
                    viewNewGuideViewModelGuideStepValue = viewNewGuideViewModelGuideStep.getValue();
                }
            // A null LiveData or a null value unboxes to 0, which matches no page.
            guideStep = androidx.databinding.ViewDataBinding.safeUnbox(viewNewGuideViewModelGuideStepValue);
            // Example: a value of 2 makes only guideStepIs2 true, and a value of 0 or 4 makes all
            // three false.
            guideStepIs1 = guideStep == 1;
            guideStepIs2 = guideStep == 2;
            guideStepIs3 = guideStep == 3;
                // These branch bits are set on the local copy only, after mDirtyFlags was already
                // cleared.
                if((dirtyFlags & 0x31L) != 0) {
                    if(guideStepIs1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(guideStepIs2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(guideStepIs3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // only the page of the current guide step is shown
                viewGuide1Visibility = guideStepIs1 ? View.VISIBLE : View.GONE;
                viewGuide2Visibility = guideStepIs2 ? View.VISIBLE : View.GONE;
                viewGuide3Visibility = guideStepIs3 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Visibility is applied to each included page's root view, and GONE also removes the
            // page from layout.
            this.viewGuide1.getRoot().setVisibility(viewGuide1Visibility);
            this.viewGuide2.getRoot().setVisibility(viewGuide2Visibility);
            this.viewGuide3.getRoot().setVisibility(viewGuide3Visibility);
        }
        // The included bindings run on every pass, even when only their own bits were set.
        executeBindingsOn(viewGuide1);
        executeBindingsOn(viewGuide2);
        executeBindingsOn(viewGuide3);
    }
}
