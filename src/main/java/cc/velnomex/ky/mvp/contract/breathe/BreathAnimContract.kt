/*
 * Empty view, presenter and model markers for the breathing animation screen, adding no members to
 * their base types.
 */
package cc.velnomex.ky.mvp.contract.breathe

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView

interface BreathAnimContract {

    interface IBreathAnimView : IBaseView<Any>

    interface IBreathAnimPresenter : IBasePresenter

    interface IBreathAnimModel
}
