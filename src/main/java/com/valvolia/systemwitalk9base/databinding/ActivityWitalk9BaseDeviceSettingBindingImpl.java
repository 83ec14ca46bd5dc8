/*
 * Binds the device setting screen: a static table places the root layout, one included title
 * layout and forty id-tagged views into a 42-entry array, and the constructor casts each slot to
 * its parent-class handle. The only observed object is the title binding; its whole-object changes
 * set bit 0x1 of a dirty mask, invalidateAll sets bit 0x2, and executeBindings clears the mask and
 * runs the title binding's own pending work. Executing sets no view properties of its own, and
 * every access to the mask is synchronized on this.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;
import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseDeviceSettingBindingImpl extends ActivityWitalk9BaseDeviceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The total is 42: root slot 0, include slot 1, and ids in slots 2 through 41. mapBindings
        // is called with the same number.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The include sits directly under the root (index 0) and its binding goes to slot 1. The
        // title binding is absent from sViewsWithIds because the include table already places it.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_1"},
            new int[] {1},
            new int[] {R.layout.layout_common_title_1});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the constructor reads. For example, web_ip_ll
        // is put at 6, and the constructor casts bindings[6] to LinearLayout for webIpLl.
        sViewsWithIds.put(R.id.device_name_tv, 2);
        sViewsWithIds.put(R.id.bluetooth_st, 3);
        sViewsWithIds.put(R.id.nfc_st, 4);
        sViewsWithIds.put(R.id.web_dhcp_st, 5);
        sViewsWithIds.put(R.id.web_ip_ll, 6);
        sViewsWithIds.put(R.id.web_ip_conflict_tv, 7);
        sViewsWithIds.put(R.id.web_ip_address_tv, 8);
        sViewsWithIds.put(R.id.web_ip_arrow_iv, 9);
        sViewsWithIds.put(R.id.web_subnet_mask_ll, 10);
        sViewsWithIds.put(R.id.web_subnet_mask_tv, 11);
        sViewsWithIds.put(R.id.web_subnet_mask_arrow_iv, 12);
        sViewsWithIds.put(R.id.web_gateway_ll, 13);
        sViewsWithIds.put(R.id.web_gateway_tv, 14);
        sViewsWithIds.put(R.id.web_gateway_arrow_iv, 15);
        sViewsWithIds.put(R.id.master_slave_switch_ll, 16);
        sViewsWithIds.put(R.id.master_slave_tv, 17);
        sViewsWithIds.put(R.id.master_slave_pop_standard_v, 18);
        sViewsWithIds.put(R.id.master_slave_dhcp_ll, 19);
        sViewsWithIds.put(R.id.master_slave_dhcp_st, 20);
        sViewsWithIds.put(R.id.master_slave_ip_ll, 21);
        sViewsWithIds.put(R.id.master_slave_ip_conflict_tv, 22);
        sViewsWithIds.put(R.id.master_slave_ip_address_tv, 23);
        sViewsWithIds.put(R.id.master_slave_ip_arrow_iv, 24);
        sViewsWithIds.put(R.id.master_slave_subnet_mask_ll, 25);
        sViewsWithIds.put(R.id.master_slave_subnet_mask_tv, 26);
        sViewsWithIds.put(R.id.master_slave_subnet_mask_arrow_iv, 27);
        sViewsWithIds.put(R.id.master_slave_gateway_ll, 28);
        sViewsWithIds.put(R.id.master_slave_gateway_tv, 29);
        sViewsWithIds.put(R.id.master_slave_gateway_arrow_iv, 30);
        sViewsWithIds.put(R.id.line_sequence_mode_ll, 31);
        sViewsWithIds.put(R.id.line_sequence_mode_tv, 32);
        sViewsWithIds.put(R.id.line_sequence_pop_standard_v, 33);
        sViewsWithIds.put(R.id.input_seek_bar, 34);
        sViewsWithIds.put(R.id.four_line_input_value_tv, 35);
        sViewsWithIds.put(R.id.output_seek_bar, 36);
        sViewsWithIds.put(R.id.four_line_output_value_tv, 37);
        sViewsWithIds.put(R.id.four_line_input_group_rv, 38);
        sViewsWithIds.put(R.id.four_line_output_group_rv, 39);
        sViewsWithIds.put(R.id.uac_input_group_rv, 40);
        sViewsWithIds.put(R.id.uac_output_group_rv, 41);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L sets all 64 bits, so the binding counts as pending until the constructor's invalidateAll
     * lowers the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWitalk9BaseDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list, not slot order: bindings[3]
        // (bluetooth_st) comes before bindings[2] (device_name_tv). The 1 is the single observed
        // field, the title binding at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[34]
            , (LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[33]
            , (LinearLayout) bindings[19]
            , (android.widget.Switch) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (LinearLayout) bindings[21]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Switch) bindings[4]
            , (com.mitedex.commonres.ui.view.SystemBubbleSeekBar) bindings[36]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.Switch) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root after mapping. setRootTag below then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        // Makes the title binding a child, so a change in it reports back through onFieldChange
        // with id 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Must come after every assignment, because it touches titleLayout, which is only set once
        // super returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the title binding is replaced by
                // the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views are rebound on the next pass, not only
        // this binding's.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, and the child is asked only when this
            // binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included title binding observe lifecycle-aware data with
        // the same owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the title binding, is handled; any other id returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and a change to a single property of
        // the title binding returns false here.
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
            // The mask is cleared before the child runs, so a change raised during that run sets
            // fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    /* flag mapping
        flag 0 (0x1L): TitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
