/*
 * Sets up the shared evaluate entry view, R.id.layoutEvaluate, in a host activity for exams,
 * meditations and plans. Each method finds that view, styles it with setStrokeCorner using 14 and
 * "#000000" with a 0.1 factor, and attaches a click listener that opens a comment screen. The exam
 * variant passes its extras through a string map to ToActUtils, while the other two build an
 * Intent directly. Every click is also reported to the Sensors tracker. The activity's layout must
 * contain R.id.layoutEvaluate, because the lookup result is used with no null check.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan

import android.app.Activity
import android.content.Intent
import android.view.View

import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.bean.home.ExamDetail
import cc.velnomex.kymeditation.fennotra.model.bean.PlanDetailBean
import cc.velnomex.kymeditation.fennotra.utils.Params
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommunityCommentAct
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationComment2Act

import com.bralevex.biz_kit.common.extentions.setStrokeCorner
import com.kotlin.tools.ColorTools
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//KYPsychicHelper.kt
object KYPsychicHelper {

    fun showEvaluteViewForExam(
        act: Activity,
        position: Int,
        orderId: String?,
        examId: String,
        detail: ExamDetail
    ) {
        var layoutEvaluate = act.findViewById<View>(R.id.layoutEvaluate)
        layoutEvaluate.setStrokeCorner(
            14, ColorTools.parseColor("#000000", .1f)
        )
        // The exam entry is shown only when finish_count is positive. With zero or less it is
        // hidden and no listener is set.
        if (detail.finish_count > 0) {
            layoutEvaluate.visibility = View.VISIBLE
            layoutEvaluate.setOnClickListener {
                val map = HashMap<String, String>()
                map["id"] = examId
                // The map is typed String to String, so a null orderId is sent as an empty string.
                map[Params.ORDER_ID] = orderId ?: ""
                map["name"] = detail.title
                ToActUtils.toAct(act, CommunityCommentAct::class.java, map)
                // The click is reported to analytics after the navigation call has been made.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            layoutEvaluate.visibility = View.GONE
        }
    }


    fun showEvaluteViewForMeditation(
        act: Activity, position: Int, title: String, id: String
    ) {
        var layoutEvaluate = act.findViewById<View>(R.id.layoutEvaluate)
        layoutEvaluate.setStrokeCorner(
            14, ColorTools.parseColor("#000000", .1f)
        )
        // Unlike the exam variant, the meditation entry is always shown, with no count check.
        layoutEvaluate.visibility = View.VISIBLE
        layoutEvaluate.setOnClickListener {
            val intent = Intent(act, MeditationComment2Act::class.java)
            intent.putExtra("name", title)
            intent.putExtra("id", id)
            ToActUtils.toAct(act, intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }



    /**
     * 课程 - 大计划 - 评价
     */
    fun showEvaluteViewForPlan(
        act: Activity,
        position: Int,
        planDetailBean: PlanDetailBean.Result,
        mIsMini: Boolean,
        planId: String
    ) {
        var layoutEvaluate = act.findViewById<View>(R.id.layoutEvaluate)
        layoutEvaluate.setStrokeCorner(
            14, ColorTools.parseColor("#000000", .1f)
        )

        layoutEvaluate.visibility = View.VISIBLE
        layoutEvaluate.setOnClickListener {
            // The extras here are the title and id, plus the order id taken from the plan bean
            // rather than from a parameter.
            val intent = Intent(act, PlanComment2Act::class.java)
            intent.putExtra("name", planDetailBean.title)
            intent.putExtra("id", planId)
            intent.putExtra(Params.ORDER_ID, planDetailBean.order_id)
            // This forwards mIsMini to PlanComment2Act under the key IS_MINI_DAY.
            intent.putExtra("IS_MINI_DAY", mIsMini) //是否是小冥想

            ToActUtils.toAct(act, intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
