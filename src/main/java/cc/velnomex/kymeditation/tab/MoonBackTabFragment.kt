/*
 * Shows a tab made of four server-configured resource areas (a top banner, a second banner, a
 * two-image card row and a grid of up to four tool tiles) and a game list. Each area loader reads
 * a string from SPUtils under its own key. If that string contains today's date as yyyy.MM.dd, it
 * is parsed with Gson as a CacheDayBean and its dataJson is rendered. Otherwise the area is
 * requested through HttpResourceSpotContent, rendered on success, and stored as a new CacheDayBean
 * with today's date. The resource areas reload on every onResume, the game list arrives through
 * the presenter's onGameListGet callback, and taps post Event.RouterEvent on EventBus with the
 * item's redirect.
 */
package cc.velnomex.kymeditation.tab

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.velnomex.kymeditation.databinding.LayoutItemGameBinding
import cc.velnomex.kymeditation.databinding.LayoutMoonBackTabBinding
import cc.velnomex.kymeditation.tab.bean.GameBean
import cc.velnomex.kymeditation.tab.bean.HomeMoonTabBean
import cc.velnomex.kymeditation.tab.iv.MoonBackTabV
import cc.velnomex.kymeditation.tab.p.MoonBackTabP

import com.app.component.app.ApKFrom
import com.app.component.app.AppConfigManager
import com.app.component.app.AppManager
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.net.Urls
import com.kotlin.net.bean.CacheDayBean
import com.kotlin.net.bean.ResourceBean
import com.kotlin.net.bean.ResourceContent
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.module.HttpResourceSpotContent
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the MoonBackTabV view for MoonBackTabP, so the presenter reports results through
 * onMoonResponsed and onGameListGet.
 */
class MoonBackTabFragment : BModuleMVPFragment<MoonBackTabV, MoonBackTabP>(),
    MoonBackTabV {
    lateinit var binding: LayoutMoonBackTabBinding
    private var homeTabBean : HomeMoonTabBean? = null
    override fun createPresenter(): MoonBackTabP {
        return MoonBackTabP()
    }

    override fun obtainLayoutId(): View {
        // binding is lateinit, so initView, initData, onResume and the presenter callbacks all
        // depend on this assignment having run first.
        binding = LayoutMoonBackTabBinding.inflate(LayoutInflater.from(AppManager.getAppContext()))
        return binding.root
    }

    override fun initView() {
        // Top padding equal to the top bar height keeps the content from starting underneath the
        // bar.
        binding.rootView.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)

        binding.gameListRecycler.addItemDecoration(RecyclerItemIDDecoration(0, 30, 0, 0))
    }


    override fun onResume() {
        super.onResume()

        // All four loaders rerun on each resume, so a cache written on an earlier day stops
        // matching and a fresh request is made.
        initCacheAndRequestTopBanner()
        initCacheAndRequestTopBanner2()
        initCacheAndRequestMiddleBanner()
        initCacheAndRequestMiddleBanner2()
    }

    override fun initData() {
        // The list itself comes back later through onGameListGet; showList only sets whether the
        // list and its title are visible.
        presnenter?.requestGameList()
        showList()
    }

    private fun showList() {
        // The literal "huawei" is compared with ApKFrom.HUA_WEI. When they are equal, visibility
        // follows AppConfigManager.getHuaweiListShow(); otherwise the list and title are always
        // shown.
        val showList = if("huawei" == ApKFrom.HUA_WEI) AppConfigManager.getHuaweiListShow() else true
        if(showList){
            binding.gameListRecycler.visibility = View.VISIBLE
            binding.gameTitle.visibility = View.VISIBLE
        }else{
            binding.gameListRecycler.visibility = View.GONE
            binding.gameTitle.visibility = View.GONE
        }
    }


    override fun onMoonResponsed(data: HomeMoonTabBean?) {
    }


    override fun initListener() {
    }

    /**
     * Fills bannerMoonBack with the first ResourceBean's content, either from today's cache or
     * from the network.
     */
    private fun initCacheAndRequestTopBanner() {
        val bannerCacheKey = "MoonBackTopBanner"
        val strUser: String? = SPUtils.getStrUser(bannerCacheKey)
        val currentDate = SimpleDateFormat("yyyy.MM.dd").format(Date())
        // The test only checks that today's date text appears somewhere in the stored string. Any
        // stored value containing it counts as a cache hit.
        if (!TextUtils.isEmpty(strUser) && strUser!!.contains(currentDate)) {
            val gson = Gson()
            val cacheDayBean = gson.fromJson(strUser, CacheDayBean::class.java)
            // For this key dataJson holds the whole response list. The success path below returns
            // before caching when that list is empty, so what it writes always has an element at
            // index 0.
            val homeBannerBeans: List<ResourceBean> = gson.fromJson(cacheDayBean.dataJson, object : TypeToken<List<ResourceBean>>() {}.type)
            val profileBanners = homeBannerBeans.get(0).content

            binding.bannerMoonBack.addBannerData(profileBanners)
            return
        }

        val newRequest = HttpResourceSpotContent(
            "MoonBackTopBanner")
        newRequest.requestNewDomain(object : NewDomainArrayHttpCallBack<ResourceBean>(
            ResourceBean::class.java, null) {

            override fun onRequestSuccess(datas: List<ResourceBean>) {
                // An empty response leaves the banner as it is and writes no cache, so the next
                // resume requests again.
                if (datas.isEmpty()) return
                val profileBanners: MutableList<ResourceContent> = datas[0].content
                binding.bannerMoonBack.addBannerData(profileBanners)
                //缓存当天数据
                val nowDay: String = SimpleDateFormat("yyyy.MM.dd").format(Date())
                val strJson: String = Gson().toJson(datas)
                // The stored value is the CacheDayBean's toString, which the read path above
                // parses with Gson and checks for today's date.
                SPUtils.putStrUser(bannerCacheKey, CacheDayBean(nowDay, strJson).toString())
            }
        }

        )
    }

    /**
     * Works like initCacheAndRequestTopBanner but with its own cache key and resource spot. It
     * fills bannerMoonBack2 and passes the extra 8f argument to addBannerData.
     */
    private fun initCacheAndRequestTopBanner2() {

        val bannerCacheKey = "MoonBackCycleBannerV2"
        val strUser: String? = SPUtils.getStrUser(bannerCacheKey)
        val currentDate = SimpleDateFormat("yyyy.MM.dd").format(Date())
        if (!TextUtils.isEmpty(strUser) && strUser!!.contains(currentDate)) {
            val gson = Gson()
            val cacheDayBean = gson.fromJson(strUser, CacheDayBean::class.java)
            val homeBannerBeans: List<ResourceBean> = gson.fromJson(cacheDayBean.dataJson, object : TypeToken<List<ResourceBean>>() {}.type)
            val profileBanners = homeBannerBeans.get(0).content

            binding.bannerMoonBack2.addBannerData(profileBanners, 8f)
            return
        }

        val newRequest = HttpResourceSpotContent(
            "MoonBackCycleBannerV2")
        newRequest.requestNewDomain(object : NewDomainArrayHttpCallBack<ResourceBean>(
            ResourceBean::class.java, null) {

            override fun onRequestSuccess(datas: List<ResourceBean>) {
                if (datas.isEmpty()) return
                val profileBanners: MutableList<ResourceContent> = datas[0].content
                binding.bannerMoonBack2.addBannerData(profileBanners, 8f)
                //缓存当天数据
                val nowDay: String = SimpleDateFormat("yyyy.MM.dd").format(Date())
                val strJson: String = Gson().toJson(datas)
                SPUtils.putStrUser(bannerCacheKey, CacheDayBean(nowDay, strJson).toString())
            }
        }

        )
    }

    /**
     * Shows the two-image card row. Unlike the banners, the cache for this key holds only the
     * content list of the first ResourceBean, so it is parsed as List<ResourceContent>.
     */
    private fun initCacheAndRequestMiddleBanner() {

        // Both click listeners below capture this var. It is filled at once on a cache hit, or
        // later inside the network callback, and taps do nothing until it holds at least two
        // items.
        var imgContents: List<ResourceContent> = ArrayList()

        val bannerCacheKey = "MoonBackMiddleBanner"
        val strUser: String? = SPUtils.getStrUser(bannerCacheKey)
        val currentDate = SimpleDateFormat("yyyy.MM.dd").format(Date())
        // The row starts hidden on every call and becomes visible only once two items are
        // available.
        binding.cardRoot.visibility = View.GONE

        if (!TextUtils.isEmpty(strUser) && strUser!!.contains(currentDate)) {
            val gson = Gson()
            val cacheDayBean = gson.fromJson(strUser, CacheDayBean::class.java)
            val homeBannerBeans: List<ResourceContent> = gson.fromJson(cacheDayBean.dataJson, object : TypeToken<List<ResourceContent>>() {}.type)

            // With fewer than two cached items the method returns here, before the click listeners
            // below are attached during this call.
            if(homeBannerBeans.size < 2) return

            binding.cardRoot.visibility = View.VISIBLE

            ImageLoader.load(AppManager.getAppContext(), homeBannerBeans[0].picUrl, binding.cardsImage1)
            ImageLoader.load(AppManager.getAppContext(), homeBannerBeans[1].picUrl, binding.cardsImage2)
            imgContents = homeBannerBeans
        }else{
            val newRequest = HttpResourceSpotContent(
                "MoonBackMiddleBanner")
            newRequest.requestNewDomain(object : NewDomainArrayHttpCallBack<ResourceBean>(
                ResourceBean::class.java, null) {

                override fun onRequestSuccess(datas: List<ResourceBean>) {
                    if (datas.isEmpty()) return
                    // Responses with fewer than two content items are neither shown nor cached.
                    if(datas[0].content.size < 2) return

                    binding.cardRoot.visibility = View.VISIBLE

                    //缓存当天数据
                    val nowDay: String = SimpleDateFormat("yyyy.MM.dd").format(Date())
                    // Only the content list is serialized, matching the List<ResourceContent> the
                    // cache branch parses.
                    val strJson: String = Gson().toJson(datas[0].content)
                    imgContents = datas[0].content

                    ImageLoader.load(AppManager.getAppContext(), datas[0].content[0].picUrl, binding.cardsImage1)
                    ImageLoader.load(AppManager.getAppContext(), datas[0].content[1].picUrl, binding.cardsImage2)
                    SPUtils.putStrUser(bannerCacheKey, CacheDayBean(nowDay, strJson).toString())
                }
            }

            )
        }

        // The first card routes to item 0 and the second to item 1, and both need at least two
        // items.
        binding.cardsImage1.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                if(imgContents.size>=2){
                    EventBus.getDefault().post(Event.RouterEvent(imgContents[0].redirectForApp))
                }
            }

        })
        binding.cardsImage2.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                if(imgContents.size>=2){
                    EventBus.getDefault().post(Event.RouterEvent(imgContents[1].redirectForApp))
                }
            }

        })
    }

    /**
     * Shows up to four tool tiles. The list is cached as List<ResourceContent>, like the middle
     * banner, and the tiles are filtered the same way for display and for taps.
     */
    private fun initCacheAndRequestMiddleBanner2() {

        var imgContents: List<ResourceContent> = ArrayList()

        val bannerCacheKey = "MoonBackPsyToolsV2"
        val strUser: String? = SPUtils.getStrUser(bannerCacheKey)
        val currentDate = SimpleDateFormat("yyyy.MM.dd").format(Date())
        // Stays hidden until updateToolGroup runs with data.
        binding.toolsRoot.visibility = View.GONE

        if (!TextUtils.isEmpty(strUser) && strUser!!.contains(currentDate)) {
            val gson = Gson()
            val cacheDayBean = gson.fromJson(strUser, CacheDayBean::class.java)
            val homeBannerBeans: List<ResourceContent> = gson.fromJson(cacheDayBean.dataJson, object : TypeToken<List<ResourceContent>>() {}.type)

            updateToolGroup(homeBannerBeans)
            // visibleTools uses the same filter as updateToolGroup, so tile index n always maps to
            // the item whose image that tile shows.
            imgContents = visibleTools(homeBannerBeans)
        }else{
            val newRequest = HttpResourceSpotContent(
                "MoonBackPsyToolsV2")
            newRequest.requestNewDomain(object : NewDomainArrayHttpCallBack<ResourceBean>(
                ResourceBean::class.java, null) {

                override fun onRequestSuccess(datas: List<ResourceBean>) {
                    if (datas.isEmpty()) return
                    // The two-item minimum is checked before filtering. After the review filter,
                    // updateToolGroup may still be left with fewer than two.
                    if(datas[0].content.size < 2) return

                    //缓存当天数据
                    val nowDay: String = SimpleDateFormat("yyyy.MM.dd").format(Date())
                    val strJson: String = Gson().toJson(datas[0].content)
                    updateToolGroup(datas[0].content)
                    imgContents = visibleTools(datas[0].content)
                    SPUtils.putStrUser(bannerCacheKey, CacheDayBean(nowDay, strJson).toString())
                }
            }

            )
        }

        // Children 0 and 1 of toolsgroup1 map to items 0 and 1, and the two children of
        // toolsgroup2 map to items 2 and 3. Each tap is ignored unless the list reaches that
        // index.
        binding.toolsgroup1.getChildAt(0).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                if(imgContents.size>0){
                    EventBus.getDefault().post(Event.RouterEvent(imgContents[0].redirectForApp))
                }
            }

        })
        binding.toolsgroup1.getChildAt(1).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                if(imgContents.size>1){
                    EventBus.getDefault().post(Event.RouterEvent(imgContents[1].redirectForApp))
                }
            }

        })

        binding.toolsgroup2.getChildAt(0).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                if(imgContents.size>2){
                    EventBus.getDefault().post(Event.RouterEvent(imgContents[2].redirectForApp))
                }
            }

        })
        binding.toolsgroup2.getChildAt(1).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                if(imgContents.size>3){
                    EventBus.getDefault().post(Event.RouterEvent(imgContents[3].redirectForApp))
                }
            }

        })
    }

    /**
     * Makes the root visible and hides the second row, then loads images from the filtered list.
     * For example, four items with one redirect containing "aiCardPlayer" on a review version
     * leaves three: tiles 1 and 2 get images and row 2 stays hidden, because it needs more than
     * three. With a single item left, the root shows with no images loaded.
     */
    private fun updateToolGroup(homeBannerBeans: List<ResourceContent>) {
        binding.toolsRoot.visibility = View.VISIBLE
        binding.toolsgroup2.visibility = View.GONE

        var toolBeans = homeBannerBeans.toList()
        // 审核版本隐藏 aiCardPlayer 入口
        toolBeans = if(AppConfigManager.isReviewVersion) homeBannerBeans.filter {
            !it.redirectForApp.contains("aiCardPlayer")
        } else toolBeans
        if(toolBeans.size < 2) return
        ImageLoader.load(AppManager.getAppContext(), toolBeans[0].picUrl, binding.toolsImage1)
        ImageLoader.load(AppManager.getAppContext(), toolBeans[1].picUrl, binding.toolsImage2)

        if(toolBeans.size > 3) {
            binding.toolsgroup2.visibility = View.VISIBLE
            ImageLoader.load(AppManager.getAppContext(), toolBeans[2].picUrl, binding.toolsImage3)
            ImageLoader.load(AppManager.getAppContext(), toolBeans[3].picUrl, binding.toolsImage4)
        }
    }


    /**
     * Applies the same review-version predicate as updateToolGroup.
     */
    private fun visibleTools(beans: List<ResourceContent>): List<ResourceContent> =
        if (AppConfigManager.isReviewVersion) beans.filter { !it.redirectForApp.contains("aiCardPlayer") } else beans

    /**
     * Inner class so that bindData can reach the fragment's presenter when reporting game clicks.
     */
    inner class GameAdapter(datas: MutableList<GameBean>):BaseDataBindingAdapter<GameBean, LayoutItemGameBinding>(AppManager.getAppContext(), datas) {
        override fun getItemLayoutBinding(
            viewType: Int,
            parent: ViewGroup
        ): LayoutItemGameBinding {
            val binding = LayoutItemGameBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return binding
        }

        override fun bindData(
            binding: LayoutItemGameBinding,
            itemData: GameBean,
            itemViewType: Int,
            position: Int
        ) {
            binding.gameName.text = itemData.name
            binding.gameDesc.text = itemData.subTitle
            // Shows the play count with the "人在玩" suffix appended.
            binding.playNum.text = itemData.initialNumber.toString() + "人在玩"
            ImageLoader.load(AppManager.getAppContext(), itemData.headImage, binding.gameImg, 8f)

            binding.root.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View) {
                    // Routes to the game's url first and then reports the click to the presenter
                    // with the game's id.
                    EventBus.getDefault().post(Event.RouterEvent(itemData.url))
                    presnenter?.requestGameClick(itemData.id)
                }

            })
        }

    }

    override fun onGameListGet(datas: List<GameBean>) {
        // Each callback installs a new adapter built from a mutable copy of the list, replacing
        // any earlier one.
        binding.gameListRecycler.setAdapter(GameAdapter(datas.toMutableList()))
    }


    private fun toMoonArchivesList(){
        // Opens the web activity named by this class-name string, loading the archives list URL
        // with the source and archiveId query parameters.
        JumpUtil.jumpWeb(AppManager.getAppContext(), "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_archivesList + "?source=moon&archiveId=" + homeTabBean?.topInfo?.archiveId)
    }
    private fun toMoonArchivesDetail(){
        // Navigates only when topInfo is present, passing its archiveId and archiveName as route
        // parameters.
        homeTabBean?.topInfo?.let { topInfo ->
            RouterUtils.route("moon/fateTabs?" + IntentKeyStringConstant.archiveId + "=" + topInfo.archiveId + "&" + IntentKeyStringConstant.archiveName + "=" + topInfo.archiveName)
        }
    }
}
