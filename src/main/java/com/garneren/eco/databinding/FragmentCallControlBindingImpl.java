/*
 * Concrete binding for fragment_call_control that only finds views. The static id table tells
 * mapBindings which array slot each id goes to, and the private constructor hands those slots to
 * the abstract parent. The dirty flag tracks whether a rebind is pending. The layout has no
 * variables or expressions, so executeBindings only clears the flag.
 */
package com.garneren.eco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneren.eco.R;

public class FragmentCallControlBindingImpl extends FragmentCallControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 holds the root view, so
        // the 15 ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_drawlayout, 1);
        sViewsWithIds.put(R.id.switch_call_control_tv, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.add_ll, 4);
        sViewsWithIds.put(R.id.device_info_cl, 5);
        sViewsWithIds.put(R.id.main_icon_iv, 6);
        sViewsWithIds.put(R.id.device_off_line_iv, 7);
        sViewsWithIds.put(R.id.device_name_tv, 8);
        sViewsWithIds.put(R.id.main_or_slave_state_tv, 9);
        sViewsWithIds.put(R.id.roaming_tv, 10);
        sViewsWithIds.put(R.id.iv_power, 11);
        sViewsWithIds.put(R.id.voltage_tv, 12);
        sViewsWithIds.put(R.id.iv_operation_other, 13);
        sViewsWithIds.put(R.id.earphone_info_rv, 14);
        sViewsWithIds.put(R.id.iv_work_platform, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCallControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 sizes the array: the root in slot 0 plus the 15 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCallControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by its table slot, not by field order; for example, addLl comes
        // from bindings[4] because add_ll maps to 4. The zero means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read. setRootTag then stores this binding on the root
        // view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flag becomes 0x1 here and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
