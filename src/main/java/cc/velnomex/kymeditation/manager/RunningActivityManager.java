/*
 * Keeps an in-memory, insertion-ordered list of live activities, plus a separate list of search
 * activities, so the app can finish groups of screens or ask what is running. Entries are appended
 * by addActivity and dropped by removeActivity; the last element counts as the current activity
 * and the second-to-last as the one beneath it. finishAll and finishAllWithout call finish() on
 * tracked activities without removing them from the list. needCleanCookie reads that order to
 * decide whether to wipe WebView cookies.
 */
package cc.velnomex.kymeditation.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import cc.velnomex.kymeditation.business.home.HomeActivity;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RunningActivityManager {

    private static RunningActivityManager mInstance;

    /**
     * addActivity refuses duplicates, and the tail of this list is read as the top activity.
     */
    private final List<Activity> mActivityList;

    /**
     * Search activities are kept apart so removeSearchActivity() can trim them back to the first
     * one.
     */
    private final List<Activity> mSearchActivityList;

    {
        mActivityList = new ArrayList<>();
        mSearchActivityList = new ArrayList<>();
    }

    private RunningActivityManager() {
    }

    public static RunningActivityManager getInstance() {
        if (mInstance == null) {
            synchronized (RunningActivityManager.class) {
                if (mInstance == null) {
                    mInstance = new RunningActivityManager();
                }
            }
        }
        return mInstance;
    }

    public void addActivity(final Activity activity) {
        if (mActivityList != null) {
            // The contains check keeps each activity at most once, so a repeated add does not move
            // it to the top.
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public int getActivityListSize() {
        if (mActivityList == null) {
            return 0;
        }
        return mActivityList.size();
    }

    public void removeActivity(final Activity activity) {
        if (mActivityList != null) {
            if (mActivityList.contains(activity)) {
                mActivityList.remove(activity);
            }
        }
    }


    public void finishAll() {
        if (mActivityList == null) {
            return;
        }

        // Activities that are already finishing are skipped, so finish() is not called on them
        // again.
        for (Activity activity : mActivityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllWithout(final String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        if (mActivityList != null) {
            for (Activity activity : mActivityList) {
                // Compares canonical names such as
                // cc.velnomex.kymeditation.business.home.HomeActivity, so a simple name like
                // HomeActivity never matches; every instance of the named class survives.
                if (className.equals(activity.getClass().getCanonicalName())) {

                    continue;
                }
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public boolean isActivityRunning(final String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }

        if (mActivityList != null) {
            for (Activity activity : mActivityList) {
                if (className.equals(activity.getClass().getCanonicalName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Unlike getCurrentRunningActivity, this asks the system ActivityManager for the top task's
     * top activity class name instead of reading the tracked list.
     */
    public String getCurRunningActivity() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        return runningTaskInfos.get(0).topActivity.getClassName();
    }

    public Activity getCurrentRunningActivity() {
        if (mActivityList != null && mActivityList.size() != 0) {
            return mActivityList.get(mActivityList.size() - 1);
        }
        return null;
    }


    public void addSearchActivity(final Activity activity) {
        if (mSearchActivityList != null && !mSearchActivityList.contains(activity)) {
            mSearchActivityList.add(activity);
        }
    }

    public void removeSearchActivity(final Activity activity) {
        if (mSearchActivityList != null && mSearchActivityList.contains(activity)) {
            mSearchActivityList.remove(activity);
        }
    }


    public void removeSearchActivity() {
        if (mSearchActivityList == null) {
            return;
        }
        // With search activities at indexes 0, 1 and 2, the loop finishes 2, then 1, and stops
        // before 0; the list itself is not changed here.
        if (searchActivitySize() > 1) {
            // finish every search activity except the first one
            for (int i = mSearchActivityList.size() - 1; i > 0; i--) {
                mSearchActivityList.get(i).finish();
            }
        }
    }

    public int searchActivitySize() {
        if (mSearchActivityList != null && !mSearchActivityList.isEmpty()) {
            return mSearchActivityList.size();
        }

        return 0;
    }

    /**
     * Removes all WebView cookies when the activity just below the top one is the HomeActivity.
     */
    public synchronized void needCleanCookie(Context context) {
        if (context == null) {
            return;
        }
        // At least two entries are needed. With [Home, Web], the entry at size()-2 is Home and the
        // cookies are cleared; with [Home] alone, nothing happens.
        if (mActivityList == null || mActivityList.size() < 2) {
            return;
        }
        Activity activity = mActivityList.get(mActivityList.size() - 2);
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        try {
            // Failures are printed and swallowed, so the caller never gets an exception from
            // clearing cookies.
            CookieManager.getInstance().removeAllCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
