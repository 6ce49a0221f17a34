/*
 * Process-wide singleton that tracks activities through a list of weak references so they can be
 * finished in groups. The groups are all of them, all outside a home package, all but one simple
 * class name, or a count taken from the end of the list. addActivity appends and removeActivity
 * drops one entry. The four finish methods call finish() but leave entries in the list, so stale
 * references remain until they are removed. exitApp finishes and removes every entry, then kills
 * the process.
 */
package com.prilania.fed.base;

import android.app.Activity;
import android.os.Process;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager {
    private String mHomeActivityPackage;
    private List<WeakReference<Activity>> mActivities = new ArrayList();

    /**
     * The holder class delays creating the instance until getInstance first touches it, and JVM
     * class initialisation runs that creation once.
     */
    private static class SingletonHolder {
        static ActivityManager INSTANCE = new ActivityManager();

        private SingletonHolder() {
        }
    }

    public static ActivityManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ActivityManager() {
    }

    /**
     * Counts list entries, including entries whose activity has been collected or finished but not
     * removed.
     */
    public int getActivities() {
        return this.mActivities.size();
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            this.mActivities.add(new WeakReference(activity));
        }
    }

    /**
     * Removes only the first entry whose referent is this exact activity, compared by identity.
     * Collected entries are skipped, not pruned, and a null or unlisted activity removes nothing.
     */
    public void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = this.mActivities.iterator();
        WeakReference next;
        do {
            if (iterator.hasNext()) {
                next = (WeakReference) iterator.next();
            } else {
                return;
            }
        }
        while (next == null || next.get() == null || next.get() != activity);
        iterator.remove();
    }

    public void setHomeActivityPackage(String homeActivityPackage) {
        this.mHomeActivityPackage = homeActivityPackage;
    }

    public void backToHomeActivity() {
        for (WeakReference weakReference : this.mActivities) {
            // An activity survives when its class name starts with the home package plus a dot.
            // For example, package com.x keeps com.x.Main but finishes com.xy.Main. With no
            // package set, every live activity is finished.
            if (!(weakReference == null || weakReference.get() == null || (this.mHomeActivityPackage != null && ((Activity) weakReference.get()).getClass().getName().startsWith(this.mHomeActivityPackage + ".")))) {
                ((Activity) weakReference.get()).finish();
            }
        }
    }

    public void backToPDIHomeActivity() {
        for (WeakReference weakReference : this.mActivities) {
            // Only the simple class name is compared, so an activity with that name survives
            // whatever its package.
            if (!(weakReference == null || weakReference.get() == null || ((Activity) weakReference.get()).getClass().getSimpleName().equals("PDIHomeActivity"))) {
                ((Activity) weakReference.get()).finish();
            }
        }
    }

    public void finishSpecifyCountActivity(int finishCount) {
        if (!this.mActivities.isEmpty()) {
            if (finishCount > this.mActivities.size() || finishCount <= 0) {
                return;
            }
            // Walks backward from the newest entry and finishes one per step. For example, 5
            // entries and a count of 2 finish indexes 4 and 3. Cleared references still use up the
            // count.
            for (int i = this.mActivities.size() - 1; i < this.mActivities.size(); i--) {
                String tag = "activityAccount";
                Log.d(tag, String.valueOf(i));
                Log.d(tag, String.valueOf(this.mActivities.size()));
                WeakReference activity = (WeakReference) this.mActivities.get(i);
                if (!(activity == null || activity.get() == null)) {
                    ((Activity) activity.get()).finish();
                }
                finishCount--;
                if (finishCount == 0) {
                    return;
                }
            }
        }
    }

    public void finishAllActivity() {
        for (WeakReference weakReference : this.mActivities) {
            if (!(weakReference == null || weakReference.get() == null)) {
                ((Activity) weakReference.get()).finish();
            }
        }
    }

    public void exitApp() {
        try {
            synchronized (this.mActivities) {
                Iterator<WeakReference<Activity>> iterator = this.mActivities.iterator();
                while (iterator.hasNext()) {
                    WeakReference next = (WeakReference) iterator.next();
                    if (!(next == null || next.get() == null)) {
                        ((Activity) next.get()).finish();
                    }
                    // Removing through the iterator empties the list as it goes, without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
            // killProcess targets the app's own pid; System.exit is a second stop if execution
            // continues.
            Process.killProcess(Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            Log.e("ActivityManager", e.toString());
        }
    }
}
