/*
 * The presenter uses this interface to hand the view a loaded page and to signal that loading has
 * ended.
 */
package com.velnomex.kyconsult.module.incomeCenter.iview

import com.velnomex.kyconsult.module.incomeCenter.bean.KYIncomeCenterBean

interface IKYIncomeCenterView {

    fun onReceivePageData(year:Int,month:Int,bean:KYIncomeCenterBean,isRefresh:Boolean)

    fun finishLoad()



}
