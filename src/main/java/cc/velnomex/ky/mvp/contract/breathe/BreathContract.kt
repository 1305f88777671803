/*
 * Empty view, presenter and model markers for the breathing screen; none adds members to its base
 * type.
 */
package cc.velnomex.ky.mvp.contract.breathe

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView

interface BreathContract {

    interface IBreathView : IBaseView<Any>

    interface IBreathPresenter : IBasePresenter

    interface IBreathModel
}
