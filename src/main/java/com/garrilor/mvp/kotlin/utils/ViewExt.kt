/*
 * Top-level helpers that style the status bar, load a drawable with Glide and adapt an AnimCBack
 * to an animator listener.
 */
package com.garrilor.mvp.kotlin.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 透明状态栏，内容延伸到状态栏下
 */
fun setStatusBarTra(activity: Activity) {
    val window = activity.window
    // The translucent flag must be off, or statusBarColor is ignored.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * 白色状态栏，深色图标
 */
fun Activity.setStatusBarWhite() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.WHITE
    // The light-bar flag needs API 23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Assignment replaces every earlier visibility flag, including the layout flags set by
        // setStatusBarTra.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun ImageView.loadImage(context: Context, resId: Int) {
    Glide.with(context).load(resId).into(this)
}

/**
 * AnimatorListener that runs cBack.end() when the animation ends.
 */
fun onAnimatorListener(cBack: AnimCBack): Animator.AnimatorListener {
    // The adapter supplies empty bodies for the other callbacks; onAnimationEnd also runs after a
    // cancel.
    return object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            cBack.end()
        }
    }
}
