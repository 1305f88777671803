/*
 * Acts as the presenter for a user-detail screen. It reads the viewed user from the attached view
 * and either checks with the server whether that user has a diary or opens the more-actions
 * dialog. Both methods do nothing when the view reference or the user is missing.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.presenter

import cc.velnomex.kymeditation.fennotra.model.bean.DiaryListBean
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.api.KYUserDetailApi
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.iview.IKYUserDetailView
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity
import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.HttpCallBack

class KYUserDetailPre:BPresenter<IKYUserDetailView>() {

    fun checkHasDiary(callback: (hasDiary:Boolean)->Unit){
        // If the view, the target user or its id is null, no request is sent and the callback
        // never runs.
        pre.get()?.getTargetUser()?.id?.let {
            KYUserDetailApi.HttpCheckHasDiaryImpl(it.toString()).requestBindActivity(object : HttpCallBack() {
                override fun onRequestSuccess(result: String?) {
                    result?.let {
                        // The callback fires only when the body parses and has a result. For
                        // example, count 0 reports false and count 3 reports true.
                        gson.fromJson(it, DiaryListBean::class.java)?.let {
                            it.result?.let { data ->
                                callback.invoke(data.count.toInt()>0)
                            }
                        }
                    }
                }
            }, act)
        }
    }

    fun onShowShareBlackDialog() {
        // The dialog only opens on a PersonalDetailActivity. Its flag is true when the viewed user
        // has a doctor record.
        if (act==null) return
        pre.get()?.getTargetUser()?.let {data->
            (act as? PersonalDetailActivity)?.showMoreDialog(data.doctor!=null)
        }
    }


}
