/*
 * Fetches one page of server drafts starting at an offset, parses the JSON reply into
 * ConsultUserDraftIndexData and passes its list to the attached view.
 */
package com.velnomex.kyconsult.module.draft.presenter

import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.kyconsult.module.draft.api.KYDraftApi
import com.velnomex.kyconsult.module.draft.iview.IKYDraftView
import com.velnomex.kyconsult.module.letter.data.ConsultUserDraftIndexData
import com.kotlin.net.callback.HttpCallBack

class KYDraftPre : BPresenter<IKYDraftView>() {

    fun reqPageData(offset: Int, withLoading: Boolean) {
        KYDraftApi.HttpConsultDraftIndexImpl(offset).request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                json?.run {
                    gson.fromJson(this, ConsultUserDraftIndexData::class.java)?.run {
                        result?.let {
                            // An offset of 0 marks a refresh, so the view replaces its list
                            // instead of appending; a null reply, parse result or result field
                            // delivers nothing.
                            pre.get()?.showDraftList(offset == 0, it.list)
                        }
                    }
                }
            }
        })
    }
}
