/*
 * Concrete binding for item_witalk_9_base_delete_eraphone that gathers the root ConstraintLayout
 * and four id'd views into an array, hands them to the parent constructor and keeps one dirty flag
 * word. Since no variables are bound, construction marks it dirty and requests a rebind. After
 * that rebind, executeBindings clears the flag and hasPendingBindings returns false.
 */
package com.valvolia.systemwitalk9base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.R;

public class ItemWitalk9BaseDeleteEraphoneBindingImpl extends ItemWitalk9BaseDeleteEraphoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order follows these puts: iv_selected 1, device_name_tv 2, index_t 3 and main_icon_iv
    // 4, with 0 left for the root.
    sViewsWithIds.put(R.id.iv_selected, 1);
    sViewsWithIds.put(R.id.device_name_tv, 2);
    sViewsWithIds.put(R.id.index_t, 3);
    sViewsWithIds.put(R.id.main_icon_iv, 4);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemWitalk9BaseDeleteEraphoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemWitalk9BaseDeleteEraphoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        );
    // itemCl is the root; its tag is cleared so that setRootTag can store this binding on it.
    this.itemCl.setTag(null);
    setRootTag(root);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change never triggers a rebind from here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
