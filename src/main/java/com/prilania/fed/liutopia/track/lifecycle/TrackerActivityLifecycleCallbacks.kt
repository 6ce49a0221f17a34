/*
 * Watches the app's activity lifecycles and feeds page tracking for every FragmentActivity,
 * ignoring other activities. Before such an activity is created, it looks up a page for the
 * activity's class and hands a fresh copy to LiTrackDataManage. It also registers one shared
 * fragment callback on the support fragment manager. On resume it reads that stored page back and
 * makes it the current activity page. After destroy it unregisters the fragment callback and drops
 * the activity's entry.
 */
package com.prilania.fed.liutopia.track.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.prilania.fed.liutopia.track.TrackerUtil
import com.prilania.fed.liutopia.track.bean.TrackerPage
import com.prilania.fed.liutopia.track.utils.LiTrackDataManage

/**
 * Activity 生命周期监听
 */
class TrackerActivityLifecycleCallbacks(dataManage: LiTrackDataManage) :
    Application.ActivityLifecycleCallbacks {
    private val dataManage: LiTrackDataManage
    /**
     * Keyed by class name, so all instances of one activity class share a looked-up page. Lookups
     * that return null are not cached and are retried each time.
     */
    private val pageIdCache = ArrayMap<String?, TrackerPage?>()
    private val fragmentCallback: FragmentManager.FragmentLifecycleCallbacks

    init {
        this.dataManage = dataManage
        fragmentCallback = TrackerFragmentLifecycleCallbacks(dataManage)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            if (activity is FragmentActivity) {
                val trackerPage = getTrackerPage(activity)
                if (trackerPage != null) {
                    // A new object carrying only pageId keeps referPageId and dataMap per instance
                    // instead of writing into the shared cached page.
                    dataManage.toPageVariable(activity, TrackerPage(trackerPage.pageId))
                }
                val fm = activity.getSupportFragmentManager()
                //注册fragment的生命周期监听
                fm.registerFragmentLifecycleCallbacks(fragmentCallback, true)
            }
        } catch (e: Exception) {
            // Failures are only printed, so activity creation goes on even if tracking setup
            // throws.
            e.printStackTrace()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is FragmentActivity) {
            val activityPageId = dataManage.getActivityPageIdFormPageVariable(activity)
            // If nothing was stored for this activity, null is passed, which clears the current
            // activity page without sending an event.
            dataManage.updateCurrentActivityPageId(activity, activityPageId)
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityPostDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            val fm = activity.getSupportFragmentManager()
            fm.unregisterFragmentLifecycleCallbacks(fragmentCallback)
            dataManage.destroyed(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}
    /**
     * Returns the cached page for the object's class, or asks TrackerUtil and caches a non-null
     * result.
     */
    private fun getTrackerPage(o: Any): TrackerPage? {
        val pageKey = getPageKey(o)
        var page = pageIdCache[pageKey]
        if (page == null) {
            page = TrackerUtil.getTrackerPageVariable(o)
            if (page != null) {
                pageIdCache[pageKey] = page
            }
        }
        return page
    }

    private fun getPageKey(o: Any): String {
        return "Activity_" + o.javaClass.name
    }

    companion object {
        private const val DEBUG = false
    }
}
