/*
 * Loads one page of tea-party list data inside a coroutine and hands the HttpResponseData to a
 * callback from the caller. The view's loading state is switched on before the request and off
 * after it returns.
 */
package cc.velnomex.ky.mvp.presenter.teaparty

import cc.velnomex.ky.mvp.contract.teaparty.MyTeaPartyListContract
import cc.velnomex.ky.mvp.model.space.data.HttpResponseData
import cc.velnomex.ky.mvp.model.teaparty.MyTeaPartyListModel
import com.dalnotra.kotlin.base.BaseMVPPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class MyTeaPartyListPresenter(view: MyTeaPartyListContract.View) : BaseMVPPresenter<MyTeaPartyListContract.Model,MyTeaPartyListContract.View>(view) {

    private val model: MyTeaPartyListContract.Model = MyTeaPartyListModel()

    override fun getModel(): MyTeaPartyListContract.Model = model

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failed load does not
     * cancel the others. The lazy delegate creates the scope on the first loadData call.
     */
    private val scope: CoroutineScope by lazy { MainScope() }

    fun loadData(currentPage: Int, type:Int, finish: (HttpResponseData) -> Unit): Job {
        val scope1 = scope
        mView.showLoading()
        // If loadData throws, neither dismissLoading nor finish runs. The returned Job lets the
        // caller cancel the load.
        return scope1.launch{
            val data = getModel().loadData(currentPage,type)
            mView.dismissLoading()
            finish(data)
        }
    }
}
