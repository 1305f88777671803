/*
 * Describes user endpoints in the same shape as the other request classes: the path is "user/"
 * plus apiName and the method is GET unless overridden, so UserDot requests "user/user/dot" with
 * no parameter map.
 */
package cc.velnomex.ky.mvp.model.pay

import cc.velnomex.ky.common.utils.CoroutineHttpApi
import com.kotlin.net.HttpMethod

abstract class UserApi private constructor():CoroutineHttpApi(){

    override fun obtainApi(): String {
        return obtainAPiModule()+apiName
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun obtainAPiModule(): String {
        return "user/"
    }

    abstract var apiName:String

    class UserDot:UserApi(){
        override var apiName: String = "user/dot"
        override fun obtainHttpParam(): Map<String, *>? {
            return null
        }
    }
}
