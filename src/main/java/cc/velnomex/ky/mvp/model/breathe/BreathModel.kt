/*
 * Fulfils the breathe contract's model interface with an empty body, relying solely on BaseModel
 * for its services.
 */
package cc.velnomex.ky.mvp.model.breathe

import cc.velnomex.ky.mvp.contract.breathe.BreathContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService

class BreathModel : BaseModel<ApiService, CacheService>(), BreathContract.IBreathModel {

}
