package com.prilania.fed.liutopia;

/**
 * Integer resource identifiers, grouped by resource type.
 */
public final class R2 {

    /**
     * Every field in these nested classes is a static final int set from a literal, so it is a
     * compile-time constant. javac copies the number into each class that reads it, so changing a
     * value here has no effect on callers until they are recompiled as well. Being constants,
     * these names can also serve as case labels in a switch.
     */
    public static final class anim {
        /**
         * Within each nested class the names appear in character-code order, and the values rise
         * by exactly one per entry. An entry's value is therefore the block's first value plus its
         * index. This block starts at 1, so x_push_activity at index 66 is 1 + 66 = 67. Inserting
         * a name in the middle would renumber every entry after it and break any number already
         * compiled into a caller.
         */
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int base_slide_in_left=13;
        public static final int base_slide_in_right=14;
        public static final int base_slide_out_left=15;
        public static final int base_slide_out_right=16;
        public static final int bottom_dialog_slide_hide=17;
        public static final int bottom_dialog_slide_show=18;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=19;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=20;
        public static final int btn_checkbox_to_checked_icon_null_animation=21;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=22;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=23;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=24;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=25;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=26;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=27;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=28;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=29;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=30;
        public static final int catalyst_fade_in=31;
        public static final int catalyst_fade_out=32;
        public static final int catalyst_push_up_in=33;
        public static final int catalyst_push_up_out=34;
        public static final int catalyst_slide_down=35;
        public static final int catalyst_slide_up=36;
        public static final int design_bottom_sheet_slide_in=37;
        public static final int design_bottom_sheet_slide_out=38;
        public static final int design_snackbar_in=39;
        public static final int design_snackbar_out=40;
        public static final int dialog_enter=41;
        public static final int dialog_exit=42;
        public static final int fragment_fast_out_extra_slow_in=43;
        public static final int h_fragment_enter=44;
        public static final int h_fragment_exit=45;
        public static final int h_fragment_pop_enter=46;
        public static final int h_fragment_pop_exit=47;
        public static final int mtrl_bottom_sheet_slide_in=48;
        public static final int mtrl_bottom_sheet_slide_out=49;
        public static final int mtrl_card_lowers_interpolator=50;
        public static final int no_anim=51;
        public static final int pickerview_slide_in_bottom=52;
        public static final int pickerview_slide_out_bottom=53;
        public static final int pop_arrow_in=54;
        public static final int pop_arrow_out=55;
        public static final int pop_exit_no_anim=56;
        public static final int push_bottom_in=57;
        public static final int push_bottom_out=58;
        public static final int push_exit=59;
        public static final int scenic_in=60;
        public static final int scenic_no=61;
        public static final int scenic_out=62;
        public static final int v_fragment_enter=63;
        public static final int v_fragment_exit=64;
        public static final int v_fragment_pop_enter=65;
        public static final int v_fragment_pop_exit=66;
        public static final int x_push_activity=67;
    }

    /**
     * The array block continues straight on from anim, using 68 through 74 for its seven entries,
     * so no number is shared between the two classes. Adding an anim entry past 67 would collide
     * with authorized_type_array unless this block moves up as well. No value in this file is 0 or
     * negative, so 0 never matches any entry here.
     */
    public static final class array {
        public static final int authorized_type_array=68;
        public static final int customer_record_type_array=69;
        public static final int fit_age_tabs=70;
        public static final int fit_money_tabs=71;
        public static final int fit_sex_tabs=72;
        public static final int fit_titles=73;
        public static final int relation_color=74;
    }

    public static final class attr {
        /**
         * Unlike array, the attr block does not continue at 75. It starts at 827 and runs to 1233
         * over 407 entries, for example yearTodayStyle = 827 + 406 = 1233. Numbers 75 through 826
         * are not assigned by any class in this file.
         */
        public static final int path_percent=827;
        public static final int percentHeight=828;
        public static final int percentWidth=829;
        public static final int percentX=830;
        public static final int percentY=831;
        public static final int perpendicularPath_percent=832;
        public static final int pinchToZoomEnabled=833;
        public static final int pivotAnchor=834;
        public static final int placeholderImage=835;
        public static final int placeholderImageScaleType=836;
        public static final int placeholderText=837;
        public static final int placeholderTextAppearance=838;
        public static final int placeholderTextColor=839;
        /**
         * Sorting is by character code, so an uppercase letter sorts before the underscore, and
         * the underscore before any lowercase letter. That is why placeholderTextColor (839) comes
         * before placeholder_emptyVisibility (840). A new name has to be placed by the same rule
         * to keep each value equal to its position.
         */
        public static final int placeholder_emptyVisibility=840;
        public static final int popupMenuBackground=841;
        public static final int popupMenuStyle=842;
        public static final int popupTheme=843;
        public static final int popupWindowStyle=844;
        public static final int prefixText=845;
        public static final int prefixTextAppearance=846;
        public static final int prefixTextColor=847;
        public static final int preserveIconSpacing=848;
        public static final int pressedStateOverlayImage=849;
        public static final int pressedTranslationZ=850;
        public static final int preview_bottomToolbar_apply_textColor=851;
        public static final int preview_bottomToolbar_back_textColor=852;
        public static final int progressBarAutoRotateInterval=853;
        public static final int progressBarImage=854;
        public static final int progressBarImageScaleType=855;
        public static final int progressBarPadding=856;
        public static final int progressBarStyle=857;
        public static final int queryBackground=858;
        public static final int queryHint=859;
        public static final int queryPatterns=860;
        public static final int radioButtonStyle=861;
        public static final int rangeFillColor=862;
        public static final int ratingBarStyle=863;
        public static final int ratingBarStyleIndicator=864;
        public static final int ratingBarStyleSmall=865;
        public static final int recyclerViewStyle=866;
        public static final int region_heightLessThan=867;
        public static final int region_heightMoreThan=868;
        public static final int region_widthLessThan=869;
        public static final int region_widthMoreThan=870;
        public static final int retryImage=871;
        public static final int retryImageScaleType=872;
        public static final int reverseLayout=873;
        public static final int right_image_show=874;
        public static final int rippleColor=875;
        public static final int round=876;
        public static final int roundAsCircle=877;
        public static final int roundBottomEnd=878;
        public static final int roundBottomLeft=879;
        public static final int roundBottomRight=880;
        public static final int roundBottomStart=881;
        public static final int roundPercent=882;
        public static final int roundTopEnd=883;
        public static final int roundTopLeft=884;
        public static final int roundTopRight=885;
        public static final int roundTopStart=886;
        public static final int roundWithOverlayColor=887;
        /**
         * round_as_circle (888) and roundAsCircle (877) are separate identifiers with different
         * values, so a lookup keyed by one will never match the other. The same holds for
         * round_corner and its corner variants versus the roundTop and roundBottom names.
         */
        public static final int round_as_circle=888;
        public static final int round_corner=889;
        public static final int round_corner_bottom_left=890;
        public static final int round_corner_bottom_right=891;
        public static final int round_corner_top_left=892;
        public static final int round_corner_top_right=893;
        public static final int roundedCornerRadius=894;
        public static final int roundingBorderColor=895;
        public static final int roundingBorderPadding=896;
        public static final int roundingBorderWidth=897;
        public static final int rsb_indicator_arrow_size=898;
        public static final int rsb_indicator_background_color=899;
        public static final int rsb_indicator_drawable=900;
        public static final int rsb_indicator_height=901;
        public static final int rsb_indicator_margin=902;
        public static final int rsb_indicator_padding_bottom=903;
        public static final int rsb_indicator_padding_left=904;
        public static final int rsb_indicator_padding_right=905;
        public static final int rsb_indicator_padding_top=906;
        public static final int rsb_indicator_radius=907;
        public static final int rsb_indicator_show_mode=908;
        public static final int rsb_indicator_text_color=909;
        public static final int rsb_indicator_text_size=910;
        public static final int rsb_indicator_width=911;
        public static final int rsb_max=912;
        public static final int rsb_min=913;
        public static final int rsb_mode=914;
        public static final int rsb_orientation=915;
        public static final int rsb_progress_color=916;
        public static final int rsb_progress_default_color=917;
        public static final int rsb_progress_height=918;
        public static final int rsb_progress_radius=919;
        public static final int rsb_range_interval=920;
        public static final int rsb_thumb_drawable=921;
        public static final int rsb_thumb_inactivated_drawable=922;
        public static final int rsb_thumb_scale_ratio=923;
        public static final int rsb_thumb_size=924;
        public static final int rsb_tick_mark_gravity=925;
        public static final int rsb_tick_mark_in_range_text_color=926;
        public static final int rsb_tick_mark_mode=927;
        public static final int rsb_tick_mark_number=928;
        public static final int rsb_tick_mark_text_array=929;
        public static final int rsb_tick_mark_text_color=930;
        public static final int rsb_tick_mark_text_margin=931;
        public static final int rsb_tick_mark_text_size=932;
        public static final int sapcing=933;
        public static final int saturation=934;
        public static final int scaleType=935;
        public static final int scopeUris=936;
        public static final int scrimAnimationDuration=937;
        public static final int scrimBackground=938;
        public static final int scrimVisibleHeightTrigger=939;
        public static final int searchHintIcon=940;
        public static final int searchIcon=941;
        public static final int searchViewStyle=942;
        public static final int seekBarStyle=943;
        public static final int selectableItemBackground=944;
        public static final int selectableItemBackgroundBorderless=945;
        public static final int selectedDayRadius=946;
        public static final int selectionRequired=947;
        public static final int selectorSize=948;
        public static final int shadowColor=949;
        public static final int shapeAppearance=950;
        public static final int shapeAppearanceLargeComponent=951;
        public static final int shapeAppearanceMediumComponent=952;
        public static final int shapeAppearanceOverlay=953;
        public static final int shapeAppearanceSmallComponent=954;
        public static final int shortcutMatchRequired=955;
        public static final int showAnimationBehavior=956;
        public static final int showAsAction=957;
        public static final int showDelay=958;
        public static final int showDivider=959;
        public static final int showDividerHorizontal=960;
        public static final int showDividerVertical=961;
        public static final int showDividers=962;
        public static final int showLine=963;
        public static final int showMotionSpec=964;
        public static final int showPaths=965;
        public static final int showText=966;
        public static final int showTitle=967;
        public static final int shrinkMotionSpec=968;
        public static final int singleChoiceItemLayout=969;
        public static final int singleLine=970;
        public static final int singleSelection=971;
        public static final int sizePercent=972;
        public static final int sliderStyle=973;
        public static final int snackbarButtonStyle=974;
        public static final int snackbarStyle=975;
        public static final int snackbarTextViewStyle=976;
        public static final int spanCount=977;
        public static final int spinBars=978;
        public static final int spinnerDropDownItemStyle=979;
        public static final int spinnerStyle=980;
        public static final int splitTrack=981;
        public static final int srcCompat=982;
        public static final int srlAccentColor=983;
        public static final int srlAnimatingColor=984;
        public static final int srlClassicsSpinnerStyle=985;
        public static final int srlDisableContentWhenLoading=986;
        public static final int srlDisableContentWhenRefresh=987;
        public static final int srlDragRate=988;
        public static final int srlDrawableArrow=989;
        public static final int srlDrawableArrowSize=990;
        public static final int srlDrawableMarginRight=991;
        public static final int srlDrawableProgress=992;
        public static final int srlDrawableProgressSize=993;
        public static final int srlDrawableSize=994;
        public static final int srlEnableAutoLoadMore=995;
        public static final int srlEnableClipFooterWhenFixedBehind=996;
        public static final int srlEnableClipHeaderWhenFixedBehind=997;
        public static final int srlEnableFooterFollowWhenLoadFinished=998;
        public static final int srlEnableFooterFollowWhenNoMoreData=999;
        public static final int srlEnableFooterTranslationContent=1000;
        public static final int srlEnableHeaderTranslationContent=1001;
        public static final int srlEnableHorizontalDrag=1002;
        public static final int srlEnableLastTime=1003;
        public static final int srlEnableLoadMore=1004;
        public static final int srlEnableLoadMoreWhenContentNotFull=1005;
        public static final int srlEnableNestedScrolling=1006;
        public static final int srlEnableOverScrollBounce=1007;
        public static final int srlEnableOverScrollDrag=1008;
        public static final int srlEnablePreviewInEditMode=1009;
        public static final int srlEnablePullToCloseTwoLevel=1010;
        public static final int srlEnablePureScrollMode=1011;
        public static final int srlEnableRefresh=1012;
        public static final int srlEnableScrollContentWhenLoaded=1013;
        public static final int srlEnableScrollContentWhenRefreshed=1014;
        public static final int srlEnableTwoLevel=1015;
        public static final int srlFinishDuration=1016;
        public static final int srlFixedFooterViewId=1017;
        public static final int srlFixedHeaderViewId=1018;
        public static final int srlFloorDuration=1019;
        public static final int srlFloorRage=1020;
        public static final int srlFooterHeight=1021;
        public static final int srlFooterInsetStart=1022;
        public static final int srlFooterMaxDragRate=1023;
        public static final int srlFooterTranslationViewId=1024;
        public static final int srlFooterTriggerRate=1025;
        public static final int srlHeaderHeight=1026;
        public static final int srlHeaderInsetStart=1027;
        public static final int srlHeaderMaxDragRate=1028;
        public static final int srlHeaderTranslationViewId=1029;
        public static final int srlHeaderTriggerRate=1030;
        public static final int srlMaxRage=1031;
        public static final int srlNormalColor=1032;
        public static final int srlPrimaryColor=1033;
        public static final int srlReboundDuration=1034;
        public static final int srlRefreshRage=1035;
        public static final int srlTextSizeTime=1036;
        public static final int srlTextSizeTitle=1037;
        public static final int srlTextTimeMarginTop=1038;
        public static final int stackFromEnd=1039;
        public static final int staggered=1040;
        public static final int startIconCheckable=1041;
        public static final int startIconContentDescription=1042;
        public static final int startIconDrawable=1043;
        public static final int startIconTint=1044;
        public static final int startIconTintMode=1045;
        public static final int state_above_anchor=1046;
        public static final int state_collapsed=1047;
        public static final int state_collapsible=1048;
        public static final int state_dragged=1049;
        public static final int state_liftable=1050;
        public static final int state_lifted=1051;
        public static final int statusBarBackground=1052;
        public static final int statusBarForeground=1053;
        public static final int statusBarScrim=1054;
        public static final int strokeColor=1055;
        public static final int strokeWidth=1056;
        /**
         * stroke_color (1057) and stroke_width (1058) sort after strokeColor (1055) and
         * strokeWidth (1056) because the underscore follows uppercase letters. They are distinct
         * identifiers, not aliases of the camel-case pair.
         */
        public static final int stroke_color=1057;
        public static final int stroke_width=1058;
        public static final int subMenuArrow=1059;
        public static final int submitBackground=1060;
        public static final int subtitle=1061;
        public static final int subtitleTextAppearance=1062;
        public static final int subtitleTextColor=1063;
        public static final int subtitleTextStyle=1064;
        public static final int suffixText=1065;
        public static final int suffixTextAppearance=1066;
        public static final int suffixTextColor=1067;
        public static final int suggestionRowLayout=1068;
        public static final int swipeEnable=1069;
        public static final int switchMinWidth=1070;
        public static final int switchPadding=1071;
        public static final int switchStyle=1072;
        public static final int switchTextAppearance=1073;
        public static final int tabBackground=1074;
        public static final int tabContentStart=1075;
        public static final int tabGravity=1076;
        public static final int tabIconTint=1077;
        public static final int tabIconTintMode=1078;
        public static final int tabIndicator=1079;
        public static final int tabIndicatorAnimationDuration=1080;
        public static final int tabIndicatorAnimationMode=1081;
        public static final int tabIndicatorColor=1082;
        public static final int tabIndicatorFullWidth=1083;
        public static final int tabIndicatorGravity=1084;
        public static final int tabIndicatorHeight=1085;
        public static final int tabInlineLabel=1086;
        public static final int tabMaxWidth=1087;
        public static final int tabMinWidth=1088;
        public static final int tabMode=1089;
        public static final int tabPadding=1090;
        public static final int tabPaddingBottom=1091;
        public static final int tabPaddingEnd=1092;
        public static final int tabPaddingStart=1093;
        public static final int tabPaddingTop=1094;
        public static final int tabRippleColor=1095;
        public static final int tabSelectedTextColor=1096;
        public static final int tabStyle=1097;
        public static final int tabTextAppearance=1098;
        public static final int tabTextColor=1099;
        public static final int tabUnboundedRipple=1100;
        public static final int targetId=1101;
        public static final int telltales_tailColor=1102;
        public static final int telltales_tailScale=1103;
        public static final int telltales_velocityMode=1104;
        public static final int textAllCaps=1105;
        public static final int textAppearanceBody1=1106;
        public static final int textAppearanceBody2=1107;
        public static final int textAppearanceButton=1108;
        public static final int textAppearanceCaption=1109;
        public static final int textAppearanceHeadline1=1110;
        public static final int textAppearanceHeadline2=1111;
        public static final int textAppearanceHeadline3=1112;
        public static final int textAppearanceHeadline4=1113;
        public static final int textAppearanceHeadline5=1114;
        public static final int textAppearanceHeadline6=1115;
        public static final int textAppearanceLargePopupMenu=1116;
        public static final int textAppearanceLineHeightEnabled=1117;
        public static final int textAppearanceListItem=1118;
        public static final int textAppearanceListItemSecondary=1119;
        public static final int textAppearanceListItemSmall=1120;
        public static final int textAppearanceOverline=1121;
        public static final int textAppearancePopupMenuHeader=1122;
        public static final int textAppearanceSearchResultSubtitle=1123;
        public static final int textAppearanceSearchResultTitle=1124;
        public static final int textAppearanceSmallPopupMenu=1125;
        public static final int textAppearanceSubtitle1=1126;
        public static final int textAppearanceSubtitle2=1127;
        public static final int textColorAlertDialogListItem=1128;
        public static final int textColorSearchUrl=1129;
        public static final int textEndPadding=1130;
        public static final int textInputLayoutFocusedRectEnabled=1131;
        public static final int textInputStyle=1132;
        public static final int textLocale=1133;
        public static final int textSizeDay=1134;
        public static final int textSizeDayName=1135;
        public static final int textSizeMonth=1136;
        public static final int textStartPadding=1137;
        public static final int theme=1138;
        public static final int themeLineHeight=1139;
        public static final int thickness=1140;
        public static final int thumbColor=1141;
        public static final int thumbElevation=1142;
        public static final int thumbRadius=1143;
        public static final int thumbStrokeColor=1144;
        public static final int thumbStrokeWidth=1145;
        public static final int thumbTextPadding=1146;
        public static final int thumbTint=1147;
        public static final int thumbTintMode=1148;
        public static final int tickColor=1149;
        public static final int tickColorActive=1150;
        public static final int tickColorInactive=1151;
        public static final int tickMark=1152;
        public static final int tickMarkTint=1153;
        public static final int tickMarkTintMode=1154;
        public static final int tickVisible=1155;
        public static final int timeOutImg=1156;
        public static final int timeOutText=1157;
        public static final int tint=1158;
        public static final int tintMode=1159;
        public static final int title=1160;
        public static final int titleEnabled=1161;
        public static final int titleMargin=1162;
        public static final int titleMarginBottom=1163;
        public static final int titleMarginEnd=1164;
        public static final int titleMarginStart=1165;
        public static final int titleMarginTop=1166;
        public static final int titleMargins=1167;
        public static final int titleTextAppearance=1168;
        public static final int titleTextColor=1169;
        public static final int titleTextId=1170;
        public static final int titleTextStyle=1171;
        public static final int toolbar=1172;
        public static final int toolbarId=1173;
        public static final int toolbarNavigationButtonStyle=1174;
        public static final int toolbarStyle=1175;
        public static final int tooltipForegroundColor=1176;
        public static final int tooltipFrameBackground=1177;
        public static final int tooltipStyle=1178;
        public static final int tooltipText=1179;
        public static final int touchAnchorId=1180;
        public static final int touchAnchorSide=1181;
        public static final int touchRegionId=1182;
        public static final int track=1183;
        public static final int trackColor=1184;
        public static final int trackColorActive=1185;
        public static final int trackColorInactive=1186;
        public static final int trackCornerRadius=1187;
        public static final int trackHeight=1188;
        public static final int trackThickness=1189;
        public static final int trackTint=1190;
        public static final int trackTintMode=1191;
        public static final int transitionDisable=1192;
        public static final int transitionEasing=1193;
        public static final int transitionFlags=1194;
        public static final int transitionPathRotate=1195;
        public static final int transitionShapeAppearance=1196;
        public static final int triggerId=1197;
        public static final int triggerReceiver=1198;
        public static final int triggerSlack=1199;
        public static final int ttcIndex=1200;
        public static final int useCompatPadding=1201;
        public static final int useMaterialThemeColors=1202;
        public static final int values=1203;
        public static final int verticalOffset=1204;
        public static final int viewAspectRatio=1205;
        public static final int viewInflaterClass=1206;
        public static final int visibilityMode=1207;
        public static final int voiceIcon=1208;
        public static final int warmth=1209;
        public static final int waveDecay=1210;
        public static final int waveOffset=1211;
        public static final int wavePeriod=1212;
        public static final int waveShape=1213;
        public static final int waveVariesBy=1214;
        public static final int wheelview_dividerColor=1215;
        public static final int wheelview_gravity=1216;
        public static final int wheelview_lineSpacingMultiplier=1217;
        public static final int wheelview_textColorCenter=1218;
        public static final int wheelview_textColorOut=1219;
        public static final int wheelview_textSize=1220;
        public static final int windowActionBar=1221;
        public static final int windowActionBarOverlay=1222;
        public static final int windowActionModeOverlay=1223;
        public static final int windowFixedHeightMajor=1224;
        public static final int windowFixedHeightMinor=1225;
        public static final int windowFixedWidthMajor=1226;
        public static final int windowFixedWidthMinor=1227;
        public static final int windowMinWidthMajor=1228;
        public static final int windowMinWidthMinor=1229;
        public static final int windowNoTitle=1230;
        public static final int yearSelectedStyle=1231;
        public static final int yearStyle=1232;
        public static final int yearTodayStyle=1233;
    }
}
