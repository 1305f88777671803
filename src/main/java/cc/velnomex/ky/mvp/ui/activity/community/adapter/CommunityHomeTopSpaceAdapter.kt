package cc.velnomex.ky.mvp.ui.activity.community.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dalnotra.kotlin.entity.bean.community.TopBean
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.ui.widget.TextViewEndStr
import com.kotlin.ui.widget.header.getScreenWidth

import com.dalnotra.kotlin.commom.enums.Records

/**
 * Horizontal strip of spaces. Position 0 with an empty id is the entry to the followed-spaces list
 * rather than a space.
 */
class CommunityHomeTopSpaceAdapter(cxt: Context)
    : BaseRecyclerAdapter<TopBean>(cxt) {

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_community_home_top_space_item
    }

    private var itemWidth = 0
    private var itemHeight = 0

    init {
        // Four items fit across the screen, each narrowed by dp_26, and the height is 5/3 of the
        // width. For example, on a 1080px screen with dp_26 = 78px, the width is 270 - 78 = 192
        // and the height is 320.
        itemWidth = getScreenWidth(mContext) / 4 - cxt.resources
                .getDimensionPixelOffset(R.dimen.dp_26)
        itemHeight = (itemWidth * 1.6666666f).toInt()
    }

    /**
     * These must stay below the init block. Property initializers run in declaration order, so
     * placed above it they would be built with itemWidth still 0. Each params object is shared by
     * every row, so none may be changed for one item.
     */
    private var lllpRL = LinearLayout.LayoutParams(itemWidth, itemWidth)
    private var lllpLL = LinearLayout.LayoutParams(itemWidth, itemHeight)
    private var lllpllIV = RelativeLayout.LayoutParams(itemWidth, itemWidth)
    /**
     * The icon is inset by dp_6 on each axis inside its frame.
     */
    private var lllpIV = LinearLayout.LayoutParams(itemWidth - cxt.resources
            .getDimensionPixelOffset(R.dimen.dp_6),
            itemWidth - cxt.resources.getDimensionPixelOffset(R.dimen.dp_6)
    )

    private var rllpCountOval = RelativeLayout.LayoutParams(cxt.resources
            .getDimensionPixelOffset(R.dimen.dp_16),
            cxt.resources.getDimensionPixelOffset(R.dimen.dp_16))
    private var rllpCountRect = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            cxt.resources.getDimensionPixelOffset(R.dimen.dp_16))

    override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
        val bean = mList[position]
        var isSpaceFollow = false
        val animationView: LottieAnimationView = baseHolder.get(R.id.ivRadar)
        // Only the follow entry shows the looping radar animation. Other rows hide it explicitly
        // because holders are reused.
        when (position) {
            0 -> {
                if (TextUtils.isEmpty(bean.id)) {
                    isSpaceFollow = true
                    animationView.setAnimation(R.raw.compass)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                    animationView.visibility = View.VISIBLE
                } else {
                    animationView.visibility = View.GONE
                }
            }
            else -> {
                animationView.visibility = View.GONE
            }
        }
        // Sent on every bind, including rebinds after notifyDataSetChanged.
        UMUtils.event(RecordUtils.V3ExpoComMainTop())
        baseHolder.get<TextViewEndStr>(R.id.tvSpaceStr).let {
            it.setCenter(true)
            it.setText(bean.title)
        }
        when (position) {
            0 ->
                if (isSpaceFollow)
                    ImageLoader.load(mContext, R.mipmap.ic_find_space, baseHolder.get<AppCompatImageView>(R.id.iv), 13f)
                else
                    ImageLoader.load(mContext, bean.head_image, baseHolder.get<AppCompatImageView>(R.id.iv), 13f)
            else ->
                ImageLoader.load(mContext, bean.head_image, baseHolder.get<AppCompatImageView>(R.id.iv), 13f)
        }
        baseHolder.get<View>(R.id.rl).layoutParams = lllpRL
        baseHolder.get<View>(R.id.ll).layoutParams = lllpLL
        baseHolder.get<View>(R.id.llIV).layoutParams = lllpllIV
        baseHolder.get<View>(R.id.iv).layoutParams = lllpIV

        // Any non-zero count switches the icon frame to the rect_r14_e13f40_tra background.
        if (bean.unread_count == 0)
            baseHolder.setBackgroundRes(R.id.llIV, R.drawable.oval_tra)
        else
            baseHolder.setBackgroundRes(R.id.llIV, R.drawable.rect_r14_e13f40_tra)
        var countStr = ""
        val unReadCount = bean.unread_count
        // 1–9 shows in a 16dp circle and 10–99 in a 16dp-high rect sized to its text; 100 and up
        // shows "99+". Zero or negative leaves the text empty and keeps the badge's last
        // background and size.
        when (unReadCount) {
            in 1..9 -> {
                countStr = "" + unReadCount
                baseHolder.setBackgroundRes(R.id.tvCount, R.drawable.oval_e13f40)
                baseHolder.get<View>(R.id.tvCount).layoutParams = rllpCountOval
            }
            in 10..99 -> {
                countStr = "" + unReadCount
                baseHolder.setBackgroundRes(R.id.tvCount, R.drawable.rect_r13_e13f40)
                baseHolder.get<View>(R.id.tvCount).layoutParams = rllpCountRect
            }
            in 100..Int.MAX_VALUE -> {
                countStr = "99+"
                baseHolder.setBackgroundRes(R.id.tvCount, R.drawable.rect_r13_e13f40)
                baseHolder.get<View>(R.id.tvCount).layoutParams = rllpCountRect
            }
        }
        baseHolder.setText(R.id.tvCount, countStr)
        // The position is kept as text in the tag and parsed back on click to find the item whose
        // unread count is cleared.
        baseHolder.get<View>(R.id.ll).tag = "" + position
        baseHolder.get<View>(R.id.ll).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                when (position) {
                    0 -> {
                        // isSpaceFollow is the value from this bind, captured by the listener. The
                        // follow entry returns here without touching unread counts.
                        if (isSpaceFollow) {
                            UMUtils.event(RecordUtils.V3ClkComMainTopMine())
                            JumpUtil.jump(mContext,
                                    "cc.velnomex.kymeditation.fennotra.view.activities.FollowSpaceAct")
                            return
                        }
                    }
                }
                val parseInt = Integer.valueOf("" + v.tag)
                // Clearing the count and then calling notifyDataSetChanged redraws this item's
                // badge as empty.
                mList[parseInt].unread_count = 0
                JumpUtil.jumpWithId(mContext,
                        "cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct", bean.id.toString())
                UMUtils.event(RecordUtils.V3ClkComMainTopSpace(bean.id.toString()))
                notifyDataSetChanged()
                UMUtils.event(RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.SheQuGuangChang,
                        bean.id.toString(), bean.title, getNavStr(Records.PTCommunityPage.SheQuGuangChang)))
            }
        })
    }

}
