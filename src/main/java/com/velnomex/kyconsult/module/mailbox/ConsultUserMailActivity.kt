package com.velnomex.kyconsult.module.mailbox

import android.os.Bundle
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.databinding.ActivityConsultMailBinding
import com.velnomex.kyconsult.module.mailbox.api.HttpConsultUserMailListImpl
import com.velnomex.kyconsult.module.mailbox.data.ConsultUserMailListData
import com.velnomex.kyconsult.module.mailbox.widget.MailListAdapter
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.net.callback.HttpCallBack

@Router(path = "consult/user/mail")
class ConsultUserMailActivity: BaseActivityWithViewBinding<ActivityConsultMailBinding>() {

    /**
     * The adapter's callback reruns initData, which reloads from offset 0.
     */
    private val mAdapter by lazy { MailListAdapter(this) { initData() } }

    var unReadCountUpdateCallback : ((Boolean) -> Unit)? = null

    override fun getViewBinding(): ActivityConsultMailBinding
            = ActivityConsultMailBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.mailListRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh always restarts at offset 0, so the result replaces the list
                // instead of appending to it.
                reqPageData(offset = 0)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page starts after the items already shown. For example, 20 loaded items
                // request offset 20.
                reqPageData(offset = mAdapter.itemCount)
            }
        })
        binding.mailListRecycleView.adapter = mAdapter
        initData()
    }

    fun initData() {
        binding.backImg.setOnClickListener { finish() }

        reqPageData(offset = 0)

        // Reading a letter or updating a draft reloads the first page.
        KYNotificationUtil.instance.register("notification_read_letter_msg", this) {
            reqPageData(offset = 0)
        }

        KYNotificationUtil.instance.register("user_draft_update", this) {
            reqPageData(offset = 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KYNotificationUtil.instance.unregister(this)
    }

    private fun updateViewWithData() {
        // The empty view shows whenever the adapter holds no items.
        if (mAdapter.itemCount > 0) {
            binding.mailListRecycleView.visible()
            binding.mailListEmpty.gone()
        } else {
            binding.mailListRecycleView.gone()
            binding.mailListEmpty.visible()
        }
    }

    private fun reqPageData(offset: Int) {
        HttpConsultUserMailListImpl(offset = offset).requestBindActivity(object : HttpCallBack(null){
            override fun onRequestSuccess(json: String?) {
                // A null body, a null parse result or a non-"success" status ends the refresh as
                // failed and returns before the list changes.
                val items = json?.let { gson.fromJson(it, ConsultUserMailListData::class.java) }
                    ?.let { if (it.status == "success") it.result.items else { onRequestFail(null); null } }
                    ?: let { binding.mailListRefresh.finishRefresh(false); return }

                if (offset == 0) {
                    mAdapter.replaceList(items)
                } else {
                    mAdapter.addListAtEnd(items)
                }
                // Only the page just loaded is checked. It reports true if any of its items has an
                // unread reply.
                unReadCountUpdateCallback?.invoke(items.find { it.hasReply() && !it.hasRead() } != null)
                updateViewWithData()

                binding.mailListRefresh.finishRefreshMore()
                // a page shorter than the request limit (10) means the list is exhausted
                binding.mailListRefresh.setNoMoreData(items.size < 10)
            }
        }, this)
    }


}
