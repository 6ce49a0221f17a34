/*
 * Fills the "view" group's table with eight ACTIVITY routes, all keyed by paths under /view. Each
 * route uses null parameter types, priority -1 and extra Integer.MIN_VALUE. ARouter$$Root$$app
 * maps "view" to this class, so its loadInto supplies every /view path the router can resolve.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.view.ab.ABHomeActivity;
import com.prilania.fed.liutopia.view.db.DbHomeActivity;
import com.prilania.fed.liutopia.view.home.HomeActivity;
import com.prilania.fed.liutopia.view.mine.MineActivity;
import com.prilania.fed.liutopia.view.pdi.PDIHomeActivity;
import com.prilania.fed.liutopia.view.selectsystem.SelectSystemActivity;
import com.prilania.fed.liutopia.view.tools.WebActivity;
import com.prilania.fed.liutopia.view.vl.VLHomeActivity;

import java.util.Map;

public class ARouter$$Group$$view implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path sits under /view/account yet stays in group "view", because the group argument and
    // the table it is written to are both "view".
    atlas.put("/view/account/select_system", RouteMeta.build(RouteType.ACTIVITY, SelectSystemActivity.class, "/view/account/select_system", "view", null, -1, Integer.MIN_VALUE));
    atlas.put("/view/db/activity", RouteMeta.build(RouteType.ACTIVITY, DbHomeActivity.class, "/view/db/activity", "view", null, -1, Integer.MIN_VALUE));
    atlas.put("/view/home/ab", RouteMeta.build(RouteType.ACTIVITY, ABHomeActivity.class, "/view/home/ab", "view", null, -1, Integer.MIN_VALUE));
    atlas.put("/view/home/activity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/view/home/activity", "view", null, -1, Integer.MIN_VALUE));
    // /view/home/pdi belongs to group "view", not to the "PDI" group registered by
    // ARouter$$Root$$module_pdi. Group names are matched case-sensitively, and this entry is
    // written only here.
    atlas.put("/view/home/pdi", RouteMeta.build(RouteType.ACTIVITY, PDIHomeActivity.class, "/view/home/pdi", "view", null, -1, Integer.MIN_VALUE));
    atlas.put("/view/home/vl", RouteMeta.build(RouteType.ACTIVITY, VLHomeActivity.class, "/view/home/vl", "view", null, -1, Integer.MIN_VALUE));
    atlas.put("/view/mine/activity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/view/mine/activity", "view", null, -1, Integer.MIN_VALUE));
    // WebActivity is reached only through /view/web/activity. The RouteMeta declares no parameter
    // types, so any values the screen reads are not listed in this entry.
    atlas.put("/view/web/activity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/view/web/activity", "view", null, -1, Integer.MIN_VALUE));
  }
}
