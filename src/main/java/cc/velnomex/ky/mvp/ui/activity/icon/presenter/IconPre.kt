/*
 * Sends two requests bound to the activity and hands each parsed success body to the view held by
 * pre. The list body becomes an IconBean via gson; the wear body is reduced to a boolean.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.presenter

import cc.velnomex.ky.mvp.ui.activity.icon.api.HttpIconListImpl
import cc.velnomex.ky.mvp.ui.activity.icon.api.HttpWearIconImpl
import cc.velnomex.ky.mvp.ui.activity.icon.bean.IconBean
import cc.velnomex.ky.mvp.ui.activity.icon.iview.IIconView
import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.JsonResultUtils
import com.kotlin.net.callback.HttpCallBack
import org.json.JSONException

class IconPre : BPresenter<IIconView>() {

    /**
     * userId defaults to null and is passed to HttpIconListImpl as given.
     */
    fun getIconList(userId: Long? = null) {
        HttpIconListImpl(userId)
            .requestBindActivity(object : HttpCallBack(){
                override fun onRequestSuccess(json: String?) {
                    val bean = gson.fromJson(json, IconBean::class.java)
                    // If pre.get() returns null, the parsed bean is dropped and nothing is shown.
                    pre.get()?.onIconListGet(bean)
                }
            },act)
    }

    fun wearIcon(medalIds: IntArray){
        HttpWearIconImpl(medalIds).requestBindActivity(object : HttpCallBack(){
            @Throws(JSONException::class)
            override fun onRequestSuccess(json: String?) {
                val result = JsonResultUtils.parseResultBoolean(json)
                pre.get()?.onWearComplete(result)
            }
        },act)
    }

}
