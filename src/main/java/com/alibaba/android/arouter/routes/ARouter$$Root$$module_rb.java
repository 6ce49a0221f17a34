/*
 * Registers five group names for the rb module, each mapped to the class whose loadInto fills that
 * group's paths. "rb" and "telemarketing" point to ARouter$$Group$$rb and
 * ARouter$$Group$$telemarketing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_rb implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("advanced", ARouter$$Group$$advanced.class);
    routes.put("customer", ARouter$$Group$$customer.class);
    routes.put("drive", ARouter$$Group$$drive.class);
    // Every /rb path, including those under /rb/drive, is found through this entry rather than
    // through the "drive" group.
    routes.put("rb", ARouter$$Group$$rb.class);
    routes.put("telemarketing", ARouter$$Group$$telemarketing.class);
  }
}
