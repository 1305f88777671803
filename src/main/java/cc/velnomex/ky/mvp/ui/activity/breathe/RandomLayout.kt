package cc.velnomex.ky.mvp.ui.activity.breathe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import java.util.Random

/**
 * 随机布局: places each added view at a random spot inside itself; T is what the caller keeps
 * with each view (stored as its tag).
 */
class RandomLayout<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val random = Random()

    /**
     * The spot is picked once this layout has its size, so views added before the first layout
     * still land inside it.
     */
    fun addViewAtRandomXY(view: View, t: T) {
        view.tag = t
        addView(view)
        post {
            val lp = view.layoutParams as? LayoutParams ?: return@post
            val w = if (lp.width > 0) lp.width else view.measuredWidth
            val h = if (lp.height > 0) lp.height else view.measuredHeight
            val maxX = width - w
            val maxY = height - h
            lp.leftMargin = if (maxX > 0) random.nextInt(maxX) else 0
            lp.topMargin = if (maxY > 0) random.nextInt(maxY) else 0
            view.layoutParams = lp
        }
    }
}
