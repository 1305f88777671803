/*
 * Shows a bottom sheet of background image URLs so the user can pick one for a room, preview it,
 * and save it to the server. `selectedUrl` starts at `nowBgUrl` and is shared between the adapter
 * and the save handler. Tapping an item updates `selectedUrl`, sends it to the preview listener
 * and rebinds the list so only that item is highlighted. Closing with the dismiss image or by
 * cancelling sends `nowBgUrl` to the listener again, which undoes any preview. Call
 * `setBgPreviewListener` before the user interacts, because previews are skipped while the
 * listener is null.
 */
package com.live.chat.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.live.chat.R
import com.live.chat.bean.RoomInfoBean
import com.live.chat.databinding.LayoutVoiceBgDialogBinding
import com.live.chat.http.HttpbackgroundImageEditImpl

class BackgroundImageDialog(context: Context, roomId: String,backgroundUrls:List<String>,val nowBgUrl:String?,roomInfoBean: RoomInfoBean?):BottomDialog(context) {
    private val voiceBgDialogBinding = LayoutVoiceBgDialogBinding.inflate(LayoutInflater.from(context))
    private var mListener: BgPreviewListener? = null

    /**
     * Starts at the current background so its item is highlighted on open. If `nowBgUrl` is null,
     * no item matches and save sends null.
     */
    var selectedUrl:String? = nowBgUrl
    init {
        setContentView(voiceBgDialogBinding.root)

        voiceBgDialogBinding.dismissImg.setOnClickListener {
            // The listener gets the original URL before the dialog closes, so the last previewed
            // image does not stay on screen. This path calls `dismiss`, not cancel, so `onCancel`
            // does not run the revert.
            mListener?.onPreview(nowBgUrl)
            dismiss()
        }

        val adapter = BgAdapter()
        adapter.replaceList(backgroundUrls)
        voiceBgDialogBinding.bgRecy.adapter = adapter
        voiceBgDialogBinding.bgRecy.addItemDecoration(
            RecyclerItemIDDecoration(
                0,
                0,
                0,
                2
            )
        )

        voiceBgDialogBinding.saveBtn.setOnClickListener {
            // The current `selectedUrl` is sent even if it was never changed. The dialog closes
            // only inside `onRequestSuccess`.
            val backgroundImageEditImpl = HttpbackgroundImageEditImpl(roomId, selectedUrl)
            backgroundImageEditImpl.requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java) {
                override fun onRequestSuccess(bean: Any?) {
                    NetToast.showToast("修改背景成功")
                    dismiss()
                }
            })
            //修改聊天室背景 RoomTitle,UserId,NickName,Seat
            val roomTitle:String? = roomInfoBean?.roomTitle
            // Each of these values is null when `roomInfoBean` or `mikeAdmin` is null.
            val userId:String? = roomInfoBean?.mikeAdmin?.userId
            val nickName:String? = roomInfoBean?.mikeAdmin?.nickName
            val seat:Int? = roomInfoBean?.seat
            // The event is logged as soon as the request is issued, without waiting for its
            // result.
            UMUtils.event(RecordUtils.ChatroomBackround(roomId,roomTitle,userId,nickName,seat,selectedUrl))
        }
    }

    inner class BgAdapter():BaseRecyclerAdapter<String>(context){
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_bgimg_voice
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.let {
                val item = mList[position]
                val outBg = baseHolder.get<View>(R.id.outBg)

                ImageLoader.load(
                    this@BackgroundImageDialog.context, item,
                    baseHolder.getImage(R.id.itemBgImg),4f
                )
                // Items are matched by string equality, so duplicate URLs in the list would all be
                // highlighted.
                if(selectedUrl==item){
                    outBg.visibility= View.VISIBLE
                }else{
                    // `INVISIBLE` keeps the highlight's space in the layout, so items do not shift
                    // when the selection moves.
                    outBg.visibility= View.INVISIBLE
                }

                baseHolder.getImage(R.id.itemBgImg).setOnClickListener {
                    selectedUrl = item
                    mListener?.onPreview(item)
                    // Every row is rebound so the old highlight is cleared. For example, with item
                    // 0 selected, tapping item 2 makes item 0's `outBg` invisible and item 2's
                    // visible.
                    notifyDataSetChanged()
                }
            }
        }

    }

    fun setBgPreviewListener(l: BgPreviewListener):BackgroundImageDialog{
        this.mListener = l
        return this
    }

    interface BgPreviewListener {
        fun onPreview(url: String?)
    }

    /**
     * Back press or an outside touch also reverts the preview to the original background.
     */
    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        mListener?.onPreview(nowBgUrl)
    }
}
