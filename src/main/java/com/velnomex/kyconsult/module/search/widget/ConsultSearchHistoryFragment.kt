/*
 * Keeps a most-recent-first list of up to 10 search keywords and shows each one as a tappable
 * pill. The list is loaded from SPUtils as a JSON array when the fragment is constructed, and it
 * is written back after every change. addHistory and clearHistory change the list, save it and
 * rebuild the pills, and onResume also rebuilds them. Tapping a pill passes its keyword to
 * onItemClickCallBack. The show and exit animations are exposed to the host activity through
 * IAnimFragment.
 */
package com.velnomex.kyconsult.module.search.widget

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.http.net.toList
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.SPUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.search.ConsultSearchActivity
import kotlinx.android.synthetic.main.fragment_consult_search_history.view.*

class ConsultSearchHistoryFragment : Fragment(), ConsultSearchActivity.IAnimFragment {

    // Used in place of an empty stored value so that parsing gives an empty list, and written
    // as-is when the history is cleared.
    private val spHistoryEmpty: String = "[]"
    private val spHistoryKey: String = "CONSULT_SEARCH_HISTORY"
    private val maxHistoryLength: Int = 10
    // Index 0 holds the most recent keyword.
    private val historyList: ArrayList<String> = arrayListOf()

    var onItemClickCallBack : ((keyword:String) -> Unit)? = null

    // Runs at construction, before any view exists, so the list is already filled when addHistory
    // or the first rebuild reads it.
    init {
        val json = SPUtils.getString(spHistoryKey)
        val history = if (TextUtils.isEmpty(json)) spHistoryEmpty else json
        // If toList returns null, the list keeps its current, empty contents.
        history?.toList(String::class.java)?.apply {
            historyList.clear()
            historyList.addAll(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_consult_search_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().consultSearchHistoryClear.setOnClickListener {
            clearHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the pills each time the fragment resumes.
        updateHistoryView()
    }

    // Needs the view to exist, because requireView throws otherwise, so any caller, including
    // addHistory, must run after onCreateView.
    private fun updateHistoryView() {
        if (requireView().consultSearchHistory == null) return

        // The title and the clear button are hidden while there is no history.
        if (historyList.isEmpty()) {
            requireView().consultSearchHistoryTitle.visibility = View.GONE
            requireView().consultSearchHistoryClear.visibility = View.GONE
        } else {
            requireView().consultSearchHistoryTitle.visibility = View.VISIBLE
            requireView().consultSearchHistoryClear.visibility = View.VISIBLE
        }

        // Removes the old pills at once, so they are not shown until the posted block runs.
        requireView().consultSearchHistory.removeAllViews()

        // Posted so that the container has been laid out, because its width is read inside and
        // caps the width of each pill.
        requireView().consultSearchHistory.post {
            // The view may be destroyed before this block runs, so the nullable view is checked
            // first, where requireView would throw.
            if (view == null) return@post
            // Clears again because two rebuilds can be queued, for example onResume followed by
            // addHistory, and the pills would otherwise be added twice.
            requireView().consultSearchHistory.removeAllViews()
            //最大宽度
            val maxWidth = requireView().consultSearchHistory.width
            //子view的宽度
            val layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            for (child in historyList) {
                var childView = TextView(requireContext()).apply {
                    text = child
                    setPadding(
                        SizeUtils.dp2px(12f),
                        SizeUtils.dp2px(8f),
                        SizeUtils.dp2px(12f),
                        SizeUtils.dp2px(8f)
                    )
                    // The size is set in pixels from a dp conversion, so the user's font scale
                    // does not change it.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(12f).toFloat())
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 1
                    // A long keyword is cut to one line ending in an ellipsis at the container
                    // width.
                    this.maxWidth = maxWidth
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.c1A1A1A))
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_border_r_max_f0f0f0)
                }
                requireView().consultSearchHistory.addView(childView, layoutParams)
                childView.setOnClickListener {
                    onItemClickCallBack?.invoke(child)
                }
            }
        }
    }

    /**
     * 添加搜索记录
     */
    fun addHistory(next: String) {
        // Example: with [a, b], adding "a" leaves the list the same and skips the rebuild, while
        // adding "b" gives [b, a] and rebuilds.
        var needUpdate = historyList.isEmpty() || historyList[0] != next
        // A repeated keyword is moved to the front instead of being added twice.
        if (historyList.contains(next)) {
            historyList.remove(next)
        } else {
            // Only a new keyword evicts: with 10 entries, index 9 is dropped and then the keyword
            // is inserted, so the size stays at 10.
            if (historyList.size >= maxHistoryLength) {
                historyList.removeAt(historyList.lastIndex)
            }
        }
        historyList.add(0, next)
        // The whole list is saved as a JSON array, even when needUpdate is false.
        SPUtils.putString(spHistoryKey, GsonUtils.getInstance().gson().toJson(historyList))
        if (needUpdate) updateHistoryView()
    }

    private fun clearHistory() {
        historyList.clear()
        SPUtils.putString(spHistoryKey, spHistoryEmpty)
        updateHistoryView()
    }

    override val showAnim: Int get() = R.anim.consult_in_from_bottom

    override val exitAnim: Int get() = R.anim.consult_out_to_bottom

    override val fragment: Fragment get() = this
}
