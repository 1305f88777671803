/*
 * Presenter for the audio playback screen whose only behaviour is naming AudioPlayModel as the
 * model class for the base presenter to register.
 */
package cc.velnomex.ky.mvp.presenter

import cc.velnomex.ky.mvp.contract.AudioPlayContract
import cc.velnomex.ky.mvp.model.AudioPlayModel
import mvp.ljb.kt.presenter.BaseMvpPresenter

class AudioPlayPresenter : BaseMvpPresenter<AudioPlayContract.IView, AudioPlayContract.IModel>(), AudioPlayContract.IPresenter {
    override fun registerModel(): Class<AudioPlayModel> {
        return AudioPlayModel::class.java
    }
}
