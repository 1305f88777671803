/*
 * Shows a floating call widget whose label follows the current voice call. In init it inflates the
 * layout, then builds a CallListenerImpl and registers it with the IVoiceCallManager singleton.
 * From then on the manager drives the label: it shows the waiting text while the call is
 * unanswered, then the formatted elapsed time on each tick. The listener is removed when the call
 * closes or when the label is tapped. A tap also dismisses the float tagged "VoiceCallFloat" and
 * opens ConsultVoiceCallActivity.
 */
package com.velnomex.kyconsult.module.chat.view.voice_call_float

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.chat.activity.ConsultVoiceCallActivity
import com.velnomex.kyconsult.module.chat.helper.CallListenerImpl
import com.velnomex.kyconsult.module.chat.helper.IVoiceCallManager
import com.kotlin.ui.widget.FitTextView
import com.lzf.easyfloat.EasyFloat
import com.message.im.enums.IMMsgType

/**
 * @Description:    语音通话浮窗View
 */
class VoiceCallFloatView(context: Context, var mBlock: (()->Unit)? = null) : FrameLayout(context) {
    /**
     * Kept as a field so that onCallClosed and the click handler can pass this same instance to
     * releaseListener.
     */
    private var mListener: CallListenerImpl? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.float_voice_call, this)

        // mBlock is read here, while the constructor is still running, so it is given with the
        // constructor.
        mBlock?.invoke()
        val tvCall: FitTextView = findViewById(R.id.tv_call)

        mListener = object : CallListenerImpl() {
            override fun onCallNotConnect(callState: IMMsgType?) {
                if (callState == IMMsgType.CALL_NOT_CONNECT) {
                    tvCall.text = "等待接听"
                }
            }

            override fun onCallApply(callState: IMMsgType?) {
                if (callState == IMMsgType.VOICE_CALL_APPLY) {
                    tvCall.text = "等待接听"
                }
            }

            override fun onOneSecondsInterval(formatTime: String) {
                tvCall.text = formatTime
            }

            override fun onCallClosed(callState: IMMsgType?) {
                IVoiceCallManager.getInstance().releaseListener(mListener)
            }
        }
        IVoiceCallManager.getInstance().addVoiceCallListener(mListener!!)

        // Releasing first stops this dismissed view from getting more ticks.
        // FLAG_ACTIVITY_NEW_TASK is added because the view's context need not be an Activity, and
        // starting an activity from a non-Activity context requires that flag.
        tvCall.setOnClickListener {
            IVoiceCallManager.getInstance().releaseListener(mListener)
            EasyFloat.dismiss("VoiceCallFloat")
            context.startActivity(
                Intent(
                    context,
                    ConsultVoiceCallActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }
}
