/*
 * Shows the meditation floor of the psycho home page: a title, a horizontal list of meditation
 * items with a price or status badge each, and a more button that opens the meditation tab.
 * updateData destroys any previous scroll manager, clears the item map, refreshes the title and
 * adapter, and then creates a new PsychoFloorScrollManager with an empty item list. The adapter
 * fills that manager later. Each bound row is recorded in scrollItemMap, and after a post the
 * whole map is handed over through replaceItemViews. The manager is destroyed again when the view
 * leaves the window.
 */
package cc.velnomex.ky.psycho.home.view.widget.floor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.ToolsUtil
import cc.velnomex.ky.psycho.home.bean.PsychoFloorMeditationBean
import cc.velnomex.ky.psycho.home.bean.PsychoFloorType
import cc.velnomex.ky.psycho.home.view.widget.floor.scroll.PsychoFloorScrollManager

import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.utils.TextStyleUtil

import java.lang.ref.WeakReference

class PsyFloorMeditationView(context: Context) : FrameLayout(context) {

    /**
     * Keyed by the row's view, so a recycled row replaces its earlier entry instead of adding a
     * second one; the values are what the scroll manager receives.
     */
    private val scrollItemMap = hashMapOf<View, MScrollItem>()

    private val mAdapter = MAdapter(context)

    var scrollManager: PsychoFloorScrollManager? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_psycho_floor_meditation, this)
        findViewById<MRecyclerView>(R.id.psychoFloorMeditationRV).setAdapter(mAdapter)
        findViewById<LinearLayout>(R.id.psychoFloorMeditationMore).setOnClickListener {
            JumpTargetUtil.toPsychoFeatHomeAct(context, PsychoFeatHomeTabType.Meditation)
            UMUtils.event(RecordUtils.PsychicsHomeAllButtonClick(PsychoFloorType.Meditation.toolName))
        }
    }

    fun updateData(scrollView: View, title: String, list: List<PsychoFloorMeditationBean>) {
        // Destroy the old manager before replacing it, so only the newest one stays live for this
        // view.
        scrollManager?.destroy()
        scrollItemMap.clear()
        findViewById<TextView>(R.id.psychoFloorMeditationTitle).text = title
        mAdapter.replaceList(list)
        // Starts with an empty item list because rows are not bound yet; onBindViewHolder supplies
        // them later. The scrollView is passed in only as a WeakReference.
        scrollManager = PsychoFloorScrollManager(PsychoFloorType.Meditation, WeakReference(scrollView), arrayListOf())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollManager?.destroy()
    }

    private inner class MAdapter(mContext: Context) : BaseRecyclerAdapter<PsychoFloorMeditationBean>(mContext) {
        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.run {
                val bean = list[position]
                val params = convertView.layoutParams as ViewGroup.MarginLayoutParams
                // Only the last row gets a 16dp end margin. The others are set back to 0 because a
                // recycled view may still carry the old margin. For example, with 5 items,
                // positions 0 to 3 get 0 and position 4 gets 16dp.
                params.marginEnd = if (position < itemCount - 1) 0 else DeviceTools.dip2px(16f)
                convertView.layoutParams = params
                ImageLoader.load(mContext, bean.bg_image, get<AppCompatImageView>(R.id.itemFloorMeditationImg))
                setText(R.id.itemFloorMeditationName, bean.title)
                setVisible(R.id.itemFloorMeditationSeries, !bean.isSingle())
                convertView.setOnClickListener {
                    // Single items open the audio player directly by id; series go to the
                    // meditation detail tool instead.
                    if (bean.isSingle()) {
                        JumpTargetUtil.toPlayAudioAct(mContext, bean.id.toString())
                    } else {
                        toMeditationDetail(bean.id, bean.title)
                    }
                }
                when {
                    bean.hasBuy() -> {
                        setVisible(R.id.itemFloorMeditationHasBuy, true)
                        setVisible(R.id.itemFloorMeditationFree, false)
                        setVisible(R.id.itemFloorMeditationMoneyContainer, false)
                    }
                    bean.mode == 1 -> {
                        setVisible(R.id.itemFloorMeditationHasBuy, false)
                        setVisible(R.id.itemFloorMeditationFree, true)
                        setVisible(R.id.itemFloorMeditationMoneyContainer, false)
                    }
                    bean.sku_info.vb != null -> {
                        setVisible(R.id.itemFloorMeditationHasBuy, false)
                        // A vb dot of zero or below shows the free badge. Otherwise it is divided
                        // by 100 before formatting, so 990 becomes 9.9 with the 元 label.
                        val dot = bean.sku_info.vb?.dot ?: 0
                        if (dot <= 0) {
                            setVisible(R.id.itemFloorMeditationFree, true)
                            setVisible(R.id.itemFloorMeditationMoneyContainer, false)
                        } else {
                            setVisible(R.id.itemFloorMeditationFree, false)
                            setVisible(R.id.itemFloorMeditationMoneyContainer, true)
                            setText(R.id.itemFloorMeditationMoney, TextStyleUtil.formatMoneyString(dot.toFloat() / 100))
                            setText(R.id.itemFloorMeditationMoneyLabel, "元")
                        }
                    }
                    else -> {
                        setVisible(R.id.itemFloorMeditationHasBuy, false)
                        // A null dot counts as 0 and shows free. A positive dot is divided by 100
                        // as in the vb branch but is labelled 月亮币.
                        val dot = bean.dot ?: 0f
                        if (dot <= 0f) {
                            setVisible(R.id.itemFloorMeditationFree, true)
                            setVisible(R.id.itemFloorMeditationMoneyContainer, false)
                        } else {
                            setVisible(R.id.itemFloorMeditationFree, false)
                            setVisible(R.id.itemFloorMeditationMoneyContainer, true)
                            setText(R.id.itemFloorMeditationMoney, TextStyleUtil.formatMoneyString((bean.dot ?: 0f) / 100))
                            setText(R.id.itemFloorMeditationMoneyLabel, "月亮币")
                        }
                    }
                }
                scrollItemMap[convertView] = MScrollItem(convertView, bean)
                // Hand all bound items to the scroll manager once layout has run
                convertView.post {
                    // Passes every recorded row, not just this one, so each post replaces the
                    // manager's list with the full current map.
                    scrollManager?.replaceItemViews(scrollItemMap.values.map { WeakReference<PsychoFloorScrollManager.IScrollItem>(it) }.toList())
                }
            }
        }

        private fun toMeditationDetail(productId: String?, productName: String?) {
            // A null product id is passed as 0.
            ToolsUtil.toActivity(ToolsUtil.TOOL_ENTRANCE_MEDITATION, productId?.toInt() ?: 0)
            UMUtils.event(RecordUtils.PsychicsHomeToolsClick(PsychoFloorType.Meditation.toolName, productId, productName))
        }

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_psycho_floor_meditation
        }
    }

    /**
     * Adapts a bound row and its bean to the scroll manager's item interface. hasShow starts false
     * for each new item, and a null id or title is reported as an empty string.
     */
    private class MScrollItem(private val itemView: View, private val itemBean: PsychoFloorMeditationBean) : PsychoFloorScrollManager.IScrollItem {
        override var hasShow = false
        override val view: View
            get() = itemView
        override val dataId: String
            get() = itemBean.id ?: ""
        override val name: String
            get() = itemBean.title ?: ""
    }
}
