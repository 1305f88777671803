/*
 * Shows the consulting doctor's home screen: a header with the doctor's profile and service
 * status, a filterable chat list hosted in a child fragment, and a chain of first-use guide
 * overlays. Doctor info is fetched in loadData on resume, on pull-to-refresh, after the status
 * dialog and on certain IM messages. Each fetch rebuilds the header and hands the info to the chat
 * list. The filter index chosen in the dropdown selects a mark from filterMarks, and that mark is
 * passed with every refresh and load-more of the chat list. IM and websocket-status listeners are
 * registered in onViewCreated and removed in onDestroy and onDestroyView.
 */
package com.velnomex.kyconsult.module.home.doctor

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.commom.RefreshFragment
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.guide.GuideHelper
import com.dalnotra.kotlin.widget.guide.GuideOperation
import com.dalnotra.kotlin.widget.guide.GuideType
import com.dalnotra.kotlin.widget.guide.GuiderView
import com.dalnotra.kotlin.widget.guide.IOperation
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.NewDomainDoctorSimpleInfoApiImpl
import com.velnomex.kyconsult.bean.DoctorSimpleInfo
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.databinding.FragmentConsultBinding
import com.velnomex.kyconsult.module.chat.view.DoctorStatusDialog
import com.velnomex.kyconsult.module.home.doctor.setting.KYConsultDoctorAutoReplySettingActivity
import com.velnomex.kyconsult.module.search.SearchActivity
import com.velnomex.kyconsult.module.terms.ConsultCommonTermActivity
import com.bralevex.biz_kit.common.extentions.click
import com.bralevex.biz_kit.common.extentions.setStrokeCorner
import com.bralevex.biz_kit.common.utils.KYNavigationUtil
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.net.HttpApi
import com.kotlin.net.Urls
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.ColorTools
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.FitTextView
import com.message.im.IMManager
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMark
import com.message.im.enums.IMMsgType
import com.message.im.listener.IMReceiveMsgListener
import com.message.im.util.IMSendUtils
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 会诊 Fragment
 *
 */
class ConsultFragment : RefreshFragment<FragmentConsultBinding>() {

    /**
     * Latest result of loadData, or null before the first response or after a failed request. Both
     * the header and the status dialog read it.
     */
    private var mDoctorInfo: DoctorSimpleInfo? = null

    /**
     * The single chat-list child fragment. It is created lazily by switchFragment, and refresh and
     * load-more calls are skipped while it is null.
     */
    private var fragment1: KYConsultDoctorChatListFragment? = null

    /**
     * Index of the chosen filter, shared by filterData and filterMarks; 0 means no mark filter.
     */
    private var tab1FilterIndex = 0

    /**
     * Dropdown labels, index-aligned with filterMarks; these three entries bound the valid range
     * of tab1FilterIndex.
     */
    private var filterData = listOf("全部", "下单用户", "未下单用户")

    /**
     * Mark sent to the chat list for each filter label: null at index 0 (no mark), then the two
     * IMMark values. Keep it the same length as filterData.
     */
    private var filterMarks = mutableListOf<Long?>(
        null,
        IMMark.MARK_34.value,
        IMMark.MARK_33.value,
    )

    /**
     * Passed unchanged as the second argument of every chat-list refresh and load-more; this class
     * never changes it.
     */
    private var filterMust = 34359738368L

    /**
     * Inflates without attaching to the container; inflater is asserted non-null.
     */
    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentConsultBinding {
        return FragmentConsultBinding.inflate(inflater!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered here but removed only in onDestroy, so the listener outlives a recreated
        // view. It reads binding indirectly through loadData.
        IMManager.addIMReceiveMsgListener(iMReceiveMsgListener)

        UMUtils.event(RecordUtils.V3ClkCounselor())
        UMUtils.event(RecordUtils.V3ViewCounselor())

        // Pads the root layout by the top bar height so the content starts below it.
        binding.cLayout.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)

        // Re-evaluates the disconnect banner whenever the websocket status notification fires;
        // unregistered in onDestroyView.
        KYNotificationUtil.instance
            .register("websocket_connect_status", this) {
                updateWebsocketConnectAlertView()
            }

        // Pull-to-refresh reloads the header and restarts the chat list with the current filter's
        // mark. For example, with index 2 it passes IMMark.MARK_33.value and filterMust.
        binding.layoutRefresh.setOnRefreshListener {
            // 刷新医生简单信息
            loadData()
            // 刷新会话列表
            fragment1?.onRefresh(filterMarks[tab1FilterIndex], filterMust)
        }

        // Load-more keeps the same mark as the refresh so pages stay within one filter.
        binding.layoutRefresh.setOnLoadMoreListener {
            // 获取更多历史
            fragment1?.onLoadMore(filterMarks[tab1FilterIndex], filterMust)
        }


        UMUtils.event(RecordUtils.ConsultBHomeView())

        // Stores a flag before opening the current user's personal detail page by class name.
        binding.headerView.layoutUser.setOnClickListener {

            SPUtils.putInt("COUNSELORPAGE", 1)
            JumpUtil.jumpWithId(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                AppCache.getInstance().userId
            )
        }

        //设置
        binding.ivSetting.setOnClickListener(object : KYClickListener(true) {
            // Each tap shows the settings popup and re-binds its three click listeners. Tapping
            // the popup background or either option hides it again.
            override fun dealClick(v: View) {
                binding.layoutSetting.visibility = View.VISIBLE
                binding.layoutSetting.setOnClickListener {
                    binding.layoutSetting.visibility = View.GONE
                }
                //常用语
                binding.tvWords.setOnClickListener {
                    binding.layoutSetting.visibility = View.GONE
                    UMUtils.event(RecordUtils.ConsultBCommonWordsClick("1"))
                    startActivity(
                        Intent(
                            requireContext(),
                            ConsultCommonTermActivity::class.java
                        )
                    )
                }

                binding.tvAutoReply.setOnClickListener {
                    UMUtils.event(RecordUtils.ConsultBCommonWordsClick("2"))
                    binding.layoutSetting.visibility = View.GONE
                    startActivity(Intent(
                        requireContext(),
                        KYConsultDoctorAutoReplySettingActivity::class.java
                    ))
                }


            }
        })

        //搜索
        binding.ivSearch.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                UMUtils.event(RecordUtils.ConsultBSearchClick())
                JumpUtil.jump(
                    requireContext(),
                    SearchActivity::class.java
                )
            }
        })

        //使用说明
        binding.ivInstruction.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                UMUtils.event(RecordUtils.ConsultBReadMeClick())
                KYNavigationUtil.goH5(Urls.H5_SERVICE_INFORMED_CONSENT)
            }
        })

        // Tapping the filter tab closes an open dropdown; otherwise scrollToTop collapses the app
        // bar and then opens the dropdown.
        binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter).setOnClickListener {
            if (binding.filterView.visibility == View.VISIBLE) {
                hideFilterView()
            } else {
                scrollToTop()
            }
        }

    }

    /**
     * The banner is visible exactly when the IM layer reports it is not logged in.
     */
    private fun updateWebsocketConnectAlertView() {
        val status = IMManager.imStatusLogined()
        binding.tvSocketClose.visibility = if (status) View.GONE else View.VISIBLE
    }

    /**
     * Fetches doctor info only for a logged-in user. needIM is true only when called from the
     * status dialog's callback.
     */
    fun loadData(needIM: Boolean = false) {
        if (LoginModule.isLogin()) {
            lifecycleScope.launch {
                val api: HttpApi = NewDomainDoctorSimpleInfoApiImpl()
                // suspendCoroutine turns the callback API into a suspending call. Success resumes
                // with the data and error resumes with null, so the coroutine never stays
                // suspended on an answered request.
                mDoctorInfo = suspendCoroutine<DoctorSimpleInfo?> { continuation ->
                    api.requestNewDomain(object :
                        NewDomainHttpCallBack<DoctorSimpleInfo>(DoctorSimpleInfo::class.java, null) {
                        override fun onRequestSuccess(data: DoctorSimpleInfo) {
                            continuation.resume(data)
                        }

                        override fun onRequestError(errorCode: Int, errorMsg: String) {
                            super.onRequestError(errorCode, errorMsg)
                            // 请求失败时以 null 继续
                            continuation.resume(null)
                        }
                    })
                }
                // Runs even when the result is null: the header text is then left unchanged, but
                // click handlers and the chat fragment are still set up.
                updateTopView()
                // Forwards the doctor info (possibly null) to the chat list on every load.
                fragment1?.addDoctorInfo(mDoctorInfo)
                showGuide()
                // After a status change, sends a DOCTOR_LEAVE_ONLINE custom event to
                // serviceUserAliasId, and only when that id is non-empty.
                if (needIM) {
                    if (!TextUtils.isEmpty(mDoctorInfo?.serviceUserAliasId)){
                        IMSendUtils.sendIMCustomEvent(
                            mDoctorInfo!!.serviceUserAliasId,
                            IMMsgType.DOCTOR_LEAVE_ONLINE.value
                        )
                    }
                }

            }
        }
    }

    /**
     * Starts a three-step guide chain: step 1 targets the status button, and its completion
     * callback runs showGuide2, which in turn runs showGuide3.
     */
    fun showGuide() {
        // Skips the whole chain when the parent fragment is hidden, as evaluated by init() on the
        // nullable isHidden.
        if (parentFragment?.isHidden.init()) {
            return
        }
        // Posting to the target view delays the guide until after that view's pending layout work,
        // so the target has been measured.
        binding.headerView.layoutStatusRefresh.post {
            GuideHelper.show(context, false, {
                showGuide2()
            },GuideOperation(
                GuideType.GUIDE_CONSULT_DOCOTR_1,
                object : IOperation {
                    override fun transform(builder: GuiderView.Builder): GuiderView.Builder {
                        return builder.setStyle(0)
                            .setTargetView(binding.headerView.layoutStatusRefresh)
                            .setHintViewDirection(42)
                            .setHintViewMarginTop(SizeUtils.dp2px(7f))
                            .setHintViewMarginRight(-18)
                            .setTransparentOvalPaddingLeft(DeviceTools.dip2px(5f))
                            .setTransparentOvalPaddingTop(DeviceTools.dip2px(5f))
                            .setTransparentOvalPaddingRight(DeviceTools.dip2px(5f))
                            .setTransparentOvalPaddingBottom(DeviceTools.dip2px(5f))
                            .setAutoDismiss(true)
                    }
                }
            ))
        }
    }

    /**
     * Second guide step, pointed at the header data row, and chained to showGuide3 when it
     * finishes.
     */
    private fun showGuide2() {
        binding.headerView.layoutData.post {
            GuideHelper.show(context, false, {
                showGuide3()
            },GuideOperation(
                GuideType.GUIDE_CONSULT_DOCOTR_3,
                object : IOperation {
                    override fun transform(builder: GuiderView.Builder): GuiderView.Builder {
                        return builder.setStyle(0)
                            .setTargetView(binding.headerView.layoutData)
                            .setHintViewDirection(42)
                            .setHintViewMarginTop(SizeUtils.dp2px(7f))
                            .setHintViewMarginRight(SizeUtils.dp2px(18f))
                            .setAutoDismiss(true)
                    }
                }
            ))
        }
    }


    /**
     * Last guide step, pointed at the tab bar with a large bottom padding on the transparent oval;
     * nothing follows it.
     */
    private fun showGuide3() {
        binding.layoutDocTabView.post {
            GuideHelper.show(context, false, {

            },GuideOperation(
                GuideType.GUIDE_CONSULT_DOCOTR_4,
                object : IOperation {
                    override fun transform(builder: GuiderView.Builder): GuiderView.Builder {
                        return builder.setStyle(0)
                            .setTargetView(binding.layoutDocTabView)
                            .setHintViewDirection(31)
                            .setHintViewMarginBottom(SizeUtils.dp2px(7f))
                            .setTransparentOvalPaddingBottom(DeviceTools.dip2px(174f))
                            .setAutoDismiss(true)
                    }
                }
            ))
        }
    }

    //更新医生相关数据
    private fun updateTopView() {
        // The header is filled only when info is present. serviceStatus 1, 2 and 3 each set a
        // label and colour; any other value keeps the previous label and uses the same colour as
        // 3.
        mDoctorInfo?.let {
            binding.headerView.tvNickName.text = it.userAliasCounsellingName
            ImageLoader.loadHeadImage(
                requireContext(),
                it.userAliasCounsellingAvatar,
                binding.headerView.ivPhoto
            )

            val nameColor = when(it.serviceStatus){
                1->{
                    binding.headerView.tvStatus.text="休息中"
                    Color.parseColor("#A0A2AF")
                }
                2->{
                    binding.headerView.tvStatus.text="服务中"
                    Color.parseColor("#F58B00")
                }
                3->{
                    binding.headerView.tvStatus.text="可服务"
                    Color.parseColor("#646ED9")
                }
                else->{
                    Color.parseColor("#646ED9")
                }
            }
            // One colour drives the button border, the status text and the refresh icon, so they
            // always match. For status 2 all three use #F58B00.
            binding.headerView.layoutStatusRefresh.setStrokeCorner(0, nameColor)
            binding.headerView.tvStatus.setTextColor(nameColor)
            binding.headerView.ivRefresh.setColorFilter(nameColor)
        }

        // Listeners here are re-set on every updateTopView call. The dialog gets the current
        // mDoctorInfo, and its callback reloads with needIM true.
        binding.headerView.layoutStatusRefresh.click {
            //设置
            UMUtils.event(RecordUtils.ConsultBServeSetClick())
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(
                DoctorStatusDialog.newInstance(mDoctorInfo) {
                    loadData(true)
                },
                "doctorStatus"
            )
            // Allowing state loss keeps the commit from throwing if the tap lands after the
            // fragment's state was saved.
            transaction.commitAllowingStateLoss()
        }

        // The three header tiles open web pages (orders, income, service data) through the same
        // web activity class name.
        binding.headerView.layout1.setOnClickListener {
            UMUtils.event(RecordUtils.ConsultBOrderCommentClick())
            JumpUtil.jumpWeb(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                Urls.DOCTOR_ORDER_LIST
            )
        }

        binding.headerView.layout2.setOnClickListener {
            UMUtils.event(RecordUtils.ConsultBRevenueClick())
            JumpUtil.jumpWeb(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                Urls.DOCTOR_INCOME_CENTER
            )
        }

        binding.headerView.layout3.setOnClickListener {
            UMUtils.event(RecordUtils.ConsultBServeDataClick())
            JumpUtil.jumpWeb(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                Urls.DOCTOR_SERVICE_DATA
            )
        }
        // Called on every load, so the chat fragment is created on the first load and re-shown on
        // later ones.
        switchFragment()
    }

    //切换Fragment
    private fun switchFragment() {
        // Creates the chat fragment once, or hides and shows it again in one transaction, which
        // leaves it visible.
        val fragmentTransaction: FragmentTransaction =
            childFragmentManager.beginTransaction()
        if (fragment1 != null) {
            fragmentTransaction.hide(fragment1!!)
        }
        if (fragment1 == null) {
            fragment1 = KYConsultDoctorChatListFragment()
            // The child reports each load's end here: both the refresh and load-more indicators
            // stop, and its argument goes on to loadMoreFinished.
            fragment1?.loadDataFinish = {
                binding.layoutRefresh.finishRefresh()
                binding.layoutRefresh.finishLoadMore()
                binding.layoutRefresh.loadMoreFinished(it)
            }
            // Added into layoutSubViewBox with commitAllowingStateLoss, so a first load after
            // onSaveInstanceState does not throw.
            fragmentTransaction.add(R.id.layoutSubViewBox, fragment1!!)
                .commitAllowingStateLoss()
        } else {
            fragmentTransaction.show(fragment1!!).commitAllowingStateLoss()
        }
    }

    /**
     * Reloading on each resume keeps the header current after returning from the settings, search
     * or web screens.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        updateWebsocketConnectAlertView()
    }

    /**
     * Setting the offset to minus the bar's height fully collapses the app bar. The filter opens
     * only when the bar's behavior is an AppBarLayout.Behavior.
     */
    fun scrollToTop() {
        (binding.mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams).let {
            val headerBehavior = (it.behavior as? AppBarLayout.Behavior)
            headerBehavior?.let { behavior ->
                behavior.setTopAndBottomOffset(-binding.mAppBarLayout.height)
                showFilterView()
            }
        }
    }

    /**
     * Shows the module-wide tab mask, styles the tab as open, and shows the list with the current
     * selection.
     */
    fun showFilterView() {
        //显示遮罩
        KYConsultModule.showHomeTabMask?.invoke(true)
        updateFilterView(true)
        binding.filterView.visibility = View.VISIBLE
        // Selecting an entry stores the index, scrolls the chat list to its top, closes the
        // dropdown, and then refreshes with the new mark. For example, picking index 1 refreshes
        // with IMMark.MARK_34.value.
        binding.filterView.showListView(filterData, tab1FilterIndex) {
            tab1FilterIndex = it
            fragment1?.view
                ?.findViewById<MRecyclerView>(R.id.chatListRecycleView)?.scrollToPosition(0)
            hideFilterView()
            fragment1?.onRefresh(filterMarks[tab1FilterIndex], filterMust)
        }
        // A tap on the mask view closes the dropdown just like the filter tab does.
        view?.findViewById<View>(R.id.layoutMask)?.setOnClickListener {
            hideFilterView()
        }
    }

    /**
     * Reverses showFilterView: the mask hides, the dropdown goes, and the tab styling is
     * recomputed from tab1FilterIndex.
     */
    fun hideFilterView() {
        //隐藏遮罩
        KYConsultModule.showHomeTabMask?.invoke(false)
        binding.filterView.visibility = View.GONE
        updateFilterView(false)
    }

    /**
     * While open, the tab is highlighted with #3B3FBD and a selected icon. When closed at index 0,
     * it shows the default text in 40% black; any other index shows that filter's label in colour
     * c100.
     */
    fun updateFilterView(isShowing: Boolean) {
        binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter).visibility =
            View.VISIBLE
        val textColor1 = ContextCompat.getColor(requireContext(), R.color.c100)
        val textColor2 = ColorTools.parseColor("#000000", 0.4f)
        if (isShowing) {
            binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter)
                .findViewById<FitTextView>(R.id.tvFilter).setTextColor(Color.parseColor("#3B3FBD"))
            binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter)
                .findViewById<AppCompatImageView>(R.id.ivFilterIcon).isSelected = true
        } else {
            if (tab1FilterIndex == 0) {
                binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter)
                    .findViewById<FitTextView>(R.id.tvFilter).text = "筛选"
                binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter)
                    .findViewById<FitTextView>(R.id.tvFilter).setTextColor(textColor2)
                binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter)
                    .findViewById<AppCompatImageView>(R.id.ivFilterIcon).isSelected = false
            } else {
                binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter)
                    .findViewById<FitTextView>(R.id.tvFilter).text = filterData[tab1FilterIndex]
                binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter)
                    .findViewById<FitTextView>(R.id.tvFilter).setTextColor(textColor1)
                binding.layoutDocTabView.findViewById<LinearLayout>(R.id.layoutFilter)
                    .findViewById<AppCompatImageView>(R.id.ivFilterIcon).isSelected = false
            }
        }
    }

    /**
     * Refresh on the tab closes an open dropdown first. Otherwise it expands the app bar (offset
     * 0), scrolls the chat list to its top, and triggers the refresh layout.
     */
    override fun refresh() {
        if (binding.filterView.visibility == View.VISIBLE) {
            hideFilterView()
        } else {
            (binding.mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams).let {
                val headerBehavior = (it.behavior as? AppBarLayout.Behavior)
                headerBehavior?.setTopAndBottomOffset(0)

            }
            //滚动recycleview到顶部
            fragment1?.view
                ?.findViewById<MRecyclerView>(R.id.chatListRecycleView)?.scrollToPosition(0)
            binding.layoutRefresh.autoRefresh()
        }
    }

    /**
     * Pairs with the register call in onViewCreated, so the websocket callback cannot touch a
     * destroyed view's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KYNotificationUtil.instance
            .unregister("websocket_connect_status", this)
    }

    /**
     * Pairs with addIMReceiveMsgListener from onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        IMManager.removeIMReceiveMsgListener(iMReceiveMsgListener)
    }

    /**
     * Declared after onViewCreated but initialized when the fragment is constructed, so it already
     * exists when it is registered.
     */
    private val iMReceiveMsgListener = object : IMReceiveMsgListener() {

        override fun onReceiveReadReceipts(msgIds: MutableList<String>) {

        }

        // A voice call closing, a service ending or a paid chat all reload the doctor info so the
        // header status refreshes. All other message types are ignored.
        override fun onReceiveIMMsg(msgBean: MsgBean) {
            when (msgBean.msgType) {

                IMMsgType.VOICE_CALL_CLOSE,
                IMMsgType.TEXT_END_SERVICE,
                IMMsgType.TEXT_CHAT_PAID -> {
                    loadData()
                }

                else -> {

                }
            }
        }

    }

}
