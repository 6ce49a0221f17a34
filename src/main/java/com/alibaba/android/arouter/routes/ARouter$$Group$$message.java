/*
 * Registers one message group route into the map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.view.tools.MessageDialogActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // MessageDialogActivity is imported from a view tools package, outside the pdi, ab, rb and db
    // packages used by the other groups.
    atlas.put("/message/dialog/activity", RouteMeta.build(RouteType.ACTIVITY, MessageDialogActivity.class, "/message/dialog/activity", "message", null, -1, Integer.MIN_VALUE));
  }
}
