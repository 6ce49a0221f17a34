/*
 * Constants for the rb module: the scheme host, keys naming separate stored search histories and
 * other string keys, a role enum, intent extra keys, integer channel codes, and string codes for
 * two service modes.
 */
package com.prilania.fed.liutopia.rb;

/**
 * rb模块用到的常量定义
 */

public class RbConst {
    public static final String SCHEME_HOST = "com.prilania.fed.liutopia";
    /**
     * Each history key names a distinct stored list, so reusing one key for two screens would mix
     * their search histories.
     */
    public static final String WORK_ORDER_SEARCH_HISTORY = "work_order_search_history";
    public static final String SEARCH_HISTORY = "customer_search_history";
    public static final String DRIVE_SEARCH_HISTORY = "drive_search_history";
    public static final String DRIVE_SEARCH_PERSON_HISTORY = "drive_search_person_history";
    public static final String BUSINESS_ORDER_SEARCH_HISTORY = "business_order_search_history";
    public static final String GAME_RULE = "gameRule";
    public static final String MATERIAL_TIME = "MaterialTime";
    public static final int REPLACEMENT = 77;

    public enum role {
        product,// 产品经理
        telemarketing // 电销
    }

    public interface IntentKey {

        public static final String CUSTOMER_ID = "customer_id";  // 客户id
        public static final String EMPLOYEE_ID = "employee_id";  // 员工id
    }

    // 渠道
    public interface Channel {
        public static final int LX = 0; // 理想
        public static final int LAO_SI_JI_WECHAT = 1; // 老司机微信
        public static final int LAO_SI_JI_TEL = 2; // 老司机电话
    }

    /**
     * These codes are strings rather than ints, so they must be compared with equals.
     */
    public static final String TO_SHOP = "10"; // 到店
    public static final String VISIT_DRIVE = "20"; // 送车上门

}
