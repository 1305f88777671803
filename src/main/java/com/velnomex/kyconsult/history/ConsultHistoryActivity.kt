/*
 * Shows a paged, pull-to-refresh list of past chat rooms above a preview of the newest mailbox
 * entry. Each request and each row binding branches on LoginModule.mIsConsult. When it is true the
 * doctor endpoints and user fields are used; when false the user endpoints and doctor fields are
 * used. The refresh and load-more listeners set page and isRefresh before calling requestDataList,
 * and each successful list response either replaces or appends rows. Tapping a row opens its chat,
 * and its delete button removes the row only when the delete callback reports 1.
 */
package com.velnomex.kyconsult.history

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.databinding.LayoutConsultHistoryBinding
import com.velnomex.kyconsult.history.bean.HistoryConsultResult
import com.velnomex.kyconsult.history.bean.HistoryConsultResultItem
import com.velnomex.kyconsult.module.chat.api.HttpConsultApi
import com.velnomex.kyconsult.module.mailbox.api.HttpConsultDoctorMailListImpl
import com.velnomex.kyconsult.module.mailbox.api.HttpConsultUserMailListImpl
import com.velnomex.kyconsult.module.mailbox.data.ConsultDoctorMailList
import com.velnomex.kyconsult.module.mailbox.data.ConsultUserMailList
import com.kotlin.login.LoginModule
import com.kotlin.net.callback.HttpCallBackWithType

@Router(path = "consult/history")
class ConsultHistoryActivity : BModuleMVPActivity<IConsultHistoryView?, ConsultHistoryPresenter>() {
    /**
     * Page sent with each list request: reset to 1 on refresh and incremented before each
     * load-more, so it goes 1, 2, 3 as the user scrolls.
     */
    var page = 1
    /**
     * Decides how the next successful list response is applied: true replaces every row, false
     * appends. The listeners set it just before each request.
     */
    private var isRefresh = true

    override fun createPresenter(): ConsultHistoryPresenter {
        return ConsultHistoryPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestDataList()
    }

    /**
     * Each call sends two independent requests: the chat list for the current page and a mail list
     * built with (0, 1), of which only the first item is shown. The mail preview is therefore
     * re-fetched on every refresh and every load-more.
     */
    private fun requestDataList() {
        // When mIsConsult is false the user endpoints are used. Otherwise the doctor endpoints are
        // used, and their mail result holds its rows in list rather than items.
        if (!LoginModule.mIsConsult) {
            HttpConsultApi.ChatList(page).requestBindActivity(object :
                HttpCallBackWithType<HistoryConsultResult>(HistoryConsultResult::class.java) {
                public override fun onRequestSuccess(result: HistoryConsultResult) {
                    // The cast relies on initView having installed HistoryConsultAdapter on the
                    // recycler.
                    if (isRefresh) {
                        (binding.historyConsultRecycler.adapter as HistoryConsultAdapter).replaceList(result.list)
                    } else {
                        (binding.historyConsultRecycler.adapter as HistoryConsultAdapter).addListAtEnd(result.list)
                    }
                    // Both indicators are finished on success whichever gesture started the
                    // request.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }, this)
            HttpConsultUserMailListImpl(0, 1).requestBindActivity(
                object : HttpCallBackWithType<ConsultUserMailList>(ConsultUserMailList::class.java) {
                    public override fun onRequestSuccess(result: ConsultUserMailList) {
                        // An empty mailbox hides the preview row entirely.
                        if (result.items.isEmpty()) {
                            binding.historyMail.visibility = View.GONE
                        } else {
                            binding.historyMail.visibility = View.VISIBLE
                            // A reply takes priority: a non-empty reply_content shows the reply
                            // text and reply_time, otherwise the original content and create_time
                            // are shown.
                            binding.mailContent.text = if (!TextUtils.isEmpty(result.items[0].reply_content)) result.items[0].reply_content else result.items[0].content
                            // Multiplying by 1000L converts seconds to milliseconds as a Long, so
                            // large values cannot overflow Int; for example 1,700,000,000 becomes
                            // 1,700,000,000,000.
                            binding.mailTime.text = TimeUtils.getMsgTimeString(if (!TextUtils.isEmpty(result.items[0].reply_content)) result.items[0].reply_time * 1000L else result.items[0].create_time * 1000L)
                        }
                    }
                },
                this
            )
        } else {
            HttpConsultApi.DoctorChatList(page).requestBindActivity(object :
                HttpCallBackWithType<HistoryConsultResult>(HistoryConsultResult::class.java) {
                public override fun onRequestSuccess(result: HistoryConsultResult) {
                    if (isRefresh) {
                        (binding.historyConsultRecycler.adapter as HistoryConsultAdapter).replaceList(result.list)
                    } else {
                        (binding.historyConsultRecycler.adapter as HistoryConsultAdapter).addListAtEnd(result.list)
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }, this)
            HttpConsultDoctorMailListImpl(0, 1).requestBindActivity(
                object :
                    HttpCallBackWithType<ConsultDoctorMailList>(ConsultDoctorMailList::class.java) {
                    public override fun onRequestSuccess(result: ConsultDoctorMailList) {
                        // Same reply-first preview as the user branch, read from list instead of
                        // items.
                        if (result.list.isEmpty()) {
                            binding.historyMail.visibility = View.GONE
                        } else {
                            binding.historyMail.visibility = View.VISIBLE
                            binding.mailContent.text = if (!TextUtils.isEmpty(result.list[0].reply_content)) result.list[0].reply_content else result.list[0].content
                            binding.mailTime.text = TimeUtils.getMsgTimeString(if (!TextUtils.isEmpty(result.list[0].reply_content)) result.list[0].reply_time * 1000L else result.list[0].create_time * 1000L)
                        }
                    }
                },
                this
            )
        }
    }

    override fun initView() {
        binding.historyConsultRecycler.adapter = HistoryConsultAdapter()
    }

    override fun initListener() {
        // Refresh restarts from page 1 and replaces the rows.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            isRefresh = true
            requestDataList()
        }
        // Load more advances the page and appends to the existing rows.
        binding.refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            page++
            requestDataList()
        }
        // Opens the mailbox route that matches the account type, consistent with the preview
        // shown.
        binding.historyMail.setOnClickListener(View.OnClickListener {
            if (LoginModule.mIsConsult) {
                RouterUtils.route(
                    "consult/doctor/mail"
                )
            } else {
                RouterUtils.route(
                    "consult/user/mail"
                )
            }
        })
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * Assigned in obtainLayoutId; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutConsultHistoryBinding
    override fun obtainLayoutId(): View {
        binding = LayoutConsultHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Inner class so rows can call requestDeleteChat and use the activity as their context. When
     * mIsConsult is true a row shows the user archive avatar and pen_name. Otherwise it shows the
     * doctor's avatar, nickname and the VIP badge.
     */
    inner class HistoryConsultAdapter : BaseRecyclerAdapter<HistoryConsultResultItem>(this@ConsultHistoryActivity) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_history_consult
        }

        override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
            if (null != holder) {
                val item = mList[position]
                val tvContent = holder.getFitText(R.id.tvContent)
                val tvTime = holder.getFitText(R.id.tvTime)
                // Both texts are hidden first because holders are recycled, and they become
                // visible again only when the item has a latest_message.
                tvContent.visibility = View.GONE
                tvTime.visibility = View.GONE
                if (item.latest_message != null) {
                    // Type 0 shows the text body, 1 and 2 show fixed image and voice labels, and
                    // any other type shows a system-message label.
                    when (item.latest_message.data.type) {
                        0 -> {
                            tvContent.text = item.latest_message.data.content.message
                        }

                        1 -> {
                            tvContent.text = "[图片]"
                        }

                        2 -> {
                            tvContent.text = "[语音]"
                        }

                        else -> {
                            tvContent.text = "[系统消息]"
                        }
                    }
                    tvTime.text = TimeUtil.getTimeString(item.latest_message.data.create_time)
                    tvContent.visibility = View.VISIBLE
                    tvTime.visibility = View.VISIBLE
                }
                val ivPhoto = holder.getImage(R.id.ivPhoto)
                val ivVip = holder.getImage(R.id.ivVip)
                // Reset to hidden for recycled holders; only the branch where mIsConsult is false
                // shows it.
                ivVip.visibility = View.GONE
                if (LoginModule.mIsConsult) {
                    ImageLoader.loadHeader(
                        mContext,
                        item.user_archives.avatar,
                        ivPhoto
                    )
                    holder.getFitText(R.id.tvNickName).setText(item.user_archives.pen_name)
                } else {
                    ImageLoader.loadHeader(
                        mContext,
                        item.doctor.user_data.avatar,
                        ivPhoto
                    )
                    holder.getFitText(R.id.tvNickName).setText(item.doctor.user_data.nickname)
                    ivVip.visibility = View.VISIBLE
                }
                // Opens this room's chat with the other party's name and id. When mIsConsult is
                // true these are the user's pen_name and user_id, otherwise the doctor's nickname
                // and user_id.
                holder.get<View>(R.id.contentLayout).setOnClickListener {
                    if (LoginModule.mIsConsult) {
                        KYConsultModule.toConsultDoctorChatActivity(
                            this@ConsultHistoryActivity,
                            item.room_id,
                            item.user_archives.pen_name,
                            item.user_id.toString()
                        )
                    } else {
                        KYConsultModule.toConsultChatActivity(
                            this@ConsultHistoryActivity,
                            item.room_id,
                            name = item.doctor.user_data.nickname,
                            chat_userid = item.doctor.user_id.toString()
                        )
                    }
                }

                // The position is captured at bind time and later used to remove this row.
                holder.get<View>(R.id.deleteMsg).setOnClickListener {
                    requestDeleteChat(
                        item.room_id,
                        if (!LoginModule.mIsConsult) 1 else 0,
                        position
                    )
                }
            }
        }
    }

    /**
     * The confirmation prompt and the deletion are handled by KYConsultUtil.deleteChat. Its
     * callback value decides whether the row is removed from the adapter. is_user is 1 when
     * mIsConsult is false and 0 otherwise.
     */
    fun requestDeleteChat(roomId: Long, is_user: Int, position: Int) {
        KYConsultUtil.deleteChat(
            this,
            roomId,
            "是否将对话框从列表中删除？",
            is_user
        ) {
            // Only a result of 1 removes the row; any other value leaves the list unchanged.
            if (it == 1) {
                (binding.historyConsultRecycler.adapter as HistoryConsultAdapter).remove(position)
            }
        }
    }
}
