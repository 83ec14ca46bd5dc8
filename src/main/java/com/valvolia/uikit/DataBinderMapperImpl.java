/*
 * Turns a layout resource id into a new binding for this module's five layouts in two steps.
 * INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a local constant from 1 to 5, and the switch
 * checks the root view's tag before building the matching Impl class. getLayoutId works the other
 * way, from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. Input this mapper does not know gives null or 0, and collectDependencies
 * adds the base adapters mapper to the chain.
 */
package com.valvolia.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.uikit.databinding.DialogChooseFirmwareUpdateBindingImpl;
import com.valvolia.uikit.databinding.DialogThreePickerBindingImpl;
import com.valvolia.uikit.databinding.DialogTipChooseWithLogoBindingImpl;
import com.valvolia.uikit.databinding.DialogTipSelfBindingImpl;
import com.valvolia.uikit.databinding.DialogWheelViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes and BR ids to names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean "unknown layout".
   */
  private static final int LAYOUT_DIALOGCHOOSEFIRMWAREUPDATE = 1;

  private static final int LAYOUT_DIALOGTHREEPICKER = 2;

  private static final int LAYOUT_DIALOGTIPCHOOSEWITHLOGO = 3;

  private static final int LAYOUT_DIALOGTIPSELF = 4;

  private static final int LAYOUT_DIALOGWHEELVIEW = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_firmware_update, LAYOUT_DIALOGCHOOSEFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_three_picker, LAYOUT_DIALOGTHREEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_choose_with_logo, LAYOUT_DIALOGTIPCHOOSEWITHLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_self, LAYOUT_DIALOGTIPSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheel_view, LAYOUT_DIALOGWHEELVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module yields 0 here and falls through to the null return.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched against the expected tag string, so this throws
      // instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DIALOGCHOOSEFIRMWAREUPDATE:
          // The tag must match exactly: a root tagged "layout/dialog_choose_firmware_update_0"
          // yields DialogChooseFirmwareUpdateBindingImpl, and any other tag throws.
          if (!"layout/dialog_choose_firmware_update_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_choose_firmware_update is invalid. Received: " + tag);
          }
          return new DialogChooseFirmwareUpdateBindingImpl(component, view);
        case LAYOUT_DIALOGTHREEPICKER:
          if (!"layout/dialog_three_picker_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_three_picker is invalid. Received: " + tag);
          }
          return new DialogThreePickerBindingImpl(component, view);
        case LAYOUT_DIALOGTIPCHOOSEWITHLOGO:
          if (!"layout/dialog_tip_choose_with_logo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_tip_choose_with_logo is invalid. Received: " + tag);
          }
          return new DialogTipChooseWithLogoBindingImpl(component, view);
        case LAYOUT_DIALOGTIPSELF:
          if (!"layout/dialog_tip_self_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_tip_self is invalid. Received: " + tag);
          }
          return new DialogTipSelfBindingImpl(component, view);
        case LAYOUT_DIALOGWHEELVIEW:
          if (!"layout/dialog_wheel_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_wheel_view is invalid. Received: " + tag);
          }
          return new DialogWheelViewBindingImpl(component, view);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked; none of the five layouts is built from several roots
    // here, so the result is null whenever nothing is thrown.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "not found" value that getDataBinder relies on.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check, because HashMap.get returns null for a missing
    // key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper so that layouts and ids not listed here can still be resolved
    // through it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the map in a nested class means it is built only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_choose_firmware_update_0", R.layout.dialog_choose_firmware_update);
      sKeys.put("layout/dialog_three_picker_0", R.layout.dialog_three_picker);
      sKeys.put("layout/dialog_tip_choose_with_logo_0", R.layout.dialog_tip_choose_with_logo);
      sKeys.put("layout/dialog_tip_self_0", R.layout.dialog_tip_self);
      sKeys.put("layout/dialog_wheel_view_0", R.layout.dialog_wheel_view);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "event");
    }
  }
}
