/*
 * A clickable topic label that shows a subject's title and, when tapped, opens either a
 * personality space route or the topic detail screen and logs an entrance click. addSubjectData
 * sets the subject that drives both visibility and the click target. addPageAndTopicDetail
 * supplies the page and detail that the analytics event reads, so the event carries null fields if
 * it was never called.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import cc.velnomex.ky.R

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.Subject
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.bridge.router.RouterUtils

/**
 * 话题标签
 */
class TopicTitleView : FrameLayout, View.OnClickListener {
    lateinit var topicTitle: AppCompatTextView
        private set
    private var subject: Subject? = null
    private var isFamous = false
    private var pageName: Records.PTCommunityPage? = null
    private var detailResult: TopicDetailItemBean? = null

    /**
     * Inflates the label layout into this frame and makes the whole frame the click target.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context, attrs
    ) {
        inflate(context, R.layout.layout_topic_title, this)
        topicTitle = findViewById(R.id.topicTitle)
        setOnClickListener(this)
    }

    /**
     * A null subject hides the view and makes clicks do nothing; a non-null one shows it with its
     * title.
     */
    fun addSubjectData(subject: Subject?) {
        this.subject = subject
        if (subject == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            var title = subject.title
            topicTitle.setText(title)
        }
    }

    /**
     * Hides the view only when both flags are true and never shows it again itself, though a later
     * addSubjectData with a subject does. The stored flag also picks the route in onClick.
     */
    fun isMBTIFamous(isFamous: Boolean, mbtiList: Boolean) {
        this.isFamous = isFamous
        if (isFamous && mbtiList) {
            visibility = GONE
        }
    }

    /**
     * Does nothing when no subject is set; the event is logged after the navigation call.
     */
    override fun onClick(v: View) {
        subject?.let {
            if (isFamous) {
                RouterUtils.route("community/mbti/space?id=${it.id}")
            } else {
                val bundle = Bundle()
                bundle.putString("id", it.id.toString())
                JumpUtil.jump(
                    context.applicationContext,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct",
                    bundle
                )
            }
            event()
        }
    }

    /**
     * The size is in pixels, so 42f is 42 px whatever the screen density.
     */
    fun setTopicTitleSize(size: Float) {
        topicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Reports the subject held in detailResult, not the subject shown by this view, along with the
     * page name and its navigation string.
     */
    fun event() {
        val detailPageName = pageName
        val subjectId = detailResult?.subject?.id?.toString()
        val subjectName = detailResult?.subject?.title
        val navStr = getNavStr(pageName)
        UMUtils.event(
            RecordUtils.TopicEntranceClick(detailPageName, subjectId, subjectName, navStr)
        )
    }

    /**
     * 添加页面名称
     */
    fun addPageAndTopicDetail(page: Records.PTCommunityPage?, detailResult: TopicDetailItemBean) {
        this.pageName = page
        this.detailResult = detailResult
    }

    /**
     * 设置话题标题
     */
    fun setSubjectTitle(subjectTitle: String) {
        topicTitle.setText(subjectTitle)
    }
}
