/*
 * Groups the string keys that the PDI module uses as Intent extra names and as event names.
 */
package com.prilania.fed.liutopia.pdi;

public interface PDIConstant {
    interface IntentKey {
        String PDI_MODULE = "PDI_MODULE";
        String SEARCH_KEYWORD = "SEARCH_KEYWORD";
        String FROM_SEARCH_RESULT_PAGE = "FROM_SEARCH_RESULT_PAGE";
    }

    interface EventKey {
        String CLOSE_SEARCH_PAGE = "CLOSE_SEARCH_PAGE";
    }
}
