/*
 * Shows a card with a plan's title and type from a Dp and, when tapped, opens the plan detail
 * screen for that plan's id and sends a click event. addPlanData sets what is shown and hides the
 * whole card when given null. addPageAndTopicDetail only stores the page and topic detail that the
 * click event reports, so it must run before a tap for those fields to be filled.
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
import com.dalnotra.kotlin.commom.enums.PlanType
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.Dp
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CommunityUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//服务包 分享出去的卡片
class PlanShareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnClickListener {
    private var pageName: Records.PTCommunityPage? = null
    private var detailResult: TopicDetailItemBean? = null
    init {
        View.inflate(context, R.layout.layout_share_plan, this)
        // The whole card is the click target, so a tap anywhere on it reaches onClick.
        setOnClickListener(this)
    }
    fun setBg(color:Int){
        findViewById<RoundFrameLayout>(R.id.roundLayout).setBackgroundColor(color)
    }
    /**
     * onClick reads the value last passed to addPlanData, so while it is null a tap neither
     * navigates nor sends the event.
     */
    var dp: Dp? =null
    fun addPlanData(dp: Dp?){
        this.dp = dp
        if (dp == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        findViewById<TextView>(R.id.planName).text = dp?.title
        // Any type other than MINI's, including an unknown one, shows the TRAINING description.
        findViewById<TextView>(R.id.plangType).text = if (dp?.type == PlanType.MINI.type) PlanType.MINI.desc else PlanType.TRAINING.desc
    }
    override fun onClick(v: View?) {

       dp?.let { data->
            val bundle = Bundle()
            bundle.putString("id",data.id.toString())
            // The id goes into the bundle as a string, so id 42 becomes "42".
            JumpUtil.jump(context.applicationContext, "cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct", bundle)
            event()
        }
        // This runs on every tap, even when dp is null and nothing else happens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private fun event(){
        // All fields come from pageName and detailResult, and they are null if
        // addPageAndTopicDetail was never called; is_forward is true only when topic_type equals
        // 6.
        UMUtils.event(
            RecordUtils.ToolServiceEntranceClick(
                topic_id = detailResult?.subject?.id?.toString(),
                topic_name = detailResult?.subject?.title,
                community_page = pageName ,
                plog_id = detailResult?.id?.toString(),
                space_id = detailResult?.space_id?.toString(),
                space_name = detailResult?.space?.title,
                sku_uni_id = CommunityUtils.parseSku(detailResult?.biz_content),
                is_forward = detailResult?.topic_type == 6,
                sku_type = CommunityUtils.parseSkuType(detailResult?.biz_content),
                sku_id = CommunityUtils.parseSkuId(detailResult?.biz_content),
                community_tab_name = getNavStr(pageName)
            )
        )
    }
    fun addPageAndTopicDetail(page: Records.PTCommunityPage?, detailResult: TopicDetailItemBean) {
        this.pageName = page
        this.detailResult = detailResult
    }
}
