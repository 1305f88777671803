/*
 * Application base that installs MultiDex when its base context is attached, then on creation
 * initializes the module bridge and registers activity lifecycle callbacks. Those callbacks keep
 * two process-wide counters in the companion object: startCount rises on each activity start and
 * falls on each stop, and resumeCount does the same for resume and pause. When startCount is above
 * zero, at least one activity sits between onStart and onStop.
 */
package com.dalnotra.kotlin.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import com.velnomex.bridge.ModuleManager
import io.flutter.app.FlutterApplication

open class BaseKotlinApp : FlutterApplication() {

    override fun onCreate() {
        super.onCreate()
        ModuleManager.initApp(this)
        initActivityLifecycle()
    }

    private fun initActivityLifecycle() {
        // Only the start/stop and resume/pause pairs change state, so each counter returns to its
        // prior value when an activity leaves that phase, and create, save and destroy have no
        // effect on it.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                startCount++
            }

            override fun onActivityResumed(activity: Activity) {
                resumeCount++
            }

            override fun onActivityPaused(activity: Activity) {
                resumeCount--
            }

            override fun onActivityStopped(activity: Activity) {
                startCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here rather than in onCreate so that secondary dex files are loaded before any
        // code that may need their classes runs.
        MultiDex.install(this)
    }

    companion object {
        /**
         * Shared mutable statics, written only by the lifecycle callbacks above, which Android
         * delivers on the main thread.
         */
        var startCount = 0
        var resumeCount = 0
        var id: String = "0"
        var matchTime: Long = 0
    }
}
