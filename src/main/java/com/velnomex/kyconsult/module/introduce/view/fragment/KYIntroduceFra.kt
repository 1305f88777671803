/*
 * Shows a doctor's introduction page. The layout is inflated through a data binding, then initData
 * fetches the profile for mUserAliasId and fills the text fields, the section titles and a list of
 * question-and-answer views. The callback-based request is wrapped in suspendCoroutine inside
 * lifecycleScope, so the result is applied in the coroutine after the callback resumes it.
 * mUserAliasId must be set before reqPageData runs, which initData calls, or nothing is requested.
 */
package com.velnomex.kyconsult.module.introduce.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.velnomex.kyconsult.api.HttpDetailsImpl
import com.velnomex.kyconsult.bean.DoctorInfo
import com.velnomex.kyconsult.databinding.FragmentConsultDoctorIntroduceBinding
import com.velnomex.kyconsult.module.introduce.iview.IKYIntroduceView
import com.velnomex.kyconsult.module.introduce.presenter.KYIntroducePre
import com.velnomex.kyconsult.module.introduce.view.widgets.ConsultIntroduceQAItemView
import com.kotlin.login.LoginModule
import com.kotlin.net.HttpApi
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class KYIntroduceFra : BModuleMVPFragment<IKYIntroduceView, KYIntroducePre>(), IKYIntroduceView {
    /**
     * When empty, no request is made. It is also compared with LoginModule.mUserAliasId to decide
     * whether the page shows the logged-in user's own profile.
     */
    var mUserAliasId = ""
    private lateinit var binding: FragmentConsultDoctorIntroduceBinding
    override fun obtainLayoutId(): View {
        binding = FragmentConsultDoctorIntroduceBinding.inflate(
            LayoutInflater.from(
                this.lifecycleActivity
            )
        )
        // The bound text values start as empty strings, so the sections show nothing before a
        // response arrives.
        binding.qualifications = ""
        binding.education = ""
        binding.receiveTraining = ""
        return binding.root
    }

    override fun initView() {

    }

    override fun initListener() {

    }


    override fun initData() {
        reqPageData()
    }

    fun reqPageData() {
        if (mUserAliasId.isEmpty()) {
            return
        }
        // When true, a section title stays visible even if its content is empty. For example, a
        // psychology value of "" keeps title4 VISIBLE for one's own profile but sets it to GONE
        // for another user.
        val isMyself = mUserAliasId == LoginModule.mUserAliasId
        lifecycleScope.launch {
            try {
                val api: HttpApi = HttpDetailsImpl(mUserAliasId)
                // Errors are shown by the callback and resolve to a null result
                val doctorInfo = suspendCoroutine<DoctorInfo?> { cont ->
                    api.requestNewDomain(object : NewDomainHttpCallBack<DoctorInfo>(DoctorInfo::class.java, null) {
                        override fun onRequestSuccess(data: DoctorInfo) {
                            cont.resume(data)
                        }

                        override fun onRequestError(errorCode: Int, errorMsg: String) {
                            super.onRequestError(errorCode, errorMsg)
                            // Resuming with null lets the coroutine finish and skip the UI update
                            // instead of staying suspended.
                            cont.resume(null)
                        }
                    })
                }

                // A null result leaves whatever the views already show unchanged.
                doctorInfo?.let {
                    binding.doctorIntroduceWantSayContent.text = it.summary ?: ""
                    binding.doctorIntroduceGoodAtContent.text = it.goodAt ?: ""
                    val psychology = it.major?.psychology ?: ""
                    binding.doctorIntroduceSpecialtyPsychology.text = psychology
                    binding.doctorIntroduceSpecialtyTitle4.visibility =
                        if (isMyself || psychology.isNotEmpty()) View.VISIBLE else View.GONE

                    // If qualification is null, isNullOrEmpty() is true and not() gives false, so
                    // the title shows only when isMyself is true.
                    binding.qualificationsTitle = isMyself || it.major?.qualification.isNullOrEmpty().not()
                    binding.qualifications = it.major?.qualification ?: ""

                    binding.educationTitle = isMyself || it.major?.education.isNullOrEmpty().not()
                    binding.education = it.major?.education ?: ""

                    binding.receiveTrainingTitle = isMyself || it.major?.receiveTraining.isNullOrEmpty().not()
                    binding.receiveTraining = it.major?.receiveTraining ?: ""

                    // Clears earlier rows so that repeated calls to reqPageData do not append
                    // duplicate Q&A items.
                    binding.doctorIntroduceQAContainer.removeAllViews()
                    it.service?.forEach { qa ->
                        val view = ConsultIntroduceQAItemView(requireActivity())
                        view.setData(qa.question ?: "", qa.answer ?: "")
                        binding.doctorIntroduceQAContainer.addView(view)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown in the coroutine, including during the binding updates, is
                // printed and otherwise ignored.
                e.printStackTrace()
            }
        }
    }

    override fun createPresenter(): KYIntroducePre = KYIntroducePre()
}
