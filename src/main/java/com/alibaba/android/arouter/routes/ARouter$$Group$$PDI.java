/*
 * Registers three activity routes of the pdi group by putting path-to-RouteMeta entries into the
 * map the ARouter library passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.pdi.view.search.SearchActivity;
import com.prilania.fed.liutopia.pdi.view.search.result.SearchResultActivity;
import com.prilania.fed.liutopia.pdi.view.setting.PDISettingActivity;

import java.util.Map;

public class ARouter$$Group$$PDI implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key uses uppercase PDI while the stored path and group are lowercase; map lookup
    // matches keys exactly, so only the uppercase key finds this entry.
    atlas.put("/PDI/user/setting", RouteMeta.build(RouteType.ACTIVITY, PDISettingActivity.class, "/pdi/user/setting", "pdi", null, -1, Integer.MIN_VALUE));
    atlas.put("/PDI/view/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/pdi/view/search", "pdi", null, -1, Integer.MIN_VALUE));
    atlas.put("/PDI/view/search_result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/pdi/view/search_result", "pdi", null, -1, Integer.MIN_VALUE));
  }
}
