/*
 * Shows one of four lists of the user's tea parties (reserved, signed up, ended, waitlisted) and
 * the actions each row offers. The list type comes from the fragment arguments and picks the data
 * source, the analytics events, the row's price layout and which action button a row gets.
 * Waitlisted rows load through a coroutine call to MyTeapartyApi, and the other types load through
 * the presenter callback. Both paths merge pages into data and then call updateView. Row actions
 * call the API and then remove the item from data locally, and showDelIds holds the row positions
 * whose delete panel is open.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterNotification
import cc.velnomex.ky.flutter.FlutterRouter
import cc.velnomex.ky.flutter.MFlutterAct
import cc.velnomex.ky.mvp.contract.teaparty.MyTeaPartyListContract
import cc.velnomex.ky.mvp.model.space.data.toData
import cc.velnomex.ky.mvp.model.teaparty.MyTeapartyApi
import cc.velnomex.ky.mvp.model.teaparty.data.MyTeapartyItem
import cc.velnomex.ky.mvp.model.teaparty.data.MyTeapartyListData
import cc.velnomex.ky.mvp.presenter.teaparty.MyTeaPartyListPresenter
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyRefundActivity
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartySignUpSucActivity
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.CommonToastUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.kJumpLocal
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.NetToast
import kotlinx.android.synthetic.main.fragment_myteaparty_list.*
import kotlinx.coroutines.launch

class MyTeapartyListFragment(
    mContext: Context? = null,
    myTeapartyListType: MyTeapartyListType? = null
) : Fragment(), MyTeaPartyListContract.View {

    // A fragment the system restores is given neither: it uses its own context, and its type is
    // kept in the arguments.
    private val givenContext = mContext
    /**
     * Falls back to the host context whenever no context was passed in, so it only works once the
     * fragment is attached.
     */
    val mContext: Context get() = givenContext ?: requireContext()
    /**
     * Read from the arguments on every access rather than cached; requireArguments throws if no
     * arguments were ever set, so a fragment built with neither a type nor restored arguments
     * fails here.
     */
    val myTeapartyListType: MyTeapartyListType get() = requireArguments().getSerializable("type") as MyTeapartyListType

    init {
        // Arguments are only set when a type is passed in, so a restored instance keeps the bundle
        // the system gives back.
        if (myTeapartyListType != null) arguments = bundleOf("type" to myTeapartyListType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_myteaparty_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before loadData, because the load callbacks use the lateinit
        // mRecyclerAdapter and layoutRefresh.
        initView()
        // Logs one page-view event per list type each time the view is created.
        when(myTeapartyListType) {
            MyTeapartyListType.RESERVED -> {
                UMUtils.event(RecordUtils.V3ViewMineMyTeaReserved())
            }
            MyTeapartyListType.SIGNED -> {
                UMUtils.event(RecordUtils.V3ViewMineMyTeaRegisted())
            }
            MyTeapartyListType.ENDED -> {
                UMUtils.event(RecordUtils.V3ViewMineMyTeaEnd())
            }
            MyTeapartyListType.ALTERNATE -> {
                UMUtils.event(RecordUtils.V3ViewMyteaWaitlist(null))
            }
        }
        loadData()
    }

    /**
     * Set in initView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerAdapter: BaseRecyclerAdapter<MyTeapartyItem>
    /**
     * Holds every page loaded so far; on page 1 it is replaced by a new list rather than filled in
     * place.
     */
    var data: MutableList<MyTeapartyItem> = ArrayList()
    /**
     * Holds adapter positions, not ids, of rows whose delete panel is open. It is cleared on drag,
     * on an ENDED row click and after a delete, so stale positions do not outlive a list change.
     */
    var showDelIds: MutableList<Int> = ArrayList()
    /**
     * One-based page index. Refresh resets it to 1, load more raises it before loading, and a
     * failed load lowers it again.
     */
    var currentPage = 1

    @SuppressLint("SetTextI18n")
    fun initView() {
        mRecyclerAdapter = object : BaseRecyclerAdapter<MyTeapartyItem>(activity) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_my_tea_party
            }

            // Every view state is set on each bind, because row views are reused and would
            // otherwise keep a previous row's state.
            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item = mList.get(position)
                if (myTeapartyListType == MyTeapartyListType.ALTERNATE) {
                    // Fires on every bind, so a waitlist row scrolled back into view is counted
                    // again.
                    UMUtils.event(RecordUtils.V3ExpoMyteaWaitlist(item.party.id.toString()))
                }
                holder?.let {
                    val tvTime = it.get<TextView>(R.id.tvTime)
                    it.setText(R.id.tvName, item.party.title)
                    val tvOpen = it.get<TextView>(R.id.tvOpen)
                    val layout = it.get<ConstraintLayout>(R.id.layoutDel)
                    val tvBtn = it.get<TextView>(R.id.tvBtn)
                    val ivMore = it.get<ImageView>(R.id.ivMore)
                    tvTime.text = MyTeapartyUtil.formatTime(item.party.beginTime, item.party.endTimeExpect)
                    // Type 2 marks a party that shows the tvOpen tag; the same value hides the
                    // order number and picks the public-party record type elsewhere in this class.
                    tvOpen.visibility = if(item.party.type == 2) View.VISIBLE else View.GONE
                    if (myTeapartyListType == MyTeapartyListType.ALTERNATE) {
                        updatePriceViewForAlternate(it, item)
                    }else {
                        updatePriceView(it, item)
                    }
                    updateMoreBtn(ivMore, position)
                    layout.apply {
                        setOnClickListener {
                            deleteRecord(item)
                        }
                        // The delete panel shows only while this position is in showDelIds, which
                        // updateMoreBtn fills.
                        visibility = if (showDelIds.contains(position)) View.VISIBLE else View.GONE
                    }
                    updateBtn(tvBtn, item)
                }
            }
        }
        // Reads from the fragment's data rather than the adapter list; both hold the same rows
        // after updateView.
        mRecyclerAdapter.setOnItemClickListener { parent, view, position, id ->
            val item = this@MyTeapartyListFragment.data.get(position)
            setOnItemClick(item)
        }
        mRecylerView.adapter = mRecyclerAdapter
        mRecylerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag closes every open delete panel with a full rebind, so a panel
                // does not stay open on a row that scrolls away.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && showDelIds.isNotEmpty()) {
                    showDelIds.clear()
                    mRecyclerAdapter.notifyDataSetChanged()
                }
            }
        })
        layoutRefresh.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                // A pull to refresh always reloads from page 1, which makes the load path replace
                // data instead of appending to it.
                currentPage = 1
                loadData()
            }
            setOnLoadMoreListener {
                // The page is raised before the request; the failure branch of each load lowers it
                // again so a retry asks for the same page.
                currentPage++
                loadData()
            }
        }
    }

    /**
     * Waitlist rows never show the order number or host block, and they price from the party
     * rather than from the user's order.
     */
    private fun updatePriceViewForAlternate(holder: BaseViewHolder, item: MyTeapartyItem) {
        val orderNoLayout = holder.get<View>(R.id.orderNoLayout)
        val layoutHoster = holder.get<View>(R.id.layoutHoster)

        orderNoLayout.visibility = View.GONE
        layoutHoster.visibility = View.GONE
        val tvPrice = holder.get<TextView>(R.id.tvPrice)
        val tvPriceTip = holder.get<TextView>(R.id.tvPriceTip)
        tvPrice.visibility = View.VISIBLE
        // Any price of zero or below shows as free. The tip stays INVISIBLE rather than GONE here,
        // so it still takes up its layout space.
        if (item.party.dotShow <= 0) {
            tvPriceTip.visibility = View.INVISIBLE
            tvPrice.text = "免费"
        } else {
            tvPriceTip.visibility = View.VISIBLE
            tvPrice.text = "${item.party.dotShow}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceView(holder: BaseViewHolder, item: MyTeapartyItem) {
        val orderNoLayout = holder.get<View>(R.id.orderNoLayout)
        val layoutHoster = holder.get<View>(R.id.layoutHoster)
        val tvPrice = holder.get<TextView>(R.id.tvPrice)
        val tvPriceTip = holder.get<TextView>(R.id.tvPriceTip)
        // The user counts as host when their id matches either admin slot of the party.
        if (item.userId == item.party.adminId || item.userId == item.party.admin2Id) {
            // 是主持人 , hide orderNo
            orderNoLayout.visibility = View.GONE
            layoutHoster.visibility = View.VISIBLE
            tvPrice.visibility = View.INVISIBLE
            tvPriceTip.visibility = View.GONE
            holder.get<TextView>(R.id.tvHostName).text =
                when {
                    item.party.type == 1 -> {
                        "主持人"
                    }
                    item.party.adminId == item.userId -> {
                        "主持人1"
                    }
                    else -> {
                        "主持人2"
                    }
                }
        } else {
            layoutHoster.visibility = View.GONE
            // 非主持人， show orderNo
            val tvOrderNo = holder.get<TextView>(R.id.tvOrderNo)
            // The number shown is the order item's own id.
            tvOrderNo.text = "订单编号：${item.id}"
            // 公开茶会 hide orderNo
            holder.get<View>(R.id.orderNoLayout).visibility =
                if (item.party.type == 2) View.GONE else View.VISIBLE
            tvPrice.visibility = View.VISIBLE
            // Non-hosts are priced from the order's dotShow, so a zero or negative value shows as
            // free with the tip removed.
            if (item.dotShow <= 0) {
                tvPriceTip.visibility = View.GONE
                tvPrice.text = "免费"
            } else {
                tvPriceTip.visibility = View.VISIBLE
                tvPrice.text = "${item.dotShow}"
            }
        }
    }

    /**
     * Opens the Flutter detail page through MFlutterAct, passing the party id in the route
     * arguments; it uses the given fragment's activity, which is null while the fragment is
     * detached.
     */
    private fun goTeapartyDetail(fragment: MyTeapartyListFragment, id: Int) {
        val args = mutableMapOf<String, Any?>().apply {
            put("id", id)
        }
        FlutterRouter.toPage2(fragment.activity,
            "fl/teaParty/detail",
            args,
            MFlutterAct::class.java
        )
    }

    /**
     * Every list type opens the same detail page, and ALTERNATE reuses the signed branch. Only
     * ENDED first closes any open delete panels, since only that type can open them.
     */
    private fun setOnItemClick(item: MyTeapartyItem) {
        val reserved: () -> Unit = {
            goTeapartyDetail(this@MyTeapartyListFragment, item.party.id)
        }
        val signed : () -> Unit = {
            goTeapartyDetail(this@MyTeapartyListFragment, item.party.id)
        }
        val end: () -> Unit = {
            showDelIds.clear()
            mRecyclerAdapter.notifyDataSetChanged()
            goTeapartyDetail(this@MyTeapartyListFragment, item.party.id)
        }
        when(myTeapartyListType) {
            MyTeapartyListType.RESERVED -> reserved()
            MyTeapartyListType.SIGNED -> signed()
            MyTeapartyListType.ENDED -> end()
            MyTeapartyListType.ALTERNATE -> signed()
        }
    }

    /**
     * Waitlisted rows use their own API; the other types go through the presenter with the enum's
     * num as the list selector.
     */
    fun loadData() {
        if(myTeapartyListType == MyTeapartyListType.ALTERNATE) {
            loadAlternateData()
        } else {
            presenter.loadData(currentPage, myTeapartyListType.num, {
                if (it.isSuccess()) {
                    // Both the refresh and load-more spinners are stopped whichever one started
                    // the request.
                    layoutRefresh?.apply {
                        finishRefresh()
                        finishLoadMore()
                    }
                    val listData = it.result.toData(MyTeapartyListData::class.java)
                    // Page 1 replaces the list and later pages append to it, so a refresh after
                    // paging drops the older pages.
                    if (currentPage == 1) {
                        data.clear()
                        data = listData.list.toMutableList()
                    } else {
                        data.addAll(listData.list)
                    }
                    // A page shorter than 10 rows marks the end of the list; for example 7 rows on
                    // page 3 stops further load-more, while exactly 10 still allows another
                    // request.
                    layoutRefresh.loadMoreFinished(listData.list.size < 10)
                    updateView()
                } else {
                    layoutRefresh?.apply {
                        finishRefresh()
                        finishLoadMore()
                    }
                    // A failed load-more undoes the page increase; a failed page 1 stays at 1.
                    if (currentPage > 1) currentPage--
                }
            })
        }
    }

    /**
     * Runs in the view lifecycle scope, so the request is cancelled when the view is destroyed.
     * The waitlist response keeps its rows in items rather than list.
     */
    fun loadAlternateData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val resp = MyTeapartyApi.AlternateList(currentPage).doRequest(false)
            if (resp.isSuccess()) {
                layoutRefresh.apply {
                    finishRefresh()
                    finishLoadMore()
                }
                val listData = resp.result.toData(MyTeapartyListData::class.java)
                if (currentPage == 1) {
                    data.clear()
                    // Same merge rule as loadData: page 1 replaces, later pages append, and fewer
                    // than 10 rows ends paging.
                    data = listData.items.toMutableList()
                } else {
                    data.addAll(listData.items)
                }
                layoutRefresh.loadMoreFinished(listData.items.size < 10)
                updateView()
            } else {
                layoutRefresh?.apply {
                    finishRefresh()
                    finishLoadMore()
                }
                // Undoes the increase from load more so the same page is asked for again.
                if (currentPage > 1) currentPage--
            }
        }
    }

    /**
     * Sends both the party id and the order id. On success it closes all delete panels and drops
     * the row locally without reloading the list.
     */
    private fun deleteRecord(item: MyTeapartyItem) {
        val id = item.party.id
        lifecycleScope.launch {
            val resp = MyTeapartyApi.DeleteOrder(id, item.id).doRequest(true)
            if (resp.isSuccess()) {
                ToastUtils.showShort("删除成功")
                showDelIds.clear()
                data.remove(item)
                mRecyclerAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateView() {
        // Hands the current data to the adapter and then switches between the list and the empty
        // view.
        mRecyclerAdapter.replaceList(data)
        if(data.size <= 0) {
            setEmptyView(true)
        }else {
            setEmptyView(false)
        }
    }

    private fun setEmptyView(empty: Boolean) {
        if(empty){
            mRecylerView.visibility = View.GONE
            layoutEmpty.visibility = View.VISIBLE
            // The empty message depends on the list type; the when covers every type, so it is
            // exhaustive.
            tvNoData.text = when(myTeapartyListType) {
                MyTeapartyListType.RESERVED -> "你还没有预约的茶会哦～"
                MyTeapartyListType.SIGNED -> "你还没有报名的茶会哦～"
                MyTeapartyListType.ENDED -> "你还没有参与茶会哦～"
                MyTeapartyListType.ALTERNATE -> "你还没有候补的茶会哦～"
            }
        }else {
            mRecylerView.visibility = View.VISIBLE
            layoutEmpty.visibility = View.GONE
        }
    }

    /**
     * Only ENDED rows show the more button. Tapping it records that position and rebinds just that
     * row, and the bind then shows the delete panel.
     */
    private fun updateMoreBtn(btn: ImageView, position: Int) {
        when(myTeapartyListType) {
            MyTeapartyListType.RESERVED -> {
                btn.visibility = View.GONE
            }
            MyTeapartyListType.SIGNED -> {
                btn.visibility = View.GONE
            }
            MyTeapartyListType.ENDED -> {
                btn.visibility = View.VISIBLE
                btn.setOnClickListener {
                    showDelIds.add(position)
                    mRecyclerAdapter.notifyItemChanged(position)
                }
            }
            MyTeapartyListType.ALTERNATE -> {
                btn.visibility = View.GONE
            }
        }
    }

    /**
     * Sends each row to the button builder for the fragment's list type.
     */
    private fun updateBtn(btn: TextView, item: MyTeapartyItem) {
        when(myTeapartyListType) {
            MyTeapartyListType.RESERVED -> {
                setBtnForReserved(btn, item)
            }
            MyTeapartyListType.SIGNED -> {
                setBtnForSigned(btn, item)
            }
            MyTeapartyListType.ENDED -> {
                setBtnForEnded(btn, item)
            }
            MyTeapartyListType.ALTERNATE -> {
                setBtnForAlternate(btn, item)
            }
        }
    }

    @SuppressLint("ParserError")
    private fun setBtnForReserved(btn: TextView, item: MyTeapartyItem) {
        // Times are compared in seconds, because beginTime is checked against the current time
        // divided by 1000.
        val curTime = System.currentTimeMillis() / 1000
        // Once the start time has passed, a reserved row offers joining; before that it offers
        // cancelling the reservation.
        if (curTime > item.party.beginTime) {
            btn.text = "加入"
            btn.setTextColor(Color.parseColor("#FFFFFF"))
            btn.setBackgroundResource(R.drawable.rect_r14_3b3b3b)
            btn.visibility = View.VISIBLE
            btn.setOnClickListener {
                UMUtils.event(RecordUtils.V3ClkMineMyTeaReseveredEnter(item.party.id.toString()))
                gotoParty(item)
            }
        } else {
            btn.text = "取消预约"
            btn.setTextColor(Color.parseColor("#3B3B3B"))
            btn.setBackgroundResource(R.drawable.rect_r14_f0f0f0)
            btn.visibility = View.VISIBLE
            btn.setOnClickListener {
                // Type 2 is recorded as the public party type and every other type as the
                // non-public one.
                val payType = if (item.party.type == 2)  Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang
                UMUtils.event(RecordUtils.PartyJoinCancel(TimeUtil.getTimeString(item.party.beginTime),item.party.id.toString(), payType, item.party.title, "围观"))
                UMUtils.event(RecordUtils.V3ClkMineMyTeaReseveredCancel(item.party.id.toString()))
                lifecycleScope.launch {
                    // Cancels by party id. On success the row is removed locally with a full
                    // rebind, and the empty view is not re-checked.
                    val resp = MyTeapartyApi.Cancel(item.party.id).doRequest(true)
                    if (resp.isSuccess()) {
                        data.remove(item)
                        mRecyclerAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun gotoParty(item: MyTeapartyItem) {
        // A null order means the user has not signed up, so they are sent to the sign-up success
        // screen carrying the party id. Otherwise they go straight to the party conversation.
        if(item.order == null) {
            // 未报名
            val bundle = Intent().run {
                putExtra("partyId", item.party.id)
                extras
            }
            // The callback is stored on the shared MyTeapartyUtil before the jump, so the next
            // screen can open the conversation when the identity is created.
            MyTeapartyUtil.createIdentitySuccess = {a, teapartyId->
                MyTeapartyUtil.goTeaPartyConversation(a, teapartyId)
            }
            mContext.kJumpLocal(TeaPartySignUpSucActivity::class.java, bundle)
        }else {
            activity?.let {
                MyTeapartyUtil.goTeaPartyConversation(it, item.party.id.toString())
            }
        }
    }

    @SuppressLint("ParserError")
    private fun setBtnForSigned(btnText: TextView, item: MyTeapartyItem) {
        // Status 0 shows join, 1 shows cancel sign-up and 2 shows refund; any other value leaves
        // the button as set before the call.
        val updateBtn = {status: Int ->
            when(status) {
                0 -> {
                    // 加入
                    btnText.text = "加入"
                    btnText.setTextColor(Color.parseColor("#FFFFFF"))
                    btnText.setBackgroundResource(R.drawable.rect_r14_3b3b3b)
                    btnText.visibility = View.VISIBLE
                    btnText.setOnClickListener {
                        UMUtils.event(RecordUtils.V3ClkMineMyTeaRegistedEnter(item.party.id.toString()))
                        // Joining needs microphone permission. Without it the user is sent to the
                        // settings screen and nothing else happens.
                        if (!PermissionUtils.checkPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                            PermissionUtils.openSettingActivity(mContext as Activity, "茶话会功能需要麦克风权限")
                            return@setOnClickListener
                        }
                        val teapartyId = item.party.id.toString()
                        val float = TeaPartyFloatWindow.getInstance(mContext)
                        // Only one party can run in the float window at a time. Joining a
                        // different party id while one is shown is refused with a toast.
                        if (float.hasShowFloat) {
                            // 如果悬浮窗存在，判断是否是同一个茶话会
                            val bundle = float.bundle
                            val savedTeapartyId = bundle.getString("teaparty_id")
                            if (teapartyId != savedTeapartyId) {
                                CommonToastUtils.showToast(mContext, "你已参加其他茶话会")
                                return@setOnClickListener
                            }
                        }
                        val intent = Intent()
                        intent.putExtra("teaparty_id", teapartyId)
                        intent.putExtra("teaparty_title", item.party.title)
                        intent.putExtra("teaparty_identity", item.identity)
                        intent.putExtra("teaparty_begin_time", item.party.beginTime)
                        // Tells the main screen whether it is being reopened from the float
                        // window; on this path that only happens for the same party.
                        intent.putExtra("COME_FROM_MIN", float.hasShowFloat)
                        mContext.kJumpLocal(TeaPartyMainActivity::class.java, intent.extras)
                    }
                }
                1 -> {
                    // 取消报名
                    btnText.text = "取消报名"
                    btnText.setTextColor(Color.parseColor("#3B3B3B"))
                    btnText.setBackgroundResource(R.drawable.rect_r14_f0f0f0)
                    btnText.visibility = View.VISIBLE
                    btnText.setOnClickListener {
                        val payType = if (item.party.type == 2)  Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang
                        UMUtils.event(RecordUtils.PartyJoinCancel(TimeUtil.getTimeString(item.party.beginTime),item.party.id.toString(), payType, item.party.title, "报名"))
                        UMUtils.event(RecordUtils.V3ClkMineMyTeaRegistedDrawback(item.party.id.toString()))
                        lifecycleScope.launch {
                            // Cancels by the order item id, not the party id, and removes the row
                            // locally on success.
                            val resp = MyTeapartyApi.CancelSigned(item.id).doRequest(true)
                            if (resp.isSuccess()) {
                                data.remove(item)
                                mRecyclerAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                2 -> {
                    // 退款
                    btnText.text = "退款"
                    btnText.setTextColor(Color.parseColor("#3B3B3B"))
                    btnText.setBackgroundResource(R.drawable.rect_r14_f0f0f0)
                    btnText.visibility = View.VISIBLE
                    btnText.setOnClickListener {
                        // 退款
                        val intent = Intent(mContext, TeaPartyRefundActivity::class.java)
                        // Passes the order item id to the refund screen, and the list is not
                        // refreshed afterwards.
                        intent.putExtra("TEAPARTY_ORDER_ID", item.id)
                        mContext.startActivity(intent)
                    }
                }
                else -> {

                }
            }
        }
        // Hosts can enter 2 hours before the start and others 10 minutes before. For example, with
        // 1 hour to go a host sees join, since 3600 ≤ 7200, and a non-host does not, since 3600 >
        // 600.
        val isHost = item.userId == item.party.adminId || item.userId == item.party.admin2Id
        val timeToBegin = item.party.beginTime - System.currentTimeMillis() / 1000
        val enterTime = if (isHost) 2 * 60 * 60 else 10 * 60
        // Hidden by default, so rows that match no case below show no button.
        btnText.visibility = View.GONE
        // Cases are checked in order. With 1 hour to go, a non-host with identity 1 in a type 1
        // party gets refund because 3600 ≥ 900, while in a type 2 party gets nothing because 3600
        // is not above 7200.
        if (timeToBegin <= enterTime) {
            updateBtn(0)
        } else if(timeToBegin >= (15 * 60) && item.party.type == 1 && item.identity == 1) {
            // 退款
            updateBtn(2)
        }else if(timeToBegin > (2 * 60 * 60) && item.party.type == 2 && item.identity == 1){
            // 取消报名
            updateBtn(1)
        }
    }
    
    /**
     * Every waitlist row gets the same cancel button, whatever the party's state.
     */
    fun setBtnForAlternate(btn: TextView, item: MyTeapartyItem) {
        btn.visibility = View.VISIBLE
        btn.text = "取消候补"
        btn.setTextColor(Color.parseColor("#3B3B3B"))
        btn.setBackgroundResource(R.drawable.rect_r14_f0f0f0)
        btn.setOnClickListener {
            UMUtils.event(RecordUtils.V3ClkMyteaWaitlistCancel(item.party.id.toString()))
            lifecycleScope.launch {
                // On success it also posts refreshTeaPartList with an empty payload to the Flutter
                // side, so Flutter screens can reload, and then drops the row locally.
                val resp = MyTeapartyApi.CancelAlthernate(item.party.id).doRequest(true)
                if (resp.isSuccess()) {
                    NetToast.showToast("取消候补成功")
                    FlutterNotification.postToFlutter("refreshTeaPartList", "")
                    data.remove(item)
                    mRecyclerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Status 0 shows the cancelled label and 1 shows the refunded label; both are plain labels
     * with no action.
     */
    fun setBtnForEnded(btn: TextView, item: MyTeapartyItem) {
        val setBtn = {status: Int ->
            when(status){
                0 -> {
                    btn.visibility = View.VISIBLE
                    btn.text = "已取消"
                    btn.setTextColor(Color.parseColor("#9D9D9D"))
                    btn.setBackgroundResource(R.drawable.rect_r14_f0f0f0)
                }
                1 -> {
                    btn.visibility = View.VISIBLE
                    btn.text = "已退款"
                    btn.setTextColor(Color.parseColor("#F68D8D"))
                    btn.setBackgroundResource(R.drawable.rect_r14_f68d8d)
                }
                else -> {

                }
            }
        }
        // Resets visibility and installs an empty listener first, so a reused row does not keep a
        // previous row's button or click action.
        btn.visibility = View.GONE
        btn.setOnClickListener {

        }
        // A partyStatus of 2 takes priority over every order state.
        if (item.partyStatus == 2) {
            setBtn(0)
        } else if (item.status == 3) {
            if (item.identity == 2) {
                btn.visibility = View.VISIBLE
                btn.text = "取消主持"
                btn.setTextColor(Color.parseColor("#9D9D9D"))
                btn.setBackgroundResource(R.drawable.rect_r14_f0f0f0)
            } else if (item.party.type == 2) {
                setBtn(0)
            } else {
                // 退款
                setBtn(1)
            }
        }else {
            // Review buttons appear only when partyStatus is 1 and the order status is 2.
            if(item.partyStatus == 1) {
                if(item.status == 2) {
                    // A commentId of 0 means no review yet, and the write button appears only if
                    // canComment allows it. Any other value shows the view-review button.
                    if(item.commentId == 0L) {
                        if (item.canComment) {
                            btn.visibility = View.VISIBLE
                            btn.text = "立即评价"
                            btn.setTextColor(Color.parseColor("#FFFFFF"))
                            btn.setBackgroundResource(R.drawable.rect_r14_3b3b3b)
                            btn.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("TEAPARTY_ORDER_ID", item.id.toString())
                                bundle.putString("teaparty_id", item.party.id.toString())
                                // Opens the review screen by class name through JumpUtil, passing
                                // the order and party ids as strings.
                                JumpUtil.jump(activity, "cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyEvaluateActivity", bundle)
                                UMUtils.event(RecordUtils.V3ClkMineMyTeaEndEvalu(item.party.id.toString()))
                            }
                        }
                    }else {
                        btn.visibility = View.VISIBLE
                        btn.text = "查看评价"
                        btn.setTextColor(Color.parseColor("#3B3B3B"))
                        btn.setBackgroundResource(R.drawable.rect_r14_f0f0f0)
                        btn.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("TEAPARTY_ORDER_ID", item.id.toString())
                            bundle.putString("teaparty_id", item.party.id.toString())
                            JumpUtil.jump(activity, "cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyEvaDetailActivity", bundle)
                            UMUtils.event(RecordUtils.V3ClkMineMyTeaEndRead(item.party.id.toString()))
                        }
                    }
                }
            }
        }
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    /**
     * A property initializer, so the presenter is built when the fragment is constructed, before
     * any view exists; loadData only uses it after onViewCreated.
     */
    var presenter = MyTeaPartyListPresenter(this)
}
