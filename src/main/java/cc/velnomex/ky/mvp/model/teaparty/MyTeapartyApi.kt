/*
 * Describes each tea-party HTTP endpoint as a subclass of one sealed request type built on
 * CoroutineHttpApi; callers such as MyTeaPartyListModel build a subclass and run it with
 * doRequest. Each subclass supplies its apiName and parameter map. obtainApi prefixes apiName with
 * the shared module path. obtainMethod defaults to GET unless a subclass overrides it with POST.
 * The paged requests turn a 1-based page number into an offset, with a fixed page size of 10.
 */
package cc.velnomex.ky.mvp.model.teaparty

import cc.velnomex.ky.common.utils.CoroutineHttpApi

import com.kotlin.net.HttpMethod

/**
 * 我创建的茶会 以及管理界面的api
 */
sealed class MyTeapartyApi : CoroutineHttpApi() {

    /**
     * Relative endpoint path that each subclass sets; the module prefix already ends in a slash,
     * so this should carry no leading one.
     */
    abstract var apiName: String

    override fun obtainAPiModule(): String {
        return "match_api/"
    }

    /**
     * Joins prefix and name, e.g. List gives "match_api/party-list/user-order".
     */
    override fun obtainApi(): String {
        return obtainAPiModule() + apiName
    }

    /**
     * Default verb for subclasses that do not override it; List and UserIdentity rely on it.
     */
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }


    class List(var currentPage: Int,var type:Int) : MyTeapartyApi() {
        override var apiName: String = "party-list/user-order"

        companion object {
            const val limit = 10
        }

        override fun obtainHttpParam(): Map<String, Any> {
            val hashMap = mutableMapOf<String, Any>()

            hashMap["type"] = type
            // Pages are 1-based: page 1 gives offset 0, and page 3 gives offset 20 with limit 10;
            // page 0 would give offset -10.
            hashMap["offset"] = (currentPage - 1) * limit
            hashMap["limit"] = limit

            return hashMap
        }

    }

    class UserIdentity : MyTeapartyApi() {
        override var apiName: String = "party-list/user-identity"

        /**
         * Returns null, as the nullable override allows, so this request supplies no parameter map
         * at all.
         */
        override fun obtainHttpParam(): Map<String, Any>? {

            return null
        }

    }

    class UpdateUserInfo(id: Int, var params: Map<String, Any>) : MyTeapartyApi() {
        /**
         * The id is fixed into the path when the object is built, and obtainHttpParam hands back
         * the caller's own map, so the caller decides every key sent.
         */
        override var apiName: String = "party-list/${id}/user-info"

        override fun obtainHttpParam(): Map<String, Any> {
            return params
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

    class WatcherCreate(var params: Map<String, Any>) : MyTeapartyApi() {
        override var apiName: String = "party-call/watcher-create"


        override fun obtainHttpParam(): Map<String, Any> {
            return params
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

    class Cancel(id: Int) : MyTeapartyApi() {
        override var apiName: String = "party-list/${id}/reservation"


        override fun obtainHttpParam(): Map<String, Any> {
            val h = mutableMapOf<String, Any>()
            // Always sends status 2 for the reservation named in the path; the caller cannot
            // choose another value.
            h["status"] = 2
            return h
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

    class CancelSigned(var id: Int) : MyTeapartyApi() {

        /**
         * Unlike Cancel, the id travels as the order_id parameter rather than in the path.
         */
        override var apiName: String = "party-list/cancel-sign-up"

        override fun obtainHttpParam(): Map<String, Any> {
            val h = mutableMapOf<String, Any>()
            h["order_id"] = id
            return h
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

    class DeleteOrder(var partyId: Int, var orderId: Int) : MyTeapartyApi() {
        override var apiName: String = "party-list/del-over-order"

        override fun obtainHttpParam(): Map<String, Any> {
            val h = mutableMapOf<String, Any>()
            h["party_id"] = partyId
            h["order_id"] = orderId
            return h
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

    class GetNickName(var type: Int) : MyTeapartyApi() {
        override var apiName: String = "party-list/nickname"

        override fun obtainHttpParam(): Map<String, Any> {
            val h = mutableMapOf<String, Any>()
            // The constructor's type value is sent under the key random.
            h["random"] = type
            return h
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.GET
        }
    }


    class AlternateList(var currentPage: Int) : MyTeapartyApi() {

        override var apiName: String = "party/alternate/list"

        companion object {
            const val limit = 10
        }

        override fun obtainHttpParam(): Map<String, Any> {
            val hashMap = mutableMapOf<String, Any>()

            // Same 1-based paging as List, e.g. page 2 gives offset 10, but with no type
            // parameter.
            hashMap["offset"] = (currentPage - 1) * limit
            hashMap["limit"] = limit

            return hashMap
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.GET
        }
    }

    class CancelAlthernate(
        var partyId: Int
        ):MyTeapartyApi(){
        /**
         * Names the party only through the party_id parameter, which is sent by POST.
         */
        override var apiName: String = "party/alternate/cancel"

        override fun obtainHttpParam(): Map<String, Any> {
            val hashMap = mutableMapOf<String,Any>()
            hashMap["party_id"] = partyId
            return hashMap
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }


}
