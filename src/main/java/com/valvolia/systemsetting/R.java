package com.valvolia.systemsetting;

public final class R {
  private R() {}

  public static final class color {
    public static int gray_3B = 2131099857;

    public static int purple_200 = 2131100601;

    public static int purple_500 = 2131100603;

    public static int purple_700 = 2131100604;

    public static int teal_200 = 2131100671;

    public static int teal_700 = 2131100672;

    private color() {}
  }

  public static final class drawable {
    public static int bg_gray_38_5 = 2131230859;

    public static int ic_back = 2131231108;

    public static int ic_launcher_background = 2131231223;

    public static int ic_launcher_foreground = 2131231224;

    private drawable() {}
  }

  public static final class id {
    public static int img_logo = 2131296830;

    public static int iv_back = 2131296867;

    public static int iv_language_ch = 2131296910;

    public static int iv_language_en = 2131296911;

    public static int iv_language_ja = 2131296912;

    public static int iv_language_ru = 2131296913;

    public static int line = 2131296974;

    public static int line2 = 2131296976;

    public static int line3 = 2131296977;

    public static int ll_btn = 2131297018;

    public static int ll_check_version = 2131297022;

    public static int ll_date_time = 2131297040;

    public static int ll_device_mac = 2131297046;

    public static int ll_device_sn = 2131297047;

    public static int ll_exit_account = 2131297053;

    public static int ll_firmware_update = 2131297054;

    public static int ll_language = 2131297073;

    public static int ll_language_ch = 2131297074;

    public static int ll_language_en = 2131297075;

    public static int ll_language_ja = 2131297076;

    public static int ll_language_ru = 2131297077;

    public static int ll_office_web = 2131297084;

    public static int ll_privacy_policy = 2131297095;

    public static int ll_recommend_to_friends = 2131297098;

    public static int ll_set_about = 2131297111;

    public static int ll_set_language = 2131297113;

    public static int ll_set_privacy = 2131297114;

    public static int ll_sleep_tips = 2131297116;

    public static int ll_standby_setting = 2131297119;

    public static int ll_user_agreement = 2131297139;

    public static int ll_user_helper = 2131297140;

    public static int rl_dialog_parent = 2131297373;

    public static int sw_sleep_tips = 2131297584;

    public static int tv_about = 2131297693;

    public static int tv_cancel = 2131297718;

    public static int tv_confirm = 2131297736;

    public static int tv_date_time = 2131297747;

    public static int tv_device_language = 2131297759;

    public static int tv_dialog_tips = 2131297781;

    public static int tv_dialog_title = 2131297782;

    public static int tv_exit = 2131297793;

    public static int tv_language = 2131297853;

    public static int tv_mac = 2131297864;

    public static int tv_name = 2131297881;

    public static int tv_ok = 2131297887;

    public static int tv_privacy = 2131297900;

    public static int tv_sn = 2131297944;

    public static int tv_standby = 2131297945;

    public static int tv_tittle = 2131297981;

    public static int tv_version = 2131297998;

    public static int view_title = 2131298084;

    public static int web_view = 2131298112;

    private id() {}
  }

  public static final class layout {
    public static int activity_about = 2131492892;

    public static int activity_common_setting = 2131492896;

    public static int activity_language = 2131492904;

    public static int activity_privacy_set = 2131492910;

    public static int activity_system_setting = 2131492921;

    public static int activity_web_page_privacy = 2131492927;

    public static int dialog_exit_account = 2131492983;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;

    private mipmap() {}
  }

  public static final class string {
    public static int about_App = 2131886107;

    public static int about_mitedex = 2131886108;

    public static int account_cancellation = 2131886109;

    public static int add_feedback = 2131886114;

    public static int all_cache = 2131886120;

    public static int allow_use_mobile_data_to_play_video = 2131886121;

    public static int aplication_user_guide = 2131886125;

    public static int app_experience_and_suggestions = 2131886126;

    public static int app_name = 2131886127;

    public static int app_usage_problems = 2131886129;

    public static int associated_problem_product = 2131886131;

    public static int audio_permission = 2131886135;

    public static int audio_video_cache = 2131886136;

    public static int back_again_exit_app = 2131886140;

    public static int camera_permission = 2131886181;

    public static int change_language = 2131886186;

    public static int change_language_failed = 2131886187;

    public static int change_language_success = 2131886188;

    public static int chinese = 2131886195;

    public static int choose_failed = 2131886196;

    public static int choose_picture_and_video_permission_needed = 2131886197;

    public static int clear_cache = 2131886200;

    public static int compressing = 2131886616;

    public static int contact_customer_service = 2131886623;

    public static int customer_service_has_not_replied = 2131886630;

    public static int customer_service_has_replied = 2131886631;

    public static int customer_service_reply = 2131886632;

    public static int delete_account = 2131886638;

    public static int english = 2131886667;

    public static int exit_account = 2131886680;

    public static int exit_account_failed = 2131886681;

    public static int exit_account_success = 2131886682;

    public static int file_wifi_transfer = 2131886688;

    public static int firmware_cache = 2131886691;

    public static int forward = 2131886700;

    public static int help_and_feedback = 2131886708;

    public static int input_can_not_more_than_200_chars = 2131886729;

    public static int is_log_out = 2131886735;

    public static int last_ten_inputs_can_not_emoji = 2131886738;

    public static int last_update = 2131886739;

    public static int loading = 2131886748;

    public static int mobile_network = 2131886876;

    public static int net_disconnected = 2131886948;

    public static int not_allow_use_mobile_data_to_play_video = 2131886956;

    public static int official_website = 2131886968;

    public static int other_cache = 2131886978;

    public static int permission_management = 2131886989;

    public static int permission_storage = 2131886991;

    public static int privacy = 2131887009;

    public static int privacy_policy = 2131887010;

    public static int privacy_rights = 2131887011;

    public static int privacy_rights_msg = 2131887012;

    public static int product_complaints_and_suggestions = 2131887013;

    public static int product_quality_use_problems = 2131887014;

    public static int recommend_to_friends = 2131887020;

    public static int reset_password = 2131887028;

    public static int russian = 2131887033;

    public static int mitedex = 2131887034;

    public static int mitedex_audio_lab = 2131887035;

    public static int setting = 2131887152;

    public static int setting_exit_account_tips = 2131887153;

    public static int share_to = 2131887155;

    public static int this_account_is_not_official_no_logoff = 2131887426;

    public static int tip_pic_limit = 2131887434;

    public static int to_score = 2131887439;

    public static int tv_feedback_empty = 2131887440;

    public static int tv_user_post = 2131887442;

    public static int tx_post_commit = 2131887443;

    public static int tx_post_contact = 2131887444;

    public static int tx_post_contact_email_isok = 2131887445;

    public static int tx_post_contact_email_tel = 2131887446;

    public static int tx_post_detail = 2131887447;

    public static int tx_post_input = 2131887448;

    public static int tx_post_tell = 2131887449;

    public static int tx_post_tell_email = 2131887450;

    public static int tx_post_type = 2131887451;

    public static int unassociated = 2131887506;

    public static int use_faqs = 2131887517;

    public static int user_agreement = 2131887518;

    public static int version = 2131887520;

    public static int voice_to_text = 2131887522;

    public static int wifi_auto_upload_device_firmware = 2131887528;

    public static int you_can_log_out_to_login_other_account = 2131887533;

    private string() {}
  }

  public static final class style {
    public static int Theme_CFEco = 2131952242;

    private style() {}
  }
}
