/*
 * Fetches letter search results over HTTP page by page, using the current keyword, the requested
 * offset and the base page size, and parses the JSON reply into mail list data.
 */
package com.velnomex.kyconsult.module.search.widget

import com.velnomex.kyconsult.module.mailbox.data.ConsultDoctorMailListData
import com.velnomex.kyconsult.module.search.api.HttpConsultLetterSearchImpl
import com.kotlin.net.callback.HttpCallBack

class ConsultLetterSearchFragment : ConsultSearchFragment() {

    override fun reqPageData(offset: Int, isRefresh: Boolean) {
        HttpConsultLetterSearchImpl(nowKeyword, offset, pageSize).requestBindFragment(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                // A null body or a missing result or list never reaches onReceiveData, so the
                // refresh or load-more indicator is not finished here.
                result?.let { gson.fromJson(it, ConsultDoctorMailListData::class.java)
                }?.result?.list?.let {
                    onReceiveData(it, isRefresh)
                }
            }
        }, this)
    }

    override val title: String
        get() = "书信聊愈记录"


}
