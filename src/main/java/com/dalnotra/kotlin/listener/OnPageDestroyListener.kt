/*
 * Single-method callback contract that receives the page's Android Context when it is destroyed.
 */
package com.dalnotra.kotlin.listener

import android.content.Context

interface OnPageDestroyListener {
    fun onPageDestroy(pageContext: Context)
}
