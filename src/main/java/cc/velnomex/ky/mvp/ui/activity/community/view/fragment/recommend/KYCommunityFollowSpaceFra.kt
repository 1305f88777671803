/*
 * Shows a paged feed of TopicDetailItemBean rows in a pull-to-refresh list, with a presenter that
 * calls back into the IKYCommunityFollowView methods. The initial load, pull-to-refresh and
 * load-more all go through presnenter.getData. The presenter then replies through
 * refreshAdapterUI, moreAdapterUI, nullData or the load-more state calls. The adapter holds the
 * rows on screen, while the list field keeps only the last batch delivered. Main-thread EventBus
 * handlers remove or update rows, and onResume reloads an empty list on later visits.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.CUIUtils
import cc.velnomex.ky.databinding.FraCommunityFollowSpaceBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommunityFollowAdapter
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityFollowView
import cc.velnomex.ky.mvp.ui.activity.community.presenter.KYCommunityFollowSpacePre
import cc.velnomex.ky.mvp.ui.activity.space.SpaceModule
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KYCommunityFollowSpaceFra: BModuleMVPFragment<IKYCommunityFollowView, KYCommunityFollowSpacePre>(), IKYCommunityFollowView  {

    private lateinit var binding: FraCommunityFollowSpaceBinding
    private var list: ArrayList<TopicDetailItemBean>? = null
    private var adapter: CommunityFollowAdapter? = null
    private var recommendPos = 0
    private var isFst = true // 首次进入显示

    override fun obtainLayoutId(): View {
        binding =  FraCommunityFollowSpaceBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        adapter = CommunityFollowAdapter(lifecycleActivity, true)
        binding!!.rv.adapter = adapter
    }

    override fun initData() {
        // The initial load is the only call passing true as the second flag; refresh passes (true,
        // false) and load-more passes (false, false).
        presnenter?.getData(true, true)
    }

    override fun initListener() {
        binding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presnenter?.getData(false, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })

        // The button inside the empty-state view opens space category selection; the let skips it
        // when no activity is attached.
        binding.llNull.findViewById<LinearLayout>(R.id.llInto).setOnClickListener {
            lifecycleActivity?.let { SpaceModule.toSpaceCategorySelectActivity(it) }
        }
    }

    override fun createPresenter(): KYCommunityFollowSpacePre {
        // binding is lateinit, so this throws UninitializedPropertyAccessException if it runs
        // before obtainLayoutId.
        return KYCommunityFollowSpacePre(loading, binding.reLayout)
    }

    fun refreshData() {
        // Load-more is re-enabled and its finished state reset, because an earlier page may have
        // marked the end of data.
        binding!!.reLayout.setEnableLoadMore(true)
        binding!!.reLayout.loadMoreFinished(false)
        if (!CollectionUtil.isEmpty(list)) {
            list?.clear()
        }
        presnenter?.getData(true, false)
    }

    /**
     * Passing true marks that no further pages exist, which stops later load-more calls.
     */
    override fun loadMoreFinished(isFinish: Boolean) {
        binding.reLayout.loadMoreFinished(isFinish)
    }

    override fun finishRefreshMore() {
        binding.reLayout.finishRefreshMore()
    }

    override fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
        binding.llNull.visibility = View.GONE
        this.list = list
        try {
            binding.reLayout.setEnableLoadMore(true)
            // replaceList swaps all rows; if it throws, the error is only printed and the list
            // keeps its previous visibility.
            adapter?.replaceList(list)
            binding.rv.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshAdapterUI() {
        adapter?.notifyDataSetChanged()
    }

    override fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
        // Only the newly received page is kept here; the full row set lives in the adapter.
        this.list = list
        binding.rv.visibility = View.VISIBLE
        binding.llNull.visibility = View.GONE
        adapter?.addListAtEnd(list)
    }

    override fun nullData() {
        binding.rv.visibility = View.GONE
        binding.llNull.visibility = View.VISIBLE
    }

    override fun getFollowRecommend(list: ArrayList<TopicDetailItemBean>?) {
        // Recommended items are appended after the rows already shown.
        adapter?.addListAtEnd(list)
    }

    override fun getUserPos(pos: Int) {
        recommendPos = pos
    }

    fun refresh() {
        // Jumps to the top and starts the refresh animation before requesting the first page
        // again.
        binding?.rv?.scrollToPosition(0)
        binding?.reLayout?.autoRefresh()
        presnenter?.getData(true, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdapterEvent(event: Event.RemoveAdapterEvent?) {
        if (adapter != null) {
            // The loop walks a copy of the adapter list, so removing rows inside it does not break
            // the iteration. Ids are compared as strings, and every matching row is removed.
            for (data in adapter!!.list.toList()) {
                if (TextUtils.equals(data.id.toString(), event?.id.toString())) {
                    adapter!!.remove(data)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicReplyPublishFinish(event: Event.DynamicReplyPublishFinish?) {
        adapter?.let {
            // Updates the reply shown on the row given by the event's pos and id.
            CUIUtils().dynamicReplyPublishFinish(it, event?.pos, event?.id)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

        // Records the follow tab as the current entrance and logs a page view on every resume.
        SPUtils.putString(
            "PlogSendEntranceClick",
            Records.PTCommunityTabName.GuanZhu.value
        )
        UMUtils.event(
            RecordUtils.CommunityPageView(
                getNavStr(Records.PTCommunityPage.SheQuGuanZhu)
            )
        )

        // 列表为空且不是首次进入时重新加载
        if (adapter != null && adapter?.list?.size == 0 && isFst.not()) {
            refreshData()
        }

        // This is cleared after the check, so the first resume never reloads; initData has already
        // started that first load.
        isFst = false
    }

}
