/*
 * Shows a community list item's comment and like counts and lets the user like or unlike it.
 * setData binds a TopicDetailItemBean, chooses between the static like icon and a one-shot heart
 * animation, and wires up the comment and like rows. When a logged-in user taps like, httpPraise
 * sends the opposite of the bean's current praise state. On success it writes the new state and
 * count back into that same bean. The bean's isClick flag links the two steps: a successful
 * request sets it, so the next setData plays the animation once and clears it.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.CUtils
import cc.velnomex.ky.databinding.LayoutCommunityListFeelingOptionBinding
import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import com.dalnotra.kotlin.entity.bean.StatusStringBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.LoginHelper
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.callback.HttpCallBack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommunityListFeelingOptionView : BaseView {
    private lateinit var binding: LayoutCommunityListFeelingOptionBinding

    /**
     * Holds the bean last passed to setData; httpPraise reads and changes it, so the like state
     * survives a rebind through the bean rather than through the view.
     */
    var bean: TopicDetailItemBean? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        // The binding is inflated without a parent, and its root is then added as a child of this
        // view.
        binding = LayoutCommunityListFeelingOptionBinding.inflate(LayoutInflater.from(context))
        val array = context.obtainStyledAttributes(attrs, R.styleable.LayoutCommunityListFeelingOption)
        addView(binding.root)
        array.recycle()
    }

    fun setData(bean: TopicDetailItemBean) {
        this.bean = bean
        binding.tvComment.text = CUtils.formatNum(bean.reply_count)
        binding.tvLike.text = CUtils.formatNum(bean.praise_count)

        binding.animLike.setAnimation(R.raw.community_heart)
        binding.animLike.repeatCount = 0

        // Both like views are hidden first, so a reused view never shows the previous item's
        // state; exactly one of them is made visible by the branches below.
        binding.animLike.visibility = View.GONE
        binding.ivLike.visibility = View.GONE

        if (bean.isPraise()) {
            // isClick is consumed here, so the animation plays only on the first bind after a
            // successful like; later binds show the static liked icon.
            if (bean.isClick) {
                bean.isClick = false
                binding.animLike.visibility = View.VISIBLE
                binding.animLike.playAnimation()
            } else {
                liked()
            }
        } else {
            unLiked()
        }

        binding.llComment.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                JumpUtil.jumpWithId(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.MoodDetailActivity",
                    bean.id.toString()
                )
            }
        })

        binding.llLike.setOnClickListener { view ->
            if (LoginHelper.isLogin()) {
                // Only a like, not an unlike, starts the animation right away, before the server
                // answers; the callback hides it again.
                if (!bean.isPraise()) {
                    binding.ivLike.visibility = View.GONE
                    binding.animLike.visibility = View.VISIBLE
                    binding.animLike.playAnimation()
                }
                httpPraise()
            }
            // Analytics tracking runs on every tap, whether or not the user is logged in.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    /**
     * 点赞后
     */
    private fun liked() {
        binding.ivLike.visibility = View.VISIBLE
        ImageLoader.load(
            context,
            R.mipmap.community_icon_like_cli,
            binding.ivLike
        )
    }

    private fun unLiked() {
        binding.ivLike.visibility = View.VISIBLE
        ImageLoader.load(context, R.mipmap.community_icon_like, binding.ivLike)
    }

    /**
     * 点赞/取消点赞
     */
    private fun httpPraise() {
        bean?.let {
            // praise is the requested new state: isPraise() false gives praise = true and the
            // action "praise", and success then sets is_praise to 1.
            val praise = !it.isPraise()
            KYCommunityApi.HttpHomeApi.PraiseImpl(
                it.id.toString(),
                if (praise) "praise" else "unpraise"
            )
                .request(object : HttpCallBack() {
                    override fun onRequestSuccess(json: String?) {
                        if (null != json) {
                            val bean = gson.fromJson(json, StatusStringBean::class.java)
                            if (bean.isSuc) {
                                if (praise) {
                                    it.is_praise = 1
                                    liked()
                                } else {
                                    it.is_praise = 0
                                    unLiked()
                                }
                                // The count comes from the server's topic when it is present;
                                // otherwise the bean keeps its old praise_count even though
                                // is_praise changed.
                                val topic = bean.result.topic
                                if (topic != null) {
                                    it.praise_count = topic.praise_count
                                }
                                binding.tvLike.text = CUtils.formatNum(it.praise_count)
                                /** 下次绑定数据时播放点赞动画 */
                                it.isClick = true
                            }
                        }
                        // These lines run after any response, including null json or a failed
                        // status, so the animation is always hidden and the static icon shown; on
                        // failure that icon keeps its previous state.
                        binding.ivLike.visibility = View.VISIBLE
                        binding.animLike.visibility = View.GONE
                    }
                })
        }
    }
}
