/*
 * Searches the message history of one IM conversation and lists the matching messages, with the
 * search term coloured in each row. The layout is inflated in obtainLayoutId. initListener
 * registers a history-search listener with IMManager and sends each keyboard search action to the
 * presenter, along with the conversation id from the intent. Results come back through that
 * listener, which either shows an empty-state message or fills a lazily created adapter. Each row
 * trims its text around the first match, colours every match, and opens the chat screen at that
 * message when tapped. onDestroy unregisters the listener.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.component.constant.ColorConstant
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.databinding.LayoutSearchChatHistoryBinding
import com.velnomex.kyconsult.module.chat.ConsultChatHistoryPresenter
import com.velnomex.kyconsult.module.chat.viewinter.IConsultChatHistoryView
import com.kotlin.login.LoginModule
import com.message.im.IMManager
import com.message.im.bean.MsgBean
import com.message.im.listener.IMHistorySearchListener
import java.util.regex.Pattern

@Router(path = "consult/chat/search")
class ConsultSearchChatHistoryActivity : BModuleMVPActivity<IConsultChatHistoryView, ConsultChatHistoryPresenter>(),
    IConsultChatHistoryView {
    /**
     * Assigned in obtainLayoutId. The watchers, the search listener and the adapter all read it,
     * so it must be set before any of them runs.
     */
    lateinit var binding: LayoutSearchChatHistoryBinding


    /**
     * Created on the first search result and then reused, so later searches only replace its list.
     */
    private var myChatHistoryAdapter: MyChatSearchAdapter? = null


    /**
     * These getters read the intent on every call instead of caching the value, and `!!` throws
     * NullPointerException if the extra is missing.
     */
    private fun getSelfNickName(): String {
        return intent.getStringExtra(IntentKeyStringConstant.IM_SELF_NICK_NAME)!!
    }

    private fun getSelfAvatar(): String {
        return intent.getStringExtra(IntentKeyStringConstant.IM_SELF_AVATAR)!!
    }

    private fun getOtherNickName(): String {
        return intent.getStringExtra(IntentKeyStringConstant.IM_OTHER_NICK_NAME)!!
    }

    private fun getOtherAvatar(): String {
        return intent.getStringExtra(IntentKeyStringConstant.IM_OTHER_AVATAR)!!
    }

    private fun getSearchImId(): String {
        return intent.getStringExtra(IntentKeyStringConstant.IM_ID)!!
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

        // Search results arrive asynchronously in imHistorySearchListener; the registration is
        // undone in onDestroy.
        IMManager.addIMHistorySearchListener(imHistorySearchListener)

        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {

                    // The raw text goes to the presenter without trimming, so an empty box still
                    // starts a search.
                    presnenter?.searchHistoryMsg(binding.searchEdit.text.toString(), getSearchImId())
                }
            }
            // Returning true consumes every editor action, not only IME_ACTION_SEARCH.
            true
        }

        // The clear icon's visibility is handled by two watchers: this one shows it for non-empty
        // text, and the next one hides it for empty text.
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.searchEdit.text.toString().isNotEmpty()) {
                    binding.clearImg.visibility = View.VISIBLE
                }
            }
        })

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isEmpty()) {
                        binding.clearImg.visibility = View.GONE
                    }
                }
            }
        })

        binding.clearImg.setOnClickListener {
            binding.searchEdit.setText("")
            // setText("") has already made the second watcher set the icon to GONE. This line then
            // changes it to INVISIBLE, so the icon keeps its layout space.
            binding.clearImg.visibility = View.INVISIBLE
        }

        binding.cancelSearch.setOnClickListener {
            finish()
        }
    }

    override fun initView() {

    }

    override fun obtainLayoutId(): View {
        binding = LayoutSearchChatHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): ConsultChatHistoryPresenter {
        return ConsultChatHistoryPresenter()
    }

    /**
     * Built during construction, so it already exists when initListener registers it.
     */
    private val imHistorySearchListener: IMHistorySearchListener = object : IMHistorySearchListener {
        override fun onSearchCommplete(msgBeans: List<MsgBean>?) {

            if (myChatHistoryAdapter == null) {
                myChatHistoryAdapter = MyChatSearchAdapter()
                binding.chatHistoryRecycler.adapter =
                    myChatHistoryAdapter
            }

            // Only null selects the empty state. An empty list goes to the else branch and shows
            // an empty recycler instead.
            if (msgBeans == null) {

                val builder =
                    SpannableStringBuilder("没有找到“${binding.searchEdit.text}”相关对内容")
                // The colour starts at index 4, which is the opening quote after the
                // four-character prefix, and ends after the closing quote. For example, with a
                // three-character term the span covers indices 4 to 8 (end 9). The span uses the
                // box's current text, which may differ from the term that was searched.
                builder.setSpan(
                    ForegroundColorSpan(ColorConstant._3B3FBD),
                    4,
                    binding.searchEdit.text.toString().length + 4 + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.emptyText.setText(builder)

                binding.emptyView.visibility = View.VISIBLE
                binding.chatHistoryRecycler.visibility = View.GONE
            } else {

                binding.chatHistoryRecycler.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                myChatHistoryAdapter?.replaceList(msgBeans)
            }
        }
    }


    /**
     * 高亮关键词
     */
    fun highLight(keyWord: String, txt: String, textView: TextView) {
        val spannableString = SpannableString(txt)
        val pattern = Pattern.compile(Pattern.quote(keyWord))
        val matcher = pattern.matcher(txt)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(ColorConstant._3B3FBD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }


    /**
     * An inner class, so rows can read the activity's intent extras and the live search box text.
     */
    inner class MyChatSearchAdapter : BaseRecyclerAdapter<MsgBean>(
        this@ConsultSearchChatHistoryActivity
    ) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_history_chat
        }

        override fun onBindViewHolder(helper: BaseViewHolder?, position: Int) {
            val bean = mList[position]
            helper?.let {
                it.getFitText(R.id.nickName).text =
                    if (bean.isSelfSend) getSelfNickName() else getOtherNickName()

                val avatar = it.get(R.id.avatar) as (CHeaderView)
                // The doctor badge goes on the user's own avatar when LoginModule.mIsConsult is
                // true; otherwise it goes on the other party's avatar.
                if (bean.isSelfSend) {
                    if (LoginModule.mIsConsult) {
                        avatar.setData(getSelfAvatar(), R.mipmap.consult_doctor_sign, null)
                    } else {
                        avatar.setData(getSelfAvatar(), null, null)
                    }
                } else {
                    if (LoginModule.mIsConsult) {
                        avatar.setData(getOtherAvatar(), null, null)

                    } else {
                        avatar.setData(getOtherAvatar(), R.mipmap.consult_doctor_sign, null)
                    }

                }



                it.getFitText(R.id.chatTime).text = TimeUtils.getMsgTimeString(bean.timestamp)

                val textView = it.getFitText(R.id.historyTextKeyword)

                // Read when the row is bound, not at search time, so editing the box after a
                // search changes both the highlighting and the keyword passed on tap.
                val keyword = binding.searchEdit.text.toString()
                if (!TextUtils.isEmpty(bean.textMsgContent)) {
                    val sourceText = bean.textMsgContent

                    sourceText?.let {
                        var newText = ""
                        val startIndex = it.indexOf(keyword)
                        val sourceLen = it.length
                        val keywordLen = keyword.length
                        // 截取关键词前后约20个字符，超出部分用省略号表示
                        if (keywordLen >= 20) {
                            newText = keyword
                        } else if (sourceLen <= 20 || startIndex < 0) {
                            newText = sourceText.substring(0)
                        } else {
                            // Example: source of 40 characters, keyword of 3 at index 30. gap = 8
                            // and the cut starts at 22, giving "…", 8 characters, the keyword and
                            // 7 more, for a total of 19.
                            val gap = (20 - keywordLen) / 2
                            var startCutIndex = startIndex - gap
                            var starSymbol = ""
                            if (startCutIndex < 0) {
                                startCutIndex = 0
                            } else {
                                starSymbol = "…"
                            }

                            var boundary1 =
                                sourceText.substring(startCutIndex, startIndex)
                            val boundary2 =
                                sourceText.substring(startIndex + keywordLen)

                            newText = "$starSymbol$boundary1$keyword$boundary2"
                            // If the text is still short, the start moves left by the shortfall.
                            // Example: the same keyword at index 35 first gives 1+8+3+2 = 14. The
                            // cut then moves 5 earlier to 22, and the text becomes 19 characters.
                            if (newText.length < 19) {
                                startCutIndex = startCutIndex - (19 - newText.length)
                                starSymbol = ""
                                if (startCutIndex < 0) {
                                    startCutIndex = 0
                                } else {
                                    starSymbol = "…"
                                }
                                boundary1 = sourceText.substring(startCutIndex, startIndex)
                                val boundary2 =
                                    sourceText.substring(startIndex + keywordLen)
                                newText = "$starSymbol$boundary1$keyword$boundary2"
                            }
                        }

                        // Colours the keyword in the trimmed text, not in the original message.
                        highLight(keyword, newText, textView)

                    }
                }

                // Opens the chat for this conversation at the tapped message, passing the current
                // keyword.
                it.convertView.setOnClickListener { view->
                    RouterUtils.route(
                        "consult/chat?" + IntentKeyStringConstant.ANOTHER_ALIAS_ID + "=" + getSearchImId() +
                            "&" + IntentKeyStringConstant.IM_MSG_ID + "=" + bean.msgId +
                            "&" + IntentKeyStringConstant.IM_MSG_KEYWORD + "=" + keyword
                    )
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops search results from reaching a destroyed activity's views.
        IMManager.removeIMHistorySearchListener(imHistorySearchListener)
    }

}
