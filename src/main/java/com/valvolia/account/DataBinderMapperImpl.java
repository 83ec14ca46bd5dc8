/*
 * Maps this module's four data-bound layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * first turns a layout resource ID into a small internal constant. The root view's tag must then
 * equal the expected "layout/<name>_0" string before the matching BindingImpl is built.
 * getLayoutId works in the other direction, from tag string to resource ID, and
 * convertBrIdToString turns a variable ID into its name. collectDependencies returns the mappers
 * of the other modules, so the data binding library can also find bindings for their layouts.
 */
package com.valvolia.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.account.databinding.ActivityAccountAndSafeBindingImpl;
import com.valvolia.account.databinding.ActivityEditUserInfoBindingImpl;
import com.valvolia.account.databinding.ActivityPictureClipBindingImpl;
import com.valvolia.account.databinding.ActivityUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTANDSAFE = 1;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 2;

  private static final int LAYOUT_ACTIVITYPICTURECLIP = 3;

  private static final int LAYOUT_ACTIVITYUSERINFO = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_and_safe, LAYOUT_ACTIVITYACCOUNTANDSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_clip, LAYOUT_ACTIVITYPICTURECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID not in the table yields 0, which skips the whole block and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag cannot be matched to a layout, so it raises a RuntimeException instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTANDSAFE: {
          // The tag must match exactly. For example, a view tagged for another layout but passed
          // with this layout's ID fails with IllegalArgumentException.
          if("layout/activity_account_and_safe_0".equals(tag)) {
            return new ActivityAccountAndSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_and_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURECLIP: {
          if("layout/activity_picture_clip_0".equals(tag)) {
            return new ActivityPictureClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. For any of the four layouts a missing tag throws;
    // otherwise this method returns null in every case, so no binding is built from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an ID that has no entry in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. Each call builds a new list with new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvolia.storagedb.DataBinderMapperImpl());
    result.add(new com.valvolia.systemsetting.DataBinderMapperImpl());
    result.add(new com.valvolia.uikit.DataBinderMapperImpl());
    result.add(new com.valvolia.zbase.DataBinderMapperImpl());
    result.add(new com.mitedex.commonres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initialises a nested class on first use, so this table is filled only when sKeys is first
   * read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutClick");
      sKeys.put(2, "accountAndSafeClick");
      sKeys.put(3, "colorViewClick");
      sKeys.put(4, "controlAllDeviceClick");
      sKeys.put(5, "deviceChooseDialogListener");
      sKeys.put(6, "deviceChooseListener");
      sKeys.put(7, "editUserEvent");
      sKeys.put(8, "event");
      sKeys.put(9, "languageClick");
      sKeys.put(10, "privacyClick");
      sKeys.put(11, "privacyViewModel");
      sKeys.put(12, "systemSettingClick");
      sKeys.put(13, "titleBarEvent");
      sKeys.put(14, "userInfo");
      sKeys.put(15, "userInfoEvent");
      sKeys.put(16, "userInfoModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder checks; the values are the matching layout
     * resource IDs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_account_and_safe_0", R.layout.activity_account_and_safe);
      sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_picture_clip_0", R.layout.activity_picture_clip);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
    }
  }
}
