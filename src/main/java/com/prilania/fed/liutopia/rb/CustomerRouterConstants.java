package com.prilania.fed.liutopia.rb;

/**
 * Interface fields are implicitly public static final. These literals are compile-time constants
 * copied into callers, so a changed path takes effect only in recompiled code.
 */
public interface CustomerRouterConstants {

    String CUSTOMER_SEARCH = "/customer/search"; // 我的客户搜索页面router path
    String ADVANCED_CUSTOMER_SEARCH = "/advanced/customer/search"; // 高级搜索页面router path
    String CUSTOMER_SEARCH_RESULT = "/customer/search/result"; // 我的客户搜索结果页面router path
    String ADVANCED_CUSTOMER_SEARCH_RESULT = "/advanced/search/result"; // 高级搜索结果页面router path
    String COMMON_REACT_ACTIVITY = "/rn/common_react_activity"; // RN承载页面router path
    String EXTRA_RN_COMPONENT_NAME = "extra_rn_component_name"; // RN组件名extra的key
    String CUSTOMER_DETAIL = "/customer/detail"; // 客户详情router path
    String CUSTOMER_RECORD = "/customer/record"; // 客户详情记录router path
    String CUSTOMER_RELATION_ACTIVITY = "/customer/relation/activity"; // 客户关联页面router path
    String CUSTOMER_CREATE = "/customer/create"; // 创建客户页面router path
    String MODIFY_CUSTOMER_DETAIL = "/customer/detail/modify"; //客户详情编辑router path
    String DRIVE_CUSTOMER_CREATE = "/drive/customer/create";
    String TELEMARKETING_CUSTOMER_DETAIL = "/telemarketing/customer/detail";//电销详情

}
