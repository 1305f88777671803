package com.live.chat.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.live.chat.bean.QuestionItem
import com.live.chat.bean.QuestionItemBean
import com.live.chat.databinding.LayoutItemLiveQuestionBoardBinding
import com.live.chat.databinding.LayoutLiveQuestionBoardBinding
import com.live.chat.http.HttpAnswerQuestionImpl
import com.live.chat.http.HttpQuestionListImpl
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 问答板: the host's list of the questions asked in the room, paged by offset, with the answer,
 * refuse and end-answer actions on each question.
 */
class LiveQuestionBoardDialog(val activity: Activity, val roomId: String) : BottomDialog(activity) {

    companion object {
        // Question states as the board shows them: waiting, being answered, answered, refused.
        const val STATUS_WAIT = 0
        const val STATUS_ANSWERING = 1
        const val STATUS_ANSWERED = 2
        const val STATUS_REFUSED = 3
    }

    internal val binding = LayoutLiveQuestionBoardBinding.inflate(layoutInflater)

    private var refresh = true

    init {
        setContentView(binding.root)
        binding.root.setPadding(0, 0, 0, DeviceTools.getNavigationBarHeight())
        binding.liveQuestionBoardRecy.addItemDecoration(RecyclerItemIDDecoration(0, 12, 16, 16))
        binding.dismiss.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                dismiss()
            }
        })
        binding.layoutRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh = true
                getQuestionList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refresh = false
                getQuestionList()
            }
        })
    }

    fun requestQuestionListAndShow(): LiveQuestionBoardDialog {
        refresh = true
        getQuestionList(true)
        return this
    }

    private val questionAdapter = QuestionBoardAdapter(activity, ArrayList())

    private fun loadData(list: MutableList<QuestionItem>) {
        if (binding.liveQuestionBoardRecy.adapter == null) {
            binding.liveQuestionBoardRecy.adapter = questionAdapter
        }
        if (refresh) {
            questionAdapter.replaceDataList(list)
        } else {
            questionAdapter.addDataList(list)
        }
        binding.nullEmptyView.visibility = View.GONE
        binding.layoutRefresh.visibility = View.VISIBLE
    }

    // A refresh starts over at offset 0, a load-more continues after the rows already shown.
    private fun getQuestionList(showDialog: Boolean = false) {
        val offset = if (refresh) 0 else questionAdapter.itemCount
        HttpQuestionListImpl(roomId, offset, 10).requestNewDomain(
            object : NewDomainHttpCallBack<QuestionItemBean?>(QuestionItemBean::class.java) {
                override fun onRequestSuccess(data: QuestionItemBean?) {
                    val list = data?.list ?: ArrayList<QuestionItem>()
                    if (offset == 0 && list.isEmpty()) {
                        binding.layoutRefresh.visibility = View.GONE
                        binding.nullEmptyView.visibility = View.VISIBLE
                    } else {
                        loadData(list)
                    }
                    binding.layoutRefresh.finishRefresh()
                    binding.layoutRefresh.finishLoadMore()
                    if (showDialog) this@LiveQuestionBoardDialog.show()
                }
            })
    }

    /**
     * Sends the new state of one question and reloads the board from the start once it is taken.
     */
    private fun changeQuestionStatus(item: QuestionItem, status: Int) {
        HttpAnswerQuestionImpl(item.orderId, status)
            .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                override fun onRequestSuccess(data: Boolean?) {
                    refresh = true
                    getQuestionList()
                }
            })
    }

    inner class QuestionBoardAdapter(val context: Activity, datas: MutableList<QuestionItem>) :
        BaseDataBindingAdapter<QuestionItem, LayoutItemLiveQuestionBoardBinding>(context, datas) {

        override fun bindData(
            binding: LayoutItemLiveQuestionBoardBinding,
            itemData: QuestionItem,
            itemViewType: Int,
            position: Int
        ) {
            ImageLoader.loadHeader(context, itemData.avatar, binding.userAvatar)
            binding.userNickName.text = itemData.nickName
            binding.questionTitle.text = itemData.question
            binding.questionTime.text = TimeUtils.getTime(itemData.payTime, "MM-dd HH:mm")
            // Waiting questions offer answer and refuse, the one being answered offers the end,
            // answered and refused ones only show their state.
            binding.answerQuestionBtn.visibility = if (itemData.questionStatus == STATUS_WAIT) View.VISIBLE else View.GONE
            binding.refuseAnswerBtn.visibility = if (itemData.questionStatus == STATUS_WAIT) View.VISIBLE else View.GONE
            binding.overAnswerBtn.visibility = if (itemData.questionStatus == STATUS_ANSWERING) View.VISIBLE else View.GONE
            binding.answeredBtn.visibility =
                if (itemData.questionStatus == STATUS_ANSWERED || itemData.questionStatus == STATUS_REFUSED) View.VISIBLE else View.GONE
            binding.answeredBtn.text = if (itemData.questionStatus == STATUS_REFUSED) "已拒绝" else "已回答"
            binding.answerQuestionBtn.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    changeQuestionStatus(itemData, STATUS_ANSWERING)
                }
            })
            binding.refuseAnswerBtn.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    changeQuestionStatus(itemData, STATUS_REFUSED)
                }
            })
            binding.overAnswerBtn.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    changeQuestionStatus(itemData, STATUS_ANSWERED)
                }
            })
        }

        override fun getItemLayoutBinding(viewType: Int, parent: ViewGroup): LayoutItemLiveQuestionBoardBinding {
            return LayoutItemLiveQuestionBoardBinding.inflate(this@LiveQuestionBoardDialog.layoutInflater, parent, false)
        }
    }
}
