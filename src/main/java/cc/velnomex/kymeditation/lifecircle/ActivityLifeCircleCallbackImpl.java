/*
 * Application-wide activity lifecycle hook that detects when the app moves between foreground and
 * background. It counts activities that are started but not yet stopped, and forwards the first
 * start and the drop back to zero to the shared LifeCircleHelper singleton; the other callbacks
 * only log.
 */
package cc.velnomex.kymeditation.lifecircle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class ActivityLifeCircleCallbackImpl implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityLifeCircleCallbackImpl.class.getSimpleName();

    /**
     * Activities currently started; each onActivityStarted adds one and each onActivityStopped
     * subtracts one.
     */
    private int mActivityCounts = 0;
    private final LifeCircleHelper lifeCircleHelper;

    {
        lifeCircleHelper = LifeCircleHelper.getInstance();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e(TAG, "onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mActivityCounts++;
        // Only the first started activity notifies, so moving from A to B (B starts, count 2; A
        // stops, count 1) sends nothing.
        if (mActivityCounts == 1) {
            //防止发送多次
            // app切换到前台
            lifeCircleHelper.notifyForeground();
            Log.e(TAG, "notifyForeground");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e(TAG, "onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e(TAG, "onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivityCounts--;
        // Uses <= rather than ==, so the background notice also fires if the count ever goes below
        // zero.
        if (mActivityCounts <= 0) {
            //防止发送多次
            // app切换到后台
            lifeCircleHelper.notifyBackground();
            Log.e(TAG, "onActivityStopped");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e(TAG, "onActivityDestroyed");
    }
}
