/*
 * Adapter for the one-to-one chat list. The itemType picks the holder. Binding gives each holder a
 * flag saying whether to show a time label, based on the gap to the previous message. All send
 * lifecycle callbacks go through one replace-or-append step keyed by msgId, so a message added on
 * pre-send is updated in place as it progresses, fails or succeeds. Read receipts set isOtherRead
 * and then redraw the whole list.
 */
package com.velnomex.imchat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velnomex.imchat.IMKey
import com.velnomex.imchat.MsgHandleCallBack
import com.velnomex.imchat.bean.IMBean
import com.velnomex.imchat.databinding.LayoutItemImImageBinding
import com.velnomex.imchat.databinding.LayoutItemImQuestionCommitBinding
import com.velnomex.imchat.databinding.LayoutItemImRecordBinding
import com.velnomex.imchat.databinding.LayoutItemImSoundBinding
import com.velnomex.imchat.databinding.LayoutItemImTextBinding
import com.velnomex.imchat.databinding.LayoutItemImTopicBinding
import com.velnomex.imchat.databinding.LayoutItemSystemNoticeBinding
import com.velnomex.imchat.enum_.ItemType
import com.velnomex.imchat.viewholder.IMImageHolder
import com.velnomex.imchat.viewholder.IMQuestionCommitHolder
import com.velnomex.imchat.viewholder.IMRecordHolder
import com.velnomex.imchat.viewholder.IMSoundHolder
import com.velnomex.imchat.viewholder.IMSystemNoticeHolder
import com.velnomex.imchat.viewholder.IMTextHolder
import com.velnomex.imchat.viewholder.IMTopicDataHolder
import com.kotlin.ui.widget.adapter.BaseMultBindingAdapter
import com.kotlin.ui.widget.adapter.viewholder.BaseMultViewHolder

class IMChatAdapter(private val context: Context, datas: MutableList<IMBean>) :
    BaseMultBindingAdapter<IMBean>(context, datas) {
    private var msgHandleCallBack: MsgHandleCallBack? = null
    override fun addItemDataToHolder(position: Int, holder: BaseMultViewHolder) {
        val item = dataList[position]
        // The first item compares against 0, so its gap equals its own timestamp, and it shows a
        // time whenever that exceeds 180000 ms.
        val preTime =
            if (position == 0) 0L else dataList[position - 1].timestamp
        val hashMap = LinkedHashMap<String, Any>()
        // Example: timestamps 1000000 and 1120000 give a gap of 120000, which is under 180000, so
        // the second message gets false.
        hashMap[IMKey.needShowTime] = needShowTimeStamp(item.timestamp, preTime)
        holder.addItemData(item, position, hashMap)
    }

    override fun viewHolder(parent: ViewGroup, viewType: Int): BaseMultViewHolder {
        return when (viewType) {
            ItemType.TEXT.getTypeInt() -> {
                IMTextHolder(LayoutItemImTextBinding.inflate(LayoutInflater.from(context),parent,false),msgHandleCallBack)
            }

            ItemType.IMAGE.getTypeInt() -> {
                IMImageHolder(LayoutItemImImageBinding.inflate(LayoutInflater.from(context),parent,false),msgHandleCallBack)
            }

            ItemType.SOUND.getTypeInt() -> {
                // Only the sound holder also receives the adapter itself.
                IMSoundHolder(LayoutItemImSoundBinding.inflate(LayoutInflater.from(context),parent,false),msgHandleCallBack,this)
            }

            ItemType.RECORD.getTypeInt() -> {
                IMRecordHolder(LayoutItemImRecordBinding.inflate(LayoutInflater.from(context),parent,false),msgHandleCallBack)
            }

            ItemType.QUESTION_AND_ANSWER.getTypeInt() ->{
                IMQuestionCommitHolder(LayoutItemImQuestionCommitBinding.inflate(LayoutInflater.from(context),parent,false),msgHandleCallBack)
            }

            ItemType.SYSTEM_NOTICE.getTypeInt() -> {
                IMSystemNoticeHolder(LayoutItemSystemNoticeBinding.inflate(LayoutInflater.from(context),parent,false))
            }

            ItemType.TOPIC.getTypeInt() -> {
                IMTopicDataHolder(LayoutItemImTopicBinding.inflate(LayoutInflater.from(context),parent,false),msgHandleCallBack)
            }

            else -> IMTextHolder(LayoutItemImTextBinding.inflate(LayoutInflater.from(context),parent,false),msgHandleCallBack)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val imBean = dataList[position]
        return imBean.itemType.getTypeInt()
    }

    /**
     * Null beans are dropped here. The other send callbacks pass null through, and
     * replaceLastMsgBean ignores it there as well.
     */
    fun onPreSend(imBean: IMBean?) {
        if (imBean != null) {
            replaceLastMsgBean(imBean)
        }
    }

    fun onSendProgress(imBean: IMBean?) {
        replaceLastMsgBean(imBean)
    }

    fun onSendError(imBean: IMBean?) {
        replaceLastMsgBean(imBean)
    }

    fun onSendSuccess(imBean: IMBean?) {
        replaceLastMsgBean(imBean)
    }

    /**
     * Searches from the end, so the newest bean with the same msgId is replaced. With no match the
     * bean is appended. For example, a pre-send bean with a new id lands at the end, and later
     * progress, error or success beans with that id replace it at that position.
     */
    private fun replaceLastMsgBean(msgBean: IMBean?) {
        msgBean?.let {
            val providedIndex = dataList.indexOfLast {
                it.msgId == msgBean.msgId
            }
            if (providedIndex >= 0) {
                replaceBean(providedIndex, msgBean)
            } else {
                addListBeanAtEnd(msgBean)
            }
        }
    }

    /**
     * Every row is redrawn with notifyDataSetChanged rather than with per-item updates.
     */
    fun changeAllReadReceiptsRead() {
        dataList.forEach {
            it.isOtherRead = true
        }
        notifyDataSetChanged()
    }

    /**
     * For each id, only the last item with that msgId is marked. Ids not in the list are skipped,
     * and one full redraw follows all the updates.
     */
    fun changeReadReceipts(msgIds:List<String>){
        msgIds.forEach {msgId->
            dataList.lastOrNull {
                it.msgId == msgId
            }?.isOtherRead = true
        }
        notifyDataSetChanged()
    }

    fun setMsgHandleCallBack(msgHandleCallBack: MsgHandleCallBack?) {
        this.msgHandleCallBack = msgHandleCallBack
    }

    /**
     * Strictly greater than 180000 ms, so messages exactly three minutes apart show no time label.
     */
    fun needShowTimeStamp(currentMsgTime:Long, preMsgTime:Long):Boolean{
        return (currentMsgTime - preMsgTime) > 3*60*1000
    }
}
