package cc.velnomex.ky.mvp.presenter.guide

import cc.velnomex.ky.mvp.contract.guide.GuideContract
import cc.velnomex.ky.mvp.model.guide.GuideModel
import com.dalnotra.kotlin.base.BasePresenter

/**
 * Only supplies GuideModel to the base presenter; initData leaves the map untouched.
 */
class GuidePresenter(iGuideView: GuideContract.IGuideView) : BasePresenter<GuideContract.IGuideModel, GuideContract.IGuideView>(iGuideView),GuideContract.IGuidePresenter {

    override fun getModel(): GuideContract.IGuideModel {
        return GuideModel()
    }

    override fun initData(dataMap: Map<String, String>) {
    }
}
