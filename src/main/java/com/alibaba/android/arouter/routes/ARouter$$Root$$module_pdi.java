/*
 * Maps the group name "PDI", in capitals, to ARouter$$Group$$PDI. Map keys are case-sensitive, so
 * only a group named exactly PDI uses it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_pdi implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("PDI", ARouter$$Group$$PDI.class);
  }
}
