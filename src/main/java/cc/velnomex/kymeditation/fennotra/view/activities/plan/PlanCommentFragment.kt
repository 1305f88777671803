/*
 * Shows a fragment's comments in a recycler view whose adapter is built and attached in
 * onViewCreated, after the layout is inflated. updateList later swaps the adapter's data. Each row
 * shows the author's header and name, an expandable comment, a formatted date, the praise state
 * and count, and an optional official reply drawn as one styled span string. Clicks that need
 * login go through CUtils.toLogin, using the constructor context when one was given and the
 * fragment's own context otherwise.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean
import cc.velnomex.kymeditation.fennotra.utils.CUtils
import cc.velnomex.kymeditation.fennotra.utils.RoundBackgroundColorSpan
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView
import cc.velnomex.kymeditation.fennotra.widgets.MyImageSpan
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.widget.ExpandableTextView

/**
 * A fragment restored by the system has no cxt and uses its own context.
 */
class PlanCommentFragment(var cxt: Context? = null) : Fragment() {

    private val cUtils = CUtils()

    /**
     * Assigned only in onViewCreated, so calling updateList before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterComment: BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_exam_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shadows the property so the adapter and its click handlers capture a non-null context;
        // requireContext throws if the fragment is not attached.
        val cxt = cxt ?: requireContext()
        adapterComment = object : BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean>(cxt) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_plan_comment
            }

            override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
                val bean = mList[position]
                bean.user?.let { user ->
                    val ivHeader = baseHolder.get<View>(R.id.ivHeader)
                    (ivHeader as CHeaderView).setData(
                        user.avatar,
                        user.vip,
                        user.picture_frame
                    )
                    baseHolder.setEllipseTextView(R.id.tvName, user.nickname)
                    baseHolder.get<View>(R.id.ivHeader).setOnClickListener {
                        // When toLogin returns false the click ends here, so the user page opens
                        // only when it returns true.
                        if (!CUtils.toLogin(cxt))
                            return@setOnClickListener
                        JumpTargetUtil.toUserDetailAct(cxt, "" + user.id)
                    }
                }
                (baseHolder.get(R.id.tvDesc) as ExpandableTextView).apply {
                    content = bean.comment
                    setExpandOrContractClickListener({ }, true)
                }
                baseHolder.apply {
                    // create_time is treated as seconds and multiplied to milliseconds, e.g. 90
                    // becomes 90000 before formatting.
                    setText(
                        R.id.tvDate,
                        TimeUtil.getTimeString(bean.create_time * 1000L, "yyyy-MM-dd HH:mm")
                    )
                    cUtils.setPraiseUI(
                        bean.is_star, get(R.id.ivPraise) as AppCompatImageView, get(R.id.tvPraise) as TextView,
                        get(R.id.ivPraiseLot) as LottieAnimationView, 1, null
                    )
                    //更新评论点赞数量
                    baseHolder.setText(R.id.tvPraise, "${if (bean.praise_num != 0) bean.praise_num else ""}")

                    baseHolder.get<View>(R.id.llPraise).setOnClickListener {
                        if (!CUtils.toLogin(cxt))
                            return@setOnClickListener
                    }
                    bean.reply?.let { reply ->
                        val comment = reply.comment
                        val nickname = reply.user.nickname
                        // The two leading spaces reserve index 0 for the icon and index 1 as a
                        // gap. The two-character label then sits at 2 to 4, a space at 4, and the
                        // nickname starts at 5.
                        val string = SpannableString("  " + String.format("官方 %s：%s", nickname, comment))
                        val colorBg = Color.parseColor("#FFFFFFFF")
                        val colorText = Color.parseColor("#FF1A1A1A")
                        string.setSpan(RoundBackgroundColorSpan(colorBg, colorText), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Sized to the dp_12 dimension on both sides before being wrapped in the
                        // image span, which needs bounds to draw.
                        val drawable = cxt.resources.getDrawable(R.mipmap.vip_diamond)
                        drawable.setBounds(
                            0,
                            0,
                            cxt.resources.getDimensionPixelOffset(R.dimen.dp_12),
                            cxt.resources.getDimensionPixelOffset(R.dimen.dp_12)
                        )
                        // Replaces the first leading space with the icon.
                        string.setSpan(MyImageSpan(drawable, "#FFFFFFFF"), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val colorName = Color.parseColor("#FF3B3B3B")
                        // The end index follows from the layout above: a nickname "Ann" is colored
                        // over indices 5 to 8, stopping before the colon.
                        string.setSpan(ForegroundColorSpan(colorName), 5, 5 + nickname.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        baseHolder.setText(R.id.tvReply, string)
                        // Both branches set visibility because rows are reused, and without the
                        // GONE branch a row with no reply would keep an earlier row's reply.
                        setVisible(R.id.llReply, View.VISIBLE)
                    } ?: setVisible(R.id.llReply, View.GONE)
                }
            }

        }
        requireView().findViewById<MRecyclerView>(R.id.rvComment).adapter = adapterComment
    }

    fun updateList(list: List<PlanCommentBean.ResultBean.ListBean>) {
        // The argument must really be a MutableList at runtime, since it is cast before being
        // passed to replaceList.
        adapterComment.replaceList(list as MutableList<PlanCommentBean.ResultBean.ListBean>)
    }
}
