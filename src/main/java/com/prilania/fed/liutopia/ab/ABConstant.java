/*
 * Shared string keys for the module: names of intent extras passed between screens, and an event
 * key that closes the search page.
 */
package com.prilania.fed.liutopia.ab;

public interface ABConstant {
    interface IntentKey{
        String VL_MODULE = "VL_MODULE";
        String FROM_SEARCH_RESULT_PAGE = "FROM_SEARCH_RESULT_PAGE";
        String SEARCH_KEYWORD = "SEARCH_KEYWORD";
    }

    interface EventKey{
        /**
         * 关闭搜索页面
         */
        String CLOSE_SEARCH_PAGE = "CLOSE_SEARCH_PAGE";
    }
}
