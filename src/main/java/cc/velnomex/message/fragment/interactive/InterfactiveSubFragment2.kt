/*
 * Shows the follow notifications for the message screen as a list of senders, each with avatar,
 * optional VIP badge, nickname and a follow control chosen by the sender's follow state. Data
 * comes from the base fragment: loadData runs whenever the page becomes visible, and updateView
 * copies the base list into the adapter and switches the empty page on or off. initView must run
 * before updateView can show anything, because it creates the adapter that updateView needs.
 * Tapping the follow button logs an analytics event, sends a follow request, and on success
 * changes that item's follow value in place and redraws its row.
 */
package cc.velnomex.message.fragment.interactive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import cc.velnomex.message.R
import cc.velnomex.message.base.MessageUtil
import cc.velnomex.message.bean.MessageItem
import cc.velnomex.message.fragment.BaseMessageFragment

import com.app.component.app.AppManager
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.ui.widget.common.empty.EmptyPageView

import cc.velnomex.message.api.HttpMessageApi

import kotlinx.coroutines.launch

class InterfactiveSubFragment2 : BaseMessageFragment() {
    override var pageType = "follow"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interactive_sub, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Loading is tied to visibility rather than creation, so each time the user switches back to
     * this page the list is requested again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) loadData()
    }

    fun initView() {
        // These lookups go through requireView, so initView is only valid after onCreateView has
        // returned a view; onViewCreated is where it is called.
        mRecyclerView = requireView().findViewById(R.id.recylerView) as MRecyclerView
        mLayoutRefresh = requireView().findViewById(R.id.layoutRefresh) as MRefreshLayout
        requireView().findViewById<View>(R.id.vTopSpace).visibility = View.VISIBLE

        mRecyclerAdapter = object :
            BaseRecyclerAdapter<MessageItem>(AppManager.getAppContext()) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_messagelistinteractive_follow
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val bean = mList[position]
                holder?.run {
                    ImageLoader.loadHeader(
                        AppManager.getAppContext(),
                        bean.sender.avatar,
                        get(R.id.ivPhoto) as AppCompatImageView
                    )
                    (get(R.id.ivVip) as AppCompatImageView).run {
                        // Rows are recycled, so both branches set the badge's visibility;
                        // otherwise a row could keep the badge of the sender it showed before.
                        if (bean.getVipIcon().isNotEmpty()) {
                            visibility = View.VISIBLE
                            ImageLoader.load(
                                AppManager.getAppContext(),
                                bean.getVipIcon(),
                                this
                            )
                        } else {
                            visibility = View.GONE
                        }
                    }
                    (get(R.id.tvNickName) as TextView).text = bean.sender.nickName()
                    val layoutFollow = get<View>(R.id.layoutFollow)
                    val layoutFollow2 = get<View>(R.id.layoutFollow2)
                    val tvFollow = get(R.id.tvFollow) as TextView
                    val tvFollow2 = get(R.id.tvFollow2) as TextView
                    //0、1 显示关注按钮，2 已关注，3 互相关注
                    when (bean.sender.follow) {
                        0, 1 -> {
                            layoutFollow.visibility = View.VISIBLE
                            layoutFollow2.visibility = View.GONE
                            tvFollow.text = "关注"
                        }
                        2 -> {
                            layoutFollow.visibility = View.GONE
                            layoutFollow2.visibility = View.VISIBLE
                            tvFollow2.text = "已关注"
                        }
                        3 -> {
                            layoutFollow.visibility = View.GONE
                            layoutFollow2.visibility = View.VISIBLE
                            tvFollow2.text = "互相关注"
                        }
                        else -> {
                            // Any follow value outside 0 to 3 hides both follow controls, so the
                            // row shows no follow state at all.
                            layoutFollow.visibility = View.GONE
                            layoutFollow2.visibility = View.GONE
                        }
                    }
                    // The position is captured when the row is bound; notifyItemChanged in
                    // followAction rebinds the row, which attaches a fresh listener.
                    tvFollow.setOnClickListener {
                        followAction(position)
                    }
                    // The followed-state button opens the sender's profile instead of sending
                    // another request.
                    tvFollow2.setOnClickListener {
                        toUserDetail(bean.sender.id)
                    }
                }
            }
        }
        // Row taps look up the sender in data, which replaceList copies into the adapter, so both
        // lists hold the same items in the same order.
        mRecyclerAdapter!!.setOnItemClickListener { _, _, position, _ ->
            toUserDetail(data[position].sender.id)
        }
        mRecyclerView.adapter = mRecyclerAdapter

        afertInitView()
    }


    override fun updateView() {
        super.updateView()
        // Before initView has created the adapter, only the base class's update runs and the list
        // and empty page are left alone.
        val adapter = mRecyclerAdapter ?: return
        adapter.replaceList(data)
        if (data.size <= 0) {
            requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).visibility =
                View.VISIBLE
            // The empty page's button is set again on every update; it takes the user to the
            // community home page.
            requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).onButtonClick = {
                //跳转
                MessageUtil.gotoHomeCommunty(requireActivity())
            }
        } else {
            requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).visibility = View.GONE
        }
    }

    /**
     * The analytics event type is picked from the follow state before the request is sent, so it
     * records the state at the moment of the tap.
     */
    private fun followAction(postion: Int) {
        val item = data[postion]
        when (item.sender.follow) {
            2 -> {
                //已关注
                UMUtils.event(RecordUtils.V3ClkMessageInterFollowButton(Records.PTButtonType.YiGuanZhu))
            }
            3 -> {
                //互相关注
                UMUtils.event(RecordUtils.V3ClkMessageInterFollowButton(Records.PTButtonType.XiangHuGuanZhu))
            }
            else -> {
                //关注
                UMUtils.event(RecordUtils.V3ClkMessageInterFollowButton(Records.PTButtonType.GuanZhu))
            }
        }

        val userId = item.sender.id
        // The request runs in the fragment's lifecycleScope and is cancelled if the fragment is
        // destroyed before it returns.
        lifecycleScope.launch {
            val result = HttpMessageApi.Follow(userId)
                .doRequest(true)
            // On failure nothing on this page changes: no toast, no state update, no redraw.
            if (result.isSuccess) {
                ToastUtils.showShort("关注成功")
                // Example: a sender with follow 0 becomes 2, and the row then shows "已关注"; a
                // sender with follow 1 becomes 3, and the row shows "互相关注".
                if (item.sender.follow == 0) {
                    item.sender.follow = 2
                } else {
                    item.sender.follow = 3
                }
                // Only the tapped row is rebound, so the new follow value shows without rebuilding
                // the whole list.
                mRecyclerAdapter?.notifyItemChanged(postion)
            }
        }
    }

    private fun toUserDetail(userId: Long) {
        // Ids of zero or below are ignored, so tapping a row without a valid sender does nothing.
        if (userId > 0) {
            var intent = Intent()
            intent.putExtra("id", userId.toString())
            // The target activity is named by its full class name, and the user id is passed as a
            // string under the key "id".
            JumpUtil.jump(
                activity as Context,
                "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                intent.extras
            )
        }
    }
}
