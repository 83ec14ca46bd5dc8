package com.garneren.eco;

public final class R {

    public static final class color {
        public static int orange_6b = 2131100583;
        public static int purple_200 = 2131100601;
        public static int purple_500 = 2131100603;
        public static int purple_700 = 2131100604;
        public static int teal_200 = 2131100671;
        public static int teal_700 = 2131100672;
        public static int white = 2131100711;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231223;

        private drawable() {
        }
    }

    public static final class id {
        public static int add_ll = 2131296339;
        public static int container_fl = 2131296563;
        public static int device_info_cl = 2131296627;
        public static int device_name_tv = 2131296628;
        public static int device_off_line_iv = 2131296629;
        public static int drawer_layout = 2131296664;
        public static int earphone_info_rv = 2131296668;
        public static int fragment_content = 2131296760;
        public static int fragment_content_second = 2131296761;
        public static int group_name_tv = 2131296779;
        public static int guide1 = 2131296786;
        public static int guide2 = 2131296787;
        public static int ic_battery = 2131296813;
        public static int ic_signal = 2131296814;
        public static int ic_speak = 2131296815;
        public static int index_tv = 2131296839;
        public static int item_cl = 2131296849;
        public static int iv_add = 2131296855;
        public static int iv_all_device = 2131296857;
        public static int iv_audio_device = 2131296864;
        public static int iv_device_group = 2131296884;
        public static int iv_drawlayout = 2131296892;
        public static int iv_guide_1 = 2131296900;
        public static int iv_guide_2 = 2131296901;
        public static int iv_guide_2_sync = 2131296902;
        public static int iv_guide_3_sync = 2131296903;
        public static int iv_guide_add_device = 2131296904;
        public static int iv_guide_bottom = 2131296905;
        public static int iv_guide_device = 2131296906;
        public static int iv_leader = 2131296914;
        public static int iv_location = 2131296915;
        public static int iv_operation_other = 2131296923;
        public static int iv_power = 2131296927;
        public static int iv_set = 2131296938;
        public static int iv_srar_logo = 2131296943;
        public static int iv_work_platform = 2131296957;
        public static int line_bottom = 2131296981;
        public static int line_device = 2131296983;
        public static int ll_all_device = 2131297003;
        public static int ll_all_device_header = 2131297004;
        public static int ll_audio_sys = 2131297010;
        public static int ll_btn_work_platform = 2131297020;
        public static int ll_common_set = 2131297028;
        public static int ll_demo_mode = 2131297043;
        public static int ll_device_group = 2131297045;
        public static int ll_guide_1_device = 2131297062;
        public static int ll_guide_2_location = 2131297063;
        public static int ll_guide_2_timer = 2131297064;
        public static int ll_location = 2131297078;
        public static int ll_navigate_title = 2131297083;
        public static int ll_right = 2131297104;
        public static int ll_system_set = 2131297123;
        public static int main_icon_iv = 2131297149;
        public static int main_or_slave_state_tv = 2131297150;
        public static int nav_view = 2131297241;
        public static int roaming_iv = 2131297386;
        public static int roaming_ll = 2131297387;
        public static int roaming_tv = 2131297388;
        public static int switch_call_control_tv = 2131297585;
        public static int tab_layout = 2131297594;
        public static int tv_all_device = 2131297701;
        public static int tv_audio_device = 2131297708;
        public static int tv_audio_title = 2131297710;
        public static int tv_device_group = 2131297758;
        public static int tv_guide_1_next = 2131297819;
        public static int tv_guide_2_next = 2131297820;
        public static int tv_guide_3_next = 2131297821;
        public static int tv_help = 2131297822;
        public static int tv_location = 2131297856;
        public static int tv_login_sub_title = 2131297858;
        public static int tv_login_title = 2131297859;
        public static int tv_mode = 2131297877;
        public static int tv_setting = 2131297938;
        public static int tv_work_platform = 2131298002;
        public static int view_draw_left = 2131298043;
        public static int view_guide_1 = 2131298045;
        public static int view_guide_2 = 2131298046;
        public static int view_guide_3 = 2131298047;
        public static int view_pager = 2131298060;
        public static int voltage_tv = 2131298092;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492905;
        public static int activity_welcome = 2131492928;
        public static int dialog_new_guide = 2131492998;
        public static int fragment_audio_control = 2131493043;
        public static int fragment_call_control = 2131493044;
        public static int item_witalk_9_base_home_earphone = 2131493106;
        public static int nav_left_menu = 2131493168;
        public static int view_app_draw_default = 2131493221;
        public static int view_bar_draw_viewpager2_right = 2131493222;
        public static int view_bar_draw_viewpager2_right02 = 2131493223;
        public static int view_new_guide_first = 2131493241;
        public static int view_new_guide_second = 2131493242;
        public static int view_new_guide_third = 2131493243;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131886127;
        public static int common_audio_control_sys = 2131886239;
        public static int common_click_to_login = 2131886256;
        public static int common_demo_model = 2131886297;
        public static int common_service_and_help = 2131886547;
        public static int common_setting = 2131886556;
        public static int common_text_login = 2131886587;
        public static int location_permission_usage_instructions = 2131886754;
        public static int location_permission_usage_instructions_content = 2131886755;

        private string() {
        }
    }

    public static final class style {
        public static int FlashPage = 2131951935;
        public static int MyTheme_Light_NoActionBar = 2131951972;
        public static int SplashScreen = 2131952072;
        public static int Theme_CFEK9 = 2131952241;
        public static int Theme_SaraSystem = 2131952326;
        public static int fragment_dialog = 2131952835;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int network_security_config = 2132082690;

        private xml() {
        }
    }

    private R() {
    }
}
