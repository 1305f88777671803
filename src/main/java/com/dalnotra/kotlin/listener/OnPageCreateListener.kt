/*
 * Single-method callback contract that receives the page's Android Context when it is created.
 */
package com.dalnotra.kotlin.listener

import android.content.Context

interface OnPageCreateListener {
    /**
     * view create
     */
    fun onPageCreate(pageContext: Context)
}
