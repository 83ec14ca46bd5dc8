package com.valvolia.cfdevice;

public final class R {
  private R() {}

  public static final class color {
    public static int gray_09 = 2131099836;
    public static int gray_8D = 2131099876;
    public static int gray_AC = 2131099881;
    public static int teal_200 = 2131100671;
    public static int teal_700 = 2131100672;
    public static int yellow_FF7A00 = 2131100723;
    public static int yellow_FFDE00 = 2131100724;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131165265;
    public static int activity_vertical_margin = 2131165266;
    public static int activity_vertical_margin_bottom = 2131165267;
    public static int activity_vertical_margin_top = 2131165268;
    public static int alert_dialog_padding = 2131165269;
    public static int alert_dialog_padding_bottom = 2131165270;
    public static int alert_dialog_padding_left = 2131165271;
    public static int alert_dialog_padding_right = 2131165272;
    public static int dp1 = 2131165355;
    public static int dp2 = 2131165467;
    public static int fab_elevation = 2131165670;
    public static int fab_range_margin_bottom = 2131165671;
    public static int fab_resolve_margin_bottom = 2131165672;
    public static int group_on_off_button_padding = 2131165676;
    public static int item_padding_bottom = 2131165691;
    public static int item_padding_end = 2131165692;
    public static int item_padding_start = 2131165693;
    public static int item_padding_top = 2131165694;
    public static int mesh_list_icon_padding = 2131166125;
    public static int network_recycler_view_bottom_padding = 2131166325;
    public static int range_view_height = 2131166342;
    public static int toolbar_title_margin = 2131166475;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_gray_29_10 = 2131230856;
    public static int bg_gray_29_oval = 2131230857;
    public static int bg_green_5 = 2131230863;
    public static int bg_red_oval = 2131230868;
    public static int ic_ble_device_select = 2131231111;
    public static int ic_launcher_background = 2131231223;
    public static int iv_back = 2131231456;

    private drawable() {}
  }

  public static final class id {
    public static int circle_progress = 2131296518;
    public static int cl_ble_item = 2131296523;
    public static int cl_progress = 2131296529;
    public static int guide1 = 2131296786;
    public static int img_scan_ble = 2131296831;
    public static int iv_device = 2131296881;
    public static int iv_open_permission_tips = 2131296922;
    public static int iv_selected = 2131296937;
    public static int line_device = 2131296983;
    public static int ll_has_location = 2131297065;
    public static int ll_sub = 2131297121;
    public static int rl_ble_item = 2131297367;
    public static int rv_blue_device_list = 2131297398;
    public static int tv_add = 2131297694;
    public static int tv_add_progress = 2131297695;
    public static int tv_add_result = 2131297696;
    public static int tv_add_subtitle = 2131297697;
    public static int tv_add_title = 2131297698;
    public static int tv_apply = 2131297707;
    public static int tv_device_model = 2131297762;
    public static int tv_device_name = 2131297764;
    public static int tv_device_type = 2131297770;
    public static int tv_next = 2131297882;
    public static int tv_not_apply = 2131297886;
    public static int tv_request_goto = 2131297920;
    public static int tv_request_subtitle = 2131297921;
    public static int view_add_device = 2131298037;
    public static int view_add_progress = 2131298038;
    public static int view_has_local_permission = 2131298048;
    public static int view_request_permission = 2131298062;
    public static int view_scan_device = 2131298065;
    public static int view_title = 2131298084;

    private id() {}
  }

  public static final class layout {
    public static int activity_ble_device_provisioning = 2131492895;
    public static int activity_system_ble_device_connect = 2131492915;
    public static int item_ble_device = 2131493069;
    public static int view_add_device_progress = 2131493219;
    public static int view_ble_add_device_list = 2131493224;
    public static int view_ble_has_location_permission = 2131493225;
    public static int view_ble_request_permission = 2131493226;
    public static int view_ble_scan_device = 2131493227;

    private layout() {}
  }

  public static final class raw {
    public static int anim_ble_scan = 2131820544;
    public static int anim_device_bind = 2131820545;

    private raw() {}
  }

  public static final class string {
    public static int feature_name = 2131886687;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_AppBarOverlay = 2131951630;
    public static int AppTheme_PopupOverlay = 2131951631;
    public static int CustomDialogTheme = 2131951930;
    public static int ThemeOverlay_App_Switch = 2131952330;
    public static int Theme_CFEco = 2131952242;
    public static int Toolbar_TitleText = 2131952446;
    public static int Widget_App_Switch = 2131952449;

    private style() {}
  }
}
