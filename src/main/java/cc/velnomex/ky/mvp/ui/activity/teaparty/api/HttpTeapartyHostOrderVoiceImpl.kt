/*
 * Describes the POST to party/wheel-mike/admin-action, which sends a host action for a party's
 * wheel-mike. The primary constructor takes arrays, and the secondary one copies lists of user ids
 * and VoiceRecordItem records into arrays. party_id, party_time and status are always sent, while
 * user_ids, records and action_status are added only when non-null.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem
import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyHostOrderVoiceImpl(val party_id: Int,
                                     val party_time:Int,
                                     val user_ids: LongArray?,
                                     val status:Int,
                                     val records: Array<Any>?,
                                     val action_status:Int? = null): HttpTeapartyApi {

    /**
     * This constructor requires non-null lists, so it always sends user_ids and records; only the
     * primary constructor can leave them out.
     */
    constructor(teapartyId:Int,party_time:Int, user_ids:List<Long>,
                status:Int, records: List<VoiceRecordItem>, action_status:Int?):
            this(teapartyId, party_time,
                    user_ids.toLongArray(),status, records.toTypedArray(),action_status)

    override fun obtainHttpParam(): MutableMap<String, out Any> = mutableMapOf<String,Any>().apply {
        put("party_id", party_id)
        put("party_time", party_time)
        user_ids?.let{
            put("user_ids", it)
        }
        put("status", status)
        records?.let {
            put("records", it)
        }
        action_status?.let {
            put("action_status", action_status)
        }
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String  = "party/wheel-mike/admin-action"

    /**
     * These are plain vals, not const. START through ENDUSER run 1 to 8, while TO_END_ACTION and
     * INVITE_ACTION restart at 1, so equal numbers here do not mean the same thing.
     */
    companion object {
        val START = 1
        val PAUSE = 2
        val CONTINUE = 3
        val STOP = 4
        val REFRESH = 5
        val NEXT = 6
        val TIMEOUT = 7
        val ENDUSER = 8
        val TO_END_ACTION = 1
        val INVITE_ACTION = 2
    }

}
