package com.prilania.fed.liutopia;

/**
 * Every field in both nested classes is a static final int set from an integer literal, so each
 * one is a compile-time constant. The Java compiler copies such values into every class that reads
 * them rather than looking them up at run time. A class compiled against an older copy of this
 * file keeps the old numbers until it is rebuilt. Because they are constants, the fields can also
 * serve as switch case labels and annotation element values.
 */
public final class R2 {
    /**
     * Holds 271 ids, running from 1238 to 1508 with no gaps: 1508 - 1238 + 1 = 271. Each entry is
     * exactly one more than the entry above it. No two fields here share a value, so they can sit
     * together as case labels in one switch without a duplicate-label error.
     */
    public static final class color {
        /**
         * Fields are in ascending character-code order of their names, and values rise in the same
         * order. Uppercase letters sort before lowercase ones, so every name that starts with a
         * capital comes first. This block runs from A303C at 1238 to W3 at 1294.
         */
        public static final int A303C = 1238;
        public static final int A8A8BE = 1239;
        public static final int A8ABB3 = 1240;
        public static final int AAAAC0 = 1241;
        public static final int B1 = 1242;
        public static final int B7BBCC = 1243;
        public static final int B8B8B8 = 1244;
        public static final int BF9A73 = 1245;
        public static final int C2D4FF = 1246;
        public static final int C7C9D0 = 1247;
        public static final int CCCCD9 = 1248;
        /**
         * A name that is a prefix of another sorts first. CCCCD9 takes 1248 and CCCCD9_20 takes
         * the next id, 1249.
         */
        public static final int CCCCD9_20 = 1249;
        public static final int CEA472 = 1250;
        public static final int CEA472_10 = 1251;
        public static final int CEA472_16 = 1252;
        public static final int CED2E0 = 1253;
        public static final int CED6F6 = 1254;
        public static final int CFD8DC = 1255;
        public static final int D73C3C = 1256;
        public static final int D9832C = 1257;
        public static final int DCDFEA = 1258;
        public static final int DDE0E6 = 1259;
        public static final int E0E9FD = 1260;
        public static final int E16363 = 1261;
        public static final int E3F5DF = 1262;
        public static final int E5E5E5 = 1263;
        public static final int E5E5EC = 1264;
        public static final int E69840 = 1265;
        public static final int E6E9F1 = 1266;
        public static final int E7EEFD = 1267;
        public static final int EAEDF9 = 1268;
        public static final int EBEEFD = 1269;
        public static final int ECEFF1 = 1270;
        public static final int EEEEEE = 1271;
        public static final int EFF1F5 = 1272;
        public static final int F1F1F3 = 1273;
        public static final int F1F5FE = 1274;
        public static final int F35E5E = 1275;
        public static final int F3F5FA = 1276;
        public static final int F5F7FA = 1277;
        public static final int F67878 = 1278;
        public static final int F6F6F8 = 1279;
        public static final int F6F7FB = 1280;
        public static final int F6F8FA = 1281;
        public static final int F7F8FA = 1282;
        public static final int F89C12 = 1283;
        public static final int F8F9FC = 1284;
        public static final int F9AF40 = 1285;
        public static final int F9F9F9 = 1286;
        public static final int FAC16D = 1287;
        public static final int FFB76A = 1288;
        public static final int FFBD76 = 1289;
        public static final int FFDBDB = 1290;
        public static final int FFF8F0 = 1291;
        /**
         * W1, W2 and W3 close the capitalised block. Next comes
         * abc_background_cache_hint_selector_material_dark at 1295, because 'W' (0x57) sorts below
         * 'a' (0x61).
         */
        public static final int W1 = 1292;
        public static final int W2 = 1293;
        public static final int W3 = 1294;
        public static final int abc_background_cache_hint_selector_material_dark = 1295;
        public static final int abc_background_cache_hint_selector_material_light = 1296;
        public static final int abc_btn_colored_borderless_text_material = 1297;
        public static final int abc_btn_colored_text_material = 1298;
        public static final int abc_color_highlight_material = 1299;
        public static final int abc_decor_view_status_guard = 1300;
        public static final int abc_decor_view_status_guard_light = 1301;
        public static final int abc_hint_foreground_material_dark = 1302;
        public static final int abc_hint_foreground_material_light = 1303;
        public static final int abc_primary_text_disable_only_material_dark = 1304;
        public static final int abc_primary_text_disable_only_material_light = 1305;
        public static final int abc_primary_text_material_dark = 1306;
        public static final int abc_primary_text_material_light = 1307;
        public static final int abc_search_url_text = 1308;
        public static final int abc_search_url_text_normal = 1309;
        public static final int abc_search_url_text_pressed = 1310;
        public static final int abc_search_url_text_selected = 1311;
        public static final int abc_secondary_text_material_dark = 1312;
        public static final int abc_secondary_text_material_light = 1313;
        public static final int abc_tint_btn_checkable = 1314;
        public static final int abc_tint_default = 1315;
        public static final int abc_tint_edittext = 1316;
        public static final int abc_tint_seek_thumb = 1317;
        public static final int abc_tint_spinner = 1318;
        public static final int abc_tint_switch_track = 1319;
        public static final int accent_material_dark = 1320;
        public static final int accent_material_light = 1321;
        public static final int androidx_core_ripple_material_light = 1322;
        public static final int androidx_core_secondary_text_default_material_light = 1323;
        public static final int background_floating_material_dark = 1324;
        public static final int background_floating_material_light = 1325;
        public static final int background_material_dark = 1326;
        public static final int background_material_light = 1327;
        /**
         * Same character order within a shared prefix: base_f378 (1328) precedes base_gray_black
         * (1329) because 'f' sorts before 'g'.
         */
        public static final int base_f378 = 1328;
        public static final int base_gray_black = 1329;
        public static final int base_white = 1330;
        /**
         * Digits sort before the underscore ('6' is 0x36, '_' is 0x5F). So black, black60 and
         * black80 take 1331, 1332 and 1333 before black_00_20 at 1334.
         */
        public static final int black = 1331;
        public static final int black60 = 1332;
        public static final int black80 = 1333;
        public static final int black_00_20 = 1334;
        public static final int black_00_40 = 1335;
        public static final int black_00_50 = 1336;
        public static final int black_00_90 = 1337;
        public static final int black_0A0A0A = 1338;
        public static final int black_1F2329 = 1339;
        public static final int black_272B3F = 1340;
        public static final int black_2A303C = 1341;
        public static final int black_2A303C_60 = 1342;
        public static final int black_2B2E3B = 1343;
        public static final int black_2E3B61_20 = 1344;
        public static final int black_2f = 1345;
        public static final int black_313749_42 = 1346;
        /**
         * Names are compared character by character, not numerically. black_5 (1347) follows
         * black_313749_42 (1346) because '5' is above '3'. It precedes black_565682 (1348) because
         * it is a prefix of that name.
         */
        public static final int black_5 = 1347;
        public static final int black_565682 = 1348;
        public static final int black_60 = 1349;
        public static final int black_6E7388 = 1350;
        public static final int blue = 1351;
        public static final int blue_1436B8 = 1352;
        public static final int blue_203DD5 = 1353;
        public static final int blue_20_7f91f3 = 1354;
        public static final int blue_213ac3 = 1355;
        public static final int blue_2D4BE2 = 1356;
        public static final int blue_3754C3 = 1357;
        public static final int blue_3855EE = 1358;
        public static final int blue_3855EE_50 = 1359;
        public static final int blue_40_3855EE = 1360;
        public static final int blue_4863EF = 1361;
        public static final int blue_4D69F1 = 1362;
        public static final int blue_4D69F1_60 = 1363;
        public static final int blue_5974FF = 1364;
        public static final int blue_7F91F3 = 1365;
        public static final int blue_80_3855EE = 1366;
        public static final int blue_D9E3FC = 1367;
        public static final int blue_EBEEFD = 1368;
        public static final int box_line = 1369;
        public static final int bright_foreground_disabled_material_dark = 1370;
        public static final int bright_foreground_disabled_material_light = 1371;
        public static final int bright_foreground_inverse_material_dark = 1372;
        public static final int bright_foreground_inverse_material_light = 1373;
        public static final int bright_foreground_material_dark = 1374;
        public static final int bright_foreground_material_light = 1375;
        public static final int button_material_dark = 1376;
        public static final int button_material_light = 1377;
        public static final int cardview_dark_background = 1378;
        public static final int cardview_light_background = 1379;
        public static final int cardview_shadow_end_color = 1380;
        public static final int cardview_shadow_start_color = 1381;
        public static final int catalyst_logbox_background = 1382;
        public static final int catalyst_redbox_background = 1383;
        public static final int checkbox_themeable_attribute_color = 1384;
        /**
         * Uppercase sorts before the underscore ('A' is 0x41, '_' is 0x5F). colorAccent therefore
         * takes 1385, just ahead of color_black_272B3F at 1386.
         */
        public static final int colorAccent = 1385;
        public static final int color_black_272B3F = 1386;
        public static final int color_black_6E7388 = 1387;
        public static final int color_blue_2D4BE2 = 1388;
        public static final int color_blue_CED6F6 = 1389;
        public static final int color_gray_CED2E0 = 1390;
        public static final int color_line = 1391;
        public static final int color_rank_status_bar = 1392;
        public static final int color_red_F35E5E = 1393;
        public static final int color_tab_text = 1394;
        public static final int color_white_90 = 1395;
        public static final int color_white_95 = 1396;
        public static final int common_google_signin_btn_text_dark = 1397;
        public static final int common_google_signin_btn_text_dark_default = 1398;
        public static final int common_google_signin_btn_text_dark_disabled = 1399;
        public static final int common_google_signin_btn_text_dark_focused = 1400;
        public static final int common_google_signin_btn_text_dark_pressed = 1401;
        public static final int common_google_signin_btn_text_light = 1402;
        public static final int common_google_signin_btn_text_light_default = 1403;
        public static final int common_google_signin_btn_text_light_disabled = 1404;
        public static final int common_google_signin_btn_text_light_focused = 1405;
        public static final int common_google_signin_btn_text_light_pressed = 1406;
        public static final int common_google_signin_btn_tint = 1407;
        public static final int content_color = 1408;
        public static final int corner = 1409;
        public static final int czxing_background_touch_normal = 1410;
        public static final int czxing_background_touch_press = 1411;
        public static final int czxing_black = 1412;
        public static final int czxing_button_normal = 1413;
        public static final int czxing_button_press = 1414;
        public static final int czxing_color_accent = 1415;
        /**
         * czxing_color_primary (1416) is a prefix of czxing_color_primaryDark (1417), so it comes
         * first. The capital 'D' does not move it.
         */
        public static final int czxing_color_primary = 1416;
        public static final int czxing_color_primaryDark = 1417;
        public static final int czxing_line_border = 1418;
        public static final int czxing_line_corner = 1419;
        public static final int czxing_line_mask = 1420;
        public static final int czxing_scan_1 = 1421;
        public static final int czxing_scan_2 = 1422;
        public static final int czxing_scan_3 = 1423;
        public static final int czxing_text_big = 1424;
        public static final int czxing_text_normal = 1425;
        public static final int design_bottom_navigation_shadow_color = 1426;
        public static final int design_box_stroke_color = 1427;
        public static final int design_dark_default_color_background = 1428;
        public static final int design_dark_default_color_error = 1429;
        public static final int design_dark_default_color_on_background = 1430;
        public static final int design_dark_default_color_on_error = 1431;
        public static final int design_dark_default_color_on_primary = 1432;
        public static final int design_dark_default_color_on_secondary = 1433;
        public static final int design_dark_default_color_on_surface = 1434;
        public static final int design_dark_default_color_primary = 1435;
        public static final int design_dark_default_color_primary_dark = 1436;
        public static final int design_dark_default_color_primary_variant = 1437;
        public static final int design_dark_default_color_secondary = 1438;
        public static final int design_dark_default_color_secondary_variant = 1439;
        public static final int design_dark_default_color_surface = 1440;
        public static final int design_default_color_background = 1441;
        public static final int design_default_color_error = 1442;
        public static final int design_default_color_on_background = 1443;
        public static final int design_default_color_on_error = 1444;
        public static final int design_default_color_on_primary = 1445;
        public static final int design_default_color_on_secondary = 1446;
        public static final int design_default_color_on_surface = 1447;
        public static final int design_default_color_primary = 1448;
        public static final int design_default_color_primary_dark = 1449;
        public static final int design_default_color_primary_variant = 1450;
        public static final int design_default_color_secondary = 1451;
        public static final int design_default_color_secondary_variant = 1452;
        public static final int design_default_color_surface = 1453;
        public static final int design_error = 1454;
        public static final int design_fab_shadow_end_color = 1455;
        public static final int design_fab_shadow_mid_color = 1456;
        public static final int design_fab_shadow_start_color = 1457;
        public static final int design_fab_stroke_end_inner_color = 1458;
        public static final int design_fab_stroke_end_outer_color = 1459;
        public static final int design_fab_stroke_top_inner_color = 1460;
        public static final int design_fab_stroke_top_outer_color = 1461;
        public static final int design_icon_tint = 1462;
        public static final int design_snackbar_background_color = 1463;
        public static final int dim_foreground_disabled_material_dark = 1464;
        public static final int dim_foreground_disabled_material_light = 1465;
        public static final int dim_foreground_material_dark = 1466;
        public static final int dim_foreground_material_light = 1467;
        public static final int dracula_album_dropdown_count_text = 1468;
        public static final int dracula_album_dropdown_thumbnail_placeholder = 1469;
        public static final int dracula_album_dropdown_title_text = 1470;
        public static final int dracula_album_empty_view = 1471;
        public static final int dracula_album_popup_bg = 1472;
        public static final int dracula_bottom_toolbar_apply = 1473;
        public static final int dracula_bottom_toolbar_apply_text = 1474;
        public static final int dracula_bottom_toolbar_apply_text_disable = 1475;
        public static final int dracula_bottom_toolbar_bg = 1476;
        public static final int dracula_bottom_toolbar_preview = 1477;
        public static final int dracula_bottom_toolbar_preview_text = 1478;
        public static final int dracula_bottom_toolbar_preview_text_disable = 1479;
        public static final int dracula_capture = 1480;
        public static final int dracula_item_checkCircle_backgroundColor = 1481;
        public static final int dracula_item_checkCircle_borderColor = 1482;
        public static final int dracula_item_placeholder = 1483;
        public static final int dracula_page_bg = 1484;
        public static final int dracula_preview_bottom_toolbar_apply = 1485;
        public static final int dracula_preview_bottom_toolbar_apply_text = 1486;
        public static final int dracula_preview_bottom_toolbar_apply_text_disable = 1487;
        public static final int dracula_preview_bottom_toolbar_back_text = 1488;
        public static final int dracula_primary = 1489;
        public static final int dracula_primary_dark = 1490;
        public static final int error_color_material_dark = 1491;
        public static final int error_color_material_light = 1492;
        public static final int fit_item_textcolor = 1493;
        public static final int foreground_material_dark = 1494;
        public static final int foreground_material_light = 1495;
        /**
         * The gary_ names sort ahead of the gray_ names because 'a' precedes 'r' in the second
         * letter. gary_A8ABB3 ends at 1499 and gray_233261 starts at 1500. Both spellings are
         * distinct fields and must be referenced exactly as written.
         */
        public static final int gary_20_334A84 = 1496;
        public static final int gary_40_2A3351 = 1497;
        public static final int gary_9DA0B5 = 1498;
        public static final int gary_A8ABB3 = 1499;
        public static final int gray_233261 = 1500;
        public static final int gray_6E7388 = 1501;
        public static final int gray_8B8BA7 = 1502;
        public static final int gray_9A9A9A = 1503;
        public static final int gray_9DA0B5 = 1504;
        public static final int gray_A8A8BE = 1505;
        public static final int gray_AAAAC0 = 1506;
        public static final int gray_C4 = 1507;
        /**
         * This is the highest color id, 1508. Adding a name in sorted order anywhere above shifts
         * every later id in this class up by one. Every class that reads a shifted field then
         * holds a stale inlined number until it is recompiled.
         */
        public static final int gray_CCCCD9 = 1508;
    }

    /**
     * Holds 162 ids, running from 2404 to 2565 with no gaps: 2565 - 2404 + 1 = 162. Each is one
     * more than the entry above it. This range does not overlap the color range of 1238 to 1508,
     * so a value taken from one class never equals a value taken from the other.
     */
    public static final class dimen {
        /**
         * Ordering follows the same character-code rule as in color: mtrl_ names, then
         * notification_, pickerview_, retry_tip, sp_, standard_, subtitle_, test_, text_, toolbar_
         * and tooltip_.
         */
        public static final int mtrl_chip_text_size = 2404;
        /**
         * mtrl_chip_text_size (2404) precedes mtrl_edittext_rectangle_top_offset (2405) because
         * 'c' sorts before 'e' after the shared mtrl_ prefix.
         */
        public static final int mtrl_edittext_rectangle_top_offset = 2405;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2406;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2407;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2408;
        public static final int mtrl_extended_fab_bottom_padding = 2409;
        public static final int mtrl_extended_fab_corner_radius = 2410;
        public static final int mtrl_extended_fab_disabled_elevation = 2411;
        public static final int mtrl_extended_fab_disabled_translation_z = 2412;
        public static final int mtrl_extended_fab_elevation = 2413;
        public static final int mtrl_extended_fab_end_padding = 2414;
        public static final int mtrl_extended_fab_end_padding_icon = 2415;
        public static final int mtrl_extended_fab_icon_size = 2416;
        public static final int mtrl_extended_fab_icon_text_spacing = 2417;
        public static final int mtrl_extended_fab_min_height = 2418;
        public static final int mtrl_extended_fab_min_width = 2419;
        public static final int mtrl_extended_fab_start_padding = 2420;
        public static final int mtrl_extended_fab_start_padding_icon = 2421;
        public static final int mtrl_extended_fab_top_padding = 2422;
        public static final int mtrl_extended_fab_translation_z_base = 2423;
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 2424;
        public static final int mtrl_extended_fab_translation_z_pressed = 2425;
        public static final int mtrl_fab_elevation = 2426;
        public static final int mtrl_fab_min_touch_target = 2427;
        public static final int mtrl_fab_translation_z_hovered_focused = 2428;
        public static final int mtrl_fab_translation_z_pressed = 2429;
        public static final int mtrl_high_ripple_default_alpha = 2430;
        public static final int mtrl_high_ripple_focused_alpha = 2431;
        public static final int mtrl_high_ripple_hovered_alpha = 2432;
        public static final int mtrl_high_ripple_pressed_alpha = 2433;
        public static final int mtrl_large_touch_target = 2434;
        public static final int mtrl_low_ripple_default_alpha = 2435;
        public static final int mtrl_low_ripple_focused_alpha = 2436;
        public static final int mtrl_low_ripple_hovered_alpha = 2437;
        public static final int mtrl_low_ripple_pressed_alpha = 2438;
        public static final int mtrl_min_touch_target_size = 2439;
        public static final int mtrl_navigation_elevation = 2440;
        public static final int mtrl_navigation_item_horizontal_padding = 2441;
        public static final int mtrl_navigation_item_icon_padding = 2442;
        public static final int mtrl_navigation_item_icon_size = 2443;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 2444;
        public static final int mtrl_navigation_item_shape_vertical_margin = 2445;
        public static final int mtrl_progress_circular_inset = 2446;
        public static final int mtrl_progress_circular_inset_extra_small = 2447;
        public static final int mtrl_progress_circular_inset_medium = 2448;
        public static final int mtrl_progress_circular_inset_small = 2449;
        public static final int mtrl_progress_circular_radius = 2450;
        public static final int mtrl_progress_circular_size = 2451;
        public static final int mtrl_progress_circular_size_extra_small = 2452;
        public static final int mtrl_progress_circular_size_medium = 2453;
        public static final int mtrl_progress_circular_size_small = 2454;
        public static final int mtrl_progress_circular_track_thickness_extra_small = 2455;
        public static final int mtrl_progress_circular_track_thickness_medium = 2456;
        public static final int mtrl_progress_circular_track_thickness_small = 2457;
        /**
         * Longer names can land before shorter ones.
         * mtrl_progress_indicator_full_rounded_corner_radius (2458) precedes
         * mtrl_progress_track_thickness (2459) because 'i' sorts below 't'.
         */
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2458;
        public static final int mtrl_progress_track_thickness = 2459;
        public static final int mtrl_shape_corner_size_large_component = 2460;
        public static final int mtrl_shape_corner_size_medium_component = 2461;
        public static final int mtrl_shape_corner_size_small_component = 2462;
        public static final int mtrl_slider_halo_radius = 2463;
        public static final int mtrl_slider_label_padding = 2464;
        public static final int mtrl_slider_label_radius = 2465;
        public static final int mtrl_slider_label_square_side = 2466;
        public static final int mtrl_slider_thumb_elevation = 2467;
        public static final int mtrl_slider_thumb_radius = 2468;
        public static final int mtrl_slider_track_height = 2469;
        public static final int mtrl_slider_track_side_padding = 2470;
        public static final int mtrl_slider_track_top = 2471;
        public static final int mtrl_slider_widget_height = 2472;
        public static final int mtrl_snackbar_action_text_color_alpha = 2473;
        public static final int mtrl_snackbar_background_corner_radius = 2474;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2475;
        public static final int mtrl_snackbar_margin = 2476;
        public static final int mtrl_snackbar_message_margin_horizontal = 2477;
        public static final int mtrl_snackbar_padding_horizontal = 2478;
        public static final int mtrl_switch_thumb_elevation = 2479;
        public static final int mtrl_textinput_box_corner_radius_medium = 2480;
        public static final int mtrl_textinput_box_corner_radius_small = 2481;
        public static final int mtrl_textinput_box_label_cutout_padding = 2482;
        public static final int mtrl_textinput_box_stroke_width_default = 2483;
        public static final int mtrl_textinput_box_stroke_width_focused = 2484;
        public static final int mtrl_textinput_counter_margin_start = 2485;
        public static final int mtrl_textinput_end_icon_margin_start = 2486;
        public static final int mtrl_textinput_outline_box_expanded_padding = 2487;
        public static final int mtrl_textinput_start_icon_margin_end = 2488;
        public static final int mtrl_toolbar_default_height = 2489;
        /**
         * Mixed case inside a name still follows character codes. mtrl_tooltip_arrowSize (2490)
         * comes before mtrl_tooltip_cornerSize (2491) because 'a' sorts below 'c'.
         * mtrl_tooltip_minHeight (2492) comes before mtrl_tooltip_minWidth (2493) because 'H'
         * sorts below 'W'.
         */
        public static final int mtrl_tooltip_arrowSize = 2490;
        public static final int mtrl_tooltip_cornerSize = 2491;
        public static final int mtrl_tooltip_minHeight = 2492;
        public static final int mtrl_tooltip_minWidth = 2493;
        public static final int mtrl_tooltip_padding = 2494;
        public static final int mtrl_transition_shared_axis_slide_distance = 2495;
        public static final int notification_action_icon_size = 2496;
        public static final int notification_action_text_size = 2497;
        public static final int notification_big_circle_margin = 2498;
        public static final int notification_content_margin_start = 2499;
        public static final int notification_large_icon_height = 2500;
        public static final int notification_large_icon_width = 2501;
        public static final int notification_main_column_padding_top = 2502;
        public static final int notification_media_narrow_margin = 2503;
        public static final int notification_right_icon_size = 2504;
        public static final int notification_right_side_padding_top = 2505;
        public static final int notification_small_icon_background_padding = 2506;
        public static final int notification_small_icon_size_as_large = 2507;
        public static final int notification_subtext_size = 2508;
        public static final int notification_top_pad = 2509;
        public static final int notification_top_pad_large_text = 2510;
        public static final int pickerview_textsize = 2511;
        public static final int pickerview_topbar_btn_textsize = 2512;
        public static final int pickerview_topbar_height = 2513;
        public static final int pickerview_topbar_padding = 2514;
        public static final int pickerview_topbar_title_textsize = 2515;
        public static final int retry_tip = 2516;
        /**
         * The sp_ ids are ordered as text, not by their numeric suffix. sp_10 through sp_48 take
         * 2517 to 2541 first. sp_6 to sp_9 then take 2542 to 2545, because '1' to '4' sort before
         * '6' to '9'. A suffix's number therefore says nothing about its id.
         */
        public static final int sp_10 = 2517;
        public static final int sp_11 = 2518;
        public static final int sp_12 = 2519;
        public static final int sp_13 = 2520;
        public static final int sp_14 = 2521;
        public static final int sp_15 = 2522;
        public static final int sp_16 = 2523;
        public static final int sp_17 = 2524;
        public static final int sp_18 = 2525;
        public static final int sp_19 = 2526;
        public static final int sp_20 = 2527;
        public static final int sp_21 = 2528;
        public static final int sp_22 = 2529;
        public static final int sp_23 = 2530;
        public static final int sp_24 = 2531;
        public static final int sp_25 = 2532;
        /**
         * The sp_ suffixes are not contiguous. Numbers like 26, 27 and 29 have no field, so sp_28
         * directly follows sp_25 with id 2533 after 2532.
         */
        public static final int sp_28 = 2533;
        public static final int sp_30 = 2534;
        public static final int sp_32 = 2535;
        public static final int sp_34 = 2536;
        public static final int sp_36 = 2537;
        public static final int sp_38 = 2538;
        public static final int sp_40 = 2539;
        public static final int sp_42 = 2540;
        public static final int sp_48 = 2541;
        /**
         * sp_6 comes after sp_48 (2541), and is not placed before sp_10. Its first differing
         * character, '6', is greater than '4'.
         */
        public static final int sp_6 = 2542;
        public static final int sp_7 = 2543;
        public static final int sp_8 = 2544;
        public static final int sp_9 = 2545;
        /**
         * The standard_ names order by the character after the shared prefix: 'm', 's', 's', 's',
         * 'x'. That gives standard_margin (2546), standard_s_big_margin (2547),
         * standard_small_margin (2548), standard_ss_small_margin (2549) and standard_x_big_margin
         * (2550). Among the three 's' names, '_' is below 'm', and 'm' is below 's'.
         */
        public static final int standard_margin = 2546;
        public static final int standard_s_big_margin = 2547;
        public static final int standard_small_margin = 2548;
        public static final int standard_ss_small_margin = 2549;
        public static final int standard_x_big_margin = 2550;
        public static final int subtitle_corner_radius = 2551;
        public static final int subtitle_outline_width = 2552;
        public static final int subtitle_shadow_offset = 2553;
        public static final int subtitle_shadow_radius = 2554;
        /**
         * test_mtrl_calendar_day_cornerSize (2555) sits between the subtitle_ and text_ names.
         * "tes" sorts below "tex" because 's' is below 'x'.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 2555;
        public static final int text_tip = 2556;
        public static final int toolbar_height = 2557;
        public static final int tooltip_corner_radius = 2558;
        public static final int tooltip_horizontal_padding = 2559;
        public static final int tooltip_margin = 2560;
        public static final int tooltip_precise_anchor_extra_offset = 2561;
        public static final int tooltip_precise_anchor_threshold = 2562;
        public static final int tooltip_vertical_padding = 2563;
        public static final int tooltip_y_offset_non_touch = 2564;
        /**
         * This is the highest dimen id, 2565. Inserting a name above it shifts every later id in
         * this class by one. Every class that reads a shifted field must then be recompiled to
         * pick up the new numbers.
         */
        public static final int tooltip_y_offset_touch = 2565;
    }
}
