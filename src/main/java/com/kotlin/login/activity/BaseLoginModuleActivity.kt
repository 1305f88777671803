/*
 * Base for login-module activities that a Filter.QUIT_PAGE broadcast can close. Each instance
 * registers its own QuitPageReceiver in onCreate and unregisters it in onDestroy, and it finishes
 * itself on that broadcast only while LoginModule.quitPage is true.
 */
package com.kotlin.login.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.kotlin.login.LoginModule
import com.kotlin.login.filter.Filter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

abstract class BaseLoginModuleActivity : BaseModuleActivity() {

    /**
     * One receiver per activity; the same instance must go to both register and unregister.
     */
    val quit = QuitPageReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction(Filter.QUIT_PAGE)
        registerReceiver(quit, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(quit)
    }

    /**
     * Redeclared abstract so each concrete subclass has to supply these.
     */
    abstract override fun initData()

    abstract override fun initView()

    abstract override fun obtainLayoutId(): Int

    /**
     * Inner so it can finish the enclosing activity.
     */
    inner class QuitPageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Hands the broadcast to the Sensors Analytics push tracking helper before handling
            // it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent != null && intent.action == Filter.QUIT_PAGE) {
                // The flag is read on delivery, so its value at that moment decides whether the
                // page closes.
                if (LoginModule.quitPage) {
                    this@BaseLoginModuleActivity.finish()
                }
            }
        }
    }

}
