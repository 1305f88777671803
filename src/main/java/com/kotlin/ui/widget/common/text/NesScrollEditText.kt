/*
 * Lets a multi-line edit box scroll its own text while it sits inside a scrolling container. On
 * every touch it tells the grandparent view whether it may intercept the gesture. The view must be
 * attached with a parent and a grandparent, because parent.parent is dereferenced on each event.
 */
package com.kotlin.ui.widget.common.text

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

open class NesScrollEditText(context: Context, attrs: AttributeSet?)
    : androidx.appcompat.widget.AppCompatEditText(context, attrs) {


    /**
     * Y position of the last ACTION_DOWN; each ACTION_MOVE compares against it to get the drag
     * direction.
     */
    private var touchY: Float = 0.0f
    init {
        initTouchListener()
    }

    private fun initTouchListener() {
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchY = event.y
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // 手指滑动方向上EditText还能滚动时，禁止父组件拦截事件，否则交给父组件
                    val isParentIntercept = (event.y - touchY > 0 && v.canScrollVertically(-1))
                            || (event.y - touchY < 0 && v.canScrollVertically(1))
                    parent.parent.requestDisallowInterceptTouchEvent(isParentIntercept)
                }
                MotionEvent.ACTION_UP -> {
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the event for cursor placement and
            // scrolling.
            false
        }
    }
}
