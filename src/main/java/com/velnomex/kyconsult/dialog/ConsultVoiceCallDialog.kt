/*
 * Bottom-sheet dialog fragment that offers a voice call to the doctor passed in through its
 * arguments. On view creation it fetches a CallPop for the doctor's alias id, shows its time text,
 * picks the call button background from its isCall flag, and only then wires the click handlers.
 * Pressing the call button goes through a voice-room check and a microphone request into call().
 * call() fetches the pop again, then asks for a CallButton whose flag decides between routing to
 * the order page, a low-time prompt, or starting the call. goToVoiceCall fills the shared
 * IVoiceCallManager instance before opening ConsultVoiceCallActivity and dismissing.
 */
package com.velnomex.kyconsult.dialog

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.app.component.constant.IntentKeyStringConstant
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.base.BaseDialogFragmentWithViewBinding
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpCallButtonImpl
import com.velnomex.kyconsult.api.HttpCallPopImpl
import com.velnomex.kyconsult.bean.CallButton
import com.velnomex.kyconsult.bean.CallPop
import com.velnomex.kyconsult.bean.Doctor
import com.velnomex.kyconsult.bean.Extra
import com.velnomex.kyconsult.databinding.DialogConsultVoiceCallBinding
import com.velnomex.kyconsult.module.chat.activity.ConsultVoiceCallActivity
import com.velnomex.kyconsult.module.chat.helper.Call
import com.velnomex.kyconsult.module.chat.helper.IVoiceCallManager
import com.velnomex.kyconsult.module.chat.helper.TargetUser
import com.kotlin.login.AppCache
import com.kotlin.net.HttpConfig
import com.kotlin.net.Urls
import com.kotlin.net.getObject
import com.kotlin.ui.widget.dialog.CommonDialog
import com.kotlin.ui.widget.dialog.SingleButtonDialog
import com.live.chat.ICallProvider
import com.live.chat.RoomMinUtils
import com.message.im.enums.IMMsgType

import kotlinx.coroutines.launch

class ConsultVoiceCallDialog : BaseDialogFragmentWithViewBinding<DialogConsultVoiceCallBinding>() {
    /**
     * Read from the "doctor" argument in onViewCreated; if it is absent, every alias id sent in
     * requests becomes an empty string.
     */
    private var mDoctor: Doctor? = null

    companion object {
        /**
         * The bundle key must match the one read in onViewCreated.
         */
        fun newInstance(doctor: Doctor): ConsultVoiceCallDialog {
            val bundle = Bundle()
            bundle.putParcelable("doctor", doctor)
            val dialog = ConsultVoiceCallDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogConsultVoiceCallBinding =
        DialogConsultVoiceCallBinding.inflate(
            inflater, container, false
        )

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mDoctor = arguments?.getParcelable("doctor")
        // Handlers are attached only after the pop request returns, so taps before then do
        // nothing; a null response leaves the duration empty and picks the lighter background.
        lifecycleScope.launch {
            val httpCallPopImpl = HttpCallPopImpl(mDoctor?.userAliasId.orEmpty())
            val callPop = httpCallPopImpl.getObject<CallPop>()
            SpanUtils.with(binding.tvDuration)
                .append(callPop?.time.orEmpty())
                .setTypeface(
                    Typeface.createFromAsset(
                        requireContext().assets, "font/bold.ttf"
                    )
                )
                .create()
            // isCall true gives color_646ED9; false or a null response gives color_646ED9_20.
            binding.ivBg.setBackgroundResource(if (callPop?.isCall == true) R.color.color_646ED9 else R.color.color_646ED9_20)

            binding.tvCallRecord.setOnClickListener {
                val userId = AppCache.getInstance().userId
                val url = Urls.getCallRecordH5(userId, mDoctor?.userAliasId.orEmpty(), 2)
                // Opens the call record page in the web activity named by the class string.
                JumpUtil.jumpWeb(requireContext(), "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", url)
            }

            binding.ivBg.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    // While the voice-room floating window is showing, a one-button notice appears
                    // and neither the microphone request nor the click event happens.
                    if(RoomMinUtils.isShow()){
                        SingleButtonDialog(requireActivity()).setTxt("语音房使用中，无法使用此功能", "", "知道了")
                            .setClickListener { dialog -> dialog.dismiss() }
                            .show()
                        return
                    }
                    ICallProvider.requestMicroPhone(requireActivity()) {
                        call()
                    }
                    // Logged on every click that passes the voice-room check, without waiting for
                    // the microphone callback.
                    UMUtils.event(RecordUtils.ConsultantCallClick(mDoctor?.doctorId, mDoctor?.userAliasCounsellingData?.nickName))
                }
            })

            binding.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun call() {
        // Ignores taps while a call is already in progress.
        if (ICallProvider.isCalling()) return
        lifecycleScope.launch {
            val httpCallPopImpl = HttpCallPopImpl(mDoctor?.userAliasId.orEmpty())
            val callPop = httpCallPopImpl.getObject<CallPop>()
            // Availability is checked again here; only an explicit false stops the flow, so a null
            // response falls through to the button request.
            if (callPop?.isCall == false) {
                if (!callPop.content.isNullOrEmpty()) {
                    ToastUtils.showShort(callPop.content.orEmpty())
                }
                return@launch
            }

            // isForeCall 0 is the first request; flag 1 routes to ordering, 2 asks about low
            // remaining time, 3 starts the call, and null or any other value does nothing.
            val httpCallButtonImpl = HttpCallButtonImpl(mDoctor?.userAliasId.orEmpty(), isForeCall = 0)
            val callButton = httpCallButtonImpl.getObject<CallButton>()
            when (callButton?.flag) {
                1 -> {
                    RouterUtils.route("create/consult/order/info?${IntentKeyStringConstant.USER_ALIAS_ID}={${mDoctor?.userAliasId.orEmpty()}}")
                    dismissAllowingStateLoss()
                }

                2 -> {// 时间不够弹窗
                    CommonDialog(requireContext()).setDesc("当前剩余时间小于5分钟，为了更好的聊愈效果，建议增加时长")
                        .leftText("继续拨打", resources.getColor(R.color.black))
                        .rightText("加时", resources.getColor(R.color.c3B3FBD))
                        .setClickListener(object : CommonDialog.ClickListener {
                            override fun onLeftClick(dialog: CommonDialog?) {
                                lifecycleScope.launch {
                                    // Choosing to continue re-requests with isForeCall 1 and a
                                    // loading indicator, then starts the call with that response's
                                    // extra; a null response or extra makes goToVoiceCall return
                                    // early.
                                    val httpCallButtonImpl2 = HttpCallButtonImpl(mDoctor?.userAliasId.orEmpty(), isForeCall = 1)
                                    val callButton = httpCallButtonImpl2.getObject<CallButton>(
                                        showLoading = true
                                    )
                                    goToVoiceCall(mDoctor?.userAliasId.orEmpty(), callButton?.extra)
                                    dialog?.dismiss()
                                }
                            }

                            override fun onRightClick(dialog: CommonDialog?) {
                                // Adding time leaves the call flow: the order page opens and both
                                // the prompt and this dialog close.
                                RouterUtils.route("create/consult/order/info?${IntentKeyStringConstant.USER_ALIAS_ID}={${mDoctor?.userAliasId.orEmpty()}}")
                                dialog?.dismiss()
                                dismissAllowingStateLoss()
                            }
                        }).show()
                }
                3 -> { // 拨打语音通话
                    // callButton is non-null here because its flag matched 3.
                    goToVoiceCall(mDoctor?.userAliasId.orEmpty(), callButton.extra)
                }
            }
        }
    }

    private fun goToVoiceCall(doctorUserAliasId: String, extra: Extra?) {
        // A null context means the fragment is detached, and returning avoids requireContext
        // throwing; a null extra leaves the manager untouched.
        if (extra == null || context == null) return

        val instance = IVoiceCallManager.getInstance()
        // The call starts in the not-connected state and uses the call id from the server.
        instance.mCall = Call(extra.callId, callState = IMMsgType.CALL_NOT_CONNECT)
        instance.mAgora = extra.argo
        instance.mTargetUser = TargetUser(
            doctorUserAliasId,
            mDoctor?.userAliasCounsellingData?.avatar,
            mDoctor?.userAliasCounsellingData?.remarkName,
            mDoctor?.userAliasCounsellingData?.nickName
        )

        // These three calls run only after the call, argo value and target user are set on the
        // manager, and before the activity opens.
        instance.addCallNotConnected()
        instance.intervalCallApply()
        instance.playBell()

        val intent = Intent(requireContext(), ConsultVoiceCallActivity::class.java)
        startActivity(intent)
        dismissAllowingStateLoss()
    }

}
