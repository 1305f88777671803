/*
 * Shows the coupon exchange rule text from the app server config in a single TextView. The layout
 * is inflated through data binding and filled once in onViewCreated. Each lifecycle and visibility
 * callback also reports to the Sensors Data FragmentTrackHelper.
 */
package com.bralevex.biz_kit.pay.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.databinding.FragmentCounponExchangeRuleBinding
import com.bralevex.biz_kit.modules.config.KYAppServerConfig
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class KYCounponExchangeRuleFragment : Fragment() {
    var dataList: List<Int> = ArrayList()
    lateinit var databinding: FragmentCounponExchangeRuleBinding


    lateinit var recyclerAdapter: BaseRecyclerAdapter<Int>




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        databinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_counpon_exchange_rule,
            container,
            false
        )
        return databinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs databinding, which onCreateView has already set by this point.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }



    fun initView() {
        var serverConfig = KYAppServerConfig.appConfig
        // If appConfig is null, the text stays as the layout defines it.
        serverConfig?.let {
            // Replaces each two-character sequence of a backslash followed by n in the config
            // string with a real line break, so the rules show on separate lines.
            databinding.tvInfo.text = serverConfig.counpon_rule.replace("\\n", "\n")
        }
    }







    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
