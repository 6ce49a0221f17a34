/*
 * Holds the state for automatic page tracking. Activity and fragment instances map to their own
 * TrackerPage; lifecycle callbacks add entries on creation, the map overloads attach extra data
 * and destroyed removes them. The update methods keep one current activity page and one current
 * fragment page. They send a page event through TrackerManger whenever the current page becomes a
 * different object. init must be called with the Application before anything is tracked.
 */
package com.prilania.fed.liutopia.track.utils

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.prilania.fed.liutopia.track.TrackerManger
import com.prilania.fed.liutopia.track.bean.TrackerPage
import com.prilania.fed.liutopia.track.lifecycle.TrackerActivityLifecycleCallbacks
import com.prilania.fed.sdk.track.util.FedLog
import me.yokeyword.fragmentation.SupportFragment
import java.util.LinkedHashMap

/**
 * 核心功能,自动埋点触发逻辑处理管理
 */
class LiTrackDataManage {
    /**
     * Despite the names, these hold the whole current page objects, not ids.
     */
    private var currentActivityId: TrackerPage? = null
    private var currentFragmentId: TrackerPage? = null
    private val pageIdActivity =
        LinkedHashMap<FragmentActivity, TrackerPage>(INIT_CAPACITY)
    private val pageIdFragment =
        LinkedHashMap<SupportFragment, TrackerPage>(INIT_CAPACITY)
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(TrackerActivityLifecycleCallbacks(this))
    }

    fun toPageVariable(activity: FragmentActivity, page: TrackerPage?) {
        if (page == null) return
        if (currentActivityId != null) {
            // At creation, the referrer is the activity current at that moment, so an activity
            // opened from A refers to A.
            page.referPageId = currentActivityId!!.pageId
        }
        pageIdActivity[activity] = page
        //如果activity切换了，fragment的缓存置为空
        currentFragmentId = null
    }


    /**
     * Needs the page stored first by the other overload; otherwise the data is logged and dropped.
     */
    fun toPageVariable(activity: FragmentActivity, map: Map<String, String>?) {
        if (map == null) return
        val trackerPage = pageIdActivity[activity]
        if (trackerPage != null) trackerPage.dataMap = map else FedLog.e(
            activity.toString(),
            "page is null. toPageVariable data:$activity"
        )
    }

    fun toPageVariable(fragment: SupportFragment, page: TrackerPage?) {
        if (page == null) return
        // Fragment pages take the current activity's id as their referrer. The fragment update
        // below never changes it.
        if (currentActivityId != null) {
            page.referPageId = currentActivityId!!.pageId
        }
        pageIdFragment[fragment] = page
    }

    fun toPageVariable(fragment: SupportFragment, map: Map<String, String>?) {
        if (map == null) return
        val trackerPage = pageIdFragment[fragment]
        if (trackerPage != null) trackerPage.dataMap = map else FedLog.e(
            fragment.toString(),
            "page is null. toPageVariable data:$fragment"
        )
    }

    fun getActivityPageIdFormPageVariable(activity: FragmentActivity): TrackerPage? {
        return pageIdActivity[activity]
    }

    fun getFragmentPageIdFormPageVariable(fragment: SupportFragment): TrackerPage? {
        return pageIdFragment[fragment]
    }

    fun updateCurrentActivityPageId(activity: FragmentActivity, page: TrackerPage?) {
        // TrackerPage has no equals, so this compares identity. A resumed again with no other
        // activity resumed in between sends nothing. Returning from B sends A's page, because B is
        // current.
        if (page != null && page != currentActivityId) {
            if (currentActivityId != null) {
                // Overwrites the creation-time referrer with the page being left, so going back
                // from B to A reports A with referrer B.
                page.referPageId = currentActivityId?.pageId
            }
            TrackerManger.getSingleton()
                .toTrackPage(page.pageId, page.referPageId, page.dataMap)
        }
        // Also set when page is null, which leaves no current activity page.
        currentActivityId = page
    }

    fun updateCurrentFragmentPageId(f: SupportFragment, page: TrackerPage?) {
        if (page != null && page != currentFragmentId) {
            TrackerManger.getSingleton()
                .toTrackPage(page.pageId, page.referPageId, page.dataMap)
        }
        currentFragmentId = page
    }

    fun destroyed(activity: FragmentActivity) {
        pageIdActivity.remove(activity)
    }

    fun destroyed(fragment: SupportFragment) {
        pageIdFragment.remove(fragment)
    }

    /**
     * Returns the same value as getCurrentActivityId.
     */
    fun getLastPageId(): String? {
        return if (currentActivityId != null) currentActivityId!!.pageId else null
    }

    fun getCurrentActivityId(): String? {
        return if (currentActivityId != null) currentActivityId!!.pageId else null
    }

    fun getCurrentFragmentId(): String? {
        return if (currentFragmentId != null) currentFragmentId!!.pageId else null
    }

    companion object {
        private const val INIT_CAPACITY = 8
    }
}
