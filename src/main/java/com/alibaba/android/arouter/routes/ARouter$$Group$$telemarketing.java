/*
 * Fills the "telemarketing" group with one ACTIVITY route to TelemarketingCustomerDetailActivity.
 * That class sits in the rb view package, but its path starts with /telemarketing, so
 * ARouter$$Root$$module_rb registers it as a group of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.rb.view.customer.detail.telemarketing.TelemarketingCustomerDetailActivity;

import java.util.Map;

public class ARouter$$Group$$telemarketing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/telemarketing/customer/detail", RouteMeta.build(RouteType.ACTIVITY, TelemarketingCustomerDetailActivity.class, "/telemarketing/customer/detail", "telemarketing", null, -1, Integer.MIN_VALUE));
  }
}
