/*
 * Adapter for the AI chat list. Each AIBean's msgType picks a view type, and viewHolder inflates
 * the matching binding and builds that type's holder. The click callback and talent info are
 * handed to holders when they are created. They must be set before items are first laid out, since
 * holders built earlier keep the values current at that time. Items are bound with an empty extras
 * map, so no show-time flag reaches these holders.
 */
package com.velnomex.imchat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velnomex.imchat.AIMsgHandleClick
import com.velnomex.imchat.bean.AIBean
import com.velnomex.imchat.bean.TalentInfo
import com.velnomex.imchat.databinding.LayoutItemAiChatCardImgBinding
import com.velnomex.imchat.databinding.LayoutItemAiChatCardViewBinding
import com.velnomex.imchat.databinding.LayoutItemAiImAnswerTextBinding
import com.velnomex.imchat.databinding.LayoutItemAiImAnswerWaitBinding
import com.velnomex.imchat.databinding.LayoutItemAiImPullDownBinding
import com.velnomex.imchat.databinding.LayoutItemAiImTextBinding
import com.velnomex.imchat.databinding.LayoutItemAiWelcomeBinding
import com.velnomex.imchat.enum_.AIItemType
import com.velnomex.imchat.viewholder.AIAnswerHolder
import com.velnomex.imchat.viewholder.AIAnswerWaitHolder
import com.velnomex.imchat.viewholder.AIApplyCardHolder
import com.velnomex.imchat.viewholder.AICardImgHolder
import com.velnomex.imchat.viewholder.AIPullDownHolder
import com.velnomex.imchat.viewholder.AIQuestionTextHolder
import com.velnomex.imchat.viewholder.AIWelcomeHolder
import com.kotlin.ui.widget.adapter.BaseMultBindingAdapter
import com.kotlin.ui.widget.adapter.viewholder.BaseMultViewHolder

class AIIMChatAdapter(private val context: Context, datas: MutableList<AIBean>?) :
    BaseMultBindingAdapter<AIBean>(context, datas) {
    /**
     * Nullable; each holder receives whatever this holds when it is created, including null.
     */
    private var msgHandleCallBack: AIMsgHandleClick? = null
    private var talentInfo: TalentInfo? = null
    /**
     * Unlike IMChatAdapter, this passes an empty extras map, so no show-time flag is computed for
     * AI items.
     */
    override fun addItemDataToHolder(position: Int, holder: BaseMultViewHolder) {
        val item = dataList[position]
        holder.addItemData(item, position, LinkedHashMap<String, Any>())
    }

    override fun viewHolder(parent: ViewGroup, viewType: Int): BaseMultViewHolder {
        // Branches match the ints from getItemViewType. Any unknown type falls back to the welcome
        // holder rather than failing.
        return when (viewType) {
            AIItemType.WELCOME.getTypeInt() ->{
                AIWelcomeHolder(
                        LayoutItemAiWelcomeBinding.inflate(LayoutInflater.from(context),parent,false),
                        msgHandleCallBack,
                        talentInfo
                )
            }
            AIItemType.APPLY_CARD.getTypeInt() ->{
                AIApplyCardHolder(
                    LayoutItemAiChatCardViewBinding.inflate(LayoutInflater.from(context),parent,false),
                    msgHandleCallBack,
                    talentInfo
                )
            }
            AIItemType.QUESTION.getTypeInt() ->{
                AIQuestionTextHolder(
                    LayoutItemAiImTextBinding.inflate(LayoutInflater.from(context),parent,false),
                    msgHandleCallBack
                )
            }
            AIItemType.CARD_LAYOUT.getTypeInt() ->{
                AICardImgHolder(
                    LayoutItemAiChatCardImgBinding.inflate(LayoutInflater.from(context),parent,false),
                    msgHandleCallBack,
                    talentInfo
                )
            }
            AIItemType.ANSWER.getTypeInt() ->{
                AIAnswerHolder(
                    LayoutItemAiImAnswerTextBinding.inflate(LayoutInflater.from(context),parent,false),
                    msgHandleCallBack,
                    talentInfo
                )
            }
            AIItemType.ANSWER_LOADING.getTypeInt() ->{
                AIAnswerWaitHolder(
                    LayoutItemAiImAnswerWaitBinding.inflate(LayoutInflater.from(context),parent,false),
                    msgHandleCallBack,
                    talentInfo
                )
            }
            AIItemType.PULL_DOWN.getTypeInt() ->{
                AIPullDownHolder(
                    LayoutItemAiImPullDownBinding.inflate(LayoutInflater.from(context),parent,false),
                    msgHandleCallBack,
                    talentInfo
                )
            }
            else -> AIWelcomeHolder(
                LayoutItemAiWelcomeBinding.inflate(LayoutInflater.from(context),parent,false),
                msgHandleCallBack,
                talentInfo
            )
        }
    }

    /**
     * The bean's msgType alone decides which viewHolder branch builds the row.
     */
    override fun getItemViewType(position: Int): Int {
        val imBean = dataList[position]
        return imBean.msgType.getTypeInt()
    }

    /**
     * Only holders created after this call receive the new callback.
     */
    fun setMsgHandleCallBack(msgHandleCallBack: AIMsgHandleClick?) {
        this.msgHandleCallBack = msgHandleCallBack
    }

    /**
     * Like the callback, this reaches only holders created afterwards.
     */
    fun addAITalent(talentInfo: TalentInfo){
        this.talentInfo = talentInfo
    }

    /**
     * Works in milliseconds against 3*60*1000 = 180000. A gap of 180000 returns false and 180001
     * returns true. A negative gap from out-of-order times is false.
     */
    fun needShowTimeStamp(currentMsgTime:Long, preMsgTime:Long):Boolean{
        return (currentMsgTime - preMsgTime) > 3*60*1000
    }
}
