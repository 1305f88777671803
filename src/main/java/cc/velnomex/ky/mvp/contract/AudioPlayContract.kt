/*
 * Declares the empty view, presenter and model contracts that tie together the audio playback
 * screen's MVP classes.
 */
package cc.velnomex.ky.mvp.contract

import mvp.ljb.kt.contract.IModelContract
import mvp.ljb.kt.contract.IPresenterContract
import mvp.ljb.kt.contract.IViewContract

interface AudioPlayContract {
    interface IView: IViewContract {

    }

    interface IPresenter: IPresenterContract {

    }

    interface IModel: IModelContract {

    }
}
