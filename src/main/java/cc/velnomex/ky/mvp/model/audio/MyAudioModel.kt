/*
 * Pages through the MyCollectAudioBean list and deletes single items, forwarding both calls to
 * ApiService with DefaultTransformer composed.
 */
package cc.velnomex.ky.mvp.model.audio

import cc.velnomex.ky.mvp.contract.audio.MyAudioContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.audio.DeleteAudioBean
import com.dalnotra.kotlin.entity.bean.audio.collect.MyCollectAudioBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import io.reactivex.Observable

class MyAudioModel : BaseModel<ApiService, CacheService>(), MyAudioContract.IMyAudioModel {
    /**
     * Paging is by offset, with ten items per request unless a limit is given; for example, offset
     * 20 with the default limit asks for ten items starting at 20.
     */
    fun requestMyAudioDataList(
        offset: Int,
        limit: Int = 10
    ): Observable<Optional<MyCollectAudioBean>> {
        // The service takes limit before offset, so the arguments are passed in the reverse of
        // this method's parameter order.
        return mApiService.requestMyAudioDataList(limit, offset).compose(DefaultTransformer())
    }

    fun deleteAudioItem(id: Int): Observable<Optional<DeleteAudioBean>> {
        return mApiService.deleteAudioItem(id)
            .compose(DefaultTransformer())
    }
}
