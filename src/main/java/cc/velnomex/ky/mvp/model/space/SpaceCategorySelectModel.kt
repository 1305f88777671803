/*
 * Backs the category-select screen by mapping each contract call to one HttpSpaceCategoryApi
 * request and awaiting its doRequest result. The two left-list loads differ only in their category
 * filters. Right-list and search paging pass the 1-based page straight through, and the request
 * turns it into an offset with a limit of 20.
 */
package cc.velnomex.ky.mvp.model.space

import cc.velnomex.ky.mvp.contract.space.SpaceCategorySelectContract
import cc.velnomex.ky.mvp.model.space.data.HttpResponseData

class SpaceCategorySelectModel:SpaceCategorySelectContract.Model {

    override suspend fun loadLeftData(): HttpResponseData {
        return HttpSpaceCategoryApi.ListLeft().doRequest()
    }

    override suspend fun loadLeftData2(): HttpResponseData {
        return HttpSpaceCategoryApi.ListLeft2().doRequest()
    }

    override suspend fun loadRightData(id: Int, page: Int): HttpResponseData {
        return HttpSpaceCategoryApi.ListRight(id, page).doRequest()
    }

    override suspend fun searchData(keyword: String,page:Int): HttpResponseData {
        return HttpSpaceCategoryApi.Search(keyword,page).doRequest()
    }

    override suspend fun follow(id: Int, status: Int): HttpResponseData {
        return HttpSpaceCategoryApi.Follow(id,status).doRequest()
    }


}
