/*
 * Shows one user's dynamics as a list, with an empty view when there are no items. initView builds
 * a CommunityListAdapter and gives the presenter the user id, then initData requests the first
 * page. The presenter answers through refreshAdapterUI, which replaces the items, or
 * moreAdapterUI, which appends them. Refresh and load-more requests arrive through
 * RefreshCanLoadMore. EventBus handlers on the main thread update follow state, remove items,
 * apply published replies or schedule a refresh.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.common.utils.CUIUtils
import cc.velnomex.ky.databinding.FraUserDynamicsBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.adapter.CommunityListAdapter
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYUserDynamicsView
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYUserDynamicsPre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.RefreshCanLoadMore
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.entity.bean.community.UserRecBean
import com.dalnotra.kotlin.utils.CollectionUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KYUserDynamicsFra : BModuleMVPFragment<IKYUserDynamicsView, KYUserDynamicsPre>(), IKYUserDynamicsView, RefreshCanLoadMore {
    private lateinit var binding: FraUserDynamicsBinding
    /**
     * Read only in initView, so it must be set before initView runs; a later change never reaches
     * the presenter.
     */
    var id: String = ""
    private var adapter: CommunityListAdapter? = null
    private var list: ArrayList<TopicDetailItemBean>? = null
    /**
     * Index into the adapter's data of the item whose userRecommend list onRefreshUserEvent edits,
     * set by getUserPos.
     */
    private var recommendPos: Int = 0

    override fun obtainLayoutId(): View {
        binding = FraUserDynamicsBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {

        adapter = CommunityListAdapter(this.lifecycleActivity).also {
            it.pt3AllTabName = Records.PT3AllTabname.GeRenZhuYe
        }
        adapter?.page = Records.PTCommunityPage.GeRenZhuYe
        adapter?.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.GeRenZhuYe
        binding.userDynamicRV.setAdapter(adapter)
        presnenter?.userId = id
    }

    override fun initData() {
        // The first load passes true, true; refresh passes true, false; loadMore passes false,
        // false plus mNoMoreBlock.
        presnenter?.getData(true, true)
    }

    override fun initListener() {

    }

    override fun createPresenter(): KYUserDynamicsPre {
        return KYUserDynamicsPre(loading)
    }

    override fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
        // Keeps the last list the presenter delivered, which refresh clears.
        this.list = list
        try {
            adapter?.replaceList(list)
            // A null or empty list hides the list and shows the empty view; anything else does the
            // reverse.
            binding.userDynamicRV.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.userDynamicEmpty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshAdapterUI() {
        adapter?.notifyDataSetChanged()
    }
    override fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>?) {
        this.list = list
        // Appending always shows the list and hides the empty view, even for an empty or null
        // page.
        binding.userDynamicRV.visibility = View.VISIBLE
        binding.userDynamicEmpty.visibility = View.GONE
        adapter?.addListAtEnd(list)
    }

    override fun loadMoreFinished(isNoMore: Boolean) {

    }

    override fun finishRefreshMore() {

    }

    /**
     * canScrollVertically(1) is false once the list is at its bottom, so load-more is allowed only
     * there.
     */
    override fun canLoadMore(): Boolean = !binding.userDynamicRV.canScrollVertically(1)
    override fun refresh() {
        if (!CollectionUtil.isEmpty(list)) {
            list?.clear()
        }
        presnenter?.getData(true, false)
    }

    var map: Map<String, Any>? = null
    override fun loadMore() {
        presnenter?.getData(false, false, mNoMoreBlock)
    }

    /**
     * Handed to the presenter on every load-more and null unless set from outside.
     */
    var mNoMoreBlock: ((Boolean) -> Unit)? = null

    /**
     * Recommended items are appended after the current feed items rather than replacing them.
     */
    override fun getFollowRecommend(list: ArrayList<TopicDetailItemBean>?) {
        adapter?.addListAtEnd(list)
    }

    override fun getUserPos(pos: Int) {
        recommendPos = pos
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: Event.RefreshUserEvent?) {
        // Only events tagged 96 are handled; others are ignored.
        if (null != event && event.tag == 96) {
            if (adapter != null) {
                val adapterData: List<TopicDetailItemBean>? = adapter?.arrayList
                if (adapterData != null) {
                    // When the adapter holds no items, a new blank bean is searched instead, so no
                    // follow state changes.
                    val emptyBean: TopicDetailItemBean? = if (CollectionUtil.isEmpty(adapterData)) {
                        TopicDetailItemBean()
                    } else null
                    val bean = if (!CollectionUtil.isEmpty(adapterData)) adapterData[recommendPos] else emptyBean
                    if (bean != null) {
                        val list: List<UserRecBean>? = bean.userRecommend
                        if (!CollectionUtil.isEmpty(list) && list != null) {
                            for (i in list.indices) {
                                val recBean = list[i]
                                // Ids are compared as strings; the first matching recommended user
                                // gets the new follow flag, the list is redrawn once, and the
                                // search stops.
                                if (TextUtils.equals(recBean.id.toString(), event.id)) {
                                    recBean.isFollow = event.isFollow
                                    adapter?.notifyDataSetChanged()
                                    break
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
        adapter?.also {
            // Ids are compared as strings, so a null event compares against "null"; the loop
            // breaks right after removing the one match.
            for (topicDetailItemBean in it.list) {
                if (TextUtils.equals(topicDetailItemBean.id.toString(), event?.id.toString())) {
                    it.remove(topicDetailItemBean)
                    it.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicReplyPublishFinish(event: Event.DynamicReplyPublishFinish?) {
        adapter?.also {
            val pos = event?.pos
            val id = event?.id
            // pos and id pass through as null when the event is null; CUIUtils applies the reply
            // to the adapter.
            CUIUtils().dynamicReplyPublishFinish(it, pos, id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserDetailList(event: Event.RefreshUserDetailList?) {
        // Refresh runs 500 ms later on the root view's handler rather than at once.
        binding.root.postDelayed({ refresh() }, 500)
    }
}
