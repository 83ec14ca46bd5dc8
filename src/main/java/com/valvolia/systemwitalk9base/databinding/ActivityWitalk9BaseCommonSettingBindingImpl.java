/*
 * Concrete binding for the common settings screen. One pass of mapBindings fills a 15-slot array,
 * and the constructor casts slots 1 to 14 into the parent's fields in parameter order. The
 * included title bar is attached as a child binding, so lifecycle and rebinds flow from this
 * object to it. With no layout variables, the dirty-flag word only records whether the screen or
 * the title needs a pass; executeBindings clears it and runs the title's pending bindings. The
 * flag word is touched only under synchronized(this).
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.BR;
import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseCommonSettingBindingImpl extends ActivityWitalk9BaseCommonSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fifteen slots: 0 is the root, 1 the title include, and 2 to 14 the id-tagged
        // views. This count must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                15);
        // The root (slot 0) includes layout_common_title_1, and its binding is stored in slot 1.
        sIncludes.setIncludes(0
                , new String[]{"layout_common_title_1"}
                , new int[]{1}
                , new int[]{R.layout.layout_common_title_1});
        // Each id is tied to the slot its cast below reads. For example,
        // R.id.base_firmware_upgrade_ll maps to 5, which becomes baseFirmwareUpgradeLl, the first
        // view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_ll, 2);
        sViewsWithIds.put(R.id.language_tv, 3);
        sViewsWithIds.put(R.id.language_iv, 4);
        sViewsWithIds.put(R.id.base_firmware_upgrade_ll, 5);
        sViewsWithIds.put(R.id.upgrade_valid_tv, 6);
        sViewsWithIds.put(R.id.dot_v, 7);
        sViewsWithIds.put(R.id.version_tv, 8);
        sViewsWithIds.put(R.id.base_upgrade_iv, 9);
        sViewsWithIds.put(R.id.sn_tv, 10);
        sViewsWithIds.put(R.id.earphone_firmware_upgrade_ll, 11);
        sViewsWithIds.put(R.id.earphone_upgrade_valid_tv, 12);
        sViewsWithIds.put(R.id.earphone_upgrade_iv, 13);
        sViewsWithIds.put(R.id.restore_factory_ll, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWitalk9BaseCommonSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWitalk9BaseCommonSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the one observed field, the title binding at local id 0. Because view
        // arguments follow the parent's parameter order, slots are read out of sequence: 5, 9, 7
        // and so on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root LinearLayout; no public field exposes it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        // Makes the title a child binding, so its rebind requests are handled through this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so the first frame executes bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the screen bit 0x2 and drops any pending title bit, since the title
                // binding is invalidated itself on the next line.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        // Queues a rebind instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding has any flag set or the title has pending work; it is false
        // only when both are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // No variables are declared in this layout.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding gets the same owner, so its observers follow this screen's
        // lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1Binding TitleLayout, int fieldId) {
        // A change with BR._all sets bit 0x1 and returns true so a rebind is requested; specific
        // property ids are ignored.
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
            // Flags are cleared before the child runs, so a flag raised during that run survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The layout has no expressions, so the title's pending bindings are the only work.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
