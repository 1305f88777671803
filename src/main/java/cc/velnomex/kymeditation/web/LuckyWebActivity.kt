/*
 * Shows three archive-specific web pages as swipeable tabs. Each page is a BridgeWebView whose URL
 * is a base URL from the list with the current archive id appended. The archive id and title come
 * from the launching intent, and an EventBus event can replace both, after which a new adapter
 * rebuilds every page. onCreate registers with the bus and then sets the layout, data, views and
 * listeners in order, and initListener finally selects the tab named in the intent. A second event
 * switches whether the pager may take over touch gestures.
 */
package cc.velnomex.kymeditation.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView
import cc.velnomex.kymeditation.databinding.LayoutLuckyWebActivityBinding

import com.app.component.app.AppConfigManager
import com.app.component.constant.ColorConstant
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.notice.EnableContainerSlide
import com.dalnotra.kotlin.notice.MoonHomeArchiveChanged
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.velnomex.bridge.router.Router
import com.kotlin.net.Urls
import com.kotlin.tools.device.DeviceTools
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Router(path = "moon/fateTabs")
class LuckyWebActivity: AppCompatActivity(),ViewPager.OnPageChangeListener {

    lateinit var binding: LayoutLuckyWebActivityBinding
    /**
     * The adapter appends archiveId directly to each entry with no separator, so each base URL has
     * to accept the id as its tail.
     */
    private val webUrls: List<String> = mutableListOf(
            Urls.moon_fortune,
            Urls.moon_constellation,
            Urls.moon_astrolabe
    )
    /**
     * Read from the intent in initData and replaced by the archive-changed event; it also goes
     * into the archive-list URL opened by the change button.
     */
    private var archiveId: String? = null
    /**
     * These getters read the intent again on every access instead of caching the value.
     */
    private val archiveName: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.archiveName)
    private val tabIndex: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.tabIndex)
    private var canSlide = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        layoutView()
        initData()
        initView()
        initListener()
    }

    private fun layoutView(){
        binding = LayoutLuckyWebActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarUtil.darkMode(this)
        binding.rootView.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, DeviceTools.getNavigationBarHeight())
    }

    fun initData(){
        archiveId = intent.getStringExtra(IntentKeyStringConstant.archiveId)
        // When config is present, the tab labels come from the first three xingtab entries, so
        // that list needs at least three items; otherwise the layout's text stays.
        AppConfigManager.wenAnBean?.apply {
            binding.tabName1.text = xingtab[0]
            binding.tabName2.text = xingtab[1]
            binding.tabName3.text = xingtab[2]
        }
    }

    fun initView(){
        binding.title.text = archiveName
        binding.viewpager.adapter = WebPageAdapter()
    }

    fun initListener(){
        binding.backImg.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.viewpager.addOnPageChangeListener(this)
        binding.bottomQuestionView.setOnClickListener(object :KYClickListener(true){
            override fun dealClick(v: View?) {
                JumpUtil.jumpWeb(this@LuckyWebActivity,
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        Urls.moon_askAstrolabe)
            }
        })
        // Opens the archive list in the shared web activity, passing the current archiveId and a
        // fortune source as query parameters, so it reflects any id set by the event.
        binding.changeImg.setOnClickListener(object :KYClickListener(true){
            override fun dealClick(v: View?) {
                JumpUtil.jumpWeb(this@LuckyWebActivity,
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        Urls.moon_archivesList+"?archiveId=$archiveId&source=fortune")
            }
        })
        binding.tab1.setOnClickListener {
            binding.viewpager.currentItem = 0
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tab2.setOnClickListener {
            binding.viewpager.currentItem = 1
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tab3.setOnClickListener {
            binding.viewpager.currentItem = 2
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Selects the tab named in the intent. "2" opens the third tab, and "5" is skipped because
        // it is not below the list size of 3. A non-numeric value such as "abc" makes toInt throw,
        // so the catch falls back to tab 0.
        try {
            val index = tabIndex?.toInt()
            if(index != null && index < webUrls.size){
                binding.viewpager.currentItem = index
            }
        }catch (e:Exception){
            binding.viewpager.currentItem = 0
        }
    }

    override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
    ) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Only restyles the three tabs; no index is stored, and positions above 2 change nothing.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                binding.tabName1.setTextColor(ColorConstant._3B3FBD)
                binding.tabName2.setTextColor(ColorConstant.BLACK_70)
                binding.tabName3.setTextColor(ColorConstant.BLACK_70)
                binding.tabLine1.visibility = View.VISIBLE
                binding.tabLine2.visibility = View.INVISIBLE
                binding.tabLine3.visibility = View.INVISIBLE
            }
            1 -> {
                binding.tabName1.setTextColor(ColorConstant.BLACK_70)
                binding.tabName2.setTextColor(ColorConstant._3B3FBD)
                binding.tabName3.setTextColor(ColorConstant.BLACK_70)
                binding.tabLine1.visibility = View.INVISIBLE
                binding.tabLine2.visibility = View.VISIBLE
                binding.tabLine3.visibility = View.INVISIBLE
            }
            2 -> {
                binding.tabName1.setTextColor(ColorConstant.BLACK_70)
                binding.tabName2.setTextColor(ColorConstant.BLACK_70)
                binding.tabName3.setTextColor(ColorConstant._3B3FBD)
                binding.tabLine1.visibility = View.INVISIBLE
                binding.tabLine2.visibility = View.INVISIBLE
                binding.tabLine3.visibility = View.VISIBLE
            }
        }
    }

    inner class WebPageAdapter(): PagerAdapter(){
        override fun getCount(): Int {
            return webUrls.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if(`object` is View){
                container.removeView(`object`)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val webview = BridgeWebView(container.context)
            // The string template writes a null archiveId as the text null.
            val url = "${webUrls[position]}$archiveId"
            webview.loadUrl(url)
            JSHookAop.loadUrl(webview,url)
            container.addView(webview)
            return webview
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoonHomeArchiveChanged(event: MoonHomeArchiveChanged){
        // Replacing the adapter rebuilds every page with the new archiveId. onPageSelected(0) is
        // called directly so the tab styling goes back to the first tab. The title reads
        // archives[0], so the event's archives list must not be empty.
        this.archiveId = event.dataId
        binding.title.text = event.bean.archives[0].nickName
        binding.viewpager.adapter = WebPageAdapter()
        onPageSelected(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnableContainerSlide(event: EnableContainerSlide){
        // When enable is false, the pager is asked not to intercept touches, so swipes inside a
        // page are not taken as page changes. Android clears this request when a new gesture
        // begins.
        binding.viewpager.requestDisallowInterceptTouchEvent(!event.enable)
    }

}
