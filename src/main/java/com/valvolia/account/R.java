package com.valvolia.account;

public final class R {
  private R() {
  }

  public static final class id {
    public static int atv_select_city = 2131296366;

    public static int cl_user_edit_container = 2131296538;

    public static int cv_account_avatar = 2131296598;

    public static int fl_city = 2131296743;

    public static int fl_header = 2131296745;

    public static int fl_user_content = 2131296749;

    public static int image = 2131296825;

    public static int iv_account_avatar = 2131296854;

    public static int iv_back = 2131296867;

    public static int iv_edit = 2131296893;

    public static int iv_picture = 2131296925;

    public static int iv_user_account_safe = 2131296956;

    public static int line_city = 2131296982;

    public static int line_lastname = 2131296985;

    public static int line_product = 2131296987;

    public static int line_productSer = 2131296988;

    public static int line_profession = 2131296989;

    public static int line_sex = 2131296993;

    public static int ll_account_info = 2131297000;

    public static int ll_account_safe = 2131297001;

    public static int ll_user_set = 2131297141;

    public static int tv_change_password = 2131297720;

    public static int tv_delete_account = 2131297753;

    public static int tv_login_out = 2131297857;

    public static int tv_next_step = 2131297883;

    public static int tv_userEmail = 2131297995;

    public static int tv_userName = 2131297996;

    public static int tv_user_acccount = 2131297997;

    public static int view_edit_sex = 2131298044;

    public static int view_lastname = 2131298057;

    public static int view_set_city = 2131298076;

    public static int view_set_email = 2131298077;

    public static int view_set_product = 2131298078;

    public static int view_set_productSer = 2131298079;

    public static int view_set_profession = 2131298080;

    public static int view_surname = 2131298082;

    public static int view_title = 2131298084;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_account_and_safe = 2131492893;

    public static int activity_edit_user_info = 2131492897;

    public static int activity_picture_clip = 2131492909;

    public static int activity_user_info = 2131492926;

    private layout() {
    }
  }

  public static final class style {
    public static int NoFlashPageOneClickLogin = 2131951973;

    public static int Theme_AccountSaraSystem = 2131952218;

    private style() {
    }
  }

  public static final class xml {
    public static int network_security_config = 2132082690;

    private xml() {
    }
  }
}
