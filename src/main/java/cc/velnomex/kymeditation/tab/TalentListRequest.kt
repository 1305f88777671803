/*
 * Request for the talent list, sent through HttpChatRoomApi and paged by offset and pageSize.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.module.HttpChatRoomApi

class TalentListRequest(
    val zxType: String,
    val offset: Int,
    val pageSize: Int
) : HttpChatRoomApi {
    override fun obtainHttpParam(): Map<String, Any> {
        // A fresh map is built per call, so callers never share one.
        val hashMap = mutableMapOf<String, Any>()
        hashMap["zxType"] = zxType
        hashMap["offset"] = offset
        hashMap["pageSize"] = pageSize
        return hashMap
    }

    override fun apiName(): String {
        return "talent/tag/index"
    }
}
