package com.prilania.fed.sdk.track.delegate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.bean.BehaviorTrackBean;
import com.prilania.fed.sdk.track.bean.CurrentTrackBean;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.SystemTrackBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IFedTrackDataAPI {

    /**
     * Both methods take the properties, custom and system maps in that order. All three are
     * Map<String, Object>, so swapping them still compiles.
     */
    void eventTrack(String eventName, Map<String , Object> propertiesMap, Map<String , Object> customMap,Map<String , Object> systemMap);
    void pageTrack(String eventName, Map<String , Object> propertiesMap, Map<String , Object> customMap,Map<String , Object> systemMap);


    /**
     * The track overloads are chosen at compile time by argument type. A bare null matches several
     * of them and needs a cast.
     */
    void track(BehaviorTrackBean behaviorTrackBean);

    void track(SystemTrackBean systemTrackBean);

    void track(ErrorTrackBean errorTrackBean);

    void track(CurrentTrackBean currentTrackBean);

    void track(String zone1);

    /**
     * The order is viewId, then viewStateId. Both are String, so the compiler does not catch a
     * swap.
     */
    void track(String viewId, String viewStateId);

    void enableDataCollect();

    void disableDataCollect();

    void enableLog(boolean enable);

    void deleteAll();

    void flush();


    void flushSync();

    /**
     * The third argument is an ArrayList<String>, not a flag.
     */
    void flush(String url, String key,  ArrayList<String> gzip);

    void startTrackThread();

    void stopTrackThread();



    /**
     * 忽略某一类 View 的 AppClick 事件
     *
     * @param viewType 是需要被忽略的 View 的类型: ClassName.class
     */
    void ignoreViewType(Class viewType);

    /**
     * 获取已忽略的 View 类型的列表
     *
     * @return 返回已忽略的 View 类型的列表
     */
    List<Class> getIgnoredViewTypeList();

    /**
     * 忽略某个 Activity 的 $AppViewScreen 事件
     *
     * @param activity 是需要被忽略的 Activity: ClassName.class
     */
    void ignoreAutoTrackActivity(Class<?> activity);

    /**
     * 忽略以列表的形式传入一组 Activity 的 $AppViewScreen 事件
     *
     * @param activitiesList 需要传入一个由要被忽略的 Activity 类名组成的列表
     */
    void ignoreAutoTrackActivities(List<Class<?>> activitiesList);

    /**
     * 移除某个 activity 的忽略 $AppViewScreen 事件（黑名单）
     *
     * @param activity 需要被移除忽略的 Activity: ClassName.class
     */
    void resumeAutoTrackActivity(Class<?> activity);

    /**
     * 移除以列表的形式传入一组 activity，使其停止被忽略 $AppViewScreen 事件（黑名单）
     *
     * @param activitiesList 传入一个由要被移除忽略的 Activity 类名组成的列表
     */
    void resumeAutoTrackActivities(List<Class<?>> activitiesList);

    /**
     * 查看当前某个 Activity 是否被禁止 $AppClick 事件的采集（黑名单）
     *
     * @param activity 需要查看的 Activity: ClassName.class
     * @return 返回当前 Activity 的 $AppClick 事件是否被禁止采集（黑名单）
     */
    boolean isActivityAutoTrackAppClickIgnored(Class<?> activity);

    /**
     * 查看当前某个 Activity 是否被禁止 $AppViewScreen 事件的采集（黑名单）
     *
     * @param activity 需要查看的 Activity: ClassName.class
     * @return 返回当前 Activity 的 $AppViewScreen 事件是否被禁止采集（黑名单）
     */
    boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity);

    /**
     * 给 View 设置 Fragment 的名称。
     *
     * @param view Fragment 的根布局
     * @param fragmentName Fragment 的名称：
     */
    void setViewFragmentName(View view, String fragmentName);

    /**
     * 忽略某个 View 的 AppClick 事件
     *
     * @param view 进行忽略的 View
     */
    void ignoreView(View view);

    /**
     * Like ignoreView(View), but the ignored state is passed in explicitly.
     */
    void ignoreView(View view, boolean ignored);

    /**
     * 设置某个 View 的 ID
     * <p>
     * 如果 View 没有通过 setID 设置 ID，可以通过此方法设置一个 LiTrackId 给 View
     *
     * @param view View
     * @param viewID viewID
     */
    void setViewID(View view, String viewID);

    /**
     * 设置本地 Dialog 的 ID
     *
     * @param dialog Dialog
     * @param viewID viewID
     */
    void setViewID(Dialog dialog, String viewID);

    /**
     * 设置任意对象的 ID
     *
     * @param view View
     * @param viewID viewID
     */
    void setViewID(Object view, String viewID);

    /**
     * 设置 View 关联的 Activity
     * <p>
     * 可以通过此方法将一个 View 与一个 Activity 相关联
     *
     * @param view 与 Activity 相关联的 View
     * @param activity 当前 View 所属的 Activity, 或者与 View 所绑定的 Activity
     */
    void setViewActivity(View view, Activity activity);

    /**
     * 设置 View 的自定义属性
     *
     * @param view View
     * @param properties 自定义属性
     */
    void setViewProperties(View view, JSONObject properties);

    /**
     * 打通 App 前端数据与 H5
     *
     * @param webView 调用 loadUrl 的 WebView
     * @param properties 自定义属性
     * @param isSupportJellyBean 是否支持 JellyBean
     * @param isNewInterface 是否支持 AndroidInterface
     */
    @Deprecated
    void showUpWebView(WebView webView, JSONObject properties, boolean isSupportJellyBean, boolean isNewInterface);


    /**
     * 打通 App 前端数据与 H5
     *
     * @param webView 调用 loadUrl 的 WebView
     * @param enableVerify 是否可以与 JS 交互
     */
    void showUpWebView(WebView webView, boolean enableVerify);


    @Deprecated
    void showUpWebView(WebView webView, boolean enableVerify, JSONObject properties);

    /**
     * 打通 App 前端数据与 H5
     *
     * @param webView 调用 loadUrl 的 WebView
     * @param enableVerify 是否可以与 JS 交互
     * @param isSupportJellyBean 是否支持 JellyBean
     */
    void showUpWebView(WebView webView, boolean enableVerify, boolean isSupportJellyBean);

    /**
     * 打通 App 前端数据与 H5
     *
     * @param webView 调用 loadUrl 的 WebView
     */
    void showUpX5WebView(Object webView);

    /**
     * Takes Object, like showUpX5WebView(Object), so the WebView type is not checked at compile
     * time.
     */
    void showUpX5WebView(Object webView, boolean enableEncrypt);

    /**
     * (不推荐使用)打通 App 前端数据与 H5
     *
     * @param webView 调用 loadUrl 的 WebView
     * @param properties 自定义属性
     * @param isSupportJellyBean 是否支持 JellyBean
     * @param isNewInterface 是否支持 AndroidInterface
     */
    @Deprecated
    void showUpX5WebView(Object webView, JSONObject properties, boolean isSupportJellyBean, boolean isNewInterface);

    /**
     * 保存 WebServer URL 中的 cookie，主要用于打通 App 内嵌 H5 之间的 session
     *
     * @param cookie cookie
     * @param encode 是否加密
     */
    void setCookie(String cookie, boolean encode);

    /**
     * 获取 WebServer URL 中的 cookie，主要用于打通 App 内嵌 H5 之间的 session
     *
     * @param encode 获取到的 cookie 是否需要解码
     * @return 返回当前 url 的 cookie
     */
    String getCookie(boolean encode);


    /**
     * 启用可视化全埋点功能
     */
    void enableVisualizedAutoTrack();


    /**
     * 设置可视化全埋点的确认弹框
     *
     * @param isInfoVisible 是否显示确认弹框
     */
    void enableVisualizedAutoTrackConfirmDialog(boolean isInfoVisible);

    void enableReactNativeAutoTrack();


    void setDeviceId(String distinctId);


    void addVisualizedAutoTrackActivity(Class<?> activityClass);

    void addVisualizedAutoTrackActivities(List<Class<?>> activitiesList);


    public boolean isVisualizedAutoTrackEnabled() ;


    boolean isReactNativeAutoTrackEnabled() ;


    boolean isVisualizedAutoTrackActivity(Class<?> activity) ;

    boolean isAutoTrackEventTypeIgnored(LiTrack.AutoTrackEventType eventType) ;


    /**
     * Same question as the enum overload, keyed by an int. The signature does not limit the int to
     * the enum's values.
     */
    boolean isAutoTrackEventTypeIgnored(int eventType) ;


    void trackFeedback(String groupName,String eventName);

    void setLoginId(String loginId);

    /**
     * setOneId and setAccountIdSup each take one String. Their parameter name loginId is the same
     * as in setLoginId.
     */
    void setOneId(String loginId);
    void setAccountIdSup(String loginId);


    void clearReferrerWhenAppEnd();

    boolean isAutoTrackEnabled();



    @Deprecated
    void ignoreAutoTrackEventType(LiTrack.AutoTrackEventType eventType);


    @Deprecated
    void ignoreAutoTrackEventType(List<LiTrack.AutoTrackEventType> eventTypeList);

    @Deprecated
    void homeStartTrack();

    /**
     * Both arguments are long, hightCorrection then cupsOh, so the compiler does not check their
     * order.
     */
    void appStartTrack(long hightCorrection, long cupsOh);

    void appUseFlow() ;

}
