/*
 * Holds only integer constants, grouped into nested static classes by resource kind, from
 * styleable and style through id, color, dimen, attr, bool, anim and array. Code elsewhere reads a
 * value by its qualified name, such as R2.color.white, and gets a plain int. Every field is public
 * static final with a literal initializer, so each is a compile-time constant that Java copies
 * into any class that reads it; a changed value reaches that class only after it is recompiled.
 * The shown ranges of the nested classes do not overlap: anim holds 1 to 67, array 68 to 74, attr
 * 75 to 1233, bool 1234 to 1237, color 1238 to 1723, dimen 2404 to 2565, id 4509 to 5010, style
 * 6723 to 7284 and styleable 7500 to 9287.
 */
package com.prilania.fed.liutopia;

/**
 * Nested resource-ID holders for styleable attributes and styles, which map
 * resource names to integer identifiers.
 */
/**
 * Integer resource identifiers, grouped by resource type.
 */
public final class R2 {
    /**
     * Runs from 0x1d4c, which is 7500, at ActionBar_background up to 9287 at
     * pickerview_wheelview_textSize. The literals switch from hex to decimal partway down while
     * the count carries on, so compare values as numbers and never as text. This class's closing
     * brace comes after the pickerview_wheelview group, so the entries written at shallower
     * indentation from Toolbar_titleTextColor onward still belong to R2.styleable.
     */
    public static final class styleable {
        /**
         * Comes first by name but holds 0x1d69 (7529), one past ActionBar_titleTextStyle at 0x1d68
         * further down. Position in the source therefore does not tell you a field's value; look
         * each one up by name.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x1d69;
        /**
         * The ActionBar_ group fills 0x1d4c to 0x1d68, rising one step per entry in the order
         * written, which gives 29 values for 29 fields.
         */
        public static final int ActionBar_background = 0x1d4c;
        public static final int ActionBar_backgroundSplit = 0x1d4d;
        public static final int ActionBar_backgroundStacked = 0x1d4e;
        public static final int ActionBar_contentInsetEnd = 0x1d4f;
        public static final int ActionBar_contentInsetEndWithActions = 0x1d50;
        public static final int ActionBar_contentInsetLeft = 0x1d51;
        public static final int ActionBar_contentInsetRight = 0x1d52;
        public static final int ActionBar_contentInsetStart = 0x1d53;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x1d54;
        public static final int ActionBar_customNavigationLayout = 0x1d55;
        public static final int ActionBar_displayOptions = 0x1d56;
        public static final int ActionBar_divider = 0x1d57;
        public static final int ActionBar_elevation = 0x1d58;
        public static final int ActionBar_height = 0x1d59;
        public static final int ActionBar_hideOnContentScroll = 0x1d5a;
        public static final int ActionBar_homeAsUpIndicator = 0x1d5b;
        public static final int ActionBar_homeLayout = 0x1d5c;
        public static final int ActionBar_icon = 0x1d5d;
        public static final int ActionBar_indeterminateProgressStyle = 0x1d5e;
        public static final int ActionBar_itemPadding = 0x1d5f;
        public static final int ActionBar_logo = 0x1d60;
        public static final int ActionBar_navigationMode = 0x1d61;
        public static final int ActionBar_popupTheme = 0x1d62;
        public static final int ActionBar_progressBarPadding = 0x1d63;
        public static final int ActionBar_progressBarStyle = 0x1d64;
        public static final int ActionBar_subtitle = 0x1d65;
        public static final int ActionBar_subtitleTextStyle = 0x1d66;
        public static final int ActionBar_title = 0x1d67;
        public static final int ActionBar_titleTextStyle = 0x1d68;
        /**
         * Takes 0x1d6a, straight after the ActionBarLayout value 0x1d69, so the count resumes
         * where that out-of-place entry left off.
         */
        public static final int ActionMenuItemView_android_minWidth = 0x1d6a;
        /**
         * The six ActionMode_ values run 0x1d6b to 0x1d70 in the order written.
         */
        public static final int ActionMode_background = 0x1d6b;
        public static final int ActionMode_backgroundSplit = 0x1d6c;
        public static final int ActionMode_closeItemLayout = 0x1d6d;
        public static final int ActionMode_height = 0x1d6e;
        public static final int ActionMode_subtitleTextStyle = 0x1d6f;
        public static final int ActionMode_titleTextStyle = 0x1d70;
        /**
         * The two ActivityChooserView_ fields take 0x1d71 and 0x1d72, continuing right after
         * ActionMode_titleTextStyle.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x1d71;
        public static final int ActivityChooserView_initialActivityCount = 0x1d72;
        /**
         * AlertDialog_ covers 0x1d73 to 0x1d7a, eight values for eight fields, in name order.
         */
        public static final int AlertDialog_android_layout = 0x1d73;
        public static final int AlertDialog_buttonIconDimen = 0x1d74;
        public static final int AlertDialog_buttonPanelSideLayout = 0x1d75;
        public static final int AlertDialog_listItemLayout = 0x1d76;
        public static final int AlertDialog_listLayout = 0x1d77;
        public static final int AlertDialog_multiChoiceItemLayout = 0x1d78;
        public static final int AlertDialog_showTitle = 0x1d79;
        public static final int AlertDialog_singleChoiceItemLayout = 0x1d7a;
        /**
         * Name order and value order differ in this group. Dither is lowest at 0x1d7b, then
         * visible 0x1d7c, variablePadding 0x1d7d, this constantSize entry 0x1d7e,
         * enterFadeDuration 0x1d7f and exitFadeDuration 0x1d80.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x1d7e;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x1d7b;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x1d7f;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x1d80;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x1d7d;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x1d7c;
        /**
         * Within this pair, android_id (0x1d81) is numbered before android_drawable (0x1d82), even
         * though drawable is written first.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x1d82;
        public static final int AnimatedStateListDrawableItem_android_id = 0x1d81;
        /**
         * Numbered drawable 0x1d83, toId 0x1d84, fromId 0x1d85, reversible 0x1d86. So toId sits
         * below fromId although it is written last.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x1d83;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x1d85;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x1d86;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x1d84;
        /**
         * Written before the AppBarLayout_ fields, but the four state values 0x1d8f to 0x1d92 come
         * after that group's 0x1d87 to 0x1d8e. Sorting by name does not give sorting by value.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x1d8f;
        public static final int AppBarLayoutStates_state_collapsible = 0x1d90;
        public static final int AppBarLayoutStates_state_liftable = 0x1d91;
        public static final int AppBarLayoutStates_state_lifted = 0x1d92;
        /**
         * The two Layout_ entries take 0x1d93 and 0x1d94, right after
         * AppBarLayoutStates_state_lifted.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x1d93;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x1d94;
        /**
         * The android_ entries hold this group's lowest values: background 0x1d87 (7559),
         * touchscreenBlocksFocus 0x1d88, then keyboardNavigationCluster 0x1d89, even though that
         * one is written first.
         */
        public static final int AppBarLayout_android_background = 0x1d87;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x1d89;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x1d88;
        public static final int AppBarLayout_elevation = 0x1d8a;
        public static final int AppBarLayout_expanded = 0x1d8b;
        public static final int AppBarLayout_liftOnScroll = 0x1d8c;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x1d8d;
        public static final int AppBarLayout_statusBarForeground = 0x1d8e;
        /**
         * AppCompatImageView_ runs 0x1d95 to 0x1d98 in name order.
         */
        public static final int AppCompatImageView_android_src = 0x1d95;
        public static final int AppCompatImageView_srcCompat = 0x1d96;
        public static final int AppCompatImageView_tint = 0x1d97;
        public static final int AppCompatImageView_tintMode = 0x1d98;
        /**
         * AppCompatSeekBar_ runs 0x1d99 to 0x1d9c, with android_thumb lowest.
         */
        public static final int AppCompatSeekBar_android_thumb = 0x1d99;
        public static final int AppCompatSeekBar_tickMark = 0x1d9a;
        public static final int AppCompatSeekBar_tickMarkTint = 0x1d9b;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x1d9c;
        /**
         * Numbered textAppearance 0x1d9d, then drawableTop 0x1d9e, drawableBottom 0x1d9f,
         * drawableLeft 0x1da0, drawableRight 0x1da1, drawableStart 0x1da2 and drawableEnd 0x1da3.
         * That differs from the alphabetical order written here.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x1d9f;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x1da3;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x1da0;
        public static final int AppCompatTextHelper_android_drawableRight = 0x1da1;
        public static final int AppCompatTextHelper_android_drawableStart = 0x1da2;
        public static final int AppCompatTextHelper_android_drawableTop = 0x1d9e;
        public static final int AppCompatTextHelper_android_textAppearance = 0x1d9d;
        /**
         * AppCompatTextView_ covers 0x1da4 to 0x1db8, 21 values rising one per field in the order
         * written.
         */
        public static final int AppCompatTextView_android_textAppearance = 0x1da4;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x1da5;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x1da6;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x1da7;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x1da8;
        public static final int AppCompatTextView_autoSizeTextType = 0x1da9;
        public static final int AppCompatTextView_drawableBottomCompat = 0x1daa;
        public static final int AppCompatTextView_drawableEndCompat = 0x1dab;
        public static final int AppCompatTextView_drawableLeftCompat = 0x1dac;
        public static final int AppCompatTextView_drawableRightCompat = 0x1dad;
        public static final int AppCompatTextView_drawableStartCompat = 0x1dae;
        public static final int AppCompatTextView_drawableTint = 0x1daf;
        public static final int AppCompatTextView_drawableTintMode = 0x1db0;
        public static final int AppCompatTextView_drawableTopCompat = 0x1db1;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x1db2;
        public static final int AppCompatTextView_fontFamily = 0x1db3;
        public static final int AppCompatTextView_fontVariationSettings = 0x1db4;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x1db5;
        public static final int AppCompatTextView_lineHeight = 0x1db6;
        public static final int AppCompatTextView_textAllCaps = 0x1db7;
        public static final int AppCompatTextView_textLocale = 0x1db8;
        /**
         * AppCompatTheme_ spans 0x1db9 (7609) to 0x1e37 (7735), 127 values for the 127 fields of
         * this group. The lowest two are the android_ entries written in the middle.
         */
        public static final int AppCompatTheme_actionBarDivider = 0x1dbb;
        public static final int AppCompatTheme_actionBarItemBackground = 0x1dbc;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x1dbd;
        public static final int AppCompatTheme_actionBarSize = 0x1dbe;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x1dbf;
        public static final int AppCompatTheme_actionBarStyle = 0x1dc0;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x1dc1;
        public static final int AppCompatTheme_actionBarTabStyle = 0x1dc2;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x1dc3;
        public static final int AppCompatTheme_actionBarTheme = 0x1dc4;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x1dc5;
        public static final int AppCompatTheme_actionButtonStyle = 0x1dc6;
        public static final int AppCompatTheme_actionDropDownStyle = 0x1dc7;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0x1dc8;
        public static final int AppCompatTheme_actionMenuTextColor = 0x1dc9;
        public static final int AppCompatTheme_actionModeBackground = 0x1dca;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x1dcb;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 0x1dcc;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0x1dcd;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0x1dce;
        public static final int AppCompatTheme_actionModeCutDrawable = 0x1dcf;
        public static final int AppCompatTheme_actionModeFindDrawable = 0x1dd0;
        public static final int AppCompatTheme_actionModePasteDrawable = 0x1dd1;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0x1dd2;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x1dd3;
        public static final int AppCompatTheme_actionModeShareDrawable = 0x1dd4;
        public static final int AppCompatTheme_actionModeSplitBackground = 0x1dd5;
        public static final int AppCompatTheme_actionModeStyle = 0x1dd6;
        public static final int AppCompatTheme_actionModeTheme = 0x1dd7;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x1dd8;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0x1dd9;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0x1dda;
        public static final int AppCompatTheme_activityChooserViewStyle = 0x1ddb;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x1ddc;
        public static final int AppCompatTheme_alertDialogCenterButtons = 0x1ddd;
        public static final int AppCompatTheme_alertDialogStyle = 0x1dde;
        public static final int AppCompatTheme_alertDialogTheme = 0x1ddf;
        /**
         * This entry and android_windowIsFloating hold the group's lowest values, 0x1dba and
         * 0x1db9, just under actionBarDivider at 0x1dbb, despite sitting mid-list by name.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 0x1dba;
        public static final int AppCompatTheme_android_windowIsFloating = 0x1db9;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x1de0;
        public static final int AppCompatTheme_borderlessButtonStyle = 0x1de1;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0x1de2;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x1de3;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x1de4;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x1de5;
        public static final int AppCompatTheme_buttonBarStyle = 0x1de6;
        public static final int AppCompatTheme_buttonStyle = 0x1de7;
        public static final int AppCompatTheme_buttonStyleSmall = 0x1de8;
        public static final int AppCompatTheme_checkboxStyle = 0x1de9;
        public static final int AppCompatTheme_checkedTextViewStyle = 0x1dea;
        public static final int AppCompatTheme_colorAccent = 0x1deb;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x1dec;
        public static final int AppCompatTheme_colorButtonNormal = 0x1ded;
        public static final int AppCompatTheme_colorControlActivated = 0x1dee;
        public static final int AppCompatTheme_colorControlHighlight = 0x1def;
        public static final int AppCompatTheme_colorControlNormal = 0x1df0;
        public static final int AppCompatTheme_colorError = 0x1df1;
        public static final int AppCompatTheme_colorPrimary = 0x1df2;
        public static final int AppCompatTheme_colorPrimaryDark = 0x1df3;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0x1df4;
        public static final int AppCompatTheme_controlBackground = 0x1df5;
        public static final int AppCompatTheme_dialogCornerRadius = 0x1df6;
        public static final int AppCompatTheme_dialogPreferredPadding = 0x1df7;
        public static final int AppCompatTheme_dialogTheme = 0x1df8;
        public static final int AppCompatTheme_dividerHorizontal = 0x1df9;
        public static final int AppCompatTheme_dividerVertical = 0x1dfa;
        public static final int AppCompatTheme_dropDownListViewStyle = 0x1dfb;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x1dfc;
        public static final int AppCompatTheme_editTextBackground = 0x1dfd;
        public static final int AppCompatTheme_editTextColor = 0x1dfe;
        public static final int AppCompatTheme_editTextStyle = 0x1dff;
        /**
         * The same suffix gets a different int in other nested classes.
         * AppCompatTheme_homeAsUpIndicator is 0x1e00 here, while ActionBar_homeAsUpIndicator above
         * is 0x1d5b; one cannot stand in for the other.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 0x1e00;
        public static final int AppCompatTheme_imageButtonStyle = 0x1e01;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x1e02;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x1e03;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x1e04;
        public static final int AppCompatTheme_listDividerAlertDialog = 0x1e05;
        public static final int AppCompatTheme_listMenuViewStyle = 0x1e06;
        public static final int AppCompatTheme_listPopupWindowStyle = 0x1e07;
        public static final int AppCompatTheme_listPreferredItemHeight = 0x1e08;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x1e09;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x1e0a;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x1e0b;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x1e0c;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x1e0d;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x1e0e;
        public static final int AppCompatTheme_panelBackground = 0x1e0f;
        public static final int AppCompatTheme_panelMenuListTheme = 0x1e10;
        public static final int AppCompatTheme_panelMenuListWidth = 0x1e11;
        public static final int AppCompatTheme_popupMenuStyle = 0x1e12;
        public static final int AppCompatTheme_popupWindowStyle = 0x1e13;
        public static final int AppCompatTheme_radioButtonStyle = 0x1e14;
        public static final int AppCompatTheme_ratingBarStyle = 0x1e15;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0x1e16;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0x1e17;
        public static final int AppCompatTheme_searchViewStyle = 0x1e18;
        public static final int AppCompatTheme_seekBarStyle = 0x1e19;
        public static final int AppCompatTheme_selectableItemBackground = 0x1e1a;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x1e1b;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x1e1c;
        public static final int AppCompatTheme_spinnerStyle = 0x1e1d;
        public static final int AppCompatTheme_switchStyle = 0x1e1e;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x1e1f;
        public static final int AppCompatTheme_textAppearanceListItem = 0x1e20;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x1e21;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0x1e22;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x1e23;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x1e24;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x1e25;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x1e26;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0x1e27;
        public static final int AppCompatTheme_textColorSearchUrl = 0x1e28;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x1e29;
        public static final int AppCompatTheme_toolbarStyle = 0x1e2a;
        public static final int AppCompatTheme_tooltipForegroundColor = 0x1e2b;
        public static final int AppCompatTheme_tooltipFrameBackground = 0x1e2c;
        public static final int AppCompatTheme_viewInflaterClass = 0x1e2d;
        public static final int AppCompatTheme_windowActionBar = 0x1e2e;
        public static final int AppCompatTheme_windowActionBarOverlay = 0x1e2f;
        public static final int AppCompatTheme_windowActionModeOverlay = 0x1e30;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0x1e31;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0x1e32;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0x1e33;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x1e34;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x1e35;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x1e36;
        public static final int AppCompatTheme_windowNoTitle = 0x1e37;
        /**
         * Badge_ runs 0x1e38 to 0x1e3e, seven values in name order, picking up right after
         * AppCompatTheme_windowNoTitle at 0x1e37.
         */
        public static final int Badge_backgroundColor = 0x1e38;
        public static final int Badge_badgeGravity = 0x1e39;
        public static final int Badge_badgeTextColor = 0x1e3a;
        public static final int Badge_horizontalOffset = 0x1e3b;
        public static final int Badge_maxCharacterCount = 0x1e3c;
        public static final int Badge_number = 0x1e3d;
        public static final int Badge_verticalOffset = 0x1e3e;
        /**
         * BallPulseFooter_ takes 0x1e3f to 0x1e41.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 0x1e3f;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 0x1e40;
        public static final int BallPulseFooter_srlNormalColor = 0x1e41;
        /**
         * BaseCircleIndicator_ covers 0x1e42 to 0x1e4d, twelve values. Each ci_ suffix also names
         * a field in R2.attr with a different number, for example ci_animator is 261 there.
         */
        public static final int BaseCircleIndicator_ci_animator = 0x1e42;
        public static final int BaseCircleIndicator_ci_animator_reverse = 0x1e43;
        public static final int BaseCircleIndicator_ci_drawable = 0x1e44;
        public static final int BaseCircleIndicator_ci_drawable_unselected = 0x1e45;
        public static final int BaseCircleIndicator_ci_gravity = 0x1e46;
        public static final int BaseCircleIndicator_ci_height = 0x1e47;
        public static final int BaseCircleIndicator_ci_height_unselected = 0x1e48;
        public static final int BaseCircleIndicator_ci_margin = 0x1e49;
        public static final int BaseCircleIndicator_ci_margin_unselected = 0x1e4a;
        public static final int BaseCircleIndicator_ci_orientation = 0x1e4b;
        public static final int BaseCircleIndicator_ci_width = 0x1e4c;
        public static final int BaseCircleIndicator_ci_width_unselected = 0x1e4d;
        /**
         * BaseProgressIndicator_ covers 0x1e4e to 0x1e56, nine values, with android_indeterminate
         * lowest.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 0x1e4e;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0x1e4f;
        public static final int BaseProgressIndicator_indicatorColor = 0x1e50;
        public static final int BaseProgressIndicator_minHideDelay = 0x1e51;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0x1e52;
        public static final int BaseProgressIndicator_showDelay = 0x1e53;
        public static final int BaseProgressIndicator_trackColor = 0x1e54;
        public static final int BaseProgressIndicator_trackCornerRadius = 0x1e55;
        public static final int BaseProgressIndicator_trackThickness = 0x1e56;
        /**
         * BezierRadarHeader_ takes 0x1e57 to 0x1e59.
         */
        public static final int BezierRadarHeader_srlAccentColor = 0x1e57;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 0x1e58;
        public static final int BezierRadarHeader_srlPrimaryColor = 0x1e59;
        /**
         * BottomAppBar_ spans 0x1e5a to 0x1e64, eleven values in name order.
         */
        public static final int BottomAppBar_backgroundTint = 0x1e5a;
        public static final int BottomAppBar_elevation = 0x1e5b;
        public static final int BottomAppBar_fabAlignmentMode = 0x1e5c;
        public static final int BottomAppBar_fabAnimationMode = 0x1e5d;
        public static final int BottomAppBar_fabCradleMargin = 0x1e5e;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x1e5f;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0x1e60;
        public static final int BottomAppBar_hideOnScroll = 0x1e61;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x1e62;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x1e63;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x1e64;
        /**
         * BottomNavigationView_ spans 0x1e65 to 0x1e70, twelve values in name order.
         */
        public static final int BottomNavigationView_backgroundTint = 0x1e65;
        public static final int BottomNavigationView_elevation = 0x1e66;
        public static final int BottomNavigationView_itemBackground = 0x1e67;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x1e68;
        public static final int BottomNavigationView_itemIconSize = 0x1e69;
        public static final int BottomNavigationView_itemIconTint = 0x1e6a;
        public static final int BottomNavigationView_itemRippleColor = 0x1e6b;
        public static final int BottomNavigationView_itemTextAppearanceActive = 0x1e6c;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 0x1e6d;
        public static final int BottomNavigationView_itemTextColor = 0x1e6e;
        public static final int BottomNavigationView_labelVisibilityMode = 0x1e6f;
        public static final int BottomNavigationView_menu = 0x1e70;
        /**
         * BottomSheetBehavior_Layout_ spans 0x1e71 to 0x1e7d, thirteen values in name order.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x1e71;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x1e72;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x1e73;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x1e74;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x1e75;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x1e76;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x1e77;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x1e78;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x1e79;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x1e7a;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x1e7b;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x1e7c;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x1e7d;
        /**
         * A single-entry group at 0x1e7e.
         */
        public static final int ButtonBarLayout_allowStacking = 0x1e7e;
        /**
         * CameraView_ takes 0x1e7f to 0x1e83. captureMode and pinchToZoomEnabled share their
         * suffixes with R2.attr fields numbered 221 and 833.
         */
        public static final int CameraView_captureMode = 0x1e7f;
        public static final int CameraView_flash = 0x1e80;
        public static final int CameraView_lensFacing = 0x1e81;
        public static final int CameraView_pinchToZoomEnabled = 0x1e82;
        public static final int CameraView_scaleType = 0x1e83;
        /**
         * Capability_ takes 0x1e84 and 0x1e85.
         */
        public static final int Capability_queryPatterns = 0x1e84;
        public static final int Capability_shortcutMatchRequired = 0x1e85;
        /**
         * minHeight is written first but is 0x1e87 (7687), one above minWidth at 0x1e86 (7686).
         * The card attributes then run from 0x1e88 to 0x1e92.
         */
        public static final int CardView_android_minHeight = 0x1e87;
        public static final int CardView_android_minWidth = 0x1e86;
        public static final int CardView_cardBackgroundColor = 0x1e88;
        public static final int CardView_cardCornerRadius = 0x1e89;
        public static final int CardView_cardElevation = 0x1e8a;
        public static final int CardView_cardMaxElevation = 0x1e8b;
        public static final int CardView_cardPreventCornerOverlap = 0x1e8c;
        public static final int CardView_cardUseCompatPadding = 0x1e8d;
        public static final int CardView_contentPadding = 0x1e8e;
        public static final int CardView_contentPaddingBottom = 0x1e8f;
        public static final int CardView_contentPaddingLeft = 0x1e90;
        public static final int CardView_contentPaddingRight = 0x1e91;
        public static final int CardView_contentPaddingTop = 0x1e92;
        /**
         * ChipGroup_ starts at 0x1ebd (7869) and ends here at singleLine 0x1ec2 (7874). The gap
         * from 7827 to 7868 is filled by the 42 decimal Chip_ values just below.
         */
        public static final int ChipGroup_checkedChip = 0x1ebd;
        public static final int ChipGroup_chipSpacing = 0x1ebe;
        public static final int ChipGroup_chipSpacingHorizontal = 0x1ebf;
        public static final int ChipGroup_chipSpacingVertical = 0x1ec0;
        public static final int ChipGroup_selectionRequired = 0x1ec1;
        public static final int ChipGroup_singleLine = 0x1ec2;

        /**
         * From here the literals are decimal. Chip_android_textAppearance at 7827 follows
         * CardView_contentPaddingTop at 0x1e92 (7826). The android_ entries run textAppearance
         * 7827, textSize 7828, textColor 7829, ellipsize 7830, maxWidth 7831, text 7832 and this
         * checkable entry 7833.
         */
        public static final int Chip_android_checkable = 7833;
        public static final int Chip_android_ellipsize = 7830;
        public static final int Chip_android_maxWidth = 7831;
        public static final int Chip_android_text = 7832;
        public static final int Chip_android_textAppearance = 7827;
        public static final int Chip_android_textColor = 7829;
        public static final int Chip_android_textSize = 7828;
        /**
         * After the android_ block the Chip_ fields rise one per entry in name order, from
         * checkedIcon 7834 to textStartPadding 7868, which is 35 values.
         */
        public static final int Chip_checkedIcon = 7834;
        public static final int Chip_checkedIconEnabled = 7835;
        public static final int Chip_checkedIconTint = 7836;
        public static final int Chip_checkedIconVisible = 7837;
        public static final int Chip_chipBackgroundColor = 7838;
        public static final int Chip_chipCornerRadius = 7839;
        public static final int Chip_chipEndPadding = 7840;
        public static final int Chip_chipIcon = 7841;
        public static final int Chip_chipIconEnabled = 7842;
        public static final int Chip_chipIconSize = 7843;
        public static final int Chip_chipIconTint = 7844;
        public static final int Chip_chipIconVisible = 7845;
        public static final int Chip_chipMinHeight = 7846;
        public static final int Chip_chipMinTouchTargetSize = 7847;
        public static final int Chip_chipStartPadding = 7848;
        public static final int Chip_chipStrokeColor = 7849;
        public static final int Chip_chipStrokeWidth = 7850;
        public static final int Chip_chipSurfaceColor = 7851;
        public static final int Chip_closeIcon = 7852;
        public static final int Chip_closeIconEnabled = 7853;
        public static final int Chip_closeIconEndPadding = 7854;
        public static final int Chip_closeIconSize = 7855;
        public static final int Chip_closeIconStartPadding = 7856;
        public static final int Chip_closeIconTint = 7857;
        public static final int Chip_closeIconVisible = 7858;
        public static final int Chip_ensureMinTouchTargetSize = 7859;
        public static final int Chip_hideMotionSpec = 7860;
        public static final int Chip_iconEndPadding = 7861;
        public static final int Chip_iconStartPadding = 7862;
        public static final int Chip_rippleColor = 7863;
        public static final int Chip_shapeAppearance = 7864;
        public static final int Chip_shapeAppearanceOverlay = 7865;
        public static final int Chip_showMotionSpec = 7866;
        public static final int Chip_textEndPadding = 7867;
        public static final int Chip_textStartPadding = 7868;
        /**
         * Holds 7875, which is 0x1ec3, one past ChipGroup_singleLine at 0x1ec2. The ChipGroup_
         * family is therefore split across two places and two number bases; check both places when
         * reading or changing it.
         */
        public static final int ChipGroup_singleSelection = 7875;
        /**
         * CircularProgressIndicator_ takes 7876 to 7878.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 7876;
        public static final int CircularProgressIndicator_indicatorInset = 7877;
        public static final int CircularProgressIndicator_indicatorSize = 7878;
        /**
         * ClassicsFooter_ spans 7879 to 7889, eleven values in name order.
         */
        public static final int ClassicsFooter_srlAccentColor = 7879;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 7880;
        public static final int ClassicsFooter_srlDrawableArrow = 7881;
        public static final int ClassicsFooter_srlDrawableArrowSize = 7882;
        public static final int ClassicsFooter_srlDrawableMarginRight = 7883;
        public static final int ClassicsFooter_srlDrawableProgress = 7884;
        public static final int ClassicsFooter_srlDrawableProgressSize = 7885;
        public static final int ClassicsFooter_srlDrawableSize = 7886;
        public static final int ClassicsFooter_srlFinishDuration = 7887;
        public static final int ClassicsFooter_srlPrimaryColor = 7888;
        public static final int ClassicsFooter_srlTextSizeTitle = 7889;
        /**
         * ClassicsHeader_ spans 7890 to 7903, fourteen values. Suffixes such as srlAccentColor
         * also name R2.attr fields, 983 in that case.
         */
        public static final int ClassicsHeader_srlAccentColor = 7890;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 7891;
        public static final int ClassicsHeader_srlDrawableArrow = 7892;
        public static final int ClassicsHeader_srlDrawableArrowSize = 7893;
        public static final int ClassicsHeader_srlDrawableMarginRight = 7894;
        public static final int ClassicsHeader_srlDrawableProgress = 7895;
        public static final int ClassicsHeader_srlDrawableProgressSize = 7896;
        public static final int ClassicsHeader_srlDrawableSize = 7897;
        public static final int ClassicsHeader_srlEnableLastTime = 7898;
        public static final int ClassicsHeader_srlFinishDuration = 7899;
        public static final int ClassicsHeader_srlPrimaryColor = 7900;
        public static final int ClassicsHeader_srlTextSizeTime = 7901;
        public static final int ClassicsHeader_srlTextSizeTitle = 7902;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 7903;
        /**
         * ClockFaceView_ takes 7904 and 7905, and ClockHandView_ continues at 7906 to 7908.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 7904;
        public static final int ClockFaceView_clockNumberTextColor = 7905;
        public static final int ClockHandView_clockHandColor = 7906;
        public static final int ClockHandView_materialCircleRadius = 7907;
        public static final int ClockHandView_selectorSize = 7908;
        /**
         * CollapsingToolbarLayout_ runs 7909 to 7925 and its Layout_ sub-group follows at 7926 and
         * 7927. Here name order and value order agree.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7909;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7910;
        public static final int CollapsingToolbarLayout_contentScrim = 7911;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 7912;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 7913;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7914;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7915;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7916;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7917;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7918;
        public static final int CollapsingToolbarLayout_maxLines = 7919;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7920;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7921;
        public static final int CollapsingToolbarLayout_statusBarScrim = 7922;
        public static final int CollapsingToolbarLayout_title = 7923;
        public static final int CollapsingToolbarLayout_titleEnabled = 7924;
        public static final int CollapsingToolbarLayout_toolbarId = 7925;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7926;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7927;
        /**
         * Reversed against the written order: android_color is 7928, android_alpha 7929 and alpha
         * 7930.
         */
        public static final int ColorStateListItem_alpha = 7930;
        public static final int ColorStateListItem_android_alpha = 7929;
        public static final int ColorStateListItem_android_color = 7928;
        /**
         * CompoundButton_ takes 7931 to 7934.
         */
        public static final int CompoundButton_android_button = 7931;
        public static final int CompoundButton_buttonCompat = 7932;
        public static final int CompoundButton_buttonTint = 7933;
        public static final int CompoundButton_buttonTintMode = 7934;
        /**
         * This android_ block covers 8045 to 8058, numbered orientation, padding, paddingLeft,
         * paddingTop, paddingRight, paddingBottom, visibility, maxWidth, maxHeight, minWidth,
         * minHeight, paddingStart, paddingEnd and lastly this elevation entry. That is why
         * elevation is written first yet is highest.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 8058;
        public static final int ConstraintLayout_Layout_android_maxHeight = 8053;
        public static final int ConstraintLayout_Layout_android_maxWidth = 8052;
        public static final int ConstraintLayout_Layout_android_minHeight = 8055;
        public static final int ConstraintLayout_Layout_android_minWidth = 8054;
        public static final int ConstraintLayout_Layout_android_orientation = 8045;
        public static final int ConstraintLayout_Layout_android_padding = 8046;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 8050;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 8057;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 8047;
        public static final int ConstraintLayout_Layout_android_paddingRight = 8049;
        public static final int ConstraintLayout_Layout_android_paddingStart = 8056;
        public static final int ConstraintLayout_Layout_android_paddingTop = 8048;
        public static final int ConstraintLayout_Layout_android_visibility = 8051;
        /**
         * After the android_ block the ConstraintLayout_Layout_ fields rise in name order from
         * 8059 here to layout_optimizationLevel at 8135, which is 77 values.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 8059;
        public static final int ConstraintLayout_Layout_barrierDirection = 8060;
        public static final int ConstraintLayout_Layout_barrierMargin = 8061;
        public static final int ConstraintLayout_Layout_chainUseRtl = 8062;
        public static final int ConstraintLayout_Layout_constraintSet = 8063;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 8064;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 8065;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 8066;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 8067;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 8068;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 8069;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 8070;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 8071;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 8072;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 8073;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 8074;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 8075;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 8076;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 8077;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 8078;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 8079;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 8080;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 8081;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 8082;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 8083;
        public static final int ConstraintLayout_Layout_layoutDescription = 8084;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 8085;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 8086;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 8087;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 8088;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 8089;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 8090;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 8091;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 8092;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 8093;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 8094;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 8095;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 8096;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 8097;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 8098;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 8099;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 8100;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 8101;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 8102;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 8103;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 8104;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 8105;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 8106;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 8107;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 8108;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 8109;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 8110;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 8111;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 8112;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 8113;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 8114;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 8115;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 8116;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 8117;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 8118;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 8119;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 8120;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 8121;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 8122;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 8123;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 8124;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 8125;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 8126;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 8127;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 8128;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 8129;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 8130;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 8131;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 8132;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 8133;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 8134;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 8135;
        /**
         * The two placeholder entries take 8136 and 8137. ConstraintSet_ then begins at 8138.
         */
        public static final int ConstraintLayout_placeholder_content = 8136;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 8137;
        /**
         * ConstraintSet_android_ covers 8138 to 8166. The lowest is orientation at 8138, then id
         * 8139, visibility 8140 and layout_width 8141, and elevation is highest at 8166, so this
         * alpha entry at 8153 sits mid-range.
         */
        public static final int ConstraintSet_android_alpha = 8153;
        public static final int ConstraintSet_android_elevation = 8166;
        public static final int ConstraintSet_android_id = 8139;
        public static final int ConstraintSet_android_layout_height = 8142;
        public static final int ConstraintSet_android_layout_marginBottom = 8146;
        public static final int ConstraintSet_android_layout_marginEnd = 8164;
        public static final int ConstraintSet_android_layout_marginLeft = 8143;
        public static final int ConstraintSet_android_layout_marginRight = 8145;
        public static final int ConstraintSet_android_layout_marginStart = 8163;
        public static final int ConstraintSet_android_layout_marginTop = 8144;
        public static final int ConstraintSet_android_layout_width = 8141;
        public static final int ConstraintSet_android_maxHeight = 8148;
        public static final int ConstraintSet_android_maxWidth = 8147;
        public static final int ConstraintSet_android_minHeight = 8150;
        public static final int ConstraintSet_android_minWidth = 8149;
        public static final int ConstraintSet_android_orientation = 8138;
        public static final int ConstraintSet_android_pivotX = 8151;
        public static final int ConstraintSet_android_pivotY = 8152;
        public static final int ConstraintSet_android_rotation = 8160;
        public static final int ConstraintSet_android_rotationX = 8161;
        public static final int ConstraintSet_android_rotationY = 8162;
        public static final int ConstraintSet_android_scaleX = 8158;
        public static final int ConstraintSet_android_scaleY = 8159;
        public static final int ConstraintSet_android_transformPivotX = 8154;
        public static final int ConstraintSet_android_transformPivotY = 8155;
        public static final int ConstraintSet_android_translationX = 8156;
        public static final int ConstraintSet_android_translationY = 8157;
        public static final int ConstraintSet_android_translationZ = 8165;
        public static final int ConstraintSet_android_visibility = 8140;
        /**
         * The rest of ConstraintSet_ rises in name order from animate_relativeTo at 8167 to
         * transitionPathRotate at 8249, which is 83 values.
         */
        public static final int ConstraintSet_animate_relativeTo = 8167;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 8168;
        public static final int ConstraintSet_barrierDirection = 8169;
        public static final int ConstraintSet_barrierMargin = 8170;
        public static final int ConstraintSet_chainUseRtl = 8171;
        public static final int ConstraintSet_constraint_referenced_ids = 8172;
        public static final int ConstraintSet_constraint_referenced_tags = 8173;
        public static final int ConstraintSet_deriveConstraintsFrom = 8174;
        public static final int ConstraintSet_drawPath = 8175;
        public static final int ConstraintSet_flow_firstHorizontalBias = 8176;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 8177;
        public static final int ConstraintSet_flow_firstVerticalBias = 8178;
        public static final int ConstraintSet_flow_firstVerticalStyle = 8179;
        public static final int ConstraintSet_flow_horizontalAlign = 8180;
        public static final int ConstraintSet_flow_horizontalBias = 8181;
        public static final int ConstraintSet_flow_horizontalGap = 8182;
        public static final int ConstraintSet_flow_horizontalStyle = 8183;
        public static final int ConstraintSet_flow_lastHorizontalBias = 8184;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 8185;
        public static final int ConstraintSet_flow_lastVerticalBias = 8186;
        public static final int ConstraintSet_flow_lastVerticalStyle = 8187;
        public static final int ConstraintSet_flow_maxElementsWrap = 8188;
        public static final int ConstraintSet_flow_verticalAlign = 8189;
        public static final int ConstraintSet_flow_verticalBias = 8190;
        public static final int ConstraintSet_flow_verticalGap = 8191;
        public static final int ConstraintSet_flow_verticalStyle = 8192;
        public static final int ConstraintSet_flow_wrapMode = 8193;
        public static final int ConstraintSet_layout_constrainedHeight = 8194;
        public static final int ConstraintSet_layout_constrainedWidth = 8195;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 8196;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 8197;
        public static final int ConstraintSet_layout_constraintBottom_creator = 8198;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 8199;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 8200;
        public static final int ConstraintSet_layout_constraintCircle = 8201;
        public static final int ConstraintSet_layout_constraintCircleAngle = 8202;
        public static final int ConstraintSet_layout_constraintCircleRadius = 8203;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 8204;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 8205;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 8206;
        public static final int ConstraintSet_layout_constraintGuide_begin = 8207;
        public static final int ConstraintSet_layout_constraintGuide_end = 8208;
        public static final int ConstraintSet_layout_constraintGuide_percent = 8209;
        public static final int ConstraintSet_layout_constraintHeight_default = 8210;
        public static final int ConstraintSet_layout_constraintHeight_max = 8211;
        public static final int ConstraintSet_layout_constraintHeight_min = 8212;
        public static final int ConstraintSet_layout_constraintHeight_percent = 8213;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 8214;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 8215;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 8216;
        public static final int ConstraintSet_layout_constraintLeft_creator = 8217;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 8218;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 8219;
        public static final int ConstraintSet_layout_constraintRight_creator = 8220;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 8221;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 8222;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 8223;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 8224;
        public static final int ConstraintSet_layout_constraintTag = 8225;
        public static final int ConstraintSet_layout_constraintTop_creator = 8226;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 8227;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 8228;
        public static final int ConstraintSet_layout_constraintVertical_bias = 8229;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 8230;
        public static final int ConstraintSet_layout_constraintVertical_weight = 8231;
        public static final int ConstraintSet_layout_constraintWidth_default = 8232;
        public static final int ConstraintSet_layout_constraintWidth_max = 8233;
        public static final int ConstraintSet_layout_constraintWidth_min = 8234;
        public static final int ConstraintSet_layout_constraintWidth_percent = 8235;
        public static final int ConstraintSet_layout_editor_absoluteX = 8236;
        public static final int ConstraintSet_layout_editor_absoluteY = 8237;
        public static final int ConstraintSet_layout_goneMarginBottom = 8238;
        public static final int ConstraintSet_layout_goneMarginEnd = 8239;
        public static final int ConstraintSet_layout_goneMarginLeft = 8240;
        public static final int ConstraintSet_layout_goneMarginRight = 8241;
        public static final int ConstraintSet_layout_goneMarginStart = 8242;
        public static final int ConstraintSet_layout_goneMarginTop = 8243;
        public static final int ConstraintSet_motionProgress = 8244;
        public static final int ConstraintSet_motionStagger = 8245;
        public static final int ConstraintSet_pathMotionArc = 8246;
        public static final int ConstraintSet_pivotAnchor = 8247;
        public static final int ConstraintSet_transitionEasing = 8248;
        public static final int ConstraintSet_transitionPathRotate = 8249;
        /**
         * Written after ConstraintSet_ but numbered lower, from android_id at 7936 upward, below
         * ConstraintLayout_Layout_ at 8045. Neighbouring names are no guide to neighbouring
         * values.
         */
        public static final int Constraint_android_alpha = 7948;
        public static final int Constraint_android_elevation = 7961;
        public static final int Constraint_android_id = 7936;
        public static final int Constraint_android_layout_height = 7939;
        public static final int Constraint_android_layout_marginBottom = 7943;
        public static final int Constraint_android_layout_marginEnd = 7959;
        public static final int Constraint_android_layout_marginLeft = 7940;
        public static final int Constraint_android_layout_marginRight = 7942;
  
    /**
     * Still inside R2.styleable despite the outer indentation. At 9210 it sits directly below
     * Tooltip_android_textAppearance at 9211.
     */
    public static final int Toolbar_titleTextColor = 9210;

    /**
     * Tooltip_ takes 9211 to 9217, numbered textAppearance, padding, layout_margin, minWidth,
     * minHeight, text and backgroundTint, which is not the written order.
     */
    public static final int Tooltip_android_layout_margin = 9213;
    public static final int Tooltip_android_minHeight = 9215;
    public static final int Tooltip_android_minWidth = 9214;
    public static final int Tooltip_android_padding = 9212;
    public static final int Tooltip_android_text = 9216;
    public static final int Tooltip_android_textAppearance = 9211;
    public static final int Tooltip_backgroundTint = 9217;

    /**
     * Transform_ covers 9218 to 9228. The pivot entries come first (transformPivotX 9218), then
     * translation, scale and rotation, and this elevation entry is last at 9228.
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
     * Transition_ covers 9229 to 9239, eleven values in name order.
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

    /**
     * TwoLevelHeader_ takes 9240 to 9245. Its srl suffixes also name R2.attr fields, for example
     * srlFloorRage is 1020 there.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9240;
    public static final int TwoLevelHeader_srlEnableTwoLevel = 9241;
    public static final int TwoLevelHeader_srlFloorDuration = 9242;
    public static final int TwoLevelHeader_srlFloorRage = 9243;
    public static final int TwoLevelHeader_srlMaxRage = 9244;
    public static final int TwoLevelHeader_srlRefreshRage = 9245;

    /**
     * Variant_ takes 9246 to 9250.
     */
    public static final int Variant_constraints = 9246;
    public static final int Variant_region_heightLessThan = 9247;
    public static final int Variant_region_heightMoreThan = 9248;
    public static final int Variant_region_widthLessThan = 9249;
    public static final int Variant_region_widthMoreThan = 9250;

    /**
     * Holds 9252, although the View_android_theme entry written after it is lower at 9251. The
     * blank line between them does not start a new group.
     */
    public static final int View_android_focusable = 9252;

    public static final int View_android_theme = 9251;
    /**
     * The remaining View_ fields continue at 9253 to 9255. View_theme at 9255 differs from
     * R2.attr.theme, which is 1138.
     */
    public static final int View_paddingEnd = 9253;
    public static final int View_paddingStart = 9254;
    public static final int View_theme = 9255;
    /**
     * ViewBackgroundHelper_ takes 9256 to 9258, and ViewPager2_android_orientation follows at
     * 9259.
     */
    public static final int ViewBackgroundHelper_android_background = 9256;
    public static final int ViewBackgroundHelper_backgroundTint = 9257;
    public static final int ViewBackgroundHelper_backgroundTintMode = 9258;
    public static final int ViewPager2_android_orientation = 9259;
    /**
     * Numbered id 9260, layout 9261, then inflatedId 9262, so the written order does not match.
     */
    public static final int ViewStubCompat_android_id = 9260;
    public static final int ViewStubCompat_android_inflatedId = 9262;
    public static final int ViewStubCompat_android_layout = 9261;
    /**
     * Lower-case names follow the capitalised ones and continue the count at 9263 and 9264. The
     * suffixes match R2.attr.add_image_src (115) and R2.attr.right_image_show (874), which are
     * different ints.
     */
    public static final int add_and_sub_widget_add_image_src = 9263;
    public static final int add_and_sub_widget_right_image_show = 9264;
    /**
     * bubble_ takes 9265 to 9269. The suffix bubbleStrokeWidth is 204 in R2.attr, so the two
     * cannot be swapped.
     */
    public static final int bubble_bubbleStrokeWidth = 9265;
    public static final int bubble_corner_radius = 9266;
    public static final int bubble_halfBaseOfLeg = 9267;
    public static final int bubble_padding = 9268;
    public static final int bubble_shadowColor = 9269;
    /**
     * li_view_background_image_ takes 9270 to 9274 in name order.
     */
    public static final int li_view_background_image_margin_bottom = 9270;
    public static final int li_view_background_image_margin_left = 9271;
    public static final int li_view_background_image_margin_right = 9272;
    public static final int li_view_background_image_margin_top = 9273;
    public static final int li_view_background_image_src = 9274;

    /**
     * nav_top_bar_ takes 9275 to 9281. Each suffix, spelled as it stands, is also an R2.attr
     * field: barBacgroudColor is 162 there and 9275 here.
     */
    public static final int nav_top_bar_barBacgroudColor = 9275;
    public static final int nav_top_bar_barBackPaddingDimen = 9276;
    public static final int nav_top_bar_barMenuMargin = 9277;
    public static final int nav_top_bar_barNavigationIcon = 9278;
    public static final int nav_top_bar_barTitleTextColor = 9279;
    public static final int nav_top_bar_barTitleTextSize = 9280;
    public static final int nav_top_bar_isHintKeyboard = 9281;
    /**
     * pickerview_wheelview_ ends the class at 9287. Its suffixes match
     * R2.attr.wheelview_dividerColor through wheelview_textSize at 1215 to 1220.
     */
    public static final int pickerview_wheelview_dividerColor = 9282;
    public static final int pickerview_wheelview_gravity = 9283;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 9284;
    public static final int pickerview_wheelview_textColorCenter = 9285;
    public static final int pickerview_wheelview_textColorOut = 9286;
    public static final int pickerview_wheelview_textSize = 9287;
    }

  /**
   * Decimal values from 6723 to 7284, mostly in name order. The entries written at deeper
   * indentation from Base_Widget_MaterialComponents_TextInputEditText onward are still in this
   * class, whose brace closes after ThemeOverlayColorAccentRed.
   */
  public static final class style {
    /**
     * The lowest style value, 6723; the class then counts upward from here.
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
     * Written among the early Base_ entries but numbered 6952. That places it between
     * Base_Widget_MaterialComponents_TextView at 6951 and BottomDialog at 6953.
     */
    public static final int BaseRightInRightOutAnim = 6952;
    /**
     * The Base_ entries continue from 6734 here, directly after AppTheme_Splash at 6733.
     */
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
    /**
     * Base_TextAppearance_ covers 6745 to 6796, 52 values rising one per entry in the order
     * written.
     */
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
     * Written before Base_Theme_ but numbered after it: Base_ThemeOverlay_ takes 6830 to 6841,
     * while Base_Theme_ below covers 6797 to 6829.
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
     * Base_Theme_ covers 6797 to 6829, 33 values, following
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
     * Same pattern as the unversioned group. The Base_V14_ThemeOverlay_ entries hold 6851 to 6853,
     * above the Base_V14_Theme_ entries below at 6842 to 6850.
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
    /**
     * Holds 6862, after the eight Base_V21_Theme_ values 6854 to 6861 written below it.
     */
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
     * The V22, V23, V26 and V28 groups count straight on from 6863 to 6871 in the order written.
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
    /**
     * Holds 6876. The four Base_V7_Theme_ entries below take 6872 to 6875, and the V7 widget
     * entries continue at 6877 to 6879.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 6876;
    public static final int Base_V7_Theme_AppCompat = 6872;
    public static final int Base_V7_Theme_AppCompat_Dialog = 6873;
    public static final int Base_V7_Theme_AppCompat_Light = 6874;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 6875;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 6877;
    public static final int Base_V7_Widget_AppCompat_EditText = 6878;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 6879;
    /**
     * Base_Widget_AppCompat_ runs from 6880 here to
     * Base_Widget_AppCompat_Toolbar_Button_Navigation at 6937.
     */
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
     * Written among the Button_ entries but numbered 6897 and 6898, above the Button_ variants at
     * 6891 to 6896.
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
     * Base_Widget_Design_TabLayout at 6938 begins the last Base_Widget_ run, which ends at
     * Base_Widget_MaterialComponents_TextView, 6951.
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

        /**
         * Despite the deeper indentation these fields are members of R2.style, continuing at 6949.
         */
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 6949;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 6950;
        public static final int Base_Widget_MaterialComponents_TextView = 6951;
        /**
         * BottomDialog at 6953 resumes the count after BaseRightInRightOutAnim took 6952.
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
        /**
         * MaterialAlertDialog_ takes 6970 to 6979 in name order.
         */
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
        /**
         * Platform_ takes 6985 to 6998 in name order.
         */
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
        /**
         * RtlOverlay_ covers 7001 to 7015, and RtlUnderlay_ follows at 7016 and 7017.
         */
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
        /**
         * ShapeAppearance_MaterialComponents_ takes 7020 to 7025, and ShapeAppearanceOverlay
         * continues at 7026 to 7040.
         */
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
        /**
         * SimpleDialog holds 7041, and the four spinner picker entries follow at 7042 to 7045.
         */
        public static final int SimpleDialog = 7041;
        public static final int SpinnerDatePickerDialog = 7042;
        public static final int SpinnerDatePickerStyle = 7043;
        public static final int SpinnerTimePickerDialog = 7044;
        public static final int SpinnerTimePickerStyle = 7045;
        public static final int TabLayoutTextStyle = 7046;
        /**
         * Test_ takes 7047 to 7051, and the TestStyle and TestTheme entries continue at 7052 to
         * 7057.
         */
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
        /**
         * TextAppearance_AppCompat_ covers 7058 to 7105, 48 values in name order.
         */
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
        /**
         * TextAppearance_Compat_Notification takes 7106 to 7115.
         */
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
        /**
         * TextAppearance_Design_ takes 7116 to 7126.
         */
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
        /**
         * TextAppearance_MaterialComponents_ takes 7127 to 7143, and the Widget_AppCompat text
         * appearances follow at 7144 to 7146.
         */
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
        /**
         * The bare Theme name holds 7147, and Theme_AppCompat begins at 7148.
         */
        public static final int Theme = 7147;
        public static final int Theme_AppCompat = 7148;
        public static final int Theme_AppCompat_CompactMenu = 7149;
        public static final int Theme_AppCompat_DayNight = 7150;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 7151;
        public static final int Theme_AppCompat_DayNight_Dialog = 7152;
        /**
         * Written before Dialog_Alert and Dialog_MinWidth but numbered after them: Dialog_Alert is
         * 7153, Dialog_MinWidth 7154 and DialogWhenLarge 7155. The same order holds for
         * Theme_AppCompat_DialogWhenLarge at 7160 and Theme_AppCompat_Light_DialogWhenLarge at
         * 7167.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 7155;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 7153;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 7154;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 7156;
        public static final int Theme_AppCompat_Dialog = 7157;
        public static final int Theme_AppCompat_DialogWhenLarge = 7160;
        public static final int Theme_AppCompat_Dialog_Alert = 7158;
        public static final int Theme_AppCompat_Dialog_MinWidth = 7159;
        public static final int Theme_AppCompat_Empty = 7161;
        public static final int Theme_AppCompat_Light = 7162;
        public static final int Theme_AppCompat_Light_DarkActionBar = 7163;
        public static final int Theme_AppCompat_Light_Dialog = 7164;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 7167;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 7165;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 7166;
        public static final int Theme_AppCompat_Light_NoActionBar = 7168;
        public static final int Theme_AppCompat_NoActionBar = 7169;
        /**
         * Theme_Catalyst_ takes 7170 to 7172 and Theme_Design_ continues at 7173 to 7178.
         */
        public static final int Theme_Catalyst = 7170;
        public static final int Theme_Catalyst_LogBox = 7171;
        public static final int Theme_Catalyst_RedBox = 7172;
        public static final int Theme_Design = 7173;
        public static final int Theme_Design_BottomSheetDialog = 7174;
        public static final int Theme_Design_Light = 7175;
        public static final int Theme_Design_Light_BottomSheetDialog = 7176;
        public static final int Theme_Design_Light_NoActionBar = 7177;
        public static final int Theme_Design_NoActionBar = 7178;
        /**
         * The full-screen dialog themes take 7179 to 7181, and Theme_LiUtopia and
         * Theme_LiUtopia_Vl follow at 7182 and 7183.
         */
        public static final int Theme_FullScreenDialog = 7179;
        public static final int Theme_FullScreenDialogAnimatedFade = 7180;
        public static final int Theme_FullScreenDialogAnimatedSlide = 7181;
        public static final int Theme_LiUtopia = 7182;
        public static final int Theme_LiUtopia_Vl = 7183;
        /**
         * Theme_MaterialComponents_ starts at 7184.
         */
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
         * Holds 7201, well above Dialog_Alert at 7194 written after it, repeating the
         * DialogWhenLarge ordering seen in the AppCompat themes.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 7201;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 7194;
        /**
         * ThemeOverlay_AppCompat_ covers 7235 to 7243, directly after the Theme_ entries shown
         * above.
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
        /**
         * ThemeOverlay_MaterialComponents_ covers 7245 to 7283, 39 values in name order.
         */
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
         * The highest style value, 7284.
         */
        public static final int ThemeOverlayColorAccentRed = 7284;
    }
  /**
   * Hex values from 0x119d (4509) to 0x1392 (5010), rising one per field in the order written, so
   * the 502 entries fill exactly 502 consecutive values. These sit between the dimen range ending
   * at 2565 and the style range starting at 6723.
   */
  public static final class id {
    /**
     * rv_ covers 0x119d to 0x11a5, nine values.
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
    /**
     * sc_ covers 0x11ab to 0x11b2, eight values in name order.
     */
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
    public static final int scrollIndicatorDown = 0x11b7;
    public static final int scrollIndicatorUp = 0x11b8;
    /**
     * scrollView (0x11b9, 4537) and scroll_view (0x11ba, 4538) are separate constants. Code that
     * finds a view with one will not match an id assigned with the other.
     */
    public static final int scrollView = 0x11b9;
    public static final int scroll_view = 0x11ba;
    public static final int scrollable = 0x11bb;
    /**
     * search_ covers 0x11bc to 0x11cb, sixteen values.
     */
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
     * tag_ covers 0x120b to 0x1217, thirteen values in name order.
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
    /**
     * takt_ takes 0x1218 to 0x121a, and task_ continues from 0x121b.
     */
    public static final int takt_cpu = 0x1218;
    public static final int takt_fps = 0x1219;
    public static final int takt_memory = 0x121a;
    public static final int task_process_indicator = 0x121b;
    public static final int task_record_item = 0x121c;
    public static final int task_record_refreshLayout = 0x121d;
    public static final int task_refreshLayout = 0x121e;
    /**
     * test_ covers 0x121f to 0x1223.
     */
    public static final int test_checkbox_android_button_tint = 0x121f;
    public static final int test_checkbox_app_button_tint = 0x1220;
    public static final int test_image = 0x1221;
    public static final int test_radiobutton_android_button_tint = 0x1222;
    public static final int test_radiobutton_app_button_tint = 0x1223;
    public static final int text = 0x1224;
    public static final int text2 = 0x1225;
    public static final int textEnd = 0x1226;
    public static final int textSpacerNoButtons = 0x1227;
    public static final int textSpacerNoTitle = 0x1228;
    public static final int textStart = 0x1229;
    public static final int textTop = 0x122a;
    /**
     * text_input_ takes 0x122b to 0x122d, while textinput_ just below takes 0x1230 to 0x1235. The
     * two spellings name different ids.
     */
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
    /**
     * R2.id.title is 0x123b (4667), which differs from R2.attr.title at 1160 and
     * R2.styleable.ActionBar_title at 0x1d67. A name shared across nested classes does not mean a
     * shared value.
     */
    public static final int title = 0x123b;
    public static final int titleBar = 0x123c;
    public static final int titleDividerNoCustom = 0x123d;
    public static final int title_container = 0x123e;
    public static final int title_line = 0x123f;
    public static final int title_template = 0x1240;
    public static final int toggle = 0x1241;
    /**
     * tool_bar is 0x1242 and toolbar 0x1243. Likewise top_tool_bar 0x1248 and top_toolbar 0x1249
     * below are distinct, so copy the exact name.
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
     * track_analytics_tag_view_ covers 0x124b to 0x1255, eleven values.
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
    /**
     * transition_ takes 0x125a to 0x125e.
     */
    public static final int transition_current_scene = 0x125a;
    public static final int transition_layout_save = 0x125b;
    public static final int transition_position = 0x125c;
    public static final int transition_scene_layoutid_cache = 0x125d;
    public static final int transition_transform = 0x125e;
    public static final int triangle = 0x125f;
    /**
     * tvContent (0x1260) and tvTitle (0x1261) come before the tv_ group, which starts at 0x1262.
     */
    public static final int tvContent = 0x1260;
    public static final int tvTitle = 0x1261;
    /**
     * tv_ covers 0x1262 (4706) to 0x1392 (5010), 305 values ending the class.
     */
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
    /**
     * tv_create_ covers 0x129b to 0x12ae, twenty values.
     */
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
    /**
     * tv_customer_ covers 0x12b6 to 0x12c0, eleven values.
     */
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
    /**
     * tv_delivery_ covers 0x12c8 to 0x12d9, eighteen values.
     */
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
    /**
     * tv_drive_ covers 0x12df to 0x12f9, 27 values, and tv_driver_license_pic continues at 0x12fa.
     */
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
     * tv_intentionLevel (0x131a, 4890) and tv_intention_level (0x131f, 4895) are separate ids that
     * differ only in spelling.
     */
    public static final int tv_intentionLevel = 0x131a;
    public static final int tv_intentionLevel_round = 0x131b;
    public static final int tv_intention_delivery_time = 0x131c;
    public static final int tv_intention_history = 0x131d;
    public static final int tv_intention_id = 0x131e;
    public static final int tv_intention_level = 0x131f;
    /**
     * tv_item_ covers 0x1320 to 0x1356, 55 values, with several sub-groups such as tv_item_clues_
     * at 0x1322 to 0x1328.
     */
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
    /**
     * tv_medal_ covers 0x1371 to 0x1378.
     */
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
    public static final int tv_next = 0x1392;
    }
    /**
     * Decimal values from 1238 to 1723, rising one per field in the order written, so the 486
     * entries fill exactly 486 values. The first, 1238, follows the last bool value, 1237. Names
     * starting with a capital come first and take 1238 to 1294.
     */
    public static final class color {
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
        public static final int W1 = 1292;
        public static final int W2 = 1293;
        public static final int W3 = 1294;
        /**
         * abc_ covers 1295 to 1319, 25 values.
         */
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
        public static final int base_f378 = 1328;
        public static final int base_gray_black = 1329;
        public static final int base_white = 1330;
        /**
         * black is 1331. black60 (1332) and black_60 (1349) are distinct colors that differ only
         * by an underscore.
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
        public static final int black_5 = 1347;
        public static final int black_565682 = 1348;
        public static final int black_60 = 1349;
        public static final int black_6E7388 = 1350;
        /**
         * blue and the blue_ names take 1351 to 1368.
         */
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
         * R2.color.colorAccent is 1385. R2.attr.colorAccent is 297 and
         * R2.styleable.AppCompatTheme_colorAccent is 0x1deb (7659), so the three are not
         * interchangeable.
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
        /**
         * common_google_signin_btn_ covers 1397 to 1407.
         */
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
        /**
         * czxing_ covers 1410 to 1425, sixteen values.
         */
        public static final int czxing_background_touch_normal = 1410;
        public static final int czxing_background_touch_press = 1411;
        public static final int czxing_black = 1412;
        public static final int czxing_button_normal = 1413;
        public static final int czxing_button_press = 1414;
        public static final int czxing_color_accent = 1415;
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
        /**
         * design_ covers 1426 to 1463, 38 values.
         */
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
        /**
         * dracula_ covers 1468 to 1490, 23 values; the zhihu_ entries near the end of the class
         * take 1700 to 1723.
         */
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
         * gary_ (1496 to 1499) and gray_ (1500 to 1518) are separate spellings with separate
         * values.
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
        public static final int gray_CCCCD9 = 1508;

        /**
         * The blank line above does not start a new group. gray_CED6F6 at 1509 follows gray_CCCCD9
         * at 1508.
         */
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
        /**
         * material_ covers 1526 to 1559, 34 values.
         */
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
        /**
         * mtrl_ covers 1560 to 1610, 51 values.
         */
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
        /**
         * permissionx_ takes 1616 to 1619, and pickerview_ follows at 1620 to 1624.
         */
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
         * white is 1680, separate from base_white at 1330. The white_ names continue at 1681 to
         * 1698.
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
        /**
         * zhihu_ covers 1700 to 1723 and ends the class.
         */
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
        public static final int zhihu_primary_dark = 1723;
    }

    /**
     * Decimal values from 2404 to 2565, rising one per field in the order written, 162 values for
     * 162 fields. mtrl_ runs up to 2495, followed by notification_ at 2496 to 2510.
     */
    public static final class dimen {
        public static final int mtrl_chip_text_size = 2404;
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
        /**
         * pickerview_ takes 2511 to 2515.
         */
        public static final int pickerview_textsize = 2511;
        public static final int pickerview_topbar_btn_textsize = 2512;
        public static final int pickerview_topbar_height = 2513;
        public static final int pickerview_topbar_padding = 2514;
        public static final int pickerview_topbar_title_textsize = 2515;
        public static final int retry_tip = 2516;
        /**
         * The sp_ names sort as text, not as numbers. sp_10 through sp_48 take 2517 to 2541, and
         * sp_6 to sp_9 come after at 2542 to 2545.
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
         * Because the character 6 sorts after 4, sp_6 holds 2542, one above sp_48 at 2541. Do not
         * assume a larger number in the name means a larger value.
         */
        public static final int sp_6 = 2542;
        public static final int sp_7 = 2543;
        public static final int sp_8 = 2544;
        public static final int sp_9 = 2545;
        /**
         * standard_ margins take 2546 to 2550.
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
        public static final int test_mtrl_calendar_day_cornerSize = 2555;
        public static final int text_tip = 2556;
        public static final int toolbar_height = 2557;
        /**
         * tooltip_ covers 2558 to 2565 and ends the class.
         */
        public static final int tooltip_corner_radius = 2558;
        public static final int tooltip_horizontal_padding = 2559;
        public static final int tooltip_margin = 2560;
        public static final int tooltip_precise_anchor_extra_offset = 2561;
        public static final int tooltip_precise_anchor_threshold = 2562;
        public static final int tooltip_vertical_padding = 2563;
        public static final int tooltip_y_offset_non_touch = 2564;
        public static final int tooltip_y_offset_touch = 2565;
    }

    /**
     * Starts at 75, straight after the last array value 74. The fields written above the blank
     * line reach 321 at colorSecondaryVariant, and the block below resumes at 827 with
     * path_percent and runs to 1233.
     */
    public static final class attr {
        /**
         * The action entries take 75 to 110, in name order.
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
        /**
         * album_ covers 116 to 121.
         */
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
        /**
         * box entries take 192 to 202.
         */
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
         * Written before capture_textColor but numbered one above it: captureMode is 221 and
         * capture_textColor 220.
         */
        public static final int captureMode = 221;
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
        /**
         * chip entries run from chipBackgroundColor at 241 to chipSurfaceColor at 260.
         */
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
        /**
         * ci_ covers 261 to 272, the attr counterparts of the BaseCircleIndicator_ styleable
         * fields.
         */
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
        /**
         * color and the color-prefixed names take 296 to 321.
         */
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
        public static final int colorSecondaryVariant = 321;

        /**
         * The fields from here are written without spaces around the equals sign. They are the
         * same kind of declaration, continuing the attr numbering from 827.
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
        /**
         * round entries cover 876 to 897.
         */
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
        /**
         * rsb_ covers 898 to 932, 35 values.
         */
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
        /**
         * srl entries cover 983 to 1038, 56 values.
         */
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
        /**
         * tab entries cover 1074 to 1100.
         */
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
        /**
         * textAppearance entries take 1106 to 1127.
         */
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
        /**
         * R2.attr.theme is 1138, while R2.styleable.View_theme is 9255.
         */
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
        /**
         * wheelview_ takes 1215 to 1220.
         */
        public static final int wheelview_dividerColor=1215;
        public static final int wheelview_gravity=1216;
        public static final int wheelview_lineSpacingMultiplier=1217;
        public static final int wheelview_textColorCenter=1218;
        public static final int wheelview_textColorOut=1219;
        public static final int wheelview_textSize=1220;
        /**
         * window entries take 1221 to 1230, and the year styles end the class at 1233.
         */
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

    /**
     * The four values 1234 to 1237 fill the space between the last attr value, 1233, and the first
     * color value, 1238.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1234;
        public static final int abc_config_actionMenuItemAllCaps = 1235;
        public static final int mtrl_btn_textappearance_all_caps = 1236;
        public static final int tbrest_test = 1237;
    }

    /**
     * Holds the lowest values in the class tree, 1 to 67, rising one per field in name order. No
     * field in any shown nested class is 0.
     */
    public static final class anim {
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
        /**
         * base_slide_ takes 13 to 16.
         */
        public static final int base_slide_in_left=13;
        public static final int base_slide_in_right=14;
        public static final int base_slide_out_left=15;
        public static final int base_slide_out_right=16;
        public static final int bottom_dialog_slide_hide=17;
        public static final int bottom_dialog_slide_show=18;
        /**
         * The checkbox and radio entries cover 19 to 30.
         */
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
        /**
         * catalyst_ takes 31 to 36.
         */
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
        /**
         * h_fragment_ takes 44 to 47, while the matching v_fragment_ names near the end take 63 to
         * 66.
         */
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
     * Holds 68 to 74, directly after the last anim value 67 and before the first attr value 75.
     * R2.array.relation_color at 74 is unrelated to any R2.color field.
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
}
