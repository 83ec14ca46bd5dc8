/*
 * Turns layout resource ids and root view tags into binding objects for Android data binding.
 * getDataBinder maps a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a small case number, checks
 * that the root view's tag is "layout/<name>_0" for that layout, and constructs the matching
 * binding class. getLayoutId goes the other way, from tag to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps binding variable ids to their names. The
 * static initializers fill all three tables, and no method changes them afterwards, so the
 * constants, the switch cases and both tables must be edited together.
 */
package com.garneren.eco;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneren.eco.databinding.ActivityMainBindingImpl;
import com.garneren.eco.databinding.DialogNewGuideBindingImpl;
import com.garneren.eco.databinding.FragmentAudioControlBindingImpl;
import com.garneren.eco.databinding.FragmentCallControlBindingImpl;
import com.garneren.eco.databinding.ItemWitalk9BaseHomeEarphoneBindingImpl;
import com.garneren.eco.databinding.NavLeftMenuBindingImpl;
import com.garneren.eco.databinding.ViewBarDrawViewpager2Right02BindingImpl;
import com.garneren.eco.databinding.ViewBarDrawViewpager2RightBindingImpl;
import com.garneren.eco.databinding.ViewNewGuideFirstBindingImpl;
import com.garneren.eco.databinding.ViewNewGuideSecondBindingImpl;
import com.garneren.eco.databinding.ViewNewGuideThirdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here. The eleven values must stay distinct and match the switch cases.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGNEWGUIDE = 2;

  private static final int LAYOUT_FRAGMENTAUDIOCONTROL = 3;

  private static final int LAYOUT_FRAGMENTCALLCONTROL = 4;

  private static final int LAYOUT_ITEMWITALK9BASEHOMEEARPHONE = 5;

  private static final int LAYOUT_NAVLEFTMENU = 6;

  private static final int LAYOUT_VIEWBARDRAWVIEWPAGER2RIGHT = 7;

  private static final int LAYOUT_VIEWBARDRAWVIEWPAGER2RIGHT02 = 8;

  private static final int LAYOUT_VIEWNEWGUIDEFIRST = 9;

  private static final int LAYOUT_VIEWNEWGUIDESECOND = 10;

  private static final int LAYOUT_VIEWNEWGUIDETHIRD = 11;

  /**
   * Keyed by R.layout id, with the case number as the value. Ids that are never put here, such as
   * R.layout.activity_welcome, read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_guide, LAYOUT_DIALOGNEWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_control, LAYOUT_FRAGMENTAUDIOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_control, LAYOUT_FRAGMENTCALLCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_home_earphone, LAYOUT_ITEMWITALK9BASEHOMEEARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_left_menu, LAYOUT_NAVLEFTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bar_draw_viewpager2_right, LAYOUT_VIEWBARDRAWVIEWPAGER2RIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bar_draw_viewpager2_right02, LAYOUT_VIEWBARDRAWVIEWPAGER2RIGHT02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_guide_first, LAYOUT_VIEWNEWGUIDEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_guide_second, LAYOUT_VIEWNEWGUIDESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_guide_third, LAYOUT_VIEWNEWGUIDETHIRD);
  }

  /**
   * For ids this mapper does not know it returns null, so a caller can try other mappers. For a
   * known id it never returns null: it throws when the root view's tag is absent or names another
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main yields 1 and reaches the first case, while
    // R.layout.activity_welcome yields the default 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the layout name plus "_0" exactly. Calling equals on the constant
      // string means a tag that is not a String can never match.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case compares against the same string that InnerLayoutIdLookup maps back to this
          // layout, so both directions agree.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Example: the tag "layout/nav_left_menu_0" arriving with the activity_main id lands
          // here, and the message reports the tag that was received.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWGUIDE: {
          if ("layout/dialog_new_guide_0".equals(tag)) {
            return new DialogNewGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOCONTROL: {
          if ("layout/fragment_audio_control_0".equals(tag)) {
            return new FragmentAudioControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLCONTROL: {
          if ("layout/fragment_call_control_0".equals(tag)) {
            return new FragmentCallControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASEHOMEEARPHONE: {
          if ("layout/item_witalk_9_base_home_earphone_0".equals(tag)) {
            return new ItemWitalk9BaseHomeEarphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_home_earphone is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVLEFTMENU: {
          if ("layout/nav_left_menu_0".equals(tag)) {
            return new NavLeftMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_left_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBARDRAWVIEWPAGER2RIGHT: {
          if ("layout/view_bar_draw_viewpager2_right_0".equals(tag)) {
            return new ViewBarDrawViewpager2RightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bar_draw_viewpager2_right is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBARDRAWVIEWPAGER2RIGHT02: {
          if ("layout/view_bar_draw_viewpager2_right02_0".equals(tag)) {
            return new ViewBarDrawViewpager2Right02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bar_draw_viewpager2_right02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEWGUIDEFIRST: {
          if ("layout/view_new_guide_first_0".equals(tag)) {
            return new ViewNewGuideFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_new_guide_first is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEWGUIDESECOND: {
          if ("layout/view_new_guide_second_0".equals(tag)) {
            return new ViewNewGuideSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_new_guide_second is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEWGUIDETHIRD: {
          if ("layout/view_new_guide_third_0".equals(tag)) {
            return new ViewNewGuideThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_new_guide_third is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id has no entry in the lookup, because every case above either returns
    // a binding or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. A null or empty array returns null
   * before any lookup happens.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known id with no tag throws. Once a tag is
      // present, known and unknown ids alike return null, because no case here builds a binding
      // from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/nav_left_menu_0" gives
   * R.layout.nav_left_menu, while a null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the null test must come before unboxing to
    // int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 18 gives "newGuideViewModel". Ids outside 0 to 41 give null, because SparseArray.get
   * returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, holding the data binding library's base adapter mapper and
   * ten mappers from other module packages. Layouts and variables not listed in this class can
   * then be resolved through them. The capacity of 11 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvolia.account.DataBinderMapperImpl());
    result.add(new com.valvolia.cfdevice.DataBinderMapperImpl());
    result.add(new com.valvolia.editor.DataBinderMapperImpl());
    result.add(new com.valvolia.storagedb.DataBinderMapperImpl());
    result.add(new com.valvolia.systemk9.DataBinderMapperImpl());
    result.add(new com.valvolia.systemsetting.DataBinderMapperImpl());
    result.add(new com.valvolia.systemwitalk9base.DataBinderMapperImpl());
    result.add(new com.valvolia.uikit.DataBinderMapperImpl());
    result.add(new com.valvolia.zbase.DataBinderMapperImpl());
    result.add(new com.mitedex.commonres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, the JVM builds it only when convertBrIdToString
   * first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 42 covers keys 0 through 41, one name per key, with 0 mapped to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutClick");
      sKeys.put(2, "accountAndSafeClick");
      sKeys.put(3, "allDeviceAdapterVModel");
      sKeys.put(4, "allDeviceFragmentVM");
      sKeys.put(5, "allDeviceListener");
      sKeys.put(6, "blePermissionTypeViewModel");
      sKeys.put(7, "colorViewClick");
      sKeys.put(8, "controlAllDeviceClick");
      sKeys.put(9, "detailDeviceRxClickListener");
      sKeys.put(10, "detailDeviceRxViewModel");
      sKeys.put(11, "detailDeviceTxViewModel");
      sKeys.put(12, "deviceChooseDialogListener");
      sKeys.put(13, "deviceChooseListener");
      sKeys.put(14, "editUserEvent");
      sKeys.put(15, "event");
      sKeys.put(16, "groupDeviceClick");
      sKeys.put(17, "languageClick");
      sKeys.put(18, "newGuideViewModel");
      sKeys.put(19, "privacyClick");
      sKeys.put(20, "privacyViewModel");
      sKeys.put(21, "recordClick");
      sKeys.put(22, "recordHeaderClick");
      sKeys.put(23, "rxSettingListener");
      sKeys.put(24, "scanFrequencyEvent");
      sKeys.put(25, "systemBleConnectVModel");
      sKeys.put(26, "systemGetLocationVModel");
      sKeys.put(27, "systemRxSettingVM");
      sKeys.put(28, "systemSettingClick");
      sKeys.put(29, "systemTxSettingVM");
      sKeys.put(30, "systemUpgradeInfoClick");
      sKeys.put(31, "systemUpgradeInfoViewModel");
      sKeys.put(32, "systemUpgradeViewModel");
      sKeys.put(33, "timeCodeFragmentClick");
      sKeys.put(34, "timeCodeSetListener");
      sKeys.put(35, "timeCodeSetVModel");
      sKeys.put(36, "titleBarEvent");
      sKeys.put(37, "txSettingListener");
      sKeys.put(38, "userInfo");
      sKeys.put(39, "userInfoEvent");
      sKeys.put(40, "userInfoModel");
      sKeys.put(41, "wireLessDeviceClick");
    }
  }

  /**
   * Built lazily on the first getLayoutId call. Its keys are the exact tag strings that
   * getDataBinder checks, and its values are the matching R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_new_guide_0", R.layout.dialog_new_guide);
      sKeys.put("layout/fragment_audio_control_0", R.layout.fragment_audio_control);
      sKeys.put("layout/fragment_call_control_0", R.layout.fragment_call_control);
      sKeys.put("layout/item_witalk_9_base_home_earphone_0", R.layout.item_witalk_9_base_home_earphone);
      sKeys.put("layout/nav_left_menu_0", R.layout.nav_left_menu);
      sKeys.put("layout/view_bar_draw_viewpager2_right_0", R.layout.view_bar_draw_viewpager2_right);
      sKeys.put("layout/view_bar_draw_viewpager2_right02_0", R.layout.view_bar_draw_viewpager2_right02);
      sKeys.put("layout/view_new_guide_first_0", R.layout.view_new_guide_first);
      sKeys.put("layout/view_new_guide_second_0", R.layout.view_new_guide_second);
      sKeys.put("layout/view_new_guide_third_0", R.layout.view_new_guide_third);
    }
  }
}
