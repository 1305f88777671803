/*
 * Shows a tabbed screen of meditation or sleep content, where the mode comes from an intent extra.
 * initView sends a view event and calls loadData, which asks the presenter for the tab list and,
 * in sleep mode, sets the background, title and ad. The presenter answers through onLoadMainTab.
 * That method rebuilds three parallel lists of titles, pages and report ids, with a fixed
 * recommend page at index 0, gives the ViewPager its adapter, and only then builds the indicator,
 * whose adapter reads those lists. The click and page-change handlers send analytics events and
 * navigate.
 */
package cc.velnomex.ky.mvp.ui.activity.meditation

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterJumpUtil
import cc.velnomex.ky.mvp.contract.meditation.NewMeditationActivityContract
import cc.velnomex.ky.mvp.presenter.meditation.NewMeditationActivityPresenter
import cc.velnomex.ky.mvp.ui.activity.meditation.pager.ConfigPage
import cc.velnomex.ky.mvp.ui.activity.meditation.pager.INewMeditationPager
import cc.velnomex.ky.mvp.ui.activity.meditation.pager.RecommendMeditationPage
import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.ConstantAd
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.meditation.MediationTabBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_newmeditationactivity.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class NewMeditationActivity :
    BaseActivity<ApiService, CacheService, NewMeditationActivityPresenter, Any>(),
    NewMeditationActivityContract.INewMeditationActivityView {

    /**
     * KEY_TYPE names the intent extra read by `type`, and SLEEP and MEDITATION are its values.
     * MEDITATION is the default when the extra is absent.
     */
    companion object {
        val KEY_TYPE = "KEY_TYPE"
        val SLEEP = 2
        val MEDITATION = 1
    }


    override fun getMultiStateView(): MultiStateView? {
        return findViewById<View>(R.id.msv) as MultiStateView
    }

    override fun getBToolbar(): BToolbar? {
        return findViewById<View>(R.id.bToolbar) as BToolbar
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_newmeditationactivity
    }

    override fun getPresenter(): NewMeditationActivityPresenter {
        return NewMeditationActivityPresenter(this)
    }

    /**
     * This is read again from the intent on every access. Most branches treat any value other than
     * SLEEP as meditation, but the back button records an event only for exactly SLEEP or
     * MEDITATION.
     */
    val type: Int get() = intent.getIntExtra(KEY_TYPE, MEDITATION)


    override fun initView() {
        super.initView()
        ImageLoader.load(this, R.drawable.ic_search_line_ffffff, searchImg)

        UMUtils.event(RecordUtils.ViewPracticeMediMain())
        loadData()
    }

    /**
     * mainTitle, mainPages and pagerIds stay index-aligned, so entry i of each list describes tab
     * i. A title click at some index reads pagerIds at that same index.
     */
    val mainTitle = ArrayList<String>()
    val mainPages = ArrayList<INewMeditationPager>()
    val pagerIds: ArrayList<String> = ArrayList()//pager 上报的要用 假推荐是0.
    /**
     * Unselected titles are translucent white and selected titles opaque white.
     * ColorTransitionPagerTitleView blends between the two while the pager scrolls.
     */
    val UNSELECT_COLOR = Color.parseColor("#99FFFFFF")
    val SELECT_COLOR = Color.parseColor("#FFFFFFFF")
    val INDICATOR_TEXTSIZE = 16
    /**
     * This must run after mainTitle is filled, because getCount and getTitleView read it.
     * ViewPagerHelper.bind keeps the indicator in step with the pager's scroll and selection.
     */
    private fun initMainIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.indicatorMargin = 15
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mainTitle.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = UNSELECT_COLOR
                simplePagerTitleView.selectedColor = SELECT_COLOR
                simplePagerTitleView.text = mainTitle[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, INDICATOR_TEXTSIZE.toFloat())
                // A bold typeface marks the selected tab, and onDeselected returns it to normal
                // when selection moves away.
                simplePagerTitleView.setOnStatusChange(object : ColorTransitionPagerTitleView.OnStatusChange {
                    override fun onSelected() {
                        simplePagerTitleView.setTypeface(null, Typeface.BOLD)
                    }

                    override fun onDeselected() {
                        simplePagerTitleView.setTypeface(null, Typeface.NORMAL)
                    }
                })
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Changing the page here also triggers the page-change listener when the
                        // index differs from the current item. The tab events below then report
                        // pagerIds[index], for example "0" for the recommend tab.
                        mainViewPager.currentItem = index
                        if (type == SLEEP) {
                            UMUtils.event(RecordUtils.V3ClkPsycSleepTab(pagerIds[index]))
                        } else {
                            UMUtils.event(RecordUtils.V3ClkPsycMediMeditab(pagerIds[index]))
                        }

                        UMUtils.event(RecordUtils.ClkPracticeMediMainTag(pagerIds[index]))
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)

                    }

                })

                return simplePagerTitleView
            }

            // Sizes are given in dp and converted with UIUtils.dip2px: the line is 24dp wide and
            // 3dp tall, with 3dp rounded corners and a 10dp horizontal offset.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: LinePagerIndicator
                indicator = LinePagerIndicator(context)
                indicator.setColors(applicationContext.resources.getColor(R.color.c0175AC))
                indicator.mode = LinePagerIndicator.MODE_NORMAL
                indicator.xOffset = UIUtils.dip2px(applicationContext, 10f).toFloat()
                indicator.lineWidth = UIUtils.dip2px(applicationContext, 24f).toFloat()
                indicator.roundRadius = UIUtils.dip2px(applicationContext, 3f).toFloat()
                indicator.lineHeight = UIUtils.dip2px(applicationContext, 3f).toFloat()
                return indicator
            }
        }
        mainIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mainIndicator, mainViewPager)
    }

    /**
     * The first-page view event is sent on every resume while the pager sits on index 0, as well
     * as from onPageSelected. The tool-detail view event is sent on every resume whatever the tab.
     */
    override fun onResume() {
        super.onResume()
        if (mainViewPager.currentItem == 0) {
            if (type == SLEEP) {
                UMUtils.event(RecordUtils.V3ViewPsycSleep())
            } else {
                UMUtils.event(RecordUtils.V3ViewPsycMedi())
            }
        }
        UMUtils.event(RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.ZhuMianMingXiang,"",""))
    }


    override fun initListener() {
        super.initListener()
        backImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                if (type == SLEEP) {
                    UMUtils.event(RecordUtils.V3ClkPsycSleepMainBack())
                } else if (type == MEDITATION) {
                    UMUtils.event(RecordUtils.V3ClkPsycMediMainBack())
                }
                // The event is recorded before onBackPressed so it is sent before the screen
                // closes.
                onBackPressed()
            }

        })
        searchImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                if (type == SLEEP) {
                    UMUtils.event(RecordUtils.V3ClkPsycSleepMainSearch())
                    UMUtils.event(RecordUtils.SearchEntranceClick(Records.PTSearchPageName.XinLiZhuMian))
                } else {
                    UMUtils.event(RecordUtils.V3ClkPsycMediMainSearch())
                    UMUtils.event(RecordUtils.SearchEntranceClick(Records.PTSearchPageName.XinLiMingXiang))
                }

                FlutterJumpUtil.jump(this@NewMeditationActivity, "fl/search", null)
            }

        })
        meditationRecord.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                if (type == SLEEP) {
                    UMUtils.event(RecordUtils.V3ClkPsycSleepMainHist())
                } else{
                    UMUtils.event(RecordUtils.V3ClkPsycMediMainHist())
                }
                FlutterJumpUtil.jump(this@NewMeditationActivity, "fl/mine/mdt/log", null)
            }
        })
    }

    /**
     * The tab request is answered later through onLoadMainTab. The styling below depends only on
     * type, so meditation mode keeps the layout's own background and title and only sets its ad
     * id.
     */
    private fun loadData() {
        mPresenter.loadMainTab(type)
        if (type == SLEEP) {
            root.setBackgroundResource(R.mipmap.sleep_bg)
            titleTextview.text = "助眠"
            adLayout.setAdId(ConstantAd.SLEEP_ADS_ID)
            adLayout.setPtBannerInPage(Records.PTBannerInPage.XinLiZhuMianBanner)
        } else {
            adLayout.setAdId(ConstantAd.MEDITATION_ADS_ID)
        }

    }

    /**
     * The three lists are cleared and refilled so that a repeated answer rebuilds the tabs rather
     * than adding to them. For example, tabs with ids 5 and 7 give titles [推荐, title1, title2] and
     * pagerIds ["0", "5", "7"].
     */
    override fun onLoadMainTab(t: Optional<MediationTabBean>) {
        val list = t.data.list
        mainTitle.clear()
        mainPages.clear()
        pagerIds.clear()
        mainTitle.add("推荐")
        mainPages.add(RecommendMeditationPage(this, mPresenter, type))//这里添加的顺序跟pager是一致的
        pagerIds.add("0")

        for (tab in list) {
            mainTitle.add(tab.title)
            // Each ConfigPage gets a new presenter from getPresenter(), while the recommend page
            // shares mPresenter.
            mainPages.add(
                ConfigPage(
                    this,
                    getPresenter(),
                    supportFragmentManager,
                    tab.children,
                    tab.id.toString(),
                    type
                )
            )
            pagerIds.add(tab.id.toString())

        }

        mainViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,

                ) {
            }

            // Only the recommend page at position 0 sends a view event from here; the other tabs
            // report through title clicks.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    if (type == SLEEP) {
                        UMUtils.event(RecordUtils.V3ViewPsycSleep())
                    } else {
                        UMUtils.event(RecordUtils.V3ViewPsycMedi())
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // The adapter is set after the lists are filled so that MyPageAdapter sees every page from
        // its first query.
        mainViewPager.adapter = MyPageAdapter(
            mainPages,
            supportFragmentManager
        )
        initMainIndicator()
    }

    /**
     * Loading starts from initView through loadData, and showContentView below likewise does
     * nothing.
     */
    override fun initData() {

    }

    override fun showContentView(data: Any?) {


    }
}
