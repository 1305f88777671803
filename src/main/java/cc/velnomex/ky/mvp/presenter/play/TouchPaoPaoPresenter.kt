/*
 * Supplies the model for the TouchPaoPao screen and otherwise does nothing: it issues no requests
 * and ignores the init map.
 */
package cc.velnomex.ky.mvp.presenter.play

import cc.velnomex.ky.mvp.contract.play.TouchPaoPaoContract
import cc.velnomex.ky.mvp.model.play.TouchPaoPaoModel
import com.dalnotra.kotlin.base.BasePresenter

class TouchPaoPaoPresenter(iTouchPaoPaoView: TouchPaoPaoContract.ITouchPaoPaoView) :
    BasePresenter<TouchPaoPaoContract.ITouchPaoPaoModel, TouchPaoPaoContract.ITouchPaoPaoView>(iTouchPaoPaoView),
    TouchPaoPaoContract.ITouchPaoPaoPresenter {

    /**
     * Creates a new model each time it is called.
     */
    override fun getModel(): TouchPaoPaoContract.ITouchPaoPaoModel {
        return TouchPaoPaoModel()
    }

    override fun initData(dataMap: Map<String, String>) {

    }

}
