/*
 * Binds a two-level comment list: each top-level row shows author, time, text, optional image and
 * like count, and hosts a nested RecyclerView whose inner adapter binds that comment's replies.
 * Taps that change data or load more (like, open comment, expand replies, delete) are handed to
 * the host through clickListener, while profile, image viewer and link navigation are started
 * directly here. Long-pressing text or an image at either level opens the same popup from showPop,
 * offering copy, report and, for the user's own items, delete. Reply text is prefixed with the
 * replied-to user's name in createSpan before display.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.community.bean.CommentItem

import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.JLog
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.getOnLinkClickListener
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType
import com.dalnotra.kotlin.view.activity.commonReport.view.activity.KYCommonReportAct
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.NetToast
import com.kotlin.tools.NumberTools
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.common.text.expandabletextview.app.LinkType
import com.kotlin.ui.widget.common.text.expandabletextview.app.SelfType

/**
 * Outer adapter for top-level comments; each bind builds a fresh SubCommentListAdapter for that
 * comment's replies.
 */
class CommentListAdapter(context: Context) :
    BaseRecyclerAdapter<CommentItem>(context) {

    /**
     * Passed into the report-entrance analytics event in showPop; stays null until the host sets
     * it.
     */
    var ptCommunityComplaintEntrancePag: Records.PTCommunityComplaintEntrancePag? = null

    /**
     * Every callback goes through a safe call, so while this is null, likes, expands, deletes and
     * content taps do nothing.
     */
    var clickListener: OnClickViewListener? = null

    interface OnClickViewListener {
        /**
         * step is STEP_ONE with subItemData null for a top-level comment, or STEP_TWO with the
         * parent comment and the tapped reply.
         */
        fun onClickCommentView(step: Int, itemData: CommentItem, subItemData: CommentItem?)

        /**
         * The adapter passed is whichever one owns itemData, the outer adapter or a
         * SubCommentListAdapter, so the host can refresh the right list.
         */
        fun onClickPraise(itemData: CommentItem, adapter: BaseRecyclerAdapter<CommentItem>)

        /**
         * offset and limit come from the paging rule in the expandMore click handler below.
         */
        fun onClickExpandMore(
            itemData: CommentItem,
            subCommentListAdapter: SubCommentListAdapter,
            offset: Int,
            limit: Int
        )

        /**
         * Receives CommentItem.id of the comment or reply chosen in the popup.
         */
        fun onClickDelete(replyId: Int)
    }

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.layout_item_dynamic_comment
    }

    /**
     * Rows are recycled, so each view's visibility, text and listeners are reset on every bind
     * rather than only set in one branch.
     */
    override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
        val itemData = mList[position]
        val headerImg = baseHolder.get<CHeaderView>(R.id.headerImg)
        val commentImg = baseHolder.getImage(R.id.commentImage)
        val nickName = baseHolder.getText(R.id.nickName)
        val timeShow = baseHolder.getText(R.id.timeShow)
        val praiseCount = baseHolder.getText(R.id.praiseCount)
        val commentContent = baseHolder.get<ExpandableTextView>(R.id.commentContent)
        val contentGroup = baseHolder.get<FrameLayout>(R.id.contentGroup)
        val subCommentRecycler = baseHolder.get<RecyclerView>(R.id.subCommentRecycler)
        val expandMore = baseHolder.getText(R.id.expandMore)
        // Hidden up front so a recycled row never keeps the previous comment's expand label.
        expandMore?.visibility = View.GONE
        val praiseImg = baseHolder.getImage(R.id.praiseCommentImg)
        // Only is_praise == 1 shows the filled icon; any other value shows the outline.
        if (itemData.is_praise == 1) {
            praiseImg?.setImageResource(R.mipmap.community_icon_comtlike_cli)
        } else {
            praiseImg?.setImageResource(R.mipmap.community_icon_comtlike)
        }
        praiseImg?.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                clickListener?.onClickPraise(itemData, this@CommentListAdapter)
            }
        })

        val replys = itemData.replys
        // A new reply adapter per bind keeps replies tied to this itemData; the same instance is
        // later given to the host to append loaded replies.
        val subCommentListAdapter = SubCommentListAdapter(itemData)
        // The nested list is shown only when at least one reply item is present.
        subCommentRecycler?.visibility = View.GONE
        if (replys != null) {
            if (!replys.items.isNullOrEmpty()) {
                subCommentRecycler?.visibility = View.VISIBLE
            }
            // Attached even when items are empty, so replies the host loads later have somewhere
            // to appear.
            subCommentRecycler?.adapter = subCommentListAdapter
            subCommentListAdapter.replaceList(replys.items)

            // Replies not yet shown: e.g. count 12 with 2 items loaded gives 10, labelled "展开 10
            // 条回复"; 0 or less keeps the button hidden.
            val residueCount = replys.count - replys.items.size
            if (residueCount >= 1) {
                expandMore?.visibility = View.VISIBLE
                expandMore?.text = "展开 $residueCount 条回复"
            }
        }

        expandMore?.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // Under 10 loaded replies (e.g. 2), the request restarts at offset 0 with limit
                // 10; from 10 on (e.g. 10) it asks for the next 5 at offset 10.
                val offSet = if (subCommentListAdapter.itemCount < 10) {
                    0
                } else {
                    subCommentListAdapter.itemCount
                }

                val limit = if (subCommentListAdapter.itemCount < 10) {
                    10
                } else {
                    5
                }

                clickListener?.onClickExpandMore(itemData, subCommentListAdapter, offSet, limit)

                // Estimated before the host has loaded anything, assuming a full page arrives: 10
                // shown + 5 = 15 ≥ count 14 hides the button. The button is only made visible
                // inside the replys != null branch.
                val resultSize = subCommentListAdapter.itemCount + limit
                if (resultSize >= replys!!.count) {
                    expandMore?.visibility = View.GONE
                }
                // After the first expand the label no longer carries a count.
                expandMore?.text = "展开更多回复"
            }
        })

        nickName?.text = itemData.user.nickname
        headerImg?.setData(itemData.user)

        // Nickname and avatar both open the author's profile with the user id under "id" and log
        // the profile-entrance event for this page.
        nickName?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", itemData.user.id)
            JumpUtil.jump(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                bundle
            )
            UMUtils.event(
                RecordUtils.UserPageEntranceClick(
                    Records.PTUserpageEntranceInPage.DongTaiXiangQingYe,
                    itemData.user.id,
                    itemData.user.nickname
                )
            )
        }
        headerImg?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", itemData.user.id)
            JumpUtil.jump(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                bundle
            )
            UMUtils.event(
                RecordUtils.UserPageEntranceClick(
                    Records.PTUserpageEntranceInPage.DongTaiXiangQingYe,
                    itemData.user.id,
                    itemData.user.nickname
                )
            )
        }
        // The image is hidden by default and shown only when an image string is present.
        commentImg?.visibility = View.GONE
        if (!TextUtils.isEmpty(itemData.image)) {
            ImageLoader.load(context, itemData.image, commentImg, 2f)
            commentImg?.visibility = View.VISIBLE
        }
        // Set unconditionally; when there is no image the view is gone and cannot be tapped.
        commentImg?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("image", itemData.image)
            // The viewer is opened with a single image at index 0.
            bundle.putInt("pos", 0)
            JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", bundle)
        }

        // An empty time string hides the label instead of leaving a blank gap.
        if (TextUtils.isEmpty(itemData.create_time_show)) {
            timeShow?.visibility = View.GONE
        } else {
            timeShow?.visibility = View.VISIBLE
            timeShow?.text = itemData.create_time_show
        }
        //设置链接转换规则
        commentContent?.needSelf = true
        // Matches @[digits,text] mentions, [text](target) links, #[digits,text] topics and
        // http/ftp/https URLs with a host name or dotted IPv4, optional port and path.
        commentContent?.selfRegex =
            "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))|(#\\[\\d+,[^\\]]+\\])|(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?)"

        // Top-level comments use the shared link handler; replies get their own handler in
        // createSpan so the "回复" prefix can open the replied-to user.
        commentContent?.linkClickListener = getOnLinkClickListener()
        // The like count is formatted by parseNumK rather than shown as a raw number.
        praiseCount?.text = NumberTools.parseNumK(itemData.praise_count)

        // With text above it the image needs no top margin; without text it gets 8dp so it does
        // not touch the header line. Both branches assume the image's parent is a LinearLayout.
        if (!TextUtils.isEmpty(itemData.desc)) {
            contentGroup?.visibility = View.VISIBLE
            commentContent?.content = itemData.desc
            val img = (commentImg?.layoutParams as LinearLayout.LayoutParams)
            img.topMargin = 0
            commentImg.layoutParams = img
        } else {
            contentGroup?.visibility = View.GONE

            val img = (commentImg?.layoutParams as LinearLayout.LayoutParams)
            img.topMargin = DeviceTools.dip2px(8f)
            commentImg?.layoutParams = img
        }

        // Opens the comment as STEP_ONE, with no reply attached.
        contentGroup?.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                clickListener?.onClickCommentView(
                    STEP_ONE, itemData, null
                )
            }
        })

        // Returning true consumes the long press so the normal click does not also fire.
        contentGroup?.setOnLongClickListener {
            showPop(itemData, it)
            true
        }
        // The image variant hides the copy action, since copy only takes the comment text.
        commentImg?.setOnLongClickListener {
            showPop(itemData, it, true)
            true
        }
    }

    /**
     * Inflates a fresh popup on every long press; a null anchor shows nothing. Used for both
     * comments and replies, acting on whichever item is passed.
     */
    private fun showPop(itemData: CommentItem, anchor: View?, isImage: Boolean = false) {
        anchor?.let {
            val pop = View.inflate(context, R.layout.layout_dynamic_long_click, null)
            val popWindow = PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val llCopy = pop.findViewById<View>(R.id.llCopy)
            val llReport = pop.findViewById<View>(R.id.llReport)
            val llDel = pop.findViewById<View>(R.id.llDel)

            // Copy places desc on the clipboard, so it is offered only for long presses on text.
            if (isImage) {
                llCopy?.visibility = View.GONE
            } else {
                llCopy?.visibility = View.VISIBLE
            }
            //只有自己的评论可以删除
            if (itemData.user.is_self) {
                llDel?.visibility = View.VISIBLE
            } else {
                llDel?.visibility = View.GONE
            }
            // Passes only the item id; removing it from the list is left to the host.
            llDel?.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    clickListener?.onClickDelete(itemData.id)
                    popWindow.dismiss()
                }
            })
            // Report opens the common report screen for this item id as a reply report, at either
            // level.
            llReport.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    //举报回复
                    UMUtils.event(
                        RecordUtils.CommunityComplaintEntranceClick(
                            ptCommunityComplaintEntrancePag, getNavStr(null)
                        )
                    )
                    KYCommonReportAct.jump(
                        context, "${itemData.id}",
                        KYCommonReportType.ReportReply
                    )
                }
            })
            llCopy.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    val cm =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("text", itemData.desc))
                    NetToast.showToast("已复制")
                    popWindow.dismiss()
                }
            })

            // Elevation is given in pixels, so the 10dp value is converted first.
            popWindow.elevation = DeviceTools.dip2px(10f).toFloat()
            // Lets a touch outside the popup dismiss it.
            popWindow.isOutsideTouchable = true
            // showAsDropDown places the popup below the anchor's bottom; subtracting the anchor
            // height moves it to the anchor's top and -56dp lifts it above. E.g. at density 3 with
            // a 100px anchor: -168 - 100 = -268px.
            val offY = DeviceTools.dip2px(-56f) - it.height
            popWindow.showAsDropDown(it, 0, offY)
        }
    }

    /**
     * Inner so it can reach the outer clickListener, showPop, createSpan and context; itemData is
     * the parent comment, item is each reply.
     */
    inner class SubCommentListAdapter(val itemData: CommentItem) :
        BaseRecyclerAdapter<CommentItem>(context) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_sub_dynamic_comment
        }

        /**
         * Differs from the outer bind: no nested list, no nickname click, and text is built by
         * createSpan with a reply prefix.
         */
        override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
            val item = mList[position]
            val headerImg = baseHolder.get<CHeaderView>(R.id.headerImg)
            val commentImg = baseHolder.getImage(R.id.commentImage)
            val nickName = baseHolder.getText(R.id.nickName)
            val timeShow = baseHolder.getText(R.id.timeShow)
            val praiseCount = baseHolder.getText(R.id.praiseCount)
            val commentContent = baseHolder.get<ExpandableTextView>(R.id.commentContent)
            val contentGroup = baseHolder.get<FrameLayout>(R.id.contentGroup)

            val praiseImg = baseHolder.getImage(R.id.praiseCommentImg)
            if (item.is_praise == 1) {
                praiseImg?.setImageResource(R.mipmap.community_icon_comtlike_cli)
            } else {
                praiseImg?.setImageResource(R.mipmap.community_icon_comtlike)
            }
            praiseImg?.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    // Passes this reply adapter, so a like refresh targets the reply list rather
                    // than the outer list.
                    clickListener?.onClickPraise(item, this@SubCommentListAdapter)
                }
            })

            nickName?.text = item.user.nickname
            headerImg?.setData(item.user)
            headerImg?.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", item.user.id)
                JumpUtil.jump(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                    bundle
                )
                UMUtils.event(
                    RecordUtils.UserPageEntranceClick(
                        Records.PTUserpageEntranceInPage.DongTaiXiangQingYe,
                        item.user.id,
                        item.user.nickname
                    )
                )
            }

            commentImg?.visibility = View.GONE
            if (!TextUtils.isEmpty(item.image)) {
                ImageLoader.load(context, item.image, commentImg, 2f)
                commentImg?.visibility = View.VISIBLE
            } else {
                commentImg?.visibility = View.GONE
            }

            commentImg?.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("image", item.image)
                bundle.putInt("pos", 0)
                JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", bundle)
            }

            contentGroup?.setOnClickListener {
                // Sends STEP_TWO with the parent comment and the tapped reply.
                clickListener?.onClickCommentView(STEP_TWO, itemData, item)
            }

            commentImg?.setOnLongClickListener {
                showPop(item, it, true)
                true
            }
            contentGroup?.setOnLongClickListener {
                showPop(item, it)
                true
            }

            timeShow?.text = item.create_time_show
            if (TextUtils.isEmpty(item.create_time_show)) {
                timeShow?.visibility = View.GONE
            } else {
                timeShow?.visibility = View.VISIBLE
            }

            praiseCount?.text = NumberTools.parseNumK(item.praise_count)

            // Runs before the visibility check below, so the prefixed text is in place whenever
            // the group is shown.
            createSpan(item.at_user, item.desc, commentContent)

            // The group stays visible when only at_user is set, because the "回复" prefix alone is
            // still shown.
            if (!TextUtils.isEmpty(item.desc) || item.at_user != null) {
                contentGroup?.visibility = View.VISIBLE

                val img = (commentImg?.layoutParams as LinearLayout.LayoutParams)
                img.topMargin = 0
                commentImg.layoutParams = img
            } else {
                contentGroup?.visibility = View.GONE

                val img = (commentImg?.layoutParams as LinearLayout.LayoutParams)
                img.topMargin = DeviceTools.dip2px(8f)
                commentImg?.layoutParams = img
            }
        }
    }

    /**
     * Builds the displayed text: atUser nickname "Amy" with desc "hi" gives "回复 Amy: hi"; without
     * atUser, desc is shown as is.
     */
    private fun createSpan(
        atUser: UserBean?,
        desc: String?,
        commentContent: ExpandableTextView
    ) {
        var tempDesc = desc
        if (atUser != null) {
            tempDesc = "回复 ${atUser.nickname}: $desc"
        }
        commentContent.needSelf = true
        commentContent.selfRegex =
            "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))|(#\\[\\d+,[^\\]]+\\])|(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?)"
        // LinkType.REPLY, the prefix link, opens atUser's profile; other links are dispatched by
        // comparing SelfType names.
        commentContent.linkClickListener = object : ExpandableTextView.OnLinkClickListener {
            override fun onLinkClickListener(
                cxt: Context, type: LinkType?, selfType: SelfType?,
                content: String?, selfContent: String?
            ) {
                if (type == LinkType.REPLY) {
                    val bundle = Bundle()
                    bundle.putString("id", atUser?.id)
                    JumpUtil.jump(
                        context,
                        "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                        bundle
                    )
                    UMUtils.event(
                        RecordUtils.UserPageEntranceClick(
                            Records.PTUserpageEntranceInPage.DongTaiXiangQingYe,
                            atUser?.id,
                            atUser?.nickname
                        )
                    )
                } else if (selfType?.name == SelfType.SELF_AT.name) {
                    // A mention opens the user detail page for the matched content.
                    JumpTargetUtil.toUserDetailAct(cxt, selfContent)
                } else if (selfType?.name == SelfType.SELF_PIC.name) {
                    JumpUtil.jumpPic(cxt, selfContent)
                } else if (selfType?.name == SelfType.SELF_TOPIC.name) {
                    // A topic link only writes a log line here.
                    JLog.i("SELF_TOPIC")
                } else if (selfType?.name == SelfType.SELF_HTTP.name) {
                    // A URL opens the in-app web screen with the link content.
                    JumpUtil.jumpWeb(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", content)
                }
            }
        }

        commentContent.content = tempDesc
    }

    /**
     * Step codes used as the first argument of onClickCommentView.
     */
    companion object {
        val STEP_ONE = 1//点击当前评论
        val STEP_TWO = 2 //点击子评论
    }
}
