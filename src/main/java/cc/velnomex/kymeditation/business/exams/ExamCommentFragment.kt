/*
 * Shows a list of comments in a recycler view. Each row has an author header, expandable comment
 * text, a formatted date, the praise state and an optional styled official reply. onViewCreated
 * builds the adapter and attaches it, so updateList works only after the view has been created. A
 * context passed to the constructor is preferred, and the fragment's own context is used
 * otherwise. The lifecycle and visibility overrides forward each event to the analytics helper
 * after calling super.
 */
package cc.velnomex.kymeditation.business.exams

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
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCommentBean
import cc.velnomex.kymeditation.fennotra.utils.CUtils
import cc.velnomex.kymeditation.fennotra.utils.RoundBackgroundColorSpan
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView
import cc.velnomex.kymeditation.fennotra.widgets.MyImageSpan
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * A simple [Fragment] subclass. A fragment restored by the system has no cxt and uses its own context.
 */
class ExamCommentFragment(var cxt:Context? = null) : Fragment() {
     /**
      * Assigned only in onViewCreated, so reading it earlier throws
      * UninitializedPropertyAccessException.
      */
     lateinit var  adapterComment:BaseRecyclerAdapter<ExamCommentBean.ResultBean.ListBean>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
     return  inflater.inflate(R.layout.fragment_exam_comment, container, false)
    }
    /**
     * One instance is shared by every row and used to draw the praise icon, animation and label.
     */
    private    val cUtils=CUtils()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local shadows the property. requireContext throws if the fragment is not attached,
        // and the fragment is attached by the time onViewCreated runs.
        val cxt = cxt ?: requireContext()
        adapterComment=object : BaseRecyclerAdapter<ExamCommentBean.ResultBean.ListBean>(cxt){
            override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
                // Each position must hold a non-null entry, or the assertion throws.
                val data=mList[position]!!
                val user=data.user
                // The header and name are set only when the comment has a user.
                if(user!=null){
                    (baseHolder.get(R.id.ivHeader) as CHeaderView).setData(user.avatar,user.vip,user.picture_frame)
                   baseHolder.setEllipseTextView(R.id.tvName,user.nickname)
                    baseHolder.get<View>(R.id.ivHeader).setOnClickListener {
                    }
                }
                val ivDesc=baseHolder.get(R.id.tvDesc) as ExpandableTextView
                ivDesc.setContent(data.comment)
                ivDesc.setExpandOrContractClickListener( {
                },true)
                // create_time is treated as seconds and scaled to milliseconds before formatting,
                // so 1 becomes 1000 ms.
                baseHolder.setText(R.id.tvDate,TimeUtil.getTimeString(data.create_time*1000,"yyyy-MM-dd HH:mm"))
                cUtils.setPraiseUI(data.isIs_praise,baseHolder.get(R.id.ivPraise) as AppCompatImageView,baseHolder.get(R.id.tvPraise) as TextView, baseHolder.get(R.id.ivPraiseLot) as LottieAnimationView,1,null)
                // This runs after setPraiseUI, so it sets the final label. A count of 0 shows
                // empty text, and 3 shows "3".
                baseHolder.setText(R.id.tvPraise,if (data.praise_count==0)"" else "${data.praise_count}")
                baseHolder.get<View>(R.id.llPraise).setOnClickListener {
                }

                if(data.reply!=null){
                    val reply=data.reply
                    // The two leading spaces reserve fixed positions for the spans below. Indices
                    // 0 and 1 are spaces, 2 and 3 are 官方, 4 is a space, and the nickname starts at
                    // 5. For the nickname "Ann", the nickname covers indices 5 to 7.
                    val tmpRePly =String.format("官方 %s：%s", reply!!.user.nickname, reply.comment)
                    val ss= SpannableString("  $tmpRePly")
                    //白色颜色
                    val tv_color = Color.parseColor("#FFFFFFFF")
                    //黑色颜色
                    val bgColor = Color.parseColor("#FF1A1A1A")
                    // Indices 2 to 4 cover the two characters 官方, which are drawn as white text on
                    // a dark rounded background.
                    ss.setSpan(RoundBackgroundColorSpan(tv_color, bgColor), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    //Drawable 对象
                    val ultimateLevel = cxt.resources.getDrawable(R.mipmap.vip_diamond)
                    // An ImageSpan draws its drawable at the drawable's bounds, so without this
                    // the icon would have zero size. Here it is 12dp square.
                    ultimateLevel.setBounds(
                        0,
                        0,
                        cxt.resources.getDimensionPixelOffset(R.dimen.dp_12),
                        cxt.resources.getDimensionPixelOffset(R.dimen.dp_12)
                    )
                    // The icon replaces the first space character, index 0 to 1.
                    ss.setSpan(
                        MyImageSpan(ultimateLevel, "#FFFFFFFF"),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val nice_color = Color.parseColor("#FF3B3B3B")
                    // The colour runs from index 5 for the nickname's length, matching the layout
                    // built above.
                    ss.setSpan(ForegroundColorSpan(nice_color), 5, 5 + reply.user.nickname.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    baseHolder.setText(R.id.tvReply,ss)
                    // Visibility is set in both branches, so a recycled row never keeps a reply
                    // shown from an earlier item.
                    baseHolder.setVisible(R.id.llReply, View.VISIBLE)
                }else{
                    baseHolder.setVisible(R.id.llReply, View.GONE)
                }
            }
            // Every row uses this layout, whatever the viewType.
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_meditation_detail_comment
            }

        }
        view.findViewById<MRecyclerView>(R.id.rvComment).adapter=adapterComment

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Replaces the adapter's contents, so it must be called after onViewCreated.
     */
    fun updateList(list:List<ExamCommentBean.ResultBean.ListBean>){
        adapterComment.replaceList(list as MutableList<ExamCommentBean.ResultBean.ListBean>?)
    }
    /**
     * This and the next three overrides call super first and then report the event to the
     * analytics helper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
