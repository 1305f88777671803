/*
 * Holds process-wide network settings and tracks pages so that requests and loading dialogs can be
 * tied to them. initApp stores the application, token listener and channel and registers activity
 * lifecycle callbacks; from then on each created activity, and each fragment of a
 * FragmentActivity, gets an empty request list that is dropped when it is destroyed. The latest
 * created or resumed activity is held weakly, and currentLoading builds a Loading dialog on it.
 * initConfig and setToken replace deviceId, oldToken and token, turning null into empty strings,
 * and obtainAuthorization returns the current token.
 */
package com.kotlin.net

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.kotlin.net.callback.RequestFailListener
import com.kotlin.net.loading.Loading
import java.lang.ref.WeakReference

/**
 * 网络配置：应用、token、设备号、渠道，以及当前页面的 Loading 与各页面发出的请求
 */
object HttpConfig {

    /**
     * The application; initApp sets it, and App also assigns it directly before initApp runs.
     */
    @JvmField
    var application: Application? = null

    /**
     * Throws a NullPointerException if read before application has been set.
     */
    val app: Application
        get() = application!!

    /**
     * 服务器时间与本地时间的差值（毫秒）
     */
    var timeDiff: Long = 0

    @JvmField
    var requestFailListener: RequestFailListener? = null

    private var listener: TokenStatusListener? = null

    /**
     * Only initApp writes it, through the private setter.
     */
    var channel: String = ""
        private set

    var deviceId: String = ""

    /**
     * An empty string means no token; setToken is the only writer, and emptyToken goes through it.
     */
    var token: String = ""
        private set

    var oldToken: String = ""
        private set

    /**
     * Requests sent while bound to a page, by page; the list lives from the page's creation to its
     * destruction.
     */
    val mapActivityRequest: MutableMap<Activity, MutableList<String>> = mutableMapOf()
    /**
     * Filled and emptied by fragmentCallbacks, which are registered only once a FragmentActivity
     * is created.
     */
    val mapFragmentRequest: MutableMap<Fragment, MutableList<String>> = mutableMapOf()

    /**
     * Held weakly, so tracking the front activity does not keep a destroyed activity in memory.
     */
    private var currentActivity: WeakReference<Activity>? = null

    fun initApp(app: Application, listener: TokenStatusListener, channel: String) {
        this.application = app
        this.listener = listener
        this.channel = channel
        // Only activities created after this call are tracked; one created earlier gets no request
        // list until it is recreated.
        app.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    fun initConfig(deviceId: String?, oldToken: String?, token: String?) {
        this.deviceId = deviceId ?: ""
        setToken(oldToken, token)
    }

    fun setToken(oldToken: String?, token: String?) {
        this.oldToken = oldToken ?: ""
        this.token = token ?: ""
    }

    fun emptyToken() {
        setToken("", "")
    }

    fun getListener(): TokenStatusListener? = listener

    fun getRequestFailListener(): RequestFailListener? = requestFailListener

    fun setRequestFailListener(requestFailListener: RequestFailListener?) {
        this.requestFailListener = requestFailListener
    }

    /**
     * Release build: false, so Urls picks the release hosts.
     */
    fun isTest(): Boolean = false

    /**
     * 以服务器时间为准的当前时间戳
     */
    fun obtainTimeStamp(): Long = System.currentTimeMillis() + timeDiff

    /**
     * Authorization 请求头：当前 token，未登录时为空串
     */
    fun obtainAuthorization(method: String, api: String): String = token

    fun getAppVersionName(context: Context): String {
        return try {
            // A null versionName also yields "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * A Loading for the activity in front, or null when there is none or it is finishing.
     */
    fun currentLoading(): Dialog? {
        val activity = currentActivity?.get() ?: return null
        // Checking both flags keeps a dialog from being built on a page that is going away.
        if (activity.isFinishing || activity.isDestroyed) return null
        // Each call builds a new Loading; nothing here shows or dismisses it.
        return Loading(activity)
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            // A fresh list each time, so a fragment created again starts with no recorded
            // requests.
            mapFragmentRequest[f] = mutableListOf()
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            mapFragmentRequest.remove(f)
        }
    }

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            mapActivityRequest[activity] = mutableListOf()
            if (activity is FragmentActivity) {
                // The true flag also covers child fragments nested inside, so they get request
                // lists as well.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
            }
            // Set at creation as well as on resume, so currentLoading has a target even before the
            // first resume.
            currentActivity = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            mapActivityRequest.remove(activity)
            // Cleared only when the destroyed activity is the tracked one; another activity
            // destroyed in the background leaves the reference alone.
            if (currentActivity?.get() === activity) currentActivity = null
        }
    }
}
