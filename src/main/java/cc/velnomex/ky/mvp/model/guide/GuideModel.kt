/*
 * Model for the guide contract with an empty body, so every service comes from BaseModel.
 */
package cc.velnomex.ky.mvp.model.guide

import cc.velnomex.ky.mvp.contract.guide.GuideContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService

class GuideModel : BaseModel<ApiService, CacheService>(), GuideContract.IGuideModel {

}
