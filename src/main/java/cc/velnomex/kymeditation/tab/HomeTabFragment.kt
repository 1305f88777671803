/*
 * Builds the home tab in an MVP setup: two banners, a function grid, a topic list with ads mixed
 * in, a login-dependent header, a lucky card and a background image. The banners and the grid come
 * from a per-user cache that is valid for one day, or else from the network. The topic list starts
 * with the presenter's ad request. onTopicAdResponsed stores the sorted ads and then asks for a
 * page of topics. onTopicListResponsed adds that page and slots in any ads whose positions now
 * exist. offset and limit drive the paging and are shared by the refresh and load-more listeners
 * and the list handler.
 */
package cc.velnomex.kymeditation.tab

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.notice.MoonHomeArchiveChanged
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.app.component.app.ApKFrom
import com.app.component.app.AppConfigManager
import com.app.component.app.AppManager
import com.app.component.constant.ColorConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kotlin.login.LoginModule
import com.kotlin.net.bean.CacheDayBean
import com.kotlin.net.bean.NewDomainConfigBean
import com.kotlin.net.bean.ResourceBean
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.module.AppConfig
import com.kotlin.net.module.HttpCustomConfigImpl
import com.kotlin.net.module.HttpResourceSpotContent
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.banner.BaseAdapter
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.databinding.LayoutHomeTabFragmentBinding
import cc.velnomex.kymeditation.tab.adapter.HomePageConfigAdapter
import cc.velnomex.kymeditation.tab.adapter.HomeTabTopicAdapter
import cc.velnomex.kymeditation.tab.bean.HomeMoonTabBean
import cc.velnomex.kymeditation.tab.bean.HomeTopicADItemBean
import cc.velnomex.kymeditation.tab.bean.LuckCardBean
import cc.velnomex.kymeditation.tab.bean.TopicItemBean
import cc.velnomex.kymeditation.tab.bean.TopicItemBeanItem
import cc.velnomex.kymeditation.tab.iv.HomeTabV
import cc.velnomex.kymeditation.tab.p.HomeTabP
import cc.velnomex.kymeditation.utils.KYDateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as its own HomeTabV, so the presenter created in createPresenter reports results back
 * through the on…Responsed methods.
 */
class HomeTabFragment : BModuleMVPFragment<HomeTabV, HomeTabP>(), HomeTabV {
    lateinit var binding: LayoutHomeTabFragmentBinding

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and outlives this fragment; it
         * holds the last background URL set by onMoonResponsed.
         */
        var bgImgUrl: String? = null
    }

    /**
     * Refresh resets it to 0 and each load-more adds limit to it, so after two load-mores it is
     * 20. A value of 0 tells onTopicListResponsed to clear the list first.
     */
    var offset = 0//当前偏移量
    var limit = 10//一页显示多少条目

    /**
     * Grows with each ad placed on screen, and is then used to strip those ads from adDataList.
     */
    private val insertAdDataList = mutableListOf<HomeTopicADItemBean>()//已经插入到桌面的广告数据
    /**
     * Ads still waiting for a position, sorted by ascending adNumber; each ad response replaces
     * the whole list.
     */
    private val adDataList = mutableListOf<HomeTopicADItemBean>()

    private var homeTabBean: HomeMoonTabBean? = null
    override fun initView() {
        // Top padding equal to the top bar height keeps the content below the status area.
        binding.contentRoot.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)
        homePageConfigAdapter = HomePageConfigAdapter(AppManager.getAppContext(), null)
        binding.root.findViewById<RecyclerView>(R.id.functionRecy).adapter = homePageConfigAdapter
        binding.peopleRecy.addItemDecoration(RecyclerItemIDDecoration(0, 12, 0, 0))
        UMUtils.event(RecordUtils.MoonFaceView())

        binding.timeStr.text = SimpleDateFormat("yyyy/MM/dd ${KYDateUtils.getWeek(Date())}").format(Date())
        binding.timeStr.visible()
        // The topic adapter starts empty. It stays null when there is no context, and in that case
        // load-more never requests topics.
        binding.peopleRecy.adapter = context?.let { HomeTabTopicAdapter(it, mutableListOf()) }
    }

    override fun initData() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        initCacheAndRequestBanner()
        initCacheAndRequestTab()
        // Dismissed only in onTopicListResponsed, i.e. after the ad request has led on to a topic
        // page.
        loading?.show()
        presnenter?.requestAD()
    }

    private fun initCacheAndRequestBanner() {
        // The cache counts as fresh when the stored string contains this day's date text; the
        // later cache check in this method reuses the same value.
        val today = SimpleDateFormat("yyyy.MM.dd").format(Date())
        val bigBannerCache = SPUtils.getStrUser("MoonHomeBigBanner")
        // Only non-empty lists are ever written to this key, because the network path returns
        // early on empty data, so list[0] has an element here. Only the first resource's content
        // is shown.
        if (!TextUtils.isEmpty(bigBannerCache) && bigBannerCache?.contains(today) == true) {
            val json = Gson().fromJson(bigBannerCache, CacheDayBean::class.java)
            val list: List<ResourceBean> =
                Gson().fromJson(json.dataJson, object : TypeToken<MutableList<ResourceBean>>() {}.type)
            binding.tabBigBannerPager.addBannerData(list[0].content, 8f)
        } else {
            HttpResourceSpotContent("MoonHomeBigBanner").requestNewDomain(object :
                NewDomainArrayHttpCallBack<ResourceBean>(ResourceBean::class.java) {
                override fun onRequestSuccess(datas: List<ResourceBean>) {
                    // An empty result shows nothing and caches nothing, so the next load asks the
                    // server again.
                    if (datas.isEmpty()) {
                        return
                    }
                    binding.tabBigBannerPager.addBannerData(datas[0].content, 8f)

                    val today = SimpleDateFormat("yyyy.MM.dd").format(Date())
                    val json = Gson().toJson(datas)
                    // Stores the date next to the serialized list, so the cache is ignored from
                    // the next day onward.
                    SPUtils.putStrUser("MoonHomeBigBanner", CacheDayBean(today, json).toString())
                }
            })
        }

        // Same daily cache-or-request scheme as the big banner, using its own key.
        val todayCache = SPUtils.getStrUser("MoonHomeSmallBanner")
        if (!TextUtils.isEmpty(todayCache) && todayCache?.contains(today) == true) {
            val json = Gson().fromJson(todayCache, CacheDayBean::class.java)
            val list: List<ResourceBean> =
                Gson().fromJson(json.dataJson, object : TypeToken<MutableList<ResourceBean>>() {}.type)
            binding.tabSmallBannerPager.addBannerData(list[0].content, 8f)
        } else {
            HttpResourceSpotContent("MoonHomeSmallBanner").requestNewDomain(object :
                NewDomainArrayHttpCallBack<ResourceBean>(ResourceBean::class.java) {
                override fun onRequestSuccess(datas: List<ResourceBean>) {
                    if (datas.isEmpty()) {
                        return
                    }
                    binding.tabSmallBannerPager.addBannerData(datas[0].content, 8f)
                    val today = SimpleDateFormat("yyyy.MM.dd").format(Date())
                    val json = Gson().toJson(datas)
                    SPUtils.putStrUser("MoonHomeSmallBanner", CacheDayBean(today, json).toString())
                }
            })
        }
    }

    private var homePageConfigAdapter: HomePageConfigAdapter? = null
    private fun initCacheAndRequestTab() {
        val todayCache = SPUtils.getStrUser("MoonHomeTopFunctionsV2")
        val today = SimpleDateFormat("yyyy.MM.dd").format(Date())
        // The cached dataJson is the server's raw jsonValue, saved unchanged at the network path's
        // cache write, and it is parsed straight into grid items.
        if (!TextUtils.isEmpty(todayCache) && todayCache?.contains(today) == true) {
            val json = Gson().fromJson(todayCache, CacheDayBean::class.java)
            val list: MutableList<HomeTabConfigBean> =
                Gson().fromJson(json.dataJson, object : TypeToken<MutableList<HomeTabConfigBean>>() {}.type)
            homePageConfigAdapter?.replaceDataList(list)
        } else {
            HttpCustomConfigImpl(AppConfig.MoonHomeTopFunctionsV2).requestNewDomain(object :
                NewDomainHttpCallBack<NewDomainConfigBean?>(NewDomainConfigBean::class.java as Class<NewDomainConfigBean?>) {
                override fun onRequestSuccess(data: NewDomainConfigBean?) {
                    // Null data leaves the grid empty and writes no cache.
                    data?.apply {
                        val list: MutableList<HomeTabConfigBean> =
                            gson.fromJson(data.jsonValue, object : TypeToken<MutableList<HomeTabConfigBean>>() {}.type)
                        homePageConfigAdapter?.replaceDataList(list)

                        val today = SimpleDateFormat("yyyy.MM.dd").format(Date())
                        SPUtils.putStrUser("MoonHomeTopFunctionsV2", CacheDayBean(today, jsonValue).toString())
                    }
                }
            })
        }
    }


    override fun onResume() {
        super.onResume()
        // A logged-in user sees the date, avatar and lucky card. Otherwise a placeholder avatar
        // and a sign-in prompt replace them.
        if (LoginModule.isLogin()) {
            binding.timeStr.visible()
            val account = LoginModule.currentAccount()

            if (context != null && account != null) {
                ImageLoader.loadHeader(requireContext(), account.avatar!!, binding.avatar)
            }
            binding.luckyCardView.visible()
            binding.tipText.gone()

        } else {
            binding.avatar.setImageResource(R.mipmap.unlogin_white)
            binding.timeStr.gone()
            binding.tipText.setText("Hi，立即登月！")
            binding.tipText.setCompoundDrawables(null, null, null, null)
            binding.luckyCardView.gone()
            binding.tipText.visible()
        }
        // Called on every resume, so the background image is fetched again each time the tab
        // becomes visible.
        presnenter?.requestMoon()
    }

    /**
     * 判断是否显示IM群组相关的入口
     * */
    private fun showIMList() {
        val huaweiCanVisible =
            if ("huawei" == ApKFrom.HUA_WEI) {
                AppConfigManager.getHuaweiListShow()
            } else true

        // When the second comparison fails, this falls back to the first flag, so the final
        // visibility combines both checks.
        val oppoCanVisible =
            if ("huawei" == ApKFrom.OPPO) {
                AppConfigManager.getOppoListShow()
            } else huaweiCanVisible
        // Shows or hides the people list and its title together.
        if (oppoCanVisible) {
            binding.peopleRecy.visibility = View.VISIBLE
            binding.peopleRecyTitle.visibility = View.VISIBLE
        } else {
            binding.peopleRecy.visibility = View.GONE
            binding.peopleRecyTitle.visibility = View.GONE
        }
    }


    override fun initListener() {
        //头像点击
        binding.avatar.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                EventBus.getDefault().post(Event.DrawerEvent())
            }
        })

        binding.refreshLayout.setEnableLoadMore(true)

        // offset must be 0 before requestAD. The ad handler asks for topics at the current offset,
        // and a value of 0 makes the list handler clear old items.
        binding.refreshLayout.setOnRefreshListener {
            presnenter?.requestMoon()
            offset = 0
            presnenter?.requestAD()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // offset grows before the request: from 0, the first load-more asks for 10 items
            // starting at 10.
            offset += limit
            if (binding.peopleRecy.adapter != null) {
                presnenter?.requestTopicList(offset, limit)
            }
        }

        binding.detailInfoView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                EventBus.getDefault().post(Event.DrawerEvent())
            }
        })

    }

    override fun createPresenter(): HomeTabP {
        return HomeTabP()
    }

    override fun obtainLayoutId(): View {
        // Inflated without a parent and stored in binding, which the other methods use after this.
        binding = LayoutHomeTabFragmentBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * Null data keeps the previous background and URL.
     */
    override fun onMoonResponsed(data: HomeMoonTabBean?) {
        data?.apply {
            homeTabBean = this
            ImageLoader.load(requireContext(), imageInfo?.bgImage, binding.bgImg)
            bgImgUrl = imageInfo?.bgImage
        }
    }

    override fun onLuckyCardResponsed(data: LuckCardBean?) {
        // The result can arrive before obtainLayoutId has set binding, so it is ignored until
        // then.
        if (::binding.isInitialized) {
            if (data == null) {
                binding.luckyCardView.setImageResource(R.mipmap.moon_gray_light)
                binding.luckyCardView.visibility = View.GONE
            } else {
                binding.luckyCardView.visibility = View.VISIBLE
                // A highlighted or greyed image marks whether isHaving is true.
                if (data.isHaving) {
                    binding.luckyCardView.setImageResource(R.mipmap.moon_high_light)
                } else {
                    binding.luckyCardView.setImageResource(R.mipmap.moon_gray_light)
                }
            }
        }
    }

    override fun onTopicListResponsed(result: TopicItemBean) {
        //加载数据成功
        loading?.dismiss()
        // Both calls are made because the page may answer either a refresh or a load-more.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        val recyAdapter = binding.peopleRecy.adapter as HomeTabTopicAdapter?
        recyAdapter?.apply {
            // A first-page response replaces the list rather than adding to it.
            if (offset == 0) clearDataItem()
            addDataList(result.items)
            // Ads are placed after the page is added, so itemCount already includes the new items.
            addAdToAdapter(this, result.items)
        }

    }

    /**
     * 插入广告数据，已经插入过的广告数据不再插入 (因为有分页的问题，为了保证广告数据位置的正确性，将其使用到之后移除集合)
     * @param items 从接口中所读到的数据
     * @param topicAdapter 当前页的数据适配器
     * */
    private fun addAdToAdapter(topicAdapter: HomeTabTopicAdapter, items: List<TopicItemBeanItem>) {
        //待插入的广告数据集合（adDataList），插入到界面中的广告记入已插入集合（insertAdDataList）

        adDataList.forEach {
            // adNumber counts from 1. With 10 items, an ad numbered 3 goes to index 2, while one
            // numbered 10 or 15 waits for a larger list. Each insert raises itemCount, and the
            // ascending order keeps later ads from moving earlier ones. An empty page means no
            // more topics, so waiting ads are appended at the end.
            if (it.adNumber < topicAdapter.itemCount) {
                //存在，广告所占位置序号在当前一页数据中，直接在规定位置插入(位置-1是因为他是从1开始计数位置的)
                topicAdapter.insertItemData(it, it.adNumber - 1)
                insertAdDataList.add(it)//标记已插入
            } else {
                if (items.isEmpty()) {//当前往数据里面没有追踪记录数据了，说明广告数据已经大于当前的跟踪数量，将其设置添加到末尾。
                    topicAdapter.addDataItem(it)
                    insertAdDataList.add(it)
                }
            }
        }
        //从待插入集合中移除已经插入到界面中的广告数据
        adDataList.removeAll(insertAdDataList)
    }

    override fun onTopicAdResponsed(datas: MutableList<HomeTopicADItemBean>) {
        // Old pending ads are dropped before the new set is stored.
        adDataList.clear()
        try {
            // Sorting puts ads in ascending adNumber order, so addAdToAdapter fills positions from
            // the top down.
            if (datas.size > 1) {
                datas.sortBy {
                    it.adNumber //按照adNumber顺序进行排序
                }
            }
            // After this, topics are requested at the current offset, which is how both the first
            // load and a refresh reach the list.
            adDataList.addAll(datas)
        } catch (e: Exception) {
        }

        //请求话题列表
        presnenter?.requestTopicList(offset, limit)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun refresh() {
        // Scrolls to the top, then starts a refresh that fires the refresh listener set in
        // initListener.
        binding.scrollView.scrollTo(0, 0)
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoonHomeArchiveChanged(event: MoonHomeArchiveChanged) {
    }


    /**
     * Inner class so it can pass the fragment's context to BaseAdapter. Each item is a FitTextView
     * of up to two lines with an end ellipsis.
     */
    inner class CustomAdapter(data: MutableList<String>?) : BaseAdapter<String>(context, data) {
        override fun onCreateView(parent: ViewGroup): View {
            return FitTextView(parent.context)
        }

        override fun onBindViewData(convertView: View, position: Int) {
            val label = getItem(position) as String
            val content = convertView as FitTextView
            content.text = label
            content.maxLines = 2
            content.ellipsize = TextUtils.TruncateAt.END
            content.changeStyle(FitTextView.FitStyle.C2)
            content.setTextColor(ColorConstant.BLACK)

            // The item fills the parent's height and its text is centered vertically.
            val layoutParams = convertView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            convertView.layoutParams = layoutParams
            convertView.gravity = Gravity.CENTER_VERTICAL
        }
    }


}
