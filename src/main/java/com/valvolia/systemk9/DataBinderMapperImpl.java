/*
 * Resolves Android data-binding requests for this module's layouts by turning a layout resource id
 * into a binding object for an inflated view. getDataBinder first converts the resource id into a
 * dense local id (1 to 55) through INTERNAL_LAYOUT_ID_LOOKUP. It then sends that id to one of two
 * switch methods by blocks of 50, and each case builds the matching BindingImpl only when the
 * view's tag equals the expected "layout/<name>_0" string. Two lazily built tables answer the
 * reverse lookups: tag string to layout resource id, and binding-variable index to variable name.
 * collectDependencies lists the mappers of the other modules whose layouts this module may also
 * inflate.
 */
package com.valvolia.systemk9;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemk9.databinding.ActivityAddGroupDeviceBindingImpl;
import com.valvolia.systemk9.databinding.ActivityFilterBandsBindingImpl;
import com.valvolia.systemk9.databinding.ActivityFrequencyDeviceSelectBindingImpl;
import com.valvolia.systemk9.databinding.ActivityGetLocaltionBindingImpl;
import com.valvolia.systemk9.databinding.ActivityGroupDetailBindingImpl;
import com.valvolia.systemk9.databinding.ActivityK9UpgradeBindingImpl;
import com.valvolia.systemk9.databinding.ActivityManagerGroupDeviceBindingImpl;
import com.valvolia.systemk9.databinding.ActivityRecordFileManagerBindingImpl;
import com.valvolia.systemk9.databinding.ActivityScanFrequencyBindingImpl;
import com.valvolia.systemk9.databinding.ActivityServiceHelpBindingImpl;
import com.valvolia.systemk9.databinding.ActivitySysTcSettingBindingImpl;
import com.valvolia.systemk9.databinding.ActivitySystemDeviceDefaultBindingImpl;
import com.valvolia.systemk9.databinding.ActivitySystemMainBindingImpl;
import com.valvolia.systemk9.databinding.ActivitySystemOperationAllBindingImpl;
import com.valvolia.systemk9.databinding.ActivitySystemPlatformBindingImpl;
import com.valvolia.systemk9.databinding.ActivitySystemRxsettingBindingImpl;
import com.valvolia.systemk9.databinding.ActivitySystemTxrxDetailBindingImpl;
import com.valvolia.systemk9.databinding.ActivitySystemTxsettingBindingImpl;
import com.valvolia.systemk9.databinding.ActivityTimecodeSettingBindingImpl;
import com.valvolia.systemk9.databinding.ActivityUpgradeInfoBindingImpl;
import com.valvolia.systemk9.databinding.DialogDeviceLanguageBindingImpl;
import com.valvolia.systemk9.databinding.DialogRecordEditDateBindingImpl;
import com.valvolia.systemk9.databinding.FragmentAllDeviceBindingImpl;
import com.valvolia.systemk9.databinding.FragmentGroupDeviceBindingImpl;
import com.valvolia.systemk9.databinding.FragmentOperationAllBindingImpl;
import com.valvolia.systemk9.databinding.FragmentRecordDeviceListBindingImpl;
import com.valvolia.systemk9.databinding.FragmentSystemRxDetailBindingImpl;
import com.valvolia.systemk9.databinding.FragmentSystemTimecodeDetail2BindingImpl;
import com.valvolia.systemk9.databinding.FragmentSystemTimecodeDetailBindingImpl;
import com.valvolia.systemk9.databinding.FragmentSystemTxDetailBindingImpl;
import com.valvolia.systemk9.databinding.FragmentTimecodeDeviceListBindingImpl;
import com.valvolia.systemk9.databinding.FragmentWirelessDeviceListBindingImpl;
import com.valvolia.systemk9.databinding.ItemBaseDeviceContentBindingImpl;
import com.valvolia.systemk9.databinding.ItemDefaultTextBindingImpl;
import com.valvolia.systemk9.databinding.ItemDeviceAddBindingImpl;
import com.valvolia.systemk9.databinding.ItemDeviceDefaultBindingImpl;
import com.valvolia.systemk9.databinding.ItemK9UpgradeFollowBindingImpl;
import com.valvolia.systemk9.databinding.ItemMainDeviceInfoBindingImpl;
import com.valvolia.systemk9.databinding.ItemRecordDeviceBindingImpl;
import com.valvolia.systemk9.databinding.ItemRecordDeviceHeaderBindingImpl;
import com.valvolia.systemk9.databinding.ItemRecordFileBindingImpl;
import com.valvolia.systemk9.databinding.ItemRxDeviceInfoBindingImpl;
import com.valvolia.systemk9.databinding.ItemRxFrequencyInfoBindingImpl;
import com.valvolia.systemk9.databinding.ItemTcDeviceInfoBindingImpl;
import com.valvolia.systemk9.databinding.ItemTimecodeDeviceBindingImpl;
import com.valvolia.systemk9.databinding.ItemTxDeviceInfoBindingImpl;
import com.valvolia.systemk9.databinding.ItemTxFrequencyInfoBindingImpl;
import com.valvolia.systemk9.databinding.ItemTxSettingPowerBindingImpl;
import com.valvolia.systemk9.databinding.ItemUpgradeInfoFollowBindingImpl;
import com.valvolia.systemk9.databinding.ItemWirelessDeviceBindingImpl;
import com.valvolia.systemk9.databinding.ItemWirelessRxDeviceBindingImpl;
import com.valvolia.systemk9.databinding.ItemXtxDeviceInfoBindingImpl;
import com.valvolia.systemk9.databinding.ViewAllDeviceOperationBindingImpl;
import com.valvolia.systemk9.databinding.ViewDeviceItemEditBindingImpl;
import com.valvolia.systemk9.databinding.ViewRxItemDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table it reads is static, and each table is filled once during
 * class initialization and then only read by the methods shown. Adding a layout touches five
 * places that must agree: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in
 * the right block, an InnerLayoutIdLookup entry and the binding import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 has
   * to mean "not one of this module's layouts". The ids run without gaps from 1 to 55 and follow
   * the alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYADDGROUPDEVICE = 1;

  private static final int LAYOUT_ACTIVITYFILTERBANDS = 2;

  private static final int LAYOUT_ACTIVITYFREQUENCYDEVICESELECT = 3;

  private static final int LAYOUT_ACTIVITYGETLOCALTION = 4;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 5;

  private static final int LAYOUT_ACTIVITYK9UPGRADE = 6;

  private static final int LAYOUT_ACTIVITYMANAGERGROUPDEVICE = 7;

  private static final int LAYOUT_ACTIVITYRECORDFILEMANAGER = 8;

  private static final int LAYOUT_ACTIVITYSCANFREQUENCY = 9;

  private static final int LAYOUT_ACTIVITYSERVICEHELP = 10;

  private static final int LAYOUT_ACTIVITYSYSTCSETTING = 11;

  private static final int LAYOUT_ACTIVITYSYSTEMDEVICEDEFAULT = 12;

  private static final int LAYOUT_ACTIVITYSYSTEMMAIN = 13;

  private static final int LAYOUT_ACTIVITYSYSTEMOPERATIONALL = 14;

  private static final int LAYOUT_ACTIVITYSYSTEMPLATFORM = 15;

  private static final int LAYOUT_ACTIVITYSYSTEMRXSETTING = 16;

  private static final int LAYOUT_ACTIVITYSYSTEMTXRXDETAIL = 17;

  private static final int LAYOUT_ACTIVITYSYSTEMTXSETTING = 18;

  private static final int LAYOUT_ACTIVITYTIMECODESETTING = 19;

  private static final int LAYOUT_ACTIVITYUPGRADEINFO = 20;

  private static final int LAYOUT_DIALOGDEVICELANGUAGE = 21;

  private static final int LAYOUT_DIALOGRECORDEDITDATE = 22;

  private static final int LAYOUT_FRAGMENTALLDEVICE = 23;

  private static final int LAYOUT_FRAGMENTGROUPDEVICE = 24;

  private static final int LAYOUT_FRAGMENTOPERATIONALL = 25;

  private static final int LAYOUT_FRAGMENTRECORDDEVICELIST = 26;

  private static final int LAYOUT_FRAGMENTSYSTEMRXDETAIL = 27;

  private static final int LAYOUT_FRAGMENTSYSTEMTIMECODEDETAIL = 28;

  /**
   * Gets its own id, 29, right after the plain timecode detail layout (28), so the two similarly
   * named layouts never share a switch case.
   */
  private static final int LAYOUT_FRAGMENTSYSTEMTIMECODEDETAIL2 = 29;

  private static final int LAYOUT_FRAGMENTSYSTEMTXDETAIL = 30;

  private static final int LAYOUT_FRAGMENTTIMECODEDEVICELIST = 31;

  private static final int LAYOUT_FRAGMENTWIRELESSDEVICELIST = 32;

  private static final int LAYOUT_ITEMBASEDEVICECONTENT = 33;

  private static final int LAYOUT_ITEMDEFAULTTEXT = 34;

  private static final int LAYOUT_ITEMDEVICEADD = 35;

  private static final int LAYOUT_ITEMDEVICEDEFAULT = 36;

  private static final int LAYOUT_ITEMK9UPGRADEFOLLOW = 37;

  private static final int LAYOUT_ITEMMAINDEVICEINFO = 38;

  private static final int LAYOUT_ITEMRECORDDEVICE = 39;

  private static final int LAYOUT_ITEMRECORDDEVICEHEADER = 40;

  private static final int LAYOUT_ITEMRECORDFILE = 41;

  private static final int LAYOUT_ITEMRXDEVICEINFO = 42;

  private static final int LAYOUT_ITEMRXFREQUENCYINFO = 43;

  private static final int LAYOUT_ITEMTCDEVICEINFO = 44;

  private static final int LAYOUT_ITEMTIMECODEDEVICE = 45;

  private static final int LAYOUT_ITEMTXDEVICEINFO = 46;

  private static final int LAYOUT_ITEMTXFREQUENCYINFO = 47;

  private static final int LAYOUT_ITEMTXSETTINGPOWER = 48;

  private static final int LAYOUT_ITEMUPGRADEINFOFOLLOW = 49;

  /**
   * 50 is the last id that (id - 1) / 50 sends to block 0: (50 - 1) / 50 = 0. That is why its case
   * sits at the end of internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMWIRELESSDEVICE = 50;

  /**
   * 51 is the first id sent to block 1: (51 - 1) / 50 = 1. From this constant through 55, the
   * cases must live in internalGetViewDataBinding1, or the lookup would fall through to null.
   */
  private static final int LAYOUT_ITEMWIRELESSRXDEVICE = 51;

  private static final int LAYOUT_ITEMXTXDEVICEINFO = 52;

  private static final int LAYOUT_VIEWALLDEVICEOPERATION = 53;

  private static final int LAYOUT_VIEWDEVICEITEMEDIT = 54;

  private static final int LAYOUT_VIEWRXITEMDETAIL = 55;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The constructor argument 55
   * is only an initial capacity hint for the 55 entries put below; it does not cap the size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Runs once, when the JVM initializes this class, before any getDataBinder call can read the
    // table. A layout left out here makes both getDataBinder overloads return null for it, because
    // the lookup then yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group_device, LAYOUT_ACTIVITYADDGROUPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_bands, LAYOUT_ACTIVITYFILTERBANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frequency_device_select, LAYOUT_ACTIVITYFREQUENCYDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_localtion, LAYOUT_ACTIVITYGETLOCALTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_k9_upgrade, LAYOUT_ACTIVITYK9UPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_group_device, LAYOUT_ACTIVITYMANAGERGROUPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_file_manager, LAYOUT_ACTIVITYRECORDFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_frequency, LAYOUT_ACTIVITYSCANFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_help, LAYOUT_ACTIVITYSERVICEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_tc_setting, LAYOUT_ACTIVITYSYSTCSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_device_default, LAYOUT_ACTIVITYSYSTEMDEVICEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_main, LAYOUT_ACTIVITYSYSTEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_operation_all, LAYOUT_ACTIVITYSYSTEMOPERATIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_platform, LAYOUT_ACTIVITYSYSTEMPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_rxsetting, LAYOUT_ACTIVITYSYSTEMRXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_txrx_detail, LAYOUT_ACTIVITYSYSTEMTXRXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_txsetting, LAYOUT_ACTIVITYSYSTEMTXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timecode_setting, LAYOUT_ACTIVITYTIMECODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_info, LAYOUT_ACTIVITYUPGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_language, LAYOUT_DIALOGDEVICELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_edit_date, LAYOUT_DIALOGRECORDEDITDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_device, LAYOUT_FRAGMENTALLDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_device, LAYOUT_FRAGMENTGROUPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_all, LAYOUT_FRAGMENTOPERATIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_device_list, LAYOUT_FRAGMENTRECORDDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_rx_detail, LAYOUT_FRAGMENTSYSTEMRXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_timecode_detail, LAYOUT_FRAGMENTSYSTEMTIMECODEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_timecode_detail2, LAYOUT_FRAGMENTSYSTEMTIMECODEDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_tx_detail, LAYOUT_FRAGMENTSYSTEMTXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timecode_device_list, LAYOUT_FRAGMENTTIMECODEDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wireless_device_list, LAYOUT_FRAGMENTWIRELESSDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_device_content, LAYOUT_ITEMBASEDEVICECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_text, LAYOUT_ITEMDEFAULTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_add, LAYOUT_ITEMDEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_default, LAYOUT_ITEMDEVICEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_k9_upgrade_follow, LAYOUT_ITEMK9UPGRADEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_device_info, LAYOUT_ITEMMAINDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_device, LAYOUT_ITEMRECORDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_device_header, LAYOUT_ITEMRECORDDEVICEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_file, LAYOUT_ITEMRECORDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rx_device_info, LAYOUT_ITEMRXDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rx_frequency_info, LAYOUT_ITEMRXFREQUENCYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tc_device_info, LAYOUT_ITEMTCDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timecode_device, LAYOUT_ITEMTIMECODEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tx_device_info, LAYOUT_ITEMTXDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tx_frequency_info, LAYOUT_ITEMTXFREQUENCYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tx_setting_power, LAYOUT_ITEMTXSETTINGPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upgrade_info_follow, LAYOUT_ITEMUPGRADEINFOFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wireless_device, LAYOUT_ITEMWIRELESSDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wireless_rx_device, LAYOUT_ITEMWIRELESSRXDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xtx_device_info, LAYOUT_ITEMXTXDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_all_device_operation, LAYOUT_VIEWALLDEVICEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_item_edit, LAYOUT_VIEWDEVICEITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rx_item_detail, LAYOUT_VIEWRXITEMDETAIL);
  }

  /**
   * Builds the binding for a single-root layout. The path is resource id, then local id, then
   * block method, then a tag check, then a new BindingImpl. The method returns null when the
   * resource id is not in this module's table, and it throws when the id is known but the view
   * carries no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table, get returns the default 0. For example, a layout
    // from a dependency module yields 0, and the method skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 55 can pass. Any id that is 0 or not positive never touches the view, so an
    // untagged view from another module's layout causes no exception here.
    if(localizedLayoutId > 0) {
      // Read only after the layout is known to belong to this module. The block methods compare
      // this tag against their literal tag strings.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding class, so the
        // method fails loudly here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per lookup method
      int index = (localizedLayoutId - 1) / 50;
      // Picks the block method from the local id. For example, id 29 gives (29 - 1) / 50 = 0 and
      // goes to internalGetViewDataBinding0, and id 53 gives 52 / 50 = 1 and goes to
      // internalGetViewDataBinding1. With ids capped at 55, no index above 1 arises, so the switch
      // needs no default case.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts. It would also be reached if a block index had no case, which
    // the current id range of 1 to 55 does not produce.
    return null;
  }

  /**
   * Handles layouts inflated as several root views. For any of this module's layouts, it only
   * checks that the first view has a tag and then returns null on every path. No BindingImpl is
   * ever created through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup or views[0] access, so the indexing
    // below cannot throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Tags on views[1] and later are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Does the reverse of the tag check: it maps a tag string such as "layout/item_record_file_0"
   * back to R.layout.item_record_file. A null tag or any string not in InnerLayoutIdLookup gives
   * 0, the same "no layout" value used by the forward lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag answers 0 without triggering
    // InnerLayoutIdLookup's initialization.
    if (tag == null) {
      return 0;
    }
    // The first call to this line initializes InnerLayoutIdLookup and fills its map. The get
    // returns null for an unknown tag, which the next line turns into 0 instead of letting
    // unboxing throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Translates a binding-variable index into its name by reading InnerBrLookup. For example, 0
   * gives "_all" and 35 gives "wireLessDeviceClick". Any index outside 0 to 35 returns null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. The value is returned as stored, with no fallback
    // for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of eight other modules, one per add below, so their layouts can be
   * resolved alongside this module's. Each call builds a new list and new mapper instances; the
   * capacity of 8 matches the number of adds exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // This mapper comes from the androidx data-binding base-adapters library. The remaining seven
    // entries come from the project's own modules and one shared resource module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvolia.cfdevice.DataBinderMapperImpl());
    result.add(new com.valvolia.editor.DataBinderMapperImpl());
    result.add(new com.valvolia.storagedb.DataBinderMapperImpl());
    result.add(new com.valvolia.systemsetting.DataBinderMapperImpl());
    result.add(new com.valvolia.uikit.DataBinderMapperImpl());
    result.add(new com.valvolia.zbase.DataBinderMapperImpl());
    result.add(new com.mitedex.commonres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50, whose cases run in the same order as the constants. Every case
   * returns a new binding when the tag matches exactly and throws otherwise, so a known id never
   * falls through to the final null. The tag is non-null here because getDataBinder has already
   * rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    // Switches on the dense local id, not on the resource id. Each case label must be one of the
    // LAYOUT_ constants from 1 to 50.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDGROUPDEVICE: {
        // equals is called on the string literal, so a tag that is not a String simply fails the
        // match. The trailing "_0" in the expected tag string must match the tag on the layout's
        // root view, or the IllegalArgumentException below is thrown.
        if ("layout/activity_add_group_device_0".equals(tag)) {
          return new ActivityAddGroupDeviceBindingImpl(component, view);
        }
        // A tag mismatch means the view was not inflated from this layout even though its resource
        // id maps here. The message names the layout and includes the received tag to help trace
        // the inflation.
        throw new IllegalArgumentException("The tag for activity_add_group_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERBANDS: {
        if ("layout/activity_filter_bands_0".equals(tag)) {
          return new ActivityFilterBandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_bands is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREQUENCYDEVICESELECT: {
        if ("layout/activity_frequency_device_select_0".equals(tag)) {
          return new ActivityFrequencyDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frequency_device_select is invalid. Received: " + tag);
      }
      // The expected tag and the resource name use the same spelling, "localtion", as
      // R.layout.activity_get_localtion. Changing either one alone would break this match.
      case  LAYOUT_ACTIVITYGETLOCALTION: {
        if ("layout/activity_get_localtion_0".equals(tag)) {
          return new ActivityGetLocaltionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_localtion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAIL: {
        if ("layout/activity_group_detail_0".equals(tag)) {
          return new ActivityGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYK9UPGRADE: {
        if ("layout/activity_k9_upgrade_0".equals(tag)) {
          return new ActivityK9UpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_k9_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGERGROUPDEVICE: {
        if ("layout/activity_manager_group_device_0".equals(tag)) {
          return new ActivityManagerGroupDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_group_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDFILEMANAGER: {
        if ("layout/activity_record_file_manager_0".equals(tag)) {
          return new ActivityRecordFileManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_file_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANFREQUENCY: {
        if ("layout/activity_scan_frequency_0".equals(tag)) {
          return new ActivityScanFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_frequency is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEHELP: {
        if ("layout/activity_service_help_0".equals(tag)) {
          return new ActivityServiceHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTCSETTING: {
        if ("layout/activity_sys_tc_setting_0".equals(tag)) {
          return new ActivitySysTcSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_tc_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMDEVICEDEFAULT: {
        if ("layout/activity_system_device_default_0".equals(tag)) {
          return new ActivitySystemDeviceDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_device_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMAIN: {
        if ("layout/activity_system_main_0".equals(tag)) {
          return new ActivitySystemMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMOPERATIONALL: {
        if ("layout/activity_system_operation_all_0".equals(tag)) {
          return new ActivitySystemOperationAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_operation_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMPLATFORM: {
        if ("layout/activity_system_platform_0".equals(tag)) {
          return new ActivitySystemPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMRXSETTING: {
        if ("layout/activity_system_rxsetting_0".equals(tag)) {
          return new ActivitySystemRxsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_rxsetting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMTXRXDETAIL: {
        if ("layout/activity_system_txrx_detail_0".equals(tag)) {
          return new ActivitySystemTxrxDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_txrx_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMTXSETTING: {
        if ("layout/activity_system_txsetting_0".equals(tag)) {
          return new ActivitySystemTxsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_txsetting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMECODESETTING: {
        if ("layout/activity_timecode_setting_0".equals(tag)) {
          return new ActivityTimecodeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timecode_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADEINFO: {
        if ("layout/activity_upgrade_info_0".equals(tag)) {
          return new ActivityUpgradeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_info is invalid. Received: " + tag);
      }
      // The first dialog layout follows the same rule as the activity layouts: its root view must
      // carry the tag string "layout/dialog_device_language_0".
      case  LAYOUT_DIALOGDEVICELANGUAGE: {
        if ("layout/dialog_device_language_0".equals(tag)) {
          return new DialogDeviceLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_language is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDEDITDATE: {
        if ("layout/dialog_record_edit_date_0".equals(tag)) {
          return new DialogRecordEditDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_edit_date is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLDEVICE: {
        if ("layout/fragment_all_device_0".equals(tag)) {
          return new FragmentAllDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPDEVICE: {
        if ("layout/fragment_group_device_0".equals(tag)) {
          return new FragmentGroupDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPERATIONALL: {
        if ("layout/fragment_operation_all_0".equals(tag)) {
          return new FragmentOperationAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operation_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDDEVICELIST: {
        if ("layout/fragment_record_device_list_0".equals(tag)) {
          return new FragmentRecordDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMRXDETAIL: {
        if ("layout/fragment_system_rx_detail_0".equals(tag)) {
          return new FragmentSystemRxDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_rx_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMTIMECODEDETAIL: {
        if ("layout/fragment_system_timecode_detail_0".equals(tag)) {
          return new FragmentSystemTimecodeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_timecode_detail is invalid. Received: " + tag);
      }
      // The expected tag ends in "detail2_0", which separates it from the case above that ends in
      // "detail_0". A view inflated from one layout but routed to the other case throws here.
      case  LAYOUT_FRAGMENTSYSTEMTIMECODEDETAIL2: {
        if ("layout/fragment_system_timecode_detail2_0".equals(tag)) {
          return new FragmentSystemTimecodeDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_timecode_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMTXDETAIL: {
        if ("layout/fragment_system_tx_detail_0".equals(tag)) {
          return new FragmentSystemTxDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_tx_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMECODEDEVICELIST: {
        if ("layout/fragment_timecode_device_list_0".equals(tag)) {
          return new FragmentTimecodeDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timecode_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIRELESSDEVICELIST: {
        if ("layout/fragment_wireless_device_list_0".equals(tag)) {
          return new FragmentWirelessDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wireless_device_list is invalid. Received: " + tag);
      }
      // The item layouts run from local id 33 here up to 50 at item_wireless_device. They are
      // still below the block boundary, so they stay in this method.
      case  LAYOUT_ITEMBASEDEVICECONTENT: {
        if ("layout/item_base_device_content_0".equals(tag)) {
          return new ItemBaseDeviceContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_device_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEFAULTTEXT: {
        if ("layout/item_default_text_0".equals(tag)) {
          return new ItemDefaultTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_default_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEADD: {
        if ("layout/item_device_add_0".equals(tag)) {
          return new ItemDeviceAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEDEFAULT: {
        if ("layout/item_device_default_0".equals(tag)) {
          return new ItemDeviceDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMK9UPGRADEFOLLOW: {
        if ("layout/item_k9_upgrade_follow_0".equals(tag)) {
          return new ItemK9UpgradeFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_k9_upgrade_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINDEVICEINFO: {
        if ("layout/item_main_device_info_0".equals(tag)) {
          return new ItemMainDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDDEVICE: {
        if ("layout/item_record_device_0".equals(tag)) {
          return new ItemRecordDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDDEVICEHEADER: {
        if ("layout/item_record_device_header_0".equals(tag)) {
          return new ItemRecordDeviceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_device_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDFILE: {
        if ("layout/item_record_file_0".equals(tag)) {
          return new ItemRecordFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRXDEVICEINFO: {
        if ("layout/item_rx_device_info_0".equals(tag)) {
          return new ItemRxDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rx_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRXFREQUENCYINFO: {
        if ("layout/item_rx_frequency_info_0".equals(tag)) {
          return new ItemRxFrequencyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rx_frequency_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTCDEVICEINFO: {
        if ("layout/item_tc_device_info_0".equals(tag)) {
          return new ItemTcDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tc_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMECODEDEVICE: {
        if ("layout/item_timecode_device_0".equals(tag)) {
          return new ItemTimecodeDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timecode_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTXDEVICEINFO: {
        if ("layout/item_tx_device_info_0".equals(tag)) {
          return new ItemTxDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tx_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTXFREQUENCYINFO: {
        if ("layout/item_tx_frequency_info_0".equals(tag)) {
          return new ItemTxFrequencyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tx_frequency_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTXSETTINGPOWER: {
        if ("layout/item_tx_setting_power_0".equals(tag)) {
          return new ItemTxSettingPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tx_setting_power is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPGRADEINFOFOLLOW: {
        if ("layout/item_upgrade_info_follow_0".equals(tag)) {
          return new ItemUpgradeInfoFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upgrade_info_follow is invalid. Received: " + tag);
      }
      // This is the last case in block 0. The next layout in alphabetical order,
      // item_wireless_rx_device with id 51, already belongs to internalGetViewDataBinding1.
      case  LAYOUT_ITEMWIRELESSDEVICE: {
        if ("layout/item_wireless_device_0".equals(tag)) {
          return new ItemWirelessDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wireless_device is invalid. Received: " + tag);
      }
    }
    // Only reached if a local id outside 1 to 50 is passed in, which the (id - 1) / 50 routing in
    // getDataBinder does not do.
    return null;
  }

  /**
   * Handles local ids 51 to 55, the five layouts past the first block of 50. It follows the same
   * match-or-throw rule as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51. It is reached from getDataBinder through index (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMWIRELESSRXDEVICE: {
        if ("layout/item_wireless_rx_device_0".equals(tag)) {
          return new ItemWirelessRxDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wireless_rx_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMXTXDEVICEINFO: {
        if ("layout/item_xtx_device_info_0".equals(tag)) {
          return new ItemXtxDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xtx_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALLDEVICEOPERATION: {
        if ("layout/view_all_device_operation_0".equals(tag)) {
          return new ViewAllDeviceOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all_device_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEITEMEDIT: {
        if ("layout/view_device_item_edit_0".equals(tag)) {
          return new ViewDeviceItemEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_item_edit is invalid. Received: " + tag);
      }
      // Local id 55, the highest id in use. It is also the last entry in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_VIEWRXITEMDETAIL: {
        if ("layout/view_rx_item_detail_0".equals(tag)) {
          return new ViewRxItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rx_item_detail is invalid. Received: " + tag);
      }
    }
    // Only reached for a local id outside 51 to 55, which the block routing does not send here.
    return null;
  }

  /**
   * Lazy holder for the index-to-name table behind convertBrIdToString. Because it is a separate
   * nested class, its static block runs only when convertBrIdToString first touches sKeys, not
   * when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 35, so the capacity hint of 36 matches the 36 puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Index 0 is "_all", separate from the named variables. The names from index 1 to 35 are in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutClick");
      sKeys.put(2, "allDeviceAdapterVModel");
      sKeys.put(3, "allDeviceFragmentVM");
      sKeys.put(4, "allDeviceListener");
      sKeys.put(5, "blePermissionTypeViewModel");
      sKeys.put(6, "colorViewClick");
      sKeys.put(7, "controlAllDeviceClick");
      sKeys.put(8, "detailDeviceRxClickListener");
      sKeys.put(9, "detailDeviceRxViewModel");
      sKeys.put(10, "detailDeviceTxViewModel");
      sKeys.put(11, "deviceChooseDialogListener");
      sKeys.put(12, "deviceChooseListener");
      sKeys.put(13, "event");
      sKeys.put(14, "groupDeviceClick");
      sKeys.put(15, "languageClick");
      sKeys.put(16, "privacyClick");
      sKeys.put(17, "privacyViewModel");
      sKeys.put(18, "recordClick");
      sKeys.put(19, "recordHeaderClick");
      sKeys.put(20, "rxSettingListener");
      sKeys.put(21, "scanFrequencyEvent");
      sKeys.put(22, "systemBleConnectVModel");
      sKeys.put(23, "systemGetLocationVModel");
      sKeys.put(24, "systemRxSettingVM");
      sKeys.put(25, "systemSettingClick");
      sKeys.put(26, "systemTxSettingVM");
      sKeys.put(27, "systemUpgradeInfoClick");
      sKeys.put(28, "systemUpgradeInfoViewModel");
      sKeys.put(29, "systemUpgradeViewModel");
      sKeys.put(30, "timeCodeFragmentClick");
      sKeys.put(31, "timeCodeSetListener");
      sKeys.put(32, "timeCodeSetVModel");
      sKeys.put(33, "titleBarEvent");
      sKeys.put(34, "txSettingListener");
      sKeys.put(35, "wireLessDeviceClick");
    }
  }

  /**
   * Lazy holder for the tag-to-resource-id table behind getLayoutId, initialized on the first
   * non-null lookup. Its 55 entries mirror INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string that
   * the block methods expect instead of by resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. The argument 55 is an initial capacity hint
     * for the 55 entries, not a limit on the map's size.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key has the form "layout/" + layout name + "_0", the same literal the matching switch
      // case compares against. A key that differs from its case string would make getLayoutId and
      // getDataBinder disagree about the same view.
      sKeys.put("layout/activity_add_group_device_0", R.layout.activity_add_group_device);
      sKeys.put("layout/activity_filter_bands_0", R.layout.activity_filter_bands);
      sKeys.put("layout/activity_frequency_device_select_0", R.layout.activity_frequency_device_select);
      sKeys.put("layout/activity_get_localtion_0", R.layout.activity_get_localtion);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_k9_upgrade_0", R.layout.activity_k9_upgrade);
      sKeys.put("layout/activity_manager_group_device_0", R.layout.activity_manager_group_device);
      sKeys.put("layout/activity_record_file_manager_0", R.layout.activity_record_file_manager);
      sKeys.put("layout/activity_scan_frequency_0", R.layout.activity_scan_frequency);
      sKeys.put("layout/activity_service_help_0", R.layout.activity_service_help);
      sKeys.put("layout/activity_sys_tc_setting_0", R.layout.activity_sys_tc_setting);
      sKeys.put("layout/activity_system_device_default_0", R.layout.activity_system_device_default);
      sKeys.put("layout/activity_system_main_0", R.layout.activity_system_main);
      sKeys.put("layout/activity_system_operation_all_0", R.layout.activity_system_operation_all);
      sKeys.put("layout/activity_system_platform_0", R.layout.activity_system_platform);
      sKeys.put("layout/activity_system_rxsetting_0", R.layout.activity_system_rxsetting);
      sKeys.put("layout/activity_system_txrx_detail_0", R.layout.activity_system_txrx_detail);
      sKeys.put("layout/activity_system_txsetting_0", R.layout.activity_system_txsetting);
      sKeys.put("layout/activity_timecode_setting_0", R.layout.activity_timecode_setting);
      sKeys.put("layout/activity_upgrade_info_0", R.layout.activity_upgrade_info);
      sKeys.put("layout/dialog_device_language_0", R.layout.dialog_device_language);
      sKeys.put("layout/dialog_record_edit_date_0", R.layout.dialog_record_edit_date);
      sKeys.put("layout/fragment_all_device_0", R.layout.fragment_all_device);
      sKeys.put("layout/fragment_group_device_0", R.layout.fragment_group_device);
      sKeys.put("layout/fragment_operation_all_0", R.layout.fragment_operation_all);
      sKeys.put("layout/fragment_record_device_list_0", R.layout.fragment_record_device_list);
      sKeys.put("layout/fragment_system_rx_detail_0", R.layout.fragment_system_rx_detail);
      sKeys.put("layout/fragment_system_timecode_detail_0", R.layout.fragment_system_timecode_detail);
      sKeys.put("layout/fragment_system_timecode_detail2_0", R.layout.fragment_system_timecode_detail2);
      sKeys.put("layout/fragment_system_tx_detail_0", R.layout.fragment_system_tx_detail);
      sKeys.put("layout/fragment_timecode_device_list_0", R.layout.fragment_timecode_device_list);
      sKeys.put("layout/fragment_wireless_device_list_0", R.layout.fragment_wireless_device_list);
      sKeys.put("layout/item_base_device_content_0", R.layout.item_base_device_content);
      sKeys.put("layout/item_default_text_0", R.layout.item_default_text);
      sKeys.put("layout/item_device_add_0", R.layout.item_device_add);
      sKeys.put("layout/item_device_default_0", R.layout.item_device_default);
      sKeys.put("layout/item_k9_upgrade_follow_0", R.layout.item_k9_upgrade_follow);
      sKeys.put("layout/item_main_device_info_0", R.layout.item_main_device_info);
      sKeys.put("layout/item_record_device_0", R.layout.item_record_device);
      sKeys.put("layout/item_record_device_header_0", R.layout.item_record_device_header);
      sKeys.put("layout/item_record_file_0", R.layout.item_record_file);
      sKeys.put("layout/item_rx_device_info_0", R.layout.item_rx_device_info);
      sKeys.put("layout/item_rx_frequency_info_0", R.layout.item_rx_frequency_info);
      sKeys.put("layout/item_tc_device_info_0", R.layout.item_tc_device_info);
      sKeys.put("layout/item_timecode_device_0", R.layout.item_timecode_device);
      sKeys.put("layout/item_tx_device_info_0", R.layout.item_tx_device_info);
      sKeys.put("layout/item_tx_frequency_info_0", R.layout.item_tx_frequency_info);
      sKeys.put("layout/item_tx_setting_power_0", R.layout.item_tx_setting_power);
      sKeys.put("layout/item_upgrade_info_follow_0", R.layout.item_upgrade_info_follow);
      sKeys.put("layout/item_wireless_device_0", R.layout.item_wireless_device);
      sKeys.put("layout/item_wireless_rx_device_0", R.layout.item_wireless_rx_device);
      sKeys.put("layout/item_xtx_device_info_0", R.layout.item_xtx_device_info);
      sKeys.put("layout/view_all_device_operation_0", R.layout.view_all_device_operation);
      sKeys.put("layout/view_device_item_edit_0", R.layout.view_device_item_edit);
      // This is the final entry, matching local id 55. Any layout added to the switch methods
      // needs a matching key here for getLayoutId to resolve its tag.
      sKeys.put("layout/view_rx_item_detail_0", R.layout.view_rx_item_detail);
    }
  }
}
