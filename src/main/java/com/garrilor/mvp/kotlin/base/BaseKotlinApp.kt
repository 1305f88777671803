/*
 * Application base class. attachBaseContext installs MultiDex before onCreate runs, so classes
 * from secondary dex files can load. onCreate then starts Bugly crash reporting with the app ID in
 * Constant.
 */
package com.garrilor.mvp.kotlin.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.garrilor.mvp.kotlin.commom.Constant
import com.tencent.bugly.crashreport.CrashReport

open class BaseKotlinApp : Application() {

    override fun onCreate() {
        super.onCreate()

        CrashReport.initCrashReport(applicationContext, Constant.APP_ID_BUGLY, false);


    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this);
    }
}
