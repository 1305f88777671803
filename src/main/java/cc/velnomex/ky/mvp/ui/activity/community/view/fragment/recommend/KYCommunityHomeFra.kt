/*
 * Shows a scrollable list of topic items with pull-to-refresh and load-more, and routes each
 * gesture to a presenter call: refresh calls httpData(true) and load-more calls httpTopicList().
 * Results come back through refreshAdapterUI, which replaces the adapter contents, and
 * moreAdapterUI, which appends to them. The isReLayoutRefresh flag links a pull-to-refresh gesture
 * to the next full replace, so only that replace is passed on to the presenter's isNew. Event-bus
 * handlers on the main thread remove deleted items, apply published replies and reload the list.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.common.utils.CUIUtils
import cc.velnomex.ky.databinding.FraCommunityHomeBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommunityHomeAdapter
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityHomeView
import cc.velnomex.ky.mvp.ui.activity.community.presenter.KYCommunityHomePre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.live.chat.bean.VoiceRoomInfoBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KYCommunityHomeFra : BModuleMVPFragment<IKYCommunityHomeView, KYCommunityHomePre>(), IKYCommunityHomeView {

    /**
     * Set only by the pull-to-refresh callback and cleared after the next refreshAdapterUI, so
     * initData's httpData(false) and refresh() do not trigger isNew.
     */
    private var isReLayoutRefresh = false
    private var adapter: CommunityHomeAdapter? = null
    private lateinit var binding: FraCommunityHomeBinding


    override fun obtainLayoutId(): View {
        binding = FraCommunityHomeBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        adapter = CommunityHomeAdapter(lifecycleActivity)
        binding.rv.adapter = adapter
    }

    override fun initData() {
        presnenter?.httpData(false)
    }

    override fun initListener() {
        binding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presnenter?.httpTopicList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isReLayoutRefresh = true
                presnenter?.httpData(true)
            }

        })
    }

    override fun createPresenter(): KYCommunityHomePre {
        // Reads binding, so it has to run after obtainLayoutId; otherwise the lateinit access
        // throws UninitializedPropertyAccessException.
        return KYCommunityHomePre(loading, binding.reLayout)
    }

    override fun onResponseRoomList(result: VoiceRoomInfoBean) {

    }

    override fun refreshAdapterUI(list: List<TopicDetailItemBean>, isRefresh: Boolean) {
        adapter?.replaceList(list)
        // The flag is reset even when isNew is not called, so one gesture is reported at most
        // once.
        if (isReLayoutRefresh) presnenter?.isNew(list, isRefresh)
        isReLayoutRefresh = false
    }

    override fun moreAdapterUI(list: List<TopicDetailItemBean>) {
        adapter?.addListAtEnd(list)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdapterEvent(event: Event.RemoveAdapterEvent?) {
        adapter?.let {
            // Iterates over a copy, so removing from the adapter's own list during the loop cannot
            // break the iteration; ids are compared as strings, and every match is removed with a
            // notify after each one.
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
            CUIUtils().dynamicReplyPublishFinish(it, event?.pos, event?.id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeAdapter(event: Event.RefreshHomeAdapter?) {
        presnenter?.httpTopicList()
    }

    fun refresh() {

        // Errors from scrolling or auto-refresh are swallowed so that the httpData(true) call
        // below still runs.
        try {
            binding.rv.scrollToPosition(0)
            binding.reLayout.autoRefresh()
        } catch (e: Exception) {
        }
        presnenter?.httpData(true)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: stores the entrance tab name and sends a page-view event.
        SPUtils.putString("PlogSendEntranceClick", Records.PTCommunityTabName.GuangChang.value)
        UMUtils.event(RecordUtils.CommunityPageView(getNavStr(Records.PTCommunityPage.SheQuGuanZhu)))
    }
}
