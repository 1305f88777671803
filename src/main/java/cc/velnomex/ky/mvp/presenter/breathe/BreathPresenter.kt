/*
 * Pairs the breathing view with a fresh BreathModel and defines no requests. initData accepts a
 * map but does nothing with it.
 */
package cc.velnomex.ky.mvp.presenter.breathe

import cc.velnomex.ky.mvp.contract.breathe.BreathContract
import cc.velnomex.ky.mvp.model.breathe.BreathModel
import com.dalnotra.kotlin.base.BasePresenter

class BreathPresenter(iBreathView: BreathContract.IBreathView) : BasePresenter<BreathContract.IBreathModel, BreathContract.IBreathView>(iBreathView),BreathContract.IBreathPresenter {

    override fun getModel(): BreathContract.IBreathModel {
        return BreathModel()
    }

    override fun initData(dataMap: Map<String, String>) {
    }
}
