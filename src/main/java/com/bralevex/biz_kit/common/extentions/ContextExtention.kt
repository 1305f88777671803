/*
 * Turns dimension resources into pixels through GlobalConfig's application resources, not the
 * receiver, as a rounded size, truncated offset or raw float.
 */
package com.bralevex.biz_kit.common.extentions

import android.content.Context

import androidx.annotation.DimenRes

import com.bralevex.biz_kit.GlobalConfig

fun Context.getPxRoundUp(@DimenRes id: Int) = GlobalConfig.app.resources.getDimensionPixelSize(id)

fun Context.getPxInt(@DimenRes id: Int) = GlobalConfig.app.resources.getDimensionPixelOffset(id)

fun Context.getPx(@DimenRes id: Int) = GlobalConfig.app.resources.getDimension(id)
