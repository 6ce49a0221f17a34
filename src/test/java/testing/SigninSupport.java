package testing;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilania.fed.liutopia.view.selectsystem.SelectSystemActivity;

import java.util.Map;

/**
 * Sign-in tests: the system choice and a stand-in for the home screens (other areas' activities)
 * in ARouter's "view" group, so that the routes the sign-in flow opens can be checked.
 */
public final class SigninSupport {

    /** Stand for the home screens of PDI, VL, AB, RB and DB. */
    public static class PdiHome extends Activity {
    }

    public static class VlHome extends Activity {
    }

    public static class AbHome extends Activity {
    }

    public static class RbHome extends Activity {
    }

    public static class DbHome extends Activity {
    }

    private SigninSupport() {
    }

    public static void routeSystemChoiceAndHomes() throws Exception {
        IRouteGroup group = atlas -> {
            atlas.put("/view/account/select_system", RouteMeta.build(RouteType.ACTIVITY, SelectSystemActivity.class,
                    "/view/account/select_system", "view", null, -1, Integer.MIN_VALUE));
            home(atlas, "/view/home/pdi", PdiHome.class);
            home(atlas, "/view/home/vl", VlHome.class);
            home(atlas, "/view/home/ab", AbHome.class);
            home(atlas, "/view/home/activity", RbHome.class);
            home(atlas, "/view/db/activity", DbHome.class);
        };
        LogisticsCenter.addRouteGroupDynamic("view", group);
    }

    private static void home(Map<String, RouteMeta> atlas, String path, Class<?> type) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, type, path, "view", null, -1, Integer.MIN_VALUE));
    }
}
