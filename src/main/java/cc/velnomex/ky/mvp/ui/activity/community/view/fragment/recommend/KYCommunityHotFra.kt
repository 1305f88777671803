/*
 * Shows a paged list of topic items with pull-to-refresh and load-more, backed by a presenter's
 * getData(first, second). The first flag is true for the initial load and for refreshes and false
 * for load-more; the second is true only on the initial load. The presenter's results replace or
 * extend the adapter through refreshAdapterUI and moreAdapterUI, and nullData hides the list. The
 * field list keeps the last batch handed over, and onRefresh clears it. Event-bus handlers on the
 * main thread sync follow states, remove deleted items and apply published replies.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.common.utils.CUIUtils
import cc.velnomex.ky.databinding.FraCommunityHotBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommunityHotAdapter
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityHotView
import cc.velnomex.ky.mvp.ui.activity.community.presenter.KYCommunityHotPre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KYCommunityHotFra : BModuleMVPFragment<IKYCommunityHotView, KYCommunityHotPre>(), IKYCommunityHotView {
    private var adapter: CommunityHotAdapter? = null
    private lateinit var binding: FraCommunityHotBinding
    private var list: ArrayList<TopicDetailItemBean>? = null

    override fun obtainLayoutId(): View {
        binding = FraCommunityHotBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        adapter = CommunityHotAdapter(context)
        binding.rv.adapter = adapter

    }

    override fun initData() {
        presnenter?.getData(true, true)
    }

    override fun initListener() {
        binding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presnenter?.getData(false, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Load-more is re-enabled and its finished state reset before reloading, so an
                // earlier end-of-list state does not block paging after a refresh.
                binding.reLayout.setEnableLoadMore(true)
                binding.reLayout.loadMoreFinished(false)
                if (!CollectionUtil.isEmpty(list)) {
                    list?.clear()
                }
                presnenter?.getData(true, false)
            }
        })
    }

    override fun createPresenter(): KYCommunityHotPre {
        return KYCommunityHotPre(loading, binding.reLayout)
    }

    override fun loadMoreFinished(isFinish: Boolean) {
        binding.reLayout.loadMoreFinished(isFinish)
    }

    override fun finishRefreshMore() {
        binding.reLayout.finishRefreshMore()
    }

    /**
     * A null list is passed to the adapter as is; errors while updating the views are printed and
     * do not propagate.
     */
    override fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
        this.list = list
        try {
            binding.reLayout.setEnableLoadMore(true)
            adapter?.replaceList(list)
            binding.rv.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Re-binds the current items without changing the data, for in-place changes the presenter
     * made.
     */
    override fun refreshAdapterUI() {
        adapter?.notifyDataSetChanged()
    }

    override fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
        // Only the newly appended page is kept in list, not the full adapter contents.
        this.list = list
        binding.rv.visibility = View.VISIBLE
        adapter?.addListAtEnd(list)
    }

    /**
     * Hides the list; the next refreshAdapterUI or moreAdapterUI makes it visible again.
     */
    override fun nullData() {
        binding.rv.visibility = View.GONE
    }

    override fun useEventBus(): Boolean {
        return true
    }


    /**
     * Unlike the initial load, this passes false as the second flag, and it has no guard, so it
     * must not be called before binding is inflated.
     */
    fun refresh() {
        binding.rv.scrollToPosition(0)
        binding.reLayout.autoRefresh()
        presnenter?.getData(true, false)
    }

    /**
     * Nothing in this class reassigns this value, so the follow-state handler always inspects the
     * item at index 0.
     */
    private var recommendPos = 0

    // Syncs the follow state of a recommended user shown in the list
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: Event.RefreshUserEvent?) {
        // Only events tagged 96 are handled; every other tag is ignored.
        if (event != null && event.tag == 96) {
            if (adapter == null) return

            if(adapter?.arrayList != null ){
                // For an empty list a fresh bean is used, because get(recommendPos) would throw
                // IndexOutOfBoundsException on index 0.
                val bean = when (CollectionUtil.isEmpty(adapter?.arrayList)) {
                    true -> TopicDetailItemBean()
                    false -> adapter?.arrayList?.get(recommendPos)
                }
                bean?.let { TopicDetailItemBean ->
                    TopicDetailItemBean.userRecommend?.let { userRecommend ->
                        if (!CollectionUtil.isEmpty(userRecommend)) {
                            for (i in 0 until userRecommend.size) {
                                val detailItemBean = userRecommend[i]
                                // Ids are compared as strings; only the first matching recommended
                                // user is updated, after which the handler returns.
                                if (detailItemBean.id.toString() == event.id) {
                                    detailItemBean.isFollow = event.isFollow
                                    adapter?.notifyDataSetChanged()
                                    return
                                }
                            }
                        }
                    }
                }
            }

        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdapterEvent(event: Event.RemoveAdapterEvent?) {
        adapter?.let {
            // Iterates over a copy so that removal from the adapter's list is safe within the
            // loop; every item whose id string matches is removed.
            for (item in it.list.toList()) {
                if (item.id.toString() == event?.id.toString()) {
                    it.remove(item)
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicReplyPublishFinish(event: Event.DynamicReplyPublishFinish?) {
        adapter?.let {
            // A null event passes null for both position and id; how that case is handled is left
            // to CUIUtils.
            CUIUtils().dynamicReplyPublishFinish(it, event?.pos, event?.id)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends a page-view event for this tab each time the fragment resumes.
        UMUtils.event(RecordUtils.CommunityPageView(getNavStr(Records.PTCommunityPage.SheQuZiDingYiDaoHangTab)))
    }

}
