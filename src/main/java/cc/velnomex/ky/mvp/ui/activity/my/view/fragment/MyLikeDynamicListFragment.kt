/*
 * Shows the posts the user liked, reusing the community list fragment's binding, adapter and
 * presenter. The first load and every refresh call requestZanData with offset 0, and load-more
 * passes the current list size plus one. refreshAdapterUI swaps in a new list and keeps a
 * reference to it, so later offsets count from that list. moreAdapterUI appends items. Both
 * methods show the empty view only when the adapter holds no items.
 */
package cc.velnomex.ky.mvp.ui.activity.my.view.fragment

import android.view.View

import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunityListFra
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYCommunityListPre

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

/**
 * Description: 我喜欢动态列表
 *
 */
class MyLikeDynamicListFragment : KYCommunityListFra(){

    override fun initData() {
        presnenter?.requestZanData(true ,true, 0)
    }

    override fun initListener() {
        binding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Before the first page has arrived there is no list to size an offset from, so
                // load-more does nothing.
                if (list == null) {
                    return
                }
                // Example: with 20 items loaded, the request passes 21.
                presnenter?.requestZanData(false ,false, list!!.size+1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Load-more is turned back on so paging works again after a refresh.
                binding.reLayout.setEnableLoadMore(true)
                if (!CollectionUtil.isEmpty(list)) {
                    // Clearing before the request means a load-more fired during the refresh
                    // computes offset 1 from the emptied list.
                    list?.clear()
                }
                presnenter?.requestZanData(true , false,0)
            }
        })

    }

    override fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>) {
        // Storing the list makes later load-more offsets use its size.
        this.list = list
        try {
            binding.reLayout.setEnableLoadMore(true)
            adapter?.replaceList(list)
            binding.rv.visibility = View.VISIBLE
            // Any exception from here, including a null adapter under !!, is caught and only
            // printed.
            if (adapter?.getItemCount()!! > 0) {
                binding.emptyView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>) {
        binding.rv.visibility = View.VISIBLE
        adapter?.addListAtEnd(list)
        if (adapter?.getItemCount()!! > 0) {
            binding.emptyView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }
}
