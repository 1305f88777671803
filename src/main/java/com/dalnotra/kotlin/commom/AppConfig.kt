package com.dalnotra.kotlin.commom

import android.content.Context

/**
 * The application context and the service addresses of the common library. The addresses are vars,
 * so a start or a test can point them at another server.
 */
object AppConfig {

    lateinit var appContext: Context

    /**
     * The WebSocket; callers append ?token=.
     */
    var ws = "wss://ws.service.example/ws"

    /**
     * The exam H5 pages, without a trailing slash.
     */
    var examH5 = "https://exam.service.example"

    /**
     * The RTC app id of the voice rooms.
     */
    var RTC = "YOUR_AGORA_APP_ID"

    fun init(context: Context) {
        appContext = context
    }
}
