/*
 * Builds the consult message tab from two sources. Conversation rows come synchronously from the
 * local database through KYConsultDBUtil into MyMessageAdapter, while separate network requests
 * fill the system and browse notice rows. loadData drives both and runs on each resume, on
 * pull-to-refresh and when the hidden fragment is shown again. The refresh indicator stops as soon
 * as the local rows are in, before the notice requests answer.
 */
package com.velnomex.kyconsult.module.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.component.constant.IntentKeyStringConstant
import com.app.component.constant.MessageParamConstant
import com.dalnotra.kotlin.base.BaseFragmentWithViewBinding
import com.dalnotra.kotlin.dao.DBManager
import com.dalnotra.kotlin.dao.db.ChatMsgDB
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.RouterConstant
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.NewDomainMessageListApiImpl
import com.velnomex.kyconsult.bean.MessageListBean
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.databinding.FragmentConsultMyMessageBinding
import com.velnomex.kyconsult.module.message.data.ConsultMessageChatData
import com.velnomex.kyconsult.notice.ConsultNoticeActivity
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.net.callback.NewDomainHttpCallBack

/**
 * "我的咨询": the latest system notice, the latest browse notice, the consult history entry and
 * one row per consult conversation, newest first, read from the local consult chat table.
 */
class ConsultMyMessageFragment : BaseFragmentWithViewBinding<FragmentConsultMyMessageBinding>() {

    /**
     * Built on first use in onViewCreated; its constructor calls requireContext(), so it must not
     * be touched before the fragment is attached.
     */
    private val mAdapter by lazy { MyMessageAdapter() }

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentConsultMyMessageBinding {
        return FragmentConsultMyMessageBinding.inflate(inflater!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        // Only pull-to-refresh is used, since each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        binding.clSys.setOnClickListener {
            toNotice(MessageParamConstant.SYS)
        }
        binding.viewNotice.setOnClickListener {
            toNotice(MessageParamConstant.VIEW)
        }
        binding.clHistory.setOnClickListener {
            RouterUtils.route(RouterConstant.CONSULT_HISTORY)
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Showing a fragment that was hidden does not call onResume, so this reload covers returning
     * to the tab.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadData()
    }

    private fun toNotice(type: String) {
        val intent = Intent(requireContext(), ConsultNoticeActivity::class.java)
        intent.putExtra(IntentKeyStringConstant.NOTICE_TYPE, type)
        startActivity(intent)
    }

    /**
     * Reloads the conversation rows and the two notice rows; nothing loads while logged out.
     */
    private fun loadData() {
        // When logged out, the rows are emptied and the refresh is finished, and no notice request
        // is made.
        if (!LoginModule.isLogin()) {
            mAdapter.replaceList(mutableListOf())
            updateEmptyView()
            binding.refreshLayout.finishRefresh()
            return
        }
        // Consult messages are kept in the consult chat table: one row per friend, from the newest
        // message with them, previewed as the socket message it holds.
        val chats = DBManager.get().consultChatDBDao
            .queryRaw("where CURRENT_USER_ID = ? GROUP BY FRIEND_ID", AppCache.getInstance().userId)
            .mapNotNull { KYConsultDBUtil.getChatMsgNewest(it.friendId.toString()) }
            .sortedByDescending { it.time }
            .map { chat ->
                ConsultMessageChatData().apply {
                    // Each newest message is wrapped in a ChatMsgDB holding the friend id as id,
                    // its time, and its content as str, then passed to updateData.
                    updateData(ChatMsgDB().apply { id = chat.friendId.toString(); time = chat.time; str = chat.content })
                }
            }
        // Friends with no newest message were dropped by mapNotNull, and newest times 300, 100 and
        // 200 are listed as 300, 200, 100.
        mAdapter.replaceList(chats.toMutableList())
        // Runs after replaceList because it decides from the adapter's item count.
        updateEmptyView()
        binding.refreshLayout.finishRefresh()

        // The two notice requests run independently and only success is handled, so either row may
        // update first, or keep its old text if its request fails.
        loadLatestNotice(MessageParamConstant.SYS) { bean ->
            val item = bean.list.firstOrNull()
            binding.tvContentSys.text = item?.content ?: ""
            // With an empty list both text fields are cleared, but the system row itself stays
            // visible.
            binding.tvTimeSys.text = if (item == null) "" else TimeUtils.getMsgTimeString(TimeUtils.parseIsoStrToTimeStamp(item.createdAt))
            // isRead "0" marks the latest notice as unread.
            binding.unReadViewNum.visibility = if (item != null && item.isRead == "0") View.VISIBLE else View.GONE
        }
        loadLatestNotice(MessageParamConstant.VIEW) { bean ->
            val item = bean.list.firstOrNull()
            // The browse-notice row shows only when there is a notice.
            binding.viewNoticeParent.visibility = if (item == null) View.GONE else View.VISIBLE
            binding.viewNoticeContent.text = item?.content ?: ""
            binding.viewNoticeTime.text = if (item == null) "" else TimeUtils.getMsgTimeString(TimeUtils.parseIsoStrToTimeStamp(item.createdAt))
            binding.viewPoint.visibility = if (item != null && item.isRead == "0") View.VISIBLE else View.GONE
        }
    }

    private fun loadLatestNotice(type: String, callback: (MessageListBean) -> Unit) {
        // The request is bound to this fragment and its response is parsed as MessageListBean.
        NewDomainMessageListApiImpl(arrayOf(type), 1, 0).requestBindFragmentNewDomain(object :
            NewDomainHttpCallBack<MessageListBean>(MessageListBean::class.java, null) {
            override fun onRequestSuccess(data: MessageListBean) {
                // The response can arrive after the view is destroyed; the callbacks write through
                // binding, so they run only while the view exists.
                if (view != null) callback.invoke(data)
            }
        }, this)
    }

    private fun updateEmptyView() {
        binding.emptyView.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (mAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Inner so that its constructor can reach the fragment's requireContext().
     */
    inner class MyMessageAdapter : BaseRecyclerAdapter<ConsultMessageChatData>(requireContext()) {
        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            if (baseHolder == null) return
            val chat = mList[position]
            // The user is looked up in the local db by the row id on every bind; when none is
            // found, the name and avatar path are empty.
            val user = KYConsultDBUtil.findUser(chat.id)
            ImageLoader.loadHeader(mContext, user?.avatar ?: "", baseHolder.getImage(R.id.itemMyMessageAvatar))
            baseHolder.getText(R.id.itemMyMessageName).text = user?.nickname ?: ""
            baseHolder.getText(R.id.itemMyMessageContent).text = chat.content
            baseHolder.getText(R.id.itemMyMessageTime).text = TimeUtils.getMsgTimeString(chat.time)
            // More than 99 unread shows as "99+"; none hides the badge.
            val unRead = KYConsultDBUtil.getChatUnReadCount(chat.id)
            val unReadText = baseHolder.getText(R.id.itemMyMessageUnRead)
            unReadText.visibility = if (unRead > 0) View.VISIBLE else View.GONE
            // For example 5 shows "5" and 150 shows "99+"; 0 sets "0" but the badge is hidden.
            unReadText.text = if (unRead > 99) "99+" else unRead.toString()
            baseHolder.itemView.setOnClickListener {
                KYConsultModule.toConsultChatActivity(chat.id)
            }
        }

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_consult_my_message
        }
    }
}
