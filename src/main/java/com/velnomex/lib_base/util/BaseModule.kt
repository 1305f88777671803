/*
 * Holds the Application passed to initModule for process-wide access.
 */
package com.velnomex.lib_base.util

import android.app.Application

object BaseModule{

    lateinit var app: Application

    fun initModule(app: Application) {
        BaseModule.app = app
    }
}
