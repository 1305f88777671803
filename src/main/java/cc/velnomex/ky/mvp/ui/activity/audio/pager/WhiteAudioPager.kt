/*
 * Hosts the white-noise section: a ViewPager of child pages driven by a MagicIndicator tab strip.
 * initWhiteAudioTab receives the tab list and keeps only sound and group tabs. It builds one child
 * page per kept tab, in the same order, into pages. That keeps tabList and pages aligned by index.
 * It then wires the tab strip, requests data for the first tab and, when PlayHelper has nothing
 * queued, either restores cached play data or asks for default data. Selecting a page asks the
 * operator for that tab's data, and onRequestAudioDataList hands the response to the page at the
 * returned index. tabList exists only after initWhiteAudioTab, so any data request made earlier
 * throws UninitializedPropertyAccessException.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.pager

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.R
import cc.velnomex.ky.adapter.WhiteChildPagerAdapter
import cc.velnomex.ky.mvp.presenter.audio.AudioUtilPresenter
import cc.velnomex.ky.mvp.ui.activity.audio.IAudioOpreator
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper

import com.dalnotra.kotlin.commom.UMParams
import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean
import com.dalnotra.kotlin.entity.bean.audio.Item
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class WhiteAudioPager(private val context: Context, private val presenter: AudioUtilPresenter, private val opreator: IAudioOpreator): IAudioPager, ViewPager.OnPageChangeListener {

    val inflate: View = View.inflate(context, R.layout.pager_white_audio, null)
    lateinit var viewPager: ViewPager
    lateinit var indicator: MagicIndicator
    /**
     * This same list instance goes to the pager adapter in initView and is refilled in
     * initWhiteAudioTab, followed by notifyDataSetChanged.
     */
    val pages= ArrayList<IChildPager>()
    val SELECTOR_TEXT_COLOR = Color.WHITE
    val UNSELECTOR_TEXT_COLOR = Color.parseColor("#9D9D9D")
    lateinit var tabList: List<Item>

    /**
     * Tab type codes; tabs with any other type get no page and no title.
     */
    val GROUP_TYPE = 2
    val SOUND_TYPE = 1


    override fun addPagerView(): View {
        return inflate
    }

    override fun refreshView() {
        // currentItem indexes pages directly. Only an empty list is guarded, so this relies on
        // pages matching the adapter's count.
        val currentItem = viewPager.currentItem
        if (!CollectionUtil.isEmpty(pages)){
            pages[currentItem].refreshView()
        }
    }

    /**
     * Runs after the property initializers, so inflate is already set when the views are looked
     * up.
     */
    init {
        initView(inflate)
    }

    private fun initView(inflate: View) {
        viewPager = inflate.findViewById(R.id.view_pager)
        indicator = inflate.findViewById(R.id.magic_indicator)
        viewPager.adapter = WhiteChildPagerAdapter(context, pages)
        viewPager.addOnPageChangeListener(this)
    }

    fun requestWhiteAudioType(){
        presenter.requestWhiteAudioType()
    }
    /**
     * 初始化白噪音页面tab
     */
    fun initWhiteAudioTab(tabList: List<Item>) {
        // Example: tabs with types [1, 3, 2] filter to [1, 2], which builds [WhiteChildPager,
        // WhiteClildGroupPager] in that order.
        val tabList = tabList.filter { it.type == SOUND_TYPE || it.type == GROUP_TYPE }
        this.tabList = tabList
        // Cleared first so a repeated call rebuilds the pages rather than appending duplicates.
        pages.clear()
        for (item in tabList) {
            if (item.type == SOUND_TYPE){
                val iChildPager = WhiteChildPager(item.id, context, opreator)
                pages.add(iChildPager)
            }else if(item.type == GROUP_TYPE){
                 val iChildPager = WhiteClildGroupPager(context, opreator)
                pages.add(iChildPager)
            }
        }
        viewPager.adapter?.notifyDataSetChanged()

        val commonNavigator = CommonNavigator(context).apply {
            indicatorMargin = 30
            adapter = object : CommonNavigatorAdapter() {
                // Reads the filtered tabList, so the title count equals pages.size.
                override fun getCount(): Int = tabList.size

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val titleView = ColorTransitionPagerTitleView(context)
                    titleView.normalColor = UNSELECTOR_TEXT_COLOR
                    titleView.selectedColor = SELECTOR_TEXT_COLOR
                    titleView.text = tabList[index].title
                    titleView.setOnClickListener {
                        // A tap moves the pager, which fires onPageSelected when the page changes,
                        // and that triggers the data request.
                        viewPager.currentItem = index
                        UMUtils.event(RecordUtils.ClkDiscoverVoiceMainType(tabList[index].id))
                    }
                    return titleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    val indicator = WrapPagerIndicator2(context)
                    indicator.horizontalPadding = UIUtils.dip2px(this@WhiteAudioPager.context, 16f)
                    indicator.fillColor = Color.parseColor("#1A1A1A")
                    indicator.roundRadius = UIUtils.dip2px(
                        this@WhiteAudioPager.context,
                        60f
                    ).toFloat()
                    return indicator
                }
            }
        }
        indicator.navigator = commonNavigator
        // Keeps the tab strip's selection and indicator in step with pager scrolling.
        ViewPagerHelper.bind(indicator, viewPager)

        // The first tab is requested directly here. An empty filtered list makes tabList[0] throw
        // IndexOutOfBoundsException.
        requestDataList(0)
        // An existing play queue is left untouched; cache restore and default data happen only
        // when it is empty.
        if (PlayHelper.size() > 0){
            return
        }
        if (!TextUtils.isEmpty(PlayHelper.obtainCacheKey())){
            PlayHelper.addCacheData()
            opreator.addItemView()
        }else{
            // Only the first sound tab supplies default data; with no sound tab, nothing is
            // requested.
            for (item in tabList) {
                if (item.type == SOUND_TYPE){
                    requestDefaultData(item.id)
                    break
                }
            }
        }

    }

    private fun requestDefaultData(id: String) {
        opreator.requestDefaultData(id)

    }

    /**
     * position indexes tabList and is passed through, so the response can name its page through
     * indexOfPage.
     */
    fun requestDataList(position: Int){
        opreator.requestDataList(tabList[position].id, true, position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        requestDataList(position)
        UMUtils.onEvent(
            context, UMParams.clk_voice_main_tab, UMUtils.getMap(
                UMParams.tab_id,
                tabList[position].id
            )
        )
    }

    /**
     * The data goes to the page at indexOfPage, the position it was requested for. indexOfPage is passed through
     * unchanged.
     */
    fun onRequestAudioDataList(
        data: AudioDataListBean,
        indexOfPage: Int
    ) {
        // Index lookup into the current pages. If the tabs were rebuilt between request and
        // response, this index refers to the new list.
        pages[indexOfPage].addData(data, indexOfPage)

    }

}
