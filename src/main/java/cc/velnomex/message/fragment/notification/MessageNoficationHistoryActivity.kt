/*
 * Shows a paged history of notification messages from one sender, whose Sender comes from the
 * launching intent under "sender". initData fills the header and calls loadData, which replaces or
 * extends the shared data list before handing it to the adapter. Pull-to-refresh resets
 * currentPage to 1, and load-more raises it. A long press stores a row position in showDelIds so
 * that row shows a delete control on its next bind, and a successful delete removes the item and
 * clears those positions.
 */
package cc.velnomex.message.fragment.notification

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import cc.velnomex.message.MessageModule
import cc.velnomex.message.R
import cc.velnomex.message.api.HttpMessageApi
import cc.velnomex.message.base.MessageUtil
import cc.velnomex.message.bean.MessageItem
import cc.velnomex.message.bean.MessageListData
import cc.velnomex.message.bean.Sender
import cc.velnomex.message.bean.toData
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.Router
import kotlinx.android.synthetic.main.activity_message_history.*
import kotlinx.coroutines.launch

@Router(path = "system/notice/old")
class MessageNoficationHistoryActivity:BaseModuleActivity() {

    /**
     * Created in initView; updateView and deleteRecord push changes through it.
     */
    lateinit var mRecyclerAdapter: BaseRecyclerAdapter<MessageItem>
    /**
     * Set in initData from the intent extra; loadData and updateNavView read it, so they fail if
     * called before it is assigned.
     */
    lateinit var sender: Sender
    /**
     * Messages loaded so far across pages: page 1 replaces it with the response list, later pages
     * append to it.
     */
    var data: MutableList<MessageItem> = mutableListOf()
    /**
     * Holds adapter positions, not message ids, so refresh, row taps and successful deletes clear
     * it rather than leave marks on shifted rows.
     */
    var showDelIds: MutableList<Int> = mutableListOf()
    /**
     * Page number sent to HttpMessageApi.Detail; a failed later page is rolled back, so going 2 to
     * 3 and failing leaves 2 and the next load-more asks for 3 again.
     */
    var currentPage = 1

    override fun obtainLayoutId(): Int = R.layout.activity_message_history

    override fun initView() {
        UMUtils.event(RecordUtils.V3ViewMessageNoticeHistory())
        ivBack.setOnClickListener { finish() }
        mRecyclerAdapter = object : BaseRecyclerAdapter<MessageItem>(this) {
            override fun onCreateViewLayoutID(viewType: Int) = R.layout.item_message_notification_history
            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item = mList[position]
                // Fires on every bind, so a row scrolled back into view reports its exposure
                // again.
                UMUtils.event(RecordUtils.V3ExpoMessageNoticeHistorySku(item.contentId.toString(),item.sender.id.toString()))
                holder?.apply {
                    // Long press reveals the delete button for this row
                    get<View>(R.id.cLayout).setOnLongClickListener {
                        // Repeated long presses add the same position again, which is harmless
                        // because the bind only checks contains().
                        showDelIds.add(position)
                        mRecyclerAdapter.notifyItemChanged(position)
                        true
                    }
                    setText(R.id.tvTime, TimeUtils.formatDate(item.createAt))
                    setText(R.id.tvTitle,item.data.text.title)
                    setText(R.id.tvContent,item.data.text.summary)
                    val ivContent = get<AppCompatImageView>(R.id.ivContent)
                    // Holders are recycled, so the else branch must hide the view or a previous
                    // row's image would stay visible.
                    if (item.data.text.image.isNotEmpty()){
                        ivContent.visibility = View.VISIBLE
                        ImageLoader.load(mContext,item.data.text.image,ivContent)
                        ivContent.setOnClickListener { MessageModule.showPic!!.invoke(this@MessageNoficationHistoryActivity,item.data.text.image) }
                    }else{
                        ivContent.visibility = View.GONE
                    }
                    val layoutQueryMore = get<View>(R.id.layoutQueryMore)
                    if (item.data.text.url.isNotEmpty()){
                        layoutQueryMore.visibility = View.VISIBLE
                        layoutQueryMore.setOnClickListener {
                            MessageModule.jumpUrl?.apply {
                                if (item.data.text.url.isNotEmpty()){
                                    invoke(this@MessageNoficationHistoryActivity,item.data.text.url)
                                }
                            }
                        }
                    }else{
                        layoutQueryMore.visibility = View.GONE
                    }

                    val layoutDel = get<View>(R.id.layoutDel)
                    // Decided afresh on each bind, so notifyItemChanged after a long press is what
                    // makes the control appear.
                    layoutDel.visibility = if (showDelIds.contains(position)) View.VISIBLE else View.GONE
                    layoutDel.setOnClickListener {
                        deleteRecord(item)
                    }
                }
            }
        }

        // Any tap first hides all delete controls; navigation and its click event happen only when
        // jumpUrl is set and the url is non-empty.
        mRecyclerAdapter.setOnItemClickListener{ parent,view,position,id ->
            showDelIds.clear()
            mRecyclerAdapter.notifyDataSetChanged()
            val item = data[position]
            MessageModule.jumpUrl?.run {
                if (item.data.text.url.isNotEmpty()) {
                    UMUtils.event(RecordUtils.V3ClkMessageNoticeHistorySku(item.contentId.toString(),item.sender.id.toString()))
                    invoke(this@MessageNoficationHistoryActivity,item.data.text.url)
                }
            }
        }
        mRecylerView.adapter = mRecyclerAdapter
        layoutRefresh.setEnableRefresh(true)
        layoutRefresh.setEnableLoadMore(true)
        layoutRefresh.setOnRefreshListener {
            // Also clears marked positions, since the reloaded list may not match the old rows.
            currentPage = 1
            showDelIds.clear()
            loadData()
        }
        layoutRefresh.setOnLoadMoreListener {
            currentPage++
            loadData()
        }
    }

    override fun initData() {
        // The cast throws here if the extra is missing, before any request is made.
        sender = intent.getParcelableExtra<Sender>("sender") as Sender
        updateNavView()
        loadData()
    }
    /**
     * Ends both indicators because the same loadData serves refresh and load-more.
     */
    fun stopLoading(){
        layoutRefresh.finishRefresh()
        layoutRefresh.finishLoadMore()
    }

    fun loadData(){
        lifecycleScope.launch {
            HttpMessageApi.Detail(currentPage,sender.id).doRequest().apply {
                // Runs before the success check so the indicator also stops on failure.
                stopLoading()
                if (isSuccess) {
                    val messageData = result.toData(MessageListData::class.java)
                    if (currentPage==1) {
                        data.clear()
                        data = messageData.list
                    }else
                        data.addAll(messageData.list)
                    // A short page means the end: if the limit were 20 and 12 items came back,
                    // load-more is marked finished.
                    layoutRefresh.loadMoreFinished(messageData.list.size<HttpMessageApi.Detail.limit)
                    updateView()
                } else if (currentPage > 1) {
                    currentPage--
                }
            }
        }
    }

    private fun updateView(){
        mRecyclerAdapter.replaceList(data)
        val isNotEmpty = data.isNotEmpty()
    }

    private  fun updateNavView(){
        ImageLoader.loadHeader(this,sender.avatar,ivPhoto)
        // The badge is shown only when vip exists and its icon string is non-empty; otherwise it
        // is hidden.
        if (sender.vip!=null && !sender.vip?.icon.isNullOrEmpty()){
            ivVip.visibility = View.VISIBLE
            ImageLoader.loadHeader(this,sender.vip?.icon!!,ivVip)
        }else{
            ivVip.visibility = View.GONE
        }
        tvTitle.text = sender.nickName()
        // One handler shared by the name and the avatar, both opening the sender's profile.
        val openSenderProfile: (View) -> Unit = {
            UMUtils.event(RecordUtils.V3ClkMessageNoticeHistoryProfile(sender.id.toString()))
            MessageUtil.gotoUserDetail(sender.id,sender.nickName(),this)
        }
        tvTitle.setOnClickListener(openSenderProfile)
        ivPhoto.setOnClickListener(openSenderProfile)
    }

    private fun deleteRecord(item:MessageItem){
        lifecycleScope.launch {
            HttpMessageApi.Delete(item.id).doRequest(true).apply {
                // On failure nothing changes and the delete control stays visible.
                if (isSuccess){
                    ToastUtils.showShort("删除成功")
                    showDelIds.clear()
                    data.remove(item)
                    // Rebinds every row, so with showDelIds now empty no row keeps its delete
                    // control.
                    mRecyclerAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
