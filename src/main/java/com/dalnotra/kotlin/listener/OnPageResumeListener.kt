/*
 * Single-method callback contract that receives the page's Android Context when it is resumed.
 */
package com.dalnotra.kotlin.listener

import android.content.Context

interface OnPageResumeListener {
    fun onPageResume(pageContext: Context)
}
