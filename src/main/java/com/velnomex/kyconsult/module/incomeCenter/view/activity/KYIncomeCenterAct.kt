/*
 * Shows one month's income summary and a paged list of income entries, with the work split between
 * this screen and a presenter. Taps on the month filter open a year-month picker whose choice goes
 * to the presenter through updateYearAndMonth; pull-to-refresh and load-more call refresh and
 * reqNextPage on it. Results come back through onReceivePageData, which fills the amount cards and
 * the adapter, and finishLoad, which stops the refresh and load indicators. The binding is set in
 * obtainLayoutId and must exist before initView or initListener touch any view.
 */
package com.velnomex.kyconsult.module.incomeCenter.view.activity

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.BarUtils
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.velnomex.kyconsult.databinding.ActivityDoctorIncomeCenterBinding
import com.velnomex.kyconsult.module.incomeCenter.bean.KYIncomeCenterBean
import com.velnomex.kyconsult.module.incomeCenter.iview.IKYIncomeCenterView
import com.velnomex.kyconsult.module.incomeCenter.presenter.KYIncomeCenterPre
import com.velnomex.kyconsult.module.incomeCenter.view.widgets.IncomeCenterAdapter
import java.util.Calendar
import kotlin.math.abs

class KYIncomeCenterAct: BModuleMVPActivity<IKYIncomeCenterView,KYIncomeCenterPre>(),IKYIncomeCenterView{

    /**
     * Created on first use in initView, where it is attached to the list; later page results
     * replace or extend its contents.
     */
    private val mAdapter: IncomeCenterAdapter by lazy {
        IncomeCenterAdapter(this)
    }

    /**
     * Because the picker is lazy, it is built on the first filter tap and then reused, so its
     * starting month is read from the presenter only once.
     */
    private val datePicker: TimePickerView by lazy {
        //时间选择器
        val startDate: Calendar = Calendar.getInstance()
        startDate.set(1900, 0, 1) //1900年1月1日
        val selectedDate: Calendar = Calendar.getInstance()
        val listener =
            OnTimeSelectListener { date, v ->
                //选中事件回调
                presnenter?.updateYearAndMonth(
                    TimeUtils.getYear(date),
                    TimeUtils.getMonth(date)
                )
            }
        // The type flags show only the year and month wheels, and the range runs from January 1900
        // to the current moment, so later months cannot be picked.
        val mPickerView =  TimePickerBuilder(this, listener)
                    .setRangDate(startDate, selectedDate) //起止日期
                    .setType(booleanArrayOf(true, true, false, false, false, false))
                    .isDialog(true)
                    .build()
        val startDate2 = Calendar.getInstance()
        // Calendar months start at zero, so nowMonth 3 is stored as index 2, and the day is fixed
        // to the 1st.
        presnenter?.apply {
            startDate2[nowYear, nowMonth - 1] = 1
        }
        // With no presenter, the picker opens at January 1900, the start of its range.
        if( presnenter == null){
            startDate2[1900, 0] = 1
        }
        mPickerView.setDate(startDate2) //日历
        // The dialog only exists because isDialog(true) was set; its content is stretched full
        // width and pinned to the bottom with a slide animation.
        val mDialog: Dialog? = mPickerView.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            mPickerView.dialogContainerLayout.layoutParams = params
            val dialogWindow: Window? = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            }
        }
        mPickerView
    }

    /**
     * Accessing this before obtainLayoutId has run throws, since it is lateinit.
     */
    private lateinit var binding: ActivityDoctorIncomeCenterBinding

    override fun obtainLayoutId(): View {
        ActivityDoctorIncomeCenterBinding.inflate(LayoutInflater.from(this)).apply {
            binding=this
        }
        return binding.root
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this,false)
        binding.incomeCenterAppBarHV1.llBack?.setOnClickListener {
            onBackPressed()
        }
        binding.incomeCenterAppBarHV2.llBack?.setOnClickListener {
            onBackPressed()
        }
        binding.incomeCenterRV.adapter = mAdapter
        binding.incomeCenterRootSRL.setOnLoadMoreListener {
            presnenter?.reqNextPage()
        }
        binding.incomeCenterRootSRL.setOnRefreshListener {
            presnenter?.refresh()
        }
        binding.incomeCenterFilterContainer.setOnClickListener {
            datePicker.show()
        }
        binding.incomeCenterTitle.setOnClickListener {
            DialogHelper.showIosSingleButtonDialog(this,"预计总收入说明","预计总收入指根据订单流水和补贴方案计算的当月订单收入和补贴收入之和，不代表实际收入，如有任何问题，请联系聊愈师管理员","知道了")
        }

        binding.incomeCenterOrderIncomeTitle.setOnClickListener {
            DialogHelper.showIosSingleButtonDialog(this,"本月预计订单收入说明","预计订单收入指根据订单流水产生的收入，不代表实际收入，如有任何问题，请联系聊愈师管理员","知道了")
        }

        binding.incomeCenterSubsidyIncomeTitle.setOnClickListener {
            DialogHelper.showIosSingleButtonDialog(this,"本月预计补贴收入说明","预计补贴收入指根据平台补贴方案计算的补贴收入之和，不满一分钟不计，不代表实际收入，如有任何问题，请联系聊愈师管理员","知道了")
        }
    }

    /**
     * The rate is the fraction of the app bar scrolled away, from 0 to 1; an offset of -240 with a
     * range of 300 gives 0.8, so the status bar switches to light mode and the white header is
     * mostly visible.
     */
    override fun initListener() {
        //给appbar添加滑动监听
        binding.incomeCenterAppBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val rate: Float = abs(verticalOffset)
                .toFloat() / appBarLayout.totalScrollRange
            if (rate > 0.5f) {
                BarUtils.setStatusBarLightMode(this,true)
            } else {
                BarUtils.setStatusBarLightMode(this,false)
            }
            //改变透明度
            binding.incomeCenterTopBgWhite.alpha=rate
            binding.incomeCenterTopHeader.alpha=rate
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun createPresenter(): KYIncomeCenterPre {
        return KYIncomeCenterPre()
    }

    /**
     * Amounts arrive in hundredths and are divided by 100, so 12345 shows as 123.45; a null amount
     * shows as 0.
     */
    override fun onReceivePageData(
        year: Int,
        month: Int,
        bean: KYIncomeCenterBean,
        isRefresh: Boolean
    ) {
        // Single-digit months are zero-padded, so 3 becomes "03" in both the filter label and the
        // title.
        val monthStr = if (month < 10) {
            "0$month"
        }else{
            month.toString()
        }
        binding.incomeCenterCardFilterMonth.text = "$year/$monthStr"
        binding.incomeCenterTitle.text ="${monthStr}月预计总收入"
        binding.incomeCenterMonthMoney.setMoneyWithRmb((bean.incomeMonth.incomeMoney?:0f)/100f)
        binding.incomeCenterTotalMoney.setMoneyWithRmb((bean.totalIncome.incomeMoney?:0f)/100f)
        binding.incomeCenterOrderIncome.setMoneyWithRmb((bean.incomeMonth.orderMoney?:0f)/100f)
        binding.incomeCenterSubsidyIncome.setMoneyWithRmb((bean.incomeMonth.subsidyMoney?:0f)/100f)
        // Only a non-null empty list stops further paging; a null list leaves load-more enabled.
        binding.incomeCenterRootSRL.setNoMoreData(bean.list?.isEmpty()==true)
        binding.incomeCenterRootSRL.loadMoreFinished(bean.list?.isEmpty()==true)
        // A refresh replaces the list and is the only path that updates the empty view; a later
        // page is appended without touching it.
        if(isRefresh){
            mAdapter.replaceList(bean.list)
            binding.incomeCenterEmpty.visibility = if(bean.list?.isEmpty()==true) View.VISIBLE else View.GONE
        }else{
            mAdapter.addListAtEnd(bean.list)
        }
    }

    /**
     * Ends whichever refresh or load-more animation is running on the refresh layout.
     */
    override fun finishLoad() {
        binding.incomeCenterRootSRL.finishRefreshMore()
    }
}
