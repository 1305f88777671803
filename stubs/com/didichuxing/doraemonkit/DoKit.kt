// Stand-in for DoKit (com.didichuxing.doraemonkit): the debug tool's entry; it has no panels here, so it only keeps whether it is built and shown.
package com.didichuxing.doraemonkit

import android.app.Application

object DoKit {
    private var app: Application? = null
    private var shown = false

    @JvmStatic
    fun show() {
        shown = app != null
    }

    @JvmStatic
    fun hide() {
        shown = false
    }

    class Builder(private val app: Application) {
        fun build() {
            DoKit.app = app
        }
    }
}
