// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat): floating views, shown inside the current activity or as a system overlay, found again by tag.
package com.lzf.easyfloat

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.permission.PermissionUtils

class EasyFloat {

    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = HashMap<String, FloatHolder>()

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        /** Removes the float with this tag; force is accepted for the library's signature, removal is always at once. */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            floats.remove(tag ?: DEFAULT_TAG)?.remove()
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = floats[tag ?: DEFAULT_TAG]?.isShowing() == true
    }

    class Builder(private val context: Context) {
        private var layoutView: View? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern = SidePattern.DEFAULT
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var dragEnable = true
        private var widthMatch = false
        private var heightMatch = false
        private var tag: String? = null
        private val callbacks = FloatCallbacks()

        fun setLayout(layoutView: View): Builder = apply { this.layoutView = layoutView }

        fun setShowPattern(showPattern: ShowPattern): Builder = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern): Builder = apply { this.sidePattern = sidePattern }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setDragEnable(dragEnable: Boolean): Builder = apply { this.dragEnable = dragEnable }

        @JvmOverloads
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false): Builder = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun setTag(floatTag: String?): Builder = apply { tag = floatTag }

        /**
         * Only createResult can be registered and invoked here, while EasyFloat's callback builder
         * also offers show, hide, dismiss, touch and drag callbacks.
         */
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): Builder = apply {
            callbacks.Builder().builder()
        }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            val view = layoutView
            val result = callbacks.createResult
            when {
                view == null -> result?.invoke(false, "No layout exception. You need to set up the layout file.", null)
                floats.containsKey(key) -> result?.invoke(false, "Tag exception. You need to set different EasyFloat tag.", null)
                showPattern == ShowPattern.CURRENT_ACTIVITY && context !is Activity ->
                    result?.invoke(false, "Context exception. Activity float need to pass in a activity context.", null)
                showPattern != ShowPattern.CURRENT_ACTIVITY && !PermissionUtils.checkPermission(context) -> {
                    // EasyFloat creates the float once the user grants overlay permission, but
                    // this stub reports failure at once and shows nothing afterwards, so show has
                    // to be called again after the permission is on.
                    requestPermission()
                    result?.invoke(false, "No permission exception. You need to turn on overlay permissions.", null)
                }
                else -> {
                    val holder = FloatHolder(context, view, showPattern, sidePattern, gravity, offsetX, offsetY,
                        dragEnable, widthMatch, heightMatch)
                    holder.add()
                    floats[key] = holder
                    result?.invoke(true, null, view)
                }
            }
        }

        private fun requestPermission() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: RuntimeException) {
                // No settings screen to ask on: the float stays uncreated.
            }
        }
    }

    /** One float: a view in the activity's content frame, or in a system overlay window. */
    private class FloatHolder(
        context: Context,
        private val view: View,
        private val showPattern: ShowPattern,
        private val sidePattern: SidePattern,
        private val gravity: Int,
        private val offsetX: Int,
        private val offsetY: Int,
        private val dragEnable: Boolean,
        widthMatch: Boolean,
        heightMatch: Boolean
    ) {
        private val activity = context as? Activity
        private val windowManager =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        private val width = if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        private val height = if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        private val windowParams = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            width = this@FloatHolder.width
            height = this@FloatHolder.height
            gravity = Gravity.TOP or Gravity.START
        }
        private var added = false

        fun isShowing() = added && view.visibility == View.VISIBLE

        fun add() {
            if (showPattern == ShowPattern.CURRENT_ACTIVITY) {
                val content = activity!!.findViewById<FrameLayout>(android.R.id.content)!!
                val lp = FrameLayout.LayoutParams(width, height, if (sidePattern == SidePattern.TOP) Gravity.TOP else gravity)
                lp.leftMargin = offsetX
                lp.topMargin = offsetY
                content.addView(view, lp)
            } else {
                windowManager.addView(view, windowParams)
                view.post { place() }
            }
            added = true
            if (dragEnable) view.setOnTouchListener(DragListener())
        }

        /** Puts an overlay float where its gravity says, within the screen. */
        private fun place() {
            val metrics = view.resources.displayMetrics
            val horizontal = Gravity.getAbsoluteGravity(gravity, view.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
            windowParams.x = when (horizontal) {
                Gravity.RIGHT -> metrics.widthPixels - view.width
                Gravity.CENTER_HORIZONTAL -> (metrics.widthPixels - view.width) / 2
                else -> 0
            } + offsetX
            windowParams.y = when (if (sidePattern == SidePattern.TOP) Gravity.TOP else gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.BOTTOM -> metrics.heightPixels - view.height
                Gravity.CENTER_VERTICAL -> (metrics.heightPixels - view.height) / 2
                else -> 0
            } + offsetY
            if (added) windowManager.updateViewLayout(view, windowParams)
        }

        fun remove() {
            if (!added) return
            added = false
            if (showPattern == ShowPattern.CURRENT_ACTIVITY) {
                (view.parent as? ViewGroup)?.removeView(view)
            } else {
                windowManager.removeView(view)
            }
        }

        private fun moveBy(dx: Float, dy: Float) {
            if (showPattern == ShowPattern.CURRENT_ACTIVITY) {
                view.translationX += dx
                view.translationY += dy
            } else {
                windowParams.x += dx.toInt()
                windowParams.y += dy.toInt()
                windowManager.updateViewLayout(view, windowParams)
            }
        }

        private fun snapToSide() {
            val screenWidth = view.resources.displayMetrics.widthPixels
            val left = if (showPattern == ShowPattern.CURRENT_ACTIVITY) view.left + view.translationX.toInt() else windowParams.x
            val target = if (left + view.width / 2 < screenWidth / 2) 0 else screenWidth - view.width
            ValueAnimator.ofInt(left, target).apply {
                addUpdateListener {
                    val x = it.animatedValue as Int
                    if (showPattern == ShowPattern.CURRENT_ACTIVITY) {
                        view.translationX = (x - view.left).toFloat()
                    } else if (added) {
                        windowParams.x = x
                        windowManager.updateViewLayout(view, windowParams)
                    }
                }
                start()
            }
        }

        private inner class DragListener : View.OnTouchListener {
            private var lastX = 0f
            private var lastY = 0f
            private var dragged = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        lastY = event.rawY
                        dragged = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - lastX
                        val dy = event.rawY - lastY
                        if (dragged || Math.hypot(dx.toDouble(), dy.toDouble()) > 8) {
                            dragged = true
                            // Moves follow the finger on both axes whatever the side pattern, so a
                            // SidePattern.TOP float can leave the top edge, whereas EasyFloat
                            // holds a TOP float against the top while it is dragged.
                            moveBy(dx, dy)
                            lastX = event.rawX
                            lastY = event.rawY
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (!dragged) v.performClick()
                        else if (sidePattern == SidePattern.RESULT_HORIZONTAL) snapToSide()
                    }
                }
                return true
            }
        }
    }
}
