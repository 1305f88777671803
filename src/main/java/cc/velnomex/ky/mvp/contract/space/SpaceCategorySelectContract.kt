/*
 * Declares the category selection screen's model and view roles: a left category list, a second
 * left list, a paged right list for a chosen category id, following, and paged keyword search.
 * Every model call is a suspend function that returns HttpResponseData. The view instead receives
 * typed data, so code outside this contract must turn each response into SpaceCategoryItem or
 * SpaceCategoryDetailListData.
 */
package cc.velnomex.ky.mvp.contract.space

import cc.velnomex.ky.mvp.model.space.data.HttpResponseData
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailListData
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryItem

import com.dalnotra.kotlin.base.IBaseMVPView
import com.dalnotra.kotlin.base.IBasePresenter

/**
 * A plain class with no members of its own, used only to group the nested interfaces.
 */
class SpaceCategorySelectContract {
    interface Model {

        /**
         * 加载左侧分类数据
         */
        suspend fun loadLeftData(): HttpResponseData

        /**
         * 加载可能喜欢的分类数据
         */
        suspend fun loadLeftData2(): HttpResponseData

        /**
         * 加载右侧分类数据
         */
        suspend fun loadRightData(id: Int, page: Int): HttpResponseData

        /**
         * 关注
         */
        suspend fun follow(id: Int, status: Int): HttpResponseData

        /**
         * 搜索数据
         */
        suspend fun searchData(keyword: String, page: Int): HttpResponseData
    }

    /**
     * Right-list results and search results arrive as the same SpaceCategoryDetailListData type.
     */
    interface View : IBaseMVPView {
        /**
         * 更新左侧界面
         */
        fun updateLeftView(data: MutableList<SpaceCategoryItem>)

        /**
         * 更新右侧界面
         */
        fun updateRightView(data: SpaceCategoryDetailListData)

        /**
         * 更新搜索界面
         */
        fun updateSearchView(data: SpaceCategoryDetailListData)
    }


    interface Presenter : IBasePresenter
}
