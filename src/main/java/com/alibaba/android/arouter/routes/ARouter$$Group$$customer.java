/*
 * Fills the route map with the seven activity routes of the customer group, storing each key again
 * as the RouteMeta path and customer as its group. loadInto only adds entries, so the caller owns
 * the map and decides when it is filled.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.rb.view.customer.create.CreateCustomerActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.CustomerDetailActivity;
import com.prilania.fed.liutopia.rb.view.customer.modify.CustomerModifyActivity;
import com.prilania.fed.liutopia.rb.view.customer.relation.RelationshipGraphActivity;
import com.prilania.fed.liutopia.rb.view.record.RecordActivity;
import com.prilania.fed.liutopia.rb.view.search.SearchActivity;
import com.prilania.fed.liutopia.rb.view.search.SearchResultActivity;

import java.util.Map;

public class ARouter$$Group$$customer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are distinct within this method, so no put replaces an earlier entry; a repeated key
    // would keep only the last RouteMeta.
    atlas.put("/customer/create", RouteMeta.build(RouteType.ACTIVITY, CreateCustomerActivity.class, "/customer/create", "customer", null, -1, Integer.MIN_VALUE));
    atlas.put("/customer/detail", RouteMeta.build(RouteType.ACTIVITY, CustomerDetailActivity.class, "/customer/detail", "customer", null, -1, Integer.MIN_VALUE));
    atlas.put("/customer/detail/modify", RouteMeta.build(RouteType.ACTIVITY, CustomerModifyActivity.class, "/customer/detail/modify", "customer", null, -1, Integer.MIN_VALUE));
    atlas.put("/customer/record", RouteMeta.build(RouteType.ACTIVITY, RecordActivity.class, "/customer/record", "customer", null, -1, Integer.MIN_VALUE));
    atlas.put("/customer/relation/activity", RouteMeta.build(RouteType.ACTIVITY, RelationshipGraphActivity.class, "/customer/relation/activity", "customer", null, -1, Integer.MIN_VALUE));
    // SearchActivity and SearchResultActivity here are the classes from the rb search package, not
    // the same-named pdi search class registered in the PDI group.
    atlas.put("/customer/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/customer/search", "customer", null, -1, Integer.MIN_VALUE));
    atlas.put("/customer/search/result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/customer/search/result", "customer", null, -1, Integer.MIN_VALUE));
  }
}
