/*
 * Adapts a mixed list of tool entries for a RecyclerView: view type 0 makes header rows, and any
 * other type makes body rows. Header rows show a title and a divider that is hidden for the first
 * data item. Body rows whose localType is 1 load a remote icon and post the item's link as a
 * router event. Other body rows use a local icon and pick a destination by matching the item name.
 * Every body click logs an analytics event before it navigates.
 */
package cc.velnomex.kymeditation.adapter

import android.view.View
import android.view.ViewGroup

import cc.velnomex.ky.KYAppModule
import cc.velnomex.ky.databinding.ItemDrawerBodyBinding
import cc.velnomex.ky.databinding.ItemDrawerHeadBinding
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeToolsBeanResultItem
import cc.velnomex.kymeditation.R

import com.bumptech.glide.Glide
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kotlin.net.Urls

import org.greenrobot.eventbus.EventBus

/**
 * 工具列表适配器
 */
class ToolsAdapter(
    data: List<UserHomeToolsBeanResultItem>
) :
    BaseMultiItemQuickAdapter<UserHomeToolsBeanResultItem, BaseViewHolder>(data) {

    /**
     * 按类型创建标题或内容的 ViewHolder
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        //创建的布局
        return if (viewType == 0) {
            // The binding stays on the holder, so convert reaches the views directly, without
            // lookups.
            val headBinding = ItemDrawerHeadBinding.inflate(mLayoutInflater, parent, false)
            ItemDrawerHeadHolder(headBinding.root, headBinding)
        } else {
            val bodyBinding = ItemDrawerBodyBinding.inflate(mLayoutInflater, parent, false)
            ItemDrawerBodyHolder(bodyBinding.root, bodyBinding)
        }
    }

    /**
     * 数据绑定
     */
    override fun convert(helper: BaseViewHolder?, item: UserHomeToolsBeanResultItem?) {

        // A null holder or item leaves the row exactly as it was last bound.
        if (helper == null || item == null)
            return
        if (helper is ItemDrawerHeadHolder) {
            val holder = helper
            // indexOf returns the first equal element, so an item equal to the one at index 0 also
            // hides its divider, even at position 5.
            if (data.indexOf(item) == 0) {
                holder.binding.divider.visibility = View.GONE
            } else {
                holder.binding.divider.visibility = View.VISIBLE
            }
            holder.binding.tvTitle.text = item.name
        } else if (helper is ItemDrawerBodyHolder) {
            val holder = helper
            holder.binding.tvTitle.text = item.name

            when (item.localType) {
                1 -> {
                    val root = holder.binding.root
                    val params = root.layoutParams as ViewGroup.MarginLayoutParams
                    // Only the last adapter position gets dp_28. With 10 rows, position 9 gets
                    // dp_28 and positions 0 to 8 get dp_0. Both cases are set because holders are
                    // recycled.
                    params.bottomMargin = helper.itemView.resources.getDimensionPixelSize(
                        if (itemCount - 1 == holder.adapterPosition) R.dimen.dp_28 else R.dimen.dp_0
                    )
                    root.layoutParams = params

                    Glide.with(helper.itemView.context)
                        .load(item.image)
                        .into(holder.binding.ivIcon)
                    holder.binding.root.setOnClickListener {
                        UMUtils.event(RecordUtils.MinePageButtonClick(item.name))
                        // A null link is posted as an empty target rather than skipped.
                        val jumpTarget = item.link_url ?: ""
                        EventBus.getDefault().post(Event.RouterEvent(jumpTarget))
                    }
                }
                else -> {
                    val root = holder.binding.root
                    val params = root.layoutParams as ViewGroup.MarginLayoutParams
                    // Reset to zero because a recycled holder may still carry the dp_28 margin
                    // from a localType 1 row.
                    params.bottomMargin = 0
                    root.layoutParams = params

                    // The drawable resource comes from calling init() on item.id.
                    holder.binding.ivIcon.setImageResource(item.id.init())
                    holder.binding.root.setOnClickListener {
                        UMUtils.event(RecordUtils.MinePageButtonClick(item.name))
                        // Exact string match against the constants; a name matching none of the
                        // four only logs the click and goes nowhere.
                        when (item.name) {
                            INCOME_CENTER -> {
                                JumpUtil.jumpWeb(
                                    helper.itemView.context,
                                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                                    Urls.CHAT_ROOM_INCOME_CENTER_NEW
                                )
                            }
                            PSY_PRACTICE -> {
                                KYAppModule.gotoExamHomeAct()
                            }
                            QA_SQUARE -> {
                                JumpUtil.jumpWeb(
                                    helper.itemView.context,
                                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                                    Urls.moon_askQuestionPool
                                )
                            }
                            MEDITATE_NOISE -> {
                                JumpTargetUtil.toPsychoFeatHomeAct(helper.itemView.context)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Holders exist to carry the generated bindings; convert tells header from body by their
     * class.
     */
    private class ItemDrawerHeadHolder(view: View, val binding: ItemDrawerHeadBinding) :
        BaseViewHolder(view)

    private class ItemDrawerBodyHolder(view: View, val binding: ItemDrawerBodyBinding) :
        BaseViewHolder(view)
}
