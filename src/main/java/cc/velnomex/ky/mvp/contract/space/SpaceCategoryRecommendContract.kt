/*
 * Declares the model and view roles for the category recommendation screen. The model loads and
 * saves through suspend calls that both return HttpResponseData. The view gets the loaded
 * SpaceCategoryItem list, or the raw save response to handle itself.
 */
package cc.velnomex.ky.mvp.contract.space

import cc.velnomex.ky.mvp.model.space.data.HttpResponseData
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryItem

import com.dalnotra.kotlin.base.IBaseMVPView
import com.dalnotra.kotlin.base.IBasePresenter

//分类推荐
interface SpaceCategoryRecommendContract {

    interface Model {

        /**
         * 加载数据
         */
        suspend fun loadData(): HttpResponseData

        /**
         * 保存数据
         */
        suspend fun saveData(list: List<Int>): HttpResponseData
    }

    interface View : IBaseMVPView {
        /**
         * 更新界面
         */
        fun updateView(data: List<SpaceCategoryItem>)

        /**
         * 保存处理结果
         */
        fun handleSaveResult(responseData: HttpResponseData)
    }


    /**
     * Adds no members of its own beyond IBasePresenter.
     */
    interface Presenter : IBasePresenter
}
