/*
 * Shows a paged list of consult notices of one type, read from the NOTICE_TYPE extra, and asks the
 * server to mark that type as read when opened. The activity asks ConsultNoticePresent for pages,
 * and the presenter calls back onNoticeMsgListResponse, which either replaces or appends rows in
 * the inner adapter. The offset and refresh fields are the shared paging state: listeners set them
 * before a request and the response handler reads them, so a response is handled according to the
 * gesture last started.
 */
package com.velnomex.kyconsult.notice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.app.component.constant.IntentKeyStringConstant
import com.app.component.constant.MessageParamConstant
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.bean.MessageItem
import com.velnomex.kyconsult.bean.MessageListBean
import com.velnomex.kyconsult.databinding.LayoutConsultNoticeBinding
import org.greenrobot.eventbus.EventBus

@Router(path = "consult/notice")
class ConsultNoticeActivity : BModuleMVPActivity<IConsultNoticeView, ConsultNoticePresent>(), IConsultNoticeView {

    /**
     * Read from the intent on every access; the activity must be started with this extra, since a
     * missing value throws at the !!.
     */
    val noticeType: String
        get() = intent.getStringExtra(IntentKeyStringConstant.NOTICE_TYPE)!!

    lateinit var binding: LayoutConsultNoticeBinding

    /**
     * Start of the page last shown; it stays 0 after a pull-to-refresh and grows by limit only
     * after a load-more page arrives.
     */
    private var offset = 0
    private val limit = 10
    /**
     * Tells onNoticeMsgListResponse whether to replace or append; it starts true so the first page
     * fills the empty list.
     */
    private var refresh = true

    override fun createPresenter(): ConsultNoticePresent {
        return ConsultNoticePresent()
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        // Only the VIEW type gets its own title; other types keep the title from the layout.
        if (noticeType == MessageParamConstant.VIEW) {
            binding.title.text = "浏览通知"
        }
        val adapter = ConsultNoticeAdapter()
        binding.noticeRecycler.adapter = adapter

        // Both requests go out together with no ordering between them; the list request starts at
        // offset 0 with refresh still true.
        requestNoticeMsgList(limit, offset)
        requestReadMsg()
    }

    private fun requestReadMsg() {
        presnenter?.requestReadMsg(noticeType)
    }

    private fun requestNoticeMsgList(limit: Int, offset: Int) {
        presnenter?.requestNoticeMsgList(limit, offset, noticeType)
    }

    override fun initListener() {
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            offset = 0
            refresh = true
            requestNoticeMsgList(limit, offset)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more requests the page after the current one and moves offset ahead only once
            // it arrives. For example, offset goes from 0 to 10.
            refresh = false
            requestNoticeMsgList(limit, offset + limit)
        }
    }

    override fun onNoticeMsgListResponse(messageListBean: MessageListBean) {

        // One handler serves both gestures, so both indicators are stopped whichever one was
        // active.
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()

        val consultNoticeAdapter = binding.noticeRecycler.adapter as ConsultNoticeAdapter
        if (refresh) {
            consultNoticeAdapter.replaceList(messageListBean.list)
        } else {
            // Offset advances only here, so a page that never arrives leaves it unchanged; with
            // limit 10 a second load-more requests offset 20 and leaves offset at 20 once that
            // page lands.
            offset += limit
            consultNoticeAdapter.addListAtEnd(messageListBean.list)
        }
    }

    /**
     * binding is assigned only here, so initData and initListener rely on this running before
     * them.
     */
    override fun obtainLayoutId(): View {
        binding = LayoutConsultNoticeBinding.inflate(layoutInflater)
        return binding.root
    }

    inner class ConsultNoticeAdapter : BaseRecyclerAdapter<MessageItem>(this@ConsultNoticeActivity) {
        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.let {

                val noticeItem = mList[position]

                //时间
                val timeStamp = TimeUtils.parseIsoStrToTimeStamp(noticeItem.createdAt)
                // createdAt is an ISO time string, turned into a timestamp and then into the
                // display text by TimeUtils.
                val noticeTimeText = it.getText(R.id.noticeTimeText)
                noticeTimeText.text = TimeUtils.getMsgTimeString(timeStamp)

                //标题
                val noticeTitle = it.getText(R.id.noticeTitleText)
                noticeTitle.text = noticeItem.title

                //内容
                val noticeContent = it.getText(R.id.noticeTitleDesc)
                noticeContent.text = noticeItem.content

                //按钮
                val buttonLL = it.get<View>(R.id.buttonLL)
                // Hidden first because rows are reused: an item without a url must not keep a
                // button shown for an earlier item.
                buttonLL.visibility = View.GONE
                noticeItem.data.url?.let { url ->
                    buttonLL.visibility = View.VISIBLE
                    val noticeToDetail = it.getText(R.id.noticeToDetail)
                    // TextUtils.isEmpty is true for both null and empty text, so either falls back
                    // to the default label.
                    noticeToDetail.text = if (TextUtils.isEmpty(noticeItem.data.button)) "查看详情" else noticeItem.data.button ?: ""
                    // The click posts the url as a RouterEvent on the default EventBus instead of
                    // navigating here, leaving it to whatever subscriber handles that event.
                    noticeToDetail.setOnClickListener { _ ->
                        EventBus.getDefault().post(Event.RouterEvent(url))
                    }
                }
            }
        }

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_consult_notice
        }

    }
}
