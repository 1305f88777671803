/*
 * Fetches the game list for the view and reports game clicks. Only the list result reaches the
 * view, while the reply to a click report is ignored.
 */
package cc.velnomex.kymeditation.tab.p

import cc.velnomex.kymeditation.tab.GameClickApi
import cc.velnomex.kymeditation.tab.GameListApi
import cc.velnomex.kymeditation.tab.bean.GameBean
import cc.velnomex.kymeditation.tab.iv.MoonBackTabV

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack

class MoonBackTabP : BPresenter<MoonBackTabV>() {
    fun requestGameList() {
        GameListApi().requestNewDomain(object : NewDomainArrayHttpCallBack<GameBean>(GameBean::class.java) {
            override fun onRequestSuccess(datas: List<GameBean>) {
                pre?.get()?.onGameListGet(datas)
            }
        })
    }

    /**
     * Fire-and-forget: the request is built from gameId, and any reply, typed as Any, is
     * discarded.
     */
    fun requestGameClick(gameId: String) {
        GameClickApi(gameId).requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java as Class<Any?>) {
            override fun onRequestSuccess(data: Any?) {
                //do nothing
            }
        })
    }
}
