/*
 * Satisfies the contract's model by building a MyTeapartyApi.List request for the page and type
 * and awaiting its doRequest result.
 */
package cc.velnomex.ky.mvp.model.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.MyTeaPartyListContract
import cc.velnomex.ky.mvp.model.space.data.HttpResponseData

class MyTeaPartyListModel : MyTeaPartyListContract.Model {
    override suspend fun loadData(currentPage: Int,type: Int): HttpResponseData {
        return MyTeapartyApi.List(currentPage,type).doRequest()
    }
}
