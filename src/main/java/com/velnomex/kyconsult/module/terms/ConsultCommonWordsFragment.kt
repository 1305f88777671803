/*
 * Shows a phrase picker with a horizontal strip of category tabs above a ViewPager2 holding one
 * page per category, and both are fed from one list loaded over the network on every resume. A tab
 * click and a page swipe both go through changeTab, which keeps nowSelectItem, the tab highlight
 * and the pager position in step. A phrase picked on a page goes to termOptListener, and the back
 * icon calls backFunction; the host sets both. initView needs the inflated view, so it runs from
 * onViewCreated.
 */
package com.velnomex.kyconsult.module.terms

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpCommonWordImpl
import com.velnomex.kyconsult.module.terms.data.CommonWordItem
import com.velnomex.kyconsult.module.terms.data.CommonWordList
import com.velnomex.kyconsult.module.terms.widget.ConsultCommonWordsAdapter
import com.bralevex.biz_kit.common.extentions.click
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.kotlin.net.HttpApi
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.ColorTools
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class ConsultCommonWordsFragment : Fragment() {

  // 常用语数据列表
  private val commonTermList = ArrayList<CommonWordItem>()

  // 常用语列表的页面适配器
  private val pageAdapter: ConsultCommonWordsAdapter by lazy {
    // The page adapter hands back the picked phrase text, and a null termOptListener drops the
    // click.
    ConsultCommonWordsAdapter(requireContext()) {
      termOptListener?.click(it)
    }
  }

  // 选中项
  var nowSelectItem = 0

  // 分类项列表适配器
  private val mAdapter by lazy {
    object : BaseRecyclerAdapter<CommonWordItem>(requireContext()) {
      override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_common_words_tab
      }

      override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        baseHolder?.apply {
          setVisible(R.id.itemCommonTermTabItemText, true)
          val text = convertView.findViewById<TextView>(R.id.itemCommonTermTabItemText)
          // The selected tab gets a coloured background and white text, while every other tab
          // resets its background and uses translucent black text, so rebinding the old and new
          // positions is enough to move the highlight.
          if (isSelect(position)) {
            convertView.setBgCorner(1, Color.parseColor("#646ED9"))
            text.setTextColor(Color.WHITE)
          } else {
            convertView.setBgCorner(0, 0)
            text.setTextColor(ColorTools.parseColor("#000000", 0.6f))
          }
          setText(R.id.itemCommonTermTabItemText, mList[position].name)
        }
      }

      /**
       * 是否是选中项目
       */
      fun isSelect(index: Int): Boolean {
        // The size check keeps a stale nowSelectItem from highlighting anything once a refresh has
        // shrunk the list.
        return index < list.size
            && nowSelectItem == index
      }
    }
  }

  // 列表点击监听
  private val onTabItemClickListener = AdapterView.OnItemClickListener { parent, view, position, _ ->
    changeTab(position)
    // The tab switch runs before the analytics call, so the tracked item is already the selected
    // one.
    SensorsDataAutoTrackHelper.trackListView(parent, view, position)
  }

  /**========== 插入数据的方法 ===============**/
  // 点击接口
  var termOptListener: ITermOptListener? = null

  // 返回接口
  var backFunction: (() -> Unit)? = null

  interface ITermOptListener {
    /**
     * The empty default body means an implementation may leave click out and still compile.
     */
    fun click(text: String) {}
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_common_words, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()

    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    // Data is fetched again on every resume, but nowSelectItem is not reset, so the same index
    // stays selected across reloads.
    this.refreshData()
    FragmentTrackHelper.trackFragmentResume(this)
  }

  /**
   * 初始化界面
   */
  fun initView() {
    requireView().findViewById<AppCompatImageView>(R.id.ivBack).click {
      backFunction?.invoke()
    }
    this.initViewPager()
    this.initTabLayout()
  }

  /**
   * 初始化页面控件
   */
  private fun initViewPager() {
    requireView().findViewById<ViewPager2>(R.id.consultCommonTermViewPager).apply {
      isUserInputEnabled = true
      adapter = pageAdapter
      orientation = ViewPager2.ORIENTATION_HORIZONTAL
      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          // changeTab updates nowSelectItem before calling setCurrentItem, so the page callback
          // that follows sees an equal position and does not call changeTab a second time.
          if (position != nowSelectItem) {
            changeTab(position)
          }
        }
      })
    }
  }

  /**
   * 初始化 Tab 条目
   */
  private fun initTabLayout() {
    mAdapter.setOnItemClickListener(onTabItemClickListener)
    requireView().findViewById<MRecyclerView>(R.id.consultCommonTermTab).apply {
      adapter = mAdapter
    }
  }

  /**
   * 修改目前展示
   */
  private fun changeTab(itemIndex: Int) {
    // For example, if tab 0 is selected and tab 2 is clicked, old becomes 0 and nowSelectItem
    // becomes 2. Rows 0 and 2 are then rebound, and the pager jumps to page 2 without animation.
    if (nowSelectItem == itemIndex) return
    val old = nowSelectItem
    nowSelectItem = itemIndex

    this.mAdapter.notifyItemChanged(old)
    this.mAdapter.notifyItemChanged(nowSelectItem)

    requireView().findViewById<ViewPager2>(R.id.consultCommonTermViewPager)
      .setCurrentItem(nowSelectItem, false)
  }

  fun refreshData() {
    lifecycleScope.launch {
      // suspendCoroutine turns the callback request into a suspending call. An error resumes it
      // with null, and the elvis return then ends the coroutine, so the lists already shown stay
      // unchanged.
      val data = suspendCoroutine<CommonWordList?> {
        val api: HttpApi = HttpCommonWordImpl()
        api.requestNewDomain(
          object : NewDomainHttpCallBack<CommonWordList>(CommonWordList::class.java, null) {
            override fun onRequestSuccess(data: CommonWordList) {
              // 请求数据成功
              it.resumeWith(Result.success(data))
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
              // 请求失败时提示并返回空数据
              super.onRequestError(errorCode, errorMsg)
              it.resumeWith(Result.success(null))
            }
          }
        )
      } ?: return@launch
      // The list is cleared and refilled in place, so its contents are swapped without replacing
      // the object.
      commonTermList.run {
        clear()
        addAll(data.commonWord)
      }
      this@ConsultCommonWordsFragment.updatePageData()
    }
  }

  /**
   * 更新页面数据
   */
  private fun updatePageData() {
    // Both adapters get the same list, so tab i and page i always refer to the same category.
    mAdapter.replaceList(commonTermList)
    pageAdapter.replaceList(commonTermList)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // This override and the two below only forward visibility changes to the tracking helper after
    // the framework call.
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
  }

  override fun onPause() {
    super.onPause()
    FragmentTrackHelper.trackFragmentPause(this)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
  }
}
