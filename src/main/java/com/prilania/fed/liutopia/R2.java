package com.prilania.fed.liutopia;

/**
 * Holds integer constants grouped by kind, with one nested class per kind. Every field is static
 * final with a literal initializer, so each one is a compile-time constant. Java copies such a
 * value into every class that reads it. Changing a number here has no effect on already-compiled
 * callers until they are rebuilt.
 */
public final class R2 {
    /**
     * Each name is a group prefix, an underscore, then an attribute name, for example
     * ActionBar_title. Being compile-time constants, these can be used where Java demands a
     * constant expression, such as annotation arguments and switch case labels. A non-final field
     * could not be used there.
     */
    public static final class styleable {
        /**
         * Declaration order is alphabetical by name, not by value. This entry sorts before
         * ActionBar_* by name but takes 0x1d69, the value just after the last ActionBar_* entry
         * (0x1d68). Code must not assume that a later line carries a larger number.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x1d69;
        /**
         * The ActionBar_* group is one unbroken run of 29 values, from 0x1d4c to 0x1d68, with no
         * gaps.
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
        public static final int ActionMenuItemView_android_minWidth = 0x1d6a;
        public static final int ActionMode_background = 0x1d6b;
        public static final int ActionMode_backgroundSplit = 0x1d6c;
        public static final int ActionMode_closeItemLayout = 0x1d6d;
        public static final int ActionMode_height = 0x1d6e;
        public static final int ActionMode_subtitleTextStyle = 0x1d6f;
        public static final int ActionMode_titleTextStyle = 0x1d70;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x1d71;
        public static final int ActivityChooserView_initialActivityCount = 0x1d72;
        public static final int AlertDialog_android_layout = 0x1d73;
        public static final int AlertDialog_buttonIconDimen = 0x1d74;
        public static final int AlertDialog_buttonPanelSideLayout = 0x1d75;
        public static final int AlertDialog_listItemLayout = 0x1d76;
        public static final int AlertDialog_listLayout = 0x1d77;
        public static final int AlertDialog_multiChoiceItemLayout = 0x1d78;
        public static final int AlertDialog_showTitle = 0x1d79;
        public static final int AlertDialog_singleChoiceItemLayout = 0x1d7a;
        /**
         * Within this group the values do not follow the names. The run 0x1d7b to 0x1d80 goes
         * dither, visible, variablePadding, constantSize, enterFadeDuration, exitFadeDuration. A
         * new attribute in the group cannot be numbered from its alphabetical neighbour.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x1d7e;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x1d7b;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x1d7f;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x1d80;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x1d7d;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x1d7c;
        /**
         * Here id (0x1d81) comes before drawable (0x1d82) by value, the reverse of the declaration
         * order.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x1d82;
        public static final int AnimatedStateListDrawableItem_android_id = 0x1d81;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x1d83;
        /**
         * By value the order is drawable 0x1d83, toId 0x1d84, fromId 0x1d85, reversible 0x1d86. So
         * toId sits below fromId even though it is declared after it.
         */
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x1d85;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x1d86;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x1d84;
        /**
         * AppBarLayoutStates_* takes 0x1d8f to 0x1d92. That run falls between AppBarLayout_*
         * (0x1d87 to 0x1d8e) and AppBarLayout_Layout_* (0x1d93 to 0x1d94), although by name it is
         * declared first. Prefixes that share a start are still separate groups, each with its own
         * run.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x1d8f;
        public static final int AppBarLayoutStates_state_collapsible = 0x1d90;
        public static final int AppBarLayoutStates_state_liftable = 0x1d91;
        public static final int AppBarLayoutStates_state_lifted = 0x1d92;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x1d93;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x1d94;
        /**
         * Within AppBarLayout_* the android_-prefixed attributes take the lowest values, 0x1d87 to
         * 0x1d89. The remaining attributes follow from 0x1d8a. This puts android_background ahead
         * of elevation even though the names sort the other way.
         */
        public static final int AppBarLayout_android_background = 0x1d87;
        /**
         * keyboardNavigationCluster is 0x1d89 and touchscreenBlocksFocus is 0x1d88. Their values
         * run opposite to their declared order.
         */
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x1d89;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x1d88;
        public static final int AppBarLayout_elevation = 0x1d8a;
        public static final int AppBarLayout_expanded = 0x1d8b;
        public static final int AppBarLayout_liftOnScroll = 0x1d8c;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x1d8d;
        public static final int AppBarLayout_statusBarForeground = 0x1d8e;
        public static final int AppCompatImageView_android_src = 0x1d95;
        public static final int AppCompatImageView_srcCompat = 0x1d96;
        public static final int AppCompatImageView_tint = 0x1d97;
        public static final int AppCompatImageView_tintMode = 0x1d98;
        public static final int AppCompatSeekBar_android_thumb = 0x1d99;
        public static final int AppCompatSeekBar_tickMark = 0x1d9a;
        public static final int AppCompatSeekBar_tickMarkTint = 0x1d9b;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x1d9c;
        /**
         * In this group textAppearance holds the lowest value (0x1d9d), then drawableTop,
         * drawableBottom, drawableLeft, drawableRight, drawableStart, drawableEnd up to 0x1da3.
         * Neither the name order nor the side order predicts the value.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x1d9f;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x1da3;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x1da0;
        public static final int AppCompatTextHelper_android_drawableRight = 0x1da1;
        public static final int AppCompatTextHelper_android_drawableStart = 0x1da2;
        public static final int AppCompatTextHelper_android_drawableTop = 0x1d9e;
        public static final int AppCompatTextHelper_android_textAppearance = 0x1d9d;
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
         * AppCompatTheme_* covers 127 values, from 0x1db9 to 0x1e37. Its two android_-prefixed
         * entries, declared much further down, take the first two slots. So actionBarDivider
         * starts at 0x1dbb, not 0x1db9.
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
         * windowAnimationStyle is 0x1dba and windowIsFloating is 0x1db9. These are the two lowest
         * values in the AppCompatTheme_* run, despite being declared after dozens of larger ones.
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
         * From here on, each group's run starts one past the previous group's last value. Badge_*
         * starts at 0x1e38, right after AppCompatTheme_windowNoTitle at 0x1e37. This holds through
         * to CardView_* at 0x1e92.
         */
        public static final int Badge_backgroundColor = 0x1e38;
        public static final int Badge_badgeGravity = 0x1e39;
        public static final int Badge_badgeTextColor = 0x1e3a;
        public static final int Badge_horizontalOffset = 0x1e3b;
        public static final int Badge_maxCharacterCount = 0x1e3c;
        public static final int Badge_number = 0x1e3d;
        public static final int Badge_verticalOffset = 0x1e3e;
        public static final int BallPulseFooter_srlAnimatingColor = 0x1e3f;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 0x1e40;
        public static final int BallPulseFooter_srlNormalColor = 0x1e41;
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
        public static final int BaseProgressIndicator_android_indeterminate = 0x1e4e;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0x1e4f;
        public static final int BaseProgressIndicator_indicatorColor = 0x1e50;
        public static final int BaseProgressIndicator_minHideDelay = 0x1e51;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0x1e52;
        public static final int BaseProgressIndicator_showDelay = 0x1e53;
        public static final int BaseProgressIndicator_trackColor = 0x1e54;
        public static final int BaseProgressIndicator_trackCornerRadius = 0x1e55;
        public static final int BaseProgressIndicator_trackThickness = 0x1e56;
        public static final int BezierRadarHeader_srlAccentColor = 0x1e57;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 0x1e58;
        public static final int BezierRadarHeader_srlPrimaryColor = 0x1e59;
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
         * The android_elevation entry takes the first value of its run (0x1e71). This is the same
         * android_-first pattern seen in other groups.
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
         * A group with a single attribute still takes one value. Here it is 0x1e7e, between
         * BottomSheetBehavior_Layout_* (ending at 0x1e7d) and CameraView_* (starting at 0x1e7f).
         */
        public static final int ButtonBarLayout_allowStacking = 0x1e7e;
        public static final int CameraView_captureMode = 0x1e7f;
        public static final int CameraView_flash = 0x1e80;
        public static final int CameraView_lensFacing = 0x1e81;
        public static final int CameraView_pinchToZoomEnabled = 0x1e82;
        public static final int CameraView_scaleType = 0x1e83;
        public static final int Capability_queryPatterns = 0x1e84;
        public static final int Capability_shortcutMatchRequired = 0x1e85;
        /**
         * minWidth is 0x1e86 and minHeight is 0x1e87. So within CardView_* the value order is the
         * reverse of the declared order for these two. Both still come before the other CardView_*
         * attributes.
         */
        public static final int CardView_android_minHeight = 0x1e87;
        public static final int CardView_android_minWidth = 0x1e86;
        /**
         * The non-android CardView_* attributes run from 0x1e88 to 0x1e92 in declared order. That
         * makes 0x1e92 the highest value before ChipGroup_*.
         */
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
         * ChipGroup_* starts at 0x1ebd, not at 0x1e93 right after CardView_contentPaddingTop. So
         * the one-past-the-previous-group rule does not hold across every group boundary. A new
         * constant's value cannot be worked out from the line above it. Across all the constants
         * shown, no two share a value.
         */
        public static final int ChipGroup_checkedChip = 0x1ebd;
        public static final int ChipGroup_chipSpacing = 0x1ebe;
        public static final int ChipGroup_chipSpacingHorizontal = 0x1ebf;
        public static final int ChipGroup_chipSpacingVertical = 0x1ec0;
        public static final int ChipGroup_selectionRequired = 0x1ec1;
        /**
         * Last value shown, 0x1ec2. The ChipGroup_* run is 0x1ebd to 0x1ec2, six attributes in
         * declared order.
         */
        public static final int ChipGroup_singleLine = 0x1ec2;

    }
}
