/*
 * Shows one talent's profile page: a header with avatar, stats and intro, a list of live and
 * subscribed rooms, and two tabs for skills and dynamics that share one refresh layout. Data flows
 * from TalentDetailVM's LiveData into observers registered in onViewCreated, which fill the header
 * and pass the talent on to the skill tab. Follow and subscribe taps call the view model, and the
 * results come back through separate LiveData that patch local state and re-render. isMySelf
 * decides which buttons, labels and click actions apply, while pull-to-refresh and EventBus events
 * re-fetch the talent, then the personal detail, then the current tab.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog
import cc.velnomex.kymeditation.bottomsheets.SheetItem
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct
import cc.velnomex.kymeditation.fennotra.view.activities.user.UserCardAct
import com.app.component.constant.ColorConstant
import com.app.component.constant.IntentKeyStringConstant
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.dalnotra.kotlin.base.BaseFragmentWithViewBinding
import com.dalnotra.kotlin.base.BaseViewModel
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.leftDrawable
import com.dalnotra.kotlin.base.extend.maxLength
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.Refresh
import com.dalnotra.kotlin.commom.MultiItem
import com.dalnotra.kotlin.user.Sex
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.ShowCopyPop
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider as ScrollBoundaryDeciderAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.LoginModule
import com.kotlin.login.ProfileUpdatedEvent
import com.kotlin.net.NetToast
import com.kotlin.net.Urls
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.dialog.CommonDialog
import com.live.chat.ICallProvider
import com.live.chat.RoomMinUtils
import com.live.chat.adapter.ChatRoomRefresh
import com.live.chat.adapter.TalentChatListAdapter
import com.live.chat.adapter.TalentDetailRefresh
import com.live.chat.bean.ChatLiving
import com.live.chat.bean.Talent
import com.live.chat.databinding.FragmentTalentDetailBinding
import com.live.chat.fragment.TalentSkillFragment
import com.live.chat.vm.TalentDetailVM
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class TalentDetailFragment : BaseFragmentWithViewBinding<FragmentTalentDetailBinding>(), Refresh {
    companion object {
        /**
         * The argument keys must match the ones read in onViewCreated, where an out-of-range
         * tabIndex falls back to 0.
         */
        fun newInstance(aliasId: String, tabIndex: Int): TalentDetailFragment {
            val bundle = Bundle()
            bundle.putString("aliasId", aliasId)
            bundle.putInt("tabIndex", tabIndex)
            val fragment = TalentDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The list position is also the tab position and the page position, and index 0 must be the
     * CustomTab whose fragment is a TalentSkillFragment, because the talent observer casts it that
     * way.
     */
    private var mFragmentList: ArrayList<CustomTabEntity>? = null
    var mTalent: Talent? = null
    /**
     * Holds the follow state. In this class it is assigned only in getPersonalDetailInfo's
     * callback, and the focus observer adjusts it locally.
     */
    var mUserResult: UserHomeBean.ResultBean? = null
    /**
     * The factory reads viewLifecycleOwner, so the first access must come after the view exists;
     * the first access is the observe call in onViewCreated.
     */
    private val mViewModel: TalentDetailVM by viewModels {
        BaseViewModel.provideViewModel(TalentDetailVM(viewLifecycleOwner))
    }
    /**
     * This separator sits between the label and the short id, and the long-press copy looks for it
     * to find where the id starts.
     */
    private val mTextIndex = ": "
    private var mUserAliasId = ""

    /**
     * The fifth argument is 1 when viewing someone else and 0 on one's own profile. Because the
     * value is lazy, isMySelf is evaluated on first use, which comes after onViewCreated has set
     * mUserAliasId.
     */
    private val mAdapter by lazy {
        TalentChatListAdapter(
            requireActivity(),
            viewLifecycleOwner,
            childFragmentManager,
            mViewModel,
            if (!isMySelf()) {
                1
            } else {
                0
            },
            LoginModule.mUserAliasId ?: ""
        )
    }


    /**
     * The width is read once, on the first info toggle, and both toggle animations scale from that
     * value.
     */
    private val mOriginalWidth by lazy { binding.tvInfoPersonal.width }
    val editImg = "https://cdn-public.app.example/icon/moon/talent_profile_tool_edit.png"
    val liveImg = "https://cdn-public.app.example/icon/moon/talent_profile_tool_live.png"
    val settingImg = "https://cdn-public.app.example/icon/moon/talent_profile_tool_setting.png"
    val skillImg = "https://cdn-public.app.example/icon/moon/talent_profile_tool_skill.png"

    /**
     * A null logged-in alias never matches, because mUserAliasId is never null and is at worst
     * empty.
     */
    private fun isMySelf(): Boolean {
        return LoginModule.mUserAliasId == mUserAliasId
    }

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?) =
        FragmentTalentDetailBinding.inflate(inflater!!, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        BarUtils.setStatusBarColor(requireActivity(), resources.getColor(android.R.color.transparent))
        // Bottom padding equal to the navigation bar height keeps the content above that bar.
        binding.root.setPadding(0, 0, 0, DeviceTools.getNavigationBarHeight())
        mUserAliasId = arguments?.getString("aliasId") ?: ""
        mFragmentList = arrayListOf(
            SkillTab(mUserAliasId, binding.srl),
            DynamicTab(mUserAliasId, binding.srl)
        )
        // Example: with two tabs, a tabIndex of 3 or -1 fails the range check and becomes 0.
        var tabIndex = arguments?.getInt("tabIndex").init()
        if (tabIndex !in 0 until mFragmentList?.size.init()) {
            tabIndex = 0
        }
        // This keeps the start page at 0 or 1 even if more tab entries are added to the list.
        if (tabIndex > 1) {
            tabIndex = 0
        }
        // A null talent closes the host activity. Every non-null emission also ends the
        // pull-to-refresh spinner.
        mViewModel.mTalentLD.observe(viewLifecycleOwner) {
            if (it == null) {
                lifecycleActivity?.finish()
                return@observe
            }
            mTalent = it
            binding.srl.finishRefresh()
            Glide.with(this).load(mTalent?.avatar).into(binding.ivBg)
            Glide.with(this).load(mTalent?.avatar).into(binding.ivIcon)
            Glide.with(this).load(mTalent?.avatar).into(binding.ivNavIcon)
            // The text is built as sex label, fixed text, mTextIndex, then shortId, and the
            // long-press copy depends on that order.
            binding.tvInfoPersonal.text = "${
                Sex.getValueByKey(
                    mTalent?.sex.init()
                )
            }·月食号" + mTextIndex + "${mTalent?.shortId}"
            binding.tvName.text = mTalent?.nickName
            binding.tvNavName.text = mTalent?.nickName.maxLength(7)
            SpanUtils.with(binding.tvService)
                .append("服务次数 ")
                .append("${mTalent?.orderCount}")
                .setTypeface(Typeface.createFromAsset(requireContext().assets, "font/bold.ttf"))
                .setFontSize(16, true)
                .setForegroundColor(resources.getColor(R.color.c80))
                .create()
            setFansUI()
            SpanUtils.with(binding.tvPraise)
                .append("获赞 ")
                .append("${mTalent?.zanCount}")
                .setTypeface(Typeface.createFromAsset(requireContext().assets, "font/bold.ttf"))
                .setFontSize(16, true)
                .setForegroundColor(resources.getColor(R.color.c80))
                .create()
            // A null intro and an empty intro both fall back to the same placeholder.
            binding.tvContent.setContent(
                mTalent?.intro?.run { if (isEmpty()) "该达人还未设置自己的介绍哦~" else this }
                    ?: "该达人还未设置自己的介绍哦~")
            if (mTalent?.officiallySpeaking.isNullOrEmpty()) {
                binding.tvIntroduce.gone()
            } else {
                binding.tvIntroduce.visible()
                SpanUtils.with(binding.tvIntroduce)
                    .appendImage(R.drawable.ic_lunar_intro, SpanUtils.ALIGN_CENTER)
                    .append(mTalent?.officiallySpeaking ?: "")
                    .create()
            }
            updateFocusUI()
            // The subscribe button is set up only for other people's profiles.
            if (!isMySelf()) {
                if (mTalent?.isSubscribe.init(false)) {
                    subscribeUI()
                } else {
                    unSubscribeUI()
                }
            }
            //  正在直播的直播间置顶，其后是订阅的直播间
            val showJoinLiveUI = mutableListOf<MultiItem>()
            //  正在直播间
            if (1 == it.liveStatus) {
                // When the talent is live, their own room is built as a ChatLiving so it appears
                // ahead of the subscribed rooms. The roomSetting fields may be null.
                val tempShowLiveInfo = ChatLiving(
                    it.roomSetting?.background,
                    it.nickName,
                    it.avatar,
                    it.roomSetting?.title,
                    it.onlineCount,
                    it.roomId,
                    it.talentId
                )
                showJoinLiveUI.add(tempShowLiveInfo)
            }
            // 订阅的直播间
            showJoinLiveUI.addAll(it.subscribeList ?: emptyList())
            // The title and the list are both hidden when the talent is not live and has no
            // subscriptions.
            if (showJoinLiveUI.isNotEmpty()) {
                binding.tvTitle.visible()
                binding.recyclerView.visible()
                mAdapter.replaceData(showJoinLiveUI)
            } else {
                binding.tvTitle.gone()
                binding.recyclerView.gone()
            }

            // 通知技能tab更新达人信息，技能页尚未创建时忽略
            try {
                // If the fragment is missing or has a different type, the cast chain throws, and
                // the empty catch absorbs it.
                val skillFragment =
                    ((mFragmentList?.get(0) as CustomTab).mFragment as TalentSkillFragment)
                skillFragment.changeTalentInfo(mTalent)
            } catch (e: Exception) {

            }
        }
        // The first load passes no callback, so the personal detail is not fetched here; refresh()
        // adds that step.
        getTalentInfo()
        // isSubscribe is updated before re-rendering so that the next tap sends the opposite
        // request. subscribeUI(true) shows its toast only on this path and not on the first load.
        mViewModel.mSubTalentLD.observe(viewLifecycleOwner) {
            // 订阅和取消订阅更改UI
            mTalent?.isSubscribe = it
            if (it) {
                subscribeUI(true)
            } else {
                unSubscribeUI()
            }
            EventBus.getDefault().post(ChatRoomRefresh())
        }
        // The follow result changes is_stars and both fan counts by one without fetching again.
        // For example, a fansCount of 10 becomes 11 on follow and 9 on unfollow.
        mViewModel.mFocusTalentLD.observe(viewLifecycleOwner) {
            if (it) {
                mUserResult?.apply {
                    is_stars = 1
                    this.fans_count = this.fans_count + 1
                }
                mTalent?.fansCount = mTalent?.fansCount.init() + 1
            } else {
                mUserResult?.apply {
                    is_stars = 0
                    this.fans_count = this.fans_count - 1
                }
                mTalent?.fansCount = mTalent?.fansCount.init() - 1
            }
            updateFocusUI()
            setFansUI()
        }
        // The top padding equals the status bar height because the status bar is transparent over
        // this view.
        binding.clStatus.apply {
            setPadding(
                paddingLeft,
                BarUtils.getStatusBarHeight(),
                paddingRight,
                paddingBottom
            )
        }
        // The tab data is set before the adapter because getItemCount reads ctl.tabCount.
        binding.ctl.setTabData(mFragmentList)
        binding.ctl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vp.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount() = binding.ctl.tabCount
            // A position with no CustomTab behind it gets an empty Fragment, so the adapter never
            // returns null.
            override fun createFragment(position: Int) =
                (mFragmentList?.getOrNull(position) as? CustomTab)?.createFragment()
                    ?: Fragment()
        }
        binding.vp.registerOnPageChangeCallback((object : ViewPager2.OnPageChangeCallback() {
            // Keeps the publish button, the ctl tab and the load-more state in step with the page.
            // Other people's profiles keep their chat button unchanged.
            override fun onPageSelected(position: Int) {
                if(isMySelf()){
                    if (position == 0) {
                        binding.tvDo.text = "发布技能"
                        binding.tvDo.setBackgroundResource(R.drawable.bg_corner_22_black)
                    }
                    else {
                        binding.tvDo.text = "发布经验"
                        binding.tvDo.setBackgroundResource(R.drawable.bg_corner_22_646ed9)
                    }
                }
                binding.ctl.currentTab = position
                // srl is shared by both tabs, so this restores the no-more-data flag of the tab
                // that was just shown.
                binding.srl.loadMoreFinished((mFragmentList?.getOrNull(position) as? CustomTab)?.mNoMoreData.init())
            }
        }))
        // Posted so that the start page is set after the view is attached and laid out.
        binding.vp.post {
            binding.vp.currentItem = tabIndex
            binding.vp.requestTransform()
        }
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshAll()
            }

            // Load-more goes to the current tab's fragment and does nothing if that fragment has
            // not been created yet.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (mFragmentList?.getOrNull(binding.ctl.currentTab) as? CustomTab)?.mFragment
                    ?.loadMore()
            }
        })
        binding.srl.setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
            override fun canLoadMore(content: View?): Boolean {
                // Whether load-more is allowed comes from the current tab's fragment; when that
                // fragment is absent, the value falls back to init()'s default.
                return (mFragmentList?.getOrNull(binding.ctl.currentTab) as? CustomTab)?.mFragment
                    ?.canLoadMore().init()
            }
        })
        // The owner gets the settings group and the publish button. A visitor gets the follow and
        // subscribe buttons and the chat button.
        if (isMySelf()) {
            binding.settingGroupView.visible()
            binding.ivMore.setImageResource(R.drawable.titlebar_icon_share_white)
            binding.tvDo.text = "发布技能"
            binding.tvDo.leftDrawable(R.drawable.ic_publish)
            binding.tvDo.setBackgroundResource(R.drawable.bg_corner_22_black)
        } else {
            binding.ivMore.setImageResource(R.mipmap.ic_user_detail_right_top_more_white)
            binding.settingGroupView.gone()
            binding.tvFocus.visible()
            binding.tvFocus.setOnClickListener {
                // Unfollowing needs a confirmation dialog, while following is sent at once.
                if (mUserResult?.isFollowed.init()) {
                    CommonDialog(requireContext())
                        .setTitle("确定要取消关注？")
                        .setDesc("")
                        .leftText("取消", resources.getColor(R.color.c40))
                        .rightText("确认", resources.getColor(android.R.color.black))
                        .setClickListener(object : CommonDialog.ClickListener {
                            override fun onLeftClick(dialog: CommonDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onRightClick(dialog: CommonDialog?) {
                                dialog?.dismiss()
                                mViewModel.focus(mUserAliasId, false)
                            }
                        })
                        .show()
                } else {
                    mViewModel.focus(mUserAliasId, true)
                }
            }
            binding.tvSubscribe.visible()
            binding.tvSubscribe.setOnClickListener {
                // 1订阅  2取消订阅
                mViewModel.subscribe(
                    mUserAliasId,
                    if (mTalent?.isSubscribe.init(false)) 2 else 1
                )
            }
            binding.tvDo.text = "马上聊聊"
            binding.tvDo.leftDrawable(R.drawable.ic_chat)
            binding.tvDo.setBackgroundResource(R.drawable.bg_corner_22_5e69e6)
        }
        binding.ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }
        // The owner publishes a skill on page 0 and an experience on any other page. A visitor
        // joins the live room when the talent is live, or opens a chat otherwise.
        binding.tvDo.setOnClickListener {
            if (isMySelf()) {
                if (binding.vp.currentItem == 0) {
                    // 发布技能
                    showAddSkillDialog()
                } else {
                    // 发布经验
                    val intent = Intent(lifecycleActivity, AddDynamicAct::class.java)
                    intent.putExtra("addType", 1)
                    startActivity(intent)
                }
            } else {
                // 正在直播时进入直播间
                if (mTalent?.liveStatus == 1) {

                    // Microphone permission is requested first. Entry is then refused only when a
                    // minimized room is showing and it is a different room.
                    ICallProvider.requestMicroPhone(requireActivity()) {
                        val showing = RoomMinUtils.isShow()
                        if (showing && !RoomMinUtils.isSameRoom(mTalent?.roomId ?: "")) {
                            NetToast.showToast("请先退出其他直播间")
                        } else
                            RouterUtils.route("chat/voice/room?roomId=${mTalent?.roomId}")
                    }
                    return@setOnClickListener
                }
                RouterUtils.route("talent/chat?${IntentKeyStringConstant.toAliasId}=${mTalent?.talentId}")
            }
        }
        // The owner opens their user card. A visitor gets the host's more menu, but only when the
        // host is a PersonalDetailActivity.
        binding.ivMore.setOnClickListener {
            if (isMySelf()) {
                JumpUtil.jump(context, UserCardAct::class.java)
            } else {
                (lifecycleActivity as? PersonalDetailActivity)?.showMoreDialog(false)
            }
        }
        // Collapses or expands the info text by animating its width over 500 ms from
        // mOriginalWidth.
        binding.tvInfo.setOnClickListener {
            if (binding.tvInfoPersonal.isVisible) {
                binding.tvInfoPersonal.animate()
                    .setDuration(500)
                    .setUpdateListener {
                        val layoutParams = binding.tvInfoPersonal.layoutParams
                        // Example: with an original width of 300 at fraction 0.4, the width
                        // becomes 180 while collapsing.
                        layoutParams.width = (mOriginalWidth * (1 - it.animatedFraction)).toInt()
                        binding.tvInfoPersonal.layoutParams = layoutParams
                    }
                    .withEndAction {
                        binding.tvInfoPersonal.gone()
                    }
                    .start()
            } else {
                binding.tvInfoPersonal.animate()
                    .setDuration(500)
                    .withStartAction {
                        // The view is made visible at the start so that the growth can be seen; at
                        // fraction 0.4 the width is 120.
                        binding.tvInfoPersonal.visible()
                    }
                    .setUpdateListener {
                        val layoutParams = binding.tvInfoPersonal.layoutParams
                        layoutParams.width = (mOriginalWidth * it.animatedFraction).toInt()
                        binding.tvInfoPersonal.layoutParams = layoutParams
                    }
                    .start()
            }
        }
        // Opens the avatar in PicViewAct by class name, using an empty string when there is no
        // avatar.
        binding.ivIcon.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("image", mTalent?.avatar ?: "")
            bundle.putInt("pos", 0)
            JumpUtil.jump(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct",
                bundle
            )
        }
        // Copies only the part after the separator. Example: for "…: 12345", the local mTextIndex
        // is the position of ": " plus 2, so "12345" is copied. The popup gets the negative pixel
        // width of the prefix as its x offset.
        binding.tvInfoPersonal.setOnLongClickListener {
            val pop = ShowCopyPop(context, binding.tvInfoPersonal)
            val mTextIndex =
                binding.tvInfoPersonal.text.indexOf(mTextIndex) + mTextIndex.length
            val xOffset =
                -binding.tvInfoPersonal.paint.measureText(
                    binding.tvInfoPersonal.text.subSequence(
                        0,
                        mTextIndex
                    ).toString()
                ).toInt()
            pop.showAtLocation(
                arrayListOf("复制"),
                binding.tvInfoPersonal,
                xOffset
            ) {
                ClipboardUtils.copyText(
                    binding.tvInfoPersonal.text.subSequence(
                        mTextIndex,
                        binding.tvInfoPersonal.text.length
                    )
                )
                NetToast.showToast("复制成功")
            }
            true
        }
        binding.recyclerView.adapter = mAdapter
        // Fades in the user row as the header collapses. Example: with ivBg at 600 and clStatus at
        // 200, scrollRange is 400 and an offset of -100 gives an alpha of 0.25. From -400 on, the
        // bar turns white with dark icons.
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            val scrollRange = binding.ivBg.height - binding.clStatus.height
            binding.llUser.alpha = (kotlin.math.abs(verticalOffset)
                .toFloat() / scrollRange).coerceAtMost(1f)
            if (kotlin.math.abs(verticalOffset) >= scrollRange) {
                //已经滑出边界
                binding.clStatus.setBackgroundResource(android.R.color.white)
                BarUtils.setStatusBarLightMode(requireActivity(), true)
                BarUtils.setStatusBarColor(
                    requireActivity(),
                    resources.getColor(android.R.color.transparent)
                )
                binding.ivBack.setImageResource(R.mipmap.ic_back_black)
                binding.ivMore.imageTintList = ColorStateList.valueOf(Color.BLACK)
            } else {
                binding.clStatus.setBackgroundResource(0)
                BarUtils.setStatusBarLightMode(requireActivity(), false)
                BarUtils.setStatusBarColor(
                    requireActivity(),
                    resources.getColor(android.R.color.transparent)
                )
                binding.ivBack.setImageResource(R.mipmap.ic_back_white)
                binding.ivMore.imageTintList = ColorStateList.valueOf(Color.WHITE)
            }
        }
        initImgAndListener()
    }

    /**
     * Loads the three owner tool icons and links edit profile and talent settings to web pages,
     * and start live to the room-creation route.
     */
    private fun initImgAndListener() {
        context?.let {
            ImageLoader.load(it, editImg, binding.editImg)
            ImageLoader.load(it, settingImg, binding.settingImg)
            ImageLoader.load(it, liveImg, binding.startLivingImg)
        }

        binding.editProfileView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.EDIT_PROFILE)
            }
        })

        binding.talentSetting.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.chatRoom_darenSetting)
            }
        })


        binding.startLiving.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                RouterUtils.route("create/voice/room")
            }
        })
    }

    /**
     * Shows a bottom sheet with two skill types, and each item id opens a WebViewAct on its own
     * URL.
     */
    private fun showAddSkillDialog() {
        val dialog = BottomMenuDialog(requireActivity())
        val sheetItems: MutableList<SheetItem> = mutableListOf()
        val questionItem = SheetItem.Builder()
            .id(R.id.add_skill_im_question)
            .desc("发布问答私聊技能")
            .isLast(false)
            .build()
        val chatItem = SheetItem.Builder()
            .id(R.id.add_skill_chat_question)
            .desc("发布语音房技能")
            .isLast(false)
            .build()
        sheetItems.add(questionItem)
        sheetItems.add(chatItem)
        dialog.setSheetItems(sheetItems)
        dialog.setOnSheetItemClick { id ->
            when (id) {
                R.id.add_skill_im_question -> {
                    // 问答私聊技能
                    JumpUtil.jumpWeb(
                        context,
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        Urls.ADD_QA_SKILL
                    )
                }
                R.id.add_skill_chat_question -> {
                    JumpUtil.jumpWeb(
                        context,
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        Urls.ADD_SKILL
                    )
                }
            }
        }
        dialog.show()
    }

    /**
     * doAfterDataReady is passed unchanged to the view model, which decides when it runs.
     */
    private fun getTalentInfo(
        doAfterDataReady: (suspend () -> Unit)? = null
    ) {
        mViewModel.getTalentInfo(mUserAliasId, doAfterDataReady)
    }

    /**
     * A null mUserResult gives the not-followed look. When followed, isEachFollow picks the mutual
     * label over the single-follow label.
     */
    private fun updateFocusUI() {
        if (mUserResult?.isFollowed == true) {
            binding.tvFocus.text = if (mUserResult?.isEachFollow == true) "互相关注" else "已关注"
            binding.tvFocus.leftDrawable(R.mipmap.ic_add_gray)
            binding.tvFocus.setTextColor(ColorConstant.BLACK_30)
            TextViewCompat.setCompoundDrawableTintList(
                binding.tvFocus,
                ColorStateList.valueOf(Color.BLACK)
            )
        } else {
            binding.tvFocus.text = "关注动态"
            binding.tvFocus.leftDrawable(R.mipmap.ic_add_black)
            binding.tvFocus.setTextColor(ColorConstant.BLACK_90)
            TextViewCompat.setCompoundDrawableTintList(
                binding.tvFocus,
                ColorStateList.valueOf(Color.BLACK)
            )
        }
    }

    /**
     * Called both on load and after every follow result, so the count stays current without a
     * reload.
     */
    private fun setFansUI() {
        SpanUtils.with(binding.tvFans)
            .append("粉丝 ")
            .append("${mTalent?.fansCount}")
            .setTypeface(Typeface.createFromAsset(requireContext().assets, "font/bold.ttf"))
            .setFontSize(16, true)
            .setForegroundColor(resources.getColor(R.color.c80))
            .create()
    }

    /**
     * isClick is true only from the subscription observer, so the success toast appears only after
     * a tap.
     */
    private fun subscribeUI(isClick: Boolean = false) {
        binding.tvSubscribe.apply {
            this.text = "已订阅"
            this.leftDrawable(R.mipmap.ic_add_white)
            this.delegate.backgroundColor = ColorConstant.BLACK_10
            if (isClick) {
                NetToast.showToast("订阅成功，主理人开播将收到通知")
            }
        }
    }

    private fun unSubscribeUI() {
        binding.tvSubscribe.apply {
            this.text = "订阅频道"
            this.delegate.backgroundColor = ColorConstant.BLACK
            this.leftDrawable(R.mipmap.ic_add_white)
        }
    }

    /**
     * Loads the talent first, then the personal detail through the callback, so that mUserResult
     * is refreshed after the talent.
     */
    override fun refresh() {
        lifecycleScope.launch {
            getTalentInfo {
                getPersonalDetailInfo()
            }
        }
    }

    /**
     * Also refreshes whichever tab is current, when its fragment exists.
     */
    private fun refreshAll() {
        refresh()
        (mFragmentList?.getOrNull(binding.ctl.currentTab) as? CustomTab)?.mFragment?.refresh()
    }

    /**
     * Does nothing when the host is not a PersonalDetailActivity, and mUserResult then keeps its
     * old value.
     */
    suspend fun getPersonalDetailInfo() {
        (lifecycleActivity as? PersonalDetailActivity)?.getPersonalDetailInfo(mUserAliasId) { _, data ->
            mUserResult = data
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy so that the two calls pair over the
     * fragment's life.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Both events call autoRefresh on srl, which runs the same refreshAll path as a manual pull.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(ref: TalentDetailRefresh) {
       binding.srl.autoRefresh()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(ref: ProfileUpdatedEvent) {
        binding.srl.autoRefresh()
    }
}
