/*
 * Builds the binding object for an inflated root view in seven layouts of this package. It also
 * answers two reverse lookups: from a view tag to a layout id, and from a bindable id to its name.
 * getDataBinder first maps the large R.layout id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before constructing the binding. A
 * layout not in the table yields null. collectDependencies lists the mappers of other packages, so
 * layouts outside this one can be looked up there.
 */
package com.valvolia.systemsetting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the layout is not one of these seven.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCOMMONSETTING = 2;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 3;

  private static final int LAYOUT_ACTIVITYPRIVACYSET = 4;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 5;

  private static final int LAYOUT_ACTIVITYWEBPAGEPRIVACY = 6;

  private static final int LAYOUT_DIALOGEXITACCOUNT = 7;

  /**
   * Keyed by R.layout id; the R.layout fields shown are not final, so they cannot be switch
   * labels, and this table turns them into the constant local numbers the switch below uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_setting, LAYOUT_ACTIVITYCOMMONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_set, LAYOUT_ACTIVITYPRIVACYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_page_privacy, LAYOUT_ACTIVITYWEBPAGEPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_account, LAYOUT_DIALOGEXITACCOUNT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_about, 2131492892, maps to 1 and selects the first case; an
    // unknown id maps to 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case compares the tag with a fixed string, so a view without a tag fails early with a
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Only the exact tag "layout/activity_about_0" passes; any other value, even with the
          // right layout id, throws below instead of returning null, and every case follows this
          // pattern.
          if("layout/activity_about_0".equals(tag)) {
            return new com.valvolia.systemsetting.databinding.ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONSETTING: {
          if("layout/activity_common_setting_0".equals(tag)) {
            return new com.valvolia.systemsetting.databinding.ActivityCommonSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new com.valvolia.systemsetting.databinding.ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSET: {
          if("layout/activity_privacy_set_0".equals(tag)) {
            return new com.valvolia.systemsetting.databinding.ActivityPrivacySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if("layout/activity_system_setting_0".equals(tag)) {
            return new com.valvolia.systemsetting.databinding.ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGEPRIVACY: {
          if("layout/activity_web_page_privacy_0".equals(tag)) {
            return new com.valvolia.systemsetting.databinding.ActivityWebPagePrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITACCOUNT: {
          if("layout/dialog_exit_account_0".equals(tag)) {
            return new com.valvolia.systemsetting.databinding.DialogExitAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_account is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table; null tells the caller this mapper has no binding
    // for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked; every path past this check, known
      // layout or not, returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: "layout/activity_about_0" gives R.layout.activity_about, while
    // null or an unknown tag gives 0, the same no-match value the layout table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads InnerBrLookup: 13 gives "titleBarEvent", and an id outside 0 to 13 gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added, the androidx base adapters mapper and five package
    // mappers, each built fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvolia.cfdevice.DataBinderMapperImpl());
    result.add(new com.valvolia.storagedb.DataBinderMapperImpl());
    result.add(new com.valvolia.uikit.DataBinderMapperImpl());
    result.add(new com.valvolia.zbase.DataBinderMapperImpl());
    result.add(new com.mitedex.commonres.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder classes fill their tables in static initializers, which Java runs on first
   * use of the class, so each table loads only when a lookup needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Fourteen ids, 0 to 13, assigned in ascending name order with _all at 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutClick");
      sKeys.put(2, "blePermissionTypeViewModel");
      sKeys.put(3, "colorViewClick");
      sKeys.put(4, "controlAllDeviceClick");
      sKeys.put(5, "deviceChooseDialogListener");
      sKeys.put(6, "deviceChooseListener");
      sKeys.put(7, "event");
      sKeys.put(8, "languageClick");
      sKeys.put(9, "privacyClick");
      sKeys.put(10, "privacyViewModel");
      sKeys.put(11, "systemBleConnectVModel");
      sKeys.put(12, "systemSettingClick");
      sKeys.put(13, "titleBarEvent");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder accepts, so getLayoutId and getDataBinder agree on
   * every layout in the table.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_about_0", com.valvolia.systemsetting.R.layout.activity_about);
      sKeys.put("layout/activity_common_setting_0", com.valvolia.systemsetting.R.layout.activity_common_setting);
      sKeys.put("layout/activity_language_0", com.valvolia.systemsetting.R.layout.activity_language);
      sKeys.put("layout/activity_privacy_set_0", com.valvolia.systemsetting.R.layout.activity_privacy_set);
      sKeys.put("layout/activity_system_setting_0", com.valvolia.systemsetting.R.layout.activity_system_setting);
      sKeys.put("layout/activity_web_page_privacy_0", com.valvolia.systemsetting.R.layout.activity_web_page_privacy);
      sKeys.put("layout/dialog_exit_account_0", com.valvolia.systemsetting.R.layout.dialog_exit_account);
    }
  }
}
