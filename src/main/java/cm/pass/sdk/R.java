package cm.pass.sdk;

/** Auto-generated class of resource identifiers. */
@SuppressWarnings("unused")
public final class R {
  private R() {}

  public static final class anim {
    public static final int umcsdk_anim_loading = 2130772046;
    private anim() {}
  }

  public static final class drawable {
    public static final int umcsdk_check_image = 2131231223;
    public static final int umcsdk_exception_bg = 2131231224;
    public static final int umcsdk_exception_icon = 2131231225;
    public static final int umcsdk_get_smscode_btn_bg = 2131231226;
    public static final int umcsdk_load_complete_w = 2131231227;
    public static final int umcsdk_load_dot_white = 2131231228;
    public static final int umcsdk_login_btn_bg = 2131231229;
    public static final int umcsdk_login_btn_normal = 2131231230;
    public static final int umcsdk_login_btn_press = 2131231231;
    public static final int umcsdk_login_btn_unable = 2131231232;
    public static final int umcsdk_mobile_logo = 2131231233;
    public static final int umcsdk_return_bg = 2131231234;
    public static final int umcsdk_shape_input = 2131231235;
    public static final int umcsdk_sms_normal = 2131231236;
    public static final int umcsdk_sms_press = 2131231237;
    public static final int umcsdk_sms_unable = 2131231238;
    public static final int umcsdk_toast_bg = 2131231239;
    public static final int umcsdk_uncheck_image = 2131231240;
    private drawable() {}
  }

  public static final class dimen {
    public static final int umcsdk_btn_height = 2131165726;
    public static final int umcsdk_capaids_margin = 2131165727;
    public static final int umcsdk_dimen_eight = 2131165728;
    public static final int umcsdk_dimen_fifteen = 2131165729;
    public static final int umcsdk_dimen_ten = 2131165730;
    public static final int umcsdk_dimen_twenty = 2131165731;
    public static final int umcsdk_font_eighteen = 2131165732;
    public static final int umcsdk_font_eleven = 2131165733;
    public static final int umcsdk_font_fourteen = 2131165734;
    public static final int umcsdk_font_seventeen = 2131165735;
    public static final int umcsdk_font_sixteen = 2131165736;
    public static final int umcsdk_font_ten = 2131165737;
    public static final int umcsdk_font_thirteen = 2131165738;
    public static final int umcsdk_font_twenteen = 2131165739;
    public static final int umcsdk_loginbtn_left = 2131165740;
    public static final int umcsdk_loginbtn_margin = 2131165741;
    public static final int umcsdk_min_width = 2131165742;
    public static final int umcsdk_mobilelogo_margin = 2131165743;
    public static final int umcsdk_padding_account = 2131165744;
    public static final int umcsdk_padding_container = 2131165745;
    public static final int umcsdk_server_checkbox_size = 2131165746;
    public static final int umcsdk_server_clause_margin = 2131165747;
    public static final int umcsdk_smscode_login_margin = 2131165748;
    public static final int umcsdk_smscode_margin = 2131165749;
    public static final int umcsdk_title_height = 2131165750;
    public static final int umcsdk_version_margin = 2131165751;
    private dimen() {}
  }

  public static final class string {
    public static final int umcsdk_account_login = 2131821015;
    public static final int umcsdk_account_name = 2131821016;
    public static final int umcsdk_auto_login = 2131821017;
    public static final int umcsdk_auto_login_ing = 2131821018;
    public static final int umcsdk_capability = 2131821019;
    public static final int umcsdk_capaids_text = 2131821020;
    public static final int umcsdk_cmcc_wap = 2131821022;
    public static final int umcsdk_cmcc_wifi = 2131821023;
    public static final int umcsdk_get = 2131821024;
    public static final int umcsdk_get_sms_code = 2131821025;
    public static final int umcsdk_getphonenumber_timeout = 2131821026;
    public static final int umcsdk_getsmscode_failure = 2131821027;
    public static final int umcsdk_hint_passwd = 2131821028;
    public static final int umcsdk_hint_username = 2131821029;
    public static final int umcsdk_local_mobile = 2131821030;
    public static final int umcsdk_login = 2131821031;
    public static final int umcsdk_login_account_info_expire = 2131821032;
    public static final int umcsdk_login_failure = 2131821033;
    public static final int umcsdk_login_ing = 2131821034;
    public static final int umcsdk_login_limit = 2131821035;
    public static final int umcsdk_login_other_number = 2131821036;
    public static final int umcsdk_login_owner_number = 2131821037;
    public static final int umcsdk_login_success = 2131821038;
    public static final int umcsdk_network_error = 2131821039;
    public static final int umcsdk_oauth_version_name = 2131821040;
    public static final int umcsdk_openapi_error = 2131821041;
    public static final int umcsdk_other_wap = 2131821042;
    public static final int umcsdk_other_wifi = 2131821043;
    public static final int umcsdk_permission = 2131821044;
    public static final int umcsdk_permission_no = 2131821045;
    public static final int umcsdk_permission_ok = 2131821046;
    public static final int umcsdk_permission_tips = 2131821047;
    public static final int umcsdk_phonenumber_failure = 2131821048;
    public static final int umcsdk_pref_about = 2131821049;
    public static final int umcsdk_pref_item1 = 2131821050;
    public static final int umcsdk_pref_item2 = 2131821051;
    public static final int umcsdk_pref_value1 = 2131821052;
    public static final int umcsdk_pref_value2 = 2131821053;
    public static final int umcsdk_sms_login = 2131821054;
    public static final int umcsdk_smscode_error = 2131821055;
    public static final int umcsdk_smscode_wait_time = 2131821056;
    public static final int umcsdk_smslogin_failure = 2131821057;
    public static final int umcsdk_sure = 2131821058;
    public static final int umcsdk_switch_account = 2131821059;
    public static final int umcsdk_verify_identity = 2131821060;
    public static final int umcsdk_version_name = 2131821061;
    private string() {}
  }
}
