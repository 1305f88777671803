/*
 * Shows a paged list of posts from followed users, with pull-to-refresh, load-more and an
 * empty-state view. The presenter fetches the data and calls back into this view. The first page
 * replaces the adapter contents, later pages are appended, recommendation items are appended, and
 * `nullData` swaps in the empty view. EventBus handlers keep the shown items in step with follow
 * changes, removals and published replies made elsewhere. `createPresenter` reads `binding`, so
 * the layout must already be inflated when the base class asks for the presenter.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.common.utils.CUIUtils
import cc.velnomex.ky.databinding.FraCommunityFollowUserBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommunityFollowAdapter
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityFollowView
import cc.velnomex.ky.mvp.ui.activity.community.presenter.KYCommunityFollowUserPre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KYCommunityFollowUserFra : BModuleMVPFragment<IKYCommunityFollowView, KYCommunityFollowUserPre>(), IKYCommunityFollowView {

    private lateinit var binding : FraCommunityFollowUserBinding

    private var adapter: CommunityFollowAdapter? = null

    /**
     * The latest page handed in by the presenter, either the first page or the last appended one,
     * not everything the adapter shows; `refreshData` clears it.
     */
    private var list :ArrayList<TopicDetailItemBean>? = null

    override fun obtainLayoutId(): View {
        binding = FraCommunityFollowUserBinding.inflate(LayoutInflater.from(lifecycleActivity))

        return binding.root
    }

    override fun initView() {
        adapter = CommunityFollowAdapter(lifecycleActivity)
        binding.rv.adapter = adapter
    }

    override fun initData() {
        // The first load passes true for both flags. `refreshData` and `refresh` pass false as the
        // second flag, and load-more passes false for both.
        presnenter?.getData(true,true)

    }

    override fun initListener() {
        binding.reLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presnenter?.getData(false,false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
    }

    override fun createPresenter(): KYCommunityFollowUserPre {
        // Hands the presenter the refresh layout itself, which is why `binding` must exist by this
        // point.
        return KYCommunityFollowUserPre(loading, binding.reLayout)
    }

    fun refreshData() {
        // Re-enables load-more and resets its finished state before asking for page one again, so
        // paging works again after an earlier end-of-list.
        binding.reLayout.setEnableLoadMore(true)
        binding.reLayout.loadMoreFinished(false)
        if (!CollectionUtil.isEmpty(list)) {
            list?.clear()
        }
        presnenter?.getData(true,false)
    }

    override fun useEventBus() = true

    /**加载更多数据完成*/
    override fun loadMoreFinished(isFinish: Boolean) {
        binding.reLayout.loadMoreFinished(isFinish)
    }

    override fun finishRefreshMore() {
        binding.reLayout.finishRefreshMore()
    }

    /** 加载第一页的数据*/
    override fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
        // The empty view is hidden before the try. If `replaceList` throws, `rv` keeps its old
        // visibility, which is `GONE` if `nullData` ran before.
        binding.llNull.visibility = View.GONE
        this.list = list
        try {
            binding.reLayout.setEnableLoadMore(true)
            adapter?.replaceList(list)
            binding.rv.visibility = View.VISIBLE
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    override fun refreshAdapterUI() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Appends a later page; unlike the first-page path, it leaves `llNull` as it is.
     */
    override fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
        this.list = list
        binding.rv.visibility = View.VISIBLE
        adapter?.addListAtEnd(list)
    }

    override fun nullData() {
        binding.rv.visibility = View.GONE
        binding.llNull.visibility = View.VISIBLE
    }

    override fun getFollowRecommend(list: ArrayList<TopicDetailItemBean>?) {
        // Recommendation items go after whatever posts are already in the adapter.
        adapter?.addListAtEnd(list)
    }

    /**
     * Adapter index of the item whose `userRecommend` list `onRefreshUserEvent` updates; the
     * presenter sets it through `getUserPos`.
     */
    private var recommendPos = 0

    override fun getUserPos(pos: Int) {
        recommendPos = pos
    }

    fun refresh() {
        // Scrolls to the top, starts the refresh animation and requests page one with the second
        // flag false.
        binding.rv?.scrollToPosition(0)
        binding.reLayout?.autoRefresh()
        presnenter?.getData(true,false)
    }

    /**我的关注-刷新用户信息tag 96*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: Event.RefreshUserEvent?) {
        event?.run {
            // Only events tagged 96 are handled. An empty adapter list yields a fresh bean with no
            // recommendations, so nothing happens. Otherwise the first recommended user whose id
            // string equals `event.id` gets the new follow state, the whole list is redrawn, and
            // the search stops.
            if (event.tag == 96){
                val arrayList = adapter?.arrayList?:return@run
                val bean = if (arrayList.isNullOrEmpty()) TopicDetailItemBean() else arrayList.get(recommendPos)
                if (bean == null) return@run
                val userRecommend = bean?.userRecommend
                if (userRecommend.isNullOrEmpty()) return@run

                for (i in 0 until  (userRecommend?.size ?: 0)) {
                    if (TextUtils.equals(userRecommend?.get(i)?.id.toString(), event.id)) {
                        userRecommend?.get(i)?.isFollow = event.isFollow
                        adapter?.notifyDataSetChanged()
                        return@run
                    }
                }
            }
        }
    }

    /**移除某个id adapter刷新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdapterEvent(event: Event.RemoveAdapterEvent?){
        // Iterates over a copy, so `remove` can change the adapter list during the loop. Every
        // item whose id string matches is removed, not just the first.
        adapter?.list?.toList()?.forEach { item ->
            if(TextUtils.equals(item.id.toString(),event?.id.toString())){
                adapter?.remove(item)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicReplyPublishFinish(event: Event.DynamicReplyPublishFinish?) {
        adapter?.run {
            val pos = event?.pos
            val id = event?.id
            // Passes this adapter with the event's position and id to the shared reply-finished
            // handling.
            CUIUtils().dynamicReplyPublishFinish(this,pos,id)
        }
    }


    override fun onResume() {
        super.onResume()
        //发评论默认关注页
        SPUtils.putString("PlogSendEntranceClick",Records.PTCommunityTabName.GuanZhu.value)
        //埋点
        UMUtils.event(RecordUtils.CommunityPageView(getNavStr(Records.PTCommunityPage.SheQuGuanZhu)))
        // Reloads on resume only if the adapter is empty and this is not the first resume. The
        // first load already comes from `initData`.
        if ((adapter?.list?.isNullOrEmpty() == true) && !isFst){
            refreshData()
        }
        isFst = false
    }

    /**
     * True until the first `onResume` finishes.
     */
    private var isFst = true

}
