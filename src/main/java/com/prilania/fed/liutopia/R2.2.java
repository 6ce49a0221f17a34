package com.prilania.fed.liutopia;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * Java copies the value into each class that reads it. If a number here changes, every class using
 * it must be recompiled, or it keeps the old value.
 */
public final class R2 {
    /**
     * The order of the declarations is not the order of the numbers. For example, the Constraint_
     * entries near the end hold lower values (from 7936) than the ConstraintSet_ entries above
     * them (from 8138). Code that needs numeric order must sort by value, not by position in this
     * list.
     */
    public static final class styleable {
        /**
         * The Chip_android_ entries take the seven lowest Chip values, 7827 to 7833. Their numeric
         * order differs from their declared order: textAppearance is 7827 and checkable is 7833.
         */
        public static final int Chip_android_checkable = 7833;
        public static final int Chip_android_ellipsize = 7830;
        public static final int Chip_android_maxWidth = 7831;
        public static final int Chip_android_text = 7832;
        public static final int Chip_android_textAppearance = 7827;
        public static final int Chip_android_textColor = 7829;
        public static final int Chip_android_textSize = 7828;
        /**
         * From here on, the Chip entries without the android_ prefix run without gaps in the
         * declared order. checkedIcon is 7834 and textStartPadding is 7868, which makes 35 names
         * for 35 values.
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
         * The values 7869 to 7874 are not used by any name in this class.
         * ChipGroup_singleSelection jumps straight to 7875.
         */
        public static final int ChipGroup_singleSelection = 7875;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 7876;
        public static final int CircularProgressIndicator_indicatorInset = 7877;
        public static final int CircularProgressIndicator_indicatorSize = 7878;
        /**
         * The ClassicsFooter entries (7879 to 7889) and ClassicsHeader entries (7890 to 7903) form
         * one unbroken run. The header's numbers start right after the footer's last one.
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
         * ClassicsHeader has three names that ClassicsFooter lacks: srlEnableLastTime,
         * srlTextSizeTime and srlTextTimeMarginTop. As a result, the same suffix falls at a
         * different distance from each block's start. For example, srlFinishDuration is start+8 in
         * the footer but start+9 in the header.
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
        public static final int ClockFaceView_clockFaceBackgroundColor = 7904;
        public static final int ClockFaceView_clockNumberTextColor = 7905;
        public static final int ClockHandView_clockHandColor = 7906;
        public static final int ClockHandView_materialCircleRadius = 7907;
        public static final int ClockHandView_selectorSize = 7908;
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
         * Here the android_ entries again hold the lower values in reverse of their declared
         * order: color is 7928, alpha is 7929, and the plain alpha is 7930. alpha and
         * android_alpha are separate constants with different values.
         */
        public static final int ColorStateListItem_alpha = 7930;
        public static final int ColorStateListItem_android_alpha = 7929;
        public static final int ColorStateListItem_android_color = 7928;
        /**
         * The value after CompoundButton_buttonTintMode (7934) is 7935, but no name in this class
         * holds it. The next value used is Constraint_android_id at 7936.
         */
        public static final int CompoundButton_android_button = 7931;
        public static final int CompoundButton_buttonCompat = 7932;
        public static final int CompoundButton_buttonTint = 7933;
        public static final int CompoundButton_buttonTintMode = 7934;
        /**
         * The fourteen ConstraintLayout_Layout_android_ entries fill 8045 to 8058 in an order
         * unrelated to their names. orientation is lowest at 8045 and elevation highest at 8058.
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
         * The ConstraintLayout_Layout entries without the android_ prefix run without gaps from
         * 8059 to 8135 in declared order: 77 names for 77 values.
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
         * The two placeholder entries take 8136 and 8137. These fall between the end of the
         * ConstraintLayout_Layout values and the start of the ConstraintSet values.
         */
        public static final int ConstraintLayout_placeholder_content = 8136;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 8137;
        /**
         * The ConstraintSet_android_ entries fill 8138 to 8166. Their numbers do not follow their
         * alphabetical order: orientation is 8138, id is 8139 and elevation is 8166.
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
        /**
         * orientation is the lowest ConstraintSet value even though it appears here in the middle
         * of the android_ names. Do not assume the first declared entry holds the smallest number.
         */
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
         * The ConstraintSet entries without the android_ prefix run without gaps from 8167
         * (animate_relativeTo) to 8249 (transitionPathRotate) in declared order.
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
        /**
         * These ConstraintSet layout_ names repeat the ConstraintLayout_Layout layout_ names, but
         * the values differ. For example, layout_constrainedHeight is 8194 here and 8085 under
         * ConstraintLayout_Layout. A value from one group cannot stand in for the same name in the
         * other.
         */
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
         * The Constraint_ entries come after ConstraintSet_ in the list but hold lower values,
         * starting at 7936. Their android_ entries follow the same pattern as
         * ConstraintSet_android_ with an offset of 7936 - 8139 = -203. For example, android_id is
         * 7936 against 8139, and android_layout_height is 7939 against 8142.
         */
        public static final int Constraint_android_alpha = 7948;
        public static final int Constraint_android_elevation = 7961;
        public static final int Constraint_android_id = 7936;
        public static final int Constraint_android_layout_height = 7939;
        public static final int Constraint_android_layout_marginBottom = 7943;
        public static final int Constraint_android_layout_marginEnd = 7959;
        public static final int Constraint_android_layout_marginLeft = 7940;
        public static final int Constraint_android_layout_marginRight = 7942;
    }
}
