/*
 * Renders a tea-party chat list in a RecyclerView, turning each received socket message into one
 * of several row layouts chosen by its type field. getItemViewType feeds that type both to
 * onCreateViewLayoutID, which picks the layout, and to onBindViewHolder, which sends the row to
 * one inflate method per group of types. Long-pressing a text or image row opens a popup whose
 * choices go out through onLongClickMsgForActionListener or start a kick-out request. Mic-request
 * rows run checks, a confirm dialog and a free-talk request. The host ids from addHostUserId and
 * the id from addTeapartyId should be set before binding, since host labels, the kick-out option
 * and the requests all read them.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyKickOutImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.InteractiveType
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

import java.text.SimpleDateFormat
import java.util.Date

class TeapartyChatMsgAdapter(context:Context):BaseRecyclerAdapter<ReceiveMsgScoketDataData>(context) {

    private val hostImgUrl = "https://cdn.teaparty-app.example/icon/avatar-host.png"

    /**
     * Ids of the two hosts. isMsgFromHost and isSelfHost compare against both, and they keep these
     * initial values until addHostUserId replaces them.
     */
    private var adminId:Long = -10086
    private var admin2Id:Long = -10010

    /**
     * Sent with free-talk and kick-out requests and with analytics events. It stays -1 until
     * addTeapartyId parses a value.
     */
    internal var teaPartyId = -1

    /**
     * The mic requests agreed to. A row's button is drawn from this on every bind, as its holder
     * may have been another request's.
     */
    private val agreedMsgs = HashSet<ReceiveMsgScoketDataData>()

    /**
     * The message's own type doubles as the view type, so the same constant picks the layout in
     * onCreateViewLayoutID and the bind branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
          return mList[position].type
    }

    /**
     * Several types share a layout, and each group here has to match the bind branch in
     * onBindViewHolder, because each bind method looks up only the view ids it expects.
     * SYSTEM_APPLY_FREETALK gets its own layout yet is bound by inflateSystemText, so that layout
     * has to carry msgText and msgBtn. Any unlisted type falls back to the plain text layout.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return when(viewType){
            TeapartyChatHandler.IMAGE -> R.layout.teaparty_message_image
            TeapartyChatHandler.TEXT -> R.layout.teaparty_message_text
            TeapartyChatHandler.ACTION -> R.layout.teaparty_action_msg
            TeapartyChatHandler.SYSTEM_NOTICE_LOOKER_FIRST_JOIN, TeapartyChatHandler.SYSTEM_NOTICE_FIRST_JOIN -> R.layout.teaparty_system_notice
            TeapartyChatHandler.SYSTEM_NOTICE_WHOLE_BAN, TeapartyChatHandler.SYSTEM_NOTICE_WHOLE_FREETALK,
                TeapartyChatHandler.SYSTEM_EXCHANGE_MSG, TeapartyChatHandler.SYSTEM_NOTICE_EXIT, TeapartyChatHandler.SYSTEM_NOTICE_JOIN -> R.layout.teaparty_message_system
            TeapartyChatHandler.SYSTEM_APPLY_FREETALK -> R.layout.teaparty_apply_free_talk
            TeapartyChatHandler.SYSTEM_NOTICE_KICK_OUT, TeapartyChatHandler.SYSTEM_ALLOW_FRERTALK,
                TeapartyChatHandler.SYSTEM_MSG_TIME, TeapartyChatHandler.SYSTEM_NOTICE_FREE_TALK, TeapartyChatHandler.SYSTEM_NOTICE_OUT_ONLINE -> R.layout.teaparty_text_msg
            else -> R.layout.teaparty_message_text
        }
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {

        val data = mList[position]

        val itemViewType = getItemViewType(position)

        // A null holder is skipped. A type outside these branches gets no binding here.
        baseHolder?.let { holder ->
            when(itemViewType){
                TeapartyChatHandler.IMAGE -> {
                    inflateImageMsg(holder, data)
                }
                TeapartyChatHandler.TEXT -> {
                    inflateTextMsg(holder, data)
                }
                TeapartyChatHandler.ACTION -> {
                    inflateActionMsg(holder, data)
                }
                TeapartyChatHandler.SYSTEM_NOTICE_WHOLE_BAN, TeapartyChatHandler.SYSTEM_NOTICE_WHOLE_FREETALK,
                    TeapartyChatHandler.SYSTEM_EXCHANGE_MSG, TeapartyChatHandler.SYSTEM_NOTICE_EXIT, TeapartyChatHandler.SYSTEM_NOTICE_JOIN -> {
                    inflateSystemMsg(holder, data)
                }
                TeapartyChatHandler.SYSTEM_NOTICE_LOOKER_FIRST_JOIN, TeapartyChatHandler.SYSTEM_NOTICE_FIRST_JOIN -> {
                    inflateSystemNotice(holder, data)
                }
                TeapartyChatHandler.SYSTEM_NOTICE_KICK_OUT, TeapartyChatHandler.SYSTEM_APPLY_FREETALK, TeapartyChatHandler.SYSTEM_ALLOW_FRERTALK,
                    TeapartyChatHandler.SYSTEM_MSG_TIME, TeapartyChatHandler.SYSTEM_NOTICE_FREE_TALK, TeapartyChatHandler.SYSTEM_NOTICE_OUT_ONLINE -> {
                    inflateSystemText(holder, data)
                }
            }
        }
    }

    /**
     * Builds a bold system-message prefix, then adds one of two things: a welcome for a first-time
     * looker with the assigned nickname in bold, or the raw action text for other first-join
     * notices. Nothing is bound when actionContent is null.
     */
    private fun inflateSystemNotice(holder: BaseViewHolder, chatMsgData:ReceiveMsgScoketDataData){
        chatMsgData.actionContent?.let {actionContent->

            val systemNoticeStringBuilder = SpannableStringBuilder("系统消息：")
            // SPAN_INCLUSIVE_EXCLUSIVE keeps the span's end from growing as text is appended, so
            // only the prefix is bold and not what follows it.
            systemNoticeStringBuilder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, systemNoticeStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            if(chatMsgData.type == TeapartyChatHandler.SYSTEM_NOTICE_LOOKER_FIRST_JOIN){

                systemNoticeStringBuilder.append("欢迎你加入茶会！你在本次茶会中的名字是：")
                // start marks where the nickname begins, so the second bold span covers just the
                // nickname. For example, the 5-char prefix plus the 20-char welcome line gives
                // start 25, and a 4-char nickname is bold over 25..29.
                val start = systemNoticeStringBuilder.length
                systemNoticeStringBuilder.append(actionContent.extra.nickname)
                systemNoticeStringBuilder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, systemNoticeStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                systemNoticeStringBuilder.append("\n月食君将会为你保密在月食中的真实身份，你也可以选择点击右上角在线人数公开身份哟～")

            }
            else {
                systemNoticeStringBuilder.append(actionContent.action)
            }

            val tvSystemMsgContent = holder[R.id.tvSystemMsgContent] as TextView

            tvSystemMsgContent.text = systemNoticeStringBuilder
        }
    }

    /**
     * Fills the single-line rows through msgText, choosing the sentence by type and taking the
     * nickname from onlinePeopleData. A null onlinePeopleData prints as "null" in the string
     * template.
     */
    private fun inflateSystemText(holder: BaseViewHolder, chatMsgData:ReceiveMsgScoketDataData){

        val msgText = holder[R.id.msgText] as TextView

        if(chatMsgData.type == TeapartyChatHandler.SYSTEM_NOTICE_OUT_ONLINE){

            msgText.text = "${chatMsgData.onlinePeopleData?.nickname} 已被强制下麦"

        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_NOTICE_KICK_OUT){

            // A host sees a plain removal notice. Everyone else sees a version saying the host
            // removed the user for improper conduct.
            if(isSelfHost()){
                msgText.text = "${chatMsgData.onlinePeopleData?.nickname} 已被踢出房间"
            }
            else{
                msgText.text = "${chatMsgData.onlinePeopleData?.nickname} 因言行不当已被主持人踢出了房间"
            }
        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_APPLY_FREETALK){

            msgText.text = "${chatMsgData.onlinePeopleData?.nickname}申请开麦"

            val msgBtn = holder[R.id.msgBtn] as TextView
            if (agreedMsgs.contains(chatMsgData)) {
                msgBtn.text = "已同意"
                msgBtn.setBackgroundResource(R.drawable.rect_bg_r12_e6e6e6)
                msgBtn.setTextColor(Color.parseColor("#9D9D9D"))
            } else {
                msgBtn.text = "同意"
                msgBtn.setBackgroundColor(Color.parseColor("#646ED9"))
                msgBtn.setTextColor(Color.WHITE)
            }

            // The click handler is replaced on each bind so it acts on this row's message.
            // agreeFreeTalk then reads the button's label to decide whether to go on.
            msgBtn.setOnClickListener {
                agreeFreeTalk(msgBtn, chatMsgData)
            }
        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_ALLOW_FRERTALK){
            msgText.text = "${chatMsgData.onlinePeopleData?.nickname} 已上麦"
        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_NOTICE_FREE_TALK){
            msgText.text = "已为${chatMsgData.onlinePeopleData?.nickname}单独开麦"
        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_MSG_TIME){

            // Date takes milliseconds, so create_time is read as epoch milliseconds. It is shown
            // as 24-hour hour:minute in the device's default time zone.
            msgText.text = SimpleDateFormat("HH:mm").format(Date(chatMsgData.create_time))
        }
    }

    /**
     * Logs the click with the requester's identity. While the button still shows the
     * not-yet-agreed label, it checks three blocking states, confirms through a dialog and sends
     * the free-talk request. Only a successful reply marks the message agreed.
     */
    private fun agreeFreeTalk(msgBtn: TextView, chatMsgData:ReceiveMsgScoketDataData){

        // Stays the host identity when the message has no onlinePeopleData. Otherwise host and
        // looker map to their own values, and any other identity counts as participant.
        var identity = Records.PTTeaidentityType.ZhuChiRen

        if(chatMsgData.onlinePeopleData != null){

            val onlinePeopleData = chatMsgData.onlinePeopleData!!

            identity =
                if(onlinePeopleData.identity == OnlinePeopleHandler.IDENTITY_HOST){
                    Records.PTTeaidentityType.ZhuChiRen
                }
                else if(onlinePeopleData.identity == OnlinePeopleHandler.IDENTITY_LOOKER){
                    Records.PTTeaidentityType.WeiGuanZhe
                }
                else{
                    Records.PTTeaidentityType.CanYuZhe
                }
        }

        // The event fires on every click, before the agreed check, so tapping an already-agreed
        // button is still logged.
        UMUtils.event(RecordUtils.V3ClkTeaCallOpenmicPopup(teaPartyId.toString(),
            if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
            identity))

        // The not-yet-agreed label is 2 chars and the agreed one is 3, so length < 3 holds only
        // before agreement.
        if (msgBtn.text.length < 3) {// 按钮文字尚未变为“已同意”

            val onlineSelf = TeapartyUtils.findOnlineSelf()

            // When the current user's admin_global_ban is FREE_TALK, everyone already has the mic,
            // so no single grant is sent.
            if (onlineSelf != null && onlineSelf.admin_global_ban == FreeTalkHandler.FREE_TALK) {
                NetToast.showToast("当前为全员开麦模式，无须单独开麦")
                return
            }

            // A turn-based mic session blocks the grant unless it has ended or is paused. With no
            // session at all, the grant goes ahead.
            if ((context as TeaPartyMainActivity).currentOderVoiceData != null && (this.context as TeaPartyMainActivity).currentOderVoiceData?.status != OrderVoiceHandler.END && (this.context as TeaPartyMainActivity).currentOderVoiceData?.status != OrderVoiceHandler.PAUSE) {
                NetToast.showToast("当前处于轮流开麦状态，不可自由开麦")
                return
            }

            if (chatMsgData.onlinePeopleData != null) {
                // Looks the requester up in the online list by id. If they already have free talk
                // the flow stops; if they are not found, it continues.
                val onlinePeopleSelfHostData = TeapartyUtils.findOnlinePeople(chatMsgData.onlinePeopleData!!.id)
                if (onlinePeopleSelfHostData != null && onlinePeopleSelfHostData.ban == FreeTalkHandler.FREE_TALK) {
                    NetToast.showToast("当前用户已开麦")
                    return
                }
            }

            // The dialog is built on whichever activity is current, not on this adapter's context.
            val activity = ActivityManager.getInstance().currentActivity()

            val dialog = TeapartyDialog(activity)
            dialog.setTitle("确定为ta开麦吗？")
            dialog.setContent("为ta开麦会关闭正在发言用户的麦克风哦")
            // The left button confirms and the right one cancels, so onLeftClick sends the request
            // and onRightClick does nothing.
            dialog.leftView.text = "确定"
            dialog.rightView.text = "再想想"
            dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
                override fun onLeftClick() {
                    // onlinePeopleData is asserted non-null here, so a message without it throws
                    // when the user confirms.
                    val httpTeapartyFreeTalkImpl = HttpTeapartyFreeTalkImpl(
                        chatMsgData.onlinePeopleData!!.id, teaPartyId
                    )
                    httpTeapartyFreeTalkImpl.request(object : HttpCallBack() {
                        // Only success changes state. The message joins agreedMsgs so later binds
                        // redraw it as agreed, the captured button is restyled at once, and the
                        // listener learns which user got the mic.
                        override fun onRequestSuccess(json: String?) {

                            agreedMsgs.add(chatMsgData)
                            msgBtn.text = "已同意"
                            msgBtn.setBackgroundResource(R.drawable.rect_bg_r12_e6e6e6)
                            msgBtn.setTextColor(Color.parseColor("#9D9D9D"))

                            if (onClickListener != null) {
                                onClickListener!!.onClickForFreeTalkMsg(chatMsgData.onlinePeopleData!!)
                            }
                        }
                    })
                }

                override fun onRightClick() {
                }
            })
            dialog.show()
        }

    }

    /**
     * Binds the system rows that use addSystemText. The exchange icon is hidden first and shown
     * only for SYSTEM_EXCHANGE_MSG, so a recycled row never keeps it.
     */
    private fun inflateSystemMsg(holder: BaseViewHolder, chatMsgData:ReceiveMsgScoketDataData){

        val ivChangeMessage = holder[R.id.ivChangeMessage] as ImageView
        ivChangeMessage.visibility = View.GONE

        val tvSystemMsgContent = holder.getText(R.id.tvSystemMsgContent)

        if(chatMsgData.type == TeapartyChatHandler.SYSTEM_NOTICE_JOIN){

            val systemContentText = "${chatMsgData.onlinePeopleData?.nickname}进入了茶会，欢迎！"

            addSystemText(tvSystemMsgContent, systemContentText)
        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_EXCHANGE_MSG){

            ivChangeMessage.visibility = View.VISIBLE

            addSystemText(tvSystemMsgContent, "你收到了小伙伴的寄语，快保存下来吧！")
        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_NOTICE_WHOLE_BAN){
            addSystemText(tvSystemMsgContent, "主持人开启了全员闭麦")
        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_NOTICE_WHOLE_FREETALK){
            addSystemText(tvSystemMsgContent, "主持人取消了全员闭麦")
        }
        else if(chatMsgData.type == TeapartyChatHandler.SYSTEM_NOTICE_EXIT){
            addSystemText(tvSystemMsgContent, "${chatMsgData.onlinePeopleData?.nickname}已退出本场茶话会")
        }

        // The listener is attached on every row, but it can only be tapped where the icon is
        // visible, which is on exchange messages.
        ivChangeMessage.setOnClickListener(object:KYClickListener(){
            override fun dealClick(v: View?) {
                onClickListener?.onClickForExchangMsg()
            }
        })
    }

    /**
     * Prefixes the content with the 5-char system label, bolds 0..5 so exactly that label is bold,
     * and colors the whole text. For example, a 10-char content gives a 15-char string, bold over
     * 0..5 and colored over 0..15.
     */
    private fun addSystemText(textView: TextView, systemContentText:String){

        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringBuilder.append("系统消息：")
        spannableStringBuilder.append(systemContentText)

        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c1A1A1A)), 0, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        textView.text = spannableStringBuilder
    }

    /**
     * Describes one user's gesture toward another, with the matching icon. actionContent is
     * asserted non-null, so an ACTION message without it throws during bind.
     */
    private fun inflateActionMsg(holder: BaseViewHolder, chatMsgData:ReceiveMsgScoketDataData){

        val actionContent = chatMsgData.actionContent!!

        // The sender shows as "me" when its id, as a string, equals the logged-in user id.
        // Otherwise it gets the host label when isMsgFromHost matches, or else the plain nickname.
        // The target's name is built the same way.
        val fromName = if(actionContent.extra.user_id.toString() == AppCache.getInstance().userId)
            "我" else {
                if(isMsgFromHost(actionContent.extra.user_id)){
                    "主持人-【${actionContent.extra.nickname}】"
                }
                else{
                    actionContent.extra.nickname
                }
            }

        val actionToName = if(actionContent.content.extra.user_id.toString() == AppCache.getInstance().userId)
            "我" else {
                if(isMsgFromHost(actionContent.content.extra.user_id)){
                    "主持人-【${actionContent.content.extra.nickname}】"
                }
                else{
                    actionContent.content.extra.nickname
                }
            }

        // Each of the four known actions sets its own sentence and icon. An action matching none
        // of them changes neither.
        if(actionContent.action == TeapartyActionHandler.HUG){
            holder.setText(R.id.actionDesc, "$fromName 抱了抱 $actionToName")
            val actionIcon = holder[R.id.actionIcon] as ImageView
            actionIcon.setImageResource(R.drawable.ic_open_arm_fill_9d9d9d)

            holder.getText(R.id.actionDesc).invalidate()
        }
        else if(actionContent.action == TeapartyActionHandler.CONSENSUS){
            holder.setText(R.id.actionDesc, "$fromName 对 $actionToName 感同身受")
            val actionIcon = holder[R.id.actionIcon] as ImageView
            actionIcon.setImageResource(R.drawable.ic_agree_fill_9d9d9d)

            holder.getText(R.id.actionDesc).invalidate()
        }
        else if(actionContent.action == TeapartyActionHandler.THANKS){
            holder.setText(R.id.actionDesc, "$fromName 对 $actionToName 表示感谢")
            val actionIcon = holder[R.id.actionIcon] as ImageView
            actionIcon.setImageResource(R.drawable.ic_thanks_fill_9d9d9d)

            holder.getText(R.id.actionDesc).invalidate()
        }
        else if(actionContent.action == TeapartyActionHandler.AGREE){
            holder.setText(R.id.actionDesc, "$fromName 对 $actionToName 表示赞同")
            val actionIcon = holder[R.id.actionIcon] as ImageView
            actionIcon.setImageResource(R.drawable.ic_zan_fill_9d9d9d)

            holder.getText(R.id.actionDesc).invalidate()
        }
    }

    /**
     * Binds a text message: avatar, a reply preview when the message quotes an earlier one, and
     * the body with a bold, colored name prefix. Long-press opens the action popup with the body
     * as the quotable content.
     */
    private fun inflateTextMsg(holder: BaseViewHolder, chatMsgData:ReceiveMsgScoketDataData){

        val headView = holder[R.id.msgSendHeadView] as AppCompatImageView
        val msgTextView = holder[R.id.msgReceiveText] as TextView

        val content = chatMsgData.content!!

        ImageLoader.loadHeader(context, content.avatar, headView)

        val msgStr = content.message

        msgTextView.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {

                showPopUpWindow(v, chatMsgData.from_user_id, content.nickname, msgStr, TeapartyChatHandler.TEXT)
                return true
            }
        })

        val tvUsedImgMsg = holder[R.id.tvRefUsedMsg] as TextView
        val tvUsedImgMsgNick = holder[R.id.tvUsedImgMsgNick] as TextView
        val imgUsedImgMsgImg = holder[R.id.imgUsedImgMsgImg] as AppCompatImageView
        val imgUsedImgMsg = holder[R.id.usedImgMsgView] as LinearLayout

        // Both preview views are hidden first so a recycled holder shows no stale quote. Only the
        // branch for the quoted type shows one again.
        tvUsedImgMsg.visibility = View.GONE
        imgUsedImgMsg.visibility = View.GONE

        if(content.extra?.ref != null){

            val ref = content.extra!!.ref!!

            // A quoted text shows as "nickname : message". A quoted image shows the nickname
            // beside a thumbnail that opens the image viewer when tapped.
            if(ref.type == TeapartyChatHandler.TEXT){

                val msgStr = ref.content.message

                tvUsedImgMsg.text = "${ref.content.nickname} : $msgStr"
                tvUsedImgMsg.visibility = View.VISIBLE
            }
            else if(ref.type == TeapartyChatHandler.IMAGE){

                tvUsedImgMsgNick.text = "${ref.content.nickname} : "
                
                ImageLoader.load(context, ref.content.image, imgUsedImgMsgImg, 2f)

                imgUsedImgMsg.visibility = View.VISIBLE

                imgUsedImgMsgImg.setOnClickListener(object:KYClickListener(){
                    override fun dealClick(v: View?) {
                        val intent = Intent()
                        // The viewer is reached by class name, with the image under "image" and
                        // index 0 under "pos".
                        intent.putExtra("image", ref.content.image)
                        intent.putExtra("pos", 0)
                        JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", intent.extras)
                    }
                })
            }
        }

        // Host senders get the host label around their nickname. Either form ends in a colon and a
        // space.
        val headName = if (isMsgFromHost(chatMsgData.from_user_id)) "主持人-【${content.nickname}】: " else "${content.nickname}: "

        val builder = SpannableStringBuilder()
        builder.append(headName)
        // length is where the name ends, so the color and bold spans cover only the name. For
        // example, nickname "Ann" gives "Ann: ", length 5, and the message from index 5 on stays
        // plain.
        val length: Int = builder.length
        builder.append(msgStr)
        //设置部分文字颜色
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.c333333))
        builder.setSpan(foregroundColorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        msgTextView.text = builder
    }

    /**
     * Shows the action popup under the pressed view. It does nothing when the current user is not
     * in the online list, and the kick-out option appears only to a host.
     */
    private fun showPopUpWindow(v: View?, msgFromUserId:Long, msgFromUserNick:String, usedMsgContent:String, refType:Int){

        if(TeapartyUtils.findOnlineSelf() == null){
            return
        }

        v?.let {
            val view = View.inflate(context, R.layout.message_pop_window, null)

            val window =  PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Each choice forwards the sender's id and nickname to onLongClickMsgForActionListener
            // if one is set, then closes the popup. With no listener, the tap only closes it.
            view.findViewById<LinearLayout>(R.id.hug).setOnClickListener(object:
                KYClickListener(){
                override fun dealClick(v: View?) {

                    if(onLongClickMsgForActionListener != null){
                        onLongClickMsgForActionListener!!.onClickForInteractive(teaPartyId.toString(), InteractiveType.HUG, msgFromUserId, msgFromUserNick)
                    }
                    window.dismiss()
                }
            })

            view.findViewById<LinearLayout>(R.id.consensus).setOnClickListener(object:
                KYClickListener(){
                override fun dealClick(v: View?) {

                    if(onLongClickMsgForActionListener != null){
                        onLongClickMsgForActionListener!!.onClickForInteractive(teaPartyId.toString(), InteractiveType.Consensus, msgFromUserId, msgFromUserNick)
                    }
                    window.dismiss()
                }
            })

            view.findViewById<LinearLayout>(R.id.thanks).setOnClickListener(object:
                KYClickListener(){
                override fun dealClick(v: View?) {

                    if(onLongClickMsgForActionListener != null){
                        onLongClickMsgForActionListener!!.onClickForInteractive(teaPartyId.toString(), InteractiveType.Thanks, msgFromUserId, msgFromUserNick)
                    }
                    window.dismiss()
                }
            })

            view.findViewById<LinearLayout>(R.id.agree).setOnClickListener(object:
                KYClickListener(){
                override fun dealClick(v: View?) {

                    if(onLongClickMsgForActionListener != null){
                        onLongClickMsgForActionListener!!.onClickForInteractive(teaPartyId.toString(), InteractiveType.AGREE, msgFromUserId, msgFromUserNick)
                    }

                    window.dismiss()
                }
            })

            // Quoting passes the text or image content and its type so the listener can build the
            // reference.
            view.findViewById<LinearLayout>(R.id.refMsg).setOnClickListener(object:
                KYClickListener(){
                override fun dealClick(v: View?) {

                    if(onLongClickMsgForActionListener != null){
                        onLongClickMsgForActionListener!!.onClickForUseMsg(msgFromUserId, msgFromUserNick, usedMsgContent, refType)
                    }

                    window.dismiss()
                }
            })

            // Kick-out does not go through the listener; it sends the request from this adapter.
            view.findViewById<LinearLayout>(R.id.kickout).setOnClickListener(object:
                KYClickListener(){
                override fun dealClick(v: View?) {

                    kickout(msgFromUserId)
                    window.dismiss()
                }
            })

            val imgRefMsg = view.findViewById<AppCompatImageView>(R.id.refMsgImg)
            val imgKickOut = view.findViewById<AppCompatImageView>(R.id.kickoutImg)

            ImageLoader.load(context, R.drawable.ic_remove_fill, imgKickOut)
            ImageLoader.load(context, R.drawable.ic_yinyong_fill, imgRefMsg)

            if(!isSelfHost()){
                view.findViewById<LinearLayout>(R.id.kickout).visibility = View.GONE
            }

            // Outside touches close the popup.
            window.isOutsideTouchable = true

            // Anchored under the view with a horizontal offset of half its width, for example 100
            // px for a 200 px wide view.
            window.showAsDropDown(v, v.width/2, 0, Gravity.CENTER)
        }
    }

    /**
     * Sends the kick-out request for the message's sender. Nothing changes locally on success.
     */
    private fun kickout(msgFromUserId:Long){

        val httpTeapartyKickOutImpl = HttpTeapartyKickOutImpl(msgFromUserId, teaPartyId)
        httpTeapartyKickOutImpl.request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
            }
        })
    }

    /**
     * Binds an image message: picture and avatar, and the sender name with the host label when it
     * applies. Long-press opens the popup with the image as quotable content, and a tap opens the
     * image viewer. content is asserted non-null, so a message without it throws during bind.
     */
    private fun inflateImageMsg(holder: BaseViewHolder, chatMsgData:ReceiveMsgScoketDataData){

        val imageView = holder[R.id.msgImageView] as AppCompatImageView
        val headView = holder[R.id.msgSendHeadView] as AppCompatImageView

        val content = chatMsgData.content!!

        ImageLoader.load(context, (content).image, imageView, 4f)
        ImageLoader.loadHeader(context, (content).avatar, headView)

        val headName = if (isMsgFromHost(chatMsgData.from_user_id)) "主持人-【${content.nickname}】: " else "${content.nickname}: "

        holder.setText(R.id.msgSendNick, headName)

        imageView.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {

                showPopUpWindow(v, chatMsgData.from_user_id, content.nickname, content.image, TeapartyChatHandler.IMAGE)
                return true
            }
        })

        imageView.setOnClickListener(object:KYClickListener(){
            override fun dealClick(v: View?) {
                val intent = Intent()
                intent.putExtra("image", content.image)
                intent.putExtra("pos", 0)
                JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", intent.extras)
            }
        })
    }

    /**
     * True when the id matches either host id.
     */
    private fun isMsgFromHost(fromUserId:Long): Boolean{
        return fromUserId == adminId || fromUserId == admin2Id
    }

    /**
     * userId is held as a string. toLong throws NumberFormatException if it is not numeric.
     */
    private fun isSelfHost(): Boolean{

        val userId = AppCache.getInstance().userId.toLong()

        return userId == adminId || userId == admin2Id
    }

    /**
     * toInt throws NumberFormatException on a non-numeric id, leaving teaPartyId unchanged.
     */
    fun addTeapartyId(teaPartyId: String) {
        this.teaPartyId = teaPartyId.toInt()
    }

    fun addHostUserId(adminId:Long, admin2Id:Long){
        this.adminId = adminId
        this.admin2Id = admin2Id
    }

    /**
     * Receives taps on the exchange icon and successful mic grants. While it is null, those events
     * are dropped.
     */
    var onClickListener:OnClickViewListener? = null

    interface OnClickViewListener{

        fun onClickForExchangMsg()

        fun onClickForFreeTalkMsg(onlinePeopleData: OnlinePeopleData)
    }

    var onLongClickMsgForActionListener:OnLongClickMsgForActionListener? = null

    /**
     * onClickForInteractive has a default body that logs the interaction, with 1 for an open party
     * and 2 otherwise. An implementation that overrides it skips that logging unless it calls the
     * default.
     */
    interface OnLongClickMsgForActionListener{

        fun onClickForInteractive(teaPartyId: String, interactiveType: InteractiveType, msgFromUserId: Long, msgFromUserNick: String) {

            UMUtils.event(RecordUtils.V3ClkTeaCallInteract(teaPartyId, interactiveType.msgRecord, msgFromUserId.toString(),
                if (TeapartyUtils.isOpenTeaparty) 1 else 2))
        }

        fun onClickForUseMsg(msgFromUserId:Long, msgFromUserNick: String, usedMsgContent:String, refType:Int)

    }
}
