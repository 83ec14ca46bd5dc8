package com.valvolia.zbase;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int left_to_right_from = 2130772009;

    public static int left_to_right_to = 2130772010;

    public static int right_to_left_from = 2130772026;

    public static int right_to_left_to = 2130772027;

    private anim() {
    }
  }

  public static final class color {
    public static int bg_et_color = 2131099683;

    public static int bg_green = 2131099684;

    public static int bg_green_50 = 2131099686;

    public static int bg_list_gray = 2131099688;

    public static int bg_white = 2131099693;

    public static int black55 = 2131099696;

    public static int blackBlack = 2131099697;

    public static int black_blue = 2131099706;

    public static int colorAccent = 2131099729;

    public static int dialog_white = 2131099824;

    public static int edit_fade_mask = 2131099829;

    public static int edit_type_bg_white = 2131099830;

    public static int gray_line = 2131099887;

    public static int input_text_color = 2131099906;

    public static int input_white55 = 2131099907;

    public static int list_bottom_white = 2131099916;

    public static int ll_audio_set_color = 2131099917;

    public static int main_settings = 2131100353;

    public static int record_db_bg = 2131100607;

    public static int record_hr = 2131100608;

    public static int record_mask = 2131100609;

    public static int record_scale = 2131100610;

    public static int record_seek_big = 2131100611;

    public static int record_seek_line = 2131100612;

    public static int record_seek_little = 2131100613;

    public static int red = 2131100614;

    public static int rl_video_setting = 2131100622;

    public static int teal_200 = 2131100671;

    public static int teal_700 = 2131100672;

    public static int text_black33 = 2131100674;

    public static int transparent = 2131100683;

    public static int tv_bg_grey_f1 = 2131100684;

    public static int tv_gray_8A = 2131100686;

    public static int tv_gray_96 = 2131100687;

    public static int tv_gray_F5 = 2131100688;

    public static int tv_gray_F9 = 2131100689;

    public static int tv_gray_a8 = 2131100690;

    public static int tv_wifi_address = 2131100692;

    public static int white33 = 2131100712;

    public static int white_85 = 2131100713;

    public static int white_95 = 2131100714;

    public static int white_night_1b = 2131100716;

    public static int white_night_21 = 2131100717;

    public static int white_white = 2131100719;

    public static int wifi_share_bg = 2131100720;

    public static int wifi_share_text_bg = 2131100721;

    private color() {
    }
  }

  public static final class dimen {
    public static int btn_padding = 2131165275;

    public static int btn_radius = 2131165276;

    public static int dp0 = 2131165354;

    public static int dp1 = 2131165355;

    public static int dp10 = 2131165356;

    public static int dp100 = 2131165357;

    public static int dp11 = 2131165367;

    public static int dp110 = 2131165368;

    public static int dp12 = 2131165378;

    public static int dp120 = 2131165379;

    public static int dp13 = 2131165389;

    public static int dp130 = 2131165390;

    public static int dp14 = 2131165400;

    public static int dp140 = 2131165401;

    public static int dp145 = 2131165406;

    public static int dp15 = 2131165411;

    public static int dp150 = 2131165412;

    public static int dp16 = 2131165422;

    public static int dp160 = 2131165423;

    public static int dp17 = 2131165433;

    public static int dp175 = 2131165439;

    public static int dp18 = 2131165444;

    public static int dp180 = 2131165445;

    public static int dp1_5 = 2131165466;

    public static int dp2 = 2131165467;

    public static int dp20 = 2131165468;

    public static int dp200 = 2131165469;

    public static int dp21 = 2131165479;

    public static int dp22 = 2131165490;

    public static int dp220 = 2131165491;

    public static int dp24 = 2131165512;

    public static int dp240 = 2131165513;

    public static int dp25 = 2131165523;

    public static int dp250 = 2131165524;

    public static int dp26 = 2131165534;

    public static int dp270 = 2131165546;

    public static int dp28 = 2131165556;

    public static int dp290 = 2131165568;

    public static int dp3 = 2131165578;

    public static int dp30 = 2131165579;

    public static int dp300 = 2131165580;

    public static int dp330 = 2131165590;

    public static int dp35 = 2131165595;

    public static int dp350 = 2131165596;

    public static int dp36 = 2131165597;

    public static int dp37 = 2131165598;

    public static int dp38 = 2131165599;

    public static int dp4 = 2131165601;

    public static int dp40 = 2131165602;

    public static int dp41 = 2131165603;

    public static int dp42 = 2131165604;

    public static int dp43 = 2131165606;

    public static int dp45 = 2131165608;

    public static int dp47 = 2131165610;

    public static int dp4_5 = 2131165613;

    public static int dp5 = 2131165614;

    public static int dp50 = 2131165615;

    public static int dp500 = 2131165616;

    public static int dp51 = 2131165617;

    public static int dp52 = 2131165618;

    public static int dp55 = 2131165621;

    public static int dp6 = 2131165626;

    public static int dp60 = 2131165627;

    public static int dp63 = 2131165630;

    public static int dp64 = 2131165631;

    public static int dp65 = 2131165632;

    public static int dp68 = 2131165635;

    public static int dp7 = 2131165637;

    public static int dp70 = 2131165638;

    public static int dp71 = 2131165639;

    public static int dp75 = 2131165643;

    public static int dp8 = 2131165648;

    public static int dp80 = 2131165649;

    public static int dp85 = 2131165654;

    public static int dp9 = 2131165659;

    public static int dp90 = 2131165660;

    public static int dp95 = 2131165665;

    public static int input_page_content_marginTop = 2131165688;

    public static int input_page_content_margin_l_r = 2131165689;

    public static int input_page_second_marginTop = 2131165690;

    public static int normal_margin = 2131166326;

    private dimen() {
    }
  }

  public static final class string {
    public static int already_known_str = 2131886122;

    public static int audio = 2131886132;

    public static int can_not_use_network = 2131886182;

    public static int choose_picture_and_video_permission_needed = 2131886197;

    public static int choose_picture_permission_needed = 2131886198;

    public static int go_to_update_str = 2131886704;

    public static int loading = 2131886748;

    public static int memory_remaining = 2131886800;

    public static int mobile_connected = 2131886875;

    public static int tv_monitor = 2131887441;

    public static int video = 2131887521;

    public static int wifi_connected = 2131887529;

    private string() {
    }
  }
}
