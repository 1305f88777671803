/*
 * Backs the category-recommend screen: loadData fetches the recommended categories and saveData
 * posts the selected ids, each by building the matching request object and awaiting doRequest.
 */
package cc.velnomex.ky.mvp.model.space

import cc.velnomex.ky.mvp.contract.space.SpaceCategoryRecommendContract
import cc.velnomex.ky.mvp.model.space.data.HttpResponseData

class SpaceCategoryRecommendModel:SpaceCategoryRecommendContract.Model {

    override suspend fun loadData(): HttpResponseData {
        return HttpSpaceCategoryApi.Recommend().doRequest()
    }

    override suspend fun saveData(list:List<Int>): HttpResponseData {
        return HttpSpaceCategoryApi.Collect(list).doRequest()
    }
}
