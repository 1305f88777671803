/*
 * Implements the breath animation contract's model interface with no members of its own, only what
 * BaseModel provides.
 */
package cc.velnomex.ky.mvp.model.breathe

import cc.velnomex.ky.mvp.contract.breathe.BreathAnimContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService

class BreathAnimModel : BaseModel<ApiService, CacheService>(), BreathAnimContract.IBreathAnimModel {

}
