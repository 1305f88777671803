/*
 * Inflates a two-entry profile panel and wires each entry to navigation. The collect entry opens a
 * Flutter route through FlutterJumpUtil with no arguments, and the like entry starts
 * MyLikeDynamicActivity through JumpUtil. Both listeners are KYClickListener instances built with
 * true.
 */
package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterJumpUtil
import cc.velnomex.ky.mvp.ui.activity.my.view.activity.MyLikeDynamicActivity
import com.dalnotra.kotlin.commom.ClassRouter
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener

/**
 * 个人界面 收藏和喜欢布局
 */
class SelfCollectAndLikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // The layout must be inflated into this view before the findViewById calls below, since
        // both click targets live in it.
        inflate(context, R.layout.layout_my_collect_and_like, this)
        /**
         * 点击用户收藏
         */
        this.findViewById<View>(R.id.collectView).setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                FlutterJumpUtil.jump(context, ClassRouter.FL_COLLECT_ALL,null)
            }

        })
        this.findViewById<View>(R.id.likeView).setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                JumpUtil.jump(context, MyLikeDynamicActivity::class.java)
            }
        })
    }
}
