/*
 * Empty model for the breathe config contract that adds nothing beyond the ApiService and
 * CacheService typing from BaseModel.
 */
package cc.velnomex.ky.mvp.model.breathe

import cc.velnomex.ky.mvp.contract.breathe.BreatheConfigContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService

class BreatheConfigModel : BaseModel<ApiService, CacheService>(), BreatheConfigContract.IBreatheConfigModel {

}
