/*
 * Shows the user's practice counts and counselling counts. The two addData overloads write to
 * different TextViews, so each can be called on its own as its data arrives. A null argument shows
 * 0 in that overload's fields.
 */
package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.my.bean.PraticeBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserData

/**
 * 个人界面 练习数据布局: practised courses, tests and plans, and the counselling services and
 * orders.
 */
class SelfPraticeInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.layout_self_pratice_info, this)
    }

    /**
     * A null result (logged out) shows zero for each practice count.
     */
    fun addData(result: PraticeBeanResult?) {
        findViewById<TextView>(R.id.courseNum).text = (result?.practice_course?.practice_count ?: 0).toString()
        findViewById<TextView>(R.id.examNum).text = (result?.practice_exam?.practice_count ?: 0).toString()
        // Plans show plan_count from the multi-plan result, while courses and tests show
        // practice_count.
        findViewById<TextView>(R.id.planNum).text = (result?.practice_plan_multi?.plan_count ?: 0).toString()
    }

    /**
     * A null result shows zero for services and orders and leaves the practice counts as they are.
     */
    fun addData(result: UserData?) {
        findViewById<TextView>(R.id.serviceNum).text = (result?.serviceCount ?: 0).toString()
        findViewById<TextView>(R.id.orderNum).text = (result?.orderCount ?: 0).toString()
    }
}
