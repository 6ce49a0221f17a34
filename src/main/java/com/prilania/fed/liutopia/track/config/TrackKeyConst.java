/*
 * Holds the string event keys passed to the tracking calls, grouped in the nested DBTrackKeyConst.
 * That class is an inner class, but its fields are compile-time constants, so callers use them as
 * TrackKeyConst.DBTrackKeyConst.NAME without any instance.
 */
package com.prilania.fed.liutopia.track.config;

public class TrackKeyConst {

    /** DB Key*/
    public class DBTrackKeyConst {

        //平台埋点

        /**
         * 首页埋点 rb端 常量
         */
        public static final String RB_CUSTOMER_KEY = "c_homepage_9lN7tTdci2";//rb服务 -客户

        /**
         * These values are constants inlined into calling code at compile time, so any change to
         * one takes effect only after its callers are recompiled.
         */
        public static final String RB_WORK_BENCH_KEY = "c_homepage_1K75eZE1F8";//rb服务 -工作台


        public static final String RB_MATERIAL_KEY = "c_homepage_zL69662im1";//rb服务 -素材

        public static final String RB_RANK_KEY = "c_homepage_D9591a8G66";//rb服务 -排行榜

        public static final String RB_MINE_KEY = "c_homepage_f178j6aA75";//rb服务 -我的


        // 勋章、素材分享
        public static final String RB_MEDAL_LIST_SHARE = "c_medal_15loSrx21u";
        public static final String RB_MEDAL_DETAILS_SHARE = "c_medal_4mchk54Yc0";
        public static final String MATERIAL_DETAILS_SHARE = "c_material_fs1Q70dw63";
        public static final String MATERIAL_DETAILS_ITEM = "c_medal_22W12440N3";

        /*页面加载*/
        public static final String PAGE_LOADING_KEY = "p_delivery_87119v83fW";
        /*交付 备注*/
        public static final String DELIVERY_NOTE_KEY = "p_delivery_746jn4ea85";
        /**
         * Each key is sent as its exact string, so renaming a constant is harmless but changing
         * its value changes the event that gets recorded.
         */
        public static final String DELIVERY_COPY_KEY = "c_workbench_h7819536q1";
        public static final String DELIVERY_DEPLOY_KEY = "c_workbench_005Nl1giT4";
        public static final String CRITICAL_MISSION_KEY = "p_delivery_VDT2NqJA25";
        public static final String DELIVERY_BEHAVIOR_KEY = "c_workbench_2wlE7657AA";
        public static final String CUSTOMER_COPY_KEY = "c_customer_G4KqV7mr3S";
        /*修改订单*/
        public static final String ORDER_MODIFY_KEY = "c_workbench_9yr55U6U8j";


    }

}
