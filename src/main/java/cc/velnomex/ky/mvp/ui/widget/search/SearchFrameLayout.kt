/*
 * Shows a rotating text banner of search keywords and opens a Flutter search page when an item is
 * tapped. When the view is attached to a window, it requests keywords through SearchDataHelper,
 * turns them into banner texts and sets the text colors. It then builds a CustomAdapter whose item
 * clicks are forwarded to the registered OnSearchBannerHandleListener. The adapter reads
 * searchColor and notSearchColor each time it binds an item, so the colors must be set before the
 * data is handed over. An empty keyword list is replaced by one placeholder text, and tapping it
 * opens the search page with no keyword data.
 */
package cc.velnomex.ky.mvp.ui.widget.search

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cc.velnomex.ky.flutter.FlutterRouter
import cc.velnomex.ky.flutter.MFlutterAct
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.ui.R
import com.kotlin.ui.widget.banner.BaseAdapter
import com.kotlin.ui.widget.banner.SearchTextBanner

class SearchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val textBanner: SearchTextBanner
    /**
     * Color for every item except the last one, read by CustomAdapter on each bind, so a change
     * affects only later binds.
     */
    var searchColor: Int
    /**
     * Color used only for the item at the last position.
     */
    var notSearchColor: Int
    private var onSearchBannerHandleListener: OnSearchBannerHandleListener? = null

    init {
        inflate(context, R.layout.layout_serach_banner, this)
        textBanner = findViewById(R.id.banner)
        searchColor = Color.parseColor("#CC000000")
        notSearchColor = Color.parseColor("#4D000000")
    }

    fun addSearchClickListener(onSearchBannerHandleListener: OnSearchBannerHandleListener?) {
        this.onSearchBannerHandleListener = onSearchBannerHandleListener
    }

    /**
     * Each call builds a new adapter. Its clicks go through the listener field at click time, so a
     * listener registered after this call, as initData does, still receives them.
     */
    fun addSearchData(data: List<String>, loopTimes: Int = 0) {
        val adapter = CustomAdapter(context, data)
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                onSearchBannerHandleListener?.onSearchClick(position)
            }
        })

        textBanner.setLoopListener(object : SearchTextBanner.LoopListener {
            override fun onLoopCompleted() {
                onSearchBannerHandleListener?.onBannerCompleteLoop()
            }
        })
        textBanner.setAdapter(adapter, loopTimes)
    }


    fun setBannerTextColor(searchColor: Int, notSearchColor: Int) {
        this.searchColor = searchColor
        this.notSearchColor = notSearchColor
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the network request in the layout editor; every real attach issues a new request.
        if (isInEditMode) return
        initData()
    }

    private fun initData() {
        SearchDataHelper.obtainData {
            val dataLists = mutableListOf<String>().apply {
                addAll(it.list.map { it.content })
            }
            // With no keywords, the single placeholder is also the last item, so it gets
            // notSearchColor; otherwise both colors match and every item looks the same.
            if (dataLists.isEmpty()) {
                setBannerTextColor(
                    Color.parseColor("#CC000000"),
                    Color.parseColor("#4D000000")
                )
                dataLists.add("点击搜索更多内容")
            } else {
                setBannerTextColor(
                    Color.parseColor("#CC000000"),
                    Color.parseColor("#CC000000")
                )
            }
            // The colors were set above, so the adapter's first binds already use them.
            addSearchData(dataLists, -1)
            addSearchClickListener(object : OnSearchBannerHandleListener {
                override fun onSearchClick(position: Int) {
                    val data = mutableMapOf<String, Any>().apply {
                        // In the placeholder case the list is empty, so the page opens with an
                        // empty map.
                        if (it.list.isNotEmpty()) {
                            // The position indexes both dataLists and it.list because dataLists
                            // keeps the list's order; for example, tapping position 2 sends the
                            // third item's keyword, banner and link.
                            val searchKey = it.list.get(position)
                            put("keyword", searchKey.search_keyword)
                            put("image", searchKey.ads_content.banner)
                            put("link", searchKey.ads_content.link_url)
                        }
                    }
                    FlutterRouter.toPage(this@SearchFrameLayout.context, "fl/search", data, MFlutterAct::class.java)
                    UMUtils.event(RecordUtils.SearchEntranceClick(Records.PTSearchPageName.SheQuZiDingYiDaoHangTab))
                }

                override fun onBannerCompleteLoop() {

                }

            })

        }
    }

    interface OnSearchBannerHandleListener {
        fun onSearchClick(position: Int)
        fun onBannerCompleteLoop()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class CustomAdapter(
        context: Context,
        data: List<String>
    ) : BaseAdapter<String>(
        context, data
    ) {
        private var mItemClickListener: OnItemClickListener? = null
        override fun onCreateView(parent: ViewGroup): View {
            return mInflater.inflate(R.layout.item_text_banner_simple, parent, false)
        }

        override fun onBindViewData(convertView: View, position: Int) {
            val tvTitle = convertView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = getItem(position)
            // The last item uses the "not search" color
            if (position == count - 1) {
                tvTitle.setTextColor(notSearchColor)
            } else {
                tvTitle.setTextColor(searchColor)
            }
            // Sets a new click listener that captures this bind's position.
            convertView.setOnClickListener {
                mItemClickListener?.onItemClick(position)
            }
        }

        fun setItemClickListener(mItemClickListener: OnItemClickListener?) {
            this.mItemClickListener = mItemClickListener
        }
    }
}
