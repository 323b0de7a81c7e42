/*
 * Holds integer identifiers as named public constants in one final class that has no methods and
 * no state beyond these fields. Most fields get their number in the declaration itself, which
 * makes them compile-time constants that referencing code copies in when it is compiled. Ten
 * fields are blank finals, and the static block at the end fills them in when the class is first
 * initialized. Callers read a field by name and pass the number on; nothing here looks a number up
 * or checks it. The numbers rise as the names go down in character-code order, with some numbers
 * skipped.
 */
package app.resources3;

/**
 * Because the class is final, it cannot be extended. It declares no constructor, so Java supplies
 * a public no-argument one. An instance would hold nothing, since every field is static, so fields
 * are read as ViewIds.name. Loading the class runs the static block at the bottom exactly once,
 * before any outside read of a blank-final field can complete.
 */
public final class ViewIds {
    /**
     * A final field with a constant initializer is a constant variable. javac writes its number
     * directly into any class that names it, so a changed value here has no effect on callers that
     * are already compiled until they are rebuilt. Reading such a field also does not by itself
     * trigger initialization of this class. Fields of this kind may serve as switch case labels
     * and annotation values.
     */
    public static final int BOTTOM_END = 2131361793;
    /**
     * Uppercase names sort before lowercase ones by character code, which is why the four corner
     * names come ahead of the lowercase entries. The same code-point ordering explains where the
     * fields further down fall.
     */
    public static final int BOTTOM_START = 2131361794;
    /**
     * TOP_END is 2131361800, six above BOTTOM_START at 2131361794. Neighbouring fields are not
     * guaranteed to be one apart, so never derive one field from another by adding an offset.
     */
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    /**
     * From here through accessibility_custom_action_9 the values form one unbroken run: 33 fields
     * taking 2131361802 to 2131361834, each one above the field before it.
     */
    public static final int accessibility_action_clickable_span = 2131361802;
    /**
     * The custom action suffixes are ordered as text, not as numbers, so suffix n does not map to
     * a base plus n. Tracing it: _0 is 2131361803 and _1 is 2131361804, but the next number,
     * 2131361805, goes to _10. _2 only arrives at 2131361815, after _10 through _19. Look each one
     * up by name rather than computing it from an index.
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
     * This is eleven above _1 (2131361804 + 11 = 2131361815), because _10 through _19 take the ten
     * numbers in between.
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
     * _3 lands at 2131361826, right after _29. It is followed by _30 and _31 at 2131361827 and
     * 2131361828. Only _4 through _9 after that run in plain numeric order, from 2131361829 to
     * 2131361834.
     */
    public static final int accessibility_custom_action_3 = 2131361826;
    public static final int accessibility_custom_action_30 = 2131361827;
    public static final int accessibility_custom_action_31 = 2131361828;
    public static final int accessibility_custom_action_4 = 2131361829;
    public static final int accessibility_custom_action_5 = 2131361830;
    public static final int accessibility_custom_action_6 = 2131361831;
    public static final int accessibility_custom_action_7 = 2131361832;
    public static final int accessibility_custom_action_8 = 2131361833;
    public static final int accessibility_custom_action_9 = 2131361834;
    /**
     * action0 sorts ahead of every action_ name because the digit '0' has a lower character code
     * than the underscore. It continues the run at 2131361835, one past
     * accessibility_custom_action_9.
     */
    public static final int action0 = 2131361835;
    public static final int action_add_contact = 2131361836;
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
    public static final int action_create_message = 2131361848;
    public static final int action_delete = 2131361849;
    public static final int action_divider = 2131361850;
    public static final int action_edit = 2131361851;
    public static final int action_edit_account_info = 2131361852;
    public static final int action_gallery = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_info = 2131361855;
    public static final int action_item_cancel = 2131361856;
    public static final int action_menu = 2131361857;
    public static final int action_menu_divider = 2131361858;
    public static final int action_menu_presenter = 2131361859;
    public static final int action_mode_bar = 2131361860;
    public static final int action_mode_bar_stub = 2131361861;
    public static final int action_mode_close_button = 2131361862;
    public static final int action_next = 2131361863;
    public static final int action_post = 2131361864;
    public static final int action_save = 2131361865;
    public static final int action_search = 2131361866;
    public static final int action_text = 2131361867;
    /**
     * The eight action_to_ fields take the consecutive numbers 2131361868 through 2131361875. A
     * raw number seen at run time can be matched back to a name only by searching this list;
     * 2131361871, for instance, is action_to_nav_login.
     */
    public static final int action_to_create_password = 2131361868;
    public static final int action_to_login_existing = 2131361869;
    public static final int action_to_mobile_sign_up = 2131361870;
    public static final int action_to_nav_login = 2131361871;
    public static final int action_to_nav_reset_password = 2131361872;
    public static final int action_to_nav_sign_up = 2131361873;
    public static final int action_to_reset_password_otp = 2131361874;
    public static final int action_to_verify_pin = 2131361875;
    public static final int action_update = 2131361876;
    /**
     * actionbar comes after action_update rather than next to action_bar, because the underscore's
     * code is lower than the letter 'b'. Alphabetical intuition about where a new name belongs can
     * therefore mislead.
     */
    public static final int actionbar = 2131361877;
    public static final int actions = 2131361878;
    public static final int activity_chooser_view_content = 2131361879;
    public static final int add = 2131361880;
    public static final int adjust_height = 2131361881;
    public static final int adjust_width = 2131361882;
    public static final int alertTitle = 2131361883;
    /**
     * always is 2131361885 while alertTitle above it is 2131361883, so 2131361884 belongs to no
     * field in this class. Code that assumes neighbours differ by one would land on a number with
     * no name here.
     */
    public static final int always = 2131361885;
    public static final int app_bar = 2131361886;
    public static final int app_bar_tab = 2131361887;
    public static final int async = 2131361888;
    public static final int auto = 2131361889;
    public static final int beginning = 2131361891;
    public static final int bg_circle = 2131361892;
    public static final int blocking = 2131361893;
    public static final int bold = 2131361894;
    public static final int bottom = 2131361895;
    /**
     * A blank final: it has no initializer, so it is not a constant variable. Its number,
     * 2131361896, is set in the static block below and falls between bottom (2131361895) and
     * browser_actions_header_text (2131361897). Callers read the field at run time, so the first
     * such read initializes this class. It cannot be used as a switch case label or an annotation
     * value.
     */
    public static final int bottom_navigator;
    /**
     * The five browser_actions_ fields are consecutive, from 2131361897 to 2131361901.
     */
    public static final int browser_actions_header_text = 2131361897;
    public static final int browser_actions_menu_item_icon = 2131361898;
    public static final int browser_actions_menu_item_text = 2131361899;
    public static final int browser_actions_menu_items = 2131361900;
    public static final int browser_actions_menu_view = 2131361901;
    public static final int brr_notice = 2131361902;
    public static final int btn_accept = 2131361903;
    public static final int btn_add_comment = 2131361904;
    public static final int btn_add_contact = 2131361905;
    public static final int btn_back = 2131361906;
    public static final int btn_cancel = 2131361907;
    public static final int btn_cancel_request = 2131361908;
    public static final int btn_decline = 2131361909;
    public static final int btn_delete = 2131361910;
    public static final int btn_get_my_location = 2131361911;
    public static final int btn_hide_password = 2131361912;
    public static final int btn_login = 2131361913;
    public static final int btn_login_existing = 2131361914;
    public static final int btn_logout = 2131361915;
    public static final int btn_message = 2131361916;
    public static final int btn_negative = 2131361917;
    public static final int btn_nice = 2131361918;
    /**
     * btn_positive is 2131361921, three above btn_nice at 2131361918, so the two numbers in
     * between have no field here.
     */
    public static final int btn_positive = 2131361921;
    public static final int btn_primary = 2131361922;
    public static final int btn_proceed = 2131361923;
    public static final int btn_profile_loading_error = 2131361924;
    public static final int btn_rename = 2131361925;
    public static final int btn_resend = 2131361926;
    public static final int btn_save = 2131361927;
    public static final int btn_secondary = 2131361928;
    public static final int btn_send = 2131361929;
    public static final int btn_send_pin = 2131361930;
    public static final int btn_share = 2131361931;
    public static final int btn_show_password = 2131361932;
    public static final int btn_sign_up = 2131361933;
    public static final int btn_sign_up_verify_otp = 2131361934;
    public static final int btn_update = 2131361935;
    public static final int buttonPanel = 2131361936;
    public static final int cancel_action = 2131361937;
    public static final int cancel_button = 2131361938;
    public static final int cb_bookmark = 2131361939;
    public static final int cb_select_contact = 2131361940;
    public static final int center = 2131361941;
    public static final int centerCrop = 2131361942;
    public static final int centerInside = 2131361943;
    /**
     * cg_categories jumps to 2131361946 after centerInside at 2131361943, and checkbox then
     * follows at 2131361948, again skipping a number.
     */
    public static final int cg_categories = 2131361946;
    public static final int checkbox = 2131361948;
    public static final int checked = 2131361949;
    public static final int chip = 2131361950;
    /**
     * chip1 to chip3 follow chip (2131361950) at 2131361951 to 2131361953, and chip_group comes
     * next at 2131361954. Single-digit suffixes sort the same as text and as numbers, so in this
     * short run adding the suffix to chip's value gives the right field.
     */
    public static final int chip1 = 2131361951;
    public static final int chip2 = 2131361952;
    public static final int chip3 = 2131361953;
    public static final int chip_group = 2131361954;
    public static final int chronometer = 2131361955;
    public static final int cl_container = 2131361956;
    public static final int cl_counter_container = 2131361957;
    public static final int cl_media = 2131361958;
    public static final int clear_text = 2131361959;
    public static final int collapseActionView = 2131361962;
    public static final int comment_view = 2131361963;
    public static final int confirm_button = 2131361964;
    public static final int container = 2131361965;
    public static final int container_background = 2131361966;
    public static final int container_no_posts = 2131361967;
    public static final int container_no_saved_posts = 2131361968;
    public static final int container_post = 2131361969;
    public static final int container_search_sharea = 2131361970;
    public static final int container_share = 2131361971;
    public static final int container_toolbar = 2131361972;
    public static final int content = 2131361973;
    public static final int contentPanel = 2131361974;
    public static final int coordinator = 2131361975;
    public static final int crop_view = 2131361976;
    public static final int custom = 2131361977;
    public static final int customPanel = 2131361978;
    public static final int cut = 2131361979;
    public static final int cv_saved_posts_banner_announcement = 2131361980;
    public static final int dark = 2131361981;
    /**
     * Like bottom_navigator, this field and the next are blank finals, assigned 2131361982 and
     * 2131361983 in the static block, between dark (2131361981) and date_picker_actions
     * (2131361984). Because they are read at run time rather than copied into callers, a change to
     * their numbers in the static block takes effect in code compiled against this class without
     * recompiling that code.
     */
    public static final int dashboard_bottom_navigation_view;
    public static final int dashboard_navigation_host_fragment;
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
    public static final int divider_content = 2131361996;
    public static final int divider_location = 2131361997;
    public static final int dropdown_menu = 2131361998;
    public static final int edit_query = 2131361999;
    /**
     * end is 2131362000 and end_padder is 2131362001, but et_account_birthday starts at
     * 2131362004, so the two numbers in between have no field.
     */
    public static final int end = 2131362000;
    public static final int end_padder = 2131362001;
    /**
     * The et_account_ and et_edit_account_ fields come in matching sets of birthday, email
     * address, first name, gender, last name and mobile number. Each set is numbered
     * consecutively: 2131362004 to 2131362009, and 2131362013 to 2131362018. They are separate
     * numbers, so code handling one set must not use the other set's fields.
     */
    public static final int et_account_birthday = 2131362004;
    public static final int et_account_email_address = 2131362005;
    public static final int et_account_first_name = 2131362006;
    public static final int et_account_gender = 2131362007;
    public static final int et_account_last_name = 2131362008;
    public static final int et_account_mobile_number = 2131362009;
    public static final int et_comment = 2131362010;
    public static final int et_create_edit_community_post = 2131362011;
    public static final int et_current_password = 2131362012;
    public static final int et_edit_account_birthday = 2131362013;
    public static final int et_edit_account_email_address = 2131362014;
    public static final int et_edit_account_first_name = 2131362015;
    public static final int et_edit_account_gender = 2131362016;
    public static final int et_edit_account_last_name = 2131362017;
    public static final int et_edit_account_mobile_number = 2131362018;
    public static final int et_email_address = 2131362019;
    public static final int et_first_name = 2131362020;
    public static final int et_group_name = 2131362021;
    public static final int et_input = 2131362022;
    public static final int et_kapamilya_name = 2131362023;
    public static final int et_last_name = 2131362024;
    public static final int et_location = 2131362025;
    public static final int et_message = 2131362026;
    public static final int et_mobile_number = 2131362027;
    public static final int et_new_password = 2131362028;
    public static final int et_password = 2131362029;
    public static final int et_pin = 2131362030;
    public static final int et_search = 2131362031;
    /**
     * expand_activities_button is 2131362033, two past et_search at 2131362031.
     */
    public static final int expand_activities_button = 2131362033;
    public static final int expanded_menu = 2131362034;
    public static final int fab_create_post = 2131362035;
    public static final int fade = 2131362036;
    public static final int feed = 2131362037;
    public static final int fill = 2131362038;
    public static final int filled = 2131362041;
    public static final int fixed = 2131362043;
    public static final int fl_feed_container = 2131362044;
    public static final int forever = 2131362045;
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
    public static final int group_admin = 2131362062;
    public static final int group_content = 2131362063;
    public static final int group_divider = 2131362064;
    public static final int group_empty_add_contact_list = 2131362065;
    public static final int group_no_contact = 2131362066;
    public static final int group_notif_center_empty = 2131362067;
    public static final int header = 2131362069;
    public static final int home = 2131362071;
    public static final int homeAsUp = 2131362072;
    public static final int hs_categories = 2131362073;
    public static final int icon = 2131362074;
    public static final int icon_group = 2131362075;
    public static final int icon_only = 2131362076;
    public static final int ifRoom = 2131362077;
    public static final int image = 2131362078;
    public static final int img = 2131362079;
    public static final int img_close_announcement = 2131362080;
    public static final int img_whats_happening = 2131362081;
    public static final int include_toolbar = 2131362082;
    public static final int indicator_div = 2131362083;
    public static final int info = 2131362084;
    public static final int input_group = 2131362085;
    public static final int invisible = 2131362086;
    public static final int italic = 2131362087;
    public static final int item_touch_helper_previous_elevation = 2131362088;
    public static final int iv_add_contact = 2131362089;
    public static final int iv_add_members = 2131362090;
    public static final int iv_admin = 2131362091;
    public static final int iv_bottom_loader = 2131362092;
    public static final int iv_camera = 2131362093;
    public static final int iv_category = 2131362094;
    public static final int iv_clear_media = 2131362095;
    public static final int iv_close = 2131362096;
    public static final int iv_comm_profile_pic = 2131362097;
    public static final int iv_contact_arrow = 2131362098;
    public static final int iv_contact_icon = 2131362099;
    public static final int iv_contact_invite = 2131362100;
    public static final int iv_contact_invite_loading = 2131362101;
    public static final int iv_contact_req_arrow = 2131362102;
    public static final int iv_contact_req_icon = 2131362103;
    public static final int iv_credits = 2131362104;
    public static final int iv_default_add_contact = 2131362105;
    public static final int iv_empty_contact_placeholder = 2131362106;
    public static final int iv_faq_arrow = 2131362107;
    public static final int iv_faq_icon = 2131362108;
    public static final int iv_flag = 2131362109;
    public static final int iv_gallery = 2131362110;
    public static final int iv_icon = 2131362111;
    public static final int iv_info_graphic = 2131362112;
    public static final int iv_initial_load_spinner = 2131362113;
    public static final int iv_load_more = 2131362114;
    public static final int iv_load_prev_spinner = 2131362115;
    public static final int iv_loader = 2131362116;
    public static final int iv_loading = 2131362117;
    public static final int iv_loading_view = 2131362118;
    public static final int iv_media = 2131362119;
    public static final int iv_media_photo = 2131362120;
    public static final int iv_message_contact = 2131362121;
    public static final int iv_my_posts = 2131362122;
    public static final int iv_no_saved_posts_icon = 2131362123;
    public static final int iv_overflow = 2131362124;
    public static final int iv_page_loading = 2131362125;
    /**
     * The four password strength fields are consecutive, 2131362126 to 2131362129, so
     * iv_password_strength_n equals 2131362125 + n for n from 1 to 4. The relation fails outside
     * that range: 2131362130 is iv_placeholder_logo.
     */
    public static final int iv_password_strength_1 = 2131362126;
    public static final int iv_password_strength_2 = 2131362127;
    public static final int iv_password_strength_3 = 2131362128;
    public static final int iv_password_strength_4 = 2131362129;
    public static final int iv_placeholder_logo = 2131362130;
    public static final int iv_post_category = 2131362131;
    public static final int iv_posts_arrow = 2131362132;
    public static final int iv_profile_pic = 2131362133;
    public static final int iv_profile_pic_verified = 2131362134;
    public static final int iv_read_indicator = 2131362135;
    public static final int iv_remove = 2131362136;
    public static final int iv_remove_member = 2131362137;
    public static final int iv_saved_post_arrow = 2131362138;
    public static final int iv_saved_post_icon = 2131362139;
    public static final int iv_search_clear = 2131362140;
    public static final int iv_search_placeholder = 2131362141;
    public static final int iv_share_icon = 2131362142;
    public static final int iv_sharea_feed_load_morespinner = 2131362143;
    public static final int iv_status_contact = 2131362144;
    public static final int iv_terms_condition_arrow = 2131362145;
    public static final int iv_terms_condition_icon = 2131362146;
    public static final int iv_top_loader = 2131362147;
    public static final int iv_verified = 2131362148;
    public static final int labeled = 2131362149;
    public static final int largeLabel = 2131362150;
    public static final int layout_action_bar = 2131362151;
    public static final int layout_footer = 2131362152;
    public static final int layout_no_chat = 2131362153;
    public static final int layout_no_inbox = 2131362154;
    public static final int left = 2131362155;
    public static final int light = 2131362156;
    /**
     * line1 is 2131362157 and line3 is 2131362158. The numbers are adjacent even though the
     * suffixes skip 2, since no line2 is declared here, so a name suffix is not a reliable offset.
     */
    public static final int line1 = 2131362157;
    public static final int line3 = 2131362158;
    public static final int listMode = 2131362159;
    public static final int list_item = 2131362160;
    public static final int listview_messages = 2131362161;
    public static final int ll_account_email_address_state_container = 2131362162;
    public static final int ll_action_container = 2131362163;
    public static final int ll_actions_accept_reject = 2131362164;
    public static final int ll_add_member = 2131362165;
    public static final int ll_bottom_view = 2131362166;
    public static final int ll_bulletin_container = 2131362167;
    public static final int ll_category_holder = 2131362168;
    public static final int ll_chat_container = 2131362169;
    public static final int ll_comment_container = 2131362170;
    public static final int ll_comment_group = 2131362171;
    public static final int ll_community_container = 2131362172;
    public static final int ll_contact_header = 2131362173;
    public static final int ll_contact_options = 2131362174;
    public static final int ll_container = 2131362175;
    public static final int ll_container_placeholder_message = 2131362176;
    public static final int ll_content_container = 2131362177;
    public static final int ll_edit_account_email_address_state_container = 2131362178;
    public static final int ll_fullname_container = 2131362179;
    public static final int ll_input_holder = 2131362180;
    public static final int ll_invite_contact = 2131362181;
    public static final int ll_loading = 2131362182;
    public static final int ll_location_container = 2131362183;
    public static final int ll_location_input_holder = 2131362184;
    public static final int ll_media = 2131362185;
    public static final int ll_message = 2131362186;
    public static final int ll_mute = 2131362187;
    public static final int ll_name_holder = 2131362188;
    public static final int ll_non_kapp_contact = 2131362189;
    public static final int ll_not_contact_options = 2131362190;
    public static final int ll_options_view = 2131362191;
    public static final int ll_placeholder_error = 2131362192;
    public static final int ll_post_message_container = 2131362193;
    public static final int ll_post_unavailable = 2131362194;
    public static final int ll_preview_replies_container = 2131362195;
    public static final int ll_profile_loading_error = 2131362196;
    /**
     * ll_rename is 2131362198, two above ll_profile_loading_error at 2131362196, with no field on
     * the number between them.
     */
    public static final int ll_rename = 2131362198;
    public static final int ll_resend_container = 2131362199;
    public static final int ll_retry = 2131362200;
    public static final int ll_seach_status_container = 2131362201;
    public static final int ll_sign_up_container = 2131362202;
    public static final int ll_terms_and_condition_container = 2131362203;
    public static final int ll_user_pic_holder = 2131362204;
    /**
     * lv_loading_profile is 2131362208, four above ll_user_pic_holder at 2131362204.
     */
    public static final int lv_loading_profile = 2131362208;
    public static final int lv_loading_view = 2131362209;
    public static final int masked = 2131362210;
    public static final int media_actions = 2131362211;
    public static final int medium = 2131362212;
    public static final int medium_italic = 2131362213;
    public static final int message = 2131362214;
    public static final int message_container = 2131362215;
    public static final int middle = 2131362216;
    public static final int mini = 2131362217;
    public static final int month_grid = 2131362218;
    public static final int month_navigation_bar = 2131362219;
    public static final int month_navigation_fragment_toggle = 2131362220;
    public static final int month_navigation_next = 2131362221;
    public static final int month_navigation_previous = 2131362222;
    public static final int month_title = 2131362223;
    /**
     * The twenty mtrl_ fields run without a break from 2131362224 to 2131362243.
     */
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
    public static final int nav_auth = 2131362245;
    public static final int nav_controller_view_tag = 2131362246;
    public static final int nav_host_fragment_container = 2131362247;
    public static final int nav_login = 2131362248;
    public static final int nav_reset_password = 2131362249;
    public static final int nav_sign_up = 2131362250;
    /**
     * navigation_chats and navigation_feed are blank finals. The static block sets them to
     * 2131362251 and 2131362252, just after nav_sign_up at 2131362250.
     */
    public static final int navigation_chats;
    public static final int navigation_feed;
    /**
     * Unlike its neighbours, navigation_header_container has its number 2131362253 written inline.
     * It is therefore copied into callers at compile time even though it sits among four blank
     * finals, so changing it requires rebuilding its callers, which the surrounding fields do not.
     */
    public static final int navigation_header_container = 2131362253;
    /**
     * navigation_notifications and navigation_profile receive 2131362254 and 2131362255 in the
     * static block, directly before never at 2131362256.
     */
    public static final int navigation_notifications;
    public static final int navigation_profile;
    public static final int never = 2131362256;
    public static final int no_contact_group = 2131362258;
    public static final int none = 2131362259;
    public static final int normal = 2131362260;
    /**
     * A blank final set to 2131362261 in the static block, between normal (2131362260) and
     * notification_background (2131362262).
     */
    public static final int notice_container;
    public static final int notification_background = 2131362262;
    public static final int notification_main_column = 2131362263;
    public static final int notification_main_column_container = 2131362264;
    public static final int off = 2131362265;
    public static final int on = 2131362266;
    public static final int outline = 2131362267;
    public static final int oval = 2131362268;
    public static final int packed = 2131362269;
    public static final int parallax = 2131362270;
    public static final int parent = 2131362271;
    public static final int parentPanel = 2131362272;
    public static final int parent_matrix = 2131362273;
    public static final int password_toggle = 2131362274;
    /**
     * percent is 2131362276, two past password_toggle at 2131362274.
     */
    public static final int percent = 2131362276;
    public static final int pin = 2131362277;
    public static final int progress_circular = 2131362278;
    public static final int progress_horizontal = 2131362279;
    public static final int radio = 2131362280;
    public static final int rectangle = 2131362281;
    public static final int regular = 2131362282;
    public static final int rg_gender = 2131362283;
    public static final int right = 2131362284;
    public static final int right_icon = 2131362285;
    public static final int right_side = 2131362286;
    public static final int rl_community_guidelines = 2131362287;
    public static final int rl_community_post_user_info_container = 2131362288;
    public static final int rl_contact_list = 2131362289;
    public static final int rl_contact_options = 2131362290;
    public static final int rl_contact_request = 2131362291;
    public static final int rl_content = 2131362292;
    public static final int rl_editor = 2131362293;
    public static final int rl_help_center = 2131362294;
    public static final int rl_item_view = 2131362295;
    public static final int rl_my_posts = 2131362296;
    public static final int rl_saved_post_list = 2131362297;
    public static final int rl_search_result_container = 2131362298;
    public static final int rl_status_holder = 2131362299;
    public static final int rounded = 2131362301;
    /**
     * The fifteen rv_ fields are consecutive, from 2131362302 to 2131362316.
     */
    public static final int rv_comments = 2131362302;
    public static final int rv_contacts = 2131362303;
    public static final int rv_feed = 2131362304;
    public static final int rv_inbox = 2131362305;
    public static final int rv_location = 2131362306;
    public static final int rv_menu_items = 2131362307;
    public static final int rv_my_posts = 2131362308;
    public static final int rv_non_contacts = 2131362309;
    public static final int rv_notif_list = 2131362310;
    public static final int rv_requests = 2131362311;
    public static final int rv_saved_posts = 2131362312;
    public static final int rv_search_result = 2131362313;
    public static final int rv_search_result_sharea = 2131362314;
    public static final int rv_selected_contacts = 2131362315;
    public static final int rv_sharea_feed = 2131362316;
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
    public static final int searchview = 2131362337;
    public static final int searchview_share_post_contacts = 2131362338;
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
    public static final int space = 2131362352;
    public static final int spacer = 2131362353;
    public static final int split_action_bar = 2131362354;
    public static final int spread = 2131362355;
    public static final int spread_inside = 2131362356;
    public static final int src_atop = 2131362357;
    public static final int src_in = 2131362358;
    public static final int src_over = 2131362359;
    public static final int srl_container = 2131362360;
    public static final int srl_edit_account_container = 2131362361;
    public static final int srl_loading = 2131362362;
    public static final int srl_my_posts = 2131362363;
    public static final int srl_post_unavailable = 2131362364;
    public static final int srl_refresh = 2131362365;
    public static final int standard = 2131362366;
    public static final int start = 2131362367;
    public static final int status_bar_latest_event_content = 2131362368;
    public static final int stretch = 2131362369;
    public static final int submenuarrow = 2131362370;
    public static final int submit_area = 2131362371;
    public static final int swipe_container = 2131362372;
    public static final int swipe_container_contact_requests = 2131362373;
    public static final int swipe_container_sharea_feed = 2131362374;
    public static final int swipe_reveal_layout = 2131362375;
    public static final int tabMode = 2131362376;
    public static final int tab_kapp = 2131362377;
    public static final int tab_layout = 2131362378;
    public static final int tab_requests = 2131362379;
    public static final int tab_sharea = 2131362380;
    /**
     * The nine tag_ fields occupy 2131362381 to 2131362389 without a gap.
     */
    public static final int tag_accessibility_actions = 2131362381;
    public static final int tag_accessibility_clickable_spans = 2131362382;
    public static final int tag_accessibility_heading = 2131362383;
    public static final int tag_accessibility_pane_title = 2131362384;
    public static final int tag_screen_reader_focusable = 2131362385;
    public static final int tag_state_description = 2131362386;
    public static final int tag_transition_group = 2131362387;
    public static final int tag_unhandled_key_event_manager = 2131362388;
    public static final int tag_unhandled_key_listeners = 2131362389;
    public static final int test_checkbox_android_button_tint = 2131362390;
    public static final int test_checkbox_app_button_tint = 2131362391;
    /**
     * text and text2 take 2131362392 and 2131362393, and textSpacerNoButtons then jumps to
     * 2131362395. The capital S sorts before the underscore in text_input_end_icon, and that
     * underscore sorts before the lowercase i of textinput_counter. These comparisons fix the
     * order of the text fields below.
     */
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
    public static final int til_comment = 2131362405;
    public static final int til_current_password = 2131362406;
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
    public static final int toolbar = 2131362417;
    public static final int toolbar_container = 2131362418;
    public static final int top = 2131362419;
    public static final int topPanel = 2131362420;
    public static final int touch_outside = 2131362421;
    public static final int transition_current_scene = 2131362422;
    public static final int transition_layout_save = 2131362423;
    public static final int transition_position = 2131362424;
    public static final int transition_scene_layoutid_cache = 2131362425;
    public static final int transition_transform = 2131362426;
    /**
     * From here the tv_ fields take consecutive numbers up to 2131362600, skipping only the
     * numbers after 2131362498, 2131362526 and 2131362596.
     */
    public static final int tv_account_email_address_state = 2131362427;
    public static final int tv_account_email_address_state_instruction = 2131362428;
    public static final int tv_add_contact_description_label = 2131362429;
    public static final int tv_add_contact_title_label = 2131362430;
    public static final int tv_admin = 2131362431;
    public static final int tv_avatar = 2131362432;
    public static final int tv_avatar_initials = 2131362433;
    public static final int tv_body = 2131362434;
    public static final int tv_btn_forgot_password = 2131362435;
    public static final int tv_btn_sign_up = 2131362436;
    public static final int tv_bulletin_category = 2131362437;
    public static final int tv_category = 2131362438;
    public static final int tv_caveat = 2131362439;
    public static final int tv_change_password = 2131362440;
    public static final int tv_change_profile_picture = 2131362441;
    public static final int tv_chat_date = 2131362442;
    public static final int tv_chat_screen_avatar = 2131362443;
    public static final int tv_chat_screen_title = 2131362444;
    public static final int tv_comment = 2131362445;
    public static final int tv_comment_retry = 2131362446;
    public static final int tv_community_category = 2131362447;
    public static final int tv_community_feed_edited_date_time = 2131362448;
    public static final int tv_community_post_body = 2131362449;
    public static final int tv_contact_block = 2131362450;
    public static final int tv_contact_count = 2131362451;
    public static final int tv_contact_delete = 2131362452;
    public static final int tv_contact_initial = 2131362453;
    public static final int tv_contact_label = 2131362454;
    public static final int tv_contact_letter = 2131362455;
    public static final int tv_contact_name = 2131362456;
    public static final int tv_contact_report = 2131362457;
    public static final int tv_contact_req_count = 2131362458;
    public static final int tv_contact_req_label = 2131362459;
    public static final int tv_content = 2131362460;
    public static final int tv_counters = 2131362461;
    public static final int tv_create_edit_community_post_avatar = 2131362462;
    public static final int tv_create_edit_community_post_full_name = 2131362463;
    public static final int tv_create_gc = 2131362464;
    public static final int tv_create_new_account = 2131362465;
    public static final int tv_current_password = 2131362466;
    public static final int tv_date = 2131362467;
    public static final int tv_date_time = 2131362468;
    public static final int tv_description = 2131362469;
    public static final int tv_distance = 2131362470;
    public static final int tv_edit_account_email_address_state = 2131362471;
    public static final int tv_edit_account_email_address_state_instruction = 2131362472;
    public static final int tv_edited_date_time = 2131362473;
    public static final int tv_enter_password = 2131362474;
    public static final int tv_error = 2131362475;
    public static final int tv_error_msg = 2131362476;
    public static final int tv_error_title = 2131362477;
    public static final int tv_faq_label = 2131362478;
    public static final int tv_first_name_lbl = 2131362479;
    public static final int tv_fname = 2131362480;
    public static final int tv_full_name = 2131362481;
    public static final int tv_fullname = 2131362482;
    public static final int tv_get_location = 2131362483;
    public static final int tv_get_my_location_text = 2131362484;
    public static final int tv_group_chat_name = 2131362485;
    public static final int tv_initial = 2131362486;
    public static final int tv_initials = 2131362487;
    public static final int tv_input_label = 2131362488;
    public static final int tv_item = 2131362489;
    public static final int tv_kap_name_lbl = 2131362490;
    public static final int tv_kapp_contact = 2131362491;
    public static final int tv_kname_error = 2131362492;
    public static final int tv_label = 2131362493;
    public static final int tv_last_name_lbl = 2131362494;
    public static final int tv_lbl_save_loc = 2131362495;
    public static final int tv_lbl_save_loc_empty = 2131362496;
    public static final int tv_leave_group = 2131362497;
    /**
     * tv_loading_text is 2131362500, two above tv_load_prevcomment at 2131362498. The name
     * tv_load_ sorts before tv_loading because the underscore's code is lower than the letter 'i'.
     */
    public static final int tv_load_prevcomment = 2131362498;
    public static final int tv_loading_text = 2131362500;
    public static final int tv_location = 2131362501;
    public static final int tv_location_tag = 2131362502;
    public static final int tv_login_error = 2131362503;
    public static final int tv_members_count = 2131362504;
    public static final int tv_message = 2131362505;
    public static final int tv_message_body = 2131362506;
    public static final int tv_message_event = 2131362507;
    public static final int tv_message_status = 2131362508;
    public static final int tv_mobile_exist = 2131362509;
    public static final int tv_mobile_number = 2131362510;
    public static final int tv_msg = 2131362511;
    public static final int tv_msg_date = 2131362512;
    public static final int tv_msg_summary = 2131362513;
    public static final int tv_mute_label = 2131362514;
    public static final int tv_my_posts_label = 2131362515;
    public static final int tv_name = 2131362516;
    public static final int tv_new_password = 2131362517;
    public static final int tv_nice = 2131362518;
    public static final int tv_no_contact_request = 2131362519;
    public static final int tv_no_kapp_account = 2131362520;
    public static final int tv_no_sharea_contacts = 2131362521;
    public static final int tv_non_kapp_contact_ind = 2131362522;
    /**
     * tv_notice_btn and tv_notice_msg are the last two blank finals. The static block sets them to
     * 2131362523 and 2131362524, right before tv_notif_empty_body at 2131362525.
     */
    public static final int tv_notice_btn;
    public static final int tv_notice_msg;
    public static final int tv_notif_empty_body = 2131362525;
    public static final int tv_notif_empty_title = 2131362526;
    /**
     * tv_otp_status is 2131362528, two past tv_notif_empty_title at 2131362526.
     */
    public static final int tv_otp_status = 2131362528;
    public static final int tv_pass_lbl = 2131362529;
    public static final int tv_password_error = 2131362530;
    public static final int tv_password_label = 2131362531;
    public static final int tv_pin_label = 2131362532;
    public static final int tv_placeholder_description = 2131362533;
    public static final int tv_placeholder_subtitle = 2131362534;
    public static final int tv_placeholder_title = 2131362535;
    public static final int tv_post_body = 2131362536;
    public static final int tv_post_category = 2131362537;
    public static final int tv_post_count = 2131362538;
    public static final int tv_post_date_time = 2131362539;
    public static final int tv_post_publisher_initials = 2131362540;
    public static final int tv_post_publisher_name = 2131362541;
    public static final int tv_post_time = 2131362542;
    public static final int tv_post_unavailable = 2131362543;
    public static final int tv_pull_down_refresh_error = 2131362544;
    public static final int tv_pull_to_refresh = 2131362545;
    public static final int tv_readmore = 2131362546;
    public static final int tv_reply = 2131362547;
    public static final int tv_request_status = 2131362548;
    public static final int tv_requirements_label = 2131362549;
    public static final int tv_resend_otp_label = 2131362550;
    public static final int tv_resend_pin = 2131362551;
    public static final int tv_result_count = 2131362552;
    public static final int tv_saved_post_count = 2131362553;
    public static final int tv_saved_post_label = 2131362554;
    public static final int tv_saved_posts_banner_description = 2131362555;
    public static final int tv_saved_posts_banner_title = 2131362556;
    public static final int tv_search = 2131362557;
    public static final int tv_search_contact_placeholder_description = 2131362558;
    public static final int tv_search_contact_placeholder_title = 2131362559;
    public static final int tv_search_sharea_feed_date_time = 2131362560;
    public static final int tv_search_sharea_feed_user_full_name = 2131362561;
    public static final int tv_search_sharea_feed_user_initials = 2131362562;
    public static final int tv_search_sharea_post_body = 2131362563;
    public static final int tv_search_sharea_readmore = 2131362564;
    public static final int tv_search_stat_msg = 2131362565;
    public static final int tv_search_stat_title = 2131362566;
    public static final int tv_see_all_members = 2131362567;
    public static final int tv_see_replies = 2131362568;
    public static final int tv_sender_name = 2131362569;
    public static final int tv_share_error = 2131362570;
    public static final int tv_share_text = 2131362571;
    public static final int tv_sharea_feed_date_time = 2131362572;
    public static final int tv_sharea_feed_user_full_name = 2131362573;
    public static final int tv_sharea_feed_user_initials = 2131362574;
    public static final int tv_sharea_placeholder = 2131362575;
    public static final int tv_sharea_post_body = 2131362576;
    public static final int tv_sharea_readmore = 2131362577;
    public static final int tv_shared_post_list_recent = 2131362578;
    public static final int tv_source = 2131362579;
    public static final int tv_start_adding_contacts = 2131362580;
    public static final int tv_subtitle = 2131362581;
    public static final int tv_terms = 2131362582;
    public static final int tv_terms_condition_label = 2131362583;
    public static final int tv_time = 2131362584;
    public static final int tv_title = 2131362585;
    public static final int tv_title_field = 2131362586;
    public static final int tv_tnc = 2131362587;
    public static final int tv_toolbar_title = 2131362588;
    public static final int tv_user_full_name = 2131362589;
    public static final int tv_user_initials = 2131362590;
    public static final int tv_user_name = 2131362591;
    public static final int tv_valid_characters = 2131362592;
    public static final int tv_valid_length = 2131362593;
    public static final int tv_valid_lower_case = 2131362594;
    public static final int tv_valid_upper_case = 2131362595;
    public static final int tv_verify_masked_number = 2131362596;
    /**
     * tv_view_account is 2131362598, skipping one number after tv_verify_masked_number at
     * 2131362596.
     */
    public static final int tv_view_account = 2131362598;
    public static final int tv_view_post = 2131362599;
    public static final int tv_view_prevreplies = 2131362600;
    /**
     * txtview_avatar_initials continues the numbering at 2131362601, directly after
     * tv_view_prevreplies at 2131362600.
     */
    public static final int txtview_avatar_initials = 2131362601;
    public static final int unchecked = 2131362602;
    public static final int uniform = 2131362603;
    public static final int unlabeled = 2131362604;
    public static final int up = 2131362605;
    public static final int useLogo = 2131362606;
    public static final int v_line_top = 2131362607;
    public static final int view_header = 2131362608;
    public static final int view_mute = 2131362609;
    public static final int view_offset_helper = 2131362610;
    public static final int view_pager = 2131362611;
    public static final int view_red_dot = 2131362612;
    public static final int view_separator = 2131362613;
    public static final int view_spacer = 2131362614;
    public static final int view_urgent = 2131362615;
    public static final int visible = 2131362616;
    public static final int visible_removing_fragment_view_tag = 2131362617;
    public static final int vp_requests = 2131362618;
    public static final int web_about_us = 2131362619;
    public static final int web_view = 2131362620;
    public static final int wide = 2131362621;
    public static final int withText = 2131362622;
    public static final int wrap = 2131362623;
    public static final int wrap_content = 2131362624;
    /**
     * wv_content carries the highest number here, 2131362625, so the table spans 2131361793 to
     * 2131362625, which is 833 numbers. The top value is 16121022 below Integer.MAX_VALUE
     * (2147483647). Adding more than that to it in int arithmetic would overflow and give a
     * negative result.
     */
    public static final int wv_content = 2131362625;

    static {
        // Each assignment stores a literal and reads no other field, so the order inside the block
        // does not affect the results. The lines follow the declaration order above.
        bottom_navigator = 2131361896;
        dashboard_bottom_navigation_view = 2131361982;
        dashboard_navigation_host_fragment = 2131361983;
        // The four navigation_ values 2131362251, 2131362252, 2131362254 and 2131362255 leave out
        // 2131362253, which belongs to navigation_header_container's inline constant.
        navigation_chats = 2131362251;
        navigation_feed = 2131362252;
        navigation_notifications = 2131362254;
        navigation_profile = 2131362255;
        // 2131362261 falls between the values of normal and notification_background.
        notice_container = 2131362261;
        // These last two assignments complete the block. No other code in the class runs at
        // initialization.
        tv_notice_btn = 2131362523;
        tv_notice_msg = 2131362524;
    }
}
