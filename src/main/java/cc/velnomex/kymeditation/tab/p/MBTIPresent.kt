/*
 * Loads MBTI data and the hepan configuration and hands each to the attached view. The
 * configuration arrives as a wrapper whose jsonValue string is parsed a second time into
 * HepanJsonBean before delivery, so the view never handles raw JSON.
 */
package cc.velnomex.kymeditation.tab.p

import cc.velnomex.kymeditation.tab.HePanBean
import cc.velnomex.kymeditation.tab.HepanJsonBean
import cc.velnomex.kymeditation.tab.MBTIBean
import cc.velnomex.kymeditation.tab.NewDomainMBTIInfoImpl
import cc.velnomex.kymeditation.tab.iv.MBTIView

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.module.AppConfig
import com.kotlin.net.module.HttpCustomConfigImpl

class MBTIPresent : BPresenter<MBTIView>() {
    fun requestMBTI() {
        // The callback is built without a second argument, unlike the other requests here, and a
        // null body never reaches the view.
        NewDomainMBTIInfoImpl().requestNewDomain(object : NewDomainHttpCallBack<MBTIBean?>(MBTIBean::class.java as Class<MBTIBean?>) {
            override fun onRequestSuccess(data: MBTIBean?) {
                if (data != null){
                    pre?.get()?.onResponseMbti(data)
                }
            }
        })
    }

    fun requestHePanConfig() {
        // AppConfig.hepan selects which custom configuration entry is fetched.
        HttpCustomConfigImpl(AppConfig.hepan).requestNewDomain(
            object : NewDomainHttpCallBack<HePanBean?>(HePanBean::class.java as Class<HePanBean?>, null) {
                override fun onRequestSuccess(data: HePanBean?) {
                    if (data != null) {
                        // jsonValue holds JSON text, so gson decodes it into the typed bean the
                        // view expects.
                        val bean = gson.fromJson<HepanJsonBean>(
                            data.jsonValue,
                            HepanJsonBean::class.java
                        )
                        pre?.get()?.onResponseHePanConfig(bean)
                    }
                }
            })
    }
}
