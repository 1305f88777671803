/*
 * Runs the consultant and user search screen and keeps a search history that is saved between
 * sessions. The history list is read lazily from a SharedPreferences JSON string and shown as
 * inflated chip views. A search starts from the keyboard's search action or from a tapped chip.
 * Each search moves its keyword to the front of the history, saves it, rebuilds the chips, and
 * then sends one of two HTTP requests, chosen by LoginModule.mIsConsult. The coroutine waits for
 * the success callback and then shows either the adapter's results or the empty view.
 */
package com.velnomex.kyconsult.module.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.IdentityMark
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.google.gson.reflect.TypeToken
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpSearchDoctorListImpl
import com.velnomex.kyconsult.api.HttpSearchUserListImpl
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.databinding.ActivitySearchBinding
import com.velnomex.kyconsult.module.search.data.HistorySearch
import com.velnomex.kyconsult.module.search.data.SearchResult
import com.kotlin.login.LoginModule
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.dialog.CommonDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class SearchActivity : BaseActivityWithViewBinding<ActivitySearchBinding>() {

    /**
     * Binds each SearchResult row. The avatar is loaded only when present, the service count row
     * is hidden when blank, and the identity tag image appears only when LoginModule.mIsConsult is
     * false.
     */
    val mAdapter = object : BaseQuickAdapter<SearchResult, BaseViewHolder>(R.layout.item_chat_healing_teacher) {
        override fun convert(helper: BaseViewHolder?, item: SearchResult?) {
            item?.let {
                helper?.run {
                    val iv = getView<ImageView>(R.id.iv_icon)
                    it.userAliasCounsellingAvatar?.let { avatar ->
                        ImageLoader.loadHeader(
                            this@SearchActivity,
                            avatar,
                            iv
                        )
                    }
                    val name = getView<FitTextView>(R.id.tv_name)
                    // A non-empty remark takes priority over the counselling name. For example,
                    // remark "Dr A" with name "Li" shows "Dr A", and the part matching the current
                    // query is highlighted.
                    val nameStr = if (item.remark.isNullOrEmpty())
                        item.userAliasCounsellingName ?: ""
                    else item.remark.toString()
                    name.text = KYConsultUtil.matcherSearchText(
                        resources.getColor(R.color.c3B3FBD),
                        nameStr,
                        binding.et.text.toString()
                    )
                    val service = getView<FitTextView>(R.id.tv_service)
                    // serviceCount is a string, so it is parsed to Int before formatting.
                    if (it.serviceCount.isNullOrEmpty())
                        service.gone()
                    else {
                        service.visible()
                        service.text =
                            "服务人次 : " + KYConsultUtil.formatServiceCount(it.serviceCount.toInt())
                    }
                    // The row opens the chat for userAliasId, with "" when the id is null. The
                    // analytics click event is recorded only on the non-consult side.
                    itemView.setOnClickListener { _ ->
                        KYConsultModule.toConsultChatActivity(item.userAliasId ?: "")
                        if (!LoginModule.mIsConsult) {
                            UMUtils.event(
                                RecordUtils.ConsultantSerarchResultClick(
                                    item.userAliasId,
                                    item.userAliasCounsellingName,
                                    null
                                )
                            )
                        }
                    }
                    iv.setOnClickListener {
                        RouterUtils.route("user/detail?id={${item.userAliasId}}")
                    }
                    val childTag = getView<ImageView>(R.id.iv_tag)
                    if (!LoginModule.mIsConsult) {
                        childTag.visible()
                        // Uses the image of the first identity whose tag equals "liaoyushi". If
                        // there is none, normal is null and Glide receives a null url.
                        val normal =
                            IdentityMark.mIdentity?.firstOrNull {
                                it.identityTag == "liaoyushi"
                            }?.tagImages?.normal
                        Glide.with(this@SearchActivity)
                            .load(normal?.url)
                            .override(normal?.width.init(), normal?.height.init()).into(childTag)
                    } else {
                        childTag.gone()
                    }
                    val div = getView<View>(R.id.divider)
                    // Hides the divider on the last row. For example, with five items only
                    // position 4 hides it.
                    div.visibility = if (itemCount - 1 == adapterPosition) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * The first access reads the stored JSON. If nothing parses, fromJson gives null and the list
     * starts as an empty ArrayList, so later add and clear calls work on a real list.
     */
    val mHistoryList: MutableList<HistorySearch> by lazy {
        GsonUtils.getInstance()
            .gson()
            .fromJson(getHistory(), object : TypeToken<List<HistorySearch>>() {}.type)
            ?: arrayListOf()
    }

    override fun getViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    /**
     * The chips are built before the edit text is wired, so any saved history shows as soon as the
     * screen opens.
     */
    override fun init(savedInstanceState: Bundle?) {
        KeyboardUtils.showSoftInput(this)
        setHistoryUI()
        setEditText()
        binding.rvResult.adapter = mAdapter
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.ivClear.setOnClickListener {
            CommonDialog(this)
                .setTitle("确认清除全部历史记录?")
                .setDesc("")
                .leftText("取消")
                .rightText("确定", resources.getColor(R.color.c3B3FBD))
                .setClickListener(object : CommonDialog.ClickListener {
                    override fun onLeftClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                    }

                    // Hides the history group, empties the list, and saves the empty list so the
                    // cleared state survives a restart.
                    override fun onRightClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                        binding.group.gone()
                        mHistoryList.clear()
                        setHistory()
                    }
                })
                .show()
        }
        UMUtils.event(RecordUtils.ConsultantSerarchResultView())
    }

    private fun setEditText() {
        val et = binding.et
        et.hint = if (LoginModule.mIsConsult) "搜索用户" else "搜索聊愈师/心理咨询师"
        // When the field's own callback fires, the text is cleared and the history group comes
        // back only if there is history. Results and the empty view are hidden either way.
        et.mCallBack = {
            et.setText("")
            if (mHistoryList.isNotEmpty()) binding.group.visible()
            binding.rvResult.gone()
            binding.tvEmpty.gone()
        }
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(text: Editable?) {
                // The search icon always stays at the start. The close icon appears at the end
                // only while the text is non-empty.
                et.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_search_grey,
                    0,
                    if (text.isNullOrEmpty())
                        0
                    else
                        R.mipmap.ic_input_close,
                    0
                )
            }
        })
        et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, action: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the search action. Any other editor action returns false
                // and gets default handling.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    search(et.text.toString())
                    return true
                }
                return false
            }
        })
    }

    private fun search(keyWords: String) {
        // An empty keyword is not added to history, but the request below is still sent with it.
        if (keyWords.isNotEmpty()) {
            // Removing any existing copy first keeps entries unique. For example, history [a, b]
            // searched with b becomes [b, a].
            mHistoryList.removeAll { it.name == keyWords }
            mHistoryList.add(0, HistorySearch(keyWords))
            // The list grows by at most one per search, so dropping the single oldest entry keeps
            // it at ten.
            if (mHistoryList.size > 10) mHistoryList.removeLastOrNull()
            setHistory()
            setHistoryUI()
        }
        lifecycleScope.launch {
            val list = if (!LoginModule.mIsConsult) {
                val api = HttpSearchDoctorListImpl(keyWords)
                // Only onRequestSuccess resumes this continuation. Without a success callback the
                // coroutine stays suspended until lifecycleScope is cancelled.
                suspendCoroutine<List<SearchResult>> {
                    api.requestNewDomain(object : NewDomainArrayHttpCallBack<SearchResult>(
                        SearchResult::class.java,
                        HttpConfig.currentLoading()
                    ) {
                        override fun onRequestSuccess(datas: List<SearchResult>) {
                            it.resume(datas)
                        }
                    })
                }
            } else {
                val api = HttpSearchUserListImpl(keyWords)
                suspendCoroutine<List<SearchResult>> {
                    api.requestNewDomain(object : NewDomainArrayHttpCallBack<SearchResult>(
                        SearchResult::class.java,
                        HttpConfig.currentLoading()
                    ) {
                        override fun onRequestSuccess(datas: List<SearchResult>) {
                            it.resume(datas)
                        }
                    })
                }
            }
            // The history group is hidden once a response arrives, whether or not it has results.
            binding.group.gone()
            if (list.isEmpty()) {
                binding.rvResult.gone()
                binding.tvEmpty.visible()
            } else {
                binding.rvResult.visible()
                binding.tvEmpty.gone()
                // setNewData replaces the previous results instead of adding to them.
                mAdapter.setNewData(list)
            }
        }
    }

    /**
     * Removing all views first stops a rebuild from duplicating chips. Chips follow list order, so
     * the newest search comes first.
     */
    private fun setHistoryUI() {
        binding.rvHistory.removeAllViews()
        mHistoryList.forEach {
            val view =
                layoutInflater.inflate(R.layout.item_chat_healing_name, binding.rvHistory,false)
            view.findViewById<FitTextView>(R.id.tv_name)
                .text = it.name
            // A tap puts the keyword in the field, moves the cursor to its end, and runs search.
            // That search moves the keyword to the front and rebuilds these chips.
            view.setOnClickListener { _ ->
                binding.et.setText(
                    it.name
                )
                binding.et.setSelection(it.name.length)
                search(it.name)
            }
            binding.rvHistory.addView(view)
        }
        // This hides the group only when history is empty and never makes it visible.
        if (mHistoryList.isEmpty()) binding.group.gone()
    }

    /**
     * Writes the whole list as a JSON array under key "history" in the "chat_healing_search"
     * preferences file. getHistory reads from the same file and key.
     */
    fun setHistory() {
        SPUtils.getInstance("chat_healing_search")
            .put("history", GsonUtils.getInstance().gson().toJson(mHistoryList))
    }

    private fun getHistory(): String? {
        return SPUtils.getInstance("chat_healing_search").getString("history")
    }
}
