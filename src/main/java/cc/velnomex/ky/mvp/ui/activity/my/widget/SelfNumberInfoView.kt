package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBeanResult

/**
 * 个人界面 关注、粉丝、获赞数布局
 */
class SelfNumberInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.layout_self_number_info, this)
    }

    /**
     * A null result (logged out) shows zero everywhere.
     */
    fun addData(result: UserHomeBeanResult?) {
        findViewById<TextView>(R.id.followNum).text = (result?.star_user_count ?: 0).toString()
        findViewById<TextView>(R.id.fansNum).text = (result?.fans_count ?: 0).toString()
        findViewById<TextView>(R.id.zanNum).text = (result?.zan_count ?: 0).toString()
    }

    /**
     * The unread count of new fans shows next to the fans number; 0 hides it.
     */
    fun showUnReadFans(num: Int) {
        val unRead = findViewById<TextView>(R.id.fansUnRead)
        if (num > 0) {
            unRead.visibility = View.VISIBLE
            unRead.text = "+$num"
        } else {
            unRead.visibility = View.GONE
        }
    }
}
