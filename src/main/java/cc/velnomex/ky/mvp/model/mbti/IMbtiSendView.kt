/*
 * Callbacks that MbtiSendPresenter uses to hand MBTI results back. The send callback receives null
 * when the request fails.
 */
package cc.velnomex.ky.mvp.model.mbti

import cc.velnomex.ky.mvp.model.mbti.bean.SendMbtiResultBean
import cc.velnomex.ky.mvp.ui.activity.activity.bean.MbtiSubjectBean

interface IMbtiSendView {

    fun onSendMbtiTopicResonpsed(result: SendMbtiResultBean?)

    fun onMbtiSubjectResponsed(result: MbtiSubjectBean)
}
