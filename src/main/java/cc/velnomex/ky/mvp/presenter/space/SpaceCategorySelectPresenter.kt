/*
 * Backs a category picker with a left category list, a paged right list, keyword search and follow
 * toggling. Each call launches a coroutine on a lazily created main scope and calls the model. The
 * list and search calls update the view only when the response reports success, so a failure
 * leaves the view unchanged. Follow instead reports its outcome through a callback.
 */
package cc.velnomex.ky.mvp.presenter.space

import cc.velnomex.ky.mvp.contract.space.SpaceCategorySelectContract
import cc.velnomex.ky.mvp.model.space.SpaceCategorySelectModel
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailListData
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryItem
import cc.velnomex.ky.mvp.model.space.data.toData
import cc.velnomex.ky.mvp.model.space.data.toList

import com.dalnotra.kotlin.base.BaseMVPPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SpaceCategorySelectPresenter(view: SpaceCategorySelectContract.View) :
    BaseMVPPresenter<SpaceCategorySelectContract.Model, SpaceCategorySelectContract.View>(view) {

    private val scope: CoroutineScope by lazy { MainScope() }
    /**
     * Builds a fresh model on every call, so each request uses its own model instance.
     */
    override fun getModel(): SpaceCategorySelectContract.Model {
        return SpaceCategorySelectModel()
    }

    fun loadLeftList(type: Int): Job {
        mView.showLoading()
        return scope.launch {
            // Type 0 selects loadLeftData, and any other value, such as 1 or -1, selects
            // loadLeftData2.
            var result = if (type != 0) {
                getModel().loadLeftData2()
            } else {
                getModel().loadLeftData()
            }
            // Loading is hidden before the success check, so it also ends when the request fails.
            mView.dismissLoading()
            result.run {
                if (isSuccess()) {
                    val data = result.result.toList<SpaceCategoryItem>(SpaceCategoryItem::class.java)
                    mView.updateLeftView(data)
                }
            }
        }
    }

    fun loadRightListData(id: Int,page: Int): Job {
        return scope.launch {
            var result = getModel().loadRightData(id,page)
            result.run {
                if (isSuccess()) {
                    val data = result.result.toData(SpaceCategoryDetailListData::class.java)
                    mView.updateRightView(data)
                }
            }
        }
    }

    fun searchData(keyword: String,page: Int): Job {
        return scope.launch {
            var result = getModel().searchData(keyword,page)
            result.run {
                if (isSuccess()) {
                    val data = result.result.toData(SpaceCategoryDetailListData::class.java)
                    mView.updateSearchView(data)
                }
            }
        }
    }

    /**
     * The model receives id before status, the reverse of this method's parameter order.
     */
    fun follow(status: Int,id: Int,finishCall:(Boolean) -> Unit): Job {
        return scope.launch {
            var result = getModel().follow(id,status)
            result.run {
                // Success here is judged by an empty error string rather than isSuccess, so the
                // callback gets true only when error has length 0.
                finishCall.invoke(error.length == 0)
            }
        }
    }
}
