/*
 * A fragment page that holds a second row of tabs over a ViewPager of ConfigListPage fragments,
 * one for each Children entry. The secondary constructor stores the context, presenter, children,
 * main page id and type. addPagerView then inflates the layout once and builds the child pages and
 * the tab strip from them. Each child page gets the presenter and its ids when it is created. Tab
 * clicks switch the pager and log analytics events chosen by type.
 */
package cc.velnomex.ky.mvp.ui.activity.meditation.pager

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.presenter.meditation.NewMeditationActivityPresenter
import cc.velnomex.ky.mvp.ui.activity.meditation.MyPageAdapter
import cc.velnomex.ky.mvp.ui.activity.meditation.NewMeditationActivity

import com.dalnotra.kotlin.entity.bean.meditation.Children
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ConfigPage() : INewMeditationPager() {
    /**
     * Defaults to SLEEP; it is handed to every child page and decides which click event a tab
     * logs.
     */
    var type: Int? = NewMeditationActivity.SLEEP
    /**
     * Set only by the secondary constructor. A page made with the no-arg constructor, as the
     * fragment framework does when it re-creates fragments, skips the tab setup and shows the bare
     * layout.
     */
    lateinit var children: List<Children>
    var mainPageId: String = ""
    var myPageAdapter: MyPageAdapter? = null
    /**
     * Cached so that a later onCreateView returns the same view instead of building a second set
     * of child pages.
     */
    var inflate:View?=null
    /**
     * addChildrenTab appends here and never clears, so page i pairs with children[i] when the tabs
     * are built once.
     */
    val pages:MutableList<ConfigListPage> = mutableListOf()
    override fun addPagerView(inflater:LayoutInflater,container:ViewGroup?):View {
        if (inflate==null){
            inflate=inflater.inflate(R.layout.new_meditation_page,null)
            if (::children.isInitialized) {
                addChildrenTab(inflate!!, children)
            }
        }
        return inflate!!
    }

    /**
     * The presenter and mainPageId are copied into each child at this point, so both must be set
     * before the layout is first inflated.
     */
    fun addChildrenTab(inflate: View, children: List<Children>) {
        val pager: ViewPager=inflate.findViewById(R.id.subPage)
        val indicator:MagicIndicator=inflate.findViewById(R.id.subIndicator)
        for (child in children) {
            val page = ConfigListPage(type)
            page.addPresent(presenter)
            page.addInfoSubId(child.id.toString())
            page.addInfoMainId(mainPageId.toString())
            pages.add(page)
        }
        // childFragmentManager makes the list pages nested fragments of this page. The adapter
        // keeps the same pages list, so a later call only needs a notify.
        if (myPageAdapter==null){
            myPageAdapter= MyPageAdapter(pages, childFragmentManager)
            pager.adapter=myPageAdapter
        }else{
            myPageAdapter?.notifyDataSetChanged()
        }
        initIndicator(indicator, children,pager)
    }
    /**
     * Unselected titles are translucent white and the selected title is opaque white;
     * ColorTransitionPagerTitleView blends between them while paging.
     */
    val UNSELECT_COLOR = Color.parseColor("#99FFFFFF")
    val SELECT_COLOR = Color.parseColor("#FFFFFFFF")
    /**
     * Used in dip both as the title text size and as the indicator's horizontal padding.
     */
    val INDICATOR_TEXTSIZE = 12
    var mContext:Context?=null
    var presenter: NewMeditationActivityPresenter?=null
    constructor(mContext: Context,presenter: NewMeditationActivityPresenter,supportFragmentManager: FragmentManager,children: List<Children>,mainPageId:String,type:Int) : this() {
        this.mContext=mContext
        this.presenter=presenter
        this.children=children
        this.mainPageId=mainPageId
        this.type=type
    }

    private fun initIndicator(
        subIndicator: MagicIndicator,
        children: List<Children>,
        subPage: ViewPager
    ){
        var commonNavigator = CommonNavigator(mContext)
        commonNavigator.setIndicatorMargin(20)
        commonNavigator.setItemHorPadding(2)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count and each title come from children, so tab index i maps to children[i]
            // and to pager item i.
            override fun getCount(): Int {
                return children.size
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.apply {
                    normalColor = UNSELECT_COLOR
                    selectedColor = SELECT_COLOR
                    text = children[index].title
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, INDICATOR_TEXTSIZE.toFloat())
                    // A click logs one of two events depending on whether type is SLEEP, moves the
                    // pager to that tab, logs a shared tab event, and then reports the click to
                    // the Sensors Data helper.
                    setOnClickListener {
                        when(type){
                            NewMeditationActivity.SLEEP->{
                                UMUtils.event(RecordUtils.V3ClkPsycSleepTabLabel(mainPageId,children[index].id.toString()))
                            }else->{
                            UMUtils.event(RecordUtils.V3ClkPsycMediMeditabMedilabel(mainPageId,children[index].id.toString()))
                        }
                        }
                        subPage.currentItem = index
                        UMUtils.event(RecordUtils.ClkDiscoverMediMainSecondTag(mainPageId,children[index].id.toString()))
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                var headerIndicator = WrapPagerIndicator(context)
                headerIndicator.apply {
                    // The padding and radius are converted from dip to pixels only when a context
                    // is present; with a null context they are left unset.
                    context?.let {
                        horizontalPadding = UIUtils.dip2px(it, INDICATOR_TEXTSIZE.toFloat())
                        fillColor=Color.parseColor("#0175AC")
                        roundRadius = UIUtils.dip2px(it, 60f)
                    }
                }
                return headerIndicator
            }
        }
        subIndicator.navigator = commonNavigator
        // Binding lets swipes on the pager move the highlight and the title colors in step.
        ViewPagerHelper.bind(subIndicator, subPage)
    }
}
