package com.prilania.fed.liutopia;

/**
 * Every field is a static final int with a constant initializer, so javac inlines the value into
 * each class that reads it. A changed value reaches a caller only when that caller is recompiled.
 * Because they are constants, the fields can serve as switch case labels and annotation arguments.
 */
public final class R2 {

    /**
     * Each value in this class is distinct. Keep it that way: two of these fields used as case
     * labels in one switch would not compile, and a shared value would make two styles
     * indistinguishable wherever an int is compared.
     */
    public static final class style {
        /**
         * Values sit in the range 6949 to 7284 with gaps. Never derive one style's value by adding
         * an offset to another's; always read the named field.
         */
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 6949;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 6950;
        public static final int Base_Widget_MaterialComponents_TextView = 6951;
        /**
         * The numbering steps from 6951 to 6953 here, so neighbouring fields are not always one
         * apart.
         */
        public static final int BottomDialog = 6953;
        public static final int BottomDialogAnimation = 6954;
        public static final int CalendarDatePickerDialog = 6955;
        public static final int CalendarDatePickerStyle = 6956;
        public static final int CardView = 6957;
        public static final int CardView_Dark = 6958;
        public static final int CardView_Light = 6959;
        public static final int ClockTimePickerDialog = 6960;
        public static final int ClockTimePickerStyle = 6961;
        public static final int CustomerDialog = 6962;
        public static final int DeliveryCheckboxTheme = 6963;
        public static final int Dialog = 6964;
        public static final int DialogAnimationFade = 6965;
        public static final int DialogAnimationSlide = 6966;
        public static final int EmptyTheme = 6967;
        public static final int ImageTranslucentTheme = 6968;
        public static final int LoadingDialogPage = 6969;
        public static final int MaterialAlertDialog_MaterialComponents = 6970;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 6971;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 6972;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 6973;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 6974;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 6975;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 6976;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 6977;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 6978;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 6979;
        public static final int Matisse_Dracula = 6980;
        public static final int Matisse_Zhihu = 6981;
        public static final int MyDialogStyleTheme = 6982;
        public static final int PermissionXDefaultDialog = 6983;
        public static final int PickerAnim = 6984;
        public static final int Platform_AppCompat = 6985;
        public static final int Platform_AppCompat_Light = 6986;
        public static final int Platform_MaterialComponents = 6987;
        public static final int Platform_MaterialComponents_Dialog = 6988;
        public static final int Platform_MaterialComponents_Light = 6989;
        public static final int Platform_MaterialComponents_Light_Dialog = 6990;
        public static final int Platform_ThemeOverlay_AppCompat = 6991;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 6992;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 6993;
        public static final int Platform_V21_AppCompat = 6994;
        public static final int Platform_V21_AppCompat_Light = 6995;
        public static final int Platform_V25_AppCompat = 6996;
        public static final int Platform_V25_AppCompat_Light = 6997;
        public static final int Platform_Widget_AppCompat_Spinner = 6998;
        public static final int Popup_Dracula = 6999;
        public static final int Popup_Zhihu = 7000;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 7001;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 7002;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 7003;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 7004;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 7005;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 7006;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 7007;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 7008;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 7009;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 7010;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 7011;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 7012;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 7013;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 7014;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 7015;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 7016;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 7017;
        public static final int ScanResultTheme = 7018;
        public static final int ScanTheme = 7019;
        public static final int ShapeAppearance_MaterialComponents = 7020;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 7021;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 7022;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 7023;
        public static final int ShapeAppearance_MaterialComponents_Test = 7024;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 7025;
        public static final int ShapeAppearanceOverlay = 7026;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 7027;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 7028;
        public static final int ShapeAppearanceOverlay_Cut = 7029;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 7030;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 7031;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 7032;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 7033;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 7034;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 7035;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 7036;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 7037;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 7038;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 7039;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 7040;
        public static final int SimpleDialog = 7041;
        public static final int SpinnerDatePickerDialog = 7042;
        public static final int SpinnerDatePickerStyle = 7043;
        public static final int SpinnerTimePickerDialog = 7044;
        public static final int SpinnerTimePickerStyle = 7045;
        public static final int TabLayoutTextStyle = 7046;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 7047;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 7048;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 7049;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 7050;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 7051;
        public static final int TestStyleWithLineHeight = 7052;
        public static final int TestStyleWithLineHeightAppearance = 7053;
        public static final int TestStyleWithThemeLineHeightAttribute = 7054;
        public static final int TestStyleWithoutLineHeight = 7055;
        public static final int TestThemeWithLineHeight = 7056;
        public static final int TestThemeWithLineHeightDisabled = 7057;
        public static final int TextAppearance_AppCompat = 7058;
        public static final int TextAppearance_AppCompat_Body1 = 7059;
        public static final int TextAppearance_AppCompat_Body2 = 7060;
        public static final int TextAppearance_AppCompat_Button = 7061;
        public static final int TextAppearance_AppCompat_Caption = 7062;
        public static final int TextAppearance_AppCompat_Display1 = 7063;
        public static final int TextAppearance_AppCompat_Display2 = 7064;
        public static final int TextAppearance_AppCompat_Display3 = 7065;
        public static final int TextAppearance_AppCompat_Display4 = 7066;
        public static final int TextAppearance_AppCompat_Headline = 7067;
        public static final int TextAppearance_AppCompat_Inverse = 7068;
        public static final int TextAppearance_AppCompat_Large = 7069;
        public static final int TextAppearance_AppCompat_Large_Inverse = 7070;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 7071;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 7072;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7073;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7074;
        public static final int TextAppearance_AppCompat_Medium = 7075;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 7076;
        public static final int TextAppearance_AppCompat_Menu = 7077;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 7078;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 7079;
        public static final int TextAppearance_AppCompat_Small = 7080;
        public static final int TextAppearance_AppCompat_Small_Inverse = 7081;
        public static final int TextAppearance_AppCompat_Subhead = 7082;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 7083;
        public static final int TextAppearance_AppCompat_Title = 7084;
        public static final int TextAppearance_AppCompat_Title_Inverse = 7085;
        public static final int TextAppearance_AppCompat_Tooltip = 7086;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 7087;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 7088;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 7089;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 7090;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 7091;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 7092;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 7093;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 7094;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 7095;
        public static final int TextAppearance_AppCompat_Widget_Button = 7096;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 7097;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 7098;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 7099;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 7100;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 7101;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 7102;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 7103;
        public static final int TextAppearance_AppCompat_Widget_Switch = 7104;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 7105;
        public static final int TextAppearance_Compat_Notification = 7106;
        public static final int TextAppearance_Compat_Notification_Info = 7107;
        public static final int TextAppearance_Compat_Notification_Info_Media = 7108;
        public static final int TextAppearance_Compat_Notification_Line2 = 7109;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 7110;
        public static final int TextAppearance_Compat_Notification_Media = 7111;
        public static final int TextAppearance_Compat_Notification_Time = 7112;
        public static final int TextAppearance_Compat_Notification_Time_Media = 7113;
        public static final int TextAppearance_Compat_Notification_Title = 7114;
        public static final int TextAppearance_Compat_Notification_Title_Media = 7115;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 7116;
        public static final int TextAppearance_Design_Counter = 7117;
        public static final int TextAppearance_Design_Counter_Overflow = 7118;
        public static final int TextAppearance_Design_Error = 7119;
        public static final int TextAppearance_Design_HelperText = 7120;
        public static final int TextAppearance_Design_Hint = 7121;
        public static final int TextAppearance_Design_Placeholder = 7122;
        public static final int TextAppearance_Design_Prefix = 7123;
        public static final int TextAppearance_Design_Snackbar_Message = 7124;
        public static final int TextAppearance_Design_Suffix = 7125;
        public static final int TextAppearance_Design_Tab = 7126;
        public static final int TextAppearance_MaterialComponents_Badge = 7127;
        public static final int TextAppearance_MaterialComponents_Body1 = 7128;
        public static final int TextAppearance_MaterialComponents_Body2 = 7129;
        public static final int TextAppearance_MaterialComponents_Button = 7130;
        public static final int TextAppearance_MaterialComponents_Caption = 7131;
        public static final int TextAppearance_MaterialComponents_Chip = 7132;
        public static final int TextAppearance_MaterialComponents_Headline1 = 7133;
        public static final int TextAppearance_MaterialComponents_Headline2 = 7134;
        public static final int TextAppearance_MaterialComponents_Headline3 = 7135;
        public static final int TextAppearance_MaterialComponents_Headline4 = 7136;
        public static final int TextAppearance_MaterialComponents_Headline5 = 7137;
        public static final int TextAppearance_MaterialComponents_Headline6 = 7138;
        public static final int TextAppearance_MaterialComponents_Overline = 7139;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 7140;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 7141;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 7142;
        public static final int TextAppearance_MaterialComponents_Tooltip = 7143;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 7144;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 7145;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 7146;
        public static final int Theme = 7147;
        public static final int Theme_AppCompat = 7148;
        public static final int Theme_AppCompat_CompactMenu = 7149;
        public static final int Theme_AppCompat_DayNight = 7150;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 7151;
        public static final int Theme_AppCompat_DayNight_Dialog = 7152;
        /**
         * Declaration order and numeric order differ here. This field is 7155 but is listed before
         * 7153 and 7154. The numbers follow the names with the underscore read as a separator that
         * sorts before letters, so Dialog_Alert (7153) and Dialog_MinWidth (7154) come before
         * DialogWhenLarge (7155). Code that sorts these fields by name and then expects ascending
         * values would misorder them.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 7155;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 7153;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 7154;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 7156;
        public static final int Theme_AppCompat_Dialog = 7157;
        /**
         * Same pattern as the DayNight group: DialogWhenLarge is 7160, after Dialog_Alert 7158 and
         * Dialog_MinWidth 7159, though it is declared before them.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 7160;
        public static final int Theme_AppCompat_Dialog_Alert = 7158;
        public static final int Theme_AppCompat_Dialog_MinWidth = 7159;
        public static final int Theme_AppCompat_Empty = 7161;
        public static final int Theme_AppCompat_Light = 7162;
        public static final int Theme_AppCompat_Light_DarkActionBar = 7163;
        public static final int Theme_AppCompat_Light_Dialog = 7164;
        /**
         * Same pattern again: 7167 follows Dialog_Alert 7165 and Dialog_MinWidth 7166.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 7167;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 7165;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 7166;
        public static final int Theme_AppCompat_Light_NoActionBar = 7168;
        public static final int Theme_AppCompat_NoActionBar = 7169;
        public static final int Theme_Catalyst = 7170;
        public static final int Theme_Catalyst_LogBox = 7171;
        public static final int Theme_Catalyst_RedBox = 7172;
        public static final int Theme_Design = 7173;
        public static final int Theme_Design_BottomSheetDialog = 7174;
        public static final int Theme_Design_Light = 7175;
        public static final int Theme_Design_Light_BottomSheetDialog = 7176;
        public static final int Theme_Design_Light_NoActionBar = 7177;
        public static final int Theme_Design_NoActionBar = 7178;
        public static final int Theme_FullScreenDialog = 7179;
        public static final int Theme_FullScreenDialogAnimatedFade = 7180;
        public static final int Theme_FullScreenDialogAnimatedSlide = 7181;
        public static final int Theme_LiUtopia = 7182;
        public static final int Theme_LiUtopia_Vl = 7183;
        public static final int Theme_MaterialComponents = 7184;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 7185;
        public static final int Theme_MaterialComponents_Bridge = 7186;
        public static final int Theme_MaterialComponents_CompactMenu = 7187;
        public static final int Theme_MaterialComponents_DayNight = 7188;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 7189;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 7190;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 7191;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 7192;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 7193;
        /**
         * This value, 7201, is six above its group's Dialog (7193) and Dialog_Alert (7194). The
         * numbers between them belong to no field here, so a lookup by value must tolerate ids
         * with no matching name.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 7201;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 7194;
        /**
         * Numbering jumps from 7194 and 7201 to 7235 here. Any table indexed by value minus 6949
         * must be sized to 336 entries (7284 − 6949 + 1) and must allow empty slots. The field
         * count is not a valid size.
         */
        public static final int ThemeOverlay_AppCompat = 7235;
        public static final int ThemeOverlay_AppCompat_ActionBar = 7236;
        public static final int ThemeOverlay_AppCompat_Dark = 7237;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 7238;
        public static final int ThemeOverlay_AppCompat_DayNight = 7239;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 7240;
        public static final int ThemeOverlay_AppCompat_Dialog = 7241;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 7242;
        public static final int ThemeOverlay_AppCompat_Light = 7243;
        public static final int ThemeOverlay_Design_TextInputEditText = 7244;
        public static final int ThemeOverlay_MaterialComponents = 7245;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 7246;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 7247;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 7248;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 7249;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 7250;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 7251;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 7252;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 7253;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 7254;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 7255;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 7256;
        public static final int ThemeOverlay_MaterialComponents_Dark = 7257;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 7258;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 7259;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 7260;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 7261;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 7262;
        public static final int ThemeOverlay_MaterialComponents_Light = 7263;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 7264;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 7265;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 7266;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 7267;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 7268;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 7269;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 7270;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 7271;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 7272;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 7273;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 7274;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 7275;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 7276;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 7277;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 7278;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 7279;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 7280;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 7281;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 7282;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 7283;
        /**
         * This is the highest value in the class. A new constant added after it must use a number
         * above 7284 that no field here already holds.
         */
        public static final int ThemeOverlayColorAccentRed = 7284;
    }
}
