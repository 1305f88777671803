/*
 * Bottom-sheet card for one participant of a tea party room. It shows that user's info and,
 * depending on whether the viewer is host and on the target's identity, interaction buttons,
 * follow or identity-publish controls, and host actions. changeUser binds a user and sends an
 * exposure event. updateUser rebuilds the card: resetPartViews hides everything, then showAsHost
 * or showAsUser re-shows parts and records the shown cards in two sets that feed exposure events.
 * Click handlers read nowUserData and call HTTP requests or owner-set callbacks, logging through
 * doClickReport or doHostOptReport; dismissing clears the bound user and follow subscriptions.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyKickOutImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyLeaveFreeTalkForLookerImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpUserRelationImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.InteractiveType
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.UserRelationData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.http.HttpProvider
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType
import com.dalnotra.kotlin.view.activity.commonReport.view.activity.KYCommonReportAct
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.common.text.MediumBoldTextView
import com.kotlin.ui.widget.dialog.BottomDialog

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.layout_dialog_teaparty_user.*

class TeaPartyUserDialog(context: Context, val teaPartyId: String) :
    BottomDialog(context, R.style.fitWindow),
    DialogInterface.OnCancelListener {

    // Created on first use, and used only by the follow/unfollow click.
    private val mApiService: ApiService by lazy {
        HttpProvider.getInstance().provideApiService() as ApiService
    }

    // Holds the follow requests. Dismiss calls clear rather than dispose, so the container stays
    // usable and later follow taps still subscribe when the dialog is shown again.
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    // Cards shown to the viewer, used for the exposure events. Being a set, a card added twice
    // during one rebuild is counted once, and changeUser sorts by value so the reported order is
    // stable.
    private val expoEventCardList = HashSet<Records.PTTeaidcardType>()
    // Host-only operation cards shown, filled by showAsHost and showUserMicControl and emptied by
    // resetPartViews.
    private val expoEventHostCardList = HashSet<Records.PTHostTeadidcardType>()

    // The user the card is bound to. Every click handler does nothing while it is null, and
    // updateUser ignores data for any other id. It is set by changeUser and cleared on dismiss.
    var nowUserData: OnlinePeopleData? = null

    // Receives the interaction type, the target's nickname and id; does nothing until
    // setActionCallBack replaces it.
    private var actionCallBack: ((InteractiveType, String, Long) -> Unit) = { _, _, _ -> }

    // Tells whether a user id is already in the mic rotation; with the default false every
    // eligible user is offered the join button.
    private var findInOrderCallback: ((Long) -> Boolean) = { false }

    // Called with the target id when the host taps join rotation.
    private var joinOrderCallback: ((Long) -> Unit) = {}

    // Called with the bound user after a single-mic request succeeds for a user who was not in
    // FREE_TALK.
    private var upWheatCallBack: ((OnlinePeopleData) -> Unit) = {}

    // Tells whether the mic rotation is running; it drives the mic status in host events and the
    // join button in show.
    private var isOrderVoiceCallBack: (() -> Boolean) = { false }

    // While it returns true, changeFreeTalkRequest refuses with a toast before sending anything.
    var isOnOrderCallBack: (() -> Boolean) = { false }

    // User saved when the window loses focus and redrawn through updateUser when focus returns;
    // null means there is nothing to redraw.
    private var waitForRecoverUser: OnlinePeopleData? = null

    init {
        setOnCancelListener(this)
        setContentView(R.layout.layout_dialog_teaparty_user)
        teaPartyUserClose.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                dismiss()
            }
        })
        findViewById<MediumBoldTextView>(R.id.teaPartyUserReport).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // V3: 点击用户举报
                nowUserData?.let {
                    // Opens the report screen with the user id as a string, then logs the JuBao
                    // click.
                    KYCommonReportAct.jump(context, it.id.toString(), KYCommonReportType.ReportUser)
                    doClickReport(Records.PTTeaidcardType.JuBao)
                }
            }
        })
        teaPartyUserBottomBtn2.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // V3: 点击进他主页
                nowUserData?.let {
                    JumpUtil.jumpWithId(
                        this@TeaPartyUserDialog.context,
                        "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                        it.id.toString()
                    )
                    doClickReport(Records.PTTeaidcardType.JinTaZhuYe)
                }
            }
        })
        // One button with two meanings: on the viewer's own card it toggles public identity, on
        // anyone else's it follows or unfollows. In both cases its selected state holds the
        // current state.
        findViewById<LinearLayout>(R.id.teaPartyUserBottomBtn1Parent).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                nowUserData?.let { userData ->
                    if (userData.isMyself()) {
                        // Requests the opposite of the current public state. Nothing here changes
                        // the button; it changes only when updateUser rebuilds the card.
                        TeapartyUtils.showOpenIdentityDialog(
                            teaPartyId,
                            !teaPartyUserBottomBtn1.isSelected
                        )
                        // The event reflects the state before the tap, so a selected button logs
                        // the cancel-public card.
                        doClickReport(
                            if (teaPartyUserBottomBtn1.isSelected)
                                Records.PTTeaidcardType.QuXiaoGongKaiZiShenShenFen else
                                Records.PTTeaidcardType.GongKaiZiJiDeShenFen
                        )
                    } else {
                        // Selected means already following, so the tap unfollows. Example:
                        // selected true gives type "unstar", and on success
                        // changeFollowState(false) restores the follow label and plus icon.
                        val isCancel = teaPartyUserBottomBtn1.isSelected
                        val type = if (isCancel) "unstar" else "star"
                        compositeDisposable.add(
                            mApiService.userFollow(userData.id.toString(), type)
                                .compose(DefaultTransformer())
                                .subscribe({
                                    // A false data flag is handled like an error: a failure toast,
                                    // and the button keeps its old state.
                                    if (it.data) {
                                        changeFollowState(!isCancel)
                                        if (!isCancel) {
                                            // Only a follow, not an unfollow, is logged as a
                                            // click.
                                            doClickReport(Records.PTTeaidcardType.GuanZhuTa)
                                        }
                                        NetToast.showToast(if (isCancel) "已取消关注" else "已关注")
                                    } else {
                                        NetToast.showToast("操作失败")
                                    }
                                }, {
                                    NetToast.showToast("操作失败")
                                })
                        )
                    }
                }
            }
        })

        // Each of the four interaction buttons goes through doAction, which logs, hands the type
        // to the owner and closes the card.
        teaPartyUserInteractiveHug.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                doAction(InteractiveType.HUG)
            }
        })
        teaPartyUserInteractiveAgree.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                doAction(InteractiveType.AGREE)
            }
        })
        teaPartyUserInteractiveResonance.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                doAction(InteractiveType.Consensus)
            }
        })
        teaPartyUserInteractiveThanks.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                doAction(InteractiveType.Thanks)
            }
        })

        teaPartyUserKickOut.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                nowUserData?.let { kickUser ->
                    val kickDialog = TeapartyDialog(context)
                    kickDialog.setTitle("踢出房间")
                    kickDialog.setContent("确定要将${kickUser.nickname}踢出房间?")
                    kickDialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
                        override fun onRightClick() {
                            // teaPartyId must parse as an Int, or toInt throws here. Both dialogs
                            // close only on success; nothing here reacts to a failed request.
                            HttpTeapartyKickOutImpl(
                                kickUser.id,
                                teaPartyId.toInt()
                            ).request(object : HttpCallBack() {
                                override fun onRequestSuccess(json: String?) {
                                    kickDialog.dismiss()
                                    this@TeaPartyUserDialog.dismiss()
                                }
                            })
                        }

                        override fun onLeftClick() {
                        }

                    })
                    kickDialog.show()
                    // Logged when the confirmation opens, before the host confirms.
                    doHostOptReport(Records.PTHostTeadidcardType.TiChuFangJian)
                }
            }
        })

        teaPartyUserUpWheatSingle.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // Handles both opening and cancelling a single mic, chosen from the user's current
                // ban value.
                changeFreeTalkRequest()
            }

        })

        teaPartyUserForceWheat.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // The host event is logged on opening the confirmation, not on success.
                showOutOnlineDialog()
                doHostOptReport(Records.PTHostTeadidcardType.QiangZhiXiaMai)
            }
        })

        teaPartyUserJoinWheat.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                nowUserData?.let {
                    // Only passes the id to the owner; the button's visibility is recomputed in
                    // show or showAsHost, not here.
                    joinOrderCallback(it.id)
                    doHostOptReport(Records.PTHostTeadidcardType.JiaRuLunMai)
                }
            }
        })

        // With nowUserData cleared, late HTTP answers and focus changes find no user to act on.
        setOnDismissListener {
            compositeDisposable.clear()
            nowUserData = null
            waitForRecoverUser = null
        }
        // The four interaction animations start looping at construction, whether or not their
        // container is visible.
        setLottie(
            teaPartyUserInteractiveHugImg,
            R.raw.lot_interactive_hug
        )
        setLottie(
            teaPartyUserInteractiveAgreeImg,
            R.raw.lot_interactive_agree
        )
        setLottie(
            teaPartyUserInteractiveResonanceImg,
            R.raw.lot_interactive_resonance
        )
        setLottie(
            teaPartyUserInteractiveThanksImg,
            R.raw.lot_interactive_thanks
        )
    }

    private fun setLottie(view: LottieAnimationView, res: Int) {
        view.repeatCount = LottieDrawable.INFINITE
        view.setAnimation(res)
        view.playAnimation()
    }

    private fun doAction(type: InteractiveType) {
        // dismiss comes last because doClickReport reads nowUserData, which dismissing clears.
        nowUserData?.let {
            val userName = it.nickname
            doClickReport(type.userCardRecord)
            actionCallBack(type, userName, it.id)
            dismiss()
        }
    }

    private fun changeFreeTalkRequest() {
        // The rotation takes precedence: single-mic changes are refused while it runs.
        if (isOnOrderCallBack()) {
            NetToast.showToast("请操作暂停轮麦后，再为用户单独开麦")
            return
        }
        nowUserData?.let {
            // The third argument is true when the user is currently FREE_TALK. The success branch
            // acts only for a user who was not, i.e. after a mic was just opened: it closes the
            // card and hands the bound user to upWheatCallBack.
            HttpTeapartyFreeTalkImpl(it.id, teaPartyId.toInt(), it.ban == FreeTalkHandler.FREE_TALK)
                .request(object : HttpCallBack() {
                    override fun onRequestSuccess(json: String?) {
                        if (it.ban != FreeTalkHandler.FREE_TALK) {
                            // Re-reads nowUserData, so if the card was dismissed before the
                            // response the callback is skipped.
                            nowUserData?.let {
                                this@TeaPartyUserDialog.dismiss()
                                upWheatCallBack(it)
                            }
                        }
                    }
                })
            // Logged as soon as the request is sent: QuXiaoKaiMai when the user was FREE_TALK,
            // DanDuKaiMai otherwise.
            doHostOptReport(if (it.ban == FreeTalkHandler.FREE_TALK) Records.PTHostTeadidcardType.QuXiaoKaiMai else Records.PTHostTeadidcardType.DanDuKaiMai)
        }
    }

    private fun showOutOnlineDialog() {
        nowUserData?.let {
            val kickDialog = TeapartyDialog(context)
            kickDialog.setTitle("强制下麦")
            kickDialog.setContent("确定要将${it.nickname}强制下麦吗?")
            kickDialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
                override fun onRightClick() {
                    // Takes the party id first and the user id second, the reverse of the kick and
                    // free-talk requests; teaPartyId must parse as an Int.
                    HttpTeapartyLeaveFreeTalkForLookerImpl(teaPartyId.toInt(), it.id)
                        .request(object : HttpCallBack() {
                            override fun onRequestSuccess(json: String?) {
                            }
                        })
                }

                override fun onLeftClick() {
                }

            })
            kickDialog.show()
        }
    }

    // Redraws the card from fresh data of the bound user. Null data, or data for another id, is
    // ignored; binding a new user is changeUser's job.
    fun updateUser(userData: OnlinePeopleData?) { // 刷新
        if (userData == null) return
        nowUserData?.let {
            if (userData.id == it.id) {
                nowUserData = userData
                // Fresh data supersedes any user saved on focus loss, so a later focus regain does
                // not redraw stale data.
                waitForRecoverUser = null
                ImageLoader.loadHeader(context, userData.avatar, teaPartyUserAvatar)
                teaPartyUserName.text = "与 ${userData.nickname} 互动"
                // Hosts and lookers have no seat number, so the position label is hidden for them.
                if (TeapartyUtils.isHostUser(userData.id) || TeapartyUtils.isLookerUser(userData.identity)) {
                    goneView(teaPartyUserPosition)
                } else {
                    showView(teaPartyUserPosition)
                    teaPartyUserPosition.text = "${userData.number}"
                }
                updateVisibility(teaPartyUserIsPublic, userData.is_public)
                // Reporting is hidden on the viewer's own card.
                updateVisibility(teaPartyUserReport, !userData.isMyself())
                // Optional parts are hidden and the exposure sets emptied before the role-specific
                // code re-shows parts; JuBao is added after the reset so it survives.
                resetPartViews()
                expoEventCardList.add(Records.PTTeaidcardType.JuBao)
                // 我是否是主持人
                val mySelf = TeapartyUtils.findOnlineSelf()
                // Without an own entry in the online list the card falls back to the user view. An
                // identity other than the three handled leaves all optional parts hidden.
                if (mySelf == null) {
                    showAsUser(userData)
                } else {
                    when (mySelf.identity) {
                        OnlinePeopleHandler.IDENTITY_LOOKER -> {
                            showAsUser(userData)
                        }

                        OnlinePeopleHandler.IDENTITY_USER -> {
                            showAsUser(userData)
                        }

                        OnlinePeopleHandler.IDENTITY_HOST -> {
                            showAsHost(userData)
                        }
                    }
                }
            }
        }
    }

    // Binds a new user and renders it; assigning nowUserData first is what lets updateUser's id
    // check pass. It then sends one exposure event built from the sets filled during rendering.
    fun changeUser(userData: OnlinePeopleData) {
        nowUserData = userData
        waitForRecoverUser = null

        updateUser(userData)

        nowUserData?.let {
            // Host viewers send the host exposure event with target identity, room mic status and
            // both card sets; other viewers send the user event with the target id and the user
            // card set.
            if (TeapartyUtils.isSelfHost()) {
                // 麦序状态：1轮流开麦 2全员闭麦 3自由开麦
                UMUtils.event(
                    RecordUtils.V3ExpoTeaCallIdcardHost(
                        teaPartyId,
                        TeapartyUtils.getRecordType(),
                        Records.PTTeaidentityType.getByTypeValue(it.identity),
                        if (isOrderVoiceCallBack()) Records.PTRoommicStatus.LunLiuKaiMai else if
                            (it.admin_global_ban == FreeTalkHandler.BAN) Records.PTRoommicStatus.QuanYuanBiMai
                        else Records.PTRoommicStatus.ZiYouKaiMai,
                        Records.parseListToString(expoEventHostCardList.sortedBy { ev -> ev.value }),
                        Records.parseListToString(expoEventCardList.sortedBy { ev -> ev.value })
                    )
                )
            } else {
                UMUtils.event(
                    RecordUtils.V3ExpoTeaCallIdIdcard(
                        teaPartyId,
                        TeapartyUtils.getRecordType(),
                        it.id.toString(),
                        Records.parseListToString(expoEventCardList.sortedBy { ev -> ev.value }),
                        Records.PTTeaidentityType.getByTypeValue(it.identity)
                    )
                )
            }
        }
    }

    // Zeroing margins matters because the show methods add 12dp margins to different containers;
    // without it a margin set for a previous user would remain.
    private fun resetPartViews() {
        expoEventCardList.clear()
        expoEventHostCardList.clear()
        val iContainer = teaPartyUserInteractiveContainer.layoutParams as ConstraintLayout.LayoutParams
        iContainer.setMargins(0, 0, 0, 0)
        teaPartyUserInteractiveContainer.layoutParams = iContainer

        val oContainer = teaPartyUserOperateContainer.layoutParams as ConstraintLayout.LayoutParams
        oContainer.setMargins(0, 0, 0, 0)
        teaPartyUserOperateContainer.layoutParams = oContainer

        val bContainer = teaPartyUserBottomContainer.layoutParams as ConstraintLayout.LayoutParams
        bContainer.setMargins(0, 0, 0, 0)
        teaPartyUserBottomContainer.layoutParams = bContainer

        // The position, public and report views are not touched here; updateUser sets them itself.
        goneView(
            teaPartyUserOperateContainer,
            teaPartyUserKickOut,
            teaPartyUserForceWheat,
            teaPartyUserUpWheatSingle,
            teaPartyUserJoinWheat,
            teaPartyUserInteractiveContainer,
            teaPartyUserBottomContainer,
            teaPartyUserBottomBtn1,
            teaPartyUserBottomBtn2,
            teaPartyUserIsNoPublic
        )
    }

    // Only adds views and cards, so it relies on resetPartViews having run first. A host target
    // gets interaction plus the own public toggle or that host's public status.
    fun showAsHost(userData: OnlinePeopleData) {
        if (userData.identity == OnlinePeopleHandler.IDENTITY_HOST) { // 显示主持人和用户行为
            showInteractive()
            if (userData.isMyself()) { // 我是主持人
                showBottomContainerAsMySelf(userData.is_public)
            } else { // 非我主持人
                showOtherOpenStatus(userData.is_public)
            }
        } else { // 显示主持人对用户的操作
            // Any non-host target gets the kick button.
            showView(teaPartyUserOperateContainer, teaPartyUserKickOut)
            expoEventHostCardList.add(Records.PTHostTeadidcardType.TiChuFangJian)
            showOtherOpenStatus(userData.is_public)
            // In an open party only IDENTITY_USER targets get forced mic-off, interaction and mic
            // controls; other targets get just the operate container with a 12dp bottom margin.
            // Without an open party every non-host target gets interaction and, under the global
            // ban, mic controls.
            if (TeapartyUtils.isOpenTeaparty) {
                if (userData.identity == OnlinePeopleHandler.IDENTITY_USER) { // 用户
                    showView(teaPartyUserForceWheat)
                    expoEventHostCardList.add(Records.PTHostTeadidcardType.QiangZhiXiaMai)
                    showInteractive()
                    val iContainer =
                        teaPartyUserInteractiveContainer.layoutParams as ConstraintLayout.LayoutParams
                    iContainer.setMargins(0, 0, 0, SizeUtils.dp2px(12f))
                    teaPartyUserInteractiveContainer.layoutParams = iContainer

                    // The single mic toggle and join rotation are offered only while the room is
                    // under the global ban.
                    if (userData.admin_global_ban == FreeTalkHandler.BAN) { // 全员闭麦
                        showUserMicControl(userData.ban == FreeTalkHandler.BAN)
                        // Join is offered only to users the owner's callback reports as not yet in
                        // the rotation.
                        if (!findInOrderCallback(userData.id)) {
                            showView(teaPartyUserJoinWheat)
                            expoEventHostCardList.add(Records.PTHostTeadidcardType.JiaRuLunMai)
                        } else {
                            goneView(teaPartyUserJoinWheat)
                        }
                    }

                } else {
                    val oContainer =
                        teaPartyUserOperateContainer.layoutParams as ConstraintLayout.LayoutParams
                    oContainer.setMargins(0, 0, 0, SizeUtils.dp2px(12f))
                    teaPartyUserOperateContainer.layoutParams = oContainer
                }
            } else {
                showInteractive()
                if (userData.admin_global_ban == FreeTalkHandler.BAN) { // 全员闭麦
                    showUserMicControl(userData.ban == FreeTalkHandler.BAN)
                    if (!findInOrderCallback(userData.id)) {
                        showView(teaPartyUserJoinWheat)
                        expoEventHostCardList.add(Records.PTHostTeadidcardType.JiaRuLunMai)
                    } else {
                        goneView(teaPartyUserJoinWheat)
                    }
                }
            }
        }
    }

    private fun showInteractive() {
        showView(teaPartyUserInteractiveContainer)
        // The four interaction cards are recorded together whenever the row is shown.
        expoEventCardList.add(Records.PTTeaidcardType.BaoYiBao)
        expoEventCardList.add(Records.PTTeaidcardType.YouGongMing)
        expoEventCardList.add(Records.PTTeaidcardType.GanXie)
        expoEventCardList.add(Records.PTTeaidcardType.ZanTongDianZan)
    }

    // Used when the viewer is not host, or has no own entry in the list. Lookers get no
    // interaction row.
    fun showAsUser(userData: OnlinePeopleData) {
        if (!TeapartyUtils.isLookerUser(userData.identity)) { //显示交互操作
            showInteractive()
        }
        if (userData.isMyself()) { // 我
            showBottomContainerAsMySelf(userData.is_public)
            // A looker's own card has no interaction row, and the bottom container gets a 12dp top
            // margin instead.
            if (TeapartyUtils.isLookerUser(userData.identity)) {
                val cContainer =
                    teaPartyUserBottomContainer.layoutParams as ConstraintLayout.LayoutParams
                cContainer.setMargins(0, SizeUtils.dp2px(12f), 0, 0)
                teaPartyUserBottomContainer.layoutParams = cContainer
            }
        } else {
            showOtherOpenStatus(userData.is_public)
            // A private other user gets the not-public notice; the 12dp goes below the interaction
            // row for non-lookers, or above the bottom container for lookers.
            if (!userData.is_public) {
                if (!TeapartyUtils.isLookerUser(userData.identity)) {
                    val iContainer =
                        teaPartyUserInteractiveContainer.layoutParams as ConstraintLayout.LayoutParams
                    iContainer.setMargins(0, 0, 0, SizeUtils.dp2px(12f))
                    teaPartyUserInteractiveContainer.layoutParams = iContainer
                } else {
                    val cParams =
                        teaPartyUserBottomContainer.layoutParams as ConstraintLayout.LayoutParams
                    cParams.setMargins(0, SizeUtils.dp2px(12f), 0, 0)
                    teaPartyUserBottomContainer.layoutParams = cParams
                }
            }
        }
    }

    private fun showBottomContainerAsMySelf(isOpen: Boolean) {
        showView(teaPartyUserBottomContainer, teaPartyUserBottomBtn1)
        // Selected means the identity is public; the click handler reads this to choose the next
        // state.
        teaPartyUserBottomBtn1.isSelected = isOpen
        teaPartyUserBottomBtn1Parent.isSelected = isOpen
        teaPartyUserBottomBtn1.text = if (isOpen) "取消公开" else "公开身份"
        expoEventCardList.add(if (isOpen) Records.PTTeaidcardType.QuXiaoGongKaiZiShenShenFen else Records.PTTeaidcardType.GongKaiZiJiDeShenFen)
    }

    private fun showOtherOpenStatus(isOpen: Boolean) {
        // Only a public user exposes the home-page button and follow state. The follow button
        // stays hidden until the relation request answers.
        if (isOpen) {
            showView(teaPartyUserBottomContainer, teaPartyUserBottomBtn2)
            expoEventCardList.add(Records.PTTeaidcardType.JinTaZhuYe)
            nowUserData?.let { userData ->
                HttpUserRelationImpl(userData.id, 1)
                    .request(object : HttpCallBack() {
                        override fun onRequestSuccess(json: String?) {
                            // Drops a late answer meant for a previously shown user, or one
                            // arriving after dismiss.
                            if (nowUserData?.id != userData.id) return
                            val data = gson.fromJson(json, UserRelationData::class.java)
                            // Any nonzero is_stars counts as following.
                            changeFollowState(data.result.is_stars != 0)
                        }
                    })
            }
        } else {
            showView(teaPartyUserIsNoPublic)
        }
    }

    private fun showUserMicControl(isBan: Boolean) {
        showView(teaPartyUserUpWheatSingle)
        // Selected means the mic is open (not BAN); the label names the action the tap will take.
        teaPartyUserUpWheatSingle.isSelected = !isBan
        if (isBan) {
            teaPartyUserUpWheatSingle.text = "单独开麦"
            expoEventHostCardList.add(Records.PTHostTeadidcardType.DanDuKaiMai)
        } else {
            teaPartyUserUpWheatSingle.text = "取消开麦"
            expoEventHostCardList.add(Records.PTHostTeadidcardType.QuXiaoKaiMai)
        }

    }

    //是否关注
    private fun changeFollowState(isFollow: Boolean) {
        // Used for both the relation answer and a finished follow toggle; the selected flags are
        // what the click handler reads as the current follow state.
        showView(teaPartyUserBottomBtn1)
        if (isFollow) {
            teaPartyUserBottomBtn1.isSelected = true
            teaPartyUserBottomBtn1Parent.isSelected = true
            teaPartyUserBottomBtn1.text = "已关注"
            plusImg.visibility = View.GONE
        } else {
            teaPartyUserBottomBtn1.isSelected = false
            teaPartyUserBottomBtn1Parent.isSelected = false
            teaPartyUserBottomBtn1.text = "关注ta"
            plusImg.visibility = View.VISIBLE
            // Only the follow offer counts as a shown card; the already-followed state adds
            // nothing.
            expoEventCardList.add(Records.PTTeaidcardType.GuanZhuTa)
        }

    }

    // Same id check as updateUser; passes fresh public-status data for the bound user on to it.
    fun changeOpenStatus(userData: OnlinePeopleData) {
        nowUserData?.let {
            if (userData.id == it.id) {
                updateUser(userData)
            }
        }
    }

    fun setActionCallBack(callBack: ((InteractiveType, String, Long) -> Unit)) {
        actionCallBack = callBack
    }

    fun setUpWheatCallBack(callBack: ((OnlinePeopleData) -> Unit)) {
        upWheatCallBack = callBack
    }

    fun setInOrderCallBack(callback: ((Long) -> Boolean)) {
        findInOrderCallback = callback
    }

    fun setMJoinOrderCallback(callback: ((Long) -> Unit)) {
        joinOrderCallback = callback
    }

    fun setIsOrderVoiceCallBack(callback: (() -> Boolean)) {
        isOrderVoiceCallBack = callback
    }

    // Host viewers are routed to the host event with only the user card filled; others send the
    // user click event with the target id and identity value.
    private fun doClickReport(teaCardType: Records.PTTeaidcardType) {
        if (TeapartyUtils.isSelfHost()) {
            doHostOptReport(null, teaCardType)
            return
        }
        nowUserData?.let {
            val user = RecordUtils.V3ClkTeaCallIdIdcard(
                teaPartyId,
                TeapartyUtils.getRecordType(),
                it.id.toString(),
                teaCardType,
                Records.PTTeaidentityType.getByTypeValue(it.identity).value
            )
            UMUtils.event(user)
        }
    }

    // Does nothing for non-host viewers or without a bound user. For mic status the rotation wins
    // over the global ban, which wins over free mic.
    private fun doHostOptReport(
        cardType: Records.PTHostTeadidcardType?,
        teaidcardType: Records.PTTeaidcardType? = null
    ) {
        if (!TeapartyUtils.isSelfHost()) return
        nowUserData?.let {
            val user = RecordUtils.V3ClkTeaCallIdcardHost(
                teaPartyId, TeapartyUtils.getRecordType(),
                Records.PTTeaidentityType.getByTypeValue(it.identity),
                if (isOrderVoiceCallBack()) Records.PTRoommicStatus.LunLiuKaiMai
                else if (it.admin_global_ban == FreeTalkHandler.BAN) Records.PTRoommicStatus.QuanYuanBiMai
                else Records.PTRoommicStatus.ZiYouKaiMai,
                cardType, teaidcardType
            )
            UMUtils.event(user)
        }
    }

    // Cancelling goes through dismiss, so the dismiss listener's cleanup runs.
    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    // Closes the card when the shown user, compared by id, leaves.
    fun checkExit(onlinePeopleData: OnlinePeopleData) {
        nowUserData?.let {
            if (onlinePeopleData.id == it.id) {
                dismiss()
            }
        }
    }

    // Each focus loss saves the bound user; on regain updateUser redraws from it. If updateUser
    // ran in between, the saved user is null and the regain does nothing.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        nowUserData?.let {
            if (!hasFocus) {
                waitForRecoverUser = it
            } else {
                updateUser(waitForRecoverUser)
            }
        }
    }

    // For a host, this sets join-rotation visibility from the rotation state and the shown user's
    // identity and rotation membership, and overrides what an earlier updateUser decided.
    override fun show() {
        // Example: rotation running, open party, target a looker: the identity test fails and join
        // is hidden. The same target without an open party sees join unless already in the
        // rotation.
        if (TeapartyUtils.getMySelfIdentity() == OnlinePeopleHandler.IDENTITY_HOST) {
            if (isOrderVoiceCallBack() && nowUserData?.let {
                    it.identity != OnlinePeopleHandler.IDENTITY_HOST
                            && (!TeapartyUtils.isOpenTeaparty || it.identity == OnlinePeopleHandler.IDENTITY_USER)
                            && !findInOrderCallback(it.id)
                } == true) {
                showView(teaPartyUserJoinWheat)
            } else {
                goneView(teaPartyUserJoinWheat)
            }
        }
        // window!! throws if the dialog has no window; the 50% dim is set again on every show.
        window!!.setDimAmount(0.5f)

        super.show()
    }

}
