/*
 * Contract through which a screen receives the loaded MBTI subject data.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.iview

import cc.velnomex.ky.mvp.ui.activity.activity.bean.MbtiSubjectBean

interface IMBTISujectView {
    fun onMbtiSubjectResponsed(result: MbtiSubjectBean)
}
