/*
 * Loads one MBTI subject by id through MBTIFamousApi and hands the parsed MbtiSubjectBean to the
 * attached IMBTISujectView. This presenter handles only the success path.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.presenter

import cc.velnomex.ky.mvp.ui.activity.activity.api.MBTIFamousApi
import cc.velnomex.ky.mvp.ui.activity.activity.bean.MbtiSubjectBean
import cc.velnomex.ky.mvp.ui.activity.activity.iview.IMBTISujectView

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.HttpCallBackWithType

class MBTISubjectPre : BPresenter<IMBTISujectView>() {
    fun requestMbtiSubject(subjectId: String) {
        MBTIFamousApi(subjectId).request(object : HttpCallBackWithType<MbtiSubjectBean>(MbtiSubjectBean::class.java) {
            override fun onRequestSuccess(result: MbtiSubjectBean) {
                // Both safe calls skip delivery when pre or the view it holds is null, so the
                // result is dropped.
                pre?.get()?.onMbtiSubjectResponsed(result)
            }
        })
    }
}
