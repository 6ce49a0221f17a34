/*
 * Registers the two ab group activities in the route map passed to loadInto, each keyed by its own
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.ab.view.mine.ABDepartmentActivity;
import com.prilania.fed.liutopia.ab.view.mine.ABSettingActivity;

import java.util.Map;

public class ARouter$$Group$$ab implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes a null parameter-type map, priority -1 and extra Integer.MIN_VALUE, the
    // same values used by every route in these groups.
    atlas.put("/ab/department/activity", RouteMeta.build(RouteType.ACTIVITY, ABDepartmentActivity.class, "/ab/department/activity", "ab", null, -1, Integer.MIN_VALUE));
    atlas.put("/ab/setting/activity", RouteMeta.build(RouteType.ACTIVITY, ABSettingActivity.class, "/ab/setting/activity", "ab", null, -1, Integer.MIN_VALUE));
  }
}
