/*
 * Loads data for the tea party home screen. Each public method builds one request object, sends it
 * with requestBindFragment tied to fragmentX(), and on success turns the JSON into a bean or a
 * boolean for the matching ITeapartyHomeFragmentView callback. The view is reached through
 * pre.get() with a safe call, so a response that arrives when it yields null is dropped. Only
 * onRequestSuccess is overridden, so these methods add no error handling of their own. The methods
 * share no state and can be called in any order.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.presenter

import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api.HttpHasBuyImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api.HttpPartyCalendarImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api.HttpPartyChatPopImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api.HttpPartyListImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api.HttpPartyThemeImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api.HttpPartyWatcherCreateImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyChatPopBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyDateBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyListBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyThemeBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.iview.ITeapartyHomeFragmentView

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.JsonResultUtils
import com.kotlin.net.callback.HttpCallBack

class TeapartyHomeFragmentPre :
    BPresenter<ITeapartyHomeFragmentView>() {
    /**
     * Gson returns null for a null json string, and the view's nullable parameter accepts that
     * null.
     */
    fun getPartyTheme() {
        val http = HttpPartyThemeImpl()
        http.requestBindFragment(object : HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                val resp = gson.fromJson<PartyThemeBean>(json, PartyThemeBean::class.java)
                pre.get()?.onGetPartyTheme(resp)
            }
        },fragmentX())
    }

    /**
     * The defaults of 0 for party_type and status equal the values of the ALL entries in
     * PartyRoomTypeSort and PartyRoomStatusSort. category_ids stays null unless a caller passes
     * it.
     */
    fun getPartyList(date: String, party_type: Int = 0, status: Int = 0, category_ids: List<Int>?=null) {
        val http = HttpPartyListImpl(date, party_type, status, category_ids)
        http.requestBindFragment(object : HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                val resp = gson.fromJson<PartyListBean>(json, PartyListBean::class.java)
                pre.get()?.onGetPartyList(resp)
            }
        },fragmentX())
    }

    fun getPartyCalendar() {
        val http = HttpPartyCalendarImpl()
        http.requestBindFragment(object : HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                val resp = gson.fromJson<PartyDateBean>(json, PartyDateBean::class.java)
                pre.get()?.onGetPartyDate(resp)
            }
        },fragmentX())
    }

    fun getChatPop(partyId: Int) {
        val http = HttpPartyChatPopImpl(partyId)
        http.requestBindFragment(object : HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                val resp = gson.fromJson<PartyChatPopBean>(json, PartyChatPopBean::class.java)
                pre.get()?.onGetChatPop(resp)
            }
        },fragmentX())
    }

    /**
     * JsonResultUtils reads the result as a boolean. partyId is passed back unchanged so the view
     * can tell which party the reply belongs to.
     */
    fun createWatcher(partyId: Int){
        val http = HttpPartyWatcherCreateImpl(partyId)
        http.requestBindFragment(object : HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                val isBao = JsonResultUtils.parseResultBoolean(json)
                pre.get()?.onCreateWatcher(isBao,partyId)
            }

        },fragmentX())
    }
    /**
     * partyId is not sent with the request and is only carried through the callback, so the null
     * default reaches onGetHasBuy as null.
     */
    fun hasBuyParty(partyId: Int? = null) {
        val http = HttpHasBuyImpl()
        http.requestBindFragment(object : HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                val isBao = JsonResultUtils.parseResultBoolean(json)
                pre.get()?.onGetHasBuy(isBao,partyId)
            }
        },fragmentX())
    }
}
