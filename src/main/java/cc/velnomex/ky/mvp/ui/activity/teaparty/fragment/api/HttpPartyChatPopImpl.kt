/*
 * Builds the popup-message request for one party, carrying the party id in the path.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

class HttpPartyChatPopImpl(val partyId: Int) : HttpTeapartyApi {
    /**
     * For example, a partyId of 12 produces "party-list/12/popup-message"; no parameters follow.
     */
    override fun apiName(): String = "party-list/${partyId}/popup-message"

    override fun obtainHttpParam(): Map<String, Any?>? {
        return null
    }
}
