/*
 * Shows the user's coupons in a pull-to-refresh list with an empty-state layout. Both onResume and
 * pull-to-refresh call initData, which asks CouponUtils for coupons and passes couponListListener.
 * The listener refills dataList, then updateView pushes that list to the adapter, toggles the
 * empty layout and ends the refresh animation. The listener needs databinding and recyclerAdapter,
 * which are set in onCreateView and initView. Each bound row either shows a use button that posts
 * a routing event, or is dimmed with a status icon.
 */
package com.bralevex.biz_kit.pay.mygift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import cc.velnomex.pay.bean.CouponDetailBean
import cc.velnomex.pay.listener.CouponListListener
import cc.velnomex.pay.utils.CouponUtils
import cc.velnomex.pay.utils.MoneyUtils
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.databinding.FragmentMyCounponBinding
import com.bralevex.biz_kit.pay.coupon.CounponHolder
import com.kotlin.ui.widget.common.number.KYNumberView
import org.greenrobot.eventbus.EventBus

class KYMyCounponFragment:Fragment() {
    lateinit var databinding: FragmentMyCounponBinding
    lateinit var recyclerAdapter: BaseRecyclerAdapter<CouponDetailBean>
    /**
     * This one list object is shared by the listener and the adapter. Each fetch clears and
     * refills it instead of replacing it.
     */
    var dataList:MutableList<CouponDetailBean> = mutableListOf()

    private val couponListListener = object : CouponListListener{
        // A null datas leaves the list empty, so the empty layout appears. finishRefresh runs on
        // every response, including fetches started by onResume rather than a pull.
        override fun onGetCoupons(datas: List<CouponDetailBean>?) {
            dataList.clear()
            datas?.let { dataList.addAll(it) }
            updateView()
            databinding.layoutRefresh.finishRefresh()
        }

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_counpon, container, false)
        return databinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView(){
        recyclerAdapter = object : BaseRecyclerAdapter<CouponDetailBean>(requireContext()) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_select_counpon
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item = mList[position]


                holder?.let {
                    it.get<TextView>(R.id.tvTitle).text = item.couponName
                    //显示按钮
                    it.get<TextView>(R.id.tvUseBtn).visibility = View.VISIBLE
                    it.get<KYNumberView>(R.id.numberViewPrice).numValue = ("￥"+ MoneyUtils.parseMoney(item.amount))
                    val layoutExtent = it.get<View>(R.id.layoutExtent)
                    val tvUseIntroDetail = it.get<TextView>(R.id.tvUseIntroDetail)
                    val ivArrow = it.get<View>(R.id.ivArrow)
                    // Every bind resets the row to collapsed with the arrow at 0°. Holders are
                    // recycled, so a row reused from an expanded one would otherwise stay open.
                    tvUseIntroDetail.text = item.useRuleDesc ?: ""
                    tvUseIntroDetail.visibility = View.VISIBLE
                    layoutExtent.visibility = View.GONE
                    ivArrow.rotation = 0f
                    // Tapping toggles the detail panel, turning the arrow to 180° while the panel
                    // is open.
                    it.get<View>(R.id.layoutShowUseDetail).setOnClickListener {
                        if (layoutExtent.visibility == View.VISIBLE) {
                            ivArrow.rotation = 0f
                            layoutExtent.visibility = View.GONE
                        } else {
                            ivArrow.rotation = 180f
                            layoutExtent.visibility = View.VISIBLE
                        }
                    }
                    //不能用原因
                    it.get<View>(R.id.layoutNotUseReason)
                    CounponHolder.holderItem(it, item,item.formatTime())
                    //使用按钮
                    updateBtnView(it, item)
                }
            }

        }
        databinding.recylerView.adapter =  recyclerAdapter
        recyclerAdapter.replaceList(dataList)
        // Load-more is off. The list changes only through full refreshes from initData.
        databinding.layoutRefresh.setEnableLoadMore(false)
        databinding.layoutRefresh.setOnRefreshListener {
            initData()
        }
    }
    private fun updateBtnView(holder:BaseViewHolder,item:CouponDetailBean){
        val tvUseBtn =  holder.get<TextView>(R.id.tvUseBtn)
        val ivCounponStatus =  holder.getImage(R.id.ivCounponStatus)
        val cLayout =  holder.get<View>(R.id.cLayout)
        // Status icons are looked up by useStatus minus 1.
        val bgList = listOf(R.mipmap.counpon_status_1,R.mipmap.counpon_status_2,R.mipmap.counpon_status_3,R.mipmap.counpon_status_4,R.mipmap.counpon_status_5)
        // useStatus 0 means unused. Both branches set alpha and both views' visibility so recycled
        // rows never keep the other state.
        if(item.useStatus==0){
            //未使用
            cLayout.alpha = 1F
            ivCounponStatus.visibility = View.GONE
            tvUseBtn.visibility = View.VISIBLE
            tvUseBtn.setOnClickListener {
                gotoPage(item)
            }
        }else{
            //不可使用，按状态显示对应图标
            cLayout.alpha = 0.4F

            ivCounponStatus.visibility = View.VISIBLE
            // This expects useStatus in 1..5. For example, status 3 reads index 2 and gives
            // counpon_status_3. Any other non-zero value throws IndexOutOfBoundsException.
            val res = bgList[item.useStatus-1]
            ivCounponStatus.setImageResource(res)
            tvUseBtn.visibility = View.GONE
        }
    }
    private fun gotoPage(item: CouponDetailBean){
        // Navigation is handed off through EventBus as a RouterEvent carrying the coupon's
        // pageLink. Whatever subscribes to that event does the routing.
        EventBus.getDefault().post(Event.RouterEvent(item.pageLink))
    }

    private fun initData(){
        CouponUtils.getAllCoupons(Int.MAX_VALUE,0,couponListListener)
    }

    /**
     * Refetches on every resume, so coupon states changed while the fragment was hidden show up on
     * return.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }
    private fun updateView(){
        recyclerAdapter.replaceList(dataList)
        // The empty layout follows the list size after each replace.
        if(dataList.isEmpty()){
            databinding.layoutEmpty.visibility = View.VISIBLE
        }else{
            databinding.layoutEmpty.visibility = View.GONE

        }
    }

}
