/*
 * Fetches and saves recommended space categories. Each call launches a coroutine on a lazily
 * created main scope and calls the single model instance, then reports back to the view.
 */
package cc.velnomex.ky.mvp.presenter.space

import cc.velnomex.ky.mvp.contract.space.SpaceCategoryRecommendContract
import cc.velnomex.ky.mvp.model.space.SpaceCategoryRecommendModel
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryItem
import cc.velnomex.ky.mvp.model.space.data.toList

import com.dalnotra.kotlin.base.BaseMVPPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class SpaceCategoryRecommendPresenter(view: SpaceCategoryRecommendContract.View) :
    BaseMVPPresenter<SpaceCategoryRecommendContract.Model, SpaceCategoryRecommendContract.View>(view) {

    private val model: SpaceCategoryRecommendContract.Model =
        SpaceCategoryRecommendModel()

    override fun getModel(): SpaceCategoryRecommendContract.Model {
        return model
    }

    private val scope: CoroutineScope by lazy { MainScope() }

    /**
     * Returns the launched Job so the caller can cancel it. Loading is shown before launch and
     * dismissed even when the response carries no result; in that case the view is not updated.
     */
    fun loadData(): Job {
        mView.showLoading()
        return scope.launch {
            val response = getModel().loadData()
            response.result?.let {
                mView.updateView(it.toList(SpaceCategoryItem::class.java))
            }
            mView.dismissLoading()
        }
    }

    /**
     * The whole response goes to the view, success or not, and the view interprets it.
     */
    fun saveData(list: List<Int>): Job {
        return scope.launch {
            val response = getModel().saveData(list)
            mView.handleSaveResult(response)
        }
    }
}
