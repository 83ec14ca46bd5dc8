/*
 * Maps this module's data-bound layouts to their binding classes, working from either the layout
 * resource id or the root view's tag. getDataBinder turns a resource id into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string
 * expected for that layout and constructs the matching binding. getLayoutId runs the reverse path,
 * from a tag string back to a resource id, and convertBrIdToString turns a numeric binding
 * variable id into its name. All three tables are filled in static initializers and only read
 * afterwards; collectDependencies hands back the mappers of the other modules.
 */
package com.valvolia.systemwitalk9base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseAddDeviceBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseAddEarphoneBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseBaseFirmwareUpgradeBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseBaseFirmwareUpgradeInfoBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseCommonSettingBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseControlPlatformBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseCustomerGroupBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseDeleteEarphoneBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseDeviceManagerBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseDeviceSettingBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseEarphoneFirmwareUpgradeBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseEarphoneSettingBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseGroupSettingBindingImpl;
import com.valvolia.systemwitalk9base.databinding.DialogEarphoneSettingMenuBindingImpl;
import com.valvolia.systemwitalk9base.databinding.DialogFullScreenDeleteEarphoneBindingImpl;
import com.valvolia.systemwitalk9base.databinding.DialogGroupBindingImpl;
import com.valvolia.systemwitalk9base.databinding.DialogOneKeyGroupBindingImpl;
import com.valvolia.systemwitalk9base.databinding.DialogSelectStyleBindingImpl;
import com.valvolia.systemwitalk9base.databinding.DialogSetMicEarphoneGainBindingImpl;
import com.valvolia.systemwitalk9base.databinding.DialogWitalk9BaseInputGroupNameBindingImpl;
import com.valvolia.systemwitalk9base.databinding.FragmentWitalk9BasePlatformBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemDialogGroupBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemScanBleDeviceBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseCommonSettingInputOutputBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseDeleteEraphoneBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseDeviceManagerEarphoneBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseDeviceManagerGroupBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseEarphoneUpgradeBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseEarphoneUpgradeInfoBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BasePlatformChildEarphoneBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BasePlatformGroupBindingImpl;
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseSimpleSelectBindingImpl;
import com.valvolia.systemwitalk9base.databinding.LayoutCommonTitle1BindingImpl;
import com.valvolia.systemwitalk9base.databinding.PopwindowSimpleSelectItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every method reads only the static tables, so all instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYWITALK9BASEADDDEVICE = 1;

  private static final int LAYOUT_ACTIVITYWITALK9BASEADDEARPHONE = 2;

  private static final int LAYOUT_ACTIVITYWITALK9BASEBASEFIRMWAREUPGRADE = 3;

  private static final int LAYOUT_ACTIVITYWITALK9BASEBASEFIRMWAREUPGRADEINFO = 4;

  private static final int LAYOUT_ACTIVITYWITALK9BASECOMMONSETTING = 5;

  private static final int LAYOUT_ACTIVITYWITALK9BASECONTROLPLATFORM = 6;

  private static final int LAYOUT_ACTIVITYWITALK9BASECUSTOMERGROUP = 7;

  private static final int LAYOUT_ACTIVITYWITALK9BASEDELETEEARPHONE = 8;

  private static final int LAYOUT_ACTIVITYWITALK9BASEDEVICEMANAGER = 9;

  private static final int LAYOUT_ACTIVITYWITALK9BASEDEVICESETTING = 10;

  private static final int LAYOUT_ACTIVITYWITALK9BASEEARPHONEFIRMWAREUPGRADE = 11;

  private static final int LAYOUT_ACTIVITYWITALK9BASEEARPHONEFIRMWAREUPGRADEINFO = 12;

  private static final int LAYOUT_ACTIVITYWITALK9BASEEARPHONESETTING = 13;

  private static final int LAYOUT_ACTIVITYWITALK9BASEGROUPSETTING = 14;

  private static final int LAYOUT_DIALOGEARPHONESETTINGMENU = 15;

  private static final int LAYOUT_DIALOGFULLSCREENDELETEEARPHONE = 16;

  private static final int LAYOUT_DIALOGGROUP = 17;

  private static final int LAYOUT_DIALOGONEKEYGROUP = 18;

  private static final int LAYOUT_DIALOGSELECTSTYLE = 19;

  private static final int LAYOUT_DIALOGSETMICEARPHONEGAIN = 20;

  private static final int LAYOUT_DIALOGWITALK9BASEINPUTGROUPNAME = 21;

  private static final int LAYOUT_FRAGMENTWITALK9BASEPLATFORM = 22;

  private static final int LAYOUT_ITEMDIALOGGROUP = 23;

  private static final int LAYOUT_ITEMSCANBLEDEVICE = 24;

  private static final int LAYOUT_ITEMWITALK9BASECOMMONSETTINGINPUTOUTPUT = 25;

  private static final int LAYOUT_ITEMWITALK9BASEDELETEERAPHONE = 26;

  private static final int LAYOUT_ITEMWITALK9BASEDEVICEMANAGEREARPHONE = 27;

  private static final int LAYOUT_ITEMWITALK9BASEDEVICEMANAGERGROUP = 28;

  private static final int LAYOUT_ITEMWITALK9BASEEARPHONEUPGRADE = 29;

  private static final int LAYOUT_ITEMWITALK9BASEEARPHONEUPGRADEINFO = 30;

  private static final int LAYOUT_ITEMWITALK9BASEPLATFORMCHILDEARPHONE = 31;

  private static final int LAYOUT_ITEMWITALK9BASEPLATFORMGROUP = 32;

  private static final int LAYOUT_ITEMWITALK9BASESIMPLESELECT = 33;

  private static final int LAYOUT_LAYOUTCOMMONTITLE1 = 34;

  /**
   * Local ids run densely from 1 to 35, one per layout. A new layout needs an unused positive id
   * here, a put in the static block below and a case in getDataBinder; without all three it
   * resolves to null.
   */
  private static final int LAYOUT_POPWINDOWSIMPLESELECTITEM = 35;

  /**
   * Translates an R.layout resource id into one of the local ids above. The initial capacity
   * equals the 35 entries put below, so filling it never has to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each resource id appears once, and each maps to a distinct local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_add_device, LAYOUT_ACTIVITYWITALK9BASEADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_add_earphone, LAYOUT_ACTIVITYWITALK9BASEADDEARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_base_firmware_upgrade, LAYOUT_ACTIVITYWITALK9BASEBASEFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_base_firmware_upgrade_info, LAYOUT_ACTIVITYWITALK9BASEBASEFIRMWAREUPGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_common_setting, LAYOUT_ACTIVITYWITALK9BASECOMMONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_control_platform, LAYOUT_ACTIVITYWITALK9BASECONTROLPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_customer_group, LAYOUT_ACTIVITYWITALK9BASECUSTOMERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_delete_earphone, LAYOUT_ACTIVITYWITALK9BASEDELETEEARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_device_manager, LAYOUT_ACTIVITYWITALK9BASEDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_device_setting, LAYOUT_ACTIVITYWITALK9BASEDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_earphone_firmware_upgrade, LAYOUT_ACTIVITYWITALK9BASEEARPHONEFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_earphone_firmware_upgrade_info, LAYOUT_ACTIVITYWITALK9BASEEARPHONEFIRMWAREUPGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_earphone_setting, LAYOUT_ACTIVITYWITALK9BASEEARPHONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witalk_9_base_group_setting, LAYOUT_ACTIVITYWITALK9BASEGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_earphone_setting_menu, LAYOUT_DIALOGEARPHONESETTINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_screen_delete_earphone, LAYOUT_DIALOGFULLSCREENDELETEEARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group, LAYOUT_DIALOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_key_group, LAYOUT_DIALOGONEKEYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_style, LAYOUT_DIALOGSELECTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_mic_earphone_gain, LAYOUT_DIALOGSETMICEARPHONEGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_witalk_9_base_input_group_name, LAYOUT_DIALOGWITALK9BASEINPUTGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_witalk_9_base_platform, LAYOUT_FRAGMENTWITALK9BASEPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_group, LAYOUT_ITEMDIALOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_ble_device, LAYOUT_ITEMSCANBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_common_setting_input_output, LAYOUT_ITEMWITALK9BASECOMMONSETTINGINPUTOUTPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_delete_eraphone, LAYOUT_ITEMWITALK9BASEDELETEERAPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_device_manager_earphone, LAYOUT_ITEMWITALK9BASEDEVICEMANAGEREARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_device_manager_group, LAYOUT_ITEMWITALK9BASEDEVICEMANAGERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_earphone_upgrade, LAYOUT_ITEMWITALK9BASEEARPHONEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_earphone_upgrade_info, LAYOUT_ITEMWITALK9BASEEARPHONEUPGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_platform_child_earphone, LAYOUT_ITEMWITALK9BASEPLATFORMCHILDEARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_platform_group, LAYOUT_ITEMWITALK9BASEPLATFORMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_witalk_9_base_simple_select, LAYOUT_ITEMWITALK9BASESIMPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_title_1, LAYOUT_LAYOUTCOMMONTITLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_simple_select_item, LAYOUT_POPWINDOWSIMPLESELECTITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. Returns null when layoutId is not one
   * of this module's layouts and throws RuntimeException when the root view has no tag. Throws
   * IllegalArgumentException when the tag is not exactly the string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id comes back as 0 here, the SparseIntArray default, which is why no
    // local id uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this module; anything else goes straight to the null return.
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout the view was inflated from. It is compared with
      // String.equals, so a tag that is not a String never matches and leads to the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag fails here, before any case is tried, instead of
      // returning null.
      if(tag == null) {
        // Thrown as a plain RuntimeException, unlike the per-layout IllegalArgumentException, so a
        // caller that catches only IllegalArgumentException does not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every label below is one of the 35 local ids, and each case either returns or throws, so
      // none falls through into the next.
      switch(localizedLayoutId) {
        // Each case follows one pattern. It compares the tag with the expected "layout/<name>_0"
        // string and passes component and view to the binding's constructor, or else throws,
        // naming the layout and the tag received.
        case  LAYOUT_ACTIVITYWITALK9BASEADDDEVICE: {
          // The literal sits on the left of equals, so the comparison itself cannot throw even for
          // an unusual tag object.
          if ("layout/activity_witalk_9_base_add_device_0".equals(tag)) {
            // The binding class is chosen by the local id, and the tag only confirms that the view
            // really came from that layout.
            return new ActivityWitalk9BaseAddDeviceBindingImpl(component, view);
          }
          // The received tag is put into the exception message, so a view inflated from a
          // different layout than the id passed in shows which tag it actually had.
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_add_device is invalid. Received: " + tag);
        }
        // Tags differ between layouts only in the resource name, so no two cases accept the same
        // tag.
        case  LAYOUT_ACTIVITYWITALK9BASEADDEARPHONE: {
          if ("layout/activity_witalk_9_base_add_earphone_0".equals(tag)) {
            return new ActivityWitalk9BaseAddEarphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_add_earphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEBASEFIRMWAREUPGRADE: {
          if ("layout/activity_witalk_9_base_base_firmware_upgrade_0".equals(tag)) {
            return new ActivityWitalk9BaseBaseFirmwareUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_base_firmware_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEBASEFIRMWAREUPGRADEINFO: {
          if ("layout/activity_witalk_9_base_base_firmware_upgrade_info_0".equals(tag)) {
            return new ActivityWitalk9BaseBaseFirmwareUpgradeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_base_firmware_upgrade_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASECOMMONSETTING: {
          if ("layout/activity_witalk_9_base_common_setting_0".equals(tag)) {
            return new ActivityWitalk9BaseCommonSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_common_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASECONTROLPLATFORM: {
          if ("layout/activity_witalk_9_base_control_platform_0".equals(tag)) {
            return new ActivityWitalk9BaseControlPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_control_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASECUSTOMERGROUP: {
          if ("layout/activity_witalk_9_base_customer_group_0".equals(tag)) {
            return new ActivityWitalk9BaseCustomerGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_customer_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEDELETEEARPHONE: {
          if ("layout/activity_witalk_9_base_delete_earphone_0".equals(tag)) {
            return new ActivityWitalk9BaseDeleteEarphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_delete_earphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEDEVICEMANAGER: {
          if ("layout/activity_witalk_9_base_device_manager_0".equals(tag)) {
            return new ActivityWitalk9BaseDeviceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_device_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEDEVICESETTING: {
          if ("layout/activity_witalk_9_base_device_setting_0".equals(tag)) {
            return new ActivityWitalk9BaseDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEEARPHONEFIRMWAREUPGRADE: {
          if ("layout/activity_witalk_9_base_earphone_firmware_upgrade_0".equals(tag)) {
            return new ActivityWitalk9BaseEarphoneFirmwareUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_earphone_firmware_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEEARPHONEFIRMWAREUPGRADEINFO: {
          if ("layout/activity_witalk_9_base_earphone_firmware_upgrade_info_0".equals(tag)) {
            return new ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_earphone_firmware_upgrade_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEEARPHONESETTING: {
          if ("layout/activity_witalk_9_base_earphone_setting_0".equals(tag)) {
            return new ActivityWitalk9BaseEarphoneSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_earphone_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITALK9BASEGROUPSETTING: {
          if ("layout/activity_witalk_9_base_group_setting_0".equals(tag)) {
            return new ActivityWitalk9BaseGroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witalk_9_base_group_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEARPHONESETTINGMENU: {
          if ("layout/dialog_earphone_setting_menu_0".equals(tag)) {
            return new DialogEarphoneSettingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_earphone_setting_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFULLSCREENDELETEEARPHONE: {
          if ("layout/dialog_full_screen_delete_earphone_0".equals(tag)) {
            return new DialogFullScreenDeleteEarphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_full_screen_delete_earphone is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.dialog_group looks up local id 17 and lands here. With tag
        // "layout/dialog_group_0" it returns a new DialogGroupBindingImpl; with any other tag it
        // throws.
        case  LAYOUT_DIALOGGROUP: {
          if ("layout/dialog_group_0".equals(tag)) {
            return new DialogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEKEYGROUP: {
          if ("layout/dialog_one_key_group_0".equals(tag)) {
            return new DialogOneKeyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_key_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSTYLE: {
          if ("layout/dialog_select_style_0".equals(tag)) {
            return new DialogSelectStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_style is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETMICEARPHONEGAIN: {
          if ("layout/dialog_set_mic_earphone_gain_0".equals(tag)) {
            return new DialogSetMicEarphoneGainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_mic_earphone_gain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITALK9BASEINPUTGROUPNAME: {
          if ("layout/dialog_witalk_9_base_input_group_name_0".equals(tag)) {
            return new DialogWitalk9BaseInputGroupNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_witalk_9_base_input_group_name is invalid. Received: " + tag);
        }
        // Bound in the same way as the activity, dialog and item layouts, with no extra handling.
        case  LAYOUT_FRAGMENTWITALK9BASEPLATFORM: {
          if ("layout/fragment_witalk_9_base_platform_0".equals(tag)) {
            return new FragmentWitalk9BasePlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_witalk_9_base_platform is invalid. Received: " + tag);
        }
        // This layout and dialog_group above are separate layouts with separate tags, so passing
        // the id of one with a root view of the other throws.
        case  LAYOUT_ITEMDIALOGGROUP: {
          if ("layout/item_dialog_group_0".equals(tag)) {
            return new ItemDialogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANBLEDEVICE: {
          if ("layout/item_scan_ble_device_0".equals(tag)) {
            return new ItemScanBleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_ble_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASECOMMONSETTINGINPUTOUTPUT: {
          if ("layout/item_witalk_9_base_common_setting_input_output_0".equals(tag)) {
            return new ItemWitalk9BaseCommonSettingInputOutputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_common_setting_input_output is invalid. Received: " + tag);
        }
        // The name is spelled "eraphone" in the resource id, the tag string and the binding class
        // alike. All three must stay identical for this case to match.
        case  LAYOUT_ITEMWITALK9BASEDELETEERAPHONE: {
          if ("layout/item_witalk_9_base_delete_eraphone_0".equals(tag)) {
            return new ItemWitalk9BaseDeleteEraphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_delete_eraphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASEDEVICEMANAGEREARPHONE: {
          if ("layout/item_witalk_9_base_device_manager_earphone_0".equals(tag)) {
            return new ItemWitalk9BaseDeviceManagerEarphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_device_manager_earphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASEDEVICEMANAGERGROUP: {
          if ("layout/item_witalk_9_base_device_manager_group_0".equals(tag)) {
            return new ItemWitalk9BaseDeviceManagerGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_device_manager_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASEEARPHONEUPGRADE: {
          if ("layout/item_witalk_9_base_earphone_upgrade_0".equals(tag)) {
            return new ItemWitalk9BaseEarphoneUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_earphone_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASEEARPHONEUPGRADEINFO: {
          if ("layout/item_witalk_9_base_earphone_upgrade_info_0".equals(tag)) {
            return new ItemWitalk9BaseEarphoneUpgradeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_earphone_upgrade_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASEPLATFORMCHILDEARPHONE: {
          if ("layout/item_witalk_9_base_platform_child_earphone_0".equals(tag)) {
            return new ItemWitalk9BasePlatformChildEarphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_platform_child_earphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASEPLATFORMGROUP: {
          if ("layout/item_witalk_9_base_platform_group_0".equals(tag)) {
            return new ItemWitalk9BasePlatformGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_platform_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITALK9BASESIMPLESELECT: {
          if ("layout/item_witalk_9_base_simple_select_0".equals(tag)) {
            return new ItemWitalk9BaseSimpleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witalk_9_base_simple_select is invalid. Received: " + tag);
        }
        // For a name ending in a digit, the tag still appends "_0", giving
        // "layout/layout_common_title_1_0".
        case  LAYOUT_LAYOUTCOMMONTITLE1: {
          if ("layout/layout_common_title_1_0".equals(tag)) {
            return new LayoutCommonTitle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_title_1 is invalid. Received: " + tag);
        }
        // Last case; local id 35 is the highest in the table.
        case  LAYOUT_POPWINDOWSIMPLESELECTITEM: {
          if ("layout/popwindow_simple_select_item_0".equals(tag)) {
            return new PopwindowSimpleSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_simple_select_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this module does not register.
    return null;
  }

  /**
   * Builds a binding for a layout with several root views. Only the first view's tag is checked
   * and the switch has no cases. For this module it therefore returns null for every input, except
   * a registered layout whose first root has no tag, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, so an empty array causes no index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, where 0 means the layout is not registered
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag; the other roots in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every registered layout reaches the null return after passing the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    // Also reached when layoutId is not registered, as in the single-view overload.
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder, turning a tag such as "layout/dialog_group_0" back
   * into R.layout.dialog_group. Returns 0 for a null tag or a tag not listed in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, without touching the table.
    if (tag == null) {
      // 0 serves as "no such layout"; Android resource ids are nonzero, so it cannot clash with a
      // real id.
      return 0;
    }
    // The first access to InnerLayoutIdLookup here runs its static initializer, so the 35-entry
    // map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before the return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 through 13 are known;
   * any other id yields null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, this nested class is initialized on its first access here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding mappers for the base adapters library and seven other
   * modules. A caller that merges mappers can then reach layouts and variable ids from those
   * modules, for which this class returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight adds below; each further dependency module needs one
    // more add here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Each entry is a new instance, so no mapper object is shared between the lists of two calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvolia.cfdevice.DataBinderMapperImpl());
    result.add(new com.valvolia.editor.DataBinderMapperImpl());
    result.add(new com.valvolia.storagedb.DataBinderMapperImpl());
    result.add(new com.valvolia.systemsetting.DataBinderMapperImpl());
    result.add(new com.valvolia.uikit.DataBinderMapperImpl());
    result.add(new com.valvolia.zbase.DataBinderMapperImpl());
    // Last of the eight entries; the list keeps the order in which they are added here.
    result.add(new com.mitedex.commonres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in its own nested class, so it is built when convertBrIdToString
   * first runs and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 13, and the capacity of 14 matches the puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is "_all", the name data binding uses when every variable of a binding changes. The
      // other names follow in alphabetical order.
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
      // Highest key, 13. An id of 14 or more, or a negative one, makes convertBrIdToString return
      // null.
      sKeys.put(13, "titleBarEvent");
    }
  }

  /**
   * Holds the tag-to-resource-id map used only by getLayoutId. As a nested class, it is filled on
   * that method's first call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 35 entries, one per tag string checked in getDataBinder. Each key must match the
     * string in the corresponding case there character for character.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key has the form "layout/<resource name>_0" and maps to the R.layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP turns into a local id. A tag run through getLayoutId and then
      // getDataBinder therefore lands in the case that accepts that same tag.
      sKeys.put("layout/activity_witalk_9_base_add_device_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_add_device);
      sKeys.put("layout/activity_witalk_9_base_add_earphone_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_add_earphone);
      sKeys.put("layout/activity_witalk_9_base_base_firmware_upgrade_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_base_firmware_upgrade);
      sKeys.put("layout/activity_witalk_9_base_base_firmware_upgrade_info_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_base_firmware_upgrade_info);
      sKeys.put("layout/activity_witalk_9_base_common_setting_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_common_setting);
      sKeys.put("layout/activity_witalk_9_base_control_platform_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_control_platform);
      sKeys.put("layout/activity_witalk_9_base_customer_group_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_customer_group);
      sKeys.put("layout/activity_witalk_9_base_delete_earphone_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_delete_earphone);
      sKeys.put("layout/activity_witalk_9_base_device_manager_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_device_manager);
      sKeys.put("layout/activity_witalk_9_base_device_setting_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_device_setting);
      sKeys.put("layout/activity_witalk_9_base_earphone_firmware_upgrade_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_earphone_firmware_upgrade);
      sKeys.put("layout/activity_witalk_9_base_earphone_firmware_upgrade_info_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_earphone_firmware_upgrade_info);
      sKeys.put("layout/activity_witalk_9_base_earphone_setting_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_earphone_setting);
      sKeys.put("layout/activity_witalk_9_base_group_setting_0", com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_group_setting);
      sKeys.put("layout/dialog_earphone_setting_menu_0", com.valvolia.systemwitalk9base.R.layout.dialog_earphone_setting_menu);
      sKeys.put("layout/dialog_full_screen_delete_earphone_0", com.valvolia.systemwitalk9base.R.layout.dialog_full_screen_delete_earphone);
      sKeys.put("layout/dialog_group_0", com.valvolia.systemwitalk9base.R.layout.dialog_group);
      sKeys.put("layout/dialog_one_key_group_0", com.valvolia.systemwitalk9base.R.layout.dialog_one_key_group);
      sKeys.put("layout/dialog_select_style_0", com.valvolia.systemwitalk9base.R.layout.dialog_select_style);
      sKeys.put("layout/dialog_set_mic_earphone_gain_0", com.valvolia.systemwitalk9base.R.layout.dialog_set_mic_earphone_gain);
      sKeys.put("layout/dialog_witalk_9_base_input_group_name_0", com.valvolia.systemwitalk9base.R.layout.dialog_witalk_9_base_input_group_name);
      sKeys.put("layout/fragment_witalk_9_base_platform_0", com.valvolia.systemwitalk9base.R.layout.fragment_witalk_9_base_platform);
      sKeys.put("layout/item_dialog_group_0", com.valvolia.systemwitalk9base.R.layout.item_dialog_group);
      sKeys.put("layout/item_scan_ble_device_0", com.valvolia.systemwitalk9base.R.layout.item_scan_ble_device);
      sKeys.put("layout/item_witalk_9_base_common_setting_input_output_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_common_setting_input_output);
      sKeys.put("layout/item_witalk_9_base_delete_eraphone_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_delete_eraphone);
      sKeys.put("layout/item_witalk_9_base_device_manager_earphone_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_device_manager_earphone);
      sKeys.put("layout/item_witalk_9_base_device_manager_group_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_device_manager_group);
      sKeys.put("layout/item_witalk_9_base_earphone_upgrade_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_earphone_upgrade);
      sKeys.put("layout/item_witalk_9_base_earphone_upgrade_info_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_earphone_upgrade_info);
      sKeys.put("layout/item_witalk_9_base_platform_child_earphone_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_platform_child_earphone);
      sKeys.put("layout/item_witalk_9_base_platform_group_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_platform_group);
      sKeys.put("layout/item_witalk_9_base_simple_select_0", com.valvolia.systemwitalk9base.R.layout.item_witalk_9_base_simple_select);
      sKeys.put("layout/layout_common_title_1_0", com.valvolia.systemwitalk9base.R.layout.layout_common_title_1);
      // Last tag; the map lists the same 35 layouts in the same order as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/popwindow_simple_select_item_0", com.valvolia.systemwitalk9base.R.layout.popwindow_simple_select_item);
    }
  }
}
