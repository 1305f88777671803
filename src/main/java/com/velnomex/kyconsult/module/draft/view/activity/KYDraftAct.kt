/*
 * Shows the server draft list with pull-to-refresh and load-more, leaving fetching to KYDraftPre
 * and rendering each page it returns. The first page is requested as soon as the presenter is
 * created. Refresh and the adapter callback request offset 0 again, while load-more uses the
 * current item count as the next offset. showDraftList replaces or appends the page, then updates
 * paging and the empty placeholder.
 */
package com.velnomex.kyconsult.module.draft.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.velnomex.kyconsult.databinding.ActivityDraftListBinding
import com.velnomex.kyconsult.module.draft.iview.IKYDraftView
import com.velnomex.kyconsult.module.draft.presenter.KYDraftPre
import com.velnomex.kyconsult.module.letter.data.ConsultUserDraft
import com.velnomex.kyconsult.module.mailbox.widget.DraftListAdapter
import kotlinx.android.synthetic.main.activity_draft_list.*

/**
 * DESC：草稿列表
 */
class KYDraftAct : BModuleMVPActivity<IKYDraftView, KYDraftPre>(), IKYDraftView {

    private val mAdapter by lazy {
        // The adapter's callback reloads the first page, so the list starts over from offset 0.
        DraftListAdapter(this) { presnenter?.reqPageData(0, true) }
    }

    private lateinit var binding: ActivityDraftListBinding

    override fun obtainLayoutId(): View {
        binding = ActivityDraftListBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        draftListRecycleView.adapter = mAdapter
        draftListRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presnenter?.reqPageData(0, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, with 20 drafts shown, the next request asks for offset 20.
                presnenter?.reqPageData(mAdapter.itemCount, false)
            }
        })
    }

    override fun initListener() {
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun createPresenter(): KYDraftPre = KYDraftPre().also {
        it.reqPageData(0, true)
    }


    override fun showDraftList(isRefresh: Boolean, dataList: List<ConsultUserDraft>) {
        if (isRefresh) mAdapter.replaceList(dataList) else mAdapter.addListAtEnd(dataList)
        draftListRefresh.finishRefreshMore()
        // A page shorter than 10 drafts is taken as the last one, so load-more is switched off;
        // for example, 7 results end paging, while 10 leave it on.
        if (dataList.size < 10) {
            draftListRefresh.setNoMoreData(true)
        }

        draftListRecycleView.visibility = if (mAdapter.itemCount == 0) View.GONE else View.VISIBLE
        draftListEmpty.visibility = if (mAdapter.itemCount <= 0) View.VISIBLE else View.GONE
    }

}
