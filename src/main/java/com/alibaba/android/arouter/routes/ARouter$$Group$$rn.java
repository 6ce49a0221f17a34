/*
 * Fills the "rn" group with a single ACTIVITY route, /rn/common_react_activity, pointing at
 * CommonReactActivity. ARouter$$Root$$app registers this class under the group name "rn".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.react.CommonReactActivity;

import java.util.Map;

public class ARouter$$Group$$rn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rn/common_react_activity", RouteMeta.build(RouteType.ACTIVITY, CommonReactActivity.class, "/rn/common_react_activity", "rn", null, -1, Integer.MIN_VALUE));
  }
}
