/*
 * Renders the bottom action bar of a community post in one of two layouts (the standard bar or the
 * mbti bar) and fills both from the same TopicDetailItemBean. init reads bean and mbtiList, so
 * setData has to come before it. It then fills the counts, shows either the like icon or the like
 * animation, and wires the edit, comment, like and share taps. A like tap animates right away and
 * calls httpPraise, which toggles the praise state on the server. On success, httpPraise writes
 * the new flag and count back into the bean and sets isClick, so the next bind of a liked item
 * plays the animation instead of showing the static icon.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.CUtils
import cc.velnomex.ky.databinding.LayoutCommunityListDynamicOptionBinding
import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.StatusStringBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.LoginHelper
import com.dalnotra.kotlin.utils.more.Operation
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.dialog.MoreBottomDialog
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.callback.HttpCallBack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *@describe :动态底部底部操作栏
 */
class CommunityListDynamicOptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : BaseView(context, attrs, defStyleAttr, 0) {

    /**
     * Held by reference: httpPraise and init change is_praise, praise_count and isClick on this
     * object in place, so the caller's copy sees those changes.
     */
    var bean: TopicDetailItemBean? = null

    /**
     * Only chooses which bar is visible; the counts are written into both bars either way.
     */
    private var mbtiList = false
    /**
     * 提供给外部传递的pageName
     */
    var pageName: Records.PTCommunityPage? = null

    /**
     * Assigned in the init block before anything else touches it.
     */
    lateinit var binding: LayoutCommunityListDynamicOptionBinding
    private var callBack: CallBack? = null

    init {
        binding = LayoutCommunityListDynamicOptionBinding.inflate(LayoutInflater.from(context))
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CommunityListDynamicOptionView)
        addView(binding.root)
        obtainStyledAttributes.recycle()
    }

    /**
     * Every call site uses a safe call, so a null callback only turns off notifications.
     */
    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    /**
     * Only stores the values and returns this for chaining; nothing is drawn until init runs.
     */
    fun setData(bean: TopicDetailItemBean, mbtiList: Boolean): CommunityListDynamicOptionView {
        this.bean = bean
        this.mbtiList = mbtiList
        return this
    }

    /**
     * With a null bean the counts and icons stay as they are, but the click listeners below are
     * still attached.
     */
    override fun init() {

        bean?.let { itemBean ->

            if (mbtiList) {
                binding.bottomView.visibility = View.GONE
                binding.mbtiBottomView.visibility = View.VISIBLE
            } else {
                binding.bottomView.visibility = View.VISIBLE
                binding.mbtiBottomView.visibility = View.GONE
            }

            //发布时间
            binding.timeText.text = itemBean.create_time_show + "发布"
            //总分享数
            binding.tvShare.text = CUtils.formatNum(itemBean.forward_count)
            // Each count goes to both bars, so switching mbtiList on a rebind needs no other
            // update.
            binding.tvShare2.text = CUtils.formatNum(itemBean.forward_count)
            //总评论数
            binding.tvComment.text = CUtils.formatNum(itemBean.reply_count)
            binding.tvComment2.text = CUtils.formatNum(itemBean.reply_count)
            //总点赞数
            binding.tvLike.text = CUtils.formatNum(itemBean.praise_count)
            binding.tvLike2.text = CUtils.formatNum(itemBean.praise_count)

            binding.animLike.setAnimation(R.raw.community_heart)
            binding.animLike2.setAnimation(R.raw.community_heart)
            // A repeat count of 0 plays the heart animation once.
            binding.animLike.repeatCount = 0
            binding.animLike2.repeatCount = 0

            // All four like views are hidden first, so after the when exactly one icon or
            // animation pair is visible.
            binding.animLike.visibility = View.GONE
            binding.animLike2.visibility = View.GONE
            binding.ivLike.visibility = View.GONE
            binding.ivLike2.visibility = View.GONE
            //判断是否点赞,如果是刚点击的点赞,直接播放点赞动画,不在更新界面
            when (itemBean.isPraise()) {
                true -> {
                    // isClick is set by httpPraise after a successful like and is cleared here, so
                    // the animation plays on one bind only; later binds show the static liked
                    // icon.
                    if (itemBean.isClick) {
                        itemBean.isClick = false
                        binding.animLike.visibility = View.VISIBLE
                        binding.animLike2.visibility = View.VISIBLE
                        binding.animLike.playAnimation()
                        binding.animLike2.playAnimation()
                    } else {
                        liked()
                    }
                }
                // An unliked item always gets the static icon, even when isClick is still true
                // after a successful unlike.
                false -> unLiked()
            }
        }

        // Edit passes this view to the host; nothing else happens here.
        binding.llEdit.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                callBack?.clickEdit(this@CommunityListDynamicOptionView)
            }
        })

        binding.llComment.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                callBack?.clickComment()
                // Opens the post with the keyboard flag set to true; the id extra is null if no
                // bean was set.
                val intent = Intent(context, KYDynamicActivity::class.java)
                intent.putExtra("KEY_DYNAMIC_ID", bean?.id)
                intent.putExtra("KEY_DYNAMIC_KEYBOARD", true)
                JumpUtil.jump(context, intent)
            }
        })

        // A plain listener, so the click is reported to Sensors by hand on the last line. When
        // logged out, only the tracking runs.
        binding.llLike.setOnClickListener { view ->
            if (LoginHelper.isLogin()) {
                // An already-liked post is about to be unliked, so only an unliked post plays the
                // optimistic heart animation.
                if (bean != null && bean!!.isPraise()) {
                    //do not animate
                } else {
                    //animate
                    binding.ivLike.visibility = View.GONE
                    binding.ivLike2.visibility = View.GONE
                    binding.animLike.visibility = View.VISIBLE
                    binding.animLike2.visibility = View.VISIBLE
                    binding.animLike.playAnimation()
                    binding.animLike2.playAnimation()
                }
                // The request direction is read from the bean's current state, not from which
                // branch ran above.
                httpPraise()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // With a null bean, the share callback still fires but no dialog opens.
        binding.llShare.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callBack?.clickShare()
                if (bean == null) {
                    return
                }
                try {
                    // A PTCommunityPage tag replaces pageName for good; a null or other tag makes
                    // the cast throw, and the catch keeps the earlier value.
                    pageName = tag as Records.PTCommunityPage
                } catch (ex: Exception) {
                    // 没有设置tag时保留外部传入的pageName
                }
                val dialog = MoreBottomDialog(context)
                dialog.addPageNameAndData(pageName, bean)
                // The dialog is limited to these three operations for the post id.
                dialog.showDiyDialog(bean?.id, listOf(Operation.SHEAR_DYNAMIC, Operation.SHARE_WX, Operation.SHARE_TIMELINE))
            }
        })

        // Same as llComment, for the mbti bar.
        binding.llComment2.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                callBack?.clickComment()
                val intent = Intent(context, KYDynamicActivity::class.java)
                intent.putExtra("KEY_DYNAMIC_ID", bean?.id)
                intent.putExtra("KEY_DYNAMIC_KEYBOARD", true)
                JumpUtil.jump(context, intent)
            }
        })

        // Same as llLike; both handlers update the views of both bars.
        binding.llLike2.setOnClickListener { view ->
            if (LoginHelper.isLogin()) {
                if (bean != null && bean!!.isPraise()) {
                    //do not animate
                } else {
                    //animate
                    binding.ivLike.visibility = View.GONE
                    binding.ivLike2.visibility = View.GONE
                    binding.animLike.visibility = View.VISIBLE
                    binding.animLike2.visibility = View.VISIBLE
                    binding.animLike.playAnimation()
                    binding.animLike2.playAnimation()
                }
                httpPraise()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Same as llShare, for the mbti bar.
        binding.llShare2.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callBack?.clickShare()
                if (bean == null) {
                    return
                }
                try {
                    pageName = tag as Records.PTCommunityPage
                } catch (ex: Exception) {
                    // 没有设置tag时保留外部传入的pageName
                }
                val dialog = MoreBottomDialog(context)
                dialog.addPageNameAndData(pageName, bean)
                dialog.showDiyDialog(bean?.id, listOf(Operation.SHEAR_DYNAMIC, Operation.SHARE_WX, Operation.SHARE_TIMELINE))
            }
        })

    }

    /**
     * liked and unLiked are called on every bind as well as after a successful praise request, so
     * hosts may get them more than once for the same state.
     */
    abstract class CallBack {
        abstract fun clickEdit(view: BaseView)
        abstract fun clickShare()
        abstract fun clickComment()
        abstract fun liked()
        abstract fun unLiked()
    }

    /**
     * 点过赞
     */
    private fun liked() {
        // Shows both icons in the liked state, with a separate image for each bar.
        callBack?.liked()
        binding.ivLike.visibility = View.VISIBLE
        binding.ivLike2.visibility = View.VISIBLE
        ImageLoader.load(context, R.mipmap.community_icon_like_cli, binding.ivLike)
        ImageLoader.load(context, R.mipmap.mbti_ic_like_cli, binding.ivLike2)
    }

    /**
     * 未点过赞
     */
    private fun unLiked() {
        callBack?.unLiked()
        binding.ivLike.visibility = View.VISIBLE
        binding.ivLike2.visibility = View.VISIBLE
        ImageLoader.load(context, R.mipmap.community_icon_like, binding.ivLike)
        ImageLoader.load(context, R.mipmap.mbti_ic_like_uncli, binding.ivLike2)
    }


    /**
     * The action is fixed when the request is sent. For example, is_praise 0 sends "praise", and
     * on success the bean gets is_praise = 1 and liked() runs.
     */
    private fun httpPraise() {
        bean?.let { item ->
            val praise = !item.isPraise()
            KYCommunityApi.HttpHomeApi.PraiseImpl(item.id.toString(), if (praise) "praise" else "unpraise").request(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    json?.let {
                        val result = gson.fromJson(it, StatusStringBean::class.java)
                        if (result.isSuc) {
                            // The local flag is set from the action that was sent, and only after
                            // the server reports success, so isPraise keeps matching the server.
                            if (praise) {
                                item.is_praise = 1
                                liked()
                            } else {
                                item.is_praise = 0
                                unLiked()
                            }

                            //服务器没返回主题详情,不更新点赞数
                            result.result.topic?.run {
                                // The count is taken from the server only when it returns a topic;
                                // otherwise the local count is shown again unchanged.
                                item.praise_count = praise_count
                            }
                            binding.tvLike.text = CUtils.formatNum(item.praise_count)
                            binding.tvLike2.text = CUtils.formatNum(item.praise_count)
                            // Marks the change so the next init on a liked item plays the
                            // animation once.
                            item.isClick = true
                        }
                    }
                    // Runs whenever onRequestSuccess runs, even when json is null or isSuc is
                    // false, so the animation always gives way to the static icons. On a failed
                    // result the icons keep their earlier image.
                    binding.ivLike.visibility = View.VISIBLE
                    binding.ivLike2.visibility = View.VISIBLE
                    binding.animLike.visibility = View.GONE
                    binding.animLike2.visibility = View.GONE
                }
            })
        }
    }


}
