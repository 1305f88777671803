/*
 * Shows a pull-to-refresh, paged list of community topic items and serves as the base that the
 * nav, space and pick list fragments extend. The presenter is built from the loading view, the
 * refresh layout and the request map, and it fetches the pages. The view callbacks then replace
 * the adapter's list on a refresh, append to it on a load more, or show an empty view. The `list`
 * field holds the last page handed in. Three event bus handlers update follow state, remove items
 * and apply published replies without reloading the list.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.common.utils.CUIUtils
import cc.velnomex.ky.databinding.FraCommunityListBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.adapter.CommunityListAdapter
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYCommunityListView
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYCommunityListPre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class KYCommunityListFra : BModuleMVPFragment<IKYCommunityListView<TopicDetailItemBean>, KYCommunityListPre>(),
        IKYCommunityListView<TopicDetailItemBean> {
    /**
     * Request parameters given to the presenter when it is created. Subclasses fill them in their
     * init, and a null map is passed on as it is.
     */
    var map: MutableMap<String, Any>? = null
    lateinit var binding: FraCommunityListBinding
    var adapter: CommunityListAdapter? = null
    /**
     * showLoading only affects the first load in initData. showTop and mbtiList are handed to the
     * adapter in initView, so they must be set before the view is built.
     */
    var showLoading = true
    var showTop = false
    /**
     * mbtiList also decides which empty view nullData shows.
     */
    var mbtiList = false//是否mbti列表
    var id = ""
    var list: ArrayList<TopicDetailItemBean>? = null
    /**
     * Index in the adapter list of the item whose recommended users onRefreshUserEvent updates; it
     * is set through getUserPos.
     */
    private var recommendPos = 0//推荐流位置
    override fun obtainLayoutId(): View {
        binding = FraCommunityListBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        adapter = CommunityListAdapter(lifecycleActivity, showTop = showTop, mbtiList = mbtiList)
        binding.rv.adapter = adapter
    }

    override fun initData() {
        presnenter?.getData(isRefresh = true, showLoading = showLoading)
    }

    override fun initListener() {
        binding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //每次 加载更多都不显示加载动画
                this@KYCommunityListFra.presnenter?.getData(isRefresh = false, showLoading = false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Load more is turned back on at each refresh so that the next page can be
                // requested after page one comes back.
                binding.reLayout.setEnableLoadMore(true)
                // Empties the last received page before page one is fetched again; when the list
                // is null or already empty, nothing is done.
                if (!CollectionUtil.isEmpty(list)) {
                    list?.clear()
                }
                //每次刷新都不显示加载动画
                this@KYCommunityListFra.presnenter?.getData(isRefresh = true, showLoading = false)
            }
        })
    }

    override fun createPresenter(): KYCommunityListPre? {
        return KYCommunityListPre(loading, binding.reLayout, map)
    }

    override fun loadMoreFinished(isFinish: Boolean) {
        binding.reLayout.loadMoreFinished(isFinish)
    }

    override fun finishRefreshMore() {
        binding.reLayout.finishRefreshMore()
    }

    /**
     * Handles a fresh first page: it swaps the adapter's contents for result, turns load more back
     * on and shows the list over both empty views. Exceptions from the views or the adapter are
     * printed, not rethrown.
     */
    override fun refreshAdapterUI(result: ArrayList<TopicDetailItemBean>) {
        list = result
        try {
            binding.reLayout.setEnableLoadMore(true)
            adapter?.replaceList(result)//刷新首页
            binding.rv.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            binding.emptyMbtiView.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshAdapterUI() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Handles a further page by appending result to the adapter, where refreshAdapterUI replaces
     * it. `list` then holds only this latest page, not every page loaded so far.
     */
    override fun moreAdapterUI(result: ArrayList<TopicDetailItemBean>) {
        list = result
        binding.rv.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.emptyMbtiView.visibility = View.GONE
        adapter?.addListAtEnd(result)
    }

    /**
     * Hides the list and shows the MBTI empty view when mbtiList is set, otherwise the general
     * one. The other empty view is left as it was.
     */
    override fun nullData() {
        binding.rv.visibility = View.GONE
        if (mbtiList)
            binding.emptyMbtiView.visibility = View.VISIBLE
        else
            binding.emptyView.visibility = View.VISIBLE
    }

    override fun getFollowRecommend(list: java.util.ArrayList<TopicDetailItemBean>) {
        adapter?.addListAtEnd(list)
    }

    override fun getUserPos(pos: Int) {
        recommendPos = pos//推荐流位置
    }

    /**
     * Scrolls to the top, starts the refresh layout's refresh and also requests page one directly
     * with no loading view. refresh() below makes the same request without touching the layout.
     */
    fun autoRefresh() {
        binding.rv.scrollToPosition(0)
        binding.reLayout.autoRefresh()
        //每次刷新都不显示加载动画
        presnenter?.getData(isRefresh = true, showLoading = false)
    }

    fun refresh() {
        binding.rv.scrollToPosition(0)
        //每次刷新都不显示加载动画
        presnenter?.getData(isRefresh = true, showLoading = false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: Event.RefreshUserEvent?) {
        event?.let {
            // Only tag 96 events are handled. The event id is compared as a string with each
            // recommended user's id. The first match gets event.isFollow, the whole adapter is
            // redrawn and the search stops. If the adapter gives no list, nothing happens.
            if (it.tag == 96) {
                val list = adapter?.getArrayList() ?: return
                var topicDetailItemBean: TopicDetailItemBean? = null
                // An empty adapter list falls back to a new blank bean, so the list is never
                // indexed. Example: empty list → blank bean; three items with recommendPos 1 → the
                // second item.
                if (CollectionUtil.isEmpty(list)) {
                    topicDetailItemBean = TopicDetailItemBean()
                }
                var bean = if (CollectionUtil.isEmpty(list)) {
                    topicDetailItemBean
                } else {
                    list[recommendPos]
                }
                bean?.let {
                    val userRecommend = it.userRecommend
                    if (!CollectionUtil.isEmpty(userRecommend)) {
                        for (index in 0 until (userRecommend?.size ?: 0)) {
                            val rec = userRecommend?.get(index)
                            if (TextUtils.equals(rec?.id.toString(), event.id)) {
                                rec?.isFollow = event.isFollow
                                adapter?.notifyDataSetChanged()
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    ///移除adapter事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdapterEvent(event: Event.RemoveAdapterEvent?) {
        adapter?.let {
            // Walks a copy made by toList, so removing items from the adapter inside the loop does
            // not change the sequence being walked. Every item whose id string equals the event's
            // is removed, with a redraw after each one. A null event is compared as "null".
            for (bean in it.getList().toList()) {
                if (TextUtils.equals(bean.id.toString(), event?.id.toString())) {
                    it.remove(bean)
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    //动态回复发布完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicReplyPublishFinish(event: Event.DynamicReplyPublishFinish?) {
        adapter?.let {
            // The position and id are null when the event is null; they are passed on to CUIUtils
            // as they are.
            val pos = event?.pos
            val id = event?.id
            CUIUtils().dynamicReplyPublishFinish(it, pos, id)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }


}
