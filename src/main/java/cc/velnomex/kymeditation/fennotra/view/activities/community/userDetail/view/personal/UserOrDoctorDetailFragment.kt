/*
 * Shows the profile page of a user or doctor: a collapsing header, a sub header, a toolbar and a
 * ViewPager of tab fragments, all reloaded each time the fragment resumes. requestPageData runs in
 * lifecycleScope. For a doctor alias it waits on a callback request for doctor info, merges the
 * answer into mUserResult.doctor, and then passes the result to the header widgets. fragmentMap is
 * shared by the tab view, the page listener, the adapter and the refresh layout's pull and
 * load-more handlers. The host must set mUserAlias, and for the first load mUserResult, before the
 * view is created.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYUserDynamicsFra
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter
import cc.velnomex.kymeditation.caches.UserCache
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import cc.velnomex.kymeditation.fennotra.utils.CUtils
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.iview.IKYUserDetailView
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.presenter.KYUserDetailPre
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.utils.UserDetailApiUtil
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailAddDialogView
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailCollapseHeader
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailSubHeaderView
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailTabView
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailToolBarView
import cc.velnomex.kymeditation.fennotra.view.activities.user.UserCardAct
import cc.velnomex.kymeditation.fennotra.view.fragments.UserDiaryFragment
import cc.velnomex.kymeditation.fennotra.view.fragments.UserFeelingFragment
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import cc.velnomex.kymeditation.databinding.FragmentUserDetailBinding
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.commom.bean.DoctorBean
import com.dalnotra.kotlin.commom.bean.DoctorUserArchives
import com.dalnotra.kotlin.commom.bean.GoodAtBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.jumpEnum.UserDetailTabType
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.google.android.material.appbar.AppBarLayout
import com.velnomex.kyconsult.api.HttpDetailsImpl
import com.velnomex.kyconsult.api.HttpDoctorNoticeApiImpl
import com.velnomex.kyconsult.bean.DoctorInfo
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.module.introduce.view.fragment.KYIntroduceFra
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.login.data.UserAlias
import com.kotlin.login.data.userAliasIsDoctor
import com.kotlin.login.listener.UserAliasListener
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.common.number.KYFontNumberView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Serves as its own presenter's view: the presenter can read the loaded user through
 * getTargetUser, ask for a reload through refresh, and update the fans count through setFansUI.
 */
class UserOrDoctorDetailFragment : BModuleMVPFragment<IKYUserDetailView, KYUserDetailPre>(), IKYUserDetailView {
    /**
     * The first requestPageData uses the fields the host already set; every later call, from
     * onResume, pull-to-refresh or refresh(), asks the host activity to fetch them again.
     */
    private var mFirstLoad = true
    /**
     * Insertion order sets both the tab order and the adapter page order, so each TabBean.ind must
     * equal the entry's position in this map, because the page listener and the tab clicks look
     * tabs up by ind.
     */
    private val fragmentMap = LinkedHashMap<UserDetailTabType, TabBean>()

    var mUserAlias: UserAlias? = null

    /**
     * Ordinal handed to UserDetailTabType.getByOrd to pick the page shown first; if that type has
     * no entry in fragmentMap, page 0 is used.
     */
    var mTabIndex = 0

    var mUserResult: UserHomeBean.ResultBean? = null
    override fun obtainLayoutId(): View {
        // Only the root is returned; every view is later looked up again through
        // requireView().findViewById.
        val binding = FragmentUserDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Each init step looks views up through requireView, so this must run after the layout has
     * been inflated.
     */
    override fun initView() {
        initRefreshLayout()
        initHeader()
        initTabView()
        initSubHeader()
        initBgAvatar()
        initScrollListener()
        initAddDynamicButton()
    }

    /**
     * Runs on every resume, including the first one, so the page reloads whenever the user comes
     * back to it.
     */
    override fun onResume() {
        super.onResume()
        requestPageData()
    }

    /**
     * Runs only when LoginModule.mIsConsult is false. It fetches the alias's user info and, if
     * that alias is a doctor, sends the doctor notice request; the success body is ignored.
     */
    private fun requestConsultNotifation() {
        if (!LoginModule.mIsConsult) {
            LoginModule.getUserInfo(
                mUserAlias?.id ?: "",
                object : UserAliasListener() {
                    override fun onGetUserAlias(data: UserAlias) {
                        data?.let {
                            if (userAliasIsDoctor(data)) {
                                HttpDoctorNoticeApiImpl(mUserAlias?.id ?: "")
                                    .requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java, null) {
                                        override fun onRequestSuccess(data: Any?) {

                                        }
                                    })
                            }
                        }
                    }

                }
            )
        }
    }

    override fun initData() {
        // With no alias id there is nothing to show, so the host activity is closed and the notice
        // request is skipped.
        if (mUserAlias?.id.isNullOrEmpty()) {
            getLifecycleActivity()?.finish()
            return
        }
        requestConsultNotifation()
    }

    private fun requestPageData() {
        lifecycleScope.launch {
            // On reloads the host activity fetches the data again, and its callback replaces both
            // the alias and the result.
            if (!mFirstLoad) {
                (getLifecycleActivity() as? PersonalDetailActivity)?.getPersonalDetailInfo(mUserAlias?.id ?: "") { userAlias, resultBean ->
                    mUserAlias = userAlias
                    mUserResult = resultBean
                }
            }
            mFirstLoad = false
            // Only doctor aliases start the doctor-info request. The SupervisorJob passed in
            // becomes the parent of the async job, so a failure there does not cancel this launch.
            // For non-doctors the deferred is null, so doctorInfo ends up null.
            val getDoctorInfoAwait = if (userAliasIsDoctor(mUserAlias)) {
                async(SupervisorJob()) {
                    // Bridges the callback API into a suspend call. Success resumes with the body
                    // and an error resumes with null, so await gives null rather than hanging.
                    return@async suspendCoroutine<DoctorInfo?> {
                        HttpDetailsImpl(mUserAlias?.id ?: "")
                            .requestNewDomain(object : NewDomainHttpCallBack<DoctorInfo?>(DoctorInfo::class.java, null) {
                                override fun onRequestSuccess(data: DoctorInfo?) {
                                    it.resume(data)
                                }

                                override fun onRequestError(errorCode: Int, errorMsg: String) {
                                    super.onRequestError(errorCode, errorMsg)
                                    it.resume(null)
                                }
                            })
                    }
                }
            } else {
                null
            }
            // Any exception thrown by await is turned into a null doctor info, so the rest of the
            // page still updates.
            val doctorInfo: DoctorInfo? = try {
                getDoctorInfoAwait?.await()
            } catch (e: Throwable) {
                null
            }
            // The doctor bean is merged before updatePageWithData, so the header widgets and
            // initFragments see the new doctor fields.
            mUserResult?.let {
                updateDoctor(it, mUserAlias, doctorInfo)
            }

            doctorInfo?.let {
                requireView().findViewById<UserDetailSubHeaderView>(R.id.userDetailSubHeader).setDoctorInfo(it)
            }
            mUserResult?.let {
                updatePageWithData(it, mUserAlias)
            }

            // Ends whichever refresh or load-more indicator started this reload.
            requireView().findViewById<MRefreshLayout>(R.id.userDetailRefreshLayout).finishRefreshMore()
        }
    }

    /**
     * Changes the result only for doctor aliases. It reuses the existing DoctorBean or creates
     * one, then overwrites its fields from doctorInfo. When doctorInfo is null, the list, string
     * and boolean fields are reset to empty, "" or false.
     */
    private fun updateDoctor(userData: UserHomeBean.ResultBean, userAlias: UserAlias?, doctorInfo: DoctorInfo?) {
        if (userAliasIsDoctor(userAlias)) {
            userData.doctor = (userData.doctor ?: DoctorBean()).apply {
                // A non-numeric id makes toLong throw, and runCatching then keeps the current
                // user_id.
                user_id = runCatching { userAlias?.id?.toLong().init() }.getOrDefault(user_id)
                to_user_id = doctorInfo?.currentGuestAliasId ?: ""
                order_status = doctorInfo?.doctorServiceStatus.init(order_status.init())
                flag = doctorInfo?.powers ?: emptyList()
                // Only an explicit true gives 1; a false or null notice flag gives 0.
                setDoctor_online_remind(if (doctorInfo?.onlineNotice == true) 1 else 0)
                service_count = doctorInfo?.serviceCount.init()
                user_archives = (user_archives ?: DoctorUserArchives()).apply {
                    characteristic = doctorInfo?.characteristic ?: emptyList()
                    good_at_time = doctorInfo?.tagUpdateTime.init()
                    // Each tag id is parsed to Long, and an id that won't parse becomes 0, so "7"
                    // gives 7L and "x" gives 0L.
                    good_at_data = doctorInfo?.tag?.map {
                        GoodAtBean(
                            runCatching { it.id.toLong() }.getOrDefault(0L), it.title
                        )
                    } ?: emptyList()
                    sign = doctorInfo?.sign ?: ""
                    avatar = doctorInfo?.userAliasCounsellingData?.avatar ?: ""
                }
                isUser_report = doctorInfo?.isReportedByMe ?: false
                // A new UserDataBean replaces any earlier one on every merge, and it holds only
                // the nickname.
                user_data = DoctorBean.UserDataBean().apply {
                    nickname = doctorInfo?.userAliasCounsellingData?.nickName ?: ""
                }
            }
        }
    }

    private fun updatePageWithData(userData: UserHomeBean.ResultBean, alias: UserAlias?) {
        // A status of 2 shows the toast and closes the activity, and none of the widgets below are
        // filled.
        if (userData.status == 2) {
            NetToast.showToast("该用户涉嫌违规已被封禁")
            getLifecycleActivity()?.finish()
            return
        }
        // 背景图
        ImageLoader.load(requireActivity(), userData.avatar, requireView().findViewById<AppCompatImageView>(R.id.userDetailTopBGAvatar))

        requireView().findViewById<UserDetailCollapseHeader>(R.id.userDetailCollapseHeader).updatePageWithData(this, userData, alias)

        requireView().findViewById<UserDetailSubHeaderView>(R.id.userDetailSubHeader).updatePageWithData(userData)

        requireView().findViewById<UserDetailToolBarView>(R.id.userDetailToolBar).updatePageWithData(this, userData)


        // When the profile shown is the logged-in user's own, that user's cached record gets the
        // fresh qr_code.
        if ((alias?.id ?: "") == AppCache.getInstance().userId) {
            var user = CUtils.getUser()
            user.qr_code = userData.qr_code
            UserCache.getInstance().cacheLoginUser(user)
        }
        // initFragments builds the tabs only once because of isFirstShow, but the pager height is
        // set again on every load.
        initFragments()
        initViewPager()
    }

    /**
     * Pull-to-refresh reloads both the page and the current tab, while load-more asks only the
     * current tab for its next page.
     */
    private fun initRefreshLayout() {
        requireView().findViewById<MRefreshLayout>(R.id.userDetailRefreshLayout).setOnRefreshListener {
            requestPageData()
            getFragmentPageData(true)

        }
        requireView().findViewById<MRefreshLayout>(R.id.userDetailRefreshLayout).setOnLoadMoreListener {
            getFragmentPageData(false)
        }
    }

    private fun initHeader() {
        val toolBar = requireView().findViewById<UserDetailToolBarView>(R.id.userDetailToolBar)
        toolBar.onBackClick = { getLifecycleActivity()?.finish() }
        // isMe is computed once, when the view is set up, from the alias present at that moment.
        val isMe = (mUserAlias?.id ?: "") == AppCache.getInstance().userId
        toolBar.onRightTopClick = {
            if (isMe) {
                UMUtils.event(RecordUtils.V3ClkComHomepageQr())
                JumpUtil.jump(requireContext(), UserCardAct::class.java)
            } else {
                UMUtils.event(RecordUtils.V3ClkComHomepageMore(mUserAlias?.id ?: ""))
                presnenter?.onShowShareBlackDialog()
            }
        }
        // The toolbar reports its background state, and the status bar icons switch dark mode to
        // match.
        toolBar.onBGStatusUpdate = {
            StatusBarUtil.darkMode(requireActivity(), it)
        }
    }

    /**
     * Makes sure initFragments builds the tabs and the adapter only on the first load.
     */
    private var isFirstShow = true

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Finds the tab whose ind equals the new position. The add button is shown only on the
        // user's own Dynamic tab, and that tab's saved no-more-data flag is restored into the
        // refresh layout.
        override fun onPageSelected(position: Int) {
            fragmentMap.forEach { map ->
                if (map.value.ind == position) {
                    requireView().findViewById<AppCompatImageView>(R.id.userDetailAddDynamic).isVisible = ((mUserAlias?.id ?: "") == LoginModule.mUserAliasId) && (map.key == UserDetailTabType.Dynamic)
                    requireView().findViewById<MRefreshLayout>(R.id.userDetailRefreshLayout).setNoMoreData(map.value.isFinish)
                    requireView().findViewById<UserDetailTabView>(R.id.userDetailScrollTab).updateTab(map.key)
                }
            }
        }
    }


    private var fragmentAdapter: TabCBaseFragmentAdapter? = null

    private fun initTabView() {
        // A tap on a tab scrolls the pager to that tab's ind, or to page 0 if the type is not in
        // fragmentMap.
        requireView().findViewById<UserDetailTabView>(R.id.userDetailScrollTab).onTabUpdate = {
            requireView().findViewById<ViewPager>(R.id.userDetailViewPager).setCurrentItem(fragmentMap[it]?.ind ?: 0, true)
        }
    }

    private fun initFragments() {
        if (!isFirstShow) {
            return
        }
        isFirstShow = false
        val doctor = mUserResult?.doctor
        // A doctor with a non-empty flag list gets Introduce at 0 and Dynamic at 1, and the
        // consultant page-view event is sent. Anyone else gets Dynamic at 0 and Mood at 1, plus
        // Diary at 2 only if checkHasDiary answers true; the tabs and adapter are then rebuilt.
        if (doctor != null && !mUserResult?.doctor?.flag.isNullOrEmpty()) {
            fragmentMap[UserDetailTabType.Introduce] =
                TabBean(0, KYIntroduceFra().apply {
                    mUserAliasId = mUserAlias?.id ?: ""
                }, true)
            fragmentMap[UserDetailTabType.Dynamic] = TabBean(1, KYUserDynamicsFra().apply { id = mUserAlias?.id ?: "" })

            UMUtils.event(
                RecordUtils.ConsultantDetailPageView(
                    KYConsultUtil.getDoctorType(doctor.flag),
                    doctor.id.toString(),
                    mUserResult?.nickname,
                    doctor.user_archives?.goodAtTitles(),
                    when (doctor.order_status) {
                        1 -> Records.PTConsultantState.XiuXiZhong
                        2 -> Records.PTConsultantState.FuWuZhong
                        3 -> Records.PTConsultantState.KeJieDan
                        else -> Records.PTConsultantState.XiuXiZhong
                    }, SPUtils.getString(IntentKeyStringConstant.PAGE_FROM, "1")
                )
            )

        } else {
            fragmentMap[UserDetailTabType.Dynamic] = TabBean(0, KYUserDynamicsFra().apply { id = mUserAlias?.id ?: "" })
            fragmentMap[UserDetailTabType.Mood] = TabBean(1, UserFeelingFragment().apply { setUserId(mUserAlias?.id ?: "") })
            presnenter?.checkHasDiary {
                if (it) {
                    fragmentMap[UserDetailTabType.Diary] = TabBean(2, UserDiaryFragment().apply { setUserId(mUserAlias?.id ?: "") })
                    updateTabAndFragment()
                }
            }
        }
        // PAGE_FROM is cleared once it has been read, so the stored source is reported for only
        // one page view.
        SPUtils.clear(IntentKeyStringConstant.PAGE_FROM)
        // No page-change callback fires for the first page, so the add button's visibility is set
        // here from the first tab key.
        requireView().findViewById<AppCompatImageView>(R.id.userDetailAddDynamic).isVisible = (((mUserAlias?.id
            ?: "") == LoginModule.mUserAliasId) && (fragmentMap.keys.first() == UserDetailTabType.Dynamic))
        val vpContent = requireView().findViewById<ViewPager>(R.id.userDetailViewPager)
        vpContent.addOnPageChangeListener(pageChangeListener)
        // The adapter starts empty and is filled from fragmentMap by updateTabAndFragment.
        this.fragmentAdapter = TabCBaseFragmentAdapter(
            childFragmentManager,
            ArrayList()
        )

        vpContent.adapter = fragmentAdapter
        updateTabAndFragment()
    }

    /**
     * Tab labels and adapter fragments both come from the same map, so their order always matches.
     */
    private fun updateTabAndFragment() {
        val tabs = fragmentMap.keys.toList()
        requireView().findViewById<UserDetailTabView>(R.id.userDetailScrollTab).showTab(tabs)
        fragmentAdapter?.setmFragments(fragmentMap.values.toList().map { it.fragment })
        updateDefaultTab()
    }

    private fun updateDefaultTab() {
        UserDetailTabType.getByOrd(mTabIndex)?.let { tab ->
            requireView().findViewById<ViewPager>(R.id.userDetailViewPager).setCurrentItem(fragmentMap[tab]?.ind ?: 0)
        }
    }


    /**
     * Works on the tab that is currently selected, and returns at once if that tab type has no
     * entry in fragmentMap.
     */
    private fun getFragmentPageData(isRefreshLayout: Boolean) {
        val userBean = fragmentMap[requireView().findViewById<UserDetailTabView>(R.id.userDetailScrollTab).nowTabType] ?: return

        // The completion callback ends the indicator, applies the no-more-data flag and stores it
        // on the TabBean, so onPageSelected can restore it later.
        val list: (Boolean) -> Unit = {
            requireView().findViewById<MRefreshLayout>(R.id.userDetailRefreshLayout).finishRefreshMore()
            requireView().findViewById<MRefreshLayout>(R.id.userDetailRefreshLayout).setNoMoreData(it)
            userBean.isFinish = it
        }
        // A pull-to-refresh on any tab except Introduce clears the finished state, so load-more
        // works again.
        if (isRefreshLayout && requireView().findViewById<UserDetailTabView>(R.id.userDetailScrollTab).nowTabType != UserDetailTabType.Introduce) {
            userBean.isFinish = false
            requireView().findViewById<MRefreshLayout>(R.id.userDetailRefreshLayout).setNoMoreData(false)
        }
        when (val fragment = userBean.fragment) {
            is KYIntroduceFra -> {
                if (isRefreshLayout) {
                    fragment.reqPageData()
                } else {
                    // Introduce has no further pages, so a load-more there simply marks it
                    // finished.
                    list.invoke(true)
                }
            }

            is KYUserDynamicsFra -> {
                if (isRefreshLayout) {
                    fragment.refresh()
                } else {
                    fragment.presnenter?.getData(false, false, list)
                }
            }

            is UserFeelingFragment -> {
                // The refresh flag is passed on, so pull-to-refresh reloads from the start and
                // load-more fetches the next page.
                fragment.presnenter?.apiData(isRefreshLayout, false) {
                    list.invoke(it)
                }
            }

            is UserDiaryFragment -> {
                fragment.presnenter?.apiData(isRefreshLayout, false) {
                    list.invoke(it)
                }
            }
        }

    }

    private fun initViewPager() {
        // Posted so that the heights have been measured. The pager fills the body minus the tab
        // bar, so a body of 1800 px with a 120 px tab bar gives 1680 px.
        requireView().findViewById<ViewPager>(R.id.userDetailViewPager).post {
            val params = requireView().findViewById<ViewPager>(R.id.userDetailViewPager).layoutParams
            params.height = requireView().findViewById<LinearLayout>(R.id.userDetailBody).height - requireView().findViewById<UserDetailTabView>(R.id.userDetailScrollTab).height
            requireView().findViewById<ViewPager>(R.id.userDetailViewPager).layoutParams = params
        }
    }

    private fun initSubHeader() {
        // Toggles following only once a result has loaded; on completion it updates the follow
        // button and the fans count.
        requireView().findViewById<UserDetailSubHeaderView>(R.id.userDetailSubHeader).onClickFocus = {
            mUserResult?.let {
                UserDetailApiUtil.switchFollowStatus(requireActivity(), it) {
                    requireView().findViewById<UserDetailSubHeaderView>(R.id.userDetailSubHeader).updateFollowStatus()
                    setFansUI()
                }
            }
        }
    }

    private fun initScrollListener() {
        requireView().findViewById<AppBarLayout>(R.id.userDetailAppBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            // 按子头部滚出的比例更新工具栏
            val tabHeight = requireView().findViewById<UserDetailSubHeaderView>(R.id.userDetailSubHeader).height
            // total is the scroll distance before the sub header starts to leave. With a range of
            // 600 and a sub header of 100, total is 500: an offset of -550 gives 0.5, -600 gives
            // 1, and -300 gives -2, because there is no lower bound.
            val total = layout.totalScrollRange - tabHeight
            var ratio = ((abs(verticalOffset).toFloat() - total) / tabHeight).coerceAtMost(1f)
            requireView().findViewById<UserDetailToolBarView>(R.id.userDetailToolBar).updateScrollRatio(ratio)
        })
    }

    private fun initAddDynamicButton() {
        requireView().findViewById<AppCompatImageView>(R.id.userDetailAddDynamic).setOnClickListener {
            UMUtils.event(RecordUtils.PlogSendEntranceClick(Records.PTPlogSendEntranceInPage.GeRenZhuYe, getNavStr(Records.PTCommunityPage.GeRenZhuYe)))

            // The click event is logged first, then the add dialog that sits in the layout is
            // shown.
            requireView().findViewById<UserDetailAddDialogView>(R.id.userDetailAddDynamicDialog).visibility = View.VISIBLE
        }
    }

    private fun initBgAvatar() {
        // Posted so that the app bar has its measured height; the background image is made 30 dp
        // taller than the app bar.
        requireView().findViewById<AppBarLayout>(R.id.userDetailAppBar).post {
            requireView().findViewById<AppCompatImageView>(R.id.userDetailTopBGAvatar).let {
                val param = it.layoutParams
                param.height = requireView().findViewById<AppBarLayout>(R.id.userDetailAppBar).height + DeviceTools.dip2px(30f)
                it.layoutParams = param
            }
        }
    }

    override fun createPresenter(): KYUserDetailPre {
        return KYUserDetailPre()
    }

    override fun initListener() {

    }

    /**
     * Gives the presenter the current result, which stays null until a load has set it.
     */
    override fun getTargetUser(): UserHomeBean.ResultBean? {
        return mUserResult

    }

    /**
     * Starts the same reload that onResume runs.
     */
    override fun refresh() {
        requestPageData()
    }

    override fun getOwnerActivity(): Activity {
        return requireActivity()
    }

    override fun setFansUI() {
        requireView().findViewById<UserDetailSubHeaderView>(R.id.userDetailSubHeader).findViewById<KYFontNumberView>(R.id.userDetailSubHeaderFansNum)
            .apply {
                setNumValue(mUserResult?.fans_count.toString())
            }
    }

    /**
     * Holds a tab's position in the pager, its fragment and its no-more-data flag, which the
     * refresh and load-more callbacks update.
     */
    private class TabBean(val ind: Int, val fragment: Fragment, var isFinish: Boolean = false)
}
