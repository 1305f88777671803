/*
 * A FrameLayout that inflates item_breath and shows one exercise as an image plus a title. Callers
 * either set both directly with addTitleAndImg, or pass a type id to addItemType. addItemType
 * looks up the title and image by id minus one, remembers the id and reports an exposure event
 * through UMUtils.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils

class BreathItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView
    val titleView: TextView
    /**
     * Stays -1 until addItemType records a type id.
     */
    var currentType: Int = -1

    val titleTxt = arrayOf("平静", "活力", "放松", "专注", "充能", "定静")

    val newTitleTxt = arrayOf(
        "平静", "放空", "活力", "醒脑", "放松", "充能", "专注", "思维激活",
        "重启大脑", "舒缓情绪"
    )

    /**
     * Parallel to newTitleTxt and indexed by type id minus one.
     */
    val imgRes = arrayOf(
        R.mipmap.hx_img_pingjing,
        R.mipmap.hx_img_fangkong,
        R.mipmap.huoli,
        R.mipmap.xingnao,
        R.mipmap.fangsong,
        R.mipmap.chongneng,
        R.mipmap.zhuanzhu,
        R.mipmap.siweijihuo,
        R.mipmap.chongqidanao,
        R.mipmap.shuhuanqingxu
    )

    init {
        // Inflated without a parent and then added as the only child. findViewById searches that
        // child, so it must run after addView.
        val view = View.inflate(context, R.layout.item_breath, null)
        addView(view)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
    }


    fun addTitleAndImg(title: String, res: Int) {
        titleView.text = title
        imageView.setImageResource(res)
    }

    fun addItemType(type: Int) {
        currentType = type
        // The type must be 1 to 10, for example type 8 gives index 7, "思维激活".
        titleView.text = newTitleTxt[type - 1]
        imageView.setImageResource(imgRes[type - 1])
        // The event carries the id as text together with the displayed title.
        UMUtils.event(RecordUtils.ExpoDiscoverBreaMainMode(type.toString(), newTitleTxt[type - 1]))
    }

}
