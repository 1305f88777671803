/*
 * Loads paged income entries for a selected year and month and passes each page to the attached
 * view. initData seeds the current date, then refresh, reqNextPage and updateYearAndMonth all go
 * through reqPageData. nowPage advances only after a successful response, so a failed next-page
 * request is retried with the same index.
 */
package com.velnomex.kyconsult.module.incomeCenter.presenter

import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.kyconsult.module.incomeCenter.api.HttpIncomeCenterImpl
import com.velnomex.kyconsult.module.incomeCenter.bean.KYIncomeCenterBean
import com.velnomex.kyconsult.module.incomeCenter.iview.IKYIncomeCenterView
import com.kotlin.net.callback.NewDomainHttpCallBack
import java.util.Calendar

class KYIncomeCenterPre : BPresenter<IKYIncomeCenterView>() {


    private var year: Int = 0
    private var month: Int = 0
    private var nowPage: Int = -1
    private val pageSize = 10

    val nowYear: Int
        get() = year
    val nowMonth: Int
        get() = month

    override fun initData() {
        val instance = Calendar.getInstance()
        year = instance.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January reads 0 and is stored as 1.
        month = instance.get(Calendar.MONTH)+1
        refresh()
    }

    fun reqNextPage(){
        reqPageData(nowPage+1)
    }

    fun refresh(){
        reqPageData(0)
    }

    private fun reqPageData(page:Int){
        // The page index becomes a row offset: page 2 with pageSize 10 asks for rows starting at
        // 20.
        HttpIncomeCenterImpl(
            year,
            month,
            page*pageSize,
            pageSize
        ).requestBindActivityNewDomain(object :NewDomainHttpCallBack<KYIncomeCenterBean>(KYIncomeCenterBean::class.java){

            override fun onRequestSuccess(data: KYIncomeCenterBean) {
                data?.apply {
                    // A page of 0 tells the view to replace its list rather than append to it.
                    pre?.get()?.onReceivePageData(year,month,this,page == 0 )
                }
                nowPage = page
                pre?.get()?.finishLoad()
            }

            override fun onRequestFail(t: Throwable?) {
                super.onRequestFail(t)
                pre?.get()?.finishLoad()
            }

        },act)
    }

    fun updateYearAndMonth(year:Int,month:Int){
        this.year = year
        this.month = month
        refresh()
    }


}
