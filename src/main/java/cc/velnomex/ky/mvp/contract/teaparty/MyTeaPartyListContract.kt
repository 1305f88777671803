/*
 * Declares the paged tea party list contract: the model's suspend loadData takes a page number and
 * a type and returns HttpResponseData, while the view adds nothing to IBaseMVPView.
 */
package cc.velnomex.ky.mvp.contract.teaparty

import cc.velnomex.ky.mvp.model.space.data.HttpResponseData

import com.dalnotra.kotlin.base.IBaseMVPView
import com.dalnotra.kotlin.base.IBasePresenter

interface MyTeaPartyListContract {

    interface Model {

        /**
         * 加载数据
         */
        suspend fun loadData(currentPage: Int, type: Int): HttpResponseData
    }

    interface View : IBaseMVPView {

    }


    interface Presenter : IBasePresenter
}
