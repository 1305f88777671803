/*
 * Issues the two network calls of space creation and passes each parsed result to the attached
 * view. Each request is bound to act. Only onRequestSuccess is overridden, so nothing here calls
 * the view on failure. The view is reached through pre, and the call is skipped when pre or its
 * get() result is null.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate.presenter

import cc.velnomex.ky.mvp.ui.activity.spacecreate.api.HttpSpaceCategoryImpl
import cc.velnomex.ky.mvp.ui.activity.spacecreate.api.HttpSpaceCreateImpl
import cc.velnomex.ky.mvp.ui.activity.spacecreate.bean.SpaceTypeBean
import cc.velnomex.ky.mvp.ui.activity.spacecreate.iview.ISpacecreateView
import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.JsonResultUtils
import com.kotlin.net.callback.HttpCallBack

class SpacecreatePre : BPresenter<ISpacecreateView>() {


    /**
     * 请求空间类型
     */
    fun requestSpaceType() {
        HttpSpaceCategoryImpl(1, 0).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                // The raw response text is mapped onto SpaceTypeBean with gson, and the view
                // receives the result even if the mapping yields null.
                val bean = gson.fromJson(result, SpaceTypeBean::class.java)
                pre?.get()?.onSpaceTypeResponsed(bean)
            }
        }, act)
    }

    /**
     * 请求创建空间
     */
    fun requestCreateSpace(title: String, summary: String, member_name: String, category_id: Long, head_image: String) {
        HttpSpaceCreateImpl(
            title,
            summary,
            member_name, category_id, head_image
        ).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                // Only the boolean under the key updated is read from the response, and the rest
                // of the body is ignored here.
                val updated = JsonResultUtils.parseResultKeyBoolean(result, "updated")
                pre?.get()?.onSpaceCreatedResponsed(updated)
            }
        }, act)
    }

}
