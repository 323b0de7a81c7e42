/*
 * Holds a flat table of named int identifiers as public static final fields, with no methods and
 * no instance state. Most fields take a literal directly, which makes them constant variables
 * whose values the compiler copies into every class that uses them. The remaining fields are blank
 * finals assigned in the static initializer at the end. A use of one of those reads the field at
 * run time and first causes this class to be initialized. Callers only read fields, and nothing
 * depends on call order beyond that initialization, which the language runs once before the first
 * such read.
 */
package app.resources5;

/**
 * Declared final, so no subclass can add to or shadow these names, and every field is static, so
 * callers write ViewIds.name without an instance. Each name maps to its value only through its
 * declaration; nothing in the class computes or checks an id.
 */
public final class ViewIds {
  /**
   * The smallest value in the table is this 2131361793 and the largest is wrap_content at
   * 2131362624, so every id is positive and well under Integer.MAX_VALUE (2147483647). A new
   * decimal literal above that limit would fail to compile as an int.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int TOP_END = 2131361800;

  public static final int TOP_START = 2131361801;

  public static final int accessibility_action_clickable_span = 2131361802;

  /**
   * The 32 fields with suffixes 0 to 31 hold one contiguous run, 2131361803 to 2131361834, but the
   * run follows the string order of the names, not the suffix number: _0 is 2131361803, _1 is
   * 2131361804, _10 is 2131361805 and _2 is 2131361815. So the id for index n is not 2131361803 +
   * n; for n = 2 that sum gives 2131361805, which is _10. Code that maps an index to one of these
   * ids needs an explicit table of the fields.
   */
  public static final int accessibility_custom_action_0 = 2131361803;

  public static final int accessibility_custom_action_1 = 2131361804;

  public static final int accessibility_custom_action_10 = 2131361805;

  public static final int accessibility_custom_action_11 = 2131361806;

  public static final int accessibility_custom_action_12 = 2131361807;

  public static final int accessibility_custom_action_13 = 2131361808;

  public static final int accessibility_custom_action_14 = 2131361809;

  public static final int accessibility_custom_action_15 = 2131361810;

  public static final int accessibility_custom_action_16 = 2131361811;

  public static final int accessibility_custom_action_17 = 2131361812;

  public static final int accessibility_custom_action_18 = 2131361813;

  public static final int accessibility_custom_action_19 = 2131361814;

  /**
   * A worked case of that ordering: _19 holds 2131361814 and this field follows it at 2131361815,
   * while _20 continues at 2131361816.
   */
  public static final int accessibility_custom_action_2 = 2131361815;

  public static final int accessibility_custom_action_20 = 2131361816;

  public static final int accessibility_custom_action_21 = 2131361817;

  public static final int accessibility_custom_action_22 = 2131361818;

  public static final int accessibility_custom_action_23 = 2131361819;

  public static final int accessibility_custom_action_24 = 2131361820;

  public static final int accessibility_custom_action_25 = 2131361821;

  public static final int accessibility_custom_action_26 = 2131361822;

  public static final int accessibility_custom_action_27 = 2131361823;

  public static final int accessibility_custom_action_28 = 2131361824;

  public static final int accessibility_custom_action_29 = 2131361825;

  /**
   * _29 ends at 2131361825 and this _3 takes 2131361826; _30 and _31 follow at 2131361827 and
   * 2131361828 before _4 resumes at 2131361829.
   */
  public static final int accessibility_custom_action_3 = 2131361826;

  public static final int accessibility_custom_action_30 = 2131361827;

  public static final int accessibility_custom_action_31 = 2131361828;

  public static final int accessibility_custom_action_4 = 2131361829;

  public static final int accessibility_custom_action_5 = 2131361830;

  public static final int accessibility_custom_action_6 = 2131361831;

  public static final int accessibility_custom_action_7 = 2131361832;

  public static final int accessibility_custom_action_8 = 2131361833;

  /**
   * Last of the 32-field run at 2131361834; action0 begins the next names at 2131361835.
   */
  public static final int accessibility_custom_action_9 = 2131361834;

  public static final int action0 = 2131361835;

  /**
   * action0 holds 2131361835 and this field holds 2131361837, so the values are not contiguous.
   * Stepping numerically from one known id to the next can land on a value that no field here
   * names.
   */
  public static final int action_bar = 2131361837;

  public static final int action_bar_activity_content = 2131361838;

  public static final int action_bar_container = 2131361839;

  public static final int action_bar_root = 2131361840;

  public static final int action_bar_spinner = 2131361841;

  public static final int action_bar_subtitle = 2131361842;

  public static final int action_bar_title = 2131361843;

  public static final int action_camera = 2131361844;

  public static final int action_close = 2131361845;

  public static final int action_container = 2131361846;

  public static final int action_context_bar = 2131361847;

  /**
   * Blank final with no initializer here; the static block sets it to 2131361849, between
   * action_context_bar at 2131361847 and action_divider at 2131361850. Because it is not a
   * constant variable, it cannot appear as a switch case label or an annotation element value.
   * Each use reads the field at run time instead of a copied literal.
   */
  public static final int action_delete;

  public static final int action_divider = 2131361850;

  /**
   * Set to 2131361851 in the static block. As with action_delete, a change to that value reaches
   * callers without recompiling them, which does not hold for literal-initialized neighbours such
   * as action_divider.
   */
  public static final int action_edit;

  public static final int action_gallery = 2131361853;

  public static final int action_image = 2131361854;

  public static final int action_item_cancel = 2131361856;

  /**
   * Blank final set to 2131361857 in the static block, one below action_menu_divider at
   * 2131361858; the two names share a prefix but are distinct ids.
   */
  public static final int action_menu;

  public static final int action_menu_divider = 2131361858;

  public static final int action_menu_presenter = 2131361859;

  public static final int action_mode_bar = 2131361860;

  public static final int action_mode_bar_stub = 2131361861;

  public static final int action_mode_close_button = 2131361862;

  /**
   * Blank final set to 2131361864 in the static block; the next literal field, action_text, holds
   * 2131361867.
   */
  public static final int action_post;

  public static final int action_text = 2131361867;

  /**
   * The eight action_to_ fields form the contiguous run 2131361868 to 2131361875, in the string
   * order of their names.
   */
  public static final int action_to_create_password = 2131361868;

  public static final int action_to_login_existing = 2131361869;

  public static final int action_to_mobile_sign_up = 2131361870;

  /**
   * Shares a suffix with nav_login, yet this field is 2131361871 and nav_login is 2131362248; the
   * names are independent and neither value is derived from the other.
   */
  public static final int action_to_nav_login = 2131361871;

  public static final int action_to_nav_reset_password = 2131361872;

  public static final int action_to_nav_sign_up = 2131361873;

  public static final int action_to_reset_password_otp = 2131361874;

  public static final int action_to_verify_pin = 2131361875;

  public static final int action_update = 2131361876;

  public static final int actionbar = 2131361877;

  public static final int actions = 2131361878;

  public static final int activity_chooser_view_content = 2131361879;

  public static final int add = 2131361880;

  public static final int adjust_height = 2131361881;

  public static final int adjust_width = 2131361882;

  public static final int alertTitle = 2131361883;

  public static final int always = 2131361885;

  public static final int app_bar = 2131361886;

  public static final int async = 2131361888;

  public static final int auto = 2131361889;

  public static final int beginning = 2131361891;

  public static final int blocking = 2131361893;

  public static final int bold = 2131361894;

  public static final int bottom = 2131361895;

  public static final int browser_actions_header_text = 2131361897;

  public static final int browser_actions_menu_item_icon = 2131361898;

  public static final int browser_actions_menu_item_text = 2131361899;

  public static final int browser_actions_menu_items = 2131361900;

  public static final int browser_actions_menu_view = 2131361901;

  public static final int btn_add_comment = 2131361904;

  public static final int btn_back = 2131361906;

  public static final int btn_cancel = 2131361907;

  public static final int btn_get_my_location = 2131361911;

  public static final int btn_hide_password = 2131361912;

  public static final int btn_login = 2131361913;

  public static final int btn_login_existing = 2131361914;

  public static final int btn_negative = 2131361917;

  /**
   * Blank final set to 2131361918 in the static block. tv_nice, a separate blank final, gets
   * 2131362518, so the shared suffix implies no shared value.
   */
  public static final int btn_nice;

  public static final int btn_positive = 2131361921;

  public static final int btn_primary = 2131361922;

  public static final int btn_proceed = 2131361923;

  public static final int btn_resend = 2131361926;

  /**
   * btn_save and btn_share are blank finals set to 2131361927 and 2131361931 in the static block.
   * A switch over these ids can therefore use btn_secondary as a case label but not these two.
   */
  public static final int btn_save;

  public static final int btn_secondary = 2131361928;

  public static final int btn_share;

  public static final int btn_show_password = 2131361932;

  public static final int btn_sign_up = 2131361933;

  public static final int btn_sign_up_verify_otp = 2131361934;

  public static final int btn_update = 2131361935;

  public static final int buttonPanel = 2131361936;

  public static final int cancel_action = 2131361937;

  public static final int cancel_button = 2131361938;

  public static final int cb_bookmark = 2131361939;

  public static final int center = 2131361941;

  public static final int checkbox = 2131361948;

  public static final int checked = 2131361949;

  public static final int chip = 2131361950;

  /**
   * chip is 2131361950, chip1 to chip3 follow at 2131361951 to 2131361953, and chip_group is
   * 2131361954, so the five values are consecutive.
   */
  public static final int chip1 = 2131361951;

  public static final int chip2 = 2131361952;

  public static final int chip3 = 2131361953;

  public static final int chip_group = 2131361954;

  public static final int chronometer = 2131361955;

  /**
   * cl_container, cl_counter_container and cl_media are blank finals set to 2131361956, 2131361957
   * and 2131361958 in the static block. The literal clear_text continues at 2131361959, so literal
   * and block-assigned ids share one number range.
   */
  public static final int cl_container;

  public static final int cl_counter_container;

  public static final int cl_media;

  public static final int clear_text = 2131361959;

  public static final int collapseActionView = 2131361962;

  public static final int comment_view;

  public static final int confirm_button = 2131361964;

  public static final int container = 2131361965;

  public static final int container_background = 2131361966;

  /**
   * container_post and container_toolbar are blank finals (2131361969 and 2131361972), while
   * container and container_background are literals (2131361965 and 2131361966). A name's prefix
   * says nothing about which kind of field it is, so check the declaration before using one in a
   * constant expression.
   */
  public static final int container_post;

  public static final int container_toolbar;

  public static final int content = 2131361973;

  public static final int contentPanel = 2131361974;

  public static final int coordinator = 2131361975;

  public static final int custom = 2131361977;

  public static final int customPanel = 2131361978;

  public static final int cut = 2131361979;

  public static final int cv_saved_posts_banner_announcement = 2131361980;

  public static final int dark = 2131361981;

  public static final int date_picker_actions = 2131361984;

  public static final int decor_content_parent = 2131361985;

  public static final int default_activity_button = 2131361986;

  public static final int design_bottom_sheet = 2131361987;

  public static final int design_menu_item_action_area = 2131361988;

  public static final int design_menu_item_action_area_stub = 2131361989;

  public static final int design_menu_item_text = 2131361990;

  public static final int design_navigation_view = 2131361991;

  public static final int dialog_button = 2131361992;

  public static final int disableHome = 2131361995;

  public static final int divider_content;

  public static final int divider_location;

  public static final int dropdown_menu = 2131361998;

  public static final int edit_query = 2131361999;

  public static final int end = 2131362000;

  public static final int end_padder = 2131362001;

  /**
   * et_comment and et_create_edit_community_post are blank finals (2131362010 and 2131362011); the
   * other et_ fields below are literals.
   */
  public static final int et_comment;

  public static final int et_create_edit_community_post;

  /**
   * et_first_name (2131362020), til_first_name (2131362407) and tv_first_name_lbl (2131362479) are
   * three separate ids. Because all are plain ints, passing one where another is expected compiles
   * but identifies something else.
   */
  public static final int et_first_name = 2131362020;

  public static final int et_input = 2131362022;

  public static final int et_kapamilya_name = 2131362023;

  public static final int et_last_name = 2131362024;

  public static final int et_location = 2131362025;

  public static final int et_mobile_number = 2131362027;

  public static final int et_password = 2131362029;

  public static final int et_pin = 2131362030;

  public static final int et_search = 2131362031;

  public static final int expand_activities_button = 2131362033;

  public static final int expanded_menu = 2131362034;

  public static final int fade = 2131362036;

  public static final int fill = 2131362038;

  public static final int filled = 2131362041;

  public static final int fixed = 2131362043;

  public static final int forever = 2131362045;

  /**
   * fragment_auto_locate through fragment_verify_pin, together with fragment_container_view_tag,
   * hold the ten consecutive values 2131362046 to 2131362055.
   */
  public static final int fragment_auto_locate = 2131362046;

  public static final int fragment_container_view_tag = 2131362047;

  public static final int fragment_create_password = 2131362048;

  public static final int fragment_login = 2131362049;

  public static final int fragment_login_existing = 2131362050;

  public static final int fragment_register_profile = 2131362051;

  public static final int fragment_reset_password = 2131362052;

  public static final int fragment_reset_password_otp = 2131362053;

  public static final int fragment_sign_up = 2131362054;

  public static final int fragment_verify_pin = 2131362055;

  public static final int gdl_end = 2131362056;

  public static final int gdl_start = 2131362057;

  public static final int ghost_view = 2131362058;

  public static final int ghost_view_holder = 2131362059;

  public static final int glide_custom_view_target_tag = 2131362060;

  public static final int gone = 2131362061;

  /**
   * group_admin is a blank final set to 2131362062; group_divider right below is a literal at
   * 2131362064.
   */
  public static final int group_admin;

  public static final int group_divider = 2131362064;

  public static final int header = 2131362069;

  public static final int home = 2131362071;

  public static final int homeAsUp = 2131362072;

  public static final int icon = 2131362074;

  public static final int icon_group = 2131362075;

  public static final int icon_only = 2131362076;

  public static final int ifRoom = 2131362077;

  public static final int image = 2131362078;

  public static final int img_close_announcement;

  public static final int img_whats_happening = 2131362081;

  public static final int include_toolbar = 2131362082;

  public static final int info = 2131362084;

  public static final int input_group = 2131362085;

  public static final int invisible = 2131362086;

  public static final int italic = 2131362087;

  public static final int item_touch_helper_previous_elevation = 2131362088;

  public static final int iv_admin = 2131362091;

  /**
   * iv_camera and iv_gallery are blank finals (2131362093 and 2131362110), while iv_close between
   * them is the literal 2131362096.
   */
  public static final int iv_camera;

  public static final int iv_clear_media;

  public static final int iv_close = 2131362096;

  public static final int iv_gallery;

  public static final int iv_icon = 2131362111;

  public static final int iv_info_graphic = 2131362112;

  /**
   * iv_load_prev_spinner, iv_loader and iv_loading_view are blank finals at 2131362115, 2131362116
   * and 2131362118; the literal iv_loading fills 2131362117 between the last two.
   */
  public static final int iv_load_prev_spinner;

  public static final int iv_loader;

  public static final int iv_loading = 2131362117;

  public static final int iv_loading_view;

  public static final int iv_media;

  public static final int iv_media_photo;

  public static final int iv_overflow;

  /**
   * The four iv_password_strength_ fields hold the consecutive values 2131362126 to 2131362129, so
   * suffix n matches 2131362125 + n here; for n = 3 that gives 2131362128. The class states no
   * such rule, so reach each id through its field.
   */
  public static final int iv_password_strength_1 = 2131362126;

  public static final int iv_password_strength_2 = 2131362127;

  public static final int iv_password_strength_3 = 2131362128;

  public static final int iv_password_strength_4 = 2131362129;

  public static final int iv_placeholder_logo;

  public static final int iv_profile_pic;

  public static final int iv_search_clear = 2131362140;

  /**
   * Blank final set to 2131362143 in the static block; callers name it exactly as written, so a
   * rename has to be carried to every reference.
   */
  public static final int iv_sharea_feed_load_morespinner;

  public static final int labeled = 2131362149;

  public static final int largeLabel = 2131362150;

  public static final int layout_footer = 2131362152;

  public static final int left = 2131362155;

  public static final int light = 2131362156;

  public static final int line1 = 2131362157;

  public static final int line3 = 2131362158;

  public static final int listMode = 2131362159;

  public static final int list_item = 2131362160;

  /**
   * ll_action_container and ll_comment_container are blank finals (2131362163 and 2131362170),
   * while ll_comment_group just below is the literal 2131362171. Similar names again mix both
   * kinds of field.
   */
  public static final int ll_action_container;

  public static final int ll_comment_container;

  public static final int ll_comment_group = 2131362171;

  public static final int ll_content_container = 2131362177;

  public static final int ll_fullname_container = 2131362179;

  public static final int ll_input_holder = 2131362180;

  public static final int ll_location_container = 2131362183;

  public static final int ll_location_input_holder = 2131362184;

  public static final int ll_media = 2131362185;

  public static final int ll_mute = 2131362187;

  /**
   * ll_post_unavailable and ll_preview_replies_container are blank finals at 2131362194 and
   * 2131362195, and so is ll_retry at 2131362200. The literal ll_resend_container takes
   * 2131362199.
   */
  public static final int ll_post_unavailable;

  public static final int ll_preview_replies_container;

  public static final int ll_resend_container = 2131362199;

  public static final int ll_retry;

  public static final int ll_sign_up_container = 2131362202;

  public static final int ll_terms_and_condition_container = 2131362203;

  public static final int masked = 2131362210;

  public static final int media_actions = 2131362211;

  public static final int medium = 2131362212;

  public static final int medium_italic = 2131362213;

  public static final int message = 2131362214;

  public static final int middle = 2131362216;

  public static final int mini = 2131362217;

  public static final int month_grid = 2131362218;

  public static final int month_navigation_bar = 2131362219;

  public static final int month_navigation_fragment_toggle = 2131362220;

  public static final int month_navigation_next = 2131362221;

  public static final int month_navigation_previous = 2131362222;

  public static final int month_title = 2131362223;

  public static final int mtrl_calendar_day_selector_frame = 2131362224;

  public static final int mtrl_calendar_days_of_week = 2131362225;

  public static final int mtrl_calendar_frame = 2131362226;

  public static final int mtrl_calendar_main_pane = 2131362227;

  public static final int mtrl_calendar_months = 2131362228;

  public static final int mtrl_calendar_selection_frame = 2131362229;

  public static final int mtrl_calendar_text_input_frame = 2131362230;

  public static final int mtrl_calendar_year_selector_frame = 2131362231;

  public static final int mtrl_card_checked_layer_id = 2131362232;

  public static final int mtrl_child_content_container = 2131362233;

  public static final int mtrl_internal_children_alpha_tag = 2131362234;

  public static final int mtrl_picker_fullscreen = 2131362235;

  public static final int mtrl_picker_header = 2131362236;

  public static final int mtrl_picker_header_selection_text = 2131362237;

  public static final int mtrl_picker_header_title_and_selection = 2131362238;

  public static final int mtrl_picker_header_toggle = 2131362239;

  public static final int mtrl_picker_text_input_date = 2131362240;

  public static final int mtrl_picker_text_input_range_end = 2131362241;

  public static final int mtrl_picker_text_input_range_start = 2131362242;

  public static final int mtrl_picker_title_text = 2131362243;

  public static final int multiply = 2131362244;

  /**
   * nav_auth through nav_sign_up, including nav_controller_view_tag and
   * nav_host_fragment_container, hold the six consecutive values 2131362245 to 2131362250.
   */
  public static final int nav_auth = 2131362245;

  public static final int nav_controller_view_tag = 2131362246;

  public static final int nav_host_fragment_container = 2131362247;

  public static final int nav_login = 2131362248;

  public static final int nav_reset_password = 2131362249;

  public static final int nav_sign_up = 2131362250;

  public static final int navigation_header_container = 2131362253;

  public static final int never = 2131362256;

  public static final int none = 2131362259;

  public static final int normal = 2131362260;

  public static final int notification_background = 2131362262;

  public static final int notification_main_column = 2131362263;

  public static final int notification_main_column_container = 2131362264;

  public static final int off = 2131362265;

  public static final int on = 2131362266;

  public static final int outline = 2131362267;

  public static final int packed = 2131362269;

  public static final int parallax = 2131362270;

  public static final int parent = 2131362271;

  public static final int parentPanel = 2131362272;

  public static final int parent_matrix = 2131362273;

  public static final int password_toggle = 2131362274;

  public static final int percent = 2131362276;

  public static final int pin = 2131362277;

  public static final int progress_circular = 2131362278;

  public static final int progress_horizontal = 2131362279;

  public static final int radio = 2131362280;

  public static final int regular = 2131362282;

  public static final int right = 2131362284;

  public static final int right_icon = 2131362285;

  public static final int right_side = 2131362286;

  public static final int rl_community_post_user_info_container = 2131362288;

  public static final int rl_editor = 2131362293;

  public static final int rounded = 2131362301;

  /**
   * rv_comments, rv_my_posts and rv_sharea_feed are blank finals (2131362302, 2131362308,
   * 2131362316); rv_location and rv_menu_items are the literals 2131362306 and 2131362307.
   */
  public static final int rv_comments;

  public static final int rv_location = 2131362306;

  public static final int rv_menu_items = 2131362307;

  public static final int rv_my_posts;

  public static final int rv_sharea_feed;

  public static final int save_non_transition_alpha = 2131362317;

  public static final int save_overlay_view = 2131362318;

  public static final int scale = 2131362319;

  public static final int screen = 2131362320;

  public static final int scrollIndicatorDown = 2131362322;

  public static final int scrollIndicatorUp = 2131362323;

  public static final int scrollView = 2131362324;

  public static final int scrollable = 2131362325;

  public static final int search_badge = 2131362326;

  public static final int search_bar = 2131362327;

  public static final int search_button = 2131362328;

  public static final int search_close_btn = 2131362329;

  public static final int search_edit_frame = 2131362330;

  public static final int search_go_btn = 2131362331;

  public static final int search_mag_icon = 2131362332;

  public static final int search_plate = 2131362333;

  public static final int search_src_text = 2131362334;

  public static final int search_view = 2131362335;

  public static final int search_voice_btn = 2131362336;

  public static final int select_dialog_listview = 2131362339;

  public static final int selected = 2131362340;

  public static final int shortcut = 2131362341;

  public static final int showCustom = 2131362342;

  public static final int showHome = 2131362343;

  public static final int showTitle = 2131362344;

  public static final int slide = 2131362346;

  public static final int smallLabel = 2131362347;

  public static final int snackbar_action = 2131362348;

  public static final int snackbar_text = 2131362349;

  public static final int spacer = 2131362353;

  public static final int split_action_bar = 2131362354;

  public static final int spread = 2131362355;

  public static final int spread_inside = 2131362356;

  public static final int src_atop = 2131362357;

  public static final int src_in = 2131362358;

  public static final int src_over = 2131362359;

  /**
   * srl_my_posts and srl_post_unavailable get 2131362363 and 2131362364 in the static block.
   * swipe_container_sharea_feed, also block-assigned, gets 2131362374.
   */
  public static final int srl_my_posts;

  public static final int srl_post_unavailable;

  public static final int standard = 2131362366;

  public static final int start = 2131362367;

  public static final int status_bar_latest_event_content = 2131362368;

  public static final int stretch = 2131362369;

  public static final int submenuarrow = 2131362370;

  public static final int submit_area = 2131362371;

  public static final int swipe_container_sharea_feed;

  public static final int tabMode = 2131362376;

  public static final int tag_accessibility_actions = 2131362381;

  public static final int tag_accessibility_clickable_spans = 2131362382;

  public static final int tag_accessibility_heading = 2131362383;

  public static final int tag_accessibility_pane_title = 2131362384;

  public static final int tag_screen_reader_focusable = 2131362385;

  public static final int tag_transition_group = 2131362387;

  public static final int tag_unhandled_key_event_manager = 2131362388;

  public static final int tag_unhandled_key_listeners = 2131362389;

  public static final int test_checkbox_android_button_tint = 2131362390;

  public static final int test_checkbox_app_button_tint = 2131362391;

  public static final int text = 2131362392;

  public static final int text2 = 2131362393;

  public static final int textSpacerNoButtons = 2131362395;

  public static final int textSpacerNoTitle = 2131362396;

  public static final int text_input_end_icon = 2131362398;

  public static final int text_input_start_icon = 2131362399;

  public static final int textinput_counter = 2131362400;

  public static final int textinput_error = 2131362401;

  public static final int textinput_helper_text = 2131362402;

  public static final int textinput_prefix_text = 2131362403;

  public static final int textinput_suffix_text = 2131362404;

  /**
   * til_comment is a blank final at 2131362405; the other til_ fields are literals from 2131362407
   * to 2131362412.
   */
  public static final int til_comment;

  public static final int til_first_name = 2131362407;

  public static final int til_last_name = 2131362408;

  public static final int til_mobile_number = 2131362409;

  public static final int til_mobile_number_email_address = 2131362410;

  public static final int til_new_password = 2131362411;

  public static final int til_password = 2131362412;

  public static final int time = 2131362413;

  public static final int title = 2131362414;

  public static final int titleDividerNoCustom = 2131362415;

  public static final int title_template = 2131362416;

  /**
   * toolbar (2131362417, from the static block), container_toolbar (2131361972, also
   * block-assigned) and include_toolbar (literal 2131362082) are three unrelated values despite
   * the shared word.
   */
  public static final int toolbar;

  public static final int top = 2131362419;

  public static final int topPanel = 2131362420;

  public static final int touch_outside = 2131362421;

  public static final int transition_current_scene = 2131362422;

  public static final int transition_layout_save = 2131362423;

  public static final int transition_position = 2131362424;

  public static final int transition_scene_layoutid_cache = 2131362425;

  public static final int transition_transform = 2131362426;

  public static final int tv_admin = 2131362431;

  /**
   * tv_avatar is block-assigned 2131362432, next to the literal tv_admin at 2131362431;
   * tv_create_edit_community_post_avatar is a different id, 2131362462.
   */
  public static final int tv_avatar;

  public static final int tv_btn_forgot_password = 2131362435;

  public static final int tv_btn_sign_up = 2131362436;

  public static final int tv_caveat = 2131362439;

  public static final int tv_comment;

  public static final int tv_comment_retry;

  public static final int tv_community_feed_edited_date_time;

  public static final int tv_community_post_body;

  public static final int tv_counters;

  public static final int tv_create_edit_community_post_avatar;

  public static final int tv_create_edit_community_post_full_name;

  public static final int tv_create_new_account = 2131362465;

  public static final int tv_date_time;

  public static final int tv_description = 2131362469;

  public static final int tv_edited_date_time;

  public static final int tv_enter_password = 2131362474;

  public static final int tv_error = 2131362475;

  public static final int tv_error_title;

  public static final int tv_first_name_lbl = 2131362479;

  /**
   * tv_full_name (2131362481) and tv_fullname (2131362482) are distinct fields with adjacent
   * values. Both are blank finals, and mixing them up compiles but selects the other id.
   */
  public static final int tv_full_name;

  public static final int tv_fullname;

  public static final int tv_get_location = 2131362483;

  public static final int tv_get_my_location_text = 2131362484;

  public static final int tv_initial;

  public static final int tv_input_label = 2131362488;

  public static final int tv_item = 2131362489;

  public static final int tv_kap_name_lbl = 2131362490;

  public static final int tv_kname_error = 2131362492;

  public static final int tv_label = 2131362493;

  public static final int tv_last_name_lbl = 2131362494;

  public static final int tv_lbl_save_loc = 2131362495;

  public static final int tv_lbl_save_loc_empty = 2131362496;

  public static final int tv_load_prevcomment;

  public static final int tv_loading_text = 2131362500;

  public static final int tv_location;

  public static final int tv_login_error = 2131362503;

  public static final int tv_message = 2131362505;

  public static final int tv_mobile_exist = 2131362509;

  public static final int tv_mobile_number = 2131362510;

  public static final int tv_msg = 2131362511;

  public static final int tv_mute_label = 2131362514;

  public static final int tv_nice;

  public static final int tv_no_kapp_account = 2131362520;

  public static final int tv_otp_status = 2131362528;

  public static final int tv_pass_lbl = 2131362529;

  public static final int tv_password_error = 2131362530;

  public static final int tv_password_label = 2131362531;

  public static final int tv_pin_label = 2131362532;

  public static final int tv_placeholder_subtitle;

  public static final int tv_placeholder_title;

  public static final int tv_post_body;

  public static final int tv_post_unavailable = 2131362543;

  /**
   * tv_pull_down_refresh_error, tv_readmore and tv_reply are blank finals at 2131362544,
   * 2131362546 and 2131362547. The literal tv_sharea_readmore is 2131362577, a separate id from
   * tv_readmore.
   */
  public static final int tv_pull_down_refresh_error;

  public static final int tv_readmore;

  public static final int tv_reply;

  public static final int tv_requirements_label = 2131362549;

  public static final int tv_resend_otp_label = 2131362550;

  public static final int tv_resend_pin = 2131362551;

  public static final int tv_saved_posts_banner_description;

  public static final int tv_saved_posts_banner_title = 2131362556;

  public static final int tv_search = 2131362557;

  public static final int tv_see_replies;

  /**
   * The three tv_sharea_feed_ fields get 2131362572 to 2131362574 and tv_sharea_post_body gets
   * 2131362576 in the static block, while tv_sharea_readmore stays a literal at 2131362577.
   */
  public static final int tv_sharea_feed_date_time;

  public static final int tv_sharea_feed_user_full_name;

  public static final int tv_sharea_feed_user_initials;

  public static final int tv_sharea_post_body;

  public static final int tv_sharea_readmore = 2131362577;

  public static final int tv_subtitle = 2131362581;

  public static final int tv_terms = 2131362582;

  public static final int tv_tnc;

  public static final int tv_toolbar_title;

  /**
   * Declaration order does not match value order here: tv_toolbar_title, declared just above, is
   * 2131362588, while this tv_title is 2131362585 and tv_tnc is 2131362587. A search that assumes
   * the fields run in ascending value order would miss entries.
   */
  public static final int tv_title = 2131362585;

  public static final int tv_title_field = 2131362586;

  /**
   * The four tv_valid_ fields hold the consecutive values 2131362592 to 2131362595.
   */
  public static final int tv_valid_characters = 2131362592;

  public static final int tv_valid_length = 2131362593;

  public static final int tv_valid_lower_case = 2131362594;

  public static final int tv_valid_upper_case = 2131362595;

  public static final int tv_verify_masked_number = 2131362596;

  public static final int tv_view_prevreplies = 2131362600;

  public static final int unchecked = 2131362602;

  public static final int uniform = 2131362603;

  public static final int unlabeled = 2131362604;

  public static final int up = 2131362605;

  public static final int useLogo = 2131362606;

  /**
   * view_mute gets 2131362609 in the static block, directly below the literal view_offset_helper
   * at 2131362610.
   */
  public static final int view_mute;

  public static final int view_offset_helper = 2131362610;

  public static final int visible = 2131362616;

  public static final int visible_removing_fragment_view_tag = 2131362617;

  public static final int web_view = 2131362620;

  public static final int wide = 2131362621;

  public static final int withText = 2131362622;

  public static final int wrap = 2131362623;

  /**
   * Largest value in the table, 2131362624. Every block-assigned field stays below it; the
   * greatest of those is view_mute at 2131362609.
   */
  public static final int wrap_content = 2131362624;

  // Assigned at class initialization so these ids are not inlined as compile-time constants.
  static {
    // This block runs exactly once, when the class is initialized. A first read of any
    // block-assigned field from another class triggers it, while reads of literal fields are
    // compiled as copied values and do not. No assignment here reads another field, so their order
    // is free. Each blank final must still be assigned exactly once on this path, so dropping a
    // line or repeating one stops compilation.
    action_delete = 2131361849;
    action_edit = 2131361851;
    action_menu = 2131361857;
    action_post = 2131361864;
    btn_nice = 2131361918;
    btn_save = 2131361927;
    btn_share = 2131361931;
    cl_container = 2131361956;
    cl_counter_container = 2131361957;
    cl_media = 2131361958;
    comment_view = 2131361963;
    container_post = 2131361969;
    container_toolbar = 2131361972;
    divider_content = 2131361996;
    divider_location = 2131361997;
    // The compiler accepts two fields with the same int, so nothing here stops a new assignment
    // from reusing a value already held by a literal above. Such a pair could not be told apart by
    // any caller that compares ids.
    et_comment = 2131362010;
    et_create_edit_community_post = 2131362011;
    group_admin = 2131362062;
    img_close_announcement = 2131362080;
    iv_camera = 2131362093;
    iv_clear_media = 2131362095;
    iv_gallery = 2131362110;
    iv_load_prev_spinner = 2131362115;
    iv_loader = 2131362116;
    iv_loading_view = 2131362118;
    iv_media = 2131362119;
    iv_media_photo = 2131362120;
    iv_overflow = 2131362124;
    iv_placeholder_logo = 2131362130;
    iv_profile_pic = 2131362133;
    iv_sharea_feed_load_morespinner = 2131362143;
    ll_action_container = 2131362163;
    ll_comment_container = 2131362170;
    ll_post_unavailable = 2131362194;
    ll_preview_replies_container = 2131362195;
    ll_retry = 2131362200;
    // rv_comments (2131362302) is smaller than the literal rv_location (2131362306), and
    // rv_my_posts (2131362308) lands one above the literal rv_menu_items (2131362307).
    // Block-assigned values interleave with literal ones rather than forming a range of their own.
    rv_comments = 2131362302;
    rv_my_posts = 2131362308;
    rv_sharea_feed = 2131362316;
    srl_my_posts = 2131362363;
    srl_post_unavailable = 2131362364;
    swipe_container_sharea_feed = 2131362374;
    til_comment = 2131362405;
    // A caller that writes static final int x = ViewIds.toolbar does not get a constant variable
    // either, because the initializer is not a constant expression; x can still not serve as a
    // case label.
    toolbar = 2131362417;
    tv_avatar = 2131362432;
    tv_comment = 2131362445;
    tv_comment_retry = 2131362446;
    tv_community_feed_edited_date_time = 2131362448;
    tv_community_post_body = 2131362449;
    tv_counters = 2131362461;
    tv_create_edit_community_post_avatar = 2131362462;
    tv_create_edit_community_post_full_name = 2131362463;
    tv_date_time = 2131362468;
    tv_edited_date_time = 2131362473;
    tv_error_title = 2131362477;
    tv_full_name = 2131362481;
    tv_fullname = 2131362482;
    tv_initial = 2131362486;
    tv_load_prevcomment = 2131362498;
    tv_location = 2131362501;
    tv_nice = 2131362518;
    tv_placeholder_subtitle = 2131362534;
    tv_placeholder_title = 2131362535;
    tv_post_body = 2131362536;
    tv_pull_down_refresh_error = 2131362544;
    tv_readmore = 2131362546;
    tv_reply = 2131362547;
    tv_saved_posts_banner_description = 2131362555;
    tv_see_replies = 2131362568;
    tv_sharea_feed_date_time = 2131362572;
    tv_sharea_feed_user_full_name = 2131362573;
    tv_sharea_feed_user_initials = 2131362574;
    tv_sharea_post_body = 2131362576;
    tv_tnc = 2131362587;
    tv_toolbar_title = 2131362588;
    // Last assignment of the block. Once initialization completes, every blank final holds its
    // value, and the language allows no further assignment to any of them.
    view_mute = 2131362609;
  }
}
