/*
 * Describes the community user-detail requests as small request objects. Each one supplies a path
 * suffix through apiName and may add query parameters or switch the HTTP method. obtainApi joins
 * the "community/" module to that suffix. The diary check and the follow toggle are built this
 * way. The block check implements HttpChatRoomApi, so it does not take this interface's prefix.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.api

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dalnotra.kotlin.commom.enums.ETopicType
import com.kotlin.net.HttpApi
import com.kotlin.net.HttpMethod
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.net.module.HttpChatRoomApi
import java.util.LinkedHashMap

interface KYUserDetailApi:HttpApi {

    abstract fun apiName():String

    override fun obtainAPiModule()="community/"

    /**
     * For example, "user-dynamic/topic" resolves to "community/user-dynamic/topic".
     */
    override fun obtainApi():String = obtainAPiModule() + apiName()

    class HttpCheckHasDiaryImpl(private val userId:String): KYUserDetailApi {
        // Asks for at most one diary topic, enough to tell whether the user has any
        override fun obtainHttpParam(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["user_id"] = userId
            map["offset"] = 0
            map["limit"] = 1
            map["topic_type"] = ETopicType.DIARY.key
            return map
        }

        override fun apiName(): String="user-dynamic/topic"
    }

    class HttpUpdateUserFollowImpl(private val userId:String, private val follow:Boolean): KYUserDetailApi {
        /**
         * With userId "42", follow=true gives "user/42/star" and false gives "user/42/unstar".
         */
        override fun apiName(): String="user/$userId/${if (follow) "star" else "unstar"}"
        override fun obtainMethod() = HttpMethod.POST
    }

    /**
     * Because it implements HttpChatRoomApi, its full path comes from that interface rather than
     * from "community/".
     */
    class HttpIsBlockImpl(private val userAliasId:String, private val talentId:String): HttpChatRoomApi {
        override fun obtainHttpParam(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["userAliasId"] = userAliasId
            map["talentId"] = talentId
            return map
        }

        override fun apiName(): String = "talent/block"
    }
}
