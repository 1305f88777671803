/*
 * Fetches the chat index over the network and passes it to the attached view, if one is present.
 */
package cc.velnomex.kymeditation.tab.p

import cc.velnomex.kymeditation.tab.HomeChatIndexRequest
import cc.velnomex.kymeditation.tab.bean.HomeChatIndexBean
import cc.velnomex.kymeditation.tab.iv.HomeChatTabV

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.NewDomainHttpCallBack

class HomeChatTabP : BPresenter<HomeChatTabV>() {
    fun requestIndex() {
        // The unchecked cast lets the plain class token match the nullable type argument the
        // callback is declared with.
        HomeChatIndexRequest().requestNewDomain(object : NewDomainHttpCallBack<HomeChatIndexBean?>(HomeChatIndexBean::class.java as Class<HomeChatIndexBean?>, null) {
            override fun onRequestSuccess(data: HomeChatIndexBean?) {
                // A null body is dropped, so the view only ever sees real data; if pre or its
                // target is null the result is dropped too.
                if (data != null) {
                    pre?.get()?.onIndexResponsed(data)
                }
            }
        })
    }
}
