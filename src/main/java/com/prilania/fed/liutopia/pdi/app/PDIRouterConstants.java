/*
 * Holds the route path strings for the PDI search page, the search result page and the settings
 * page.
 */
package com.prilania.fed.liutopia.pdi.app;

public interface PDIRouterConstants {

    //搜索页
    String SEARCH_PAGE = "/PDI/view/search";

    //搜索结果页
    String SEARCH_RESULT_PAGE = "/PDI/view/search_result";

    //PDI设置页
    String SETTING_PAGE = "/PDI/user/setting";
}
