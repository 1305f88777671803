/*
 * Shows one community mood post: a user header, an option row and a picture whose on-screen size
 * comes from a size suffix in the image URL, or else from the loaded bitmap. The host passes the
 * post in through setData or setBean. init then wires the click handlers and builds the header and
 * picture from whatever bean is held at that moment, so a bean set after init does not reach the
 * header or picture. Taps on the more button, the picture and the row body each use the held
 * bean's id or image.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityFeelingBinding

import com.blankj.utilcode.util.ScreenUtils
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.LoginHelper
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.dialog.MoreBottomDialog
import com.dalnotra.kotlin.widget.img.ImageLoader

import java.util.regex.Pattern

class CommunityFeelingView : BaseView {
    private var bean: TopicDetailItemBean? = null

    private var pt3AllTabName: Records.PT3AllTabname? = null
    /**
     * Only the ratio of these two is used, never either value as a pixel size.
     */
    private val feelingPicW = 125
    private val feelingPicH = 270
    private var space = false
    private lateinit var binding: LayoutCommunityFeelingBinding

    fun getBean(): TopicDetailItemBean? {
        return bean
    }

    fun setBean(bean: TopicDetailItemBean?) {
        this.bean = bean
    }

    fun getPt3AllTabName(): Records.PT3AllTabname? {
        return pt3AllTabName
    }

    fun setPt3AllTabName(pt3AllTabName: Records.PT3AllTabname?) {
        this.pt3AllTabName = pt3AllTabName
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        // Inflated without a parent, then added as a child of this view.
        binding = LayoutCommunityFeelingBinding.inflate(LayoutInflater.from(context))
        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommunityFeeling)
        addView(binding.root)
        ta.recycle()
    }

    fun setData(bean: TopicDetailItemBean, space: Boolean) {
        this.bean = bean
        this.space = space
        // The option row receives the same bean.
        binding.optionView.setData(bean)
    }

    override fun init() {
        binding.llMore.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // The analytics event is sent on every tap, even when logged out; only the dialog
                // depends on login. With a null bean the id string becomes the text null.
                UMUtils.event(RecordUtils.V3ClkComCellMore(bean?.id.toString(), pt3AllTabName))
                if (LoginHelper.isLogin()) {
                    MoreBottomDialog(context).showDialog(bean?.id)
                }
            }
        })
        binding.ivFeeling.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                JumpUtil.jumpPic(getContext(), bean?.image)
            }
        })
        binding.ll.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                UMUtils.event(RecordUtils.V3ClkComFollowNoncard(bean?.id.toString()))

                // Opens the detail screen by its fully qualified class name, passing the post id
                // as a string.
                JumpUtil.jumpWithId(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.MoodDetailActivity",
                    bean?.id.toString()
                )
            }
        })

        // Both read bean as it is now; with a null bean neither the header nor the picture is set
        // up.
        this.initUser()
        this.initPic()
    }

    private fun initUser() {
        val user: UserBean? = bean?.user
        if (user != null) {
            binding.header.init(user)
        }
    }

    private fun initPic() {
        // Matches a suffix at the end of the URL: three dashes, an optional decimal width, x, an
        // optional decimal height, then an extension with no dot, slash or x. This guarantees that
        // the last x and the last dot in the string belong to the suffix.
        val formatStr = "---\\d*(\\.\\d+)?x\\d*(\\.\\d+)?\\.[^./x]+$" //  ---200x200.jpg
        val pattern = Pattern.compile(formatStr)
        // -2 marks that no width is usable; only a positive width sets layout params, so otherwise
        // the view keeps its current size.
        var w = -2f
        val image = bean?.image
        if (image != null) {
            val matcher = pattern.matcher(image)
            if (matcher.find()) {
                // For a URL ending in ---640x480.jpg, sx is 640 and sy is 480; an empty width, as
                // in ---x480.jpg, leaves w at -2.
                var lastIndex = image.lastIndexOf("---") + 3
                val lastIndex1 = image.lastIndexOf("x")
                val sx: String = image.substring(lastIndex, lastIndex1)

                lastIndex = image.lastIndexOf("x") + 1
                val lastIndex2 = image.lastIndexOf(".")
                val sy: String = image.substring(lastIndex, lastIndex2)
                if (TextUtils.isEmpty(sx)) {
                    w = -2f
                } else {
                    w = sx.toFloat()
                }
                if (w > 0) {
                    // Widths wider than the screen are clamped to the screen width minus dp_32, so
                    // on a 1080 px screen a width of 1500 becomes 1080 minus that offset. The
                    // height then follows from the clamped value.
                    if (w > ScreenUtils.getScreenWidth()) {
                        w = ScreenUtils.getScreenWidth()
                            .toFloat() - context.resources.getDimensionPixelOffset(R.dimen.dp_32)
                    }
                    // The height is always width * 270 / 125, so a width of 500 gives a height of
                    // 1080.
                    val params = LinearLayout.LayoutParams(
                        w.toInt(),
                        (w * (feelingPicH * 1f / feelingPicW)).toInt()
                    )
                    binding.ivFeeling.layoutParams = params
                }
                // The image is loaded whether or not a size was applied.
                ImageLoader.loadListImage(context, bean?.image, binding.ivFeeling)
            } else {
                // Without a size suffix the bitmap is fetched first; the cast requires the view's
                // context to be an Activity, otherwise a ClassCastException is thrown.
                ImageLoader.getBitmap(context as Activity,
                    image,
                    object : ImageLoader.LoadImageCallBack() {
                        override fun onBitmap(resource: Bitmap) {
                            val w = resource!!.width
                            val h = resource.height
                            // Only the bitmap's width is used; its height is replaced by the fixed
                            // ratio, so a 300 px wide bitmap gets a 648 px tall slot.
                            val params = LinearLayout.LayoutParams(
                                w,
                                (w * (feelingPicH * 1f / feelingPicW)).toInt()
                            )
                            binding.ivFeeling.layoutParams = params
                            if (resource.isRecycled) {
                                resource.recycle()
                            }
                            // The list loader then shows the same URL in the resized view.
                            ImageLoader.loadListImage(context, bean?.image, binding.ivFeeling)
                        }
                    }
                )
            }
        }
    }



}
