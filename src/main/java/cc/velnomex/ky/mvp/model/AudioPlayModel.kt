/*
 * Model for the audio playback screen that adds nothing to BaseModel.
 */
package cc.velnomex.ky.mvp.model

import cc.velnomex.ky.mvp.contract.AudioPlayContract
import mvp.ljb.kt.model.BaseModel

class AudioPlayModel: BaseModel(), AudioPlayContract.IModel {
}
