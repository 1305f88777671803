/*
 * Shows a private chat screen for one other user, whose id arrives as an intent extra, and manages
 * the follow and blacklist relationship with that user. initData reads the id, and loadData
 * fetches the profile into mTargetUser. updateView then draws the title and follow button. The
 * follow and blacklist handlers change that same object after each successful request, so later
 * taps read the current flags. Separately, onGetHistoryMsg pages older messages out of the local
 * database, using time as a cursor, and puts each page at the front of mChatList.
 */
package com.velnomex.kyconsult.module.chat.activity.privateletter

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.KeyboardUtils
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.dao.DbUtils
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.ChatMsgUtils
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.chat.MessageChat
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType
import com.dalnotra.kotlin.view.activity.commonReport.view.activity.KYCommonReportAct
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendBean
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.chat.api.HttpCommunityApi
import com.velnomex.kyconsult.module.chat.view.KYPrivateChatMoreDialog
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.bralevex.biz_kit.common.extentions.setStrokeCorner
import com.kotlin.net.NetToast
import com.kotlin.tools.ColorTools

import kotlinx.android.synthetic.main.activity_private_chat.*
import kotlinx.coroutines.launch

class KKPrivateLetterChatActivity : BaseModuleActivity() {
    var canSendAutoReplyMessage = true //是否能发送自动回复消息
    /**
     * Null until loadData succeeds. The more menu does nothing while it is null. The follow and
     * blacklist handlers dereference it with !!, and they can only be reached after it has been
     * set.
     */
    var mTargetUser: PrivateChatUserBean? = null

    /**
     * Empty when the intent has no such extra; the requests are still sent with the empty id.
     */
    var mUserId: String = ""

    override fun obtainLayoutId(): Int {
        return R.layout.activity_private_chat
    }

    override fun initView() {
        ivMore.setImageResource(R.drawable.svg_more_1a1a1a)
        ivMore.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            moreAction()
        }

    }


    override fun initData() {
        mUserId = intent.getStringExtra("KEY_PRIVATE_CHAT_USERID") ?: ""
        loadData()
    }


    private fun loadData() {
        showLoading()
        lifecycleScope.launch {
            val data = HttpCommunityApi.UserInfo(mUserId, 3).doRequest(false)
            // Loading is dismissed before the result is checked. A failed request therefore leaves
            // mTargetUser null and the title unchanged.
            dismissLoading()
            if (data.isSuccess()) {
                mTargetUser = data.result.toData(PrivateChatUserBean::class.java)
                updateView()
            }
        }
    }


    private fun updateView() {
        mTargetUser?.let { data ->
            val blackFlag = data.is_black
            navTitle.text = data.nickname
            // On load the state is 1, 2 or 3, from the follow flag and whether the target follows
            // back.
            val followFlag = data.is_stars == 1 //是否是关注
            if (followFlag) updateFollowBtn(if (data.is_fans == 1) 2 else 3)
            if (!followFlag) updateFollowBtn(1)
        }
    }

    private fun moreAction() {

        mTargetUser?.let {
            // The dialog gets the current is_black flag. Actions 1 and 3 both open the blacklist
            // confirmation and differ only in the isBlack argument passed.
            KYPrivateChatMoreDialog.showDialog(this, it.is_black) { actionType ->
                when (actionType) {
                    0 -> {
                        JumpTargetUtil.toUserDetailAct(this, mUserId)
                    }
                    1 -> {
                        addOrDeleteBlock(this, true)
                    }
                    2 -> {
                        KYCommonReportAct.jump(this, mUserId, KYCommonReportType.ReportUser)
                    }
                    3 -> {
                        addOrDeleteBlock(this, false)
                    }
                }
            }
        }

    }

    //黑名单type:1加黑，2解黑
    fun addOrDeleteBlock(context: Context, isBlack: Boolean) {
        // isBlack true means the user is already blacklisted: the dialog asks to remove them,
        // shows no explanation, and sends type 2. False asks to add them, explains the
        // consequences and sends type 1.
        val title =
            if (isBlack) "确定要将此用户移出黑名单" else "确定加入黑名单?"
        val content =
            if (isBlack) "" else "拉黑后将解除关注关系并禁止对方关注你，你将不会在首页刷到对方发布的内容，且对方不能评论点赞及私信你。"
        DialogHelper.showIosDoubleButtonDialog(context, title, content, "取消", "确定", object :
            OnOptionListener {
            override fun onRight() {
                val type = if (isBlack) 2 else 1
                lifecycleScope.launch {
                    val data = HttpCommunityApi.AddOrDelBlack(mUserId, type).doRequest(true)
                    if (data.isSuccess()) {
                        // The local flag is toggled rather than fetched again, so the next more
                        // menu opens with the new state. Nothing changes when the request fails.
                        mTargetUser!!.is_black = !mTargetUser!!.is_black
                        if (!isBlack) NetToast.showToast("加入黑名单成功")
                        else NetToast.showToast("移除黑名单成功")
                    }
                }
            }

        })
    }

    //按钮状态 1:未关注 2:互相关注 3:已关注
    private fun updateFollowBtn(type: Int) {
        tvFollowStatus.visibility = View.VISIBLE
        // Each branch sets its own click listener, so a tap never runs the previous state's
        // action. State 2 sets an empty listener, which makes the button inert. Any other value
        // only makes the view visible and leaves its text and listener as they were.
        when (type) {
            1 -> {
                tvFollowStatus.text = "+ 关注"
                tvFollowStatus.background = null
                tvFollowStatus.setBgCorner(14, Color.BLACK)
                tvFollowStatus.setTextColor(Color.WHITE)
                tvFollowStatus.setOnClickListener {
                    toFollow()
                }
            }
            3 -> {
                tvFollowStatus.text = "邀请关注"
                tvFollowStatus.background = null
                tvFollowStatus.setStrokeCorner(
                    14, ColorTools.parseColor("#000000", 0.6f)
                )
                tvFollowStatus.setTextColor(ColorTools.parseColor("#000000", 0.6f))
                tvFollowStatus.setOnClickListener {
                    userInvite()
                }
            }
            2 -> {
                tvFollowStatus.text = "互相关注"
                tvFollowStatus.background = null
                tvFollowStatus.setStrokeCorner(
                    14, ColorTools.parseColor("#000000", 0.6f)
                )
                tvFollowStatus.setTextColor(ColorTools.parseColor("#000000", 0.6f))
                tvFollowStatus.setOnClickListener { }
            }
        }
    }

    // 0，为取消关注，1为关注
    private fun toFollow() {
        lifecycleScope.launch {
            // The mode comes from the current local flag, and the flag is flipped only after
            // success. Example: is_stars 1 with is_fans 1 sends unstar, sets is_stars to 0 and
            // shows state 1. is_stars 0 with is_fans 1 sends star, sets is_stars to 1 and shows
            // state 2.
            val mode = if (mTargetUser!!.is_stars == 1) "unstar" else "star"
            val data = HttpCommunityApi.FollowUser(mUserId, mode).doRequest(true)
            if (data.isSuccess()) {
                mTargetUser!!.let {
                    if (it.is_stars == 1) it.is_stars = 0
                    else it.is_stars = 1
                    if (it.is_stars == 1) {
                        NetToast.showToast("关注成功")
                        if (it.is_fans == 1) {
                            updateFollowBtn(2)
                        } else {
                            updateFollowBtn(3)
                        }
                    } else {
                        NetToast.showToast("操作成功")
                        updateFollowBtn(1)
                    }
                }
            } else NetToast.showToast("操作失败")
        }
    }

    //邀请关注提醒
    private fun userInvite() {
        lifecycleScope.launch {
            // Only the request is sent; no flag or button state changes afterwards, so the invite
            // can be tapped again.
            val data = HttpCommunityApi.InviteFollow(mUserId).doRequest(true)
            if (data.isSuccess()) {
                NetToast.showToast("已邀请对方关注你啦～")
            } else {
                NetToast.showToast("操作失败")
            }
        }
    }


    /**
     * Cursor for local history paging. A value of 0 means not yet read, so the next call seeds it
     * from the stored chat time. Each non-empty page moves it to the time of that page's last
     * record.
     */
    private var time = 0L

    fun onGetHistoryMsg(targetId: String) {
        //  本地数据库缓存方案
        if (time == 0L) {
            time = DbUtils.getChatMsgTime(targetId)
        }
        val list: MutableList<MessageChat> = ArrayList()
        val chatMsg =
            DbUtils.getChatMsg(targetId, 0, time, false)
        // On an empty page the refresh indicator stops and the list stays as it was.
        if (!CollectionUtil.isEmpty(chatMsg)) {
            // Example: if the page's last record has time 5000, the next call queries with 5000.
            time = chatMsg.last().time
            // Each row holds a JSON MessageSendBean. Its first component is turned into a
            // MessageChat.
            for (db in chatMsg) {
                val bean = GsonUtils.getInstance()
                    .gson().fromJson(
                        db.str,
                        MessageSendBean::class.java
                    )
                val messageSendData = bean.component1()
                val message = ChatMsgUtils().setMsgBean(
                    messageSendData,
                    if (db.type == MessageChat.MessageDirection.SEND.value) MessageChat.MessageDirection.SEND else MessageChat.MessageDirection.RECEIVE,
                    messageSendData.type
                )
                //历史数据，处理消息发送时,超时和发送中, 抓不到服务器回执的消息
                DbUtils.chatMsgSendTimeOut(db.uuid)
                // The sent time is taken from the database row, not from the decoded bean.
                message.sentTime = db.time
                list.add(message)
            }
            onGetHistoryMsgSuccess(list)
        } else {
            layoutRefresh.finishRefresh()
        }
    }

    fun onGetHistoryMsgSuccess(messages: List<MessageChat>) {
        layoutRefresh.finishRefresh()
        // This page is added before the messages already shown.
        mChatList.addAll(0, messages)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only onGetHistoryMsgSuccess writes to this list here, and it always inserts at index 0. An
     * older page therefore ends up ahead of every message already in it.
     */
    var mChatList: MutableList<MessageChat> = ArrayList()

}
