/*
 * Holds the Application that DeviceTools uses; reading app before initApp throws.
 */
package com.kotlin.ui.widget.utils

import android.app.Application

object ToolsManager {

    lateinit var app: Application

    fun initApp(app: Application) {
        this.app = app
    }

}
