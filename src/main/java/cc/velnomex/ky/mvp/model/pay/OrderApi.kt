/*
 * Describes the order endpoints as request objects. The base class joins the "order/" module with
 * each subclass's apiName to form the path and defaults to GET, while each nested class supplies
 * its own parameters and switches to POST. CreateOrder, for example, resolves to "order/order" and
 * Pay to "order/order/pay".
 */
package cc.velnomex.ky.mvp.model.pay

import cc.velnomex.ky.common.utils.CoroutineHttpApi
import com.dalnotra.kotlin.commom.enums.EPay
import com.kotlin.net.HttpMethod

abstract class OrderApi private constructor():CoroutineHttpApi(){

    override fun obtainApi(): String {
        return obtainAPiModule()+apiName
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun obtainAPiModule(): String {
        return "order/"
    }

    abstract var apiName:String

    /**
     * 构建订单
     */
    class CreateOrder(var id:String,var type:String):OrderApi(){
        override var apiName: String = "order"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["product_id"] = id
            params["product_type"] = type
            return params
        }
        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

    class Pay(var orderId:String):OrderApi(){
        override var apiName: String = "order/pay"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["order_id"] = orderId
            // The payment method is fixed to the coin key, so this request never carries a
            // caller-chosen method.
            params["pay_method"] = EPay.COIN.key
            return params
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }
}
