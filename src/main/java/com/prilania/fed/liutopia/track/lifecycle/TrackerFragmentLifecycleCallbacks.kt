/*
 * Follows fragment lifecycles on behalf of page tracking, shared by every FragmentActivity the
 * activity callback registers it on. When a BaseAppFragment's activity is created, it subscribes
 * to that fragment's extended callbacks and stores a fresh TrackerPage copy in LiTrackDataManage.
 * When a SupportFragment resumes, changes hidden state or gets a visibility hint, FragmentUtils is
 * asked whether it is visible. If it is, the fragment's page becomes the current fragment page,
 * which may send a page event. On destroy it unsubscribes and drops the fragment's entry, so
 * stored pages live from activity-created to destroyed.
 */
package com.prilania.fed.liutopia.track.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prilania.fed.base.view.base.BaseAppFragment
import com.prilania.fed.base.view.base.delegate.FragmentLifecycleExtendCallbacks
import com.prilania.fed.liutopia.track.TrackerUtil
import com.prilania.fed.liutopia.track.bean.TrackerPage
import com.prilania.fed.liutopia.track.utils.FragmentUtils
import com.prilania.fed.liutopia.track.utils.LiTrackDataManage
import me.yokeyword.fragmentation.SupportFragment

/**
 * Fragment 生命周期监听
 */
class TrackerFragmentLifecycleCallbacks(dataManage: LiTrackDataManage) : FragmentManager.FragmentLifecycleCallbacks(),
    FragmentLifecycleExtendCallbacks {
    private val dataManage: LiTrackDataManage
    /**
     * Separate from the activity cache; the "Fragment_" key prefix keeps the two namespaces apart.
     * A class with no page is looked up again on every call.
     */
    private val pageIdCache = ArrayMap<String?, TrackerPage?>()

    override fun onFragmentActivityCreated(
        fm: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?
    ) {
        if (fragment is BaseAppFragment<*>) {
            // The hidden-changed and visibility-hint overrides below are not FragmentManager
            // callbacks, so they only fire for fragments subscribed here.
            fragment.registerFragmentLifecycleExtendCallbacks(this)
            val trackerPage = getTrackerPage(fragment)
            if (trackerPage != null) {
                // A copy holding only pageId is stored, so referPageId and dataMap set later
                // belong to this fragment instance, not the class cache.
                dataManage.toPageVariable(fragment, TrackerPage(trackerPage.pageId))
            }
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        if (fragment is SupportFragment) {
            // Resume alone is not enough: a resumed fragment that is hidden or not user-visible is
            // skipped until one of the other two callbacks sees it visible.
            if (FragmentUtils.isFragmentVisible(fragment)) {
                fragmentVisible(fragment)
            }
        }
    }

    /**
     * fragment显示和隐藏 fragment替换的时候会调用
     */
    override fun onFragmentOnHiddenChanged(fm: FragmentManager, f: Fragment, hidden: Boolean) {
        if (f is SupportFragment) {
            if (FragmentUtils.isFragmentVisible(f)) {
                fragmentVisible(f)
            }
        }
    }

    override fun onFragmentSetUserVisibleHint(
        fm: FragmentManager,
        fragment: Fragment,
        isVisibleToUser: Boolean
    ) {
        if (fragment is SupportFragment) {
            if (FragmentUtils.isFragmentVisible(fragment)) {
                fragmentVisible(fragment)
            }
        }
    }

    private fun fragmentVisible(f: SupportFragment) {
        var currentFragmentId = dataManage.getFragmentPageIdFormPageVariable(f)
        if (currentFragmentId == null)
            // Fallback for fragments with no stored page, such as SupportFragments that are not
            // BaseAppFragment. This passes the shared cached instance itself rather than a copy.
            currentFragmentId = getTrackerPage(f)
        // LiTrackDataManage only reports when this differs by reference from the current fragment
        // page. Re-showing the same fragment sends nothing, while switching between two tabs sends
        // an event on each switch.
        dataManage.updateCurrentFragmentPageId(f, currentFragmentId)
    }

    /**
     * 在 onDestroyView 后调用
     *
     * @param fragment Fragment
     */
    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
        if (fragment is BaseAppFragment<*>) {
            fragment.unregisterFragmentLifecycleExtendCallbacks(this)
            // Runs after the view is destroyed. It frees the map entry so the manager does not
            // keep destroyed fragments alive.
            dataManage.destroyed(fragment)
        }
    }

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
        return "Fragment_" + o.javaClass.name
    }

    override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {}

    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {}

    override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {}

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {}

    override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {}

    override fun onFragmentPreCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {}

    override fun onFragmentSaveInstanceState(fm: FragmentManager, fragment: Fragment, outState: Bundle) {}

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {}

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {}

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        fragment: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {}

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {}

    companion object {
        private const val DEBUG = false
    }

    init {
        this.dataManage = dataManage
    }
}
