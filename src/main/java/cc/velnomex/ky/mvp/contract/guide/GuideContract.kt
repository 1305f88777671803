/*
 * Empty view, presenter and model markers for the guide screen, adding no members.
 */
package cc.velnomex.ky.mvp.contract.guide

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView

interface GuideContract {

    interface IGuideView : IBaseView<Any>

    interface IGuidePresenter : IBasePresenter

    interface IGuideModel
}
