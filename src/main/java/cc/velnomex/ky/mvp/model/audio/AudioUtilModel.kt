/*
 * Read-only requests for the audio utility contract: the list of white audio types, the audio data
 * list for a given id string, and the sleep data list. Each call forwards straight to ApiService
 * and composes DefaultTransformer, and it returns an Optional-wrapped bean without keeping any
 * state.
 */
package cc.velnomex.ky.mvp.model.audio

import cc.velnomex.ky.mvp.contract.audio.AudioUtilContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean
import com.dalnotra.kotlin.entity.bean.audio.SleepDataList
import com.dalnotra.kotlin.entity.bean.audio.WhiteAudioTypeBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class AudioUtilModel : BaseModel<ApiService, CacheService>(), AudioUtilContract.IAudioUtilModel {

    fun requestWhiteAudioType(): Observable<Optional<WhiteAudioTypeBean>> {
        return mApiService.requestWhiteAudioType().compose(DefaultTransformer())
    }

    /**
     * The id is passed through unchanged, and this model does no check for empty or malformed
     * values.
     */
    fun requestAudioDataList(id: String): Observable<Optional<AudioDataListBean>> {
        return mApiService.requestAudioDataList(id).compose(DefaultTransformer())
    }

    fun requestSleepDataList(): Observable<Optional<SleepDataList>> {
        return mApiService.requestSleepDataList().compose(DefaultTransformer())
    }
}
