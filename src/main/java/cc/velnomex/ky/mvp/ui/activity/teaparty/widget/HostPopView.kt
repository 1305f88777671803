/*
 * Inflates a host control panel with kick-out, free-talk and leave-talk-position rows, and
 * forwards each tap to the optional controlListener. The listener is read when a tap happens, so
 * it can be set after construction, and a null listener makes taps do nothing. Callers can also
 * hide rows and switch the free-talk label.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler

import com.dalnotra.kotlin.utils.KYClickListener

class HostPopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var controlListener: OnControlClickListener? = null
    /**
     * addFreeTalkText shows index 1 when the ban state equals FreeTalkHandler.FREE_TALK and index
     * 0 for every other value.
     */
    val freeTalkTexts = arrayOf("单独开麦", "取消开麦")

    init {
        // The layout is inflated with a null root and then added, so the FrameLayout gives it
        // default layout params, not those from its XML root. Every findViewById lookup below
        // needs this step to have run first.
        addView(View.inflate(context, R.layout.layout_host_pop_window, null))
        findViewById<LinearLayout>(R.id.kickoutView).setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View) {
                controlListener?.onKickOutClick()
            }
        });
        findViewById<LinearLayout>(R.id.freeTalkView).setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View) {
                controlListener?.onFreeTalkClick()
            }
        });
        findViewById<LinearLayout>(R.id.leaveTalkPosition).setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View) {
                controlListener?.onLeaveTalkPositionClick()
            }
        });
    }

    interface OnControlClickListener {
        fun onKickOutClick()
        fun onFreeTalkClick()
        fun onLeaveTalkPositionClick()
    }

    fun hideleaveTalkPosition() {
        findViewById<LinearLayout>(R.id.leaveTalkPosition).visibility = View.GONE
    }

    /**
     * Any value other than FREE_TALK, including an unknown one, falls through to the first label.
     */
    fun addFreeTalkText(ban: Int) {
        if (ban == FreeTalkHandler.FREE_TALK) {
            findViewById<TextView>(R.id.freeTalkText).text = freeTalkTexts[1]
        } else {
            findViewById<TextView>(R.id.freeTalkText).text = freeTalkTexts[0]
        }
    }

    /**
     * The row and its divider line are hidden together, and showFreeTalkView restores both.
     */
    fun hideFreeTalkView() {
        findViewById<LinearLayout>(R.id.freeTalkView).visibility = View.GONE
        findViewById<View>(R.id.freeTalkViewLine).visibility = View.GONE
    }

    fun showFreeTalkView() {
        findViewById<LinearLayout>(R.id.freeTalkView).visibility = View.VISIBLE
        findViewById<View>(R.id.freeTalkViewLine).visibility = View.VISIBLE
    }
}
