/*
 * Lists topic beans, giving TopicItemBeanItem entries view type 0 and everything else type 1. Each
 * row is inflated as a TopicItemViewHolder whatever its type, and addItemDataToHolder hands that
 * holder the item at its position.
 */
package cc.velnomex.kymeditation.tab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.velnomex.kymeditation.databinding.ItemTalentExperienceBinding
import cc.velnomex.kymeditation.tab.bean.TopicBean
import cc.velnomex.kymeditation.tab.bean.TopicItemBeanItem
import cc.velnomex.kymeditation.tab.holder.TopicItemViewHolder

import com.kotlin.ui.widget.adapter.BaseMultBindingAdapter
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.adapter.viewholder.BaseMultViewHolder

class HomeTabTopicAdapter(val context: Context, val datas: MutableList<TopicBean>) :
    BaseMultBindingAdapter<TopicBean>(context, datas) {
    private var TOPIC_ITEMBEAN_ITEM = 0
    private val AD_ITEMBEAN_ITEM = 1
    /**
     * Every element must also be a BaseListData, or this cast throws ClassCastException.
     */
    override fun addItemDataToHolder(position: Int, holder: BaseMultViewHolder) {
        holder.addItemData(dataList[position] as BaseListData, position, null)
    }

    override fun viewHolder(parent: ViewGroup, viewType: Int): BaseMultViewHolder {
        return TopicItemViewHolder(
            ItemTalentExperienceBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    /**
     * For example, a list of [TopicItemBeanItem, another TopicBean] yields types 0 and then 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] is TopicItemBeanItem) {
            TOPIC_ITEMBEAN_ITEM
        } else {
            AD_ITEMBEAN_ITEM
        }
    }


}
