/*
 * Builds a home chat tab. initData asks the presenter for the index and loads a banner, either
 * from a once-per-day SharedPreferences cache or from the network. The presenter answers through
 * onIndexResponsed. That call merges live and scheduled rooms into one list, shows the rotating
 * question list, and rebuilds the category tabs in a ViewPager2 whose pages are TalentSubFragment
 * instances. zxType is shared state between the page-change callback, which writes it, and the
 * next index response, which reads it to reselect the same category after a refresh.
 */
package cc.velnomex.kymeditation.tab

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.databinding.HomeTabChatFragmentBinding
import cc.velnomex.kymeditation.databinding.LayoutItemLiveChatBinding
import cc.velnomex.kymeditation.tab.bean.HomeChatIndexBean
import cc.velnomex.kymeditation.tab.bean.LiveInfoBean
import cc.velnomex.kymeditation.tab.iv.HomeChatTabV
import cc.velnomex.kymeditation.tab.p.HomeChatTabP
import cc.velnomex.kymeditation.tab.subf.TalentSubFragment
import com.app.component.algorithm.AlgorithmUtils
import com.app.component.app.AppManager
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kotlin.net.NetToast
import com.kotlin.net.Urls
import com.kotlin.net.bean.CacheDayBean
import com.kotlin.net.bean.ResourceBean
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.module.HttpResourceSpotContent
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.banner.BaseAdapter
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.velnomex.bridge.router.RouterUtils
import com.live.chat.ICallProvider
import com.live.chat.RoomMinUtils
import com.live.chat.fragment.FlutterSearch
import org.greenrobot.eventbus.EventBus
import razerdp.blur.FastBlur
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The fragment is both the view interface and the owner of a HomeChatTabP presenter, which
 * createPresenter supplies and requestIndex uses.
 */
class HomeChatTabFragment : BModuleMVPFragment<HomeChatTabV, HomeChatTabP>(), HomeChatTabV {
    lateinit var binding: HomeTabChatFragmentBinding
    /**
     * Category id of the selected page. It is null when the selected position has no tab, and it
     * is kept across refreshes so the rebuilt tabs can restore the selection.
     */
    var zxType: String? = null
    /**
     * mChildTabs and titles are parallel lists: index i of one matches index i of the other. Both
     * are cleared and refilled together on each index response.
     */
    private val mChildTabs = ArrayList<TalentSubTab>()
    private val titles = ArrayList<String>()
    override fun createPresenter(): HomeChatTabP {
        return HomeChatTabP()
    }

    override fun obtainLayoutId(): View {
        binding = HomeTabChatFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Top padding equal to the top bar height keeps the content below it.
        binding.rootView.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)
        binding.liveRecycler.addItemDecoration(RecyclerItemIDDecoration(0, 0, 0, 10))
        // The background image URL is read from HomeTabFragment and loaded only when it is
        // non-empty.
        if (!TextUtils.isEmpty(HomeTabFragment.bgImgUrl))
            ImageLoader.load(requireContext(), HomeTabFragment.bgImgUrl, binding.bgImg)
    }

    private fun initCacheAndRequestBanner() {
        val string = SPUtils.getString("LiaoLiaoIndexBanners")
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        val formatDate = sdf.format(Date())
        // Freshness is a substring test: the stored text counts as today's when it contains
        // today's date formatted as yyyy.MM.dd. A cache written on any earlier day fails the test
        // and triggers a new request.
        if (!TextUtils.isEmpty(string) && string!!.contains(formatDate)) {
            val gson = Gson()
            // The stored text is read back as JSON into CacheDayBean, whose dataJson holds the
            // resource list serialized after the last successful request.
            val cache = gson.fromJson(string, CacheDayBean::class.java)
            val data: List<ResourceBean> = gson.fromJson(cache.dataJson, object : TypeToken<List<ResourceBean>?>() {}.type)
            // Only the first resource's content feeds the banner.
            binding.bannerResLayout.addBannerData(data[0].content, 8f)
        } else {
            val httpResourceContent = HttpResourceSpotContent("LiaoLiaoIndexBanners")
            httpResourceContent.requestNewDomain(object : NewDomainArrayHttpCallBack<ResourceBean>(ResourceBean::class.java, null) {
                override fun onRequestSuccess(datas: List<ResourceBean>) {
                    // An empty response leaves the banner unchanged and writes no cache, so the
                    // next load requests again.
                    if (!datas.isEmpty()) {
                        binding.bannerResLayout.addBannerData(datas[0].content, 8f)
                        //按天缓存
                        val sdf = SimpleDateFormat("yyyy.MM.dd")
                        val date = sdf.format(Date())
                        val jsonOrder = Gson().toJson(datas)
                        // Written under the same key that is read above, together with today's
                        // date so the freshness test passes until the day changes.
                        SPUtils.putString("LiaoLiaoIndexBanners", CacheDayBean(date, jsonOrder).toString())
                    }
                }
            })
        }
    }


    override fun initData() {
        requestIndex()
        initCacheAndRequestBanner()
    }

    private fun requestIndex() {
        // With a null presenter this call does nothing and no response arrives.
        presnenter?.requestIndex()
    }

    override fun initListener() {
        // 打开侧滑的广播
        binding.openSlider.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View) {
                // Opening the side drawer is left to whatever EventBus subscriber handles
                // DrawerEvent.
                EventBus.getDefault().post(Event.DrawerEvent())
            }
        })
        binding.ivSearch.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View) {
                EventBus.getDefault().post(FlutterSearch())
            }
        })
        // 查看说明
        binding.ivInstructions.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View) {
                JumpUtil.jumpWeb(
                    this@HomeChatTabFragment.context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    Urls.PRODUCT_CHAT
                )
            }
        })
        // Pull-to-refresh re-requests only the index, not the banner. onIndexResponsed ends the
        // refresh animation.
        binding.refreshLayout.setOnRefreshListener { requestIndex() }

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A position with no matching tab throws. The exception is caught and zxType
                // becomes null, so the next rebuild falls back to the first tab.
                zxType = try {
                    val todayPickTalentTab = mChildTabs[position]
                    todayPickTalentTab.zxType
                } catch (e: Exception) {
                    null
                }
            }
        })
        binding.askQuestionView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View) {
                JumpUtil.jumpWeb(
                    AppManager.getAppContext(),
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    Urls.moon_askTarot
                )
                UMUtils.event(RecordUtils.MoonFaceAskAndAnswerClick())
            }
        })
        // The indicator follows the pager's page changes.
        binding.magicIndicator.bindTarget(binding.vp)
    }

    override fun onIndexResponsed(homeChatIndexBean: HomeChatIndexBean) {
        // Called on every response, including the first load, where no refresh is running.
        binding.refreshLayout.finishRefresh()
//        直播 预约合成一个
        val liveInfoBeans = ArrayList<LiveInfoBean>()
        // Live rooms are placed first and scheduled rooms after them, all in one list.
        liveInfoBeans.addAll(homeChatIndexBean.liveList)
        liveInfoBeans.addAll(homeChatIndexBean.subscribeList)
        if (liveInfoBeans.isEmpty()) {
            binding.liveGroup.gone()
        } else {
            // Without an attached context the list is neither shown nor updated for this response.
            context?.let {
                binding.liveGroup.visible()
                binding.liveRecycler.adapter = LiveChatAdapter(it, liveInfoBeans)
            }
        }

        //问题
        if (homeChatIndexBean.asks.isEmpty()) {
            binding.askQuestion.gone()
        } else {
            binding.askQuestion.visible()
            binding.loopView.adapter = CustomAdapter(homeChatIndexBean.asks)
        }
//        分类
        mChildTabs.clear()
        titles.clear()
        // Defaults to the first tab. For example, if zxType is "b" and the new categories are a,
        // b, c, then selectPosition becomes 1. If "b" is gone, it stays 0.
        var selectPosition = 0
        homeChatIndexBean.categoryList.forEachIndexed { index, category ->
            val todayPickTalentTab = TalentSubTab(category.id, category.name)
            mChildTabs.add(todayPickTalentTab)
            titles.add(category.name)
            if (category.id == zxType) {
                selectPosition = index
            }
        }
        // Keeps one page on each side of the current page alive.
        binding.vp.offscreenPageLimit = 1
        // A new adapter is created on every response, so old pages are dropped and fresh
        // TalentSubFragments are built from the new tab list.
        binding.vp.adapter = object : FragmentStateAdapter(this@HomeChatTabFragment) {
            override fun getItemCount(): Int {
                return mChildTabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return mChildTabs[position].createFragment()
            }
        }
        binding.magicIndicator.setTitleList(titles, selectPosition)
    }

    /**
     * Pairs a category id with its display name. Each createFragment call returns a new fragment
     * for that id.
     */
    class TalentSubTab(val zxType: String, val tabName: String) {
        fun createFragment(): TalentSubFragment {
            return TalentSubFragment(zxType)
        }

        fun getTabTitle(): String {
            return tabName
        }
    }

    /**
     * Declared inner so click handlers can reach requireActivity on the enclosing fragment.
     */
    inner class LiveChatAdapter(
        val mContext: Context,
        itemData: MutableList<LiveInfoBean>,
    ) : BaseDataBindingAdapter<LiveInfoBean, LayoutItemLiveChatBinding>(mContext, itemData) {
        override fun getItemLayoutBinding(
            viewType: Int,
            parent: ViewGroup,
        ): LayoutItemLiveChatBinding {
            return LayoutItemLiveChatBinding.inflate(LayoutInflater.from(mContext), parent, false)
        }

        override fun bindData(
            binding: LayoutItemLiveChatBinding,
            itemData: LiveInfoBean,
            itemViewType: Int,
            position: Int,
        ) {
            binding.name.text = itemData.nickName //主播名字
            // The animation is hidden first and shown only for rooms without a subscription, so a
            // recycled row does not keep it from an earlier item.
            binding.lottieAnim.gone()
            binding.roomTitle.text = itemData.title

            // The avatar is downloaded once, and the same bitmap is shown both sharp and blurred
            // with radius 24.
            ImageLoader.downImage(mContext, itemData.avatar) {
                binding.avatar.setImageBitmap(it)
                val bitmap = FastBlur.doBlur(it, 24, false)
                binding.blurImage.setImageBitmap(bitmap)
            }

            binding.roomType.text = itemData.mainTypeStr


//                未预约
            if (TextUtils.isEmpty(itemData.subscribeId)) {
                binding.lottieAnim.visible()
                // Private status is checked before public, so when both flags are 1 the private
                // label and background win.
                binding.status.text = if (itemData.privateChatStatus == 1) {
                    binding.status.setBackgroundResource(R.drawable.shape_live_private_talk)
                    "私密连线中"
                } else if (itemData.publicChatStatus == 1) {
                    binding.status.setBackgroundResource(R.drawable.shape_live_public_talk)
                    "公开连线中"
                } else {
                    binding.status.setBackgroundResource(R.drawable.shape_live_no_talk)
                    "可连线"
                }
            } else {
                val s = AlgorithmUtils.formatTimestamp(itemData.startTime)
                binding.status.text = "待开播｜$s"
                binding.status.setBackgroundResource(R.drawable.shape_unlive)
            }
            binding.root.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(view: View) {
                    if (TextUtils.isEmpty(itemData.subscribeId)) {
                        // Entering a live room first goes through ICallProvider's microphone
                        // request. If a minimized room is showing, only that same room may be
                        // entered, and any other room is refused with a toast.
                        ICallProvider.requestMicroPhone(requireActivity()) {
                            if (RoomMinUtils.isShow()) {
                                // A null roomId is compared as an empty string.
                                val sameRoom = RoomMinUtils.isSameRoom(itemData.roomId ?: "")
                                if (!sameRoom) {
                                    NetToast.showToast("请先退出其他直播间")
                                    return@requestMicroPhone
                                }
                            }
                            RouterUtils.route("chat/voice/room?roomId=${itemData.roomId}")
                        }
                    } else {
                        // Scheduled rooms open the host's profile instead of a room.
                        RouterUtils.route("user/detail?id=${itemData.talentId}")
                    }
                }
            })
        }
    }

    /**
     * Supplies the question strings to loopView. The context is read when the adapter is
     * constructed.
     */
    inner class CustomAdapter(data: List<String>) : BaseAdapter<String>(context, data) {
        override fun onCreateView(parent: ViewGroup): View {
            return FitTextView(parent.context)
        }

        override fun onBindViewData(convertView: View, position: Int) {
            val item = getItem(position)
            val fitTextView = convertView as FitTextView
            fitTextView.text = item
            fitTextView.setMaxLines(2)
            fitTextView.ellipsize = TextUtils.TruncateAt.END
            fitTextView.changeStyle(FitTextView.FitStyle.C2)
            fitTextView.setTextColor(ColorConstant.BLACK)
            // Reuses the layout params the parent already set, forces the height to match the
            // parent and centers the text vertically, so up to two lines sit in the middle of each
            // item.
            val layoutParams = fitTextView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            fitTextView.layoutParams = layoutParams
            fitTextView.gravity = Gravity.CENTER_VERTICAL
        }
    }
}
