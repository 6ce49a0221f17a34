package com.prilania.fed.liutopia;

/**
 * Groups int constants by kind in nested classes. Every field is static final with a literal
 * value, so each is a compile-time constant. Java copies such values into every class that reads
 * them when that class is compiled. If a number here changes, dependent classes keep the old
 * number until they are recompiled too. Because they are constant expressions, these fields can be
 * used as switch case labels and annotation element values, where a plain static field cannot.
 */
public final class R2 {

    /**
     * Holds 247 entries with values 75 through 321, and every integer in that range is used
     * exactly once. Keep values unique within this class. If two names share a value, a switch
     * over both fails to compile with a duplicate case label. At runtime nothing could then tell
     * the two names apart.
     */
    public static final class attr {
        /**
         * This is the lowest value in this class, and nothing in this file uses 0 through 74. A
         * default int field of 0 therefore never equals any constant here.
         */
        public static final int actionBarDivider = 75;
        public static final int actionBarItemBackground = 76;
        public static final int actionBarPopupTheme = 77;
        public static final int actionBarSize = 78;
        public static final int actionBarSplitStyle = 79;
        public static final int actionBarStyle = 80;
        public static final int actionBarTabBarStyle = 81;
        public static final int actionBarTabStyle = 82;
        public static final int actionBarTabTextStyle = 83;
        public static final int actionBarTheme = 84;
        public static final int actionBarWidgetTheme = 85;
        public static final int actionButtonStyle = 86;
        public static final int actionDropDownStyle = 87;
        public static final int actionLayout = 88;
        public static final int actionMenuTextAppearance = 89;
        public static final int actionMenuTextColor = 90;
        public static final int actionModeBackground = 91;
        public static final int actionModeCloseButtonStyle = 92;
        public static final int actionModeCloseContentDescription = 93;
        public static final int actionModeCloseDrawable = 94;
        public static final int actionModeCopyDrawable = 95;
        public static final int actionModeCutDrawable = 96;
        public static final int actionModeFindDrawable = 97;
        public static final int actionModePasteDrawable = 98;
        public static final int actionModePopupWindowStyle = 99;
        public static final int actionModeSelectAllDrawable = 100;
        public static final int actionModeShareDrawable = 101;
        public static final int actionModeSplitBackground = 102;
        public static final int actionModeStyle = 103;
        public static final int actionModeTheme = 104;
        public static final int actionModeWebSearchDrawable = 105;
        public static final int actionOverflowButtonStyle = 106;
        public static final int actionOverflowMenuStyle = 107;
        public static final int actionProviderClass = 108;
        public static final int actionTextColorAlpha = 109;
        public static final int actionViewClass = 110;
        public static final int activityChooserViewStyle = 111;
        public static final int actualImageResource = 112;
        public static final int actualImageScaleType = 113;
        public static final int actualImageUri = 114;
        public static final int add_image_src = 115;
        public static final int album_dropdown_count_color = 116;
        public static final int album_dropdown_title_color = 117;
        public static final int album_element_color = 118;
        public static final int album_emptyView = 119;
        public static final int album_emptyView_textColor = 120;
        public static final int album_thumbnail_placeholder = 121;
        public static final int alertDialogButtonGroupStyle = 122;
        public static final int alertDialogCenterButtons = 123;
        public static final int alertDialogStyle = 124;
        public static final int alertDialogTheme = 125;
        public static final int alignContent = 126;
        public static final int alignItems = 127;
        public static final int allowStacking = 128;
        public static final int alpha = 129;
        public static final int alphabeticModifiers = 130;
        public static final int altSrc = 131;
        public static final int animate_relativeTo = 132;
        public static final int animationMode = 133;
        public static final int appBarLayoutStyle = 134;
        public static final int applyMotionScene = 135;
        public static final int arcMode = 136;
        public static final int arrowHeadLength = 137;
        public static final int arrowShaftLength = 138;
        public static final int attributeName = 139;
        public static final int autoCompleteTextViewStyle = 140;
        public static final int autoSizeMaxTextSize = 141;
        public static final int autoSizeMinTextSize = 142;
        public static final int autoSizePresetSizes = 143;
        public static final int autoSizeStepGranularity = 144;
        public static final int autoSizeTextType = 145;
        public static final int autoTransition = 146;
        public static final int background = 147;
        public static final int backgroundColor = 148;
        public static final int backgroundImage = 149;
        public static final int backgroundInsetBottom = 150;
        public static final int backgroundInsetEnd = 151;
        public static final int backgroundInsetStart = 152;
        public static final int backgroundInsetTop = 153;
        public static final int backgroundOverlayColorAlpha = 154;
        public static final int backgroundSplit = 155;
        public static final int backgroundStacked = 156;
        public static final int backgroundTint = 157;
        public static final int backgroundTintMode = 158;
        public static final int badgeGravity = 159;
        public static final int badgeStyle = 160;
        public static final int badgeTextColor = 161;
        /**
         * Identifiers are matched by exact spelling. Referencing code has to use this name
         * character for character, and renaming it breaks every reference at compile time.
         */
        public static final int barBacgroudColor = 162;
        public static final int barBackPaddingDimen = 163;
        public static final int barLength = 164;
        public static final int barMenuMargin = 165;
        public static final int barNavigationIcon = 166;
        public static final int barTitleTextColor = 167;
        public static final int barTitleTextSize = 168;
        public static final int barrierAllowsGoneWidgets = 169;
        public static final int barrierDirection = 170;
        public static final int barrierMargin = 171;
        public static final int behavior_autoHide = 172;
        public static final int behavior_autoShrink = 173;
        public static final int behavior_draggable = 174;
        public static final int behavior_expandedOffset = 175;
        public static final int behavior_fitToContents = 176;
        public static final int behavior_halfExpandedRatio = 177;
        public static final int behavior_hideable = 178;
        public static final int behavior_overlapTop = 179;
        public static final int behavior_peekHeight = 180;
        public static final int behavior_saveFlags = 181;
        public static final int behavior_skipCollapsed = 182;
        public static final int borderWidth = 183;
        public static final int borderlessButtonStyle = 184;
        public static final int bottomAppBarStyle = 185;
        public static final int bottomNavigationStyle = 186;
        public static final int bottomSheetDialogTheme = 187;
        public static final int bottomSheetStyle = 188;
        public static final int bottomToolbar_apply_textColor = 189;
        public static final int bottomToolbar_bg = 190;
        public static final int bottomToolbar_preview_textColor = 191;
        public static final int boxBackgroundColor = 192;
        public static final int boxBackgroundMode = 193;
        public static final int boxCollapsedPaddingTop = 194;
        public static final int boxCornerRadiusBottomEnd = 195;
        public static final int boxCornerRadiusBottomStart = 196;
        public static final int boxCornerRadiusTopEnd = 197;
        public static final int boxCornerRadiusTopStart = 198;
        public static final int boxStrokeColor = 199;
        public static final int boxStrokeErrorColor = 200;
        public static final int boxStrokeWidth = 201;
        public static final int boxStrokeWidthFocused = 202;
        public static final int brightness = 203;
        public static final int bubbleStrokeWidth = 204;
        public static final int buttonBarButtonStyle = 205;
        public static final int buttonBarNegativeButtonStyle = 206;
        public static final int buttonBarNeutralButtonStyle = 207;
        public static final int buttonBarPositiveButtonStyle = 208;
        public static final int buttonBarStyle = 209;
        public static final int buttonCompat = 210;
        public static final int buttonGravity = 211;
        public static final int buttonIconDimen = 212;
        public static final int buttonPanelSideLayout = 213;
        public static final int buttonSize = 214;
        public static final int buttonStyle = 215;
        public static final int buttonStyleSmall = 216;
        public static final int buttonTint = 217;
        public static final int buttonTintMode = 218;
        public static final int calendarHeight = 219;
        /**
         * Numeric order breaks from declaration order here. capture_textColor, declared after this
         * line, holds 220, and captureMode holds 221. Entries are listed by character order, and
         * 'M' sorts before '_', so the name order does not match the number order at this point.
         * Any code that assumes values rise with position in this class, or that the entry at
         * position n holds 75 + n, is wrong for these two entries.
         */
        public static final int captureMode = 221;
        /**
         * This is the one entry in attr whose value is lower than the entry declared just before
         * it.
         */
        public static final int capture_textColor = 220;
        public static final int cardBackgroundColor = 222;
        public static final int cardCornerRadius = 223;
        public static final int cardElevation = 224;
        public static final int cardForegroundColor = 225;
        public static final int cardMaxElevation = 226;
        public static final int cardPreventCornerOverlap = 227;
        public static final int cardUseCompatPadding = 228;
        public static final int cardViewStyle = 229;
        public static final int chainUseRtl = 230;
        public static final int checkboxStyle = 231;
        public static final int checkedButton = 232;
        public static final int checkedChip = 233;
        public static final int checkedIcon = 234;
        public static final int checkedIconEnabled = 235;
        public static final int checkedIconMargin = 236;
        public static final int checkedIconSize = 237;
        public static final int checkedIconTint = 238;
        public static final int checkedIconVisible = 239;
        public static final int checkedTextViewStyle = 240;
        public static final int chipBackgroundColor = 241;
        public static final int chipCornerRadius = 242;
        public static final int chipEndPadding = 243;
        public static final int chipGroupStyle = 244;
        public static final int chipIcon = 245;
        public static final int chipIconEnabled = 246;
        public static final int chipIconSize = 247;
        public static final int chipIconTint = 248;
        public static final int chipIconVisible = 249;
        public static final int chipMinHeight = 250;
        public static final int chipMinTouchTargetSize = 251;
        public static final int chipSpacing = 252;
        public static final int chipSpacingHorizontal = 253;
        public static final int chipSpacingVertical = 254;
        public static final int chipStandaloneStyle = 255;
        public static final int chipStartPadding = 256;
        public static final int chipStrokeColor = 257;
        public static final int chipStrokeWidth = 258;
        public static final int chipStyle = 259;
        public static final int chipSurfaceColor = 260;
        public static final int ci_animator = 261;
        public static final int ci_animator_reverse = 262;
        public static final int ci_drawable = 263;
        public static final int ci_drawable_unselected = 264;
        public static final int ci_gravity = 265;
        public static final int ci_height = 266;
        public static final int ci_height_unselected = 267;
        public static final int ci_margin = 268;
        public static final int ci_margin_unselected = 269;
        public static final int ci_orientation = 270;
        public static final int ci_width = 271;
        public static final int ci_width_unselected = 272;
        public static final int circleCrop = 273;
        public static final int circleRadius = 274;
        public static final int circularProgressIndicatorStyle = 275;
        public static final int clickAction = 276;
        public static final int clip_background = 277;
        public static final int clockFaceBackgroundColor = 278;
        public static final int clockHandColor = 279;
        public static final int clockIcon = 280;
        public static final int clockNumberTextColor = 281;
        public static final int closeIcon = 282;
        public static final int closeIconEnabled = 283;
        public static final int closeIconEndPadding = 284;
        public static final int closeIconSize = 285;
        public static final int closeIconStartPadding = 286;
        public static final int closeIconTint = 287;
        public static final int closeIconVisible = 288;
        public static final int closeItemLayout = 289;
        public static final int collapseContentDescription = 290;
        public static final int collapseIcon = 291;
        public static final int collapsedSize = 292;
        public static final int collapsedTitleGravity = 293;
        public static final int collapsedTitleTextAppearance = 294;
        public static final int collapsingToolbarLayoutStyle = 295;
        public static final int color = 296;
        public static final int colorAccent = 297;
        public static final int colorBackgroundFloating = 298;
        public static final int colorButtonNormal = 299;
        public static final int colorControlActivated = 300;
        public static final int colorControlHighlight = 301;
        public static final int colorControlNormal = 302;
        public static final int colorCurrentDay = 303;
        public static final int colorDayName = 304;
        public static final int colorError = 305;
        public static final int colorMonthName = 306;
        public static final int colorNormalDay = 307;
        public static final int colorOnBackground = 308;
        public static final int colorOnError = 309;
        public static final int colorOnPrimary = 310;
        public static final int colorOnPrimarySurface = 311;
        public static final int colorOnSecondary = 312;
        public static final int colorOnSurface = 313;
        public static final int colorPreviousDay = 314;
        public static final int colorPrimary = 315;
        public static final int colorPrimaryDark = 316;
        public static final int colorPrimarySurface = 317;
        public static final int colorPrimaryVariant = 318;
        public static final int colorScheme = 319;
        public static final int colorSecondary = 320;
        /**
         * This is the highest value in this class, 321. The next value used in this file is 1234,
         * in bool, so 322 through 1233 are unused here. A new attr entry can take 322 without
         * colliding with another class.
         */
        public static final int colorSecondaryVariant = 321;
    }

    /**
     * Holds four entries, 1234 through 1237. The three classes use ranges that do not overlap:
     * 75–321, 1234–1237 and 1509–1723. So an int from this file names one entry in one class only.
     * Adding an entry with a value inside another class's range would remove that property.
     */
    public static final class bool {
        /**
         * The values 1234 through 1237 follow directly one after another, in the same order as the
         * names are declared.
         */
        public static final int abc_action_bar_embed_tabs = 1234;
        public static final int abc_config_actionMenuItemAllCaps = 1235;
        public static final int mtrl_btn_textappearance_all_caps = 1236;
        public static final int tbrest_test = 1237;
    }

    /**
     * Holds 215 entries, 1509 through 1723, with no gaps and no repeats. In this class the values
     * rise in step with declaration order, so the entry at position n, counting from 0, holds 1509
     * + n. For example, gray_CED6F6 is position 0 and holds 1509, and white is position 171 and
     * holds 1680.
     */
    public static final class color {
        public static final int gray_CED6F6 = 1509;
        public static final int gray_DCDFEA = 1510;
        public static final int gray_E6E9F1 = 1511;
        public static final int gray_EC = 1512;
        public static final int gray_F0 = 1513;
        public static final int gray_F3F5FA = 1514;
        public static final int gray_F6F6F8 = 1515;
        public static final int gray_F8F9FC = 1516;
        public static final int gray_cc = 1517;
        public static final int gray_ee = 1518;
        public static final int green_3D8A2E = 1519;
        public static final int green_4DAC39 = 1520;
        public static final int green_8081d0A2 = 1521;
        public static final int green_81D0A2 = 1522;
        public static final int highlighted_text_material_dark = 1523;
        public static final int highlighted_text_material_light = 1524;
        public static final int keyBoardActivity = 1525;
        public static final int material_blue_grey_800 = 1526;
        public static final int material_blue_grey_900 = 1527;
        public static final int material_blue_grey_950 = 1528;
        public static final int material_cursor_color = 1529;
        public static final int material_deep_teal_200 = 1530;
        public static final int material_deep_teal_500 = 1531;
        public static final int material_grey_100 = 1532;
        public static final int material_grey_300 = 1533;
        public static final int material_grey_50 = 1534;
        public static final int material_grey_600 = 1535;
        public static final int material_grey_800 = 1536;
        public static final int material_grey_850 = 1537;
        public static final int material_grey_900 = 1538;
        public static final int material_on_background_disabled = 1539;
        public static final int material_on_background_emphasis_high_type = 1540;
        public static final int material_on_background_emphasis_medium = 1541;
        public static final int material_on_primary_disabled = 1542;
        public static final int material_on_primary_emphasis_high_type = 1543;
        public static final int material_on_primary_emphasis_medium = 1544;
        public static final int material_on_surface_disabled = 1545;
        public static final int material_on_surface_emphasis_high_type = 1546;
        public static final int material_on_surface_emphasis_medium = 1547;
        public static final int material_on_surface_stroke = 1548;
        public static final int material_slider_active_tick_marks_color = 1549;
        public static final int material_slider_active_track_color = 1550;
        public static final int material_slider_halo_color = 1551;
        public static final int material_slider_inactive_tick_marks_color = 1552;
        public static final int material_slider_inactive_track_color = 1553;
        public static final int material_slider_thumb_color = 1554;
        public static final int material_timepicker_button_background = 1555;
        public static final int material_timepicker_button_stroke = 1556;
        public static final int material_timepicker_clock_text_color = 1557;
        public static final int material_timepicker_clockface = 1558;
        public static final int material_timepicker_modebutton_tint = 1559;
        public static final int mtrl_bottom_nav_colored_item_tint = 1560;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1561;
        public static final int mtrl_bottom_nav_item_tint = 1562;
        public static final int mtrl_bottom_nav_ripple_color = 1563;
        public static final int mtrl_btn_bg_color_selector = 1564;
        public static final int mtrl_btn_ripple_color = 1565;
        public static final int mtrl_btn_stroke_color_selector = 1566;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1567;
        public static final int mtrl_btn_text_btn_ripple_color = 1568;
        public static final int mtrl_btn_text_color_disabled = 1569;
        public static final int mtrl_btn_text_color_selector = 1570;
        public static final int mtrl_btn_transparent_bg_color = 1571;
        public static final int mtrl_calendar_item_stroke_color = 1572;
        public static final int mtrl_calendar_selected_range = 1573;
        public static final int mtrl_card_view_foreground = 1574;
        public static final int mtrl_card_view_ripple = 1575;
        public static final int mtrl_chip_background_color = 1576;
        public static final int mtrl_chip_close_icon_tint = 1577;
        public static final int mtrl_chip_surface_color = 1578;
        public static final int mtrl_chip_text_color = 1579;
        public static final int mtrl_choice_chip_background_color = 1580;
        public static final int mtrl_choice_chip_ripple_color = 1581;
        public static final int mtrl_choice_chip_text_color = 1582;
        public static final int mtrl_error = 1583;
        public static final int mtrl_fab_bg_color_selector = 1584;
        public static final int mtrl_fab_icon_text_color_selector = 1585;
        public static final int mtrl_fab_ripple_color = 1586;
        public static final int mtrl_filled_background_color = 1587;
        public static final int mtrl_filled_icon_tint = 1588;
        public static final int mtrl_filled_stroke_color = 1589;
        public static final int mtrl_indicator_text_color = 1590;
        public static final int mtrl_navigation_item_background_color = 1591;
        public static final int mtrl_navigation_item_icon_tint = 1592;
        public static final int mtrl_navigation_item_text_color = 1593;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1594;
        public static final int mtrl_on_surface_ripple_color = 1595;
        public static final int mtrl_outlined_icon_tint = 1596;
        public static final int mtrl_outlined_stroke_color = 1597;
        public static final int mtrl_popupmenu_overlay_color = 1598;
        public static final int mtrl_scrim_color = 1599;
        public static final int mtrl_tabs_colored_ripple_color = 1600;
        public static final int mtrl_tabs_icon_color_selector = 1601;
        public static final int mtrl_tabs_icon_color_selector_colored = 1602;
        public static final int mtrl_tabs_legacy_text_color_selector = 1603;
        public static final int mtrl_tabs_ripple_color = 1604;
        public static final int mtrl_text_btn_text_color_selector = 1605;
        public static final int mtrl_textinput_default_box_stroke_color = 1606;
        public static final int mtrl_textinput_disabled_color = 1607;
        public static final int mtrl_textinput_filled_box_default_background_color = 1608;
        public static final int mtrl_textinput_focused_box_stroke_color = 1609;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1610;
        public static final int no_network_color = 1611;
        public static final int no_network_text_color = 1612;
        public static final int notification_action_color_filter = 1613;
        public static final int notification_icon_bg_color = 1614;
        public static final int notification_material_background_media_default_color = 1615;
        public static final int permissionx_default_dialog_bg = 1616;
        public static final int permissionx_split_line = 1617;
        public static final int permissionx_text_color = 1618;
        public static final int permissionx_tint_color = 1619;
        public static final int pickerview_bgColor_overlay = 1620;
        public static final int pickerview_bg_topbar = 1621;
        public static final int pickerview_timebtn_nor = 1622;
        public static final int pickerview_timebtn_pre = 1623;
        public static final int pickerview_topbar_title = 1624;
        public static final int preview_bottom_size = 1625;
        public static final int preview_bottom_toolbar_bg = 1626;
        public static final int primary_dark_material_dark = 1627;
        public static final int primary_dark_material_light = 1628;
        public static final int primary_material_dark = 1629;
        public static final int primary_material_light = 1630;
        public static final int primary_text_default_material_dark = 1631;
        public static final int primary_text_default_material_light = 1632;
        public static final int primary_text_disabled_material_dark = 1633;
        public static final int primary_text_disabled_material_light = 1634;
        public static final int purple_200 = 1635;
        public static final int purple_500 = 1636;
        public static final int purple_700 = 1637;
        public static final int radiobutton_themeable_attribute_color = 1638;
        public static final int red_D73C3C = 1639;
        public static final int red_FF3333 = 1640;
        public static final int red_f56c6c = 1641;
        public static final int retry_color = 1642;
        public static final int ripple_material_dark = 1643;
        public static final int ripple_material_light = 1644;
        public static final int rsbColorSeekBarDefault = 1645;
        public static final int rsbColorThumbBorder = 1646;
        public static final int rsbColorThumbDefault = 1647;
        public static final int rsbColorThumbPressed = 1648;
        public static final int s1F2329 = 1649;
        public static final int s3855EE = 1650;
        public static final int s3855EE_10 = 1651;
        public static final int s565682 = 1652;
        public static final int scan_line_color1 = 1653;
        public static final int scan_line_color2 = 1654;
        public static final int scan_line_color3 = 1655;
        public static final int scan_middle = 1656;
        public static final int scan_partial = 1657;
        public static final int scan_side = 1658;
        public static final int search_bg_color = 1659;
        public static final int secondary_text_default_material_dark = 1660;
        public static final int secondary_text_default_material_light = 1661;
        public static final int secondary_text_disabled_material_dark = 1662;
        public static final int secondary_text_disabled_material_light = 1663;
        public static final int switch_thumb_disabled_material_dark = 1664;
        public static final int switch_thumb_disabled_material_light = 1665;
        public static final int switch_thumb_material_dark = 1666;
        public static final int switch_thumb_material_light = 1667;
        public static final int switch_thumb_normal_material_dark = 1668;
        public static final int switch_thumb_normal_material_light = 1669;
        public static final int teal_200 = 1670;
        public static final int teal_700 = 1671;
        public static final int test_mtrl_calendar_day = 1672;
        public static final int test_mtrl_calendar_day_selected = 1673;
        public static final int tip_color = 1674;
        public static final int tooltip_background_dark = 1675;
        public static final int tooltip_background_light = 1676;
        public static final int top_bar_blue = 1677;
        public static final int transparency = 1678;
        public static final int versionchecklib_theme_color = 1679;
        /**
         * A nested class named color can hold a field named white without a clash, and the class
         * names bool and color are legal because neither word is reserved in Java. Code inside
         * these classes that needs the primitive type still writes boolean or int as usual.
         */
        public static final int white = 1680;
        public static final int white_00_70 = 1681;
        public static final int white_20 = 1682;
        public static final int white_30 = 1683;
        public static final int white_36 = 1684;
        public static final int white_50 = 1685;
        public static final int white_55 = 1686;
        public static final int white_60 = 1687;
        public static final int white_68 = 1688;
        public static final int white_70 = 1689;
        public static final int white_80 = 1690;
        public static final int white_80_ffffff = 1691;
        public static final int white_99 = 1692;
        public static final int white_FF_10 = 1693;
        public static final int white_FF_30 = 1694;
        public static final int white_FF_5 = 1695;
        public static final int white_FF_50 = 1696;
        public static final int white_FF_60 = 1697;
        public static final int white_FF_70 = 1698;
        public static final int write_45 = 1699;
        public static final int zhihu_album_dropdown_count_text = 1700;
        public static final int zhihu_album_dropdown_thumbnail_placeholder = 1701;
        public static final int zhihu_album_dropdown_title_text = 1702;
        public static final int zhihu_album_empty_view = 1703;
        public static final int zhihu_album_popup_bg = 1704;
        public static final int zhihu_bottom_toolbar_apply = 1705;
        public static final int zhihu_bottom_toolbar_apply_text = 1706;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 1707;
        public static final int zhihu_bottom_toolbar_bg = 1708;
        public static final int zhihu_bottom_toolbar_preview = 1709;
        public static final int zhihu_bottom_toolbar_preview_text = 1710;
        public static final int zhihu_bottom_toolbar_preview_text_disable = 1711;
        public static final int zhihu_capture = 1712;
        public static final int zhihu_check_original_radio_disable = 1713;
        public static final int zhihu_item_checkCircle_backgroundColor = 1714;
        public static final int zhihu_item_checkCircle_borderColor = 1715;
        public static final int zhihu_item_placeholder = 1716;
        public static final int zhihu_page_bg = 1717;
        public static final int zhihu_preview_bottom_toolbar_apply = 1718;
        public static final int zhihu_preview_bottom_toolbar_apply_text = 1719;
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 1720;
        public static final int zhihu_preview_bottom_toolbar_back_text = 1721;
        public static final int zhihu_primary = 1722;
        /**
         * This is the last and highest value in the file, 1723. Anything above it is unused by
         * every class shown here.
         */
        public static final int zhihu_primary_dark = 1723;
    }
}
