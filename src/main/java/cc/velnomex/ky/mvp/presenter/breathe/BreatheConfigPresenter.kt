/*
 * Connects the breathing configuration view to a BreatheConfigModel, building a new model each
 * time getModel is called. It makes no requests, and initData leaves its map unused.
 */
package cc.velnomex.ky.mvp.presenter.breathe

import cc.velnomex.ky.mvp.contract.breathe.BreatheConfigContract
import cc.velnomex.ky.mvp.model.breathe.BreatheConfigModel
import com.dalnotra.kotlin.base.BasePresenter

class BreatheConfigPresenter(iBreatheConfigView: BreatheConfigContract.IBreatheConfigView) : BasePresenter<BreatheConfigContract.IBreatheConfigModel,BreatheConfigContract.IBreatheConfigView>(iBreatheConfigView), BreatheConfigContract.IBreatheConfigPresenter {
    override fun getModel(): BreatheConfigContract.IBreatheConfigModel {
        return BreatheConfigModel()
    }

    override fun initData(dataMap: Map<String, String>) {
    }
}
