/*
 * Adds two activity routes of the advanced group to the map passed to loadInto, keyed by the same
 * string stored as each RouteMeta path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.rb.view.search.AdvancedSearchActivity;
import com.prilania.fed.liutopia.rb.view.search.AdvancedSearchResultActivity;

import java.util.Map;

public class ARouter$$Group$$advanced implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument advanced equals the first segment of both paths, though both classes come
    // from the rb search package.
    atlas.put("/advanced/customer/search", RouteMeta.build(RouteType.ACTIVITY, AdvancedSearchActivity.class, "/advanced/customer/search", "advanced", null, -1, Integer.MIN_VALUE));
    atlas.put("/advanced/search/result", RouteMeta.build(RouteType.ACTIVITY, AdvancedSearchResultActivity.class, "/advanced/search/result", "advanced", null, -1, Integer.MIN_VALUE));
  }
}
