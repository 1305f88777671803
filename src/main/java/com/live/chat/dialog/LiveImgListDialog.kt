/*
 * Shows a room's image list in a bottom sheet, with a timestamp and thumbnail per row that opens
 * an image preview when tapped. The constructor fills the sheet with the empty list, so the
 * placeholder is shown first. requestImgListAndShow fetches the room's images, replaces imgList
 * and rebuilds the adapter through notifyData. The sheet is only shown from the success callback,
 * so a failed request never opens it.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.live.chat.R
import com.live.chat.bean.ImgItemBean
import com.live.chat.databinding.LayoutItemLiveImgBinding
import com.live.chat.databinding.LayoutLiveImgListBinding
import com.live.chat.http.HttpImgListImpl

class LiveImgListDialog(context: Context, val roomId: String) : BottomDialog(context) {
    /**
     * Inflated with the dialog's own inflater and reused for the sheet's whole life; every view
     * the dialog touches is reached through it.
     */
    val binding = LayoutLiveImgListBinding.inflate(layoutInflater)
    /**
     * Holds the same list instance the adapter gets, so it is cleared and refilled in place rather
     * than replaced.
     */
    var imgList = mutableListOf<ImgItemBean>()

    init {
        setContentView(binding.root)
        binding.liveImgRecy.addItemDecoration(RecyclerItemIDDecoration(0, 0, 0, 0))
        binding.dismiss.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                dismiss()
            }
        })
        // imgList is still empty here, so this only hides the RecyclerView and shows the empty
        // view until a request succeeds.
        notifyData(imgList)
    }

    fun requestImgListAndShow() {
        // The second argument is always 0, so every call asks for the same first request; the
        // callback parses the response as an array of ImgItemBean.
        HttpImgListImpl(roomId, 0).requestNewDomain(object : NewDomainArrayHttpCallBack<ImgItemBean>(ImgItemBean::class.java) {
            override fun onRequestSuccess(datas: List<ImgItemBean>) {
                imgList.clear()
                imgList.addAll(datas)
                notifyData(imgList)
                // show() is reached only after the new data is bound, so the sheet never opens
                // with stale rows.
                show()
            }
        })
    }

    /**
     * A non-empty list gets a fresh adapter on each call instead of a change notification; an
     * empty list hides the RecyclerView but leaves any old adapter attached.
     */
    private fun notifyData(list: MutableList<ImgItemBean>) {
        if (list.isEmpty()){
            binding.liveImgRecy.visibility = View.GONE
            binding.nullEmptyView.visibility = View.VISIBLE
        }else{
            val adapter = LiveImgAdapter(context, list)
            binding.liveImgRecy.adapter = adapter
            binding.nullEmptyView.visibility = View.GONE
            binding.liveImgRecy.visibility = View.VISIBLE
        }
    }


    inner class LiveImgAdapter(var context: Context, datas: MutableList<ImgItemBean>) :
        BaseDataBindingAdapter<ImgItemBean, LayoutItemLiveImgBinding>(context, datas) {

        override fun bindData(
            binding: LayoutItemLiveImgBinding,
            itemData: ImgItemBean,
            itemViewType: Int,
            position: Int
        ) {
            // The stored time is multiplied by 1000 before formatting.
            binding.time.text = TimeUtils.getTime(itemData.time * 1000, "MM-dd HH:mm")
            // Index 1 feeds the tap preview and index 2 the shown thumbnail; with exactly two
            // images the thumbnail is cleared but tapping still opens images[1].
            val smallImg = itemData.images.getOrNull(1)?.URL
            val url = itemData.images.getOrNull(2)
            if (url != null) {
                val layoutParams = binding.img.layoutParams
                // Portrait images wrap their width and all others wrap their height, so a square
                // image wraps its height. The other side goes back to the layout's 40dp, as a
                // recycled row may have wrapped it for an earlier image.
                if (url.Width < url.Height) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_40)
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_40)
                }
                // Reassigning the params object is what makes the view lay out again with the
                // changed sizes.
                binding.img.layoutParams = layoutParams
                ImageLoader.load(context, url.URL, binding.img)
            } else {
                // Clearing the drawable stops a recycled row from showing the previous item's
                // picture.
                binding.img.setImageDrawable(null)
            }
            // Rebound on every bind so a recycled row never previews an earlier item; a null
            // smallImg makes the tap do nothing.
            binding.img.setOnClickListener {
                smallImg?.let { image -> RouterUtils.route("image/preview?image=$image&pos=0") }
            }
        }

        override fun getItemLayoutBinding(viewType: Int, parent: ViewGroup): LayoutItemLiveImgBinding {
            return LayoutItemLiveImgBinding.inflate(layoutInflater, parent, false)
        }
    }
}
