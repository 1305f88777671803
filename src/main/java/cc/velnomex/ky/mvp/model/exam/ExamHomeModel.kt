/*
 * Declares the exam home model with no methods, so it carries only what BaseModel gives it.
 */
package cc.velnomex.ky.mvp.model.exam

import cc.velnomex.ky.mvp.contract.exam.ExamHomeContract
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService

class ExamHomeModel : BaseModel<ApiService, CacheService>(), ExamHomeContract.IExamHomeModel {

}
