package com.velnomex.kyconsult.module.home.doctor

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import com.app.component.constant.ColorConstant
import com.app.component.constant.IntentKeyStringConstant
import com.app.component.constant.SpKeyConstant
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.NewDomainUserInfoListApiImpl
import com.velnomex.kyconsult.bean.ConsultUserInfoBean
import com.velnomex.kyconsult.bean.DoctorSimpleInfo
import com.velnomex.kyconsult.databinding.FragmentConsultDoctorChatListBinding
import com.bralevex.biz_kit.base.BaseFragment
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.dialog.CommonDialog
import com.message.im.IMManager
import com.message.im.bean.ItemConversationBean
import com.message.im.enums.IMMark
import com.message.im.enums.IMMsgType
import com.message.im.listener.IMConversationListChangeListener
import com.message.im.listener.IMConversationListListener

class KYConsultDoctorChatListFragment : BaseFragment<FragmentConsultDoctorChatListBinding>() {
    private var conversationMark: Long? = null
    var loadDataFinish: ((loadFinish: Boolean) -> Unit)? = null

    //保存下一次获取im会话列表时最后一个index
    private var nextSeqLoad: Long = 0
    private var mAdapter: BaseRecyclerAdapter<ItemConversationBean>? = null
    private var doctorInfo: DoctorSimpleInfo? = null

    /**
     * Rebinds all rows so the status label follows the new doctor info.
     */
    fun addDoctorInfo(doctorInfo: DoctorSimpleInfo?) {
        this.doctorInfo = doctorInfo
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Reloads from the first page with the given mark.
     */
    fun onRefresh(mark: Long?, filterMust: Long) {
        refresh = true
        conversationMark = mark
        getIMConversationList(conversationMark, 0)
    }

    fun onLoadMore(mark: Long?, filterMust: Long) {
        refresh = false
        conversationMark = mark
        // nextSeqLoad stays 0 until a page comes back with a non-zero cursor, so load-more makes
        // no request in that state.
        if (nextSeqLoad == 0L) {
            //加载完成
            loadDataFinish?.invoke(true)
            return
        }
        getIMConversationList(conversationMark, nextSeqLoad)
    }

    /**
     * Every list change, deletion or unread change reloads from the first page, replacing the
     * whole list.
     */
    private val imConversationListChangeListener = object : IMConversationListChangeListener {
        override fun onConversationListChange(convertToItemConversationList: List<ItemConversationBean>) {
            getIMConversationList(conversationMark, 0)
        }

        override fun onConversationDeleted(conversationIDList: List<String>) {
            getIMConversationList(conversationMark, 0)
        }

        override fun onConversationUnReadChanged(totalUnreadCount: Long) {
            getIMConversationList(conversationMark, 0)
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_consult_doctor_chat_list
    }

    //调接口获取后台的医生列表
    private val userInfos = mutableListOf<ConsultUserInfoBean>()
    private val itemConversationBeans = mutableListOf<ItemConversationBean>()

    //第一页的时候需要刷新列表
    var refresh = true

    private fun requestUserInfo(convertToItemConversationList: List<ItemConversationBean>) {
        val idList = mutableListOf<String>()
        for (itemConversationBean in convertToItemConversationList) {
            itemConversationBean.userId?.run { idList.add(this) }
        }
        // With no userId in the page, no request is made and the shown list stays as it was.
        if (idList.isEmpty()) return
        // Filtering works on a copy, so the list handed in by the IM callback is not changed.
        val tempItemConversationBeans = mutableListOf<ItemConversationBean>()
        tempItemConversationBeans.addAll(convertToItemConversationList)
        val newDomainUserInfoListApi = NewDomainUserInfoListApiImpl(idList)
        newDomainUserInfoListApi.requestBindFragmentNewDomain(object : NewDomainArrayHttpCallBack<ConsultUserInfoBean>(ConsultUserInfoBean::class.java, null) {
            override fun onRequestSuccess(datas: List<ConsultUserInfoBean>) {
                //医生信息没拉回来的话 移除相关的会话列表
                for (itemConversationBean in convertToItemConversationList) {
                    val matched = datas.firstOrNull {
                        it.userAliasId == itemConversationBean.userId
                    }
                    if (matched == null) {
                        tempItemConversationBeans.removeAll { it.userId == itemConversationBean.userId }
                    }
                }
                // refresh is read when the response arrives, so a first page clears both the user
                // infos and the conversations before adding the new ones.
                if (refresh) {
                    userInfos.clear()
                    itemConversationBeans.clear()
                    userInfos.addAll(datas)
                    itemConversationBeans.addAll(tempItemConversationBeans)
                    mAdapter?.replaceList(this@KYConsultDoctorChatListFragment.itemConversationBeans)
                } else {
                    userInfos.addAll(datas)
                    itemConversationBeans.addAll(tempItemConversationBeans)
                    mAdapter?.notifyDataSetChanged()
                }
                // The empty view is shown only when nothing is left after filtering; it is hidden
                // again only when a later page brings conversations.
                if (mAdapter != null && mAdapter!!.itemCount <= 0) {
                    view!!.findViewById<MRecyclerView>(R.id.chatListRecycleView).visibility = View.INVISIBLE
                    view!!.findViewById<NestedScrollView>(R.id.chatListEmpty).visibility = View.VISIBLE
                }
            }

        }, this)
    }

    private fun getIMConversationList(mark: Long?, nextSeq: Long) {
        // A nextSeq of 0 asks for the first page, so the result replaces the list; any other value
        // appends to it.
        refresh = nextSeq == 0L
        if (mark == null) IMManager.getC2CConversationList(mark, nextSeq, imConversationListListener, mutableListOf(IMMark.MARK_36.value, IMMark.MARK_37.value))
        else IMManager.getC2CConversationList(mark, nextSeq, imConversationListListener, mutableListOf(IMMark.MARK_36.value, IMMark.MARK_37.value))
    }

    private fun loadHistoryChat() {
        //需要手动拉一次最新的数据
        IMManager.addIMConversationListener(imConversationListChangeListener)
        getIMConversationList(conversationMark, 0)
    }

    override fun initView() {
        mAdapter = object : BaseRecyclerAdapter<ItemConversationBean>(requireActivity()) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_consult_message_chat
            }

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                val bean = mList[position]
                val doctorInfo = userInfos.firstOrNull {
                    it.userAliasId == bean.userId
                }
                // Rows whose user info has not arrived are hidden rather than removed, so
                // positions still match the conversation list.
                if (doctorInfo == null) {
                    holder.convertView.visibility = View.GONE
                    return
                }
                holder.convertView.visibility = View.VISIBLE
                val tvStatus = holder.itemView.findViewById<TextView>(R.id.tvStatus)
                val tvTime = holder.itemView.findViewById<TextView>(R.id.tvTime)
                // Holders are reused, so the time and status views are reset before the status is
                // shown for one row.
                tvTime.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE

                val serviceDoctorInfo = this@KYConsultDoctorChatListFragment.doctorInfo
                // The status label shows only on the row whose userId equals the
                // serviceUserAliasId passed in through addDoctorInfo.
                if (serviceDoctorInfo != null && serviceDoctorInfo.serviceUserAliasId == bean.userId) tvStatus.visibility = View.VISIBLE
                val imageView =  holder.itemView.findViewById<AppCompatImageView>(R.id.ivPhoto)

                // 设置最后一条消息,需要统一处理
                val lastMsgBean = bean.lastMsgBean
                val viewById = holder.itemView.findViewById<FitTextView>(R.id.tvContent)
                viewById.text = when (lastMsgBean?.msgType) {
                    IMMsgType.IMAGE -> {
                        "[图片]"
                    }
                    IMMsgType.TEXT -> {
                        lastMsgBean.textMsgContent
                    }
                    IMMsgType.SOUND -> {
                        "[语音]"
                    }
                    IMMsgType.CALL_RESULT -> {
                        "[通话消息]"
                    }
                    IMMsgType.UNKNOWN -> {
                        ""
                    }
                    else -> {
                        "[系统消息]"
                    }
                }
                // 设置草稿
                val strUser = SPUtils.getStrUser(bean.userId!!)
                // A saved draft takes the place of the last message text; newlines become spaces
                // to keep it on one line.
                if (!TextUtils.isEmpty(strUser)) {
                    val replace = strUser?.replace("\n", " ")
                    holder.itemView.findViewById<FitTextView>(R.id.tvContent).text ="[草稿]" + replace
                }
                //设置最后聊天时间
                if (lastMsgBean != null) {
                    tvTime.text = TimeUtils.getMsgTimeString(lastMsgBean.timestamp)
                }
                holder.itemView.findViewById<View>(R.id.contentLayout).setOnClickListener {
                    RouterUtils.route("consult/chat?${IntentKeyStringConstant.ANOTHER_ALIAS_ID}={${bean.userId}}")
                }
                val pinnedBean = holder.itemView.findViewById<FitTextView>(R.id.pinedMsg)
                val tvCount = holder.itemView.findViewById<FitTextView>(R.id.tvCount)
                val contentLayout = holder.itemView.findViewById<View>(R.id.contentLayout)
                // Both branches set label and background, since a reused holder may carry the
                // other state.
                if (bean.isPinned) {
                    pinnedBean.text = "取消置顶"
                    contentLayout.setBackgroundColor(ColorConstant._F7F7F7)
                } else {
                    pinnedBean.text = "置顶"
                    contentLayout.setBackgroundColor(Color.WHITE)
                }
                if (bean.unreadCount <= 0) tvCount.visibility = View.GONE
                else {
                    tvCount.visibility = View.VISIBLE
                    // Counts above 99 are capped, e.g. 150 shows as "99+".
                    if (bean.unreadCount > 99) {
                        tvCount.text = "99+"
                    } else {
                        tvCount.text = bean.unreadCount.toString()
                    }
                }
                holder.itemView.findViewById<View>(R.id.pinedMsg).setOnClickListener {
                    IMManager.pinConversation(bean.conversationId, !bean.isPinned)
                }
                holder.itemView.findViewById<View>(R.id.deleteMsg).setOnClickListener {
                    CommonDialog(activity!!).setTitle("是否删除此会话")
                        .setDesc("删除后所有聊天消息将被清除且不可恢复").leftText("取消", Color.BLACK).rightText("确认", ColorConstant.BLACK_40)
                        .setClickListener(object : CommonDialog.ClickListener {
                            override fun onLeftClick(dialog: CommonDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onRightClick(dialog: CommonDialog?) {
                                dialog?.dismiss()
                                // The draft keys for this user are cleared before deletion, so a
                                // later conversation with the same user starts without an old
                                // draft.
                                SPUtils.clearUser(bean.userId + SpKeyConstant.SP_KEY_INPUT)
                                SPUtils.clearUser(bean.userId + SpKeyConstant.SP_KEY_INPUT_REF)
                                IMManager.deleteConversation(bean.conversationId)
                            }
                        }).show()
                }
                holder.itemView.findViewById<FitTextView>(R.id.tvNickName).run {
                    text = doctorInfo.name
                }
                ImageLoader.loadHeader(
                    mContext, doctorInfo.showAvatarForDoctor, imageView
                )
            }
        }
        view!!.findViewById<MRecyclerView>(R.id.chatListRecycleView).adapter = mAdapter
        loadHistoryChat()
    }

    override fun onDestroy() {
        super.onDestroy()
        IMManager.removeIMConversationListener(imConversationListChangeListener)
    }
    private val imConversationListListener = object : IMConversationListListener {
        override fun onGetConversationList(convertToItemConversationList: List<ItemConversationBean>?, nextSeq: Long) {
            //保留下次搜索起始位置
            nextSeqLoad = nextSeq
            loadDataFinish?.invoke(nextSeq == 0L)
            if (convertToItemConversationList.isNullOrEmpty()) {
                if (mAdapter != null && mAdapter!!.itemCount <= 0) {
                    view!!.findViewById<MRecyclerView>(R.id.chatListRecycleView).visibility = View.INVISIBLE
                    view!!.findViewById<NestedScrollView>(R.id.chatListEmpty).visibility = View.VISIBLE
                }
                return
            }
            //请求用户基本信息
            requestUserInfo(convertToItemConversationList)
            // The list is made visible before the user info request returns; rows stay hidden
            // until their info is bound.
            view!!.findViewById<MRecyclerView>(R.id.chatListRecycleView).visibility = View.VISIBLE
            view!!.findViewById<NestedScrollView>(R.id.chatListEmpty).visibility = View.INVISIBLE
        }
    }


}
