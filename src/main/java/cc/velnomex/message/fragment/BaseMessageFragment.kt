/*
 * Base fragment for paged message lists: it fetches pages from HttpMessageApi into `data` and lets
 * subclasses redraw through updateView. A subclass assigns mRecyclerView, mRecyclerAdapter and
 * optionally mLayoutRefresh, then calls afertInitView to wire scrolling, pull-to-refresh and
 * load-more to loadData. currentPage is shared state: refresh resets it to 1, load-more increments
 * it, and a failed later page rolls it back. A long press records an item position in showDelIds
 * so the adapter can show a delete view; dragging, refreshing or deleting clears that set. It also
 * binds mood cards, routes card clicks and reports clicks and lifecycle events to Sensors
 * analytics.
 */
package cc.velnomex.message.fragment

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.message.MessageModule
import cc.velnomex.message.R
import cc.velnomex.message.api.HttpMessageApi
import cc.velnomex.message.base.MessageUtil
import cc.velnomex.message.bean.Card
import cc.velnomex.message.bean.MessageItem
import cc.velnomex.message.bean.MessageListData
import cc.velnomex.message.bean.toData

import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.launch

/**
 * Subclasses customise it by overriding pageType, updateView and scrollCallback.
 */
open class BaseMessageFragment : Fragment() {

    lateinit var mRecyclerAdapter: BaseRecyclerAdapter<MessageItem>
    lateinit var mRecyclerView: RecyclerView
    var mLayoutRefresh: MRefreshLayout? = null
    /**
     * Set by setNeedRefresh and consumed at most once by checkRefresh.
     */
    private var needRefreshOnCheck = false
    var data = mutableListOf<MessageItem>()
    /**
     * Positions are added one at a time by long press and removed only all together.
     */
    var showDelIds = mutableListOf<Int>()
    var currentPage = 1
    /**
     * Sent to HttpMessageApi.List as the list type; subclasses override it to request a different
     * list.
     */
    protected open val pageType by lazy { "forward" }
    protected open fun updateView() {}

    fun afertInitView() {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollCallback()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only drags with at least one open delete view cause a rebind, so ordinary
                // scrolling costs nothing extra.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && showDelIds.isNotEmpty()) {
                    clearDeleteView()
                }
            }
        })
        mLayoutRefresh?.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                currentPage = 1
                showDelIds.clear()
                loadData()
            }
            setOnLoadMoreListener {
                // The page is advanced before the request; loadData undoes this if the request
                // fails.
                currentPage++
                loadData()
            }
        }
    }

    /**
     * Marks the data stale, and loads at once only when this page is showing; otherwise the load
     * waits for a later checkRefresh.
     */
    fun setNeedRefresh(nowIsThisPage: Boolean) {
        needRefreshOnCheck = true
        if (nowIsThisPage) {
            checkRefresh()
        }
    }

    open fun scrollCallback() {}

    fun checkRefresh() {
        // With no refresh layout the flag stays set, so a later call can still load.
        if (mLayoutRefresh != null && needRefreshOnCheck) {
            currentPage = 1
            loadData()
            needRefreshOnCheck = false
        }
    }

    fun loadData() {
        lifecycleScope.launch {
            // The Home request is awaited before the list request, and its result is discarded.
            HttpMessageApi.Home().doRequest()
            val response = HttpMessageApi.List(currentPage, pageType).doRequest()
            // Indicators stop before the success check, so a failed request still ends the
            // spinner.
            stopLoading()
            if (response.isSuccess) {
                val messageListData = response.result.toData(MessageListData::class.java)
                // Page 1 replaces the list, while later pages append, so two full pages leave both
                // pages in data.
                if (currentPage == 1) {
                    data.clear()
                    data = messageListData.list
                } else {
                    data.addAll(messageListData.list)
                }
                // fewer than a full page (15) means there is nothing more to load
                mLayoutRefresh?.loadMoreFinished(messageListData.list.size < HttpMessageApi.List.limit)
                updateView()
            } else if (currentPage > 1) {
                // After page 3 fails, currentPage returns to 2, so the next load-more asks for
                // page 3 again.
                currentPage--
            }
        }
    }

    /**
     * 停止刷新
     */
    fun stopLoading() {
        mLayoutRefresh?.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    /**
     * 清空删除的View
     */
    fun clearDeleteView() {
        // Skips a full adapter rebind when no delete view is open.
        if (showDelIds.isEmpty()) return
        showDelIds.clear()
        mRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * item click
     */
    fun addClick(view: View, position: Int, onClick: () -> Unit) {
        view.setOnClickListener {
            onClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.setOnLongClickListener {
            // The position is captured when the listener is set, so it refers to the row as it was
            // bound.
            showDelIds.add(position)
            mRecyclerAdapter.notifyItemChanged(position)
            // Returning true consumes the long press, so the click listener does not also fire.
            return@setOnLongClickListener true
        }
    }

    /**
     * The extension has the same JVM signature as the member addClick(View, Int, () -> Unit), so
     * it needs a distinct JVM name.
     */
    @JvmName("addClickOnView")
    fun View.addClick(position: Int, onClick: () -> Unit) = addClick(this, position, onClick)

    /**
     * 删除记录
     */
    fun deleteRecord(item: MessageItem) {
        lifecycleScope.launch {
            val response = HttpMessageApi.Delete(item.id).doRequest(true)
            if (response.isSuccess) {
                ToastUtils.showShort("删除成功")
                // The item is removed locally only on success; on failure the list is left
                // unchanged and no message is shown.
                data.remove(item)
                clearDeleteView()
            }
        }
    }

    fun updateMoodView(layoutMood: View, position: Int, topic: Card, mContext: Context) {
        //设置字体
        val typeface = Typeface.createFromAsset(mContext.assets, "font/din_alternate_bold.ttf")
        layoutMood.setOnClickListener {
            goTopicDetail(topic.url)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val ivIcon = layoutMood.findViewById<AppCompatImageView>(R.id.ivMoodIcon)
        val tvDes = layoutMood.findViewById<TextView>(R.id.tvMoodDes)
        val tvYear = layoutMood.findViewById<TextView>(R.id.tvMoodTimeYear)
        val tvMonth = layoutMood.findViewById<TextView>(R.id.tvMoodTimeMonth)
        val tvDay = layoutMood.findViewById<TextView>(R.id.tvMoodTimeDay)
        //解析时间 设置时间
        val createTime = topic.data.timestamp
        // The timestamp is treated as seconds; for example, 1 becomes 1000 milliseconds before
        // splitting into year, month and day text.
        val yearMonthDay = MessageUtil.getYearMonthDay(createTime * 1000)
        val descrip: String = topic.summary
        val imgUrl: String = topic.image
        tvDes.text = descrip
        if (imgUrl.isNotEmpty()) {
            ivIcon.visibility = View.VISIBLE
            ImageLoader.load(mContext, imgUrl, ivIcon, 8f)
        } else {
            // GONE also removes the icon's space, so the description shifts when there is no
            // image.
            ivIcon.visibility = View.GONE
        }
        tvDay.typeface = typeface
        tvYear.text = yearMonthDay.first
        tvMonth.text = yearMonthDay.second
        tvDay.text = yearMonthDay.third
    }

    fun goTopicDetail(url: String) {
        // The two targets are nullable module callbacks, so the click does nothing if the matching
        // one is unset.
        if (url.contains("type=7")) {
            MessageModule.showMoodDetail?.invoke(requireActivity(), getToicId(url))
        } else {
            MessageModule.jumpUrl?.invoke(requireActivity(), url)
        }
    }

    /**
     * Returns the id query value or "0" when absent: "a?id=42" gives "42", and "a?x=1" gives "0".
     */
    private fun getToicId(uri: String): String {
        var topicId = ""
        val parsedUri = Uri.parse(uri)
        val idParam = parsedUri.getQueryParameter("id")
        if (idParam != null) {
            topicId = idParam
        } else {
            topicId = "0"
        }
        return topicId
    }

    /**
     * Each lifecycle override calls super first and then forwards the event to
     * FragmentTrackHelper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
