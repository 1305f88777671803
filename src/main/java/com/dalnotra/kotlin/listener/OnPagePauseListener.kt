/*
 * Single-method callback contract that receives the page's Android Context when it is paused.
 */
package com.dalnotra.kotlin.listener

import android.content.Context

interface OnPagePauseListener {
    fun onPagePause(pageContext: Context)
}
