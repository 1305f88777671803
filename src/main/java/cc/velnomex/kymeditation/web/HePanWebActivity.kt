/*
 * Shows two web pages as swipeable tabs in a ViewPager, each page a BridgeWebView that the inner
 * adapter builds from the fixed URL list. onCreate registers with EventBus and then sets the
 * layout, tab labels, adapter and listeners in that order, because each later step reads the
 * binding that layoutView assigns. Tab taps and swipes both lead to onPageSelected, which restyles
 * the tabs and records the index. The reload event handler later uses that index.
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
import cc.velnomex.kymeditation.databinding.LayoutHepanWebActivityBinding

import com.app.component.app.AppConfigManager
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.notice.WebViewNeedReload
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.velnomex.bridge.router.Router
import com.kotlin.net.Urls
import com.kotlin.tools.device.DeviceTools
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Router(path = "moon/combine")
class HePanWebActivity: AppCompatActivity(),ViewPager.OnPageChangeListener {

    /**
     * Assigned in layoutView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutHepanWebActivityBinding
    /**
     * Changed only by onPageSelected; the reload handler uses it to choose both the URL and the
     * pager child to reload.
     */
    private var nowTabIndex = 0
    /**
     * List order is tab order: index 0 belongs to tab1 and index 1 to tab2, and the adapter's page
     * count is this list's size.
     */
    private val webUrls: List<String> = mutableListOf(
            Urls.moon_fateCombination,
            Urls.exam_hepan
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy, so the bus stops delivering
        // events once the activity is gone.
        EventBus.getDefault().register(this)
        layoutView()
        initData()
        initView()
        initListener()
    }

    private fun layoutView(){
        binding = LayoutHepanWebActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarUtil.darkMode(this)
        // Pads the root by the top-bar and navigation-bar heights that DeviceTools reports, so the
        // content sits between them.
        binding.rootView.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, DeviceTools.getNavigationBarHeight())
    }

    fun initData(){
        val wenAnBean = AppConfigManager.wenAnBean
        // With no config the labels keep the layout's text; otherwise the first two hepantab
        // entries are read, so that list needs at least two items.
        wenAnBean?.let {
            binding.tabName1.text = wenAnBean.hepantab[0]
            binding.tabName2.text = wenAnBean.hepantab[1]
        }
    }

    fun initView(){
        binding.viewpager.adapter = WebPageAdapter()
    }

    fun initListener(){
        binding.backImg.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.viewpager.addOnPageChangeListener(this)
        binding.viewpager.currentItem = nowTabIndex
        binding.tab1.setOnClickListener {
            binding.viewpager.currentItem = 0
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tab2.setOnClickListener {
            binding.viewpager.currentItem = 1
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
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
     * Positions other than 0 and 1 change nothing here; for example, position 1 colours tabName2,
     * shows tabLine2 and switches the root background.
     */
    override fun onPageSelected(position: Int) {
        nowTabIndex = position
        when (position) {
            0 -> {
                binding.tabName1.setTextColor(ColorConstant._D06A84)
                binding.tabName2.setTextColor(ColorConstant.BLACK_70)
                binding.tabLine1.visibility = View.VISIBLE
                binding.tabLine2.visibility = View.INVISIBLE
                binding.rootView.setBackgroundColor(ColorConstant._FDF2EA)
            }
            1 -> {
                binding.tabName1.setTextColor(ColorConstant.BLACK_70)
                binding.tabName2.setTextColor(ColorConstant._D06A84)
                binding.tabLine1.visibility = View.INVISIBLE
                binding.tabLine2.visibility = View.VISIBLE
                binding.rootView.setBackgroundColor(ColorConstant._FDEAEC)
            }
        }
    }

    inner class WebPageAdapter(): PagerAdapter(){
        override fun getCount(): Int {
            return webUrls.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Pages are matched by identity, because instantiateItem returns the WebView itself as
            // the key object.
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if(`object` is View){
                container.removeView(`object`)
            }
        }

        /**
         * A new WebView is built each time the pager asks for a page, so a page that was destroyed
         * after leaving the pager's range loads its URL again when it comes back.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val webview = BridgeWebView(container.context)
            val url = webUrls[position]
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
    fun onMoonHomeArchiveChanged(event: WebViewNeedReload){
        // Reloads only when the shown page's URL contains the event's path; if the path matches
        // webUrls[1] while tab 0 is shown, nothing is reloaded.
        val uriPath = event.uriPath
        if (!webUrls[nowTabIndex].contains(uriPath)) return
        val childAt = binding.viewpager.getChildAt(nowTabIndex) as BridgeWebView
        val webUrl = webUrls[nowTabIndex]
        childAt.loadUrl(webUrl)
        JSHookAop.loadUrl(childAt,webUrl)
    }
}
