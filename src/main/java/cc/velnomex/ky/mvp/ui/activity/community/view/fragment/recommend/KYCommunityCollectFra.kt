/*
 * Shows a paged, refreshable list of community topic items whose data comes from a presenter.
 * initView builds the adapter and tags it with this page's record values, initData requests the
 * first page, and the refresh and load-more listener requests later pages. The presenter answers
 * through the view callbacks: refreshAdapterUI replaces the contents, moreAdapterUI appends, and
 * both switch between the empty layout and the list. Two main-thread event bus subscribers remove
 * a deleted item and pass reply-publish events on to a helper.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.common.utils.CUIUtils
import cc.velnomex.ky.databinding.FraCommunityCollectBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.adapter.CommunityListAdapter
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYCommunityCollectView
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYCommunityCollectPre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KYCommunityCollectFra : BModuleMVPFragment<IKYCommunityCollectView, KYCommunityCollectPre>(),
    IKYCommunityCollectView {

    private lateinit var binding: FraCommunityCollectBinding
    var map: Map<String, Any>? = null
    private var adapter: CommunityListAdapter? = null
    /**
     * Local copy of the loaded items, kept apart from the adapter's own list; moreAdapterUI uses
     * it to decide whether anything has been loaded at all.
     */
    private val list = ArrayList<TopicDetailItemBean>()


    override fun obtainLayoutId(): View {
        binding = FraCommunityCollectBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        adapter = CommunityListAdapter(
            lifecycleActivity
        )
        adapter?.pt3AllTabName = Records.PT3AllTabname.SheQuShouCangDongTai
        adapter?.ptUserpageEntranceInPage = Records.PTUserpageEntranceInPage.SheQuShouCangYe
        adapter?.page = Records.PTCommunityPage.SheQuShouCangYe
        adapter?.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.SheQuShouCangYe
        binding.rv.adapter = adapter
    }

    override fun initData() {
        // The first flag is true here and on pull-to-refresh and false on load-more; the second
        // flag is true only for this initial request.
        presnenter?.getData(true, true)
    }

    override fun initListener() {
        binding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presnenter?.getData(false, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears any earlier "no more data" state so that paging works again after a
                // refresh.
                binding.reLayout.loadMoreFinished(false)
                binding.reLayout.setEnableLoadMore(true)
                // Cleared before the request so that moreAdapterUI's empty check does not count
                // items from before the refresh.
                if (!CollectionUtil.isEmpty(list)) list.clear()
                presnenter?.getData(true, false)
            }
        })
        // Empty-state button leads to the home screen
        binding.layoutEmpty.onButtonClick = {
            JumpUtil.jump(context, "cc.velnomex.kymeditation.business.home.HomeActivity")
        }

    }

    override fun createPresenter(): KYCommunityCollectPre =
        KYCommunityCollectPre(loading)

    override fun loadMoreFinished(isFinish: Boolean) {
        binding.reLayout.loadMoreFinished(isFinish)
    }

    override fun finishRefreshMore() {
        binding.reLayout.finishRefreshMore()
    }

    override fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>) {
        this.list.clear()
        this.list.addAll(list)
        try {
            // The adapter gets the incoming list itself, not the fragment's copy.
            adapter?.replaceList(list)
            if (list.isEmpty()) {
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else {
                binding.layoutEmpty.visibility = View.GONE
                binding.rv.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshAdapterUI() {
        adapter?.notifyDataSetChanged()
    }

    override fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>) {
        this.list.addAll(list)
        binding.rv.visibility = View.VISIBLE
        // The check uses the running total. For example, pages of 0 and then 3 items make the
        // total 3, so the list is shown; two empty pages keep the empty layout.
        if (this.list.isEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.layoutEmpty.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        }
        adapter?.addListAtEnd(list)
    }

    override fun nullData() {
        // Only hides the list and leaves the empty layout as it was.
        binding.rv.visibility = View.GONE
    }

    override fun getFollowRecommend(list: ArrayList<TopicDetailItemBean>?) {
        // Appends to the adapter only, without updating the local copy or the visibility.
        adapter?.addListAtEnd(list)
    }

    /**
     * Scrolls to the top and reloads without clearing the local copy, unlike the pull-to-refresh
     * path.
     */
    fun refresh() {
        binding.rv.scrollToPosition(0)
        presnenter?.getData(true, false)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdapterEvent(event: Event.RemoveAdapterEvent?) {
        if (adapter != null) {
            // Iterates over a snapshot so that removing an item does not change the collection
            // being looped over. Ids are compared as strings, and only the first match is removed.
            for (bean in adapter!!.list.toList()) {
                if (TextUtils.equals(bean.id.toString(), event?.id.toString())) {
                    adapter!!.remove(bean)
                    adapter!!.notifyDataSetChanged()
                    break
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicReplyPublishFinish(event: Event.DynamicReplyPublishFinish?) {
        // Does nothing when no adapter has been created yet.
        adapter?.let { CUIUtils().dynamicReplyPublishFinish(it, event?.pos, event?.id) }
    }

    override fun useEventBus(): Boolean {
        return true
    }


}
