/*
 * Concrete binding for the customer-group layout. Construction runs mapBindings over 14 slots:
 * slot 0 is the root LinearLayout, slot 1 holds the included title bar's binding as described by
 * sIncludes, and slots 2 to 13 hold the views listed in sViewsWithIds. The nested title binding is
 * tied into this one: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to it, and onFieldChange turns a whole-object change in it into dirty bit 0x1L. The
 * view-model setter only stores the reference, and executeBindings reads no variable, so no view
 * here is driven by it.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;
import com.valvolia.systemwitalk9base.BR;

public class ActivityWitalk9BaseCustomerGroupBindingImpl extends ActivityWitalk9BaseCustomerGroupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 14 matches the binding array. setIncludes(0, ...) says the root, index 0, contains
    // one include tagged view_title_bar whose binding goes into slot 1, inflated from the shared
    // view_title_bar layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[] {"view_title_bar"},
        new int[] {1},
        new int[] {com.mitedex.commonres.R.layout.view_title_bar});
    // Covers slots 2 to 13. Slot 1 belongs to the include, so it has no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.device_name_tv, 2);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.bluetooth_st, 3);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.nfc_st, 4);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.web_dhcp_st, 5);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.web_ip_address_tv, 6);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.web_subnet_mask_tv, 7);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.web_gateway_tv, 8);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.master_slave_dhcp_st, 9);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.master_slave_ip_address_tv, 10);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.master_slave_subnet_mask_tv, 11);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.master_slave_gateway_tv, 12);
    sViewsWithIds.put(com.valvolia.systemwitalk9base.R.id.line_sequence_mode_tv, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityWitalk9BaseCustomerGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots in total: root, title include, and twelve id-bearing views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityWitalk9BaseCustomerGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 1 because the title binding is observed as local field 0, which
    // onFieldChange switches on. Arguments go in the parent's order, taking slots by id:
    // bluetooth_st is bindings[3] even though it is the first argument.
    super(bindingComponent, root, 1
        , (android.widget.Switch) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.Switch) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.Switch) bindings[4]
        , (com.mitedex.commonres.databinding.ViewTitleBarBinding) bindings[1]
        , (android.widget.Switch) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers viewTitle as a child binding, so its rebind requests go through this binding.
    setContainedBinding(this.viewTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L marks a full refresh. It is a different bit from the viewTitle flag 0x1L listed in
        // the mapping below.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the child as well, so a full refresh also covers the title bar.
    viewTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the title bar counts as pending here, even when this binding's own flags are
    // all clear.
    if (viewTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Matches the BR id of the one declared variable. Any other id leaves the binding
        // unchanged and returns false, so the caller knows the variable does not belong to this
        // layout.
        if (BR.systemBleConnectVModel == variableId) {
            setSystemBleConnectVModel((SystemBleConnectVM) variable);
        }
        else {
            variableSet = false;
        }
    
    return variableSet;
  }

  @Override
  public void setSystemBleConnectVModel(@Nullable SystemBleConnectVM SystemBleConnectVModel) {
    this.mSystemBleConnectVModel = SystemBleConnectVModel;
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the child the same owner, so any lifecycle-aware observation in the title bar follows
    // the same lifecycle as this screen.
    viewTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the title binding. Any other id falls through and returns false.
        return onChangeViewTitle((com.mitedex.commonres.databinding.ViewTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewTitle(com.mitedex.commonres.databinding.ViewTitleBarBinding ViewTitle, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1L and asks for a rebind by returning true.
    // A change to any single property of the title binding returns false here.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, after this binding's flags are cleared.
    executeBindingsOn(viewTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewTitle
    flag mapping end*/
}
