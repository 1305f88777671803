/*
 * Request layer for the audio control contract: it saves a titled list of sounds, deletes a saved
 * item, checks the admin flag, uploads a group list of sounds, and fetches group details either by
 * group id or by a list of sound ids. Calls that need a JSON body build a JsonObject, pass it
 * through CUtils.getBody and hand the result to ApiService, while id-only calls pass the id
 * directly. Every method composes DefaultTransformer and shares no state, so the calls can be made
 * in any order.
 */
package cc.velnomex.ky.mvp.model.audio

import cc.velnomex.ky.common.utils.CUtils
import cc.velnomex.ky.mvp.contract.audio.AudioControlContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.audio.AudioGroupInfoBean
import com.dalnotra.kotlin.entity.bean.audio.DeleteAudioBean
import com.dalnotra.kotlin.entity.bean.audio.SaveAudioBean
import com.dalnotra.kotlin.entity.bean.audio.StartAudioGroupInfo
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import com.dalnotra.kotlin.websocket.util.GsonUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable

class AudioControlModel : BaseModel<ApiService, CacheService>(), AudioControlContract.IAudioControlModel {

    fun saveAudio(saveName: String, saveSoundParam: JsonArray): Observable<Optional<SaveAudioBean>> {
        val params = JsonObject()
        params.addProperty("title", saveName)
        params.add("sounds", saveSoundParam)
        return mApiService.saveAudio(CUtils.getBody(params)).compose(DefaultTransformer())
    }

    fun deleteAudioItem(id: Int): Observable<Optional<DeleteAudioBean>> {
        return mApiService.deleteAudioItem(id).compose(DefaultTransformer())
    }

    fun isAudioAdmin(): Observable<Optional<Boolean>> {
        return mApiService.isAudioAdmin().compose(DefaultTransformer())
    }

    /**
     * Builds the same title and sounds body shape as saveAudio, but sends it to the group upload
     * endpoint.
     */
    fun uploadGroupAudio(title: String, arrJson: JsonArray): Observable<Optional<SaveAudioBean>> {
        val params = JsonObject()
        params.addProperty("title", title)
        params.add("sounds", arrJson)
        CUtils.getBody(params)
        return mApiService.uploadGroupAudio(CUtils.getBody(params)).compose(DefaultTransformer())
    }

    fun requestGroupAudioInfo(groupId: Int): Observable<Optional<AudioGroupInfoBean>> {
        return mApiService.requestGroupAudioInfo(groupId).compose(DefaultTransformer())
    }

    fun requestStartGroupInfo(soundIds: List<Int>): Observable<Optional<StartAudioGroupInfo>> {
        val params = JsonObject()
        // Gson turns the id list into a JSON array under "star_id", so [3, 7] is sent as [3,7] and
        // an empty list is sent as an empty array.
        params.add("star_id", GsonUtil.gson.toJsonTree(soundIds).asJsonArray)
        return mApiService.requestStartGroupAudioInfo(CUtils.getBody(params)).compose(DefaultTransformer())
    }
}
