/*
 * Acts as the single entry point for analytics: it sends events, page views, page variables and
 * user or device ids through LiTrack, and many wrappers print caught exceptions instead of
 * throwing. Model objects are turned into JSON strings with JsonUtils. Page views carry a page id,
 * by default the last one recorded by LiTrackDataManage, which this class creates and initializes.
 * init needs the Application that LiTrackUtils.init stores, and it runs at most once after that.
 */
package com.prilania.fed.liutopia.track;

import android.app.Application;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.apigetway.utils.JsonUtils;
import com.jalsania.base.model.LocationModel;
import com.jalsania.base.model.TrackerModel;
import com.prilania.fed.liutopia.track.bean.TrackerPageEx;
import com.prilania.fed.liutopia.track.utils.LiTrackDataManage;
import com.prilania.fed.sdk.track.LiTrack;

import java.lang.reflect.Field;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class TrackerManger {

    public static final boolean DEBUG = false;

    /**
     * This is created lazily by getSingleton and shared by every caller.
     */
    private static TrackerManger mTrackerManger;
    /**
     * This flag is set only after an Application has been found, so an init call that fails can be
     * retried later.
     */
    private boolean isInitManger = false;
    private final LiTrackDataManage liTrackDataManage = new LiTrackDataManage();

    private TrackerManger() {

    }

    /**
     * The null check is repeated inside the lock so that two threads arriving together create only
     * one instance.
     */
    public static TrackerManger getSingleton() {
        if (mTrackerManger == null) {
            synchronized (TrackerManger.class) {
                if (mTrackerManger == null) {
                    mTrackerManger = new TrackerManger();
                }
            }
        }
        return mTrackerManger;
    }

    public void init() {
        // A repeated call returns here. A call made before LiTrackUtils.init has stored the
        // Application logs an error and leaves the flag false.
        if (isInitManger) {
            return;
        }
        Application application = LiTrackUtils.getApplication();
        if (application == null) {
            Log.e("TrackerManger", "application is null");
            return;
        }
        isInitManger = true;

        liTrackDataManage.init(application);
    }

    @Deprecated
    public static String getRealPage(int pageName) {
        return "";
    }

    /**
     * 跟踪事件
     *
     * @param eventName
     */
    public void toEventTracker(String eventName) {
        try {
            LiTrack.sharedInstance().track(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪事件
     *
     * @param eventName
     * @param properties 要求应该是  {"key1":"value1", "key2":"value2"}
     */
    @Deprecated
    public void toEventTracker(String eventName, String properties) {
        try {
            LiTrack.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toEventTracker(int eventName) {
        try {
            // The number is sent as its decimal string, so 42 becomes the event "42".
            LiTrack.sharedInstance().track(String.valueOf(eventName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪事件
     *
     * @param eventName
     * @param value     实体bean
     */
    public void toEventTracker(String eventName, TrackerModel value) {
        try {

            readClassAttr(value);
            // If serialization throws, readJsonAttr returns null, and the event is then sent with
            // null properties.
            final String properties = readJsonAttr(value);
            LiTrack.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪事件
     *
     * @param eventName
     * @param value     实体bean
     */
    public void toLocationTracker(String eventName, LocationModel value) {
        try {

            readClassAttr(value);
            final String properties = readJsonAttr(value);
            LiTrack.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 跟踪事件
     */
    public void toTrackEvent(String eventName, JSONObject value) {
        try {
            // The JSONObject is serialized with JsonUtils and sent as the property string.
            LiTrack.sharedInstance().track(eventName, JsonUtils.toJSONString(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪页面变量
     *
     * @param targetActivity
     * @param properties
     */
    public void toPageVariable(FragmentActivity targetActivity, Map<String, String> properties) {
        try {
            liTrackDataManage.toPageVariable(targetActivity, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪页面变量
     *
     * @param targetFragment
     * @param properties
     */
    public void toPageVariable(SupportFragment targetFragment, Map<String, String> properties) {
        try {
            liTrackDataManage.toPageVariable(targetFragment, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面跟踪
     *
     * @param pageUrl
     * @param properties
     */
    public void toTrackPage(String pageUrl, Map<String, Object> properties) {
        // Uses the page id last recorded by LiTrackDataManage, which is read before the try block
        // in the overload.
        toTrackPage(pageUrl, liTrackDataManage.getLastPageId(), properties);
    }

    /**
     * 页面跟踪
     *
     * @param pageUrl
     * @param pageId
     * @param properties
     */
    public void toTrackPage(String pageUrl, String pageId, Map<String, Object> properties) {
        try {
            // The page id is wrapped in TrackerPageEx and passed as a map in the fourth argument,
            // with null as the third argument.
            TrackerPageEx trackerPage = new TrackerPageEx(pageId);
            Map<String, Object> endProperties = trackerPage.toMap();
            LiTrack.sharedInstance().pageTrack(pageUrl, properties, null, endProperties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 最后访问id
     *
     * @return
     */
    public String getLastTrackPageId() {
        return liTrackDataManage.getLastPageId();
    }

    /***
     * 使用者客户id
     *
     * @param driveShopUser
     */
    public void setDriveShopAccountIdSup(String driveShopUser) {
        try {
            LiTrack.sharedInstance().setAccountIdSup(driveShopUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setDeviceId(String deviceId) {
        try {
            // This goes through LiTrackUtils, which forwards to the LiTrack shared instance.
            LiTrackUtils.setDeviceId(deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserId(String userId) {
        try {
            LiTrackUtils.setLoginId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页启动，主动触发
     */
    public void homeStartTrack() {
        try {
            LiTrack.sharedInstance().homeStartTrack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toPeopleVariable(String properties, Number pageName) {
    }

    public void toPeopleVariable(String properties, String pageName) {
    }

    public void toPeopleVariable(String properties, boolean pageName) {
    }

    public void toPeopleVariable(JSONObject jsonObject) {
    }

    /**
     * 读取json属性
     *
     * @param value
     * @return
     */
    private String readJsonAttr(Object value) {
        try {
            // Serializes the whole object with JsonUtils and returns null if that throws.
            String properties = JsonUtils.toJSONString(value);
            return properties;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 读取class 的属性
     *
     * @param value
     * @return
     */
    private JSONObject readClassAttr(Object value) {
        // Collects only the fields declared on the object's own class, not inherited ones. Each
        // value is stored as its toString, and null values or values that print as "" are skipped.
        // For example, a field count = 5 becomes "count":"5". A null object or a reflection error
        // returns null.
        JSONObject result = new JSONObject();
        try {

            Field[] fields = value.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(value) != null) {
                    if (!"".equals(field.get(value).toString())) {
                        result.put(field.getName(), field.get(value).toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * 页面变量
     *
     * @param targetActivity
     * @param properties
     */
    @Deprecated
    public void toPageVariable(FragmentActivity targetActivity, String properties, String pageName) {

    }

    /***
     * 页面变量
     *
     * @param targetFragment
     * @param properties
     */
    @Deprecated
    public void toPageVariable(SupportFragment targetFragment, String properties, String pageName) {
    }
}
