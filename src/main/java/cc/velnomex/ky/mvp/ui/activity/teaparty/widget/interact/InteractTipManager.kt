/*
 * Plays queued interaction tips on one shared tip view as a slide-in, hold and fade-out animation.
 * show stores the context, tip view and blur view in the singleton's fields and starts playback
 * only when the tip view has no unfinished animation. startAnimation takes one entry from
 * userTipList or otherTipList, fills the texts, icon and background by action type, and animates
 * the view. The fade's end callback hides the blur view, then either posts the next tip or clears
 * the stored references once both lists are empty.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget.interact

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import com.dalnotra.kotlin.utils.UIUtils
import com.kotlin.login.AppCache
import java.util.Timer

object InteractTipManager {
    /**
     * Pending tips, consumed from the front; entries in userTipList are always shown before any in
     * otherTipList.
     */
    var userTipList = mutableListOf<ReceiveMsgScoketDataData>()
    var otherTipList = mutableListOf<ReceiveMsgScoketDataData>()
    var timer = Timer()

    /**
     * Set by show and cleared when the queues drain; later steps dereference these with !!, so
     * startAnimation needs show to have run first.
     */
    var context: Context? = null
    var animationView: View? = null
    var blurView :View? = null

    fun show(
        context: Context,
        tipView: View,
        blurView: View,
        data: ReceiveMsgScoketDataData
    ) {
        this.context = context
        this.animationView = tipView
        this.blurView = blurView

        // If a tip is still animating, nothing starts here; the running chain reaches queued
        // entries through the fade's end callback, so only one chain runs on the view at a time.
        if (tipView.animation == null || tipView.animation.hasEnded()) {
            startAnimation()
        }
    }

    // Shows the next queued tip; tips of the current user take precedence over others.
    private fun startAnimation() {
        // With both lists empty it returns before touching any view, and the stored references
        // stay in place.
        if (userTipList.size <= 0 && otherTipList.size <= 0) return

        var data: ReceiveMsgScoketDataData
        if (userTipList.size > 0) {
            data = userTipList.first()
            userTipList.removeFirst()
        } else {
            data = otherTipList.first()
            otherTipList.removeFirst()
        }

        val dataContent = data.actionContent!!

        val tvNickName1 = animationView!!.findViewById<TextView>(R.id.tvNickName1)
        val tvNickName2 = animationView!!.findViewById<TextView>(R.id.tvNickName2)
        val tvTip1 = animationView!!.findViewById<TextView>(R.id.tvTip1)
        val tvTip2 = animationView!!.findViewById<TextView>(R.id.tvTip2)
        val ivIcon = animationView!!.findViewById<ImageView>(R.id.ivIcon)

        // Either side's name becomes a fixed label when its user_id, compared as a string, equals
        // the logged-in user's id.
        val nickNameA = if (dataContent.extra.user_id.toString() == AppCache.getInstance().userId) "我" else dataContent.extra.nickname
        val nickNameB = if (dataContent.content.extra.user_id.toString() == AppCache.getInstance().userId) "我" else dataContent.content.extra.nickname

        var tipAction1 = " 对"
        var tipAction2 = ""
        // Each known action sets dp max widths for the two names, a background and an icon, and
        // fills exactly one of the two tip texts; an unknown action clears both texts but keeps
        // the previous tip's widths, background and icon.
        if (dataContent.action == TeapartyActionHandler.HUG) {
            tvNickName1.maxWidth = UIUtils.dip2px(context!!, 90f)
            tvNickName2.maxWidth = UIUtils.dip2px(context!!, 130f)
            animationView!!.background = context!!.getDrawable(R.drawable.rect_r12_f7dede)
            ivIcon.setImageResource(R.mipmap.ic_tea_party_interactive_hug)
            tipAction1 = " 抱了抱"
        } else if (dataContent.action == TeapartyActionHandler.CONSENSUS) {
            tvNickName1.maxWidth = UIUtils.dip2px(context!!, 120f)
            tvNickName2.maxWidth = UIUtils.dip2px(context!!, 59f)
            animationView!!.background = context!!.getDrawable(R.drawable.rect_r12_d4f5f7)
            ivIcon.setImageResource(R.mipmap.ic_tea_party_interactive_resonance)
            tipAction2 = " 感同身受"
        } else if (dataContent.action == TeapartyActionHandler.THANKS) {
            tvNickName1.maxWidth = UIUtils.dip2px(context!!, 120f)
            tvNickName2.maxWidth = UIUtils.dip2px(context!!, 83f)
            animationView!!.background = context!!.getDrawable(R.drawable.rect_r12_dcf2fa)
            ivIcon.setImageResource(R.mipmap.ic_tea_party_interactive_thanks)
            tipAction2 = " 表示感谢"
        } else if (dataContent.action == TeapartyActionHandler.AGREE) {
            tvNickName1.maxWidth = UIUtils.dip2px(context!!, 120f)
            tvNickName2.maxWidth = UIUtils.dip2px(context!!, 59f)
            animationView!!.background = context!!.getDrawable(R.drawable.rect_r12_fbedc6)
            ivIcon.setImageResource(R.mipmap.ic_tea_party_interactive_agree)
            tipAction2 = " 表示赞同"
        } else {
            tipAction1 = ""
        }
        tvNickName1.text = nickNameA
        tvNickName2.text = nickNameB
        tvTip1.text = tipAction1
        tvTip2.text = tipAction2

        // The set shares one interpolator: the view slides 198dp right during 0–100ms and stays
        // there through fillAfter, then fades from 1 to 0 between 1500 and 1600ms.
        var animationSet = AnimationSet(true)
        val translateAnimation =
            TranslateAnimation(0F, UIUtils.dip2px(context!!, 198f).toFloat(), 0F, 0F)
        translateAnimation.duration = 100
        translateAnimation.repeatCount = 0
        translateAnimation.fillAfter = true
        translateAnimation.isFillEnabled = true
        translateAnimation.repeatMode = -1
        translateAnimation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The blur view appears once the slide finishes.
                blurView!!.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        animationSet.addAnimation(translateAnimation)

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 100
        alphaAnimation.startOffset = 1500
        alphaAnimation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                blurView!!.visibility = View.GONE
                if (userTipList.size > 0 || otherTipList.size > 0) {
                    // Posting starts the next tip on a later pass of the view's message loop
                    // rather than from inside this end callback.
                    animationView?.post { startAnimation() }
                } else {
                    // Dropping the references stops the singleton holding the Context and views
                    // once nothing is queued; the next show sets them again.
                    context = null
                    animationView = null
                    blurView = null
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        animationSet.addAnimation(alphaAnimation)

        animationView!!.startAnimation(animationSet)
    }
}
