/*
 * Lays out a list of image URLs as a grid of thumbnails arranged by count, and opens PicViewAct at
 * the tapped image. Callers pass the list to setData, may adjust the cell width with setOffset,
 * then run init, which clears binding.ll and rebuilds it. For each URL in order, init reads
 * optional pixel sizes from the text, inflates a cell, sizes and pads it by count and position,
 * and appends it to the current row. The row field linearLayout is the state shared by init and
 * addView.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutPicBinding

import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.ui.widget.header.getScreenHeight
import com.kotlin.ui.widget.header.getScreenWidth

import java.util.regex.Pattern

class PicShowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseView(context, attrs, defStyleAttr, 0) {

    var images: List<String>? = null
    /**
     * Set only by setData. init picks the layout from this value, so assigning images directly
     * leaves the old count.
     */
    private var imageCount: Int = 0
    /**
     * The row currently being filled. addView swaps in a new one, and init adds each cell's frame
     * to it.
     */
    private var linearLayout: LinearLayout? = null
    private var itemFrame: FrameLayout? = null
    private var binding = LayoutPicBinding.inflate(LayoutInflater.from(context))
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    var backList :BackList? = null

    private var dp2 = 0
    private var dp4 = 0
    private var dp16 = 0

    private var dp126 = 0
    private var dp170 = 0
    private var dp64 = 0
    private var dp8 = 0

    private var itemWidth = 0
    private var offset = 0

    private lateinit var rowParams: LinearLayout.LayoutParams
    private lateinit var linearParams: LinearLayout.LayoutParams
    private lateinit var fllpMore: FrameLayout.LayoutParams
    private lateinit var SingleLLLP: LinearLayout.LayoutParams

    init {

        val array = getContext().obtainStyledAttributes(attrs, R.styleable.PicShowView)

        screenWidth = getScreenWidth(context)
        screenHeight = getScreenHeight(context)

        dp2 = context.resources.getDimensionPixelOffset(R.dimen.dp_2)
        dp16 = context.resources.getDimensionPixelOffset(R.dimen.dp_16)

        dp126 = context.resources.getDimensionPixelOffset(R.dimen.dp_126)
        dp170 = context.resources.getDimensionPixelOffset(R.dimen.dp_170)
        dp64 = context.resources.getDimensionPixelOffset(R.dimen.dp_64)
        dp8 = context.resources.getDimensionPixelOffset(R.dimen.dp_8)

        // The cell side is a third of the screen width minus dp_32, dp_16 and an offset. The
        // offset field is still 0 here, and setOffset recomputes the side using its argument
        // instead.
        itemWidth = (getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.dp_32) - context.resources.getDimensionPixelOffset(R.dimen.dp_16) - offset) / 3

        linearParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        fllpMore = FrameLayout.LayoutParams(context.resources.getDimensionPixelOffset(R.dimen.dp_24), context.resources.getDimensionPixelOffset(R.dimen.dp_20))
        fllpMore.gravity = Gravity.BOTTOM or Gravity.RIGHT

        addView(binding.root)
        array.recycle()
    }

    /**
     * Affects only cells built by later init calls, because rowParams is made from itemWidth as
     * each cell is created.
     */
    fun setOffset(offset: Int) {
        itemWidth = (getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.dp_32) - context.resources.getDimensionPixelOffset(R.dimen.dp_16) - offset) / 3
    }


    fun setData(images: List<String>): PicShowView {
        this.images = images
        this.imageCount = images.size
        return this
    }

    override fun init() {

        // Nothing is rebuilt while images is null. An empty list still clears the old cells and
        // adds none.
        images?.let { images ->

            binding.ll.removeAllViews()

            images.forEachIndexed { pos, url ->

                var width = 0F
                var height = 0F

                // For matched text such as ---750x1000.jpg, splitting on x gives ---750 and
                // 1000.jpg. The first three characters are dropped from the width part and the
                // height is cut at the dot, giving 750 by 1000. Any failure, such as a height part
                // with no dot, is swallowed and leaves both sizes at 0.
                try {
                    //正则表达式 用以寻找服务器地址带分辨率的图片
                    val pattern = Pattern.compile("---*x*.*")
                    val matcher = pattern.matcher(url)
                    if (matcher.find()) {
                        val image = matcher.group()
                        val strings = image.split("x")
                        if (strings.size >= 2) {
                            val w = strings[0]
                            var h = strings[1]
                            val s =
                                if (w.length > 3) w.substring(3) else ""
                            h = h.substring(0, h.indexOf("."))
                            if (!TextUtils.isEmpty(s)) {
                                width = s.replace(".0", "").toInt().toFloat()
                            }
                            if (!TextUtils.isEmpty(h)) {
                                height = h.replace(".0", "").toInt().toFloat()
                            }

                        }
                    }
                } catch (e: Exception) {
                }

                val inflate = LayoutInflater.from(context).inflate(R.layout.layout_image, null)

                // This local shadows the row field of the same name. The wrapper goes into
                // itemFrame, while this.linearLayout below means the row.
                val linearLayout = inflate.findViewById(R.id.llImage) as LinearLayout
                var iv = inflate.findViewById(R.id.iv) as AppCompatImageView


                itemFrame = FrameLayout(context)

                // The cases give one row for 1 to 3 images, a 2 by 2 grid for 4, and rows starting
                // at positions 0 and 3, or 0, 3 and 6, for larger counts. Left padding dp8 spaces
                // cells after the first in a row.
                when (imageCount) {
                    1 -> {
                        addView()

                        // Failed size parsing leaves 0 by 0, which counts as square and falls back
                        // to dp126 by dp126.
                        val square = width == height

                        //是否正方形
                        if (square) {
                            SingleLLLP = LinearLayout.LayoutParams(dp126, dp126)

                        }
                        //是否是竖图
                        else if (height > width) {
                            // The height scales with the aspect ratio at width dp126, so 750 by
                            // 1000 gives 1.33 times dp126, capped at dp170. A zero width with a
                            // parsed height gives an infinite ratio, which the cap catches.
                            var i = height / width * dp126

                            SingleLLLP = if (i > dp170) LinearLayout.LayoutParams(dp126, dp170) else {
                                LinearLayout.LayoutParams(dp126, i.toInt())
                            }
                        }
                        //横图
                        else {
                            SingleLLLP = LinearLayout.LayoutParams(dp170, dp126)
                        }
                        iv.layoutParams = SingleLLLP

                    }
                    2, 3 -> {
                        // Only the first of two or three cells opens a row, so all of them share
                        // it.
                        if (pos == 0) addView()
                        rowParams = LinearLayout.LayoutParams(itemWidth, itemWidth)

                        if (pos == 0) {
                            linearLayout.setPadding(0, 0, 0, 0)
                        } else {
                            linearLayout.setPadding(dp8, 0, 0, 0)

                        }

                        iv.layoutParams = rowParams
                    }
                    4 -> {
                        rowParams = LinearLayout.LayoutParams(itemWidth, itemWidth)

                        when (pos) {
                            // Rows start at positions 0 and 2. Top-row cells get bottom padding
                            // dp8 as the gap to the second row.
                            0, 2 -> {
                                addView()
                                if (pos == 0)
                                    linearLayout.setPadding(0, 0, 0, dp8)
                                else linearLayout.setPadding(0, 0, 0, 0)

                            }
                            1 -> {
                                linearLayout.setPadding(dp8, 0, 0, dp8)

                            }
                            else -> {
                                linearLayout.setPadding(dp8, 0, 0, 0)

                            }
                        }

                        iv.layoutParams = rowParams

                    }
                    5, 6 -> {
                        rowParams = LinearLayout.LayoutParams(itemWidth, itemWidth)

                        if (pos == 0 || pos == 3) {
                            addView()
                        }

                        when (pos) {
                            0 -> {
                                linearLayout.setPadding(0, 0, 0, 0)
                            }
                            1, 2 -> {
                                linearLayout.setPadding(dp8, 0, 0, dp8)
                            }
                            3 -> {
                                linearLayout.setPadding(0, 0, 0, 0)

                            }
                            else -> {
                                linearLayout.setPadding(dp8, 0, 0, 0)
                            }
                        }

                        iv.layoutParams = rowParams

                    }
                    else -> {
                        rowParams = LinearLayout.LayoutParams(itemWidth, itemWidth)

                        when (pos) {
                            // Rows start at 0, 3 and 6. Any image past the ninth falls into the
                            // last branch and joins the third row.
                            0, 3, 6 -> {
                                addView()
                                if (pos == 0 || pos == 6) linearLayout.setPadding(0, 0, 0, 0)

                                else
                                    linearLayout.setPadding(0, 0, 0, dp8)

                            }
                            7, 8 -> {
                                linearLayout.setPadding(dp8, 0, 0, 0)

                            }
                            else -> {
                                linearLayout.setPadding(dp8, 0, 0, dp8)
                            }
                        }
                        iv.layoutParams = rowParams

                    }

                }
                ImageLoader.loadListImage(context, url, iv, 2)


                itemFrame?.addView(linearLayout)
                addMore(pos)
                // This needs addView to have run for this count, which every case does at position
                // 0.
                this.linearLayout?.addView(itemFrame)

                // Each frame's listener captures its own pos, so the viewer opens at the tapped
                // image.
                itemFrame?.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {


                        val intent = Intent()

                        // The cast requires images to be an ArrayList at runtime. Any other List
                        // implementation throws here.
                        intent.putStringArrayListExtra("images", images as ArrayList<String>)
                        //是否显示标题
                        intent.putExtra("IS_SHOW_TITLE", true)

                        intent.putExtra("pos", pos)
                        // The intent only builds the extras Bundle, which carries the full list,
                        // the title flag and the start position.
                        JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", intent.extras)

                        JumpUtil.overridePendingAlphaEnter(context)
                        backList?.setClick(tag.toString())


                    }
                })

            }


        }


    }

    /**
     * Creates a horizontal, full-width, wrap-height row and appends it below the earlier rows. It
     * then becomes the row that init fills next.
     */
    private fun addView() {

        linearLayout = LinearLayout(context)
        linearLayout?.orientation = LinearLayout.HORIZONTAL

        linearLayout?.layoutParams = linearParams
        binding.ll.addView(linearLayout)
    }

    private fun addMore(pos: Int) {

    }

    /**
     * Optional tap hook held in backList. init calls setClick after opening the viewer.
     */
    abstract class BackList {

        fun setClick(pos: String) {

        }
    }
}
