/*
 * Measures the soft keyboard's height from a zero-width popup shown over the activity. init()
 * posts the showing of the popup to the decor view, and setHeightListener stores the one callback.
 * On each layout pass, onGlobalLayout compares the popup view's visible-frame bottom with the
 * largest bottom seen so far, and reports the difference only when it changes.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.util

import android.app.Activity
import android.graphics.Rect
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * 软键盘高度监听: an invisible, full-height popup behind the keyboard whose visible frame shrinks
 * by the keyboard's height; 0 means the keyboard is hidden.
 */
class HeightProvider(private val activity: Activity) : PopupWindow(activity),
    ViewTreeObserver.OnGlobalLayoutListener {

    private val rootView: View = View(activity)
    private var listener: HeightListener? = null
    /**
     * Tallest visible-frame bottom seen so far, taken as the bottom with no keyboard; it only ever
     * grows.
     */
    private var heightMax = 0
    private var lastHeight = 0

    init {
        contentView = rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    fun init(): HeightProvider {
        if (!isShowing) {
            val view = activity.window.decorView
            // Posted so the popup is shown only after the decor view can host it. The checks run
            // again because the activity may finish, or an earlier post may show the popup, before
            // this runs.
            view.post {
                if (!activity.isFinishing && !isShowing) {
                    showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
        return this
    }

    fun setHeightListener(listener: HeightListener?): HeightProvider {
        this.listener = listener
        return this
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        if (rect.bottom > heightMax) {
            heightMax = rect.bottom
        }
        // For example, a bottom of 2340 with no keyboard and 1500 with the keyboard up gives 2340
        // - 1500 = 840.
        val keyboardHeight = heightMax - rect.bottom
        if (keyboardHeight == lastHeight) return
        lastHeight = keyboardHeight
        listener?.onHeightChanged(keyboardHeight)
    }

    interface HeightListener {
        fun onHeightChanged(height: Int)
    }
}
