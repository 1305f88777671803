/*
 * Extension functions on Context that open an activity from a class name or Class object, copy
 * optional extras, then run the shared enter animation. Each adds FLAG_ACTIVITY_NEW_TASK when the
 * receiver is not an Activity, because Android rejects starting an activity from such a context
 * without it.
 */
package com.dalnotra.kotlin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.dalnotra.kotlin.R

fun Context.kJump( activityPath: String, bundle: Bundle? = null) {
    // An empty path returns before any lookup; only ClassNotFoundException from Class.forName is
    // caught and printed, so an unknown path opens nothing.
    if(TextUtils.isEmpty(activityPath)){
        return
    }
    try {
        val intent =
                Intent(this, Class.forName(activityPath))
        bundle?.let{ intent.putExtras(bundle) }
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
        // overridePendingTransition has to follow startActivity to affect this transition, so the
        // animation call stays after it.
        overridePendingFadeEnter(this)
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.kJumpWithId(activityPath: String, id: String) {
    if(TextUtils.isEmpty(activityPath)){
        return
    }
    // This Intent only serves to build a Bundle holding the id under "id"; the inner intent below
    // shadows it.
    val intent = Intent()
    intent.putExtra("id","$id")
    val bundle = intent.extras
    try {
        val intent =
                Intent(this, Class.forName(activityPath))
        bundle?.let{ intent.putExtras(bundle) }
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
        overridePendingFadeEnter(this)
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
}


fun Context.kJumpLocal( cls: Class<*>?, bundle: Bundle? = null) {
    if(cls == null){
        return
    }
    try {
        val intent =
                Intent(this, cls)
        bundle?.let{ intent.putExtras(bundle) }
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
        overridePendingFadeEnter(this)
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * A call kJumpLocal(cls) resolves to this overload rather than the defaulted one, since Kotlin
 * prefers a candidate needing no default arguments.
 */
fun Context.kJumpLocal( cls: Class<*>?) {
    if(cls == null){
        return
    }
    try {
        val intent =
                Intent(this, cls)
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
        overridePendingFadeEnter(this)
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
}

// 屏幕切换组件的入场过场动画
 fun overridePendingFadeEnter(cxt: Context){
    // Only an Activity can set its transition; other contexts start the screen with no custom
    // animation.
    if(cxt is Activity){
        cxt.overridePendingTransition(R.anim.slide_in_left,R.anim.exit_fade_out)
    }
}
