/*
 * Renders one exam card on a psycho home floor from a PsychoFloorExamBean and reports clicks on
 * it. setData fills in the image, title and summary, then picks one of four price layouts: a paid
 * or free sku_info.vb amount, or a paid or free app_price amount. Each layout sets the price text,
 * the suffix visibility and the price bottom margin together, so calling setData again on a reused
 * card keeps nothing from the previous bean. The click listener opens the exam entrance and logs
 * an analytics event whose id and name come from the same dataId and name getters that IScrollItem
 * exposes.
 */
package cc.velnomex.ky.psycho.home.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.ToolsUtil
import cc.velnomex.ky.psycho.home.bean.PsychoFloorExamBean
import cc.velnomex.ky.psycho.home.bean.PsychoFloorType
import cc.velnomex.ky.psycho.home.view.widget.floor.scroll.PsychoFloorScrollManager

import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.roundview.RoundedImageView
import com.kotlin.ui.widget.utils.TextStyleUtil

class ExamItemCardView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), PsychoFloorScrollManager.IScrollItem {

    /**
     * Kept so the dataId and name getters can answer after setData; before the first setData they
     * fall back to "0" and an empty string.
     */
    private var itemData: PsychoFloorExamBean? = null
    /**
     * Required by IScrollItem; this class never reads or changes it.
     */
    override var hasShow: Boolean = false

    init {
        // Inflates into this FrameLayout itself, so every findViewById in setData finds children
        // of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.item_psycho_floor_eva, this)
    }

    fun setData(itemData: PsychoFloorExamBean) {
        this.itemData = itemData
        ImageLoader.load(context, itemData.commend_img_show, findViewById<RoundedImageView>(R.id.itemFloorEvaImg))
        findViewById<TextView>(R.id.itemFloorEvaName).text = itemData.title ?: ""
        findViewById<TextView>(R.id.itemFloorEvaDesc).text = itemData.summary ?: ""
        // The vb branch is used whenever sku_info.vb exists, even if app_price is also set.
        if (itemData.sku_info?.vb != null) {
            // dot is divided by 100 before formatting, so a dot of 1990 is formatted from 19.9; a
            // null dot counts as 0 and goes to the free branch.
            val dot = itemData.sku_info?.vb?.dot ?: 0L
            if (dot > 0) {
                findViewById<TextView>(R.id.itemFloorEvaMoney).text =
                    TextStyleUtil.formatMoneyString(dot / 100f)
                findViewById<TextView>(R.id.itemFloorEvaMoneySuffix).visibility = View.VISIBLE
                findViewById<TextView>(R.id.itemFloorEvaMoneySuffix).text = "元"
                val itemFloorEvaMoney = findViewById<TextView>(R.id.itemFloorEvaMoney)
                val layoutParams = itemFloorEvaMoney.layoutParams as ConstraintLayout.LayoutParams
                // The 6dp margin goes with the visible suffix and the free layouts use 8dp; the
                // params object is assigned back so the view is laid out again.
                layoutParams.bottomMargin = DeviceTools.dip2px(6f)
                itemFloorEvaMoney.layoutParams = layoutParams
            } else {
                findViewById<TextView>(R.id.itemFloorEvaMoney).text = "免费"
                findViewById<TextView>(R.id.itemFloorEvaMoneySuffix).visibility = View.GONE
                val itemFloorEvaMoney = findViewById<TextView>(R.id.itemFloorEvaMoney)
                val layoutParams = itemFloorEvaMoney.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = DeviceTools.dip2px(8f)
                itemFloorEvaMoney.layoutParams = layoutParams
            }
        } else {
            val appPrice = TextStyleUtil.formatMoneyString(itemData.app_price ?: 0f)
            // A missing app_price is formatted as 0f, and the free label is used only when the
            // formatted text is exactly "0".
            if (appPrice != "0") {
                findViewById<TextView>(R.id.itemFloorEvaMoney).text = appPrice
                findViewById<TextView>(R.id.itemFloorEvaMoneySuffix).visibility = View.VISIBLE
                findViewById<TextView>(R.id.itemFloorEvaMoneySuffix).text = "月亮币"
                val itemFloorEvaMoney = findViewById<TextView>(R.id.itemFloorEvaMoney)
                val layoutParams = itemFloorEvaMoney.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = DeviceTools.dip2px(6f)
                itemFloorEvaMoney.layoutParams = layoutParams
            } else {
                findViewById<TextView>(R.id.itemFloorEvaMoney).text = "免费"
                findViewById<TextView>(R.id.itemFloorEvaMoneySuffix).visibility = View.GONE
                val itemFloorEvaMoney = findViewById<TextView>(R.id.itemFloorEvaMoney)
                val layoutParams = itemFloorEvaMoney.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = DeviceTools.dip2px(8f)
                itemFloorEvaMoney.layoutParams = layoutParams
            }
        }


        // Registered on every setData call, replacing the previous listener; a null id opens the
        // exam with 0.
        setOnClickListener {
            ToolsUtil.toActivity(ToolsUtil.TOOL_ENTRANCE_EXAM, itemData.id?.toInt() ?: 0)
            UMUtils.event(
                RecordUtils.PsychicsHomeToolsClick(
                    PsychoFloorType.Exam.toolName,
                    dataId,
                    name
                )
            )
        }
    }

    override val view: View get() = this
    override val dataId: String get() {
        return itemData?.id ?: "0"
    }

    override val name: String get() {
        return itemData?.title ?: ""
    }
}
