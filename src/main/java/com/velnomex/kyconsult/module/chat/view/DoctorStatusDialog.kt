/*
 * A bottom sheet where a doctor switches between taking consultations and resting, then saves the
 * choice to the server. newInstance puts the doctor info into the arguments and keeps the
 * completion block in a field. onViewCreated reads the info, sets the first toggle state and binds
 * the clicks. Each toggle tap flips mSettingChat and redraws through updateUI. Ok calls save,
 * which logs analytics, waits for the status request inside lifecycleScope, then runs the block
 * and dismisses.
 */
package com.velnomex.kyconsult.module.chat.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.base.BaseDialogFragmentWithViewBinding
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.kyconsult.DoctorStatusEnums
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpUpdateStatusImpl
import com.velnomex.kyconsult.bean.DoctorSimpleInfo
import com.velnomex.kyconsult.databinding.DialogConsultDoctorStatusSettingBinding
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class DoctorStatusDialog :
    BaseDialogFragmentWithViewBinding<DialogConsultDoctorStatusSettingBinding>() {

    //是否选择提供咨询服务
    private var mSettingChat = false
    /**
     * Runs after the status request finishes. Only newInstance sets it; it is not stored in the
     * arguments.
     */
    private var mBlock: (() -> Unit)? = null

    companion object {
        fun newInstance(doctorInfo: DoctorSimpleInfo?, block: (() -> Unit)?): DoctorStatusDialog {
            val args = Bundle()
            args.putParcelable("doctorInfo", doctorInfo)

            val fragment = DoctorStatusDialog()
            fragment.mBlock = block
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Hooks read by the base dialog class for placement: bottom gravity, plus a fixed width and a
     * y offset taken from dimension resources.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogConsultDoctorStatusSettingBinding {
        return DialogConsultDoctorStatusSettingBinding.inflate(inflater, container, false)
    }

    override fun getWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_355)
    }

    override fun getY(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_34)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val doctorInfo = arguments?.getParcelable<DoctorSimpleInfo>("doctorInfo")

        // 仅当医生处于休息状态时关闭，其余情况默认开启
        mSettingChat =
            !(doctorInfo != null && doctorInfo.serviceStatus == DoctorStatusEnums.REST.value)

        binding.run {
            // Only an empty summary hides tvDes. Null info or a null summary leaves tvDes visible
            // with its text set to null.
            if (doctorInfo?.summary?.isEmpty() == true) {
                gone(tvDes)
            } else {
                visible(tvDes)
                tvDes.text = doctorInfo?.summary
            }

            // Draws the first toggle state before any tap; the toggle's click handler calls it
            // again after each flip.
            updateUI()

            ivSettingChat.setOnClickListener {
                mSettingChat = !mSettingChat

                updateUI()
            }

            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // With null info, Ok does nothing and the sheet stays open.
            tvOk.setOnClickListener {
                doctorInfo?.let {
                    save(it)
                }
            }
        }
    }

    private fun updateUI() {
        binding.run {
            if (mSettingChat) {
                ivSettingChat.setImageResource(R.mipmap.consult_setting_on)
                tvStatus.text = "可服务"
            } else {
                ivSettingChat.setImageResource(R.mipmap.consult_setting_off)
                tvStatus.text = "休息中"
            }
        }
    }

    private fun save(doctorInfo: DoctorSimpleInfo) {
        if (mSettingChat) {
            UMUtils.event(RecordUtils.ConsultBServeStateSaveClick("开"))
        } else {
            UMUtils.event(RecordUtils.ConsultBServeStateSaveClick("关"))
        }
        // The coroutine suspends until the callback resumes it. With tip true and errorReturn
        // false, a failed request runs the base error handling and still resumes normally. So the
        // block and the dismissal run after success and failure alike.
        lifecycleScope.launch {

            suspendCoroutine<Any?> {

                // IDLE is sent when serving is on and REST when it is off; a null alias id is sent
                // as an empty string.
                HttpUpdateStatusImpl(
                    serviceStatus = if (mSettingChat) DoctorStatusEnums.IDLE.value else DoctorStatusEnums.REST.value,
                    doctorId = doctorInfo.userAliasId ?: ""
                )
                    .requestNewDomain(object :
                        DoctorStatusDialogSaveCallback(it, true, false, Unit::class.java, null) {})
            }

            mBlock?.invoke()
            dismissAllowingStateLoss()
        }
        // This second event is logged right after launch, before the request has completed.
        if (mSettingChat) {
            // 1：开启，2：关闭
            UMUtils.event(RecordUtils.V3ClkCounselorConditionSavebutton(1))
        } else {
            UMUtils.event(RecordUtils.V3ClkCounselorConditionSavebutton(2))
        }
    }
}
