package com.prilania.fed.liutopia;

/**
 * Nested resource-ID holders for styleable attributes and styles, which map
 * resource names to integer identifiers.
 */
public final class R2 {
  
  /**
   * Every field in this class is a public static final int set from a literal, so each is a
   * compile-time constant. That lets the constants appear in annotation attributes and switch case
   * labels, where a non-final or computed field is rejected. The price is that javac copies the
   * number into each class that reads it. If a value here changes, every referencing class must be
   * recompiled, or it keeps the old number with no error.
   */
  public static final class styleable {
    /**
     * The styleable values form one unbroken run from 9210 to 9287, 78 entries for 78 names, with
     * no number used twice. A new entry that reuses a number in this range makes two names compare
     * equal, for example as case labels in one switch, which javac rejects as a duplicate label.
     */
    public static final int Toolbar_titleTextColor = 9210;

    /**
     * Declaration order does not follow numeric order inside a group.
     * Tooltip_android_textAppearance is 9211 but is listed last, and Tooltip_android_padding is
     * 9212 but is listed fourth. Look up the literal rather than counting from a neighbouring
     * line.
     */
    public static final int Tooltip_android_layout_margin = 9213;
    public static final int Tooltip_android_minHeight = 9215;
    public static final int Tooltip_android_minWidth = 9214;
    public static final int Tooltip_android_padding = 9212;
    public static final int Tooltip_android_text = 9216;
    public static final int Tooltip_android_textAppearance = 9211;
    public static final int Tooltip_backgroundTint = 9217;

    /**
     * The Transform group spans 9218 to 9228. The pivot entries hold the two lowest numbers and
     * elevation the highest, even though they are listed near the bottom and top of the group
     * respectively.
     */
    public static final int Transform_android_elevation = 9228;
    public static final int Transform_android_rotation = 9224;
    public static final int Transform_android_rotationX = 9225;
    public static final int Transform_android_rotationY = 9226;
    public static final int Transform_android_scaleX = 9222;
    public static final int Transform_android_scaleY = 9223;
    public static final int Transform_android_transformPivotX = 9218;
    public static final int Transform_android_transformPivotY = 9219;
    public static final int Transform_android_translationX = 9220;
    public static final int Transform_android_translationY = 9221;
    public static final int Transform_android_translationZ = 9227;

    /**
     * From Transition through pickerview_wheelview, each group's numbers continue directly from
     * the previous group's last value: Transition starts at 9229, one after
     * Transform_android_elevation at 9228.
     */
    public static final int Transition_android_id = 9229;
    public static final int Transition_autoTransition = 9230;
    public static final int Transition_constraintSetEnd = 9231;
    public static final int Transition_constraintSetStart = 9232;
    public static final int Transition_duration = 9233;
    public static final int Transition_layoutDuringTransition = 9234;
    public static final int Transition_motionInterpolator = 9235;
    public static final int Transition_pathMotionArc = 9236;
    public static final int Transition_staggered = 9237;
    public static final int Transition_transitionDisable = 9238;
    public static final int Transition_transitionFlags = 9239;

    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9240;
    public static final int TwoLevelHeader_srlEnableTwoLevel = 9241;
    public static final int TwoLevelHeader_srlFloorDuration = 9242;
    public static final int TwoLevelHeader_srlFloorRage = 9243;
    public static final int TwoLevelHeader_srlMaxRage = 9244;
    public static final int TwoLevelHeader_srlRefreshRage = 9245;

    public static final int Variant_constraints = 9246;
    public static final int Variant_region_heightLessThan = 9247;
    public static final int Variant_region_heightMoreThan = 9248;
    public static final int Variant_region_widthLessThan = 9249;
    public static final int Variant_region_widthMoreThan = 9250;

    /**
     * View_android_focusable (9252) is numbered after View_android_theme (9251), although it is
     * declared first. The next three View entries then continue at 9253.
     */
    public static final int View_android_focusable = 9252;

    public static final int View_android_theme = 9251;
    public static final int View_paddingEnd = 9253;
    public static final int View_paddingStart = 9254;
    public static final int View_theme = 9255;
    public static final int ViewBackgroundHelper_android_background = 9256;
    public static final int ViewBackgroundHelper_backgroundTint = 9257;
    public static final int ViewBackgroundHelper_backgroundTintMode = 9258;
    /**
     * Entries from ViewBackgroundHelper through li_view_background_image share the View group's
     * run. The numbers are not reset when the name prefix changes, so the prefix alone does not
     * tell you where a group's numbers begin.
     */
    public static final int ViewPager2_android_orientation = 9259;
    public static final int ViewStubCompat_android_id = 9260;
    /**
     * ViewStubCompat_android_inflatedId is 9262 and ViewStubCompat_android_layout is 9261, the
     * reverse of their listed order.
     */
    public static final int ViewStubCompat_android_inflatedId = 9262;
    public static final int ViewStubCompat_android_layout = 9261;
    public static final int add_and_sub_widget_add_image_src = 9263;
    public static final int add_and_sub_widget_right_image_show = 9264;
    public static final int bubble_bubbleStrokeWidth = 9265;
    public static final int bubble_corner_radius = 9266;
    public static final int bubble_halfBaseOfLeg = 9267;
    public static final int bubble_padding = 9268;
    public static final int bubble_shadowColor = 9269;
    public static final int li_view_background_image_margin_bottom = 9270;
    public static final int li_view_background_image_margin_left = 9271;
    public static final int li_view_background_image_margin_right = 9272;
    public static final int li_view_background_image_margin_top = 9273;
    public static final int li_view_background_image_src = 9274;

    /**
     * These names must be written exactly as declared when referenced, including their spelling.
     * Java resolves fields by exact name, so a corrected spelling elsewhere will not compile
     * against this class.
     */
    public static final int nav_top_bar_barBacgroudColor = 9275;
    public static final int nav_top_bar_barBackPaddingDimen = 9276;
    public static final int nav_top_bar_barMenuMargin = 9277;
    public static final int nav_top_bar_barNavigationIcon = 9278;
    public static final int nav_top_bar_barTitleTextColor = 9279;
    public static final int nav_top_bar_barTitleTextSize = 9280;
    public static final int nav_top_bar_isHintKeyboard = 9281;
    public static final int pickerview_wheelview_dividerColor = 9282;
    public static final int pickerview_wheelview_gravity = 9283;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 9284;
    public static final int pickerview_wheelview_textColorCenter = 9285;
    public static final int pickerview_wheelview_textColorOut = 9286;
    public static final int pickerview_wheelview_textSize = 9287;
  }

  /**
   * These constants are compile-time constants as well, with the same recompile rule as styleable.
   * They occupy a separate numeric range, 6723 to 6952, that does not overlap the styleable range.
   * The two nested classes share no values, but nothing in Java stops an int from one class being
   * passed where the other is expected.
   */
  public static final class style {
    /**
     * Apart from BaseRightInRightOutAnim, the 226 other style values fill 6723 to 6948 exactly
     * once each.
     */
    public static final int AlertDialog_AppCompat = 6723;
    public static final int AlertDialog_AppCompat_Light = 6724;
    public static final int AndroidThemeColorAccentYellow = 6725;
    public static final int Animation_AppCompat_Dialog = 6726;
    public static final int Animation_AppCompat_DropDownUp = 6727;
    public static final int Animation_AppCompat_Tooltip = 6728;
    public static final int Animation_Catalyst_LogBox = 6729;
    public static final int Animation_Catalyst_RedBox = 6730;
    public static final int Animation_Design_BottomSheetDialog = 6731;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 6732;
    public static final int AppTheme_Splash = 6733;
    /**
     * BaseRightInRightOutAnim is 6952, outside the 6723–6948 run that every other style entry
     * uses, even though it is declared among the 6733–6734 entries. A new style constant must not
     * take 6952, and adding entries after 6948 must skip it.
     */
    public static final int BaseRightInRightOutAnim = 6952;
    public static final int Base_AlertDialog_AppCompat = 6734;
    public static final int Base_AlertDialog_AppCompat_Light = 6735;
    public static final int Base_Animation_AppCompat_Dialog = 6736;
    public static final int Base_Animation_AppCompat_DropDownUp = 6737;
    public static final int Base_Animation_AppCompat_Tooltip = 6738;
    public static final int Base_CardView = 6739;
    public static final int Base_DialogWindowTitle_AppCompat = 6740;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 6741;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 6742;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 6743;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 6744;
    public static final int Base_TextAppearance_AppCompat = 6745;
    public static final int Base_TextAppearance_AppCompat_Body1 = 6746;
    public static final int Base_TextAppearance_AppCompat_Body2 = 6747;
    public static final int Base_TextAppearance_AppCompat_Button = 6748;
    public static final int Base_TextAppearance_AppCompat_Caption = 6749;
    public static final int Base_TextAppearance_AppCompat_Display1 = 6750;
    public static final int Base_TextAppearance_AppCompat_Display2 = 6751;
    public static final int Base_TextAppearance_AppCompat_Display3 = 6752;
    public static final int Base_TextAppearance_AppCompat_Display4 = 6753;
    public static final int Base_TextAppearance_AppCompat_Headline = 6754;
    public static final int Base_TextAppearance_AppCompat_Inverse = 6755;
    public static final int Base_TextAppearance_AppCompat_Large = 6756;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 6757;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6758;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6759;
    public static final int Base_TextAppearance_AppCompat_Medium = 6760;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 6761;
    public static final int Base_TextAppearance_AppCompat_Menu = 6762;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 6763;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 6764;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 6765;
    public static final int Base_TextAppearance_AppCompat_Small = 6766;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 6767;
    public static final int Base_TextAppearance_AppCompat_Subhead = 6768;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 6769;
    public static final int Base_TextAppearance_AppCompat_Title = 6770;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 6771;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 6772;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 6773;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6774;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6775;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 6776;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6777;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6778;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 6779;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 6780;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6781;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 6782;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 6783;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 6784;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 6785;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 6786;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 6787;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 6788;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6789;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 6790;
    public static final int Base_TextAppearance_MaterialComponents_Button = 6791;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 6792;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 6793;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6794;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6795;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 6796;
    /**
     * The Base_ThemeOverlay entries (6830–6841) are declared before Base_Theme (6797–6829), but
     * they are numbered after it. Sorting these lines by value would move this block below
     * Base_Theme_MaterialComponents_Light_DialogWhenLarge.
     */
    public static final int Base_ThemeOverlay_AppCompat = 6830;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 6831;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 6832;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 6833;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 6834;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 6835;
    public static final int Base_ThemeOverlay_AppCompat_Light = 6836;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 6837;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 6838;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 6839;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 6840;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6841;
    /**
     * Base_Theme runs from 6797 to 6829 without gaps, continuing from
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 6796.
     */
    public static final int Base_Theme_AppCompat = 6797;
    public static final int Base_Theme_AppCompat_CompactMenu = 6798;
    public static final int Base_Theme_AppCompat_Dialog = 6799;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 6800;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 6801;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 6802;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 6803;
    public static final int Base_Theme_AppCompat_Light = 6804;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 6805;
    public static final int Base_Theme_AppCompat_Light_Dialog = 6806;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 6807;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 6808;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 6809;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 6810;
    public static final int Base_Theme_MaterialComponents = 6811;
    public static final int Base_Theme_MaterialComponents_Bridge = 6812;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 6813;
    public static final int Base_Theme_MaterialComponents_Dialog = 6814;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 6815;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 6816;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 6817;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 6818;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 6819;
    public static final int Base_Theme_MaterialComponents_Light = 6820;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 6821;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 6822;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6823;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 6824;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 6825;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 6826;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 6827;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 6828;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 6829;
    /**
     * The same inversion repeats for each versioned prefix. Base_V14_ThemeOverlay (6851–6853)
     * follows Base_V14_Theme (6842–6850) in value. Base_V21_ThemeOverlay_AppCompat_Dialog (6862)
     * follows the 6854–6861 Base_V21_Theme entries, and Base_V7_ThemeOverlay_AppCompat_Dialog
     * (6876) follows 6872–6875.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 6851;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 6852;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6853;
    public static final int Base_V14_Theme_MaterialComponents = 6842;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 6843;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 6844;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 6845;
    public static final int Base_V14_Theme_MaterialComponents_Light = 6846;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 6847;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6848;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 6849;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 6850;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 6862;
    public static final int Base_V21_Theme_AppCompat = 6854;
    public static final int Base_V21_Theme_AppCompat_Dialog = 6855;
    public static final int Base_V21_Theme_AppCompat_Light = 6856;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 6857;
    public static final int Base_V21_Theme_MaterialComponents = 6858;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 6859;
    public static final int Base_V21_Theme_MaterialComponents_Light = 6860;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 6861;
    /**
     * Base_V22, Base_V23, Base_V26 and Base_V28 take consecutive pairs from 6863 to 6871, with
     * Base_V26_Widget_AppCompat_Toolbar at 6869 placed between the V26 and V28 themes.
     */
    public static final int Base_V22_Theme_AppCompat = 6863;
    public static final int Base_V22_Theme_AppCompat_Light = 6864;
    public static final int Base_V23_Theme_AppCompat = 6865;
    public static final int Base_V23_Theme_AppCompat_Light = 6866;
    public static final int Base_V26_Theme_AppCompat = 6867;
    public static final int Base_V26_Theme_AppCompat_Light = 6868;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 6869;
    public static final int Base_V28_Theme_AppCompat = 6870;
    public static final int Base_V28_Theme_AppCompat_Light = 6871;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 6876;
    public static final int Base_V7_Theme_AppCompat = 6872;
    public static final int Base_V7_Theme_AppCompat_Dialog = 6873;
    public static final int Base_V7_Theme_AppCompat_Light = 6874;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 6875;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 6877;
    public static final int Base_V7_Widget_AppCompat_EditText = 6878;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 6879;
    public static final int Base_Widget_AppCompat_ActionBar = 6880;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 6881;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 6882;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 6883;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 6884;
    public static final int Base_Widget_AppCompat_ActionButton = 6885;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 6886;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 6887;
    public static final int Base_Widget_AppCompat_ActionMode = 6888;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 6889;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 6890;
    public static final int Base_Widget_AppCompat_Button = 6891;
    /**
     * Base_Widget_AppCompat_ButtonBar (6897) and its AlertDialog variant (6898) are declared
     * before the Button_ entries (6892–6896) but are numbered after them. The CompoundButton
     * entries then resume at 6899.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 6897;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 6898;
    public static final int Base_Widget_AppCompat_Button_Borderless = 6892;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 6893;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 6894;
    public static final int Base_Widget_AppCompat_Button_Colored = 6895;
    public static final int Base_Widget_AppCompat_Button_Small = 6896;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 6899;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 6900;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 6901;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 6902;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 6903;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 6904;
    public static final int Base_Widget_AppCompat_EditText = 6905;
    public static final int Base_Widget_AppCompat_ImageButton = 6906;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 6907;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 6908;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 6909;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 6910;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 6911;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 6912;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 6913;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 6914;
    public static final int Base_Widget_AppCompat_ListMenuView = 6915;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 6916;
    public static final int Base_Widget_AppCompat_ListView = 6917;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 6918;
    public static final int Base_Widget_AppCompat_ListView_Menu = 6919;
    public static final int Base_Widget_AppCompat_PopupMenu = 6920;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 6921;
    public static final int Base_Widget_AppCompat_PopupWindow = 6922;
    public static final int Base_Widget_AppCompat_ProgressBar = 6923;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 6924;
    public static final int Base_Widget_AppCompat_RatingBar = 6925;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 6926;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 6927;
    public static final int Base_Widget_AppCompat_SearchView = 6928;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 6929;
    public static final int Base_Widget_AppCompat_SeekBar = 6930;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 6931;
    public static final int Base_Widget_AppCompat_Spinner = 6932;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 6933;
    public static final int Base_Widget_AppCompat_TextView = 6934;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 6935;
    public static final int Base_Widget_AppCompat_Toolbar = 6936;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 6937;
    /**
     * Base_Widget_Design_TabLayout (6938) sits between the AppCompat widgets ending at 6937 and
     * the MaterialComponents widgets starting at 6939. Base_Widget_MaterialComponents_Snackbar at
     * 6948 is the highest value in the contiguous style run.
     */
    public static final int Base_Widget_Design_TabLayout = 6938;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 6939;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 6940;
    public static final int Base_Widget_MaterialComponents_Chip = 6941;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 6942;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 6943;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 6944;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6945;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 6946;
    public static final int Base_Widget_MaterialComponents_Slider = 6947;
    public static final int Base_Widget_MaterialComponents_Snackbar = 6948;
  }
}
