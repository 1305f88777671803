/*
 * Community API request for the fan-list endpoint, paging by offset and limit for one user.
 */
package cc.velnomex.ky.mvp.ui.activity.my.api

import com.dalnotra.kotlin.api.HttpCommunityApi

/**
 * user_id defaults to 0 and is sent even then.
 */
class HttpFansListApiImpl(val offset:Int, val limit:Int,val user_id:Long=0) : HttpCommunityApi {

    override fun obtainHttpParam(): MutableMap<String, Any> {
        var map = mutableMapOf<String, Any>()
        map["offset"] = offset
        map["limit"] = limit
        map["user_id"] = user_id
        return map
    }

    override fun apiName(): String {
        return "user/fan-list"
    }
}
