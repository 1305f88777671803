/*
 * Both touch hooks return false, so the pager neither intercepts nor consumes swipes, and pages
 * change only from code, for example through setCurrentItem.
 */
package cc.velnomex.message.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 不能手势滑动切换的 ViewPager，只能通过代码切换页面
 */
class DisableScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
