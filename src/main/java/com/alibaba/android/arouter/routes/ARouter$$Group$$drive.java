/*
 * Registers the single drive group route, keyed by /drive/customer/create, into the map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.rb.view.customer.create.DriveCreateCustomerActivity;

import java.util.Map;

public class ARouter$$Group$$drive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its class comes from the rb customer create package, the same package as the class behind
    // /customer/create in the customer group.
    atlas.put("/drive/customer/create", RouteMeta.build(RouteType.ACTIVITY, DriveCreateCustomerActivity.class, "/drive/customer/create", "drive", null, -1, Integer.MIN_VALUE));
  }
}
