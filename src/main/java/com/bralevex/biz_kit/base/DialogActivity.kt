/*
 * Activity behind the dialog/activity route that shows a View stored in DialogUtils in a
 * full-width window sized to its content. onCreate sizes the window, reads the gravity and tag
 * from the intent, registers itself under that tag and shows the stored view. onDestroy hands the
 * tag back to DialogUtils.release.
 */
package com.bralevex.biz_kit.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.velnomex.bridge.router.Router
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

@Router(path = "dialog/activity")
class DialogActivity : Activity() {

    var tag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var lparams: WindowManager.LayoutParams = window!!.attributes
        lparams.width = WindowManager.LayoutParams.MATCH_PARENT
        lparams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lparams
        addCustomId()
    }

    private fun addCustomId() {
        // Gravity arrives as a string in the route query. A missing or non-numeric value falls
        // back to bottom.
        val gravity = intent.getStringExtra("LAYOUT_GRAVITY")?.toIntOrNull() ?: Gravity.BOTTOM
        tag = intent.getStringExtra("DIALOG_TAG")
        DialogUtils.putDialog(tag, this)
        var view = DialogUtils.findDialogViews(tag!!)
        // Finishes at once when no view is stored under the tag.
        if (view == null) {
            finish()
            return
        }

        window!!.setGravity(gravity)
        setContentView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        DialogUtils.release(tag!!)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
