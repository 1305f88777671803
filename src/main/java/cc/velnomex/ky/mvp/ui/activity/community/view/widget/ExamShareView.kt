/*
 * Shows a linked exam inside a community post and opens its detail page when tapped. addExamData
 * sets the exam and hides the whole view when there is none. addPageAndTopicDetail stores the page
 * and post that the click analytics describe. When tapped with an exam set, onClick opens the exam
 * detail screen with the exam id in a bundle, then records a tool-entrance event built from the
 * stored post.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cc.velnomex.ky.R
import com.kotlin.ui.widget.roundview.RoundFrameLayout
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.Exam
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CommunityUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ExamShareView : FrameLayout, View.OnClickListener {

    var exam: Exam? = null
    private var pageName: Records.PTCommunityPage? = null
    private var detailResult: TopicDetailItemBean? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.layout_share_exam, this)
        // The whole view is the click target; onClick itself checks that an exam is set.
        setOnClickListener(this)
    }

    fun setBg(backgroundColor: Int) {
        findViewById<RoundFrameLayout>(R.id.roundLayout).setBackgroundColor(backgroundColor)
    }

    fun addExamData(exam: Exam?) {
        this.exam = exam
        if (exam == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        findViewById<TextView>(R.id.examName).text = exam.title
    }

    override fun onClick(v: View) {
        // Without an exam, nothing opens and no event is logged, but the click is still passed to
        // Sensors tracking below.
        exam?.let {
            val bundle = Bundle()
            bundle.putString("id", it.id.toString())
            JumpUtil.jump(
                context.applicationContext,
                "cc.velnomex.kymeditation.business.exams.ExamDetailActivity",
                bundle
            )
            event()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun event() {
        // Every field is read from detailResult with safe calls. If addPageAndTopicDetail was not
        // called first, the event is still sent, with the directly read fields null and
        // is_special_plog false, since null never equals 6.
        val logId = detailResult?.subject?.id?.toString()
        val logName = detailResult?.subject?.title
        val plog_id = detailResult?.id?.toString()
        val space_id = detailResult?.space_id?.toString()
        val space_name = detailResult?.space?.title
        val plog_skuid = CommunityUtils.parseSku(detailResult?.biz_content)
        val is_special_plog = detailResult?.topic_type == 6
        val plog_sku_type = CommunityUtils.parseSkuType(detailResult?.biz_content)
        val plog_sku_specid = CommunityUtils.parseSkuId(detailResult?.biz_content)
        val nav = getNavStr(pageName)
        UMUtils.event(
            RecordUtils.ToolServiceEntranceClick(
                logId,
                logName,
                pageName,
                plog_id,
                space_id,
                space_name,
                plog_skuid,
                is_special_plog,
                plog_sku_type,
                plog_sku_specid,
                nav
            )
        )
    }

    fun addPageAndTopicDetail(page: Records.PTCommunityPage?, detailResult: TopicDetailItemBean) {
        pageName = page
        this.detailResult = detailResult
    }
}
