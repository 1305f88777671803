/*
 * Describes a POST request to user/index, with the parameters left to the interface defaults.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**首页中的聊天界面*/
class HomeChatIndexRequest : HttpChatRoomApi {
    override fun obtainMethod(): HttpMethod = HttpMethod.POST
    override fun apiName(): String = "user/index"
}
