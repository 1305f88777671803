/*
 * Runs the two MBTI network requests and passes results to the view reached through pre?.get().
 * When that yields null, the result is dropped.
 */
package cc.velnomex.ky.mvp.model.mbti

import cc.velnomex.ky.mvp.model.mbti.api.HttpPublishFamousImpl
import cc.velnomex.ky.mvp.model.mbti.bean.SendMbtiResultBean
import cc.velnomex.ky.mvp.ui.activity.activity.api.MBTIFamousApi
import cc.velnomex.ky.mvp.ui.activity.activity.bean.MbtiSubjectBean
import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.HttpCallBackWithType

class MbtiSendPresenter : BPresenter<IMbtiSendView>() {

    /**
     * Every argument defaults to null, so callers name only the fields they need.
     */
    fun sendMbtiTopic(
        title: String? = null,
        images: List<String>? = null,
        subject_id: Int? = null,
        topic_type: Int? = null,
        topic_id: Int? = null,
        show_type: String? = null,
        biz_content: List<HttpPublishFamousImpl.BizContent>? = null,
        is_anonymous: Int? = null,
        reply_topic_id: Int? = null,
        mood_id: Int? = null,
        link_topic_id: Int? = null,
        type: String? = null
    ) {

        // Arguments are passed by position, so this order must stay in step with
        // HttpPublishFamousImpl's constructor.
        val model = HttpPublishFamousImpl(
            title,
            images,
            subject_id,
            topic_type,
            topic_id,
            show_type,
            biz_content,
            is_anonymous,
            reply_topic_id,
            mood_id,
            link_topic_id,
            type
        )
        model.request(object : HttpCallBackWithType<SendMbtiResultBean>(SendMbtiResultBean::class.java, null) {
            override fun onRequestSuccess(result: SendMbtiResultBean) {
                pre?.get()?.onSendMbtiTopicResonpsed(result)
            }

            // The base error handling runs first, and then the view gets null, which is the only
            // failure signal it receives.
            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                pre?.get()?.onSendMbtiTopicResonpsed(null)
            }
        })
    }

    fun requestMbtiSubjectDetail(subjectId: String) {
        // Only success is forwarded. A failed request never reaches IMbtiSendView, so errors are
        // left to HttpCallBackWithType's own handling.
        MBTIFamousApi(subjectId).request(object : HttpCallBackWithType<MbtiSubjectBean>(MbtiSubjectBean::class.java) {
            override fun onRequestSuccess(result: MbtiSubjectBean) {
                pre?.get()?.onMbtiSubjectResponsed(result)
            }
        })
    }
}
