/*
 * Shows a paged list of fans for the user id passed in the intent under KEY_USER_ID, sending 0
 * when that id is empty or absent. initData loads the first page, pull-to-refresh reloads from
 * offset 0, and load-more requests from the adapter's current item count. Each of these sets
 * isRefresh before it starts, and onFansListResponed reads that flag to decide whether to replace
 * or append to fansData. notifyDataAndChange only redraws, because the presenter has already
 * changed the item in place.
 */
package cc.velnomex.ky.mvp.ui.activity.my.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActivityMyFansBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.RecommendUserViewItem
import cc.velnomex.ky.mvp.ui.activity.my.bean.FansBean
import cc.velnomex.ky.mvp.ui.activity.my.iview.IFansView
import cc.velnomex.ky.mvp.ui.activity.my.presenter.FansPre

import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.utils.BarUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.login.AppCache
import com.kotlin.tools.device.DeviceTools

class MyFansActivity :
    BModuleMVPActivity<IFansView, FansPre>(),
    IFansView {

    companion object {
        /**
         * Intent extra holding the user id as a String; it is parsed with toLong, so a non-empty
         * value must be numeric.
         */
        val KEY_USER_ID = "KEY_USER_ID"
    }

    private lateinit var binding: ActivityMyFansBinding
    override fun obtainLayoutId(): View {
        binding = ActivityMyFansBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    /**
     * True for the first load and for refresh, false for load-more. It is read when the next
     * response arrives.
     */
    var isRefresh = true

    override fun createPresenter(): FansPre {
        return FansPre()
    }

    override fun initView() {
        // Equal ids mean the viewer is looking at their own fans, which picks the title and the
        // empty-state wording.
        if (getIntentUserId() == AppCache.getInstance().userId) {
            //自己的粉丝
            binding.topBar.setTitle("我的粉丝")
            binding.emptyText.text = "你还没有粉丝哦~"
        } else {
            //对方的粉丝
            binding.topBar.setTitle("TA的粉丝")
            binding.emptyText.text = "TA还没有粉丝哦~"
        }
    }

    override fun initData(bundle: Bundle?) {
        presnenter?.requestFansList(
            if (TextUtils.isEmpty(getIntentUserId())) 0 else getIntentUserId()!!.toLong(),
            0,
            10
        )


    }

    override fun initListener() {
        // Pads the content below the top bar and above the navigation bar.
        binding.parentview.setPadding(
            0,
            DeviceTools.getOnlyTopBarHeight(),
            0,
            BarUtils.getNavBarHeight()
        )


        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                // The offset equals the items already shown, e.g. 20 after two pages of 10, so the
                // next page starts at 20. The limit falls back to the presenter's default of 10.
                presnenter?.requestFansList(
                    if (TextUtils.isEmpty(getIntentUserId())) 0 else getIntentUserId()!!.toLong(),
                    adapter!!.itemCount
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                presnenter?.requestFansList(
                    if (TextUtils.isEmpty(getIntentUserId())) 0 else getIntentUserId()!!.toLong(),
                    0
                )
            }
        })
    }

    val fansData = ArrayList<UserBean>()
    var adapter: FansAdapter? = null
    override fun onFansListResponed(fromJson: FansBean?) {
        if (fromJson == null) return
        // The adapter is created on the first non-null response and given fansData once. Later
        // responses only change fansData and call notifyDataSetChanged.
        if (adapter == null) {
            adapter = FansAdapter()
            adapter!!.replaceList(fansData)
            binding.recyclerView.adapter = adapter
        }

        // Refresh replaces the list, so 10 old items become the 10 new ones. Load-more appends, so
        // 10 items become 20.
        if (isRefresh) {
            fansData.clear()
            fansData.addAll(fromJson.result.list)
        } else {
            fansData.addAll(fromJson.result.list)
        }

        // Runs after both refresh and load-more responses.
        binding.refreshLayout.finishRefreshMore()

        // The check uses the merged list, so an empty load-more page keeps the empty view hidden
        // when earlier items exist.
        if (fansData.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }

        adapter?.notifyDataSetChanged()
    }

    override fun notifyDataAndChange() {
        adapter?.notifyDataSetChanged()
    }

    fun getIntentUserId() = intent.getStringExtra(KEY_USER_ID)

    inner class FansAdapter :
        BaseRecyclerAdapter<UserBean>(this@MyFansActivity) {

        override fun onCreateViewLayoutID(viewType: Int) =
            R.layout.layout_community_follow_recommend_user_item

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val itemData = mList[position]
            val item = RecommendUserViewItem()
            baseHolder?.convertView.let {
                // Each bind pulls llSub up by dp_8 through a negative top margin and indents it by
                // dp_55 on the left. This adjusts the community recommend-user item layout for
                // this list.
                val ll_sub = baseHolder?.get<View>(R.id.llSub)
                ll_sub?.apply {
                    this.layoutParams =
                        (this.layoutParams as LinearLayout.LayoutParams).apply {
                            topMargin =
                                -this@MyFansActivity.resources.getDimension(R.dimen.dp_8).toInt()
                        }
                }

                ll_sub?.setPadding(
                    baseHolder!!.convertView.context.resources
                        .getDimensionPixelOffset(R.dimen.dp_55),
                    0,
                    0,
                    0
                )
                // Binding runs only when the holder has a view. The item is passed with its home
                // tags as the label, no community page and a fixed string.
                if (it != null) {
                    item.setView(
                        it,
                        itemData,
                        position,
                        communityPage = null,
                        label = itemData?.home?.tags,
                        "我的粉丝"
                    )
                }
            }
        }
    }
}
