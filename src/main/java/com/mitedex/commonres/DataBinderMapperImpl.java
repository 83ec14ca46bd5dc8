/*
 * Maps the layouts of this module to the data binding framework, so that a ViewDataBinding
 * subclass can be built for an inflated view. A layout resource id is first turned into a dense
 * internal id from 1 to 62 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder splits that id into
 * two ranges and passes it to one of two switch methods, which check the root view's tag text
 * before constructing the matching binding class. The reverse path, from a tag string back to a
 * layout resource id, goes through InnerLayoutIdLookup, and binding variable ids become names
 * through InnerBrLookup. All tables are static and filled once by static initializers, and the
 * four places that name a layout must agree for its lookups to succeed.
 */
package com.mitedex.commonres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.databinding.DialogBaseBottomBindingImpl;
import com.mitedex.commonres.databinding.DialogBaseCenterBindingImpl;
import com.mitedex.commonres.databinding.DialogBaseLoadingBindingImpl;
import com.mitedex.commonres.databinding.DialogBottomSettingTwoMenuBindingImpl;
import com.mitedex.commonres.databinding.DialogCommonTipBindingImpl;
import com.mitedex.commonres.databinding.DialogControlAllDeviceBindingImpl;
import com.mitedex.commonres.databinding.DialogDateThreePickerBindingImpl;
import com.mitedex.commonres.databinding.DialogDeleteDeviceBindingImpl;
import com.mitedex.commonres.databinding.DialogEditDateTimeBindingImpl;
import com.mitedex.commonres.databinding.DialogFrequencyScanTipBindingImpl;
import com.mitedex.commonres.databinding.DialogFullScreenTransparentLoadingBindingImpl;
import com.mitedex.commonres.databinding.DialogInputFrequency2BindingImpl;
import com.mitedex.commonres.databinding.DialogInputFrequencyBindingImpl;
import com.mitedex.commonres.databinding.DialogInputIpAddressBindingImpl;
import com.mitedex.commonres.databinding.DialogInputUbCodeBindingImpl;
import com.mitedex.commonres.databinding.DialogK9DeviceDefaultRenameBindingImpl;
import com.mitedex.commonres.databinding.DialogK9DeviceDefaultTipBindingImpl;
import com.mitedex.commonres.databinding.DialogK9DeviceInfoBindingImpl;
import com.mitedex.commonres.databinding.DialogNoneStyleDatePickerBindingImpl;
import com.mitedex.commonres.databinding.DialogNoneStyleHourMinutePickerBindingImpl;
import com.mitedex.commonres.databinding.DialogPartialFailedUpdateBindingImpl;
import com.mitedex.commonres.databinding.DialogPickerColorBindingImpl;
import com.mitedex.commonres.databinding.DialogPickerDoubleFrequencyBindingImpl;
import com.mitedex.commonres.databinding.DialogPickerFrequencyBindingImpl;
import com.mitedex.commonres.databinding.DialogPickerSingleListBindingImpl;
import com.mitedex.commonres.databinding.DialogPopScrollSelectChannelmodelBindingImpl;
import com.mitedex.commonres.databinding.DialogPopSelectChannelmodelBindingImpl;
import com.mitedex.commonres.databinding.DialogPopSelectCityBindingImpl;
import com.mitedex.commonres.databinding.DialogPopSelectDevLanguageBindingImpl;
import com.mitedex.commonres.databinding.DialogMitedexTipBindingImpl;
import com.mitedex.commonres.databinding.DialogSelectChannelmodelBindingImpl;
import com.mitedex.commonres.databinding.DialogShutdownDeviceBindingImpl;
import com.mitedex.commonres.databinding.DialogSimpleBindingImpl;
import com.mitedex.commonres.databinding.DialogSwitchControlTypeBindingImpl;
import com.mitedex.commonres.databinding.DialogSysMenuBottomBindingImpl;
import com.mitedex.commonres.databinding.DialogSysRenameGroupBindingImpl;
import com.mitedex.commonres.databinding.DialogSysRenameLimited2BindingImpl;
import com.mitedex.commonres.databinding.DialogSysRenameLimitedBindingImpl;
import com.mitedex.commonres.databinding.DialogSysRenameNoLimitedBindingImpl;
import com.mitedex.commonres.databinding.DialogSysSetChannelBindingImpl;
import com.mitedex.commonres.databinding.DialogTimeCodeBindingImpl;
import com.mitedex.commonres.databinding.DialogWelcomeBindingImpl;
import com.mitedex.commonres.databinding.DialogWheelPickerSelectBindingImpl;
import com.mitedex.commonres.databinding.LayoutAudioRecordButtonBindingImpl;
import com.mitedex.commonres.databinding.PopInputUbCodeBindingImpl;
import com.mitedex.commonres.databinding.PopSelectGranderBindingImpl;
import com.mitedex.commonres.databinding.PopSyncSettingBindingImpl;
import com.mitedex.commonres.databinding.ViewGolbalProgressBindingImpl;
import com.mitedex.commonres.databinding.ViewGroupDeviceTitle2BindingImpl;
import com.mitedex.commonres.databinding.ViewGroupDeviceTitle3BindingImpl;
import com.mitedex.commonres.databinding.ViewGroupDeviceTitleBindingImpl;
import com.mitedex.commonres.databinding.ViewHexKeyboardBindingImpl;
import com.mitedex.commonres.databinding.ViewItemFrameRateBindingImpl;
import com.mitedex.commonres.databinding.ViewItemSingleModelBindingImpl;
import com.mitedex.commonres.databinding.ViewItemSingleTextBindingImpl;
import com.mitedex.commonres.databinding.ViewSelectColorBindingImpl;
import com.mitedex.commonres.databinding.ViewSelectColorDialogBindingImpl;
import com.mitedex.commonres.databinding.ViewStandbyTimePickerBindingImpl;
import com.mitedex.commonres.databinding.ViewTitleBarBindingImpl;
import com.mitedex.commonres.databinding.ViewToastCustomBindingImpl;
import com.mitedex.commonres.databinding.ViewUserItemBindingImpl;
import com.mitedex.commonres.databinding.ViewUserItemEditBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables below, so any number of
 * instances share the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 62 in declaration order. 0 is never used because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a layout this
   * mapper does not know. The value also picks the switch method that handles the layout, through
   * (id - 1) / 50.
   */
  private static final int LAYOUT_DIALOGBASEBOTTOM = 1;

  private static final int LAYOUT_DIALOGBASECENTER = 2;

  private static final int LAYOUT_DIALOGBASELOADING = 3;

  private static final int LAYOUT_DIALOGBOTTOMSETTINGTWOMENU = 4;

  private static final int LAYOUT_DIALOGCOMMONTIP = 5;

  private static final int LAYOUT_DIALOGCONTROLALLDEVICE = 6;

  private static final int LAYOUT_DIALOGDATETHREEPICKER = 7;

  private static final int LAYOUT_DIALOGDELETEDEVICE = 8;

  private static final int LAYOUT_DIALOGEDITDATETIME = 9;

  private static final int LAYOUT_DIALOGFREQUENCYSCANTIP = 10;

  private static final int LAYOUT_DIALOGFULLSCREENTRANSPARENTLOADING = 11;

  private static final int LAYOUT_DIALOGINPUTFREQUENCY = 12;

  private static final int LAYOUT_DIALOGINPUTFREQUENCY2 = 13;

  private static final int LAYOUT_DIALOGINPUTIPADDRESS = 14;

  private static final int LAYOUT_DIALOGINPUTUBCODE = 15;

  private static final int LAYOUT_DIALOGK9DEVICEDEFAULTRENAME = 16;

  private static final int LAYOUT_DIALOGK9DEVICEDEFAULTTIP = 17;

  private static final int LAYOUT_DIALOGK9DEVICEINFO = 18;

  private static final int LAYOUT_DIALOGNONESTYLEDATEPICKER = 19;

  private static final int LAYOUT_DIALOGNONESTYLEHOURMINUTEPICKER = 20;

  private static final int LAYOUT_DIALOGPARTIALFAILEDUPDATE = 21;

  private static final int LAYOUT_DIALOGPICKERCOLOR = 22;

  private static final int LAYOUT_DIALOGPICKERDOUBLEFREQUENCY = 23;

  private static final int LAYOUT_DIALOGPICKERFREQUENCY = 24;

  private static final int LAYOUT_DIALOGPICKERSINGLELIST = 25;

  private static final int LAYOUT_DIALOGPOPSCROLLSELECTCHANNELMODEL = 26;

  private static final int LAYOUT_DIALOGPOPSELECTCHANNELMODEL = 27;

  private static final int LAYOUT_DIALOGPOPSELECTCITY = 28;

  private static final int LAYOUT_DIALOGPOPSELECTDEVLANGUAGE = 29;

  private static final int LAYOUT_DIALOGSARAMONICTIP = 30;

  private static final int LAYOUT_DIALOGSELECTCHANNELMODEL = 31;

  private static final int LAYOUT_DIALOGSHUTDOWNDEVICE = 32;

  private static final int LAYOUT_DIALOGSIMPLE = 33;

  private static final int LAYOUT_DIALOGSWITCHCONTROLTYPE = 34;

  private static final int LAYOUT_DIALOGSYSMENUBOTTOM = 35;

  private static final int LAYOUT_DIALOGSYSRENAMEGROUP = 36;

  private static final int LAYOUT_DIALOGSYSRENAMELIMITED = 37;

  private static final int LAYOUT_DIALOGSYSRENAMELIMITED2 = 38;

  private static final int LAYOUT_DIALOGSYSRENAMENOLIMITED = 39;

  private static final int LAYOUT_DIALOGSYSSETCHANNEL = 40;

  private static final int LAYOUT_DIALOGTIMECODE = 41;

  private static final int LAYOUT_DIALOGWELCOME = 42;

  private static final int LAYOUT_DIALOGWHEELPICKERSELECT = 43;

  private static final int LAYOUT_LAYOUTAUDIORECORDBUTTON = 44;

  private static final int LAYOUT_POPINPUTUBCODE = 45;

  private static final int LAYOUT_POPSELECTGRANDER = 46;

  private static final int LAYOUT_POPSYNCSETTING = 47;

  private static final int LAYOUT_VIEWGOLBALPROGRESS = 48;

  private static final int LAYOUT_VIEWGROUPDEVICETITLE = 49;

  /**
   * Value 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_VIEWGROUPDEVICETITLE2 = 50;

  /**
   * Value 51 is the first id handled by internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VIEWGROUPDEVICETITLE3 = 51;

  private static final int LAYOUT_VIEWHEXKEYBOARD = 52;

  private static final int LAYOUT_VIEWITEMFRAMERATE = 53;

  private static final int LAYOUT_VIEWITEMSINGLEMODEL = 54;

  private static final int LAYOUT_VIEWITEMSINGLETEXT = 55;

  private static final int LAYOUT_VIEWSELECTCOLOR = 56;

  private static final int LAYOUT_VIEWSELECTCOLORDIALOG = 57;

  private static final int LAYOUT_VIEWSTANDBYTIMEPICKER = 58;

  private static final int LAYOUT_VIEWTITLEBAR = 59;

  private static final int LAYOUT_VIEWTOASTCUSTOM = 60;

  private static final int LAYOUT_VIEWUSERITEM = 61;

  /**
   * This is the highest internal id, and the table sizes of 62 below match this count of layouts.
   */
  private static final int LAYOUT_VIEWUSERITEMEDIT = 62;

  /**
   * Maps R.layout resource ids, whose values come from the Android resource build, to the internal
   * ids above. The initial capacity of 62 holds every entry put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Each layout is registered once here. Putting the same resource id twice would overwrite the
    // earlier mapping, and a layout left out here is never bound by getDataBinder even if a switch
    // case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_bottom, LAYOUT_DIALOGBASEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_center, LAYOUT_DIALOGBASECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_loading, LAYOUT_DIALOGBASELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_setting_two_menu, LAYOUT_DIALOGBOTTOMSETTINGTWOMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip, LAYOUT_DIALOGCOMMONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_control_all_device, LAYOUT_DIALOGCONTROLALLDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_three_picker, LAYOUT_DIALOGDATETHREEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_device, LAYOUT_DIALOGDELETEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_date_time, LAYOUT_DIALOGEDITDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_frequency_scan_tip, LAYOUT_DIALOGFREQUENCYSCANTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_screen_transparent_loading, LAYOUT_DIALOGFULLSCREENTRANSPARENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_frequency, LAYOUT_DIALOGINPUTFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_frequency2, LAYOUT_DIALOGINPUTFREQUENCY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_ip_address, LAYOUT_DIALOGINPUTIPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_ub_code, LAYOUT_DIALOGINPUTUBCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_k9_device_default_rename, LAYOUT_DIALOGK9DEVICEDEFAULTRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_k9_device_default_tip, LAYOUT_DIALOGK9DEVICEDEFAULTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_k9_device_info, LAYOUT_DIALOGK9DEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_none_style_date_picker, LAYOUT_DIALOGNONESTYLEDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_none_style_hour_minute_picker, LAYOUT_DIALOGNONESTYLEHOURMINUTEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_partial_failed_update, LAYOUT_DIALOGPARTIALFAILEDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picker_color, LAYOUT_DIALOGPICKERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picker_double_frequency, LAYOUT_DIALOGPICKERDOUBLEFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picker_frequency, LAYOUT_DIALOGPICKERFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picker_single_list, LAYOUT_DIALOGPICKERSINGLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop_scroll_select_channelmodel, LAYOUT_DIALOGPOPSCROLLSELECTCHANNELMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop_select_channelmodel, LAYOUT_DIALOGPOPSELECTCHANNELMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop_select_city, LAYOUT_DIALOGPOPSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop_select_dev_language, LAYOUT_DIALOGPOPSELECTDEVLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mitedex_tip, LAYOUT_DIALOGSARAMONICTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_channelmodel, LAYOUT_DIALOGSELECTCHANNELMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shutdown_device, LAYOUT_DIALOGSHUTDOWNDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_control_type, LAYOUT_DIALOGSWITCHCONTROLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_menu_bottom, LAYOUT_DIALOGSYSMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_rename_group, LAYOUT_DIALOGSYSRENAMEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_rename_limited, LAYOUT_DIALOGSYSRENAMELIMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_rename_limited2, LAYOUT_DIALOGSYSRENAMELIMITED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_rename_no_limited, LAYOUT_DIALOGSYSRENAMENOLIMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_set_channel, LAYOUT_DIALOGSYSSETCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_code, LAYOUT_DIALOGTIMECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welcome, LAYOUT_DIALOGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheel_picker_select, LAYOUT_DIALOGWHEELPICKERSELECT);
    // The entries are not limited to dialogs. Any layout whose binding class is built by this
    // mapper must appear here, including this button layout and the pop_ and view_ layouts after
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_record_button, LAYOUT_LAYOUTAUDIORECORDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_input_ub_code, LAYOUT_POPINPUTUBCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_grander, LAYOUT_POPSELECTGRANDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sync_setting, LAYOUT_POPSYNCSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_golbal_progress, LAYOUT_VIEWGOLBALPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_group_device_title, LAYOUT_VIEWGROUPDEVICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_group_device_title2, LAYOUT_VIEWGROUPDEVICETITLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_group_device_title3, LAYOUT_VIEWGROUPDEVICETITLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hex_keyboard, LAYOUT_VIEWHEXKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_frame_rate, LAYOUT_VIEWITEMFRAMERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_single_model, LAYOUT_VIEWITEMSINGLEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_single_text, LAYOUT_VIEWITEMSINGLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_color, LAYOUT_VIEWSELECTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_color_dialog, LAYOUT_VIEWSELECTCOLORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_standby_time_picker, LAYOUT_VIEWSTANDBYTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar, LAYOUT_VIEWTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toast_custom, LAYOUT_VIEWTOASTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_item, LAYOUT_VIEWUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_item_edit, LAYOUT_VIEWUSERITEMEDIT);
  }

  /**
   * Builds the binding for internal ids 1 to 50, and getDataBinder has already rejected a null tag
   * before calling. Each case accepts only one exact tag string of the form "layout/<name>_0",
   * compared with equals, so a tag of another type or for another layout fails. On a match it
   * constructs the binding class from the component and the root view. On a mismatch it throws
   * IllegalArgumentException with the received tag in the message. An id with no case here falls
   * through to the null return.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: a view inflated from dialog_base_bottom has internal id 1, so getDataBinder
      // routes it here with (1 - 1) / 50 = 0. A root tag of "layout/dialog_base_bottom_0" yields a
      // DialogBaseBottomBindingImpl, and any other tag throws.
      case  LAYOUT_DIALOGBASEBOTTOM: {
        if ("layout/dialog_base_bottom_0".equals(tag)) {
          return new DialogBaseBottomBindingImpl(component, view);
        }
        // Throwing rather than returning null separates a known layout whose view carries the
        // wrong tag from a layout this mapper does not handle, which returns null.
        throw new IllegalArgumentException("The tag for dialog_base_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASECENTER: {
        if ("layout/dialog_base_center_0".equals(tag)) {
          return new DialogBaseCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_center is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASELOADING: {
        if ("layout/dialog_base_loading_0".equals(tag)) {
          return new DialogBaseLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSETTINGTWOMENU: {
        if ("layout/dialog_bottom_setting_two_menu_0".equals(tag)) {
          return new DialogBottomSettingTwoMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_setting_two_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONTIP: {
        if ("layout/dialog_common_tip_0".equals(tag)) {
          return new DialogCommonTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTROLALLDEVICE: {
        if ("layout/dialog_control_all_device_0".equals(tag)) {
          return new DialogControlAllDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_control_all_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATETHREEPICKER: {
        if ("layout/dialog_date_three_picker_0".equals(tag)) {
          return new DialogDateThreePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_three_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEDEVICE: {
        if ("layout/dialog_delete_device_0".equals(tag)) {
          return new DialogDeleteDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITDATETIME: {
        if ("layout/dialog_edit_date_time_0".equals(tag)) {
          return new DialogEditDateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_date_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFREQUENCYSCANTIP: {
        if ("layout/dialog_frequency_scan_tip_0".equals(tag)) {
          return new DialogFrequencyScanTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_frequency_scan_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULLSCREENTRANSPARENTLOADING: {
        if ("layout/dialog_full_screen_transparent_loading_0".equals(tag)) {
          return new DialogFullScreenTransparentLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_screen_transparent_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTFREQUENCY: {
        if ("layout/dialog_input_frequency_0".equals(tag)) {
          return new DialogInputFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_frequency is invalid. Received: " + tag);
      }
      // Numbered variants such as dialog_input_frequency2 have their own id, tag and binding
      // class. The tag keeps the "2", so a view tagged for dialog_input_frequency cannot be bound
      // as this variant, and the reverse also fails.
      case  LAYOUT_DIALOGINPUTFREQUENCY2: {
        if ("layout/dialog_input_frequency2_0".equals(tag)) {
          return new DialogInputFrequency2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_frequency2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTIPADDRESS: {
        if ("layout/dialog_input_ip_address_0".equals(tag)) {
          return new DialogInputIpAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_ip_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTUBCODE: {
        if ("layout/dialog_input_ub_code_0".equals(tag)) {
          return new DialogInputUbCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_ub_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGK9DEVICEDEFAULTRENAME: {
        if ("layout/dialog_k9_device_default_rename_0".equals(tag)) {
          return new DialogK9DeviceDefaultRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_k9_device_default_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGK9DEVICEDEFAULTTIP: {
        if ("layout/dialog_k9_device_default_tip_0".equals(tag)) {
          return new DialogK9DeviceDefaultTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_k9_device_default_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGK9DEVICEINFO: {
        if ("layout/dialog_k9_device_info_0".equals(tag)) {
          return new DialogK9DeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_k9_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNONESTYLEDATEPICKER: {
        if ("layout/dialog_none_style_date_picker_0".equals(tag)) {
          return new DialogNoneStyleDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_none_style_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNONESTYLEHOURMINUTEPICKER: {
        if ("layout/dialog_none_style_hour_minute_picker_0".equals(tag)) {
          return new DialogNoneStyleHourMinutePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_none_style_hour_minute_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPARTIALFAILEDUPDATE: {
        if ("layout/dialog_partial_failed_update_0".equals(tag)) {
          return new DialogPartialFailedUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_partial_failed_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICKERCOLOR: {
        if ("layout/dialog_picker_color_0".equals(tag)) {
          return new DialogPickerColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picker_color is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICKERDOUBLEFREQUENCY: {
        if ("layout/dialog_picker_double_frequency_0".equals(tag)) {
          return new DialogPickerDoubleFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picker_double_frequency is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICKERFREQUENCY: {
        if ("layout/dialog_picker_frequency_0".equals(tag)) {
          return new DialogPickerFrequencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picker_frequency is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICKERSINGLELIST: {
        if ("layout/dialog_picker_single_list_0".equals(tag)) {
          return new DialogPickerSingleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picker_single_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPSCROLLSELECTCHANNELMODEL: {
        if ("layout/dialog_pop_scroll_select_channelmodel_0".equals(tag)) {
          return new DialogPopScrollSelectChannelmodelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_scroll_select_channelmodel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPSELECTCHANNELMODEL: {
        if ("layout/dialog_pop_select_channelmodel_0".equals(tag)) {
          return new DialogPopSelectChannelmodelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_select_channelmodel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPSELECTCITY: {
        if ("layout/dialog_pop_select_city_0".equals(tag)) {
          return new DialogPopSelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPSELECTDEVLANGUAGE: {
        if ("layout/dialog_pop_select_dev_language_0".equals(tag)) {
          return new DialogPopSelectDevLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_select_dev_language is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSARAMONICTIP: {
        if ("layout/dialog_mitedex_tip_0".equals(tag)) {
          return new DialogMitedexTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mitedex_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCHANNELMODEL: {
        if ("layout/dialog_select_channelmodel_0".equals(tag)) {
          return new DialogSelectChannelmodelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_channelmodel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHUTDOWNDEVICE: {
        if ("layout/dialog_shutdown_device_0".equals(tag)) {
          return new DialogShutdownDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shutdown_device is invalid. Received: " + tag);
      }
      // The comparison is exact. A tag that names dialog_simple but carries a suffix other than
      // "_0" still throws.
      case  LAYOUT_DIALOGSIMPLE: {
        if ("layout/dialog_simple_0".equals(tag)) {
          return new DialogSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHCONTROLTYPE: {
        if ("layout/dialog_switch_control_type_0".equals(tag)) {
          return new DialogSwitchControlTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_control_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYSMENUBOTTOM: {
        if ("layout/dialog_sys_menu_bottom_0".equals(tag)) {
          return new DialogSysMenuBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sys_menu_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYSRENAMEGROUP: {
        if ("layout/dialog_sys_rename_group_0".equals(tag)) {
          return new DialogSysRenameGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sys_rename_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYSRENAMELIMITED: {
        if ("layout/dialog_sys_rename_limited_0".equals(tag)) {
          return new DialogSysRenameLimitedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sys_rename_limited is invalid. Received: " + tag);
      }
      // The "limited" and "limited2" layouts differ only by the digit, and the equals check keeps
      // their tags apart in the same way as the frequency variants above.
      case  LAYOUT_DIALOGSYSRENAMELIMITED2: {
        if ("layout/dialog_sys_rename_limited2_0".equals(tag)) {
          return new DialogSysRenameLimited2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sys_rename_limited2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYSRENAMENOLIMITED: {
        if ("layout/dialog_sys_rename_no_limited_0".equals(tag)) {
          return new DialogSysRenameNoLimitedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sys_rename_no_limited is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYSSETCHANNEL: {
        if ("layout/dialog_sys_set_channel_0".equals(tag)) {
          return new DialogSysSetChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sys_set_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMECODE: {
        if ("layout/dialog_time_code_0".equals(tag)) {
          return new DialogTimeCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWELCOME: {
        if ("layout/dialog_welcome_0".equals(tag)) {
          return new DialogWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWHEELPICKERSELECT: {
        if ("layout/dialog_wheel_picker_select_0".equals(tag)) {
          return new DialogWheelPickerSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wheel_picker_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIORECORDBUTTON: {
        if ("layout/layout_audio_record_button_0".equals(tag)) {
          return new LayoutAudioRecordButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_record_button is invalid. Received: " + tag);
      }
      case  LAYOUT_POPINPUTUBCODE: {
        if ("layout/pop_input_ub_code_0".equals(tag)) {
          return new PopInputUbCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_input_ub_code is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSELECTGRANDER: {
        if ("layout/pop_select_grander_0".equals(tag)) {
          return new PopSelectGranderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_grander is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSYNCSETTING: {
        if ("layout/pop_sync_setting_0".equals(tag)) {
          return new PopSyncSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sync_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGOLBALPROGRESS: {
        if ("layout/view_golbal_progress_0".equals(tag)) {
          return new ViewGolbalProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_golbal_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGROUPDEVICETITLE: {
        if ("layout/view_group_device_title_0".equals(tag)) {
          return new ViewGroupDeviceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_group_device_title is invalid. Received: " + tag);
      }
      // Internal id 50 is the last one this method covers. view_group_device_title3, with id 51,
      // is handled by internalGetViewDataBinding1.
      case  LAYOUT_VIEWGROUPDEVICETITLE2: {
        if ("layout/view_group_device_title2_0".equals(tag)) {
          return new ViewGroupDeviceTitle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_group_device_title2 is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case in this method. Ids 1 to 50 all have one, so
    // with the current tables getDataBinder gets no null from here.
    return null;
  }

  /**
   * Performs the same tag-checked construction as internalGetViewDataBinding0, for internal ids 51
   * to 62. getDataBinder routes here when (id - 1) / 50 is 1, which holds for every id from 51 to
   * 100. Ids of 101 and above would give a quotient of 2, which getDataBinder has no branch for,
   * so they would return null there.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the method: view_group_device_title3 has id 51, and (51 - 1) /
      // 50 = 1 selects this method.
      case  LAYOUT_VIEWGROUPDEVICETITLE3: {
        if ("layout/view_group_device_title3_0".equals(tag)) {
          return new ViewGroupDeviceTitle3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_group_device_title3 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEXKEYBOARD: {
        if ("layout/view_hex_keyboard_0".equals(tag)) {
          return new ViewHexKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hex_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMFRAMERATE: {
        if ("layout/view_item_frame_rate_0".equals(tag)) {
          return new ViewItemFrameRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_frame_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSINGLEMODEL: {
        if ("layout/view_item_single_model_0".equals(tag)) {
          return new ViewItemSingleModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_single_model is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSINGLETEXT: {
        if ("layout/view_item_single_text_0".equals(tag)) {
          return new ViewItemSingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_single_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTCOLOR: {
        if ("layout/view_select_color_0".equals(tag)) {
          return new ViewSelectColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_color is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTCOLORDIALOG: {
        if ("layout/view_select_color_dialog_0".equals(tag)) {
          return new ViewSelectColorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_color_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTANDBYTIMEPICKER: {
        if ("layout/view_standby_time_picker_0".equals(tag)) {
          return new ViewStandbyTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_standby_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEBAR: {
        if ("layout/view_title_bar_0".equals(tag)) {
          return new ViewTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOASTCUSTOM: {
        if ("layout/view_toast_custom_0".equals(tag)) {
          return new ViewToastCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toast_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERITEM: {
        if ("layout/view_user_item_0".equals(tag)) {
          return new ViewUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
      }
      // Id 62 is the highest: (62 - 1) / 50 = 1, so it still falls in this method.
      case  LAYOUT_VIEWUSERITEMEDIT: {
        if ("layout/view_user_item_edit_0".equals(tag)) {
          return new ViewUserItemEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_item_edit is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, and ids 51 to 62 are all covered.
    return null;
  }

  /**
   * Binds a single-root view inflated from layoutId. The resource id is turned into an internal
   * id, and a view without a tag is rejected with RuntimeException. The internal id then picks one
   * of the two switch methods, which check the tag text and construct the binding. A layout this
   * module does not register returns null, which tells the framework that this mapper does not
   * handle it. view must be non-null for a registered layout, because getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a resource id from another
    // module yields 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so 0 marks an unknown layout, and the method goes to the null
    // return without touching view.
    if (internalId > 0) {
      Object tag = view.getTag();
      // The tag is checked for null once, before dispatch, so the switch methods only need to
      // compare its text.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids start at 1, 50 per lookup method
      switch ((internalId - 1) / 50) {
        // Covers ids 1 to 50. For example, id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Covers ids 51 to 100. For example, id 51 gives 50 / 50 = 1 and id 62 gives 61 / 50 = 1.
        // A quotient of 2 or more has no case and falls through to the null return.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Returned for unregistered layouts, and for any internal id whose range has no branch above.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. A null or empty array returns null
   * before any lookup. For a layout registered here, the first view must still carry a tag, and
   * RuntimeException is thrown otherwise. No branch constructs a binding, so every call that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Performs the same lookup as the single-view overload, where 0 means the layout is not
    // registered here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // check for tag safe-ness
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unregistered layouts and for registered ones whose first view has a tag.
    return null;
  }

  /**
   * Performs the reverse lookup, from a root tag string such as "layout/dialog_simple_0" to its
   * R.layout id, through InnerLayoutIdLookup. A null tag returns 0 without touching the map. A tag
   * that matches no key also returns 0, because the map yields null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap compares String keys by equality, so the tag must match character for character,
    // including the "layout/" prefix and the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing null would throw NullPointerException, so the missing case is turned into 0 before
    // the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for an id not in the table, so any id outside 0 to 6 gives null, and this method returns it
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module depends on, so that their layouts can be
   * resolved next to this module's. Each call returns a new list holding two new mapper instances,
   * and the list capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the base adapters mapper that ships with the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper from a second library module, whose layouts this mapper does not register
    // itself.
    result.add(new com.valvolia.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to variable names and is read only by convertBrIdToString. As a
   * nested class, its static initializer runs on first access, so the table is built only when a
   * name is first requested. Id 0 is the "_all" entry, and ids 1 to 6 are named variables listed
   * in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 fits the seven ids 0 to 6 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "colorViewClick");
      sKeys.put(2, "controlAllDeviceClick");
      sKeys.put(3, "deviceChooseDialogListener");
      sKeys.put(4, "deviceChooseListener");
      sKeys.put(5, "event");
      sKeys.put(6, "titleBarEvent");
    }
  }

  /**
   * Maps root tag strings to R.layout ids and is read only by getLayoutId. Like InnerBrLookup, it
   * is built on first access. Each key must equal the tag that the matching switch case accepts,
   * or getLayoutId and getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 62 entries put below, one per internal id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Keys take the form "layout/<name>_0". The values are the same R.layout ids that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so a tag can be turned into a layout id and then
      // into an internal id.
      sKeys.put("layout/dialog_base_bottom_0", com.mitedex.commonres.R.layout.dialog_base_bottom);
      sKeys.put("layout/dialog_base_center_0", com.mitedex.commonres.R.layout.dialog_base_center);
      sKeys.put("layout/dialog_base_loading_0", com.mitedex.commonres.R.layout.dialog_base_loading);
      sKeys.put("layout/dialog_bottom_setting_two_menu_0", com.mitedex.commonres.R.layout.dialog_bottom_setting_two_menu);
      sKeys.put("layout/dialog_common_tip_0", com.mitedex.commonres.R.layout.dialog_common_tip);
      sKeys.put("layout/dialog_control_all_device_0", com.mitedex.commonres.R.layout.dialog_control_all_device);
      sKeys.put("layout/dialog_date_three_picker_0", com.mitedex.commonres.R.layout.dialog_date_three_picker);
      sKeys.put("layout/dialog_delete_device_0", com.mitedex.commonres.R.layout.dialog_delete_device);
      sKeys.put("layout/dialog_edit_date_time_0", com.mitedex.commonres.R.layout.dialog_edit_date_time);
      sKeys.put("layout/dialog_frequency_scan_tip_0", com.mitedex.commonres.R.layout.dialog_frequency_scan_tip);
      sKeys.put("layout/dialog_full_screen_transparent_loading_0", com.mitedex.commonres.R.layout.dialog_full_screen_transparent_loading);
      sKeys.put("layout/dialog_input_frequency_0", com.mitedex.commonres.R.layout.dialog_input_frequency);
      sKeys.put("layout/dialog_input_frequency2_0", com.mitedex.commonres.R.layout.dialog_input_frequency2);
      sKeys.put("layout/dialog_input_ip_address_0", com.mitedex.commonres.R.layout.dialog_input_ip_address);
      sKeys.put("layout/dialog_input_ub_code_0", com.mitedex.commonres.R.layout.dialog_input_ub_code);
      sKeys.put("layout/dialog_k9_device_default_rename_0", com.mitedex.commonres.R.layout.dialog_k9_device_default_rename);
      sKeys.put("layout/dialog_k9_device_default_tip_0", com.mitedex.commonres.R.layout.dialog_k9_device_default_tip);
      sKeys.put("layout/dialog_k9_device_info_0", com.mitedex.commonres.R.layout.dialog_k9_device_info);
      sKeys.put("layout/dialog_none_style_date_picker_0", com.mitedex.commonres.R.layout.dialog_none_style_date_picker);
      sKeys.put("layout/dialog_none_style_hour_minute_picker_0", com.mitedex.commonres.R.layout.dialog_none_style_hour_minute_picker);
      sKeys.put("layout/dialog_partial_failed_update_0", com.mitedex.commonres.R.layout.dialog_partial_failed_update);
      sKeys.put("layout/dialog_picker_color_0", com.mitedex.commonres.R.layout.dialog_picker_color);
      sKeys.put("layout/dialog_picker_double_frequency_0", com.mitedex.commonres.R.layout.dialog_picker_double_frequency);
      sKeys.put("layout/dialog_picker_frequency_0", com.mitedex.commonres.R.layout.dialog_picker_frequency);
      sKeys.put("layout/dialog_picker_single_list_0", com.mitedex.commonres.R.layout.dialog_picker_single_list);
      sKeys.put("layout/dialog_pop_scroll_select_channelmodel_0", com.mitedex.commonres.R.layout.dialog_pop_scroll_select_channelmodel);
      sKeys.put("layout/dialog_pop_select_channelmodel_0", com.mitedex.commonres.R.layout.dialog_pop_select_channelmodel);
      sKeys.put("layout/dialog_pop_select_city_0", com.mitedex.commonres.R.layout.dialog_pop_select_city);
      sKeys.put("layout/dialog_pop_select_dev_language_0", com.mitedex.commonres.R.layout.dialog_pop_select_dev_language);
      sKeys.put("layout/dialog_mitedex_tip_0", com.mitedex.commonres.R.layout.dialog_mitedex_tip);
      sKeys.put("layout/dialog_select_channelmodel_0", com.mitedex.commonres.R.layout.dialog_select_channelmodel);
      sKeys.put("layout/dialog_shutdown_device_0", com.mitedex.commonres.R.layout.dialog_shutdown_device);
      sKeys.put("layout/dialog_simple_0", com.mitedex.commonres.R.layout.dialog_simple);
      sKeys.put("layout/dialog_switch_control_type_0", com.mitedex.commonres.R.layout.dialog_switch_control_type);
      sKeys.put("layout/dialog_sys_menu_bottom_0", com.mitedex.commonres.R.layout.dialog_sys_menu_bottom);
      sKeys.put("layout/dialog_sys_rename_group_0", com.mitedex.commonres.R.layout.dialog_sys_rename_group);
      sKeys.put("layout/dialog_sys_rename_limited_0", com.mitedex.commonres.R.layout.dialog_sys_rename_limited);
      sKeys.put("layout/dialog_sys_rename_limited2_0", com.mitedex.commonres.R.layout.dialog_sys_rename_limited2);
      sKeys.put("layout/dialog_sys_rename_no_limited_0", com.mitedex.commonres.R.layout.dialog_sys_rename_no_limited);
      sKeys.put("layout/dialog_sys_set_channel_0", com.mitedex.commonres.R.layout.dialog_sys_set_channel);
      sKeys.put("layout/dialog_time_code_0", com.mitedex.commonres.R.layout.dialog_time_code);
      sKeys.put("layout/dialog_welcome_0", com.mitedex.commonres.R.layout.dialog_welcome);
      sKeys.put("layout/dialog_wheel_picker_select_0", com.mitedex.commonres.R.layout.dialog_wheel_picker_select);
      sKeys.put("layout/layout_audio_record_button_0", com.mitedex.commonres.R.layout.layout_audio_record_button);
      sKeys.put("layout/pop_input_ub_code_0", com.mitedex.commonres.R.layout.pop_input_ub_code);
      sKeys.put("layout/pop_select_grander_0", com.mitedex.commonres.R.layout.pop_select_grander);
      sKeys.put("layout/pop_sync_setting_0", com.mitedex.commonres.R.layout.pop_sync_setting);
      sKeys.put("layout/view_golbal_progress_0", com.mitedex.commonres.R.layout.view_golbal_progress);
      sKeys.put("layout/view_group_device_title_0", com.mitedex.commonres.R.layout.view_group_device_title);
      sKeys.put("layout/view_group_device_title2_0", com.mitedex.commonres.R.layout.view_group_device_title2);
      sKeys.put("layout/view_group_device_title3_0", com.mitedex.commonres.R.layout.view_group_device_title3);
      sKeys.put("layout/view_hex_keyboard_0", com.mitedex.commonres.R.layout.view_hex_keyboard);
      sKeys.put("layout/view_item_frame_rate_0", com.mitedex.commonres.R.layout.view_item_frame_rate);
      sKeys.put("layout/view_item_single_model_0", com.mitedex.commonres.R.layout.view_item_single_model);
      sKeys.put("layout/view_item_single_text_0", com.mitedex.commonres.R.layout.view_item_single_text);
      sKeys.put("layout/view_select_color_0", com.mitedex.commonres.R.layout.view_select_color);
      sKeys.put("layout/view_select_color_dialog_0", com.mitedex.commonres.R.layout.view_select_color_dialog);
      sKeys.put("layout/view_standby_time_picker_0", com.mitedex.commonres.R.layout.view_standby_time_picker);
      sKeys.put("layout/view_title_bar_0", com.mitedex.commonres.R.layout.view_title_bar);
      sKeys.put("layout/view_toast_custom_0", com.mitedex.commonres.R.layout.view_toast_custom);
      sKeys.put("layout/view_user_item_0", com.mitedex.commonres.R.layout.view_user_item);
      // This is the last entry. A new layout needs a line here, a new constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case in the switch method chosen by (id - 1) / 50.
      sKeys.put("layout/view_user_item_edit_0", com.mitedex.commonres.R.layout.view_user_item_edit);
    }
  }
}
