/*
 * Ties the breathing animation view to a BreathAnimModel. The presenter makes no requests of its
 * own, and initData ignores the map it is given.
 */
package cc.velnomex.ky.mvp.presenter.breathe

import cc.velnomex.ky.mvp.contract.breathe.BreathAnimContract
import cc.velnomex.ky.mvp.model.breathe.BreathAnimModel
import com.dalnotra.kotlin.base.BasePresenter

class BreathAnimPresenter(iBreathAnimView: BreathAnimContract.IBreathAnimView) : BasePresenter<BreathAnimContract.IBreathAnimModel, BreathAnimContract.IBreathAnimView>(iBreathAnimView),BreathAnimContract.IBreathAnimPresenter {

    override fun getModel(): BreathAnimContract.IBreathAnimModel {
        return BreathAnimModel();
    }

    override fun initData(dataMap: Map<String, String>) {
    }
}
