/*
 * Process-wide holder of the Application, build settings and the live Activity and Service
 * instances. onAppCreate must run first. It stores the Application and registers lifecycle
 * callbacks that add each created Activity to a list, remove it on destroy, and forward every
 * callback to activities implementing IAppActivityManager. Services are tracked only through
 * explicit addService and removeService calls. Both lists are plain ArrayLists without
 * synchronization.
 */
package com.app.component.app

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.os.Bundle
import com.app.component.AbstractBaseManager
import com.app.component.activity.IAppActivityManager

object AppManager : AbstractBaseManager() {
    /**
     * APP 是否是调试模式
     */
    var IS_DEBUG = false

    /**
     * APP 包打包渠道标识
     */
    var buildChannel = "ky_common"

    /**
     * APP 的上下文Application
     */
    private lateinit var appContext: Application

    /**
     * APP Service
     */
    private val appServices = ArrayList<Service>() // 存活的Service

    /**
     * APP 上Activity的管理
     */
    private val appActivity = ArrayList<Activity>() // 存活的Activity

    /**
     * 获取APP描述定义的设备标识Id
     */
    var deviceId: String = ""

    /**
     * APP 描述定义的版本名称
     */
    var versionName = "1.0.0"


    fun onAppCreate(app: Application) {
        // Until this assignment runs, getAppContext throws because appContext is lateinit.
        this.appContext = app
        initActivityLifecycle(app)
        initWithoutDevicePermission()
    }

    /**
     * 登录过期时，重启所有的APP模块
     */
    fun onLoginExpire() {
        restartAppModule()
    }

    /**
     * 初始化全局Activity生命周期监听器
     */
    private fun initActivityLifecycle(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The list keeps creation order, which getCurrentActivity relies on.
                appActivity.add(activity)
                if (activity is IAppActivityManager) {
                    activity.onActivityCreated()
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (activity is IAppActivityManager) {
                    activity.onActivityStarted()
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is IAppActivityManager) {
                    activity.onActivityResumed()
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (activity is IAppActivityManager) {
                    activity.onActivityPaused()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (activity is IAppActivityManager) {
                    activity.onActivityStopped()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                if (activity is IAppActivityManager) {
                    activity.onActivitySaveInstanceState()
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Removing the entry here keeps the list limited to activities not yet destroyed;
                // calling finish alone doesn't drop an entry.
                appActivity.remove(activity)
                if (activity is IAppActivityManager) {
                    activity.onActivityDestroyed()
                }
            }
        })
    }

    fun getAppContext() : Context{
        return appContext
    }

    /**
     * Throws NoSuchElementException when no Activity is alive. Otherwise it returns the newest
     * Activity not yet destroyed, which may not be the visible one.
     */
    fun getCurrentActivity(): Activity {
        return appActivity.last()
    }

    /**
     * Matches the exact runtime class, so an instance of a subclass doesn't count. The result
     * reflects only services registered through addService.
     */
    fun isServiceLive(serviceClass: Class<out Service>): Boolean {
        for (item in appServices) {
            if (item.javaClass == serviceClass) {
                return true
            }
        }
        return false
    }

    fun addService(service: Service) {
        appServices.add(service)
    }

    fun removeService(service: Service) {
        appServices.remove(service)
    }

    /**
     * 除黑名单之外的所有界面全部关闭
     */
    fun removeAllActivityWithBlack(blackActivity: Class<Activity>) {
        // Only instances whose exact class equals blackActivity are kept. finish() only requests
        // closing, so entries leave the list later, when the destroyed callback runs.
        for (activity in appActivity) {
            if (blackActivity == activity.javaClass) {
                continue
            }
            // 删除当前的Activity
            activity.finish()
        }
    }

    /**
     * 无需设备权限的初始化
     */
    private fun initWithoutDevicePermission() {
    }



    /**
     * 重启所有的模块
     */
    private fun restartAppModule() {
    }

}
