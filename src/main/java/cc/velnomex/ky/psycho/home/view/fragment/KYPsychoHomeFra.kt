/*
 * Shows a psychology home screen that loads its content through KYPsychoHomePre and fills section
 * floors and three entry cards from the result. The first load (initData) and every
 * pull-to-refresh make the same request. The presenter calls updateViewWithData only when a parsed
 * result exists, and calls finishLoad when any request completes, which ends the refresh. binding
 * is set in obtainLayoutId and must be set before initView, initData or any callback touches it.
 * Each entry card opens its own destination and logs a click event, and each resume logs a view
 * event.
 */
package cc.velnomex.ky.psycho.home.view.fragment

import android.view.LayoutInflater
import android.view.View
import cc.velnomex.ky.KYAppModule
import cc.velnomex.ky.databinding.FragmentPsychoHomeBinding
import cc.velnomex.ky.flutter.FlutterJumpUtil
import cc.velnomex.ky.psycho.home.bean.KYPsychoHomeResultBean
import cc.velnomex.ky.psycho.home.iview.IKYPsychoHomeView
import cc.velnomex.ky.psycho.home.presenter.KYPsychoHomePre
import cc.velnomex.ky.psycho.home.view.widget.floor.utils.PsychoFloorUtil
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.ConstantAd
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils

class KYPsychoHomeFra : BModuleMVPFragment<IKYPsychoHomeView, KYPsychoHomePre>(),
    IKYPsychoHomeView {
    /**
     * Assigned in obtainLayoutId; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPsychoHomeBinding
    override fun obtainLayoutId(): View {
        binding = FragmentPsychoHomeBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        UMUtils.event(RecordUtils.PsychicsHomeView())
    }

    override fun initView() {
        binding.psychoHomeRL.setOnRefreshListener {
            // The refresh is stopped by finishLoad, which the presenter calls when the request
            // ends, whether it succeeded or failed.
            presnenter?.getPageData()
        }
        binding.psychoHomeAd.setAdId(ConstantAd.PSYCHO_ADS_ID)
    }

    override fun initData() {
        presnenter?.getPageData()
    }

    override fun updateViewWithData(resultBean: KYPsychoHomeResultBean) {
        PsychoFloorUtil.fillFloorContainer(
            binding.psychoHomeBodyContainer,
            binding.psychoHomeScroll,
            resultBean.list
        )
        // A missing config, plan or text sets empty text, so text from an earlier load is cleared.
        binding.psychoHomePracticeDesc.text = resultBean.home_config?.plan?.copy_writing ?: ""
        // apply runs even when the value is null: null or "" sets empty text and hides the view,
        // and any other value is shown.
        resultBean.home_config?.plan?.supplement_copy_writing.apply {
            binding.psychoHomePracticeOther.text = this ?: ""
            binding.psychoHomePracticeOther.visibility = if (isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.psychoHomeMeditationDesc.text = resultBean.home_config?.meditation?.copy_writing ?: ""
        binding.psychoHomeEvaDesc.text = resultBean.home_config?.exam?.copy_writing ?: ""
    }

    override fun finishLoad() {
        binding.psychoHomeRL.finishRefreshMore()
    }

    override fun initListener() {
        binding.psychoHomePracticeContainer.setOnClickListener {
            KYAppModule.gotoExamHomeAct()
            UMUtils.event(RecordUtils.PsychicsHomeIconClick("心理练习"))
        }
        binding.psychoHomeMeditationContainer.setOnClickListener {
            JumpTargetUtil.toPsychoFeatHomeAct(requireContext())
            UMUtils.event(RecordUtils.PsychicsHomeIconClick("冥想&amp;白噪音"))
        }
        binding.psychoHomeEvaContainer.setOnClickListener {
            FlutterJumpUtil.jump(requireContext(),"fl/home/evaluation",null)
            UMUtils.event(RecordUtils.PsychicsHomeIconClick("心理测评"))
        }
    }

    override fun createPresenter(): KYPsychoHomePre {
        return KYPsychoHomePre()
    }

}
