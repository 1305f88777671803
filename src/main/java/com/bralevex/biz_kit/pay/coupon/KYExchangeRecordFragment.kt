/*
 * Shows a paged list of coupon exchange records from the server, with pull-to-refresh and
 * load-more. onViewCreated calls initView, which sets up the refresh listener and the list adapter
 * and then starts the first load with a loading dialog. loadData fetches page mCurrentPage inside
 * lifecycleScope, merges the result into dataList, and posts updateView to hand the list to the
 * adapter and show or hide the empty view. mCurrentPage is state shared by all of these: a refresh
 * resets it to 1, load-more increments it before the request, and a failed request undoes the
 * increment.
 */
package com.bralevex.biz_kit.pay.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.http.net.toData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.databinding.FragmentCounponExchangeRecordBinding
import com.bralevex.biz_kit.define.KYApiDefine
import com.bralevex.biz_kit.pay.KYPayUtil
import com.bralevex.biz_kit.pay.bean.KYExchangeRecordBean
import com.bralevex.biz_kit.pay.bean.KYExchangeRecordResponseData
import com.bralevex.biz_kit.request.KYRequestUtil
import com.bralevex.biz_kit.request.RequestTask
import com.kotlin.ui.widget.common.empty.EmptyPageView
import com.kotlin.ui.widget.common.number.KYNumberView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import kotlinx.coroutines.launch

class KYExchangeRecordFragment : Fragment() {

    lateinit var databinding: FragmentCounponExchangeRecordBinding

    lateinit var recyclerAdapter: BaseRecyclerAdapter<KYExchangeRecordBean>

    var dataList = mutableListOf<KYExchangeRecordBean>()

    /**
     * Number of the page being requested; it starts at 1 and is always changed before loadData
     * reads it.
     */
    private var mCurrentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root view and the container adds
        // it.
        databinding = DataBindingUtil.inflate<FragmentCounponExchangeRecordBinding>(
            inflater, R.layout.fragment_counpon_exchange_record, container, false
        )
        return databinding.getRoot()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    fun initView() {
        // Both swipe gestures call loadData(false), so only the first load shows the loading
        // dialog.
        databinding.layoutRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mCurrentPage = 1
                loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request so loadData asks for the next page; if
                // that request fails, loadData steps it back, e.g. from 3 to 2.
                mCurrentPage++
                loadData(false)
            }
        })
        recyclerAdapter = object : BaseRecyclerAdapter<KYExchangeRecordBean>(requireContext()) {

            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_exchange_record
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                // mList is the adapter's own list, filled by replaceList in updateView.
                var bean = mList.get(position)
                // The price shows ￥ followed by KYPayUtil.formatPrice(money_show); the cost line
                // shows couponExchange.dot divided by 100, so a dot of 500 shows 5.
                if (holder != null) {
                    (holder.get(R.id.tvTime) as TextView).text = bean.created_at
                    (holder.get(R.id.numberViewPrice) as KYNumberView).numValue = (
                        "￥${
                            KYPayUtil.formatPrice(
                                bean.coupon.money_show
                            )
                        }"
                    )
                    (holder.get(R.id.tvTitle) as TextView).text = bean.coupon.name
                    (holder.get(R.id.tvCostDes) as TextView).text =
                        "${bean.couponExchange.dot / 100}月亮币兑换"
                }
            }

        }
        databinding.recylerView.adapter = recyclerAdapter
        // The adapter is attached before initData runs, so the first updateView has an adapter to
        // fill.
        initData()
    }

    /**
     * The empty page is shown only when dataList has no entries after the adapter receives it.
     */
    fun updateView() {
        recyclerAdapter.replaceList(dataList)
        if (dataList.size > 0) {
            requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).visibility = View.GONE
        } else {
            requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).visibility = View.VISIBLE
        }
    }

    fun initData() {
        loadData(true)
    }

    /**
     * showLoading is true only when the call comes from initData.
     */
    private fun loadData(showLoading: Boolean) {
        if (showLoading) {
            KYRequestUtil.showLoading(requireContext())
        }
        // The request runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            var task = RequestTask()
            task.api = KYApiDefine.Sku.exchangeRecord
            task.method = RequestTask.GET
            task.params = task.getRequestListParams(mCurrentPage)
            task.target = task
            var data = KYRequestUtil.doRequest(task)
            // dismissLoading runs on every response, even when no dialog was shown.
            KYRequestUtil.dismissLoading()
            if (data.isSuccess()) {
                var list =
                    toData(data.result, KYExchangeRecordResponseData::class.java).list.toMutableList()
                if (!list.isEmpty() || mCurrentPage == 1) {
                    // Page 1 replaces the whole list, so a refresh drops older pages; later pages
                    // append. An empty later page leaves dataList as it was.
                    if (mCurrentPage == 1) {
                        dataList = list
                    } else {
                        dataList.addAll(list)
                    }
                }
                // Both finish calls run because this one path handles both refresh and load-more.
                databinding.layoutRefresh.finishRefresh()
                databinding.layoutRefresh.finishLoadMore()
                // updateView is posted to the RecyclerView, so the adapter is updated on a later
                // pass of the UI thread.
                databinding.recylerView.post { updateView() }
            } else {
                // Rolling back lets the next load-more ask for the same page again; page 1 is
                // never lowered.
                if (mCurrentPage > 1) {
                    mCurrentPage--
                }
                databinding.layoutRefresh.finishRefresh()
                databinding.layoutRefresh.finishLoadMore()
            }
        }
    }
    /**
     * This and the lifecycle overrides below only pass fragment visibility events on to the
     * Sensors Analytics tracking helper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }


    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this);
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
