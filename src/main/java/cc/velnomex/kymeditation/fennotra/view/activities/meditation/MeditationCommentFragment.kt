/*
 * Shows a list of comments, each with the author's header, an expandable body, a posting time, a
 * praise count and an optional official reply. onViewCreated builds the adapter and attaches it to
 * the comment list. The owner supplies rows through updateList, which throws if it is called
 * before the view exists, because the adapter is lateinit. Binding reads each row bean and fills
 * the row views. The reply line is built as one styled string, and its span offsets depend on the
 * fixed text placed in front of the nickname.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation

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

class MeditationCommentFragment : Fragment() {

    lateinit var adapterComment: BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean>
    /**
     * One helper instance is shared by every row bind to draw the praise state.
     */
    private val cUtils = CUtils()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapterComment = object : BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean>(requireContext()) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_meditation_detail_comment
            }

            override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
                //根据position设置每行的数据
                val bean = mList[position] as PlanCommentBean.ResultBean.ListBean
                val user = bean.user
                // The header image, the name and the profile click are set only when the comment
                // has a user.
                if (user != null) {
                    (baseHolder.get(R.id.ivHeader) as CHeaderView).setData(user.avatar, user.vip, user.picture_frame)

                    baseHolder.setEllipseTextView(R.id.tvName, user.nickname)
                    baseHolder.get<View>(R.id.ivHeader).setOnClickListener {
                        // The profile opens only when CUtils.toLogin returns true.
                        if (CUtils.toLogin(requireContext())) {
                            JumpTargetUtil.toUserDetailAct(requireContext(), user.id.toString() + "")
                        }
                    }
                }

                val expandableTextView = baseHolder.get(R.id.tvDesc) as ExpandableTextView
                expandableTextView.setContent(bean.comment)
                expandableTextView.setExpandOrContractClickListener({
                }, true)
                // create_time is in seconds and is multiplied by 1000L to get milliseconds, so 90
                // becomes 90000; the Long literal keeps the product from overflowing an Int.
                baseHolder.setText(
                    R.id.tvDate,
                    TimeUtil.getTimeString(bean.create_time * 1000L, "yyyy-MM-dd HH:mm")
                )

                //点赞相关
                cUtils.setPraiseUI(bean.isIs_star,
                    baseHolder.get(R.id.ivPraise) as AppCompatImageView,
                    baseHolder.get(R.id.tvPraise)  as TextView,
                    baseHolder.get(R.id.ivPraiseLot) as LottieAnimationView,
                    1, null)

                // This is written after setPraiseUI, so it is the text the count view ends up
                // with: a count of 0 shows nothing and a count of 12 shows "12".
                baseHolder.setText(
                    R.id.tvPraise, if (bean.praise_num != 0) bean.praise_num.toString() + "" else ""
                )

                baseHolder.get<View>(R.id.llPraise).setOnClickListener {

                }

                val reply = bean.reply
                if (reply != null) {
                    val message = reply.comment
                    // A reply must carry a user; a null user throws here.
                    val name = reply.user!!.nickname

                    val replyContent = String.format("官方 %s：%s", name, message)
                    // The two leading spaces are placeholders, and index 0 is later replaced by
                    // the diamond image. The text therefore runs: two spaces, the two-character
                    // label, a space, then the nickname starting at index 5.
                    val spannableString = SpannableString("  $replyContent")
                    val spanState = RoundBackgroundColorSpan(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF1A1A1A"))
                    // The rounded background covers indices 2 to 4, which is just the label.
                    spannableString.setSpan(spanState, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val drawable =
                        requireContext().resources.getDrawable(R.mipmap.vip_diamond)
                    // An image span draws its drawable within the drawable's bounds, so the icon
                    // is given a square size from R.dimen.dp_12 before use.
                    drawable.setBounds(
                        0, 0,
                        requireContext().resources.getDimensionPixelOffset(R.dimen.dp_12),
                        requireContext().resources.getDimensionPixelOffset(R.dimen.dp_12)
                    )
                    val diamondSpan = MyImageSpan(drawable, "#FFFFFFFF")
                    spannableString.setSpan(diamondSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Colours the nickname: for the name "Ann" the span covers indices 5 to 8 and
                    // stops before the colon. If the label text or the leading spaces change,
                    // these offsets must change with them.
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                "#FF3B3B3B"
                            )
                        ),
                        5, name.length + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    baseHolder.setText(R.id.tvReply, spannableString)
                    // The reply row is shown or hidden on every bind so that a recycled row does
                    // not keep another comment's reply.
                    baseHolder.setVisible(R.id.llReply, View.VISIBLE)
                } else {
                    baseHolder.setVisible(R.id.llReply, View.GONE)
                }
            }
        }
        requireView().findViewById<MRecyclerView>(R.id.rvComment).adapter = adapterComment
    }

    fun updateList(list: List<PlanCommentBean.ResultBean.ListBean>) {
        adapterComment.replaceList(list)
    }
}
