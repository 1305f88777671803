/*
 * Holds the Application for the tools. initApp must be called before any tool reads app.
 */
package com.kotlin.tools

import android.app.Application

object ToolsManager {
    lateinit var app: Application

    fun initApp(app: Application) {
        this.app = app
    }
}
