/*
 * Model for the TouchPaoPao contract; it declares no members and relies wholly on BaseModel with
 * ApiService and CacheService.
 */
package cc.velnomex.ky.mvp.model.play

import cc.velnomex.ky.mvp.contract.play.TouchPaoPaoContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService

class TouchPaoPaoModel: BaseModel<ApiService, CacheService>(), TouchPaoPaoContract.ITouchPaoPaoModel {

}
