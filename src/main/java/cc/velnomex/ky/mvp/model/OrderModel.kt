/*
 * Wraps three order requests to ApiService: creating an order for a product, paying an order, and
 * reading an order's status. Each method returns the service's Observable after composing
 * DefaultTransformer, so callers receive an Optional-wrapped result. The model keeps no state of
 * its own.
 */
package cc.velnomex.ky.mvp.model

import cc.velnomex.ky.common.utils.CUtils
import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.commom.enums.EPay
import com.dalnotra.kotlin.entity.bean.OrderBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer
import com.google.gson.JsonObject
import io.reactivex.Observable

class OrderModel : BaseModel<ApiService, CacheService>() {

    fun postCreateOrder(id: String, type: String): Observable<Optional<OrderBean>> {
        val params = JsonObject()
        params.addProperty("product_id", id)
        params.addProperty("product_type", type)
        return mApiService.createOrder(CUtils.getBody(params)).compose(DefaultTransformer())
    }

    fun postPayOrder(id: String): Observable<Optional<Boolean>> {
        val params = JsonObject()
        params.addProperty("order_id", id)
        // The pay method is always the COIN entry's key, so callers cannot choose another method
        // here.
        params.addProperty("pay_method", EPay.COIN.key)
        return mApiService.postPayOrder(CUtils.getBody(params)).compose(DefaultTransformer())
    }

    fun getOrderStatus(id: String): Observable<Optional<BaseBean>> {
        return mApiService.getOrderStatus(id).compose(DefaultTransformer())
    }

}
