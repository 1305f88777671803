/*
 * Fills each cell of the online-member list with the member's avatar, seat number, host badge or
 * host order number, trimmed nickname, mic state icon, public marker and away layout. Each bind
 * also records the cell's three voice views in maps keyed by join_id, or by 0 for the signed-in
 * user. anim later hands these maps and the engine's volume reports to MicrophoneUtils, so the
 * cell currently bound under that key animates. addHostUserId should run before rows are bound,
 * because host numbering compares against the ids it stores. Clicking either avatar logs an event
 * and passes the member to the callback.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.adapter

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.common.adapter.teaparty.MicrophoneUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils

import com.airbnb.lottie.LottieAnimationView
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.login.AppCache

import io.agora.rtc2.IRtcEngineEventHandler

import java.util.HashMap

class OnlinePeopleAdapter(context: Context, val teapartyId: String
                          , val clickUserCallBack: IClickTeaPartyUser) : BaseRecyclerAdapter<OnlinePeopleData>(context) {
    /**
     * Identity value that marks a room host. It is compared with each member's identity field.
     */
    val HOST_VALUE = 2
    //管理员id
    var adminId: Long = -10086
    /**
     * These negative values stay in place until addHostUserId replaces them. Until then, host
     * numbering and the icon override are applied only to a member whose id equals one of them.
     */
    var admin2Id: Long = -10010

    //保存每个用户的动画
    private val mapAnims: HashMap<Int, LottieAnimationView> = HashMap()
    /**
     * Keyed the same way as mapAnims. A later bind with the same key replaces the stored view.
     */
    private val bgVoiceAnims: HashMap<Int, LottieAnimationView> = HashMap()
    private val noMapAnims: HashMap<Int, CheckedTextView> = HashMap()

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.layout_item_online_people
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        // mList must contain an entry for this position.
        val onlinePeopleData = mList.get(position)
        baseHolder?.let {
            val onlinePeopleHeader = it.get<AppCompatImageView>(R.id.onlinePeopleHeader)
            val onlinePeopleHeaderLeave = it.get<AppCompatImageView>(R.id.onlinePeopleHeaderLeave)
            val iconHost = it.get<AppCompatImageView>(R.id.iconHost)
            val freeTalkStatusIcon = it.get<CheckedTextView>(R.id.freeTalkStatusIcon)
            val onlinePeopleNick = it.get<TextView>(R.id.onlinePeopleNick)
            val leaveStatusView = it.get<LinearLayout>(R.id.leaveStatusView)
            val onlinePeopleVoice = it.get<FrameLayout>(R.id.onlinePeopleVoice)
            val tvNum = it.get<TextView>(R.id.tvNum)
            val tvHostNumText = it.get<TextView>(R.id.tvHostNumText)
            val bgVoiceAnim = it.get<LottieAnimationView>(R.id.bgVoiceAnim)
            val isPublic = it.get<View>(R.id.teaPartyUserIsPublic)
            val animview = it.get<LottieAnimationView>(R.id.animview)

            if (onlinePeopleData.is_public)
                isPublic.setVisibility(View.VISIBLE)
            else
                isPublic.setVisibility(View.GONE)
            // The signed-in user is matched by the string form of the member id and is stored
            // under key 0 instead of the member's join_id.
            if (AppCache.getInstance().getUserId().equals(onlinePeopleData.id.toString())) {
                mapAnims.put(0, animview)
                noMapAnims.put(0, freeTalkStatusIcon)
                bgVoiceAnims.put(0, bgVoiceAnim)
            } else {
                mapAnims.put(onlinePeopleData.join_id, animview)
                noMapAnims.put(onlinePeopleData.join_id, freeTalkStatusIcon)
                bgVoiceAnims.put(onlinePeopleData.join_id, bgVoiceAnim)
            }


            ImageLoader.loadHeader(context, onlinePeopleData.avatar, onlinePeopleHeader)
            // Shows the seat number.
            tvNum.text = "${onlinePeopleData.number}"
            //初始化
            freeTalkStatusIcon.isChecked = false

            //是否是免费麦 true是 false否
            if (onlinePeopleData.admin_global_ban == FreeTalkHandler.FREE_TALK) {
                freeTalkStatusIcon.isChecked = true
            }

            //清空上一个头像的房主序号
            tvHostNumText.visibility = View.GONE
            //是否是房间主
            if (onlinePeopleData.identity == HOST_VALUE) {
                iconHost.visibility = View.VISIBLE
                tvNum.visibility = View.INVISIBLE

                //是开黑吧才显示
                if (TeapartyUtils.isOpenTeaparty) {
                    //隐藏房主图标
                    iconHost.visibility = View.GONE
                    //显示房主序号1，2
                    tvHostNumText.visibility = View.VISIBLE
                    if (onlinePeopleData.id == adminId) {
                        tvHostNumText.text = "1"
                        tvHostNumText.setBackgroundResource(R.drawable.shape_host_num1)
                    }
                    if (onlinePeopleData.id == admin2Id) {
                        tvHostNumText.text = "2"
                        tvHostNumText.setBackgroundResource(R.drawable.shape_host_num2)
                    }
                }
            } else {
                iconHost.visibility = View.GONE
                tvNum.visibility = View.VISIBLE
            }

            // The nickname is cut to five characters plus "..." only when it is longer than five
            // characters.
            var nick = onlinePeopleData.nickname
            // Names over five characters are cut, for example "VelnoMex" becomes "KnowY...".
            // Five or fewer are left as they are.
            if (nick.length > 5){
                nick = "${nick.substring(0,5)}..."
            }
            onlinePeopleNick.text = nick

            val data = TeapartyUtils.findOnlineSelf()
            // When the viewer's own entry is missing or the viewer is not a host, the two admin
            // rows show the host icon again and hide the order number. Example: an ordinary
            // viewer, row id == adminId, identity 2: the order number "1" is set above, then
            // hidden here, and the icon shows.
            if (TeapartyUtils.isOpenTeaparty &&
                    (data == null || data?.identity != OnlinePeopleHandler.IDENTITY_HOST)) {
                if (onlinePeopleData.id == adminId) {
                    iconHost.visibility = View.VISIBLE
                    tvHostNumText.visibility = View.GONE
                }
                if (onlinePeopleData.id == admin2Id) {
                    iconHost.visibility = View.VISIBLE
                    tvHostNumText.visibility = View.GONE
                }
            }

            // This line sets the final checked state from ban. isOrderVoice then forces the icon
            // checked.
            freeTalkStatusIcon.isChecked = onlinePeopleData.ban == FreeTalkHandler.FREE_TALK
            if (onlinePeopleData.isOrderVoice)
                freeTalkStatusIcon.isChecked = true


            // Both avatar views get the same handler, because the away state decides which of them
            // is visible.
            onlinePeopleHeader.setOnClickListener(object: KYClickListener(){
                override fun dealClick(v: View?) {
                    showUserCard(onlinePeopleData)
                }
            })
            onlinePeopleHeaderLeave.setOnClickListener(object: KYClickListener(){
                override fun dealClick(v: View?) {
                    showUserCard(onlinePeopleData)
                }
            })

            //判断房间列表中用户头像是暂离还是小头像
            if (TeapartyUtils.isTeapartyLeaveStatus(onlinePeopleData.id, false)) {
                leaveStatusView.visibility = View.VISIBLE
                onlinePeopleHeaderLeave.visibility = View.VISIBLE
                onlinePeopleHeader.visibility = View.GONE
                onlinePeopleVoice.visibility = View.GONE //暂离状态
            } else {
                leaveStatusView.visibility = View.GONE
                onlinePeopleHeaderLeave.visibility = View.GONE
                onlinePeopleHeader.visibility = View.VISIBLE
                onlinePeopleVoice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Logs a click event with the party id, record type and member id, then hands the member to
     * the callback.
     */
    fun showUserCard(onlinePeopleData: OnlinePeopleData) {
        UMUtils.event(RecordUtils.V3ClkTeaCallId(teapartyId,
                TeapartyUtils.getRecordType(), onlinePeopleData.id.toString()))
        clickUserCallBack.clickUser(onlinePeopleData)
    }

    /**
     * Only stores the ids. Rows that are already bound keep their old host display until they are
     * bound again.
     */
    fun addHostUserId(adminId: Long, admin2Id: Long) {
        this.adminId = adminId
        this.admin2Id = admin2Id

    }

    /**
     * The volume reports are matched against the maps filled during binding, so only rows that
     * have been bound can animate.
     */
    fun anim(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        MicrophoneUtils.anim(infos, mapAnims, noMapAnims, bgVoiceAnims)
    }

    /**
     * After this, no row animates until it is bound again and re-registers its views.
     */
    fun clearAnimMap() {
        mapAnims.clear()
        noMapAnims.clear()
        bgVoiceAnims.clear()
    }
}
