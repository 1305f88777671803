/*
 * Issues three independent requests for moon data, topic ads and a page of topics, and forwards
 * each successful result to the attached view. The requests share no state, so they can be made in
 * any order. Each callback looks up the view only when its response arrives, and if pre yields no
 * view the result is discarded.
 */
package cc.velnomex.kymeditation.tab.p

import cc.velnomex.kymeditation.tab.HttpMoonTopicAD
import cc.velnomex.kymeditation.tab.HttpMoonTopicList
import cc.velnomex.kymeditation.tab.NewDomainMoonIndexImpl2
import cc.velnomex.kymeditation.tab.bean.HomeMoonTabBean
import cc.velnomex.kymeditation.tab.bean.HomeTopicADItemBean
import cc.velnomex.kymeditation.tab.bean.TopicItemBean
import cc.velnomex.kymeditation.tab.iv.HomeTabV

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.HttpCallBackWithType
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack

class HomeTabP : BPresenter<HomeTabV>() {
    fun requestMoon() {
        NewDomainMoonIndexImpl2().requestNewDomain(object  :
            NewDomainHttpCallBack<HomeMoonTabBean?>(HomeMoonTabBean::class.java as Class<HomeMoonTabBean?>, null) {
            override fun onRequestSuccess(data: HomeMoonTabBean?) {
                // Unlike the chat and MBTI presenters, null moon data is passed straight through,
                // so the view must handle null.
                pre?.get()?.onMoonResponsed(data)
            }
        })
    }

    fun requestAD() {
        HttpMoonTopicAD().requestNewDomain(object :
            NewDomainArrayHttpCallBack<HomeTopicADItemBean>(HomeTopicADItemBean::class.java, null) {
            override fun onRequestSuccess(datas: List<HomeTopicADItemBean>) {
                // toMutableList makes a new list, so the view can edit it without touching the
                // callback's list.
                pre?.get()?.onTopicAdResponsed(datas.toMutableList())
            }
        })
    }

    /**
     * offset is sent as given and limit defaults to 10 per page; this call goes through request()
     * with a typed callback rather than the new-domain path.
     */
    fun requestTopicList(offset: Int, limit: Int = 10) {
        HttpMoonTopicList(offset,limit).request(object : HttpCallBackWithType<TopicItemBean>(TopicItemBean::class.java, null) {

            override fun onRequestSuccess(result: TopicItemBean) {
                pre?.get()?.onTopicListResponsed(result)
            }
        })
    }
}
