/*
 * Holds the Application set by init and a nullable current URL.
 */
package com.bralevex.biz_kit

import android.app.Application

object GlobalConfig{

    lateinit var app: Application

    var currentWebUrl:String?=null

    fun init(app: Application) {
        GlobalConfig.app = app
    }
}
