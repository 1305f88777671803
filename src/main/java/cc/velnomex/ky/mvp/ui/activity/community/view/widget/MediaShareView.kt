/*
 * Shows a tappable card naming either a meditation lesson or a course, and on tap routes to the
 * matching screen. Callers fill it through one addMediaData overload and may pass topic context
 * through addPageAndTopicDetail, which only the lesson analytics event reads. Every click path
 * ends with exactly one trackViewOnClick call.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cc.velnomex.ky.R
import com.kotlin.ui.widget.roundview.RoundFrameLayout

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.Course
import com.dalnotra.kotlin.entity.bean.community.MeditationLesson
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CommunityUtils
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MediaShareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Set by the MeditationLesson overload. onClick checks it first, so a non-null lesson decides
     * the first navigation.
     */
    var meditationLesson: MeditationLesson? = null
    var meditation_course: Course? = null
    /**
     * Filled only by addPageAndTopicDetail. While unset, event() reads null for each detailResult
     * field.
     */
    private var pageName: Records.PTCommunityPage? = null
    private var detailResult: TopicDetailItemBean? = null

    init {
        inflate(context, R.layout.layout_share_plan, this)
        setOnClickListener(this)
    }

    fun setBg(backgroundColor: Int) {
        findViewById<RoundFrameLayout>(R.id.roundLayout).setBackgroundColor(backgroundColor)
    }

    /**
     * A null lesson hides the card but still overwrites the stored lesson, so a later click skips
     * the lesson branch.
     */
    fun addMediaData(meditationLesson: MeditationLesson?) {
        this.meditationLesson = meditationLesson
        if (meditationLesson == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        var mediaName = meditationLesson.title
        // A mode equal to MediaType.SERIES.type (2) marks a series, whose name gets a fixed
        // prefix. Any other mode shows the bare title.
        if (meditationLesson.course.mode == MediaType.SERIES.type) {
            mediaName = "冥想·${meditationLesson.title}"
        }
        findViewById<TextView>(R.id.planName).text = mediaName
        findViewById<TextView>(R.id.planName).setTextColor(Color.parseColor("#646ED9"))


    }

    fun addMediaData(meditation_course: Course?) {
        this.meditation_course = meditation_course
        if (meditation_course == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val mediaName = meditation_course.title
        findViewById<TextView>(R.id.planName).text = mediaName
        findViewById<TextView>(R.id.planName).setTextColor(Color.parseColor("#008255"))


    }

    override fun onClick(v: View?) {
        if (null != meditationLesson) {
            event()
            val bundle = Bundle()
            // A series lesson opens the detail activity keyed by its course id, records the click
            // and returns early. Any other lesson opens audio playback with the course id, lesson
            // id and background image.
            if (meditationLesson!!.course.mode == MediaType.SERIES.type) {
                bundle.putString("id", "${meditationLesson?.course?.id}")
                JumpUtil.jump(context.applicationContext, "cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct", bundle)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            } else {
                JumpTargetUtil.toPlayAudioAct(context.applicationContext,
                    "${meditationLesson?.course?.id}", meditationLesson!!.id, meditationLesson!!.bg_image)
            }
        }

        // Reached when no lesson is set or after a non-series lesson. No analytics event is sent
        // on this path.
        if (null != meditation_course) {
            val bundle = Bundle()
            bundle.putString("id", "${meditation_course?.id}")
            JumpUtil.jump(context.applicationContext, "cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct", bundle)

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Builds the tool-entrance click record from detailResult and pageName. The boolean argument
     * is true only when topic_type equals 6.
     */
    private fun event() {
        // 快速添加社区事件属性
        UMUtils.event(RecordUtils.ToolServiceEntranceClick(
            detailResult?.subject?.id?.toString(),
            detailResult?.subject?.title,
            pageName, detailResult?.id?.toString(),
            detailResult?.space_id?.toString(),
            detailResult?.space?.title,
            CommunityUtils.parseSku(detailResult?.biz_content),
            detailResult?.topic_type == 6,
            CommunityUtils.parseSkuType(detailResult?.biz_content),
            CommunityUtils.parseSkuId(detailResult?.biz_content),
            getNavStr(pageName)
        ))
    }


    /**
     * Must run before a lesson click for the event to carry topic data. It does not change what is
     * shown.
     */
    fun addPageAndTopicDetail(
        page: Records.PTCommunityPage?,
        detailResult: TopicDetailItemBean
    ) {
        this.pageName = page
        this.detailResult = detailResult
    }

    /**
     * SINGLE is 1 and SERIES is 2. Only SERIES is compared in this class.
     */
    enum class MediaType(val desc: String, val type: Int) {
        SINGLE("单音频", 1), SERIES("系列课", 2)
    }
}
