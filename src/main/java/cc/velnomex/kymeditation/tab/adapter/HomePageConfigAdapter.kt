/*
 * Renders home configuration entries as title-and-icon rows and turns a tap on the icon into
 * navigation. The base adapter gets each row's binding from getItemLayoutBinding. bindData then
 * fills the row and attaches a click handler, which logs an analytics event and posts the item's
 * url.
 */
package cc.velnomex.kymeditation.tab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.velnomex.kymeditation.databinding.LayoutItemHomeConfigBinding
import cc.velnomex.kymeditation.tab.HomeTabConfigBean

import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter

import org.greenrobot.eventbus.EventBus

class HomePageConfigAdapter(
    private val context: Context,
    datas: MutableList<HomeTabConfigBean>?
) :
    BaseDataBindingAdapter<HomeTabConfigBean, LayoutItemHomeConfigBinding>(context, datas) {
    override fun getItemLayoutBinding(
        viewType: Int,
        parent: ViewGroup
    ): LayoutItemHomeConfigBinding {
        // Passing parent gives the row its layout params, and false leaves attaching the view to
        // the list itself.
        return LayoutItemHomeConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindData(
        binding: LayoutItemHomeConfigBinding,
        itemData: HomeTabConfigBean,
        itemViewType: Int,
        position: Int
    ) {
        binding.itemText.text = itemData.title
        ImageLoader.load(context, itemData.icon, binding.iconImg)

        // The listener is set again on every bind, so a recycled row never keeps the previous
        // item's handler; needLogin is passed to the listener's constructor.
        binding.iconImg.setOnClickListener(object : KYClickListener(itemData.needLogin) {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.MoonFaceQuicklinkClick(itemData.title))
                EventBus.getDefault().post(Event.RouterEvent(itemData.url))
            }
        })
    }

}
