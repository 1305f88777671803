/*
 * Defines a closed set of message and community endpoints, each a CoroutineHttpApi with its own
 * method, path and parameters. Callers build one and call doRequest on it. By default the path is
 * the module "message/" followed by apiName, sent as GET. Some subclasses leave apiName empty and
 * override the module, so their full path lies outside that module. The paged lists turn a 1-based
 * page number into an offset and limit.
 */
package cc.velnomex.message.api

import com.kotlin.net.HttpMethod

sealed class HttpMessageApi : CoroutineHttpApi() {

    abstract var apiName: String

    override fun obtainMethod(): HttpMethod = HttpMethod.GET

    override fun obtainAPiModule(): String = "message/"

    /**
     * The module is read through the overridable method, so Home gives "message/message/home" and
     * Delete(7) gives "message/message/7/delete".
     */
    override fun obtainApi(): String = this.obtainAPiModule() + this.apiName

    class Home : HttpMessageApi() {
        override var apiName: String = "message/home"

        override fun obtainMethod(): HttpMethod = HttpMethod.GET

        override fun obtainHttpParam(): Map<String, Any>? = null
    }

    /**
     * Only the method and path change here, and the parameters come from the base HttpApi.
     */
    class ReadAll : HttpMessageApi() {
        override fun obtainMethod(): HttpMethod = HttpMethod.POST
        override var apiName: String = "message/read-all"
    }

    class List(var currentPage: Int, var type: String) :
        HttpMessageApi() {

        companion object {
            const val limit = 15
        }

        override var apiName: String = "message"

        override fun obtainHttpParam(): Map<String, Any>? {
            val httpParam: MutableMap<String, Any> = mutableMapOf()

            httpParam["type"] = type
            // Pages count from 1: page 1 gives offset 0, and page 3 gives offset 30 with a limit
            // of 15.
            httpParam["offset"] = (currentPage - 1) * limit
            httpParam["limit"] = limit

            return httpParam
        }
    }

    class Detail(var currentPage: Int, var senderId: Long) :
        HttpMessageApi() {

        companion object {
            const val limit = 15
        }

        override var apiName: String = "message"

        override fun obtainHttpParam(): Map<String, Any>? {
            val httpParam: MutableMap<String, Any> = mutableMapOf()

            httpParam["sender_id"] = senderId
            // The type is fixed, so only "sys" messages from this sender are requested.
            httpParam["type"] = "sys"
            httpParam["offset"] = (currentPage - 1) * limit
            httpParam["limit"] = limit

            return httpParam
        }
    }

    class Delete(var id: Long) : HttpMessageApi() {
        /**
         * The path is built once, when the object is made, so a later change to id does not change
         * it.
         */
        override var apiName: String = "message/$id/delete"

        override fun obtainMethod(): HttpMethod = HttpMethod.POST

        override fun obtainHttpParam(): Map<String, Any>? {
            return null
        }
    }

    /**
     * 回复动态
     */
    class Replay(var param: Map<String, Any>) : HttpMessageApi() {
        override var apiName: String = ""

        override fun obtainHttpParam(): Map<String, Any>? {
            // The caller's map is returned as it is, so later changes to it show up in the
            // request.
            return param
        }

        override fun obtainMethod(): HttpMethod = HttpMethod.POST

        override fun obtainAPiModule(): String = "community/reply/publish"
    }

    /**
     * 关注
     */
    class Follow(var userId: Long) : HttpMessageApi() {

        override var apiName: String = ""

        override fun obtainAPiModule(): String {
            // Unlike Delete, this path is rebuilt on every call, so it follows changes to userId.
            return "community/user/$userId/star"
        }

        override fun obtainMethod(): HttpMethod = HttpMethod.POST

        override fun obtainHttpParam(): Map<String, Any>? = null
    }

    class RecoverPrivateLetter : HttpMessageApi() {
        override var apiName: String = ""

        override fun obtainMethod(): HttpMethod = HttpMethod.POST

        override fun obtainAPiModule(): String = "chat_api/chat/reload"

        override fun obtainHttpParam(): Map<String, Any>? =
            null

    }


    class CanReply(var topicId: String, var replyId: String) : HttpMessageApi() {

        override var apiName: String = ""

        /**
         * The topic goes into the path, and the reply id is sent as a parameter.
         */
        override fun obtainAPiModule(): String = "community/topic/$topicId/status"

        override fun obtainHttpParam(): Map<String, Any>? {
            val context = mutableMapOf<String, Any>()
            context["reply_id"] = replyId
            return context
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.GET
        }

    }

}
