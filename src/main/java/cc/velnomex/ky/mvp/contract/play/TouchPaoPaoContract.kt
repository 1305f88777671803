/*
 * Empty view, presenter and model markers for the TouchPaoPao screen, adding no members to their
 * base interfaces.
 */
package cc.velnomex.ky.mvp.contract.play

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView

interface TouchPaoPaoContract {

    /**
     * 视图
     */
    interface ITouchPaoPaoView : IBaseView<Any>

    /**
     * Presenter
     */
    interface ITouchPaoPaoPresenter : IBasePresenter

    /**
     * Model
     */
    interface ITouchPaoPaoModel

}
