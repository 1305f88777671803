/*
 * Fetches consult products through HttpProductIndexImpl, tied to an Activity, and hands the caller
 * the first product or null.
 */
package com.velnomex.kyconsult.module.letter.api

import android.app.Activity

import com.velnomex.kyconsult.module.order.api.HttpProductIndexImpl
import com.velnomex.kyconsult.module.order.data.ConsultProduct
import com.velnomex.kyconsult.module.order.data.ConsultProductData
import com.kotlin.net.callback.HttpCallBack

object LetterApiUtils {

    /**
     * 获取上行信产品
     */
    fun getUpLetterProducts(activity: Activity, callBack: (ConsultProduct?) -> Unit) {
        HttpProductIndexImpl(2, 0).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                // A null body skips parsing and leaves beanResult null.
                val beanResult = json?.run { gson.fromJson(json, ConsultProductData::class.java) }
                var product: ConsultProduct? = null

                // A missing result or an empty list both yield null, so callers must handle null;
                // otherwise result[0] is passed on.
                if (beanResult != null && !beanResult.result.isEmpty()) {
                    product = beanResult.result[0]
                }
                callBack.invoke(product)
            }
        }, activity)
    }
}
