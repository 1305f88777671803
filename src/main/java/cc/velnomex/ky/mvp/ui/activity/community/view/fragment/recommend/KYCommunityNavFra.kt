/*
 * Shows the list for a community navigation tab. init builds a ten-item request filtered by
 * nav_id. Each fresh first page is followed by a request for recommended spaces, and a non-empty
 * answer is inserted into the list as one extra item. On resume the nav id is recorded as the
 * current tab, stored in preferences, and a page view is logged.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.view.View

import cc.velnomex.ky.mvp.ui.activity.community.api.RecommendSpaceImpl

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.RecommendSpaceBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.callback.HttpCallBack

//导航
class KYCommunityNavFra : KYCommunityListFra() {
    var mTag = ""//分类标签
    /**
     * Builds the request map. If the presenter already exists, it also gets the map; otherwise
     * createPresenter picks it up. The first load shows no loading view.
     */
    fun init(id: String, key: String) {
        this.id = id
        showLoading = false
        map = mutableMapOf<String, Any>()
        map!!["limit"] = 10
        map!!["nav_id"] = id
        presnenter?.map = map!!
    }

    override fun initView() {
        super.initView()
        adapter?.page = Records.PTCommunityPage.SheQuZiDingYiDaoHangTab
    }

    override fun refreshAdapterUI(result: ArrayList<TopicDetailItemBean>) {
        list = result
        try {
            binding.reLayout.setEnableLoadMore(true)
            adapter?.replaceList(result)//刷新首页
            binding.rv.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // id must parse as a decimal integer, or parseInt throws. The space item goes at index
        // min(size, 3): a page of 2 puts it at 2 (the end), a page of 10 at 3, and an empty page
        // at 0. An empty server result leaves the list unchanged.
        RecommendSpaceImpl(Integer.parseInt(id)).requestBindFragment(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                val dataClazz = gson.fromJson(json, RecommendSpaceBean::class.java)
                if (dataClazz.result.isEmpty()) return
                result.add(
                        if (result.size > 2) 3 else result.size,
                        TopicDetailItemBean(
                                listType = 45,
                                topSpaceBean = dataClazz.result))
                adapter?.notifyDataSetChanged()
            }
        }, this)//小组推荐

    }

    override fun onResume() {
        super.onResume()
        // If init was never called, map is null and the string "null" is written to both places.
        Records.PTCommunityTabName.GuanZhu.value = map?.get("nav_id").toString()
        SPUtils.putString("PlogSendEntranceClick", map?.get("nav_id").toString())
        UMUtils.event(RecordUtils.CommunityPageView(getNavStr(Records.PTCommunityPage.SheQuGuanZhu)))
    }
}
