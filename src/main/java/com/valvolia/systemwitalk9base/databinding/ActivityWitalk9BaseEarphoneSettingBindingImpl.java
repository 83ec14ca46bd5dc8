/*
 * Wires the earphone-setting layout to its binding: a static table maps view ids to array slots,
 * and the constructor casts each slot into the parent's fields. An included title layout is the
 * only thing it observes. Its state is one long of dirty bits guarded by synchronized(this):
 * invalidateAll sets bit 0x2, a whole-object change in the title sets bit 0x1, and executeBindings
 * clears both. It binds no variables, so each pass only forwards work to the title binding.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;
import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseEarphoneSettingBindingImpl extends ActivityWitalk9BaseEarphoneSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: 0 is the root, 1 is the included title, and 2 to 18 are the views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Inside slot 0, the layout named layout_common_title_1 sits at slot 1 and is bound with
        // R.layout.layout_common_title_1.
        sIncludes.setIncludes(0
                , new String[]{"layout_common_title_1"}
                , new int[]{1}
                , new int[]{R.layout.layout_common_title_1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.earphone_name_ll, 2);
        sViewsWithIds.put(R.id.earphone_name_tv, 3);
        sViewsWithIds.put(R.id.group_name_ll, 4);
        sViewsWithIds.put(R.id.group_name_tv, 5);
        sViewsWithIds.put(R.id.group_name_iv, 6);
        sViewsWithIds.put(R.id.call_mode_ll, 7);
        sViewsWithIds.put(R.id.call_mode_tv, 8);
        sViewsWithIds.put(R.id.call_mode_up_down_iv, 9);
        sViewsWithIds.put(R.id.a_group_ll, 10);
        sViewsWithIds.put(R.id.a_group_tv, 11);
        sViewsWithIds.put(R.id.channel_a_up_down_iv, 12);
        sViewsWithIds.put(R.id.b_group_ll, 13);
        sViewsWithIds.put(R.id.b_group_tv, 14);
        sViewsWithIds.put(R.id.channel_b_up_down_iv, 15);
        sViewsWithIds.put(R.id.delete_tv, 16);
        sViewsWithIds.put(R.id.bottom_sp, 17);
        sViewsWithIds.put(R.id.save_tv, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWitalk9BaseEarphoneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 19-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseEarphoneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the title binding, which is local field 0 in
        // onFieldChange. Arguments follow the parent constructor's order, not slot order, so slot
        // 10 (a_group_ll) comes first and slot 1 comes last.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Space) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has placed it at slot 0; setRootTag below then
        // tags the root with this binding.
        this.mboundView0.setTag(null);
        // Links the included binding to this one and drives the title from here, which is why
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
        // titleLayout.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll uses titleLayout; it
        // also replaces the all-ones start value of the flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped; executeBindings does
                // the same work whichever bit is set.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        // Schedules a later binding pass instead of running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts too, so a caller waiting for false also waits for the
        // title.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id, known or not, as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included title uses the same lifecycle as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title binding; a true result asks the base class to schedule a
                // rebind, and any other slot returns false.
                return onChangeTitleLayout((com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding TitleLayout, int fieldId) {
        // Only BR._all, a change to the title binding as a whole, marks this binding dirty; a
        // change to one named field of the title is left to the title itself.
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
            // Cleared before the work runs, so a change that arrives during the pass sets its bit
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // The only binding work here: runs any pending bindings of the included title.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
