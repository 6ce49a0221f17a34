/*
 * String keys for intent extras and event-bus events that the VL screens share.
 */
package com.prilania.fed.liutopia.vl;

public interface VlConstant {

    interface IntentKey {
        String PDI_MODULE = "PDI_MODULE";
        String SEARCH_KEYWORD = "SEARCH_KEYWORD";
        /***发现通用列表来自搜索结果页**/
        String FROM_SEARCH_RESULT_PAGE = "FROM_SEARCH_RESULT_PAGE";
    }

    interface EventKey {
        /**关闭搜索页**/
        String CLOSE_SEARCH_PAGE = "CLOSE_SEARCH_PAGE";

    }

}
