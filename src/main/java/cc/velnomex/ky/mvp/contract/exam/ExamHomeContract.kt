/*
 * Empty exam home MVP markers built on the refresh-and-load-more base interfaces instead of the
 * plain view and presenter ones.
 */
package cc.velnomex.ky.mvp.contract.exam

import com.dalnotra.kotlin.base.IBaseRefreshAndLoadMorePresenter
import com.dalnotra.kotlin.base.IBaseRefreshAndLoadMoreView

interface ExamHomeContract {

    interface IExamHomeView : IBaseRefreshAndLoadMoreView<Any>

    interface IExamHomePresenter : IBaseRefreshAndLoadMorePresenter

    interface IExamHomeModel
}
