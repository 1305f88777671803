/*
 * Callbacks the home fragment presenter calls with parsed results. Each has an empty default body,
 * so an implementer overrides only the ones it needs.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.iview

import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyChatPopBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyDateBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyListBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyThemeBean

interface ITeapartyHomeFragmentView {
    fun onGetPartyTheme(fromJson:PartyThemeBean?){}
    fun onGetPartyList(fromJson:PartyListBean?){}
    fun onGetPartyDate(fromJson: PartyDateBean?){}
    fun onGetChatPop(fromJson: PartyChatPopBean?){}
    /**
     * partyId echoes the id that the request was made for.
     */
    fun onCreateWatcher(success:Boolean,partyId:Int){}
    fun onGetHasBuy(hasBuy:Boolean,partyId:Int?){}
}
