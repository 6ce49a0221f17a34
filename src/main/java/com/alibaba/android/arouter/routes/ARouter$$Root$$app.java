/*
 * Registers the app's route groups by name. loadInto maps "message", "rn" and "view" to the group
 * classes whose own loadInto fills each group's paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("rn", ARouter$$Group$$rn.class);
    routes.put("view", ARouter$$Group$$view.class);
  }
}
