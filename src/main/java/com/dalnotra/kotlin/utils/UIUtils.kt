/*
 * Stateless helpers for Android UI code: converting between dp, sp and px with the display
 * density, reading the default display size, looking up resources, measuring a view or copying its
 * drawing into an ImageView, and filling an XCFlowLayout with a row of inflated tag labels. Each
 * function takes the Context or View it needs and keeps nothing between calls. The screen-size
 * readers feed measureViewHeight, measureViewWidth and obtainFitSizePx, and dip2px also feeds
 * obtainFitSizePx. The two label builders clear the flow layout before adding anything, so calling
 * them again replaces the earlier labels.
 */
package com.dalnotra.kotlin.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.commom.bean.Tag
import com.dalnotra.kotlin.commom.bean.TagShowBean
import com.dalnotra.kotlin.widget.XCFlowLayout
import com.dalnotra.kotlin.widget.img.ImageLoader

/**
 * Dimens Util
 */
object UIUtils {

    /**
     * Returns the default display's width in pixels: on API 13 and above through getSize into a
     * Point, below that from the display's width property.
     */
    fun getScreenWidth(context: Context): Int {
        val win = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            val size = Point()
            win.defaultDisplay.getSize(size)
            size.x
        } else {
            win.defaultDisplay.width
        }
    }

    /**
     * Height counterpart of getScreenWidth, used as the height cap in measureViewHeight and as the
     * current height in obtainFitSizePx.
     */
    fun getScreenHeight(context: Context): Int {
        val win = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            val size = Point()
            win.defaultDisplay.getSize(size)
            size.y
        } else {
            win.defaultDisplay.height
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dip2px(context: Context, dip: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (dip * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(context: Context, px: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Same rounding in reverse, e.g. 100px at density 3 gives 33.33 + 0.5, truncated to 33.
        return (px / scale + 0.5f).toInt()
    }

    /**
     * 将px值转换为sp值，保证文字大小不变（使用DisplayMetrics类中属性scaledDensity）
     */
    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // scaledDensity includes the user's font-size setting, so this differs from px2dip
        // whenever that setting is not the default.
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * 将sp值转换为px值，保证文字大小不变（使用DisplayMetrics类中属性scaledDensity）
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // For example, 14sp with a scaledDensity of 3.3 gives 46.2 + 0.5, truncated to 46.
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 获取字符数组
     */
    fun getStringArray(context: Context, id: Int): Array<String> {
        return context.resources.getStringArray(id)
    }

    /**
     * 获取整数数组
     */
    fun getIntegerArray(context: Context, id: Int): IntArray {
        return context.resources.getIntArray(id)
    }

    /**
     * 获取字符串
     */
    fun getString(context: Context, id: Int): String {
        return context.resources.getString(id)
    }

    /**
     * 获取颜色
     */
    fun getColor(context: Context, id: Int): Int {
        return context.resources.getColor(id)
    }

    fun getDrawable(context: Context, id: Int): Drawable {
        return context.resources.getDrawable(id)
    }

    fun getDrawingCacheView(context: Context, view: View): ImageView {
        // Dropping any existing cache first makes the capture below reflect the view's current
        // contents.
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = true
        // The view needs a non-zero size, because drawingCache is null for a view that has not
        // been laid out; the copy is taken before the cache is turned off on the next line.
        val bmpCache = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        val imageView = ImageView(context)
        imageView.setImageBitmap(bmpCache)
        return imageView
    }

    /**
     * 测量视图所占的高度
     */
    fun measureViewHeight(view: View): Int {
        // Width is pinned to the view's current measured width and height is capped at the screen
        // height, so the result is the content height that fits that width; before the view's
        // first measure the width is 0.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY)
        view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getScreenHeight(view.context), View.MeasureSpec.AT_MOST))
        return view.measuredHeight
    }

    /**
     * 测量视图所占的宽度
     */
    fun measureViewWidth(view: View): Int {
        // The height is read before measure() because the call overwrites it; it stays fixed while
        // the width is capped at the screen width.
        val measuredHeight = view.measuredHeight
        view.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(view.context), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY))
        return view.measuredWidth
    }

    /**
     * 4.4以上版本沉侵式效果
     */
    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        // Below API 19 nothing happens; otherwise the first child of the content view gets the
        // flag, and the cast throws if that child is not a ViewGroup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val contentFrameLayout = activity.findViewById<View>(R.id.content) as ViewGroup
            if (contentFrameLayout.childCount > 0) {
                val rootView = contentFrameLayout.getChildAt(0) as ViewGroup
                rootView.fitsSystemWindows = fitSystemWindows
            }
        }
    }

    /**
     * 在一行中依次添加标签，直到总宽度超出可用宽度
     */
    @SuppressLint("InflateParams")
    fun setLabelRecUser(layout: XCFlowLayout, tagShowBeans: List<Tag>, llSub: LinearLayout) {
        MeasureUtil.getMeasuredWidth(layout)
        val context = layout.context
        // Old children are removed before the empty check, so an empty list leaves the layout
        // blank.
        layout.removeAllViews()
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val subLayout = LinearLayout(context)
        subLayout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        subLayout.gravity = Gravity.CENTER
        if (CollectionUtil.isEmpty(tagShowBeans)) {
            return
        }
        // Only the label TextViews' measured widths are summed, not any padding from the rest of
        // the inflated item.
        var wid = 0
        for (tag in tagShowBeans) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_topic_label_rec_user, null)
            val tvName = itemView.findViewById<TextView>(R.id.tv)
            tvName.text = tag.title
            MeasureUtil.getMeasuredWidth(tvName)
            wid += tvName.measuredWidth
            // The limit is screen width minus the dp_120 dimension minus llSub's left padding;
            // e.g. 1080 - 360 - 30 = 690, so labels of 300, 250 and 200 give running totals of 300
            // and 550, which are added, then 750, which stops the loop, and any shorter labels
            // after it are not tried.
            if (wid < (ScreenUtils.getScreenWidth()-context.resources.getDimensionPixelOffset(R.dimen.dp_120)-llSub.paddingLeft)) {
                subLayout.addView(itemView)
            } else {
                break
            }
        }

        // Every accepted label sits in one horizontal LinearLayout, so the flow layout holds a
        // single row.
        layout.addView(subLayout)
    }

    @SuppressLint("InflateParams")
    fun setLabel(layout: XCFlowLayout, topicName: String?, tagShowBeans: List<TagShowBean>) {
        MeasureUtil.getMeasuredWidth(layout)
        val context = layout.context
        layout.removeAllViews()
        val padding = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvTopicName = TextView(context)
        tvTopicName.setLines(1)
        tvTopicName.ellipsize= TextUtils.TruncateAt.END
        tvTopicName.layoutParams = params
        tvTopicName.setPadding(padding, 0, padding, 0)
        tvTopicName.text = topicName
        tvTopicName.gravity = Gravity.CENTER_VERTICAL
        tvTopicName.setTextColor(ContextCompat.getColor(context, R.color.c1A1A1A))
        // The size is given in raw pixels from the dimen, so no further scaling by scaledDensity
        // is applied.
        tvTopicName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.sp_15).toFloat())
        layout.addView(tvTopicName)
        val subLayout = LinearLayout(context)
        subLayout.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.dp_2), 0, 0)
        subLayout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        subLayout.gravity = Gravity.CENTER
        // With no tags the layout keeps only the topic-name TextView.
        if (CollectionUtil.isEmpty(tagShowBeans)) {
            return
        }
        for (str in tagShowBeans) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_topic_label, null)
            val iv = itemView.findViewById<AppCompatImageView>(R.id.iv)
            val tvName = itemView.findViewById<TextView>(R.id.tv)
            val value = str.value
            // The icon depends on the tag value and these values cannot overlap, so at most one
            // branch runs; for any other value the icon keeps the visibility set in the item
            // layout.
            if (TextUtils.equals(value, "HOT")) {
                ImageLoader.load(context, R.drawable.svg_fire, iv)
                iv.visibility = View.VISIBLE
            }
            if (TextUtils.equals(value, "redu") || TextUtils.equals(value, "热")) {
                ImageLoader.load(context, R.drawable.svg_fire, iv)
                iv.visibility = View.VISIBLE
            }
            if (TextUtils.equals(value, "研究所")) {
                ImageLoader.load(context, R.drawable.svg_yjs, iv)
                iv.visibility = View.VISIBLE
            }
            if (TextUtils.equals(value, "NEW")) {
                ImageLoader.load(context, R.drawable.svg_new, iv)
                iv.visibility = View.VISIBLE
            }
            // For "redu" the text is not set, so the item shows the icon next to whatever text the
            // layout defines.
            if (!TextUtils.equals(value, "redu")) {
                tvName.text = value
            }
            val color = str.color
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws on any string it
            // cannot parse.
            itemView.findViewById<View>(R.id.ll).setBackgroundColor(Color.parseColor(color))
            subLayout.addView(itemView)
        }

        layout.addView(subLayout)
    }


    /**
     * 获取短边适配值
     * px
     */
    fun obtainFitSizePx(context: Context, defaultdp: Float): Float {
        // The reference size is converted to pixels at the current density, so the ratios below
        // compare pixels with pixels.
        val defaultw = dip2px(context, 375f).toFloat()
        val defaulth = dip2px(context, 812f).toFloat()
        val currentw = getScreenWidth(context).toFloat()
        val currenth = getScreenHeight(context).toFloat()
        val defaultpx = dip2px(context, defaultdp).toFloat()
        val widthFitPx = currentw / defaultw * defaultpx
        val heightFitPx = currenth / defaulth * defaultpx
        // Both screen sides are scaled against a 375x812 dp reference, and the smaller ratio wins
        // so the size fits the short side. For example, at density 2 on a 1080x1920 screen with
        // defaultdp 10: widthFitPx = 1080/750*20 = 28.8 and heightFitPx = 1920/1624*20 ≈ 23.6,
        // so 23.6 is returned.
        return if (widthFitPx <= heightFitPx) widthFitPx else heightFitPx
    }
}
