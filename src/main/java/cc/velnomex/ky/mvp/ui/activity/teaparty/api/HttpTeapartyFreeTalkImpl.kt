/*
 * Describes a POST to party/ban that carries the user id, the party id and a numeric ban code
 * derived from the boolean flag.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyFreeTalkImpl(val user_id: Long, val party_id:Int,
                               val ban:Boolean = false): HttpTeapartyApi {
    override fun obtainHttpParam(): MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
        put("user_id", user_id)
        put("party_id", party_id)
        // The flag becomes an integer code, never 1: true sends 2 and false, the default, sends 0.
        put("ban", if(ban) 2 else 0)
    }

    override fun obtainMethod(): HttpMethod  = HttpMethod.POST

    override fun apiName(): String {
        return "party/ban"
    }
}
