/*
 * Empty view, presenter and model markers for breathing configuration, each adding nothing to its
 * base type.
 */
package cc.velnomex.ky.mvp.contract.breathe

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView

interface BreatheConfigContract {

    interface IBreatheConfigView : IBaseView<Any>

    interface IBreatheConfigPresenter : IBasePresenter

    interface IBreatheConfigModel
}
