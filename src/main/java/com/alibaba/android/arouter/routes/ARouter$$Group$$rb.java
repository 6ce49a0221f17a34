/*
 * Fills the router's path table for the "rb" group. loadInto puts one entry per route into the
 * atlas map it is given, keyed by path. Each value is a RouteMeta of type ACTIVITY that points at
 * one screen class. ARouter$$Root$$module_rb maps the group name "rb" to this class, so the router
 * can build it and run loadInto when a path in the group is first resolved. Every entry passes the
 * same group name "rb", null parameter types, priority -1 and extra Integer.MIN_VALUE. Only the
 * path and the target class differ between entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.rb.view.businessorder.BusinessOrderActivity;
import com.prilania.fed.liutopia.rb.view.businessorder.BusinessOrderSearchActivity;
import com.prilania.fed.liutopia.rb.view.businessorder.BusinessOrderSearchResultActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.CommitPreordainLockOrderActivity;
import com.prilania.fed.liutopia.rb.view.customer.detail.PreordainLockOrderActivity;
import com.prilania.fed.liutopia.rb.view.customer.relation.CustomerRelationActivity;
import com.prilania.fed.liutopia.rb.view.drive.CreateDriveActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveConfirmActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveDetailsActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveFinishActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveRecordActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveScanActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveSearchActivity;
import com.prilania.fed.liutopia.rb.view.drive.DriveSearchResultActivity;
import com.prilania.fed.liutopia.rb.view.drive.NOAActivity;
import com.prilania.fed.liutopia.rb.view.drive.ProtocolPersonInfo;
import com.prilania.fed.liutopia.rb.view.drive.camera.DrivePickPhotoActivity;
import com.prilania.fed.liutopia.rb.view.drive.person.DrivePersonRecordActivity;
import com.prilania.fed.liutopia.rb.view.drive.person.DriveSearchPersonActivity;
import com.prilania.fed.liutopia.rb.view.drive.person.DriveSearchPersonResultActivity;
import com.prilania.fed.liutopia.rb.view.home.mine.MedalActivity;
import com.prilania.fed.liutopia.rb.view.home.mine.MedalDetailsActivity;
import com.prilania.fed.liutopia.rb.view.home.mine.MedalShareActivity;
import com.prilania.fed.liutopia.rb.view.material.MaterialLibraryActivity;
import com.prilania.fed.liutopia.rb.view.material.MaterialLibraryDetailsActivity;
import com.prilania.fed.liutopia.rb.view.material.search.MaterialSearchActivity;
import com.prilania.fed.liutopia.rb.view.material.search.MaterialSearchResultActivity;
import com.prilania.fed.liutopia.rb.view.material.share.ShareActivity;
import com.prilania.fed.liutopia.rb.view.rank.detail.CombatPowerDetailActivity;
import com.prilania.fed.liutopia.rb.view.replacement.CreateReplacementActivity;
import com.prilania.fed.liutopia.rb.view.target.TargetActivity;
import com.prilania.fed.liutopia.rb.view.target.TargetRecordActivity;
import com.prilania.fed.liutopia.rb.view.target.create.CreateTargetActivity;
import com.prilania.fed.liutopia.rb.view.task.TaskListActivity;
import com.prilania.fed.liutopia.rb.view.tools.ImagePagerActivity;
import com.prilania.fed.liutopia.rb.view.workorder.WorkOrderActivity;
import com.prilania.fed.liutopia.rb.view.workorder.WorkOrderSearchActivity;
import com.prilania.fed.liutopia.rb.view.workorder.WorkOrderSearchResultActivity;

import java.util.Map;

/**
 * Holds no fields. The class only serves as the IRouteGroup that the router instantiates from the
 * class object registered under "rb", so it needs a public no-argument constructor, which it gets
 * by default.
 */
public class ARouter$$Group$$rb implements IRouteGroup {
  /**
   * Writes 38 entries with Map.put. A path already present in atlas is replaced by this group's
   * RouteMeta rather than kept. Calling the method a second time leaves the map with the same
   * contents, because each put uses a fixed key and builds an equal value.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes route type, destination class, path, group, parameter-type map,
    // priority and extra, in that order. Here the path argument repeats the map key, and null
    // means no parameter types are declared for this screen.
    atlas.put("/rb/business/order", RouteMeta.build(RouteType.ACTIVITY, BusinessOrderActivity.class, "/rb/business/order", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/business/order/search", RouteMeta.build(RouteType.ACTIVITY, BusinessOrderSearchActivity.class, "/rb/business/order/search", "rb", null, -1, Integer.MIN_VALUE));
    // Map keys are matched whole, so each nested path needs its own entry. For example,
    // "/rb/business/order", "/rb/business/order/search" and this one share only a prefix and
    // resolve to three different activities.
    atlas.put("/rb/business/order/search/result", RouteMeta.build(RouteType.ACTIVITY, BusinessOrderSearchResultActivity.class, "/rb/business/order/search/result", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/commit/preordain/lock/order", RouteMeta.build(RouteType.ACTIVITY, CommitPreordainLockOrderActivity.class, "/rb/commit/preordain/lock/order", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/create/replacement", RouteMeta.build(RouteType.ACTIVITY, CreateReplacementActivity.class, "/rb/create/replacement", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/create/target/activity", RouteMeta.build(RouteType.ACTIVITY, CreateTargetActivity.class, "/rb/create/target/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/customer/relation/activity", RouteMeta.build(RouteType.ACTIVITY, CustomerRelationActivity.class, "/rb/customer/relation/activity", "rb", null, -1, Integer.MIN_VALUE));
    // Paths under /rb/drive belong to group "rb", not to the separate "drive" group named in
    // ARouter$$Root$$module_rb. The group argument is "rb", and the entry lives in this table.
    atlas.put("/rb/drive/confirm/activity", RouteMeta.build(RouteType.ACTIVITY, DriveConfirmActivity.class, "/rb/drive/confirm/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/create/activity", RouteMeta.build(RouteType.ACTIVITY, CreateDriveActivity.class, "/rb/drive/create/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/details/activity", RouteMeta.build(RouteType.ACTIVITY, DriveDetailsActivity.class, "/rb/drive/details/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/finish/activity", RouteMeta.build(RouteType.ACTIVITY, DriveFinishActivity.class, "/rb/drive/finish/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/person/record", RouteMeta.build(RouteType.ACTIVITY, DrivePersonRecordActivity.class, "/rb/drive/person/record", "rb", null, -1, Integer.MIN_VALUE));
    // The path says photograph while the target is DrivePickPhotoActivity. Callers must navigate
    // with the path string exactly as written here, not with a name built from the class.
    atlas.put("/rb/drive/photograph", RouteMeta.build(RouteType.ACTIVITY, DrivePickPhotoActivity.class, "/rb/drive/photograph", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/record/activity", RouteMeta.build(RouteType.ACTIVITY, DriveRecordActivity.class, "/rb/drive/record/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/scan/activity", RouteMeta.build(RouteType.ACTIVITY, DriveScanActivity.class, "/rb/drive/scan/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/search/activity", RouteMeta.build(RouteType.ACTIVITY, DriveSearchActivity.class, "/rb/drive/search/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/search/person", RouteMeta.build(RouteType.ACTIVITY, DriveSearchPersonActivity.class, "/rb/drive/search/person", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/search/person/result", RouteMeta.build(RouteType.ACTIVITY, DriveSearchPersonResultActivity.class, "/rb/drive/search/person/result", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/drive/search/result", RouteMeta.build(RouteType.ACTIVITY, DriveSearchResultActivity.class, "/rb/drive/search/result", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/image/pager", RouteMeta.build(RouteType.ACTIVITY, ImagePagerActivity.class, "/rb/image/pager", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/material/details", RouteMeta.build(RouteType.ACTIVITY, MaterialLibraryDetailsActivity.class, "/rb/material/details", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/material/library", RouteMeta.build(RouteType.ACTIVITY, MaterialLibraryActivity.class, "/rb/material/library", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/material/search", RouteMeta.build(RouteType.ACTIVITY, MaterialSearchActivity.class, "/rb/material/search", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/material/search/result", RouteMeta.build(RouteType.ACTIVITY, MaterialSearchResultActivity.class, "/rb/material/search/result", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/medal/details", RouteMeta.build(RouteType.ACTIVITY, MedalDetailsActivity.class, "/rb/medal/details", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/medal/share", RouteMeta.build(RouteType.ACTIVITY, MedalShareActivity.class, "/rb/medal/share", "rb", null, -1, Integer.MIN_VALUE));
    // The medal list is keyed under /rb/mine/medal, while its details and share screens sit under
    // /rb/medal. Moving one of these paths means updating every caller that uses the old string.
    atlas.put("/rb/mine/medal", RouteMeta.build(RouteType.ACTIVITY, MedalActivity.class, "/rb/mine/medal", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/noa/protocol", RouteMeta.build(RouteType.ACTIVITY, NOAActivity.class, "/rb/noa/protocol", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/preordain/lock/order", RouteMeta.build(RouteType.ACTIVITY, PreordainLockOrderActivity.class, "/rb/preordain/lock/order", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/protocol/personInfo", RouteMeta.build(RouteType.ACTIVITY, ProtocolPersonInfo.class, "/rb/protocol/personinfo", "rb", null, -1, Integer.MIN_VALUE));
    // The path says rank/detail while the destination is CombatPowerDetailActivity. Callers reach
    // that screen only through this path string.
    atlas.put("/rb/rank/detail", RouteMeta.build(RouteType.ACTIVITY, CombatPowerDetailActivity.class, "/rb/rank/detail", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/share/activity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/rb/share/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/target/activity", RouteMeta.build(RouteType.ACTIVITY, TargetActivity.class, "/rb/target/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/target/record/activity", RouteMeta.build(RouteType.ACTIVITY, TargetRecordActivity.class, "/rb/target/record/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/task/list/activity", RouteMeta.build(RouteType.ACTIVITY, TaskListActivity.class, "/rb/task/list/activity", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/work/order", RouteMeta.build(RouteType.ACTIVITY, WorkOrderActivity.class, "/rb/work/order", "rb", null, -1, Integer.MIN_VALUE));
    atlas.put("/rb/work/order/search", RouteMeta.build(RouteType.ACTIVITY, WorkOrderSearchActivity.class, "/rb/work/order/search", "rb", null, -1, Integer.MIN_VALUE));
    // Entries appear sorted by path. Each put targets a distinct key, so reordering the lines
    // would not change the resulting map.
    atlas.put("/rb/work/order/search/result", RouteMeta.build(RouteType.ACTIVITY, WorkOrderSearchResultActivity.class, "/rb/work/order/search/result", "rb", null, -1, Integer.MIN_VALUE));
  }
}
