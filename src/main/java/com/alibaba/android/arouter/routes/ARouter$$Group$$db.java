/*
 * Registers the twenty-five activity routes of the db group into the map handed to loadInto, one
 * put per route, with the key repeated as the RouteMeta path and db as the group. The target
 * classes come from the customer, delivery, home, record, search and task subpackages under db
 * view.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.db.view.customer.CreateCommunicationActivity;
import com.prilania.fed.liutopia.db.view.customer.CreateCustomerActivity;
import com.prilania.fed.liutopia.db.view.customer.SelectDeliveryOrderActivity;
import com.prilania.fed.liutopia.db.view.customer.info.CustomerInformationActivity;
import com.prilania.fed.liutopia.db.view.delivery.BreachOfContractActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryDetailsActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryInfoActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryIntentActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryListActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryRecordActivity;
import com.prilania.fed.liutopia.db.view.delivery.IntentHistoryActivity;
import com.prilania.fed.liutopia.db.view.delivery.sign.SignViewActivity;
import com.prilania.fed.liutopia.db.view.home.delivery.AddPhoneActivity;
import com.prilania.fed.liutopia.db.view.home.delivery.DeliveryConfigSettingActivity;
import com.prilania.fed.liutopia.db.view.home.delivery.DeliveryFilterConfigActivity;
import com.prilania.fed.liutopia.db.view.home.mine.DepartmentActivity;
import com.prilania.fed.liutopia.db.view.record.communicate.CommunicateRecordActivity;
import com.prilania.fed.liutopia.db.view.record.salesorder.SalesOrderRecordActivity;
import com.prilania.fed.liutopia.db.view.search.DBSearchActivity;
import com.prilania.fed.liutopia.db.view.search.DBSearchResultActivity;
import com.prilania.fed.liutopia.db.view.task.CreatePreliminaryActivity;
import com.prilania.fed.liutopia.db.view.task.RealPreliminaryActivity;
import com.prilania.fed.liutopia.db.view.task.TaskActivity;
import com.prilania.fed.liutopia.db.view.task.TaskProcessActivity;
import com.prilania.fed.liutopia.db.view.task.TaskRecordActivity;

import java.util.Map;

public class ARouter$$Group$$db implements IRouteGroup {
  /**
   * loadInto writes straight into the caller's map and returns nothing; on a null map the first
   * put throws NullPointerException before any route is added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys run in ascending string order, and all twenty-five differ, so no put overwrites
    // another.
    atlas.put("/db/add/phone", RouteMeta.build(RouteType.ACTIVITY, AddPhoneActivity.class, "/db/add/phone", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/breach/contract", RouteMeta.build(RouteType.ACTIVITY, BreachOfContractActivity.class, "/db/breach/contract", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/communicate/record", RouteMeta.build(RouteType.ACTIVITY, CommunicateRecordActivity.class, "/db/communicate/record", "db", null, -1, Integer.MIN_VALUE));
    // This key differs from the /db/communicate/record key above only in one segment's spelling,
    // yet the two map to different classes.
    atlas.put("/db/communication/activity", RouteMeta.build(RouteType.ACTIVITY, CreateCommunicationActivity.class, "/db/communication/activity", "db", null, -1, Integer.MIN_VALUE));
    // This CreateCustomerActivity is the db customer class; the customer group registers a
    // different class with the same simple name under /customer/create.
    atlas.put("/db/create/customer", RouteMeta.build(RouteType.ACTIVITY, CreateCustomerActivity.class, "/db/create/customer", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/create/preliminary", RouteMeta.build(RouteType.ACTIVITY, CreatePreliminaryActivity.class, "/db/create/preliminary", "db", null, -1, Integer.MIN_VALUE));
    // CustomerInformationActivity is imported from the customer info subpackage, the only nested
    // customer package used here.
    atlas.put("/db/customer/info", RouteMeta.build(RouteType.ACTIVITY, CustomerInformationActivity.class, "/db/customer/info", "db", null, -1, Integer.MIN_VALUE));
    // The config and filter keys point to classes from the home delivery subpackage, while the
    // other delivery keys point to the delivery subpackage.
    atlas.put("/db/delivery/config", RouteMeta.build(RouteType.ACTIVITY, DeliveryConfigSettingActivity.class, "/db/delivery/config", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/delivery/details", RouteMeta.build(RouteType.ACTIVITY, DeliveryDetailsActivity.class, "/db/delivery/details", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/delivery/filter", RouteMeta.build(RouteType.ACTIVITY, DeliveryFilterConfigActivity.class, "/db/delivery/filter", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/delivery/info", RouteMeta.build(RouteType.ACTIVITY, DeliveryInfoActivity.class, "/db/delivery/info", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/delivery/intent", RouteMeta.build(RouteType.ACTIVITY, DeliveryIntentActivity.class, "/db/delivery/intent", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/delivery/record", RouteMeta.build(RouteType.ACTIVITY, DeliveryRecordActivity.class, "/db/delivery/record", "db", null, -1, Integer.MIN_VALUE));
    // This key joins delivery and list with an underscore rather than a slash, so a request for
    // /db/delivery/list would not match it.
    atlas.put("/db/delivery_list", RouteMeta.build(RouteType.ACTIVITY, DeliveryListActivity.class, "/db/delivery_list", "db", null, -1, Integer.MIN_VALUE));
    // DepartmentActivity comes from the home mine subpackage; the ab group registers its own
    // department class under /ab/department/activity.
    atlas.put("/db/department/activity", RouteMeta.build(RouteType.ACTIVITY, DepartmentActivity.class, "/db/department/activity", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/intent/history", RouteMeta.build(RouteType.ACTIVITY, IntentHistoryActivity.class, "/db/intent/history", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/real/preliminary", RouteMeta.build(RouteType.ACTIVITY, RealPreliminaryActivity.class, "/db/real/preliminary", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/sales/order", RouteMeta.build(RouteType.ACTIVITY, SalesOrderRecordActivity.class, "/db/sales/order", "db", null, -1, Integer.MIN_VALUE));
    // These search keys map to the DB-prefixed search classes, distinct from the search routes of
    // the customer and PDI groups.
    atlas.put("/db/search/activity", RouteMeta.build(RouteType.ACTIVITY, DBSearchActivity.class, "/db/search/activity", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/search/result", RouteMeta.build(RouteType.ACTIVITY, DBSearchResultActivity.class, "/db/search/result", "db", null, -1, Integer.MIN_VALUE));
    // This is the only four-segment key in the group; the path is matched as one whole string, not
    // segment by segment.
    atlas.put("/db/select/delivery/order", RouteMeta.build(RouteType.ACTIVITY, SelectDeliveryOrderActivity.class, "/db/select/delivery/order", "db", null, -1, Integer.MIN_VALUE));
    // SignViewActivity is imported from the delivery sign subpackage.
    atlas.put("/db/sign/activity", RouteMeta.build(RouteType.ACTIVITY, SignViewActivity.class, "/db/sign/activity", "db", null, -1, Integer.MIN_VALUE));
    // The three task keys, like /db/create/preliminary and /db/real/preliminary, resolve to
    // classes in the task subpackage.
    atlas.put("/db/task/activity", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/db/task/activity", "db", null, -1, Integer.MIN_VALUE));
    atlas.put("/db/task/process", RouteMeta.build(RouteType.ACTIVITY, TaskProcessActivity.class, "/db/task/process", "db", null, -1, Integer.MIN_VALUE));
    // The map is never read or cleared here, so entries already present for other groups stay in
    // place.
    atlas.put("/db/task/record", RouteMeta.build(RouteType.ACTIVITY, TaskRecordActivity.class, "/db/task/record", "db", null, -1, Integer.MIN_VALUE));
  }
}
