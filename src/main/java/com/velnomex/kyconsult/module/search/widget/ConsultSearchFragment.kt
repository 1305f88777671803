/*
 * Base for keyword search result lists: a refresh layout wraps a recycler view whose adapter
 * renders ISearchResult rows. updateKeyword stores the keyword and triggers a refresh. The refresh
 * and load-more listener calls the subclass's reqPageData with offset 0 or the current item count,
 * and subclasses return rows through onReceiveData, which replaces or appends them and updates the
 * count and no-more-data state. Each row highlights the first keyword match, starting the text
 * near the matching line. Taps open a chat, hand packed chats to onClickPacked, or do nothing for
 * letters.
 */
package com.velnomex.kyconsult.module.search.widget

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.widgets.ConsultUserAvatarView
import com.velnomex.kyconsult.module.chat.activity.KYDoctorChatActivity
import com.velnomex.kyconsult.module.search.data.ConsultChatSearchResultData
import com.velnomex.kyconsult.module.search.data.ISearchResult
import com.kotlin.ui.widget.DisplayUtils
import com.kotlin.ui.widget.roundview.RoundedImageView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class ConsultSearchFragment : Fragment(), IConsultSearchFragment {

    /**
     * Lazy, so requireContext is first called from initView, after the fragment is attached.
     */
    private val mAdapter by lazy { MAdapter(requireContext()) }

    /**
     * Page length that subclasses request; a batch shorter than this marks the list as having no
     * more data.
     */
    protected val pageSize = 10
    /**
     * Shared by requests and row highlighting; while empty, refresh and load-more finish without
     * requesting anything.
     */
    protected var nowKeyword = ""

    /**
     * Receives the chat data of packed chat rows; while null, tapping those rows does nothing.
     */
    var onClickPacked: ((ConsultChatSearchResultData) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_consult_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here because it calls requireView(), which needs the view that has just
        // been created.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }


    override fun updateKeyword(keyword: String) {
        nowKeyword = keyword
        // autoRefresh ends up in onRefresh, which reloads from offset 0 with the new keyword.
        requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh)?.autoRefresh()
    }


    /**
     * Does nothing for null; otherwise shows the header, divider and count, fills in the avatar
     * and nickname, and makes the header open a chat with a copy of the user. It needs the view to
     * exist.
     */
    protected fun showHead(nowUserData: ConsultChatSearchResultData?) {
        nowUserData?.let { user ->
            requireView().findViewById<RelativeLayout>(R.id.consultSearchResultHead).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.consultSearchResultDivider).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.consultSearchResultCount).visibility = View.VISIBLE
            ImageLoader.load(
                requireContext(), user.avatar,
                requireView().findViewById<RoundedImageView>(R.id.consultSearchResultHeadAvatar)
            )
            requireView().findViewById<MediumBoldTextView>(R.id.consultSearchResultHeadNickname).text = user.nickname
            requireView().findViewById<RelativeLayout>(R.id.consultSearchResultHead).setOnClickListener {
                JumpUtil.jump(requireContext(), KYDoctorChatActivity::class.java, user.copy())
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Sets the adapter and listener, applies canLoadMore, then starts the first refresh; overrides
     * call super before touching the header.
     */
    protected open fun initView() {
        requireView().findViewById<MRecyclerView>(R.id.recWithRefreshRec).adapter = mAdapter
        requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The refresh is still finished when the keyword is empty so the indicator does
                // not stay active.
                if (TextUtils.isEmpty(nowKeyword)) {
                    requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh).finishRefresh()
                } else {
                    reqPageData(0, true)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (TextUtils.isEmpty(nowKeyword)) {
                    requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh).finishLoadMore()
                } else {
                    // The offset is the number of rows already shown, so with 10 rows loaded the
                    // next page starts at 10.
                    reqPageData(mAdapter.itemCount, false)
                }
            }

        })
        requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh).setEnableLoadMore(canLoadMore())
        requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh).autoRefresh()
    }


    /**
     * Implementations report results through onReceiveData with the same isRefresh flag; that call
     * is what finishes the indicator.
     */
    abstract fun reqPageData(offset: Int, isRefresh: Boolean)

    protected fun onReceiveData(list: List<ISearchResult>, isRefresh: Boolean) {
        if (isRefresh) {
            requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh).finishRefresh()
            // The incoming list is copied into a new ArrayList before being handed to the adapter.
            mAdapter.replaceList(ArrayList(list))
        } else {
            requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh).finishLoadMore()
            mAdapter.addListAtEnd(list)
        }
        // Shows the size of this batch only, so after a 10-row page and a 4-row load-more it reads
        // 4.
        requireView().findViewById<TextView>(R.id.consultSearchResultCount).text = "${list.size}条相关即时聊愈记录"
        // A batch of 7 with pageSize 10 sets no-more-data; a full batch of exactly 10 leaves
        // load-more enabled even if nothing remains.
        requireView().findViewById<MRefreshLayout>(R.id.recWithRefreshRefresh).setNoMoreData(list.size < pageSize)
    }

    /**
     * Read once in initView; returning false disables load-more.
     */
    open fun canLoadMore(): Boolean {
        return true
    }

    private inner class MAdapter(context: Context) : BaseRecyclerAdapter<ISearchResult>(context) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_search_result
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
            val result = mList[position]
            // Chat rows hide the content prefix and reply container; letter rows show both.
            if (result.isChat) {
                baseHolder.setVisible(R.id.itemSearchResultContentPre, false)
                baseHolder.setVisible(R.id.itemSearchResultReplyContainer, false)
            } else {
                baseHolder.setVisible(R.id.itemSearchResultContentPre, true)
                baseHolder.setVisible(R.id.itemSearchResultReplyContainer, true)
            }
            val avatarView = baseHolder.convertView.findViewById<ConsultUserAvatarView>(R.id.itemSearchResultAvatar)
            val tvContent = baseHolder.convertView.findViewById<TextView>(R.id.itemSearchResultContent)
            val tvReply = baseHolder.convertView.findViewById<TextView>(R.id.itemSearchResultReply)
            avatarView.setUser(result.getItemUserId(), result.getItemAvatar())
            baseHolder.setText(R.id.itemSearchResultTime, result.getSearchItemTimeString())
            baseHolder.setText(R.id.itemSearchResultNickname, result.getItemNickname())
            setSearchTarget(tvContent, result.getItemContent())
            setSearchTarget(tvReply, result.getItemReply())
            // Packed chats go to onClickPacked, other chats open the chat screen, and letters go
            // to onClickLetterItem.
            baseHolder.convertView.setOnClickListener { view ->
                when {
                    result.isChat -> when {
                        result.isPacked -> {
                            onClickPackedItem(result)
                        }
                        else -> {
                            onClickChatItem(result)
                        }
                    }
                    else -> {
                        onClickLetterItem(result)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        private fun setSearchTarget(textView: TextView, content: String?) {
            // The tag records which content this view was bound to, so the posted block can detect
            // that the view was rebound.
            textView.tag = content
            if (content == null) {
                textView.text = ""
            }
            content?.let { con ->
                val position = con.lowercase().indexOf(nowKeyword.lowercase())
                if (position < 0) {
                    textView.text = con
                    return
                }
                // Deferred with post because the line layout depends on the view's measured width.
                textView.post {
                    // Skips the update if the view has since been bound to other content.
                    if (textView.tag != con) return@post
                    val layout = DisplayUtils.getStaticLayout(con, textView.paint, textView.width)
                    var lineIndex = 0
                    // Finds the first line whose end is at or after the match start.
                    while (lineIndex < layout.lineCount && layout.getLineEnd(lineIndex) < position) {
                        lineIndex++
                    }
                    if (lineIndex + 1 >= layout.lineCount) {
                        lineIndex--
                        lineIndex = lineIndex.coerceAtLeast(0)
                    }
                    // Text from the chosen line start onward, prefixed with "..." unless it starts
                    // at the beginning.
                    val text = when (lineIndex) {
                        0 -> {
                            con.substring(layout.getLineStart(lineIndex))
                        }
                        else -> {
                            con.substring(layout.getLineStart(lineIndex)).let {
                                "...$it"
                            }
                        }
                    }
                    // Offset of the shown text within the content, shifted back by the "..." prefix
                    val lineStart = when (lineIndex) {
                        0 -> layout.getLineStart(lineIndex)
                        else -> layout.getLineStart(lineIndex) - 3
                    }
                    val spannable = SpannableStringBuilder(text)
                    // Match offset inside the shown text: with the line starting at 40 and the
                    // match at 45, lineStart is 37 and pos is 8, which is 3 for "..." plus 5.
                    val pos = when {
                        position < lineStart -> {
                            0
                        }
                        else -> {
                            position - lineStart
                        }
                    }
                    // Colors as many characters as the keyword has, starting at the match.
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.cBlue100)), pos,
                        pos + nowKeyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    textView.text = spannable
                }
            }
        }

        /**
         * When getAsChat returns null, nothing happens.
         */
        private fun onClickPackedItem(itemData: ISearchResult) {
            itemData.getAsChat()?.let { item ->
                onClickPacked?.invoke(item)
            }
        }

        private fun onClickChatItem(itemData: ISearchResult) {
            // Opens the chat with a copy of the item that carries the current keyword.
            itemData.getAsChat()?.let { item ->
                JumpUtil.jump(requireContext(), KYDoctorChatActivity::class.java, item.copy(nowKeyword))
            }
        }

        private fun onClickLetterItem(itemData: ISearchResult) {
            // Letter results currently open nothing
            itemData.getAsLetter()
        }
    }

    /**
     * Satisfies the search interface by returning this instance.
     */
    override val fragment: ConsultSearchFragment
        get() = this

    /**
     * This and the following lifecycle overrides forward the change to the analytics tracker after
     * the framework call.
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
