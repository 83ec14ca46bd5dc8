/*
 * Concrete binding for the delete-earphone layout. The constructor calls mapBindings once to
 * gather the root FrameLayout into slot 0 and the seven views with ids into slots 1 to 7, then
 * passes those slots to the parent constructor. There are no variables or observed fields, so
 * rebinding only clears the single dirty bit 0x1L and updates no view.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class ActivityWitalk9BaseDeleteEarphoneBindingImpl extends ActivityWitalk9BaseDeleteEarphoneBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the views in the layout. The parent constructor takes them
    // in a different order.
    sViewsWithIds.put(R.id.title_ll, 1);
    sViewsWithIds.put(R.id.back_img, 2);
    sViewsWithIds.put(R.id.title_tv, 3);
    sViewsWithIds.put(R.id.sub_title_tv, 4);
    sViewsWithIds.put(R.id.earphone_rv, 5);
    sViewsWithIds.put(R.id.empty_ll, 6);
    sViewsWithIds.put(R.id.confirm_tv, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityWitalk9BaseDeleteEarphoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven views. sIncludes is null because nothing is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityWitalk9BaseDeleteEarphoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0. Arguments are matched by slot, so backImg, the first argument, reads
    // bindings[2], and titleLl reads bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag so setRootTag can store this binding on the root view, where a later
    // lookup on that view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the flag set, so a rebind pass is scheduled right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag defined, as the mapping below shows. Setting it makes
        // hasPendingBindings true until executeBindings runs.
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
    boolean variableSet = true;
      return variableSet;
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
