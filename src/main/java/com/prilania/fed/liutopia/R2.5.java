package com.prilania.fed.liutopia;

/**
 * R2 holds only compile-time int constants in a nested class, with no state and no methods, so its
 * whole contract is the names and their values. Every field is static final with a literal
 * initializer, so Java copies the number into each class that reads it when that class is
 * compiled. A value changed here reaches other classes only after they are rebuilt.
 */
public final class R2 {
  /**
   * Every constant in id has its own value, so a number alone tells any two names apart, and all
   * of them can sit as case labels in one switch. Names are in ASCII order and each value is
   * exactly one more than the one before it. Adding or removing a name without renumbering the
   * rest breaks either that order or the uniqueness.
   */
  public static final class id {
    /**
     * The run starts here at 0x119d, which is 4509 in decimal. It ends at tv_next with 0x1392
     * (5010), so the block holds 5010 - 4509 + 1 = 502 constants with no gaps.
     */
    public static final int rv_system = 0x119d;
    public static final int rv_target_day = 0x119e;
    public static final int rv_task = 0x119f;
    public static final int rv_task_communicate = 0x11a0;
    public static final int rv_task_pic = 0x11a1;
    public static final int rv_task_record = 0x11a2;
    public static final int rv_topbar = 0x11a3;
    public static final int rv_urge_history = 0x11a4;
    public static final int rv_user_trajectory_record = 0x11a5;
    public static final int sales_order_item = 0x11a6;
    public static final int save_image = 0x11a7;
    public static final int save_non_transition_alpha = 0x11a8;
    public static final int save_overlay_view = 0x11a9;
    public static final int sawtooth = 0x11aa;
    public static final int sc_breach_of_contract = 0x11ab;
    public static final int sc_cpu = 0x11ac;
    public static final int sc_customer_old = 0x11ad;
    public static final int sc_drive_message = 0x11ae;
    public static final int sc_frame_rate = 0x11af;
    public static final int sc_medal_share = 0x11b0;
    public static final int sc_memory = 0x11b1;
    public static final int sc_recommend = 0x11b2;
    public static final int scale = 0x11b3;
    public static final int scan_view = 0x11b4;
    public static final int screen = 0x11b5;
    public static final int scroll = 0x11b6;
    /**
     * The order follows character codes, not dictionary order. Uppercase letters (0x41-0x5A) come
     * before '_' (0x5F), which comes before lowercase (0x61-0x7A). That is why
     * scrollIndicatorDown, scrollIndicatorUp and scrollView come before scroll_view, and
     * scroll_view comes before scrollable.
     */
    public static final int scrollIndicatorDown = 0x11b7;
    public static final int scrollIndicatorUp = 0x11b8;
    /**
     * scrollView (0x11b9) and scroll_view (0x11ba) are separate constants, not aliases. Java names
     * are case- and underscore-sensitive, so using one in place of the other passes a different
     * number.
     */
    public static final int scrollView = 0x11b9;
    public static final int scroll_view = 0x11ba;
    public static final int scrollable = 0x11bb;
    public static final int search_advanced_edit = 0x11bc;
    public static final int search_badge = 0x11bd;
    public static final int search_bar = 0x11be;
    public static final int search_button = 0x11bf;
    public static final int search_close_btn = 0x11c0;
    public static final int search_edit = 0x11c1;
    public static final int search_edit_frame = 0x11c2;
    public static final int search_go_btn = 0x11c3;
    public static final int search_layout_ll = 0x11c4;
    public static final int search_mag_icon = 0x11c5;
    public static final int search_plate = 0x11c6;
    public static final int search_select_indicator = 0x11c7;
    public static final int search_src_text = 0x11c8;
    public static final int search_top = 0x11c9;
    public static final int search_viewpager = 0x11ca;
    public static final int search_voice_btn = 0x11cb;
    public static final int second = 0x11cc;
    public static final int select_dialog_listview = 0x11cd;
    public static final int select_indicator_target = 0x11ce;
    public static final int selected = 0x11cf;
    public static final int selected_album = 0x11d0;
    public static final int selection_type = 0x11d1;
    public static final int september = 0x11d2;
    public static final int sf_rank = 0x11d3;
    public static final int shortcut = 0x11d4;
    public static final int showCustom = 0x11d5;
    public static final int showHome = 0x11d6;
    public static final int showTitle = 0x11d7;
    public static final int showWhenTouch = 0x11d8;
    public static final int side_index_bar = 0x11d9;
    public static final int sin = 0x11da;
    public static final int single = 0x11db;
    public static final int singleImage_clip_type = 0x11dc;
    public static final int singleImage_thumburl = 0x11dd;
    public static final int size = 0x11de;
    public static final int skipCollapsed = 0x11df;
    public static final int slide = 0x11e0;
    public static final int sm_data_view = 0x11e1;
    public static final int smallLabel = 0x11e2;
    public static final int snackbar_action = 0x11e3;
    public static final int snackbar_text = 0x11e4;
    public static final int snap = 0x11e5;
    public static final int snapMargins = 0x11e6;
    public static final int space_around = 0x11e7;
    public static final int space_between = 0x11e8;
    public static final int space_evenly = 0x11e9;
    public static final int spacer = 0x11ea;
    public static final int special_effects_controller_view_tag = 0x11eb;
    public static final int spline = 0x11ec;
    public static final int split_action_bar = 0x11ed;
    public static final int spread = 0x11ee;
    public static final int spread_inside = 0x11ef;
    public static final int square = 0x11f0;
    public static final int src_atop = 0x11f1;
    public static final int src_in = 0x11f2;
    public static final int src_over = 0x11f3;
    public static final int standard = 0x11f4;
    public static final int start = 0x11f5;
    public static final int startHorizontal = 0x11f6;
    public static final int startToEnd = 0x11f7;
    public static final int startVertical = 0x11f8;
    public static final int staticLayout = 0x11f9;
    public static final int staticPostLayout = 0x11fa;
    public static final int status_bar_latest_event_content = 0x11fb;
    public static final int statusbarcompat_draw_for_capture = 0x11fc;
    public static final int stop = 0x11fd;
    public static final int stretch = 0x11fe;
    public static final int submenuarrow = 0x11ff;
    /**
     * The values cross a hex digit boundary here: submenuarrow is 0x11ff (4607) and submit_area is
     * 0x1200 (4608). The step is still one.
     */
    public static final int submit_area = 0x1200;
    public static final int surface_view_scan = 0x1201;
    public static final int sv_content = 0x1202;
    public static final int sv_full = 0x1203;
    public static final int sv_pic = 0x1204;
    public static final int sw_details_score = 0x1205;
    public static final int tabMode = 0x1206;
    public static final int tab_widget = 0x1207;
    public static final int tablayout = 0x1208;
    public static final int table_scrollView = 0x1209;
    public static final int table_view_refreshLayout = 0x120a;
    /**
     * The tag_ names run from 0x120b to 0x1217 only because they share a prefix and the block is
     * sorted. The grouping comes from the ordering, not from a range set aside for them.
     */
    public static final int tag_accessibility_actions = 0x120b;
    public static final int tag_accessibility_clickable_spans = 0x120c;
    public static final int tag_accessibility_heading = 0x120d;
    public static final int tag_accessibility_pane_title = 0x120e;
    public static final int tag_on_apply_window_listener = 0x120f;
    public static final int tag_on_receive_content_listener = 0x1210;
    public static final int tag_on_receive_content_mime_types = 0x1211;
    public static final int tag_screen_reader_focusable = 0x1212;
    public static final int tag_state_description = 0x1213;
    public static final int tag_transition_group = 0x1214;
    public static final int tag_unhandled_key_event_manager = 0x1215;
    public static final int tag_unhandled_key_listeners = 0x1216;
    public static final int tag_window_insets_animation_callback = 0x1217;
    public static final int takt_cpu = 0x1218;
    public static final int takt_fps = 0x1219;
    public static final int takt_memory = 0x121a;
    public static final int task_process_indicator = 0x121b;
    public static final int task_record_item = 0x121c;
    public static final int task_record_refreshLayout = 0x121d;
    public static final int task_refreshLayout = 0x121e;
    public static final int test_checkbox_android_button_tint = 0x121f;
    public static final int test_checkbox_app_button_tint = 0x1220;
    public static final int test_image = 0x1221;
    public static final int test_radiobutton_android_button_tint = 0x1222;
    public static final int test_radiobutton_app_button_tint = 0x1223;
    /**
     * text (0x1224) and text2 (0x1225) are neighbours only because of sort order. The trailing
     * digit in the name has no relation to the value.
     */
    public static final int text = 0x1224;
    public static final int text2 = 0x1225;
    public static final int textEnd = 0x1226;
    public static final int textSpacerNoButtons = 0x1227;
    public static final int textSpacerNoTitle = 0x1228;
    public static final int textStart = 0x1229;
    public static final int textTop = 0x122a;
    public static final int text_input_end_icon = 0x122b;
    public static final int text_input_error_icon = 0x122c;
    public static final int text_input_start_icon = 0x122d;
    public static final int text_view_scan_album = 0x122e;
    public static final int text_view_scan_result = 0x122f;
    public static final int textinput_counter = 0x1230;
    public static final int textinput_error = 0x1231;
    public static final int textinput_helper_text = 0x1232;
    public static final int textinput_placeholder = 0x1233;
    public static final int textinput_prefix_text = 0x1234;
    public static final int textinput_suffix_text = 0x1235;
    public static final int textview = 0x1236;
    public static final int three = 0x1237;
    public static final int time = 0x1238;
    public static final int timepicker = 0x1239;
    public static final int tipTextView = 0x123a;
    public static final int title = 0x123b;
    public static final int titleBar = 0x123c;
    public static final int titleDividerNoCustom = 0x123d;
    public static final int title_container = 0x123e;
    public static final int title_line = 0x123f;
    public static final int title_template = 0x1240;
    public static final int toggle = 0x1241;
    /**
     * tool_bar, toolbar, top_tool_bar and top_toolbar are four distinct constants: 0x1242, 0x1243,
     * 0x1248 and 0x1249. Near-identical spelling does not make them equal.
     */
    public static final int tool_bar = 0x1242;
    public static final int toolbar = 0x1243;
    public static final int toolbar_layout = 0x1244;
    public static final int top = 0x1245;
    public static final int topPanel = 0x1246;
    public static final int top_search_bar = 0x1247;
    public static final int top_tool_bar = 0x1248;
    public static final int top_toolbar = 0x1249;
    public static final int touch_outside = 0x124a;
    /**
     * The track_analytics_tag_view_ names run from 0x124b to 0x1255, which is 0x1255 - 0x124b + 1
     * = 11 values. As with the tag_ names, they sit together only because of sorting.
     */
    public static final int track_analytics_tag_view_activity = 0x124b;
    public static final int track_analytics_tag_view_fragment_name = 0x124c;
    public static final int track_analytics_tag_view_fragment_name2 = 0x124d;
    public static final int track_analytics_tag_view_id = 0x124e;
    public static final int track_analytics_tag_view_ignored = 0x124f;
    public static final int track_analytics_tag_view_onclick_timestamp = 0x1250;
    public static final int track_analytics_tag_view_properties = 0x1251;
    public static final int track_analytics_tag_view_tree_observer_listeners = 0x1252;
    public static final int track_analytics_tag_view_value = 0x1253;
    public static final int track_analytics_tag_view_webview = 0x1254;
    public static final int track_analytics_tag_view_webview_visual = 0x1255;
    public static final int trans_appointment_off = 0x1256;
    public static final int trans_appointment_on = 0x1257;
    public static final int transitionToEnd = 0x1258;
    public static final int transitionToStart = 0x1259;
    public static final int transition_current_scene = 0x125a;
    public static final int transition_layout_save = 0x125b;
    public static final int transition_position = 0x125c;
    public static final int transition_scene_layoutid_cache = 0x125d;
    public static final int transition_transform = 0x125e;
    public static final int triangle = 0x125f;
    public static final int tvContent = 0x1260;
    public static final int tvTitle = 0x1261;
    public static final int tv_abnormal_delivery_order = 0x1262;
    public static final int tv_account = 0x1263;
    public static final int tv_account_id = 0x1264;
    public static final int tv_active_status_text = 0x1265;
    public static final int tv_activity = 0x1266;
    public static final int tv_add_phone = 0x1267;
    public static final int tv_add_phone_finish = 0x1268;
    public static final int tv_agree = 0x1269;
    public static final int tv_agreement_person_info = 0x126a;
    public static final int tv_all_task = 0x126b;
    public static final int tv_appointment_time = 0x126c;
    public static final int tv_area = 0x126d;
    public static final int tv_assist_delivery_expert = 0x126e;
    public static final int tv_authorized_plate = 0x126f;
    public static final int tv_avatar = 0x1270;
    public static final int tv_back = 0x1271;
    public static final int tv_background = 0x1272;
    public static final int tv_breach_of_contract_begin_time = 0x1273;
    public static final int tv_breach_of_contract_day = 0x1274;
    public static final int tv_breach_of_contract_days = 0x1275;
    public static final int tv_breach_of_contract_end_time = 0x1276;
    public static final int tv_breach_of_contract_order_state = 0x1277;
    public static final int tv_breach_of_contract_times = 0x1278;
    public static final int tv_business_entry = 0x1279;
    public static final int tv_business_name = 0x127a;
    public static final int tv_cancel = 0x127b;
    public static final int tv_cancel_target = 0x127c;
    public static final int tv_cancel_time = 0x127d;
    public static final int tv_car_no = 0x127e;
    public static final int tv_car_purchase_plan = 0x127f;
    public static final int tv_car_title = 0x1280;
    public static final int tv_car_type = 0x1281;
    public static final int tv_certificate_name = 0x1282;
    public static final int tv_certificate_number = 0x1283;
    public static final int tv_certificate_type = 0x1284;
    public static final int tv_certification = 0x1285;
    public static final int tv_child_sign_contract = 0x1286;
    public static final int tv_child_sign_contract_text = 0x1287;
    public static final int tv_city = 0x1288;
    public static final int tv_classification = 0x1289;
    public static final int tv_client_content = 0x128a;
    public static final int tv_close_personnel = 0x128b;
    public static final int tv_closed_task = 0x128c;
    public static final int tv_clue_time = 0x128d;
    public static final int tv_combat_power = 0x128e;
    public static final int tv_commit = 0x128f;
    public static final int tv_commit_appointment = 0x1290;
    public static final int tv_commit_communication = 0x1291;
    public static final int tv_commit_create = 0x1292;
    public static final int tv_commit_follow_up = 0x1293;
    public static final int tv_commit_intent = 0x1294;
    public static final int tv_communication_desc = 0x1295;
    public static final int tv_communication_state = 0x1296;
    public static final int tv_company_label = 0x1297;
    public static final int tv_confirm = 0x1298;
    public static final int tv_content = 0x1299;
    public static final int tv_continued_invite = 0x129a;
    public static final int tv_create_activity = 0x129b;
    public static final int tv_create_communicate = 0x129c;
    public static final int tv_create_drive = 0x129d;
    public static final int tv_create_follow_up = 0x129e;
    public static final int tv_create_person = 0x129f;
    public static final int tv_create_preliminary_appointment = 0x12a0;
    public static final int tv_create_real_appointment = 0x12a1;
    public static final int tv_create_replacement = 0x12a2;
    public static final int tv_create_target = 0x12a3;
    public static final int tv_create_target_cycle = 0x12a4;
    public static final int tv_create_target_effective = 0x12a5;
    public static final int tv_create_target_finish = 0x12a6;
    public static final int tv_create_target_locking = 0x12a7;
    public static final int tv_create_target_reservation = 0x12a8;
    public static final int tv_create_target_title = 0x12a9;
    public static final int tv_create_target_type = 0x12aa;
    public static final int tv_create_time = 0x12ab;
    public static final int tv_create_time_vehicle = 0x12ac;
    public static final int tv_create_trans_appointment = 0x12ad;
    public static final int tv_create_user_name = 0x12ae;
    public static final int tv_critical_mission = 0x12af;
    public static final int tv_critical_mission_new = 0x12b0;
    public static final int tv_critical_mission_num = 0x12b1;
    public static final int tv_current_delivery_time = 0x12b2;
    public static final int tv_current_name = 0x12b3;
    public static final int tv_current_state = 0x12b4;
    public static final int tv_current_system = 0x12b5;
    public static final int tv_customer_activity_select = 0x12b6;
    public static final int tv_customer_details_prompt = 0x12b7;
    public static final int tv_customer_intention_select = 0x12b8;
    public static final int tv_customer_name = 0x12b9;
    public static final int tv_customer_name_first = 0x12ba;
    public static final int tv_customer_name_first_top = 0x12bb;
    public static final int tv_customer_name_top = 0x12bc;
    public static final int tv_customer_phone = 0x12bd;
    public static final int tv_customer_phone_top = 0x12be;
    public static final int tv_customer_relation_select = 0x12bf;
    public static final int tv_customer_time_select = 0x12c0;
    public static final int tv_cut_over_item = 0x12c1;
    public static final int tv_data_delivery_note = 0x12c2;
    public static final int tv_data_delivery_time = 0x12c3;
    public static final int tv_data_overview = 0x12c4;
    public static final int tv_data_overview_time = 0x12c5;
    public static final int tv_date = 0x12c6;
    public static final int tv_day = 0x12c7;
    public static final int tv_delivery = 0x12c8;
    public static final int tv_delivery_config_name = 0x12c9;
    public static final int tv_delivery_delay_warning = 0x12ca;
    public static final int tv_delivery_effective_time = 0x12cb;
    public static final int tv_delivery_expert = 0x12cc;
    public static final int tv_delivery_info_name = 0x12cd;
    public static final int tv_delivery_info_time = 0x12ce;
    public static final int tv_delivery_normal_desc = 0x12cf;
    public static final int tv_delivery_note_name = 0x12d0;
    public static final int tv_delivery_note_phone = 0x12d1;
    public static final int tv_delivery_order = 0x12d2;
    public static final int tv_delivery_order_number = 0x12d3;
    public static final int tv_delivery_order_status = 0x12d4;
    public static final int tv_delivery_parking_space = 0x12d5;
    public static final int tv_delivery_ready_state = 0x12d6;
    public static final int tv_delivery_stage = 0x12d7;
    public static final int tv_delivery_status = 0x12d8;
    public static final int tv_delivery_type = 0x12d9;
    public static final int tv_department = 0x12da;
    public static final int tv_department_name = 0x12db;
    public static final int tv_desc = 0x12dc;
    public static final int tv_description = 0x12dd;
    public static final int tv_down_payment_ratio = 0x12de;
    public static final int tv_drive = 0x12df;
    public static final int tv_drive_accompany = 0x12e0;
    public static final int tv_drive_active = 0x12e1;
    public static final int tv_drive_add_person = 0x12e2;
    public static final int tv_drive_authorized_mine = 0x12e3;
    public static final int tv_drive_authorized_name = 0x12e4;
    public static final int tv_drive_back = 0x12e5;
    public static final int tv_drive_cancel = 0x12e6;
    public static final int tv_drive_delete_person = 0x12e7;
    public static final int tv_drive_deploy = 0x12e8;
    public static final int tv_drive_details_authorized = 0x12e9;
    public static final int tv_drive_details_name = 0x12ea;
    public static final int tv_drive_details_person = 0x12eb;
    public static final int tv_drive_details_protocol = 0x12ec;
    public static final int tv_drive_details_reserve = 0x12ed;
    public static final int tv_drive_details_time = 0x12ee;
    public static final int tv_drive_details_vehicle = 0x12ef;
    public static final int tv_drive_finish = 0x12f0;
    public static final int tv_drive_item_time = 0x12f1;
    public static final int tv_drive_modify = 0x12f2;
    public static final int tv_drive_name = 0x12f3;
    public static final int tv_drive_person = 0x12f4;
    public static final int tv_drive_plate = 0x12f5;
    public static final int tv_drive_protocol_text = 0x12f6;
    public static final int tv_drive_time = 0x12f7;
    public static final int tv_drive_time_one = 0x12f8;
    public static final int tv_drive_vehicle = 0x12f9;
    public static final int tv_driver_license_pic = 0x12fa;
    public static final int tv_edit = 0x12fb;
    public static final int tv_empty_tag = 0x12fc;
    public static final int tv_end_time = 0x12fd;
    public static final int tv_error_msg = 0x12fe;
    public static final int tv_error_tag = 0x12ff;
    public static final int tv_expected_delivery_time = 0x1300;
    public static final int tv_expected_processing = 0x1301;
    public static final int tv_expected_processing_result = 0x1302;
    public static final int tv_expected_processing_time = 0x1303;
    public static final int tv_expend_control = 0x1304;
    public static final int tv_failure_reason = 0x1305;
    public static final int tv_financial_status = 0x1306;
    public static final int tv_financial_status_name = 0x1307;
    public static final int tv_first_name = 0x1308;
    public static final int tv_first_score = 0x1309;
    public static final int tv_first_shop = 0x130a;
    public static final int tv_first_sms_time = 0x130b;
    public static final int tv_follow_up_person = 0x130c;
    public static final int tv_follow_up_state = 0x130d;
    public static final int tv_follow_up_time = 0x130e;
    public static final int tv_follow_up_time_tag = 0x130f;
    public static final int tv_follow_up_times = 0x1310;
    public static final int tv_follow_up_times_one = 0x1311;
    public static final int tv_follow_up_urge_times = 0x1312;
    public static final int tv_go_back = 0x1313;
    public static final int tv_hesitate_end_time = 0x1314;
    public static final int tv_ic = 0x1315;
    public static final int tv_idle_vehicle = 0x1316;
    public static final int tv_image = 0x1317;
    public static final int tv_intent_detailed_description = 0x1318;
    public static final int tv_intent_details = 0x1319;
    /**
     * tv_intentionLevel (0x131a) and tv_intention_level (0x131f) are different constants. The
     * capital L sorts before '_', so tv_intentionLevel and tv_intentionLevel_round come ahead of
     * tv_intention_delivery_time.
     */
    public static final int tv_intentionLevel = 0x131a;
    public static final int tv_intentionLevel_round = 0x131b;
    public static final int tv_intention_delivery_time = 0x131c;
    public static final int tv_intention_history = 0x131d;
    public static final int tv_intention_id = 0x131e;
    public static final int tv_intention_level = 0x131f;
    public static final int tv_item = 0x1320;
    public static final int tv_item_agreement_person_info = 0x1321;
    public static final int tv_item_clues_channel = 0x1322;
    public static final int tv_item_clues_content = 0x1323;
    public static final int tv_item_clues_expert = 0x1324;
    public static final int tv_item_clues_name = 0x1325;
    public static final int tv_item_clues_recent_time = 0x1326;
    public static final int tv_item_clues_status = 0x1327;
    public static final int tv_item_clues_time = 0x1328;
    public static final int tv_item_drive_car = 0x1329;
    public static final int tv_item_drive_select = 0x132a;
    public static final int tv_item_effective_expert = 0x132b;
    public static final int tv_item_effective_intentionLevel = 0x132c;
    public static final int tv_item_effective_name = 0x132d;
    public static final int tv_item_effective_recent_time = 0x132e;
    public static final int tv_item_effective_store = 0x132f;
    public static final int tv_item_effective_time = 0x1330;
    public static final int tv_item_filter_select = 0x1331;
    public static final int tv_item_filter_select_name = 0x1332;
    public static final int tv_item_finish_begin_time = 0x1333;
    public static final int tv_item_finish_content = 0x1334;
    public static final int tv_item_finish_drive_type = 0x1335;
    public static final int tv_item_finish_endTime = 0x1336;
    public static final int tv_item_finish_expert = 0x1337;
    public static final int tv_item_finish_intentionLevel = 0x1338;
    public static final int tv_item_finish_name = 0x1339;
    public static final int tv_item_finish_recent_time = 0x133a;
    public static final int tv_item_finish_status = 0x133b;
    public static final int tv_item_finish_store = 0x133c;
    public static final int tv_item_locking_create_time = 0x133d;
    public static final int tv_item_locking_expert = 0x133e;
    public static final int tv_item_locking_intentionLevel = 0x133f;
    public static final int tv_item_locking_name = 0x1340;
    public static final int tv_item_locking_order = 0x1341;
    public static final int tv_item_locking_recent_time = 0x1342;
    public static final int tv_item_locking_status = 0x1343;
    public static final int tv_item_locking_store = 0x1344;
    public static final int tv_item_locking_time = 0x1345;
    public static final int tv_item_reservation_content = 0x1346;
    public static final int tv_item_reservation_drive_time = 0x1347;
    public static final int tv_item_reservation_drive_type = 0x1348;
    public static final int tv_item_reservation_expert = 0x1349;
    public static final int tv_item_reservation_intentionLevel = 0x134a;
    public static final int tv_item_reservation_name = 0x134b;
    public static final int tv_item_reservation_recent_time = 0x134c;
    public static final int tv_item_reservation_status = 0x134d;
    public static final int tv_item_reservation_store = 0x134e;
    public static final int tv_item_reservation_time = 0x134f;
    public static final int tv_item_select_current_name = 0x1350;
    public static final int tv_item_state = 0x1351;
    public static final int tv_item_task_desc = 0x1352;
    public static final int tv_item_task_name = 0x1353;
    public static final int tv_item_task_process = 0x1354;
    public static final int tv_item_task_state = 0x1355;
    public static final int tv_item_title = 0x1356;
    public static final int tv_job = 0x1357;
    public static final int tv_jump_verify = 0x1358;
    public static final int tv_key = 0x1359;
    public static final int tv_keyword = 0x135a;
    public static final int tv_label = 0x135b;
    public static final int tv_label_intention = 0x135c;
    public static final int tv_latest_delivery_time = 0x135d;
    public static final int tv_left = 0x135e;
    public static final int tv_left_name = 0x135f;
    public static final int tv_left_num = 0x1360;
    public static final int tv_level_medal_desc = 0x1361;
    public static final int tv_level_medal_name = 0x1362;
    public static final int tv_level_medal_time = 0x1363;
    public static final int tv_license_plate_owner = 0x1364;
    public static final int tv_list_medal_time = 0x1365;
    public static final int tv_listed_city = 0x1366;
    public static final int tv_live_city = 0x1367;
    public static final int tv_loading_tag = 0x1368;
    public static final int tv_loan_channel = 0x1369;
    public static final int tv_loan_record_label = 0x136a;
    public static final int tv_loan_record_name = 0x136b;
    public static final int tv_lock = 0x136c;
    public static final int tv_login = 0x136d;
    public static final int tv_logout = 0x136e;
    public static final int tv_max_level_medal_name = 0x136f;
    public static final int tv_max_level_medal_time = 0x1370;
    public static final int tv_medal_address = 0x1371;
    public static final int tv_medal_desc = 0x1372;
    public static final int tv_medal_desc_name = 0x1373;
    public static final int tv_medal_name = 0x1374;
    public static final int tv_medal_number = 0x1375;
    public static final int tv_medal_share = 0x1376;
    public static final int tv_medal_system = 0x1377;
    public static final int tv_medal_time = 0x1378;
    public static final int tv_message = 0x1379;
    public static final int tv_message_content = 0x137a;
    public static final int tv_message_desc = 0x137b;
    public static final int tv_message_title = 0x137c;
    public static final int tv_method = 0x137d;
    public static final int tv_middle = 0x137e;
    public static final int tv_middle_name = 0x137f;
    public static final int tv_middle_num = 0x1380;
    public static final int tv_mine_combat_power = 0x1381;
    public static final int tv_mine_name = 0x1382;
    public static final int tv_mine_rank = 0x1383;
    public static final int tv_mine_shop = 0x1384;
    public static final int tv_modify_target = 0x1385;
    public static final int tv_moments_share_desc = 0x1386;
    public static final int tv_moments_share_name = 0x1387;
    public static final int tv_moments_share_title = 0x1388;
    public static final int tv_month = 0x1389;
    public static final int tv_msg = 0x138a;
    public static final int tv_music_cur_time = 0x138b;
    public static final int tv_music_total_time = 0x138c;
    public static final int tv_name = 0x138d;
    public static final int tv_name_type = 0x138e;
    public static final int tv_nation_wide = 0x138f;
    public static final int tv_nav_right = 0x1390;
    public static final int tv_new_customer = 0x1391;
    /**
     * tv_next is the last constant, at 0x1392 (5010). A name sorting after it keeps the run
     * gap-free only if it takes 0x1393.
     */
    public static final int tv_next = 0x1392;
  }
}
