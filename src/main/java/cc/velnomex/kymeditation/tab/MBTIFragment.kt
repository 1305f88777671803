/*
 * Shows the MBTI tab: on every resume or unhide it asks MBTIPresent for a config and for the
 * user's MBTIBean, and the presenter answers through onResponseHePanConfig and onResponseMbti.
 * onResponseMbti stores the bean in data, loads the three entrance images and, when any of the
 * personality, love or profession reports has an exam id, showReportUrl picks one report, loads
 * its page into a BridgeWebView and fills the header texts. The chosen report is kept in shared
 * fields (selectedMbtiPosition, mbtiTypes, showExamUserId), which changeSelectedUI turns into
 * highlight and arrow visibility and which the click handlers, the switch popup and the share
 * dialog read. A scroll listener pins a copy of the title bar once the in-page title reaches it.
 */
package cc.velnomex.kymeditation.tab

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView
import cc.velnomex.kymeditation.databinding.LayoutMbtiFragmentBinding
import cc.velnomex.kymeditation.databinding.LayoutPopUpMbtiTypeBinding
import cc.velnomex.kymeditation.tab.iv.MBTIView
import cc.velnomex.kymeditation.tab.p.MBTIPresent
import cc.velnomex.kymeditation.utils.AppUtils
import cc.velnomex.share.dialog.CommonShareDialog

import com.app.component.app.ApKFrom
import com.app.component.app.AppManager
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.MyScrollView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.jaeger.library.StatusBarUtil
import com.kotlin.login.LoginModule
import com.kotlin.net.Urls
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.banner.BaseAdapter
import com.kotlin.ui.widget.utils.UITools
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the MBTIView for its own presenter and holds all UI state; binding is assigned only in
 * obtainLayoutId, so every member that reads it relies on that having run first.
 */
class MBTIFragment : BModuleMVPFragment<MBTIView, MBTIPresent>(), MBTIView {

    /**
     * Offsets the two header views by the top bar height and the root by the navigation bar
     * height, so content sits below the status bar and above the navigation bar.
     */
    override fun initView() {
        StatusBarUtil.setDarkMode(requireActivity())
        binding.mbtiTopView.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)
        binding.userInfo2View.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)
        binding.root.setPadding(0, 0, 0, DeviceTools.getNavigationBarHeight())
        // The background image is the 246 dp value converted by UITools plus the top bar height,
        // so it still reaches that far below the header padding added above; with a 72 px top bar,
        // for example, it is the converted value plus 72 px.
        val imgheight =
            UITools.dpNumValue2dpIdPxValue(246, AppManager.getAppContext()) + DeviceTools.getOnlyTopBarHeight()
        // The params are reassigned to the view, not only mutated, so that the new height is
        // applied on the next layout.
        val layoutParams = binding.bgColorImg.layoutParams
        layoutParams.height = imgheight
        binding.bgColorImg.layoutParams = layoutParams
    }

    override fun initData() {
        // Records the page-view analytics event once per initData call.
        UMUtils.event(RecordUtils.MoonHomePageView())
    }

    /**
     * Reloads the config and the report state every time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        request()
    }

    /**
     * onHiddenChanged fires on hide and show transactions, which do not call onResume, so the data
     * is reloaded here too; StatusBarUtil is set to dark mode while shown and to light mode while
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            request()
            StatusBarUtil.setDarkMode(requireActivity())
        } else {
            StatusBarUtil.setLightMode(requireActivity())
        }
    }

    /**
     * Sends both presenter requests, whose results arrive later in onResponseHePanConfig and
     * onResponseMbti. For a logged-out user the web view area is hidden at once, before any
     * response, and onResponseMbti can show it again through showReportUrl only if the bean
     * carries an exam id.
     */
    private fun request() {
        presnenter?.requestHePanConfig()
        presnenter?.requestMBTI()
        if (!LoginModule.isLogin()) {
            binding.webViewGroup.visibility = View.GONE
        }
    }

    override fun initListener() {
        // Back closes the hosting activity, and the Sensors call reports the click to the
        // analytics SDK.
        binding.backImg.setOnClickListener { view ->
            activity?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Opens the personality test page in WebViewAct, then logs the label "性格" plus the
        // report's text(), with "重新测试" when an exam id exists or "免费测试" otherwise. Nothing happens
        // while data is null.
        binding.mbtiPersonClickView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                data?.also {
                    JumpUtil.
                    jumpWeb(
                        AppManager.getAppContext(),
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        it.personal.url
                    )
                    UMUtils.event(
                        RecordUtils.MoonHomeMbtiButtonClick(
                            "性格" + it.personal.report.text(),
                            if (!it.personal.report.userExamId.isNullOrEmpty()) "重新测试" else "免费测试"
                        )
                    )
                }
            }

        })

        // Switches the shown report to personality; changePersonalReport ignores the tap when that
        // report has no exam id.
        binding.mbtiPerson.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                data?.let {
                    changePersonalReport(it)
                }
            }

        })

        // Same flow as the personality area, for the love test page and the "恋爱" label.
        binding.mbtiLoveClickView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                data?.also {
                    JumpUtil.
                    jumpWeb(
                        AppManager.getAppContext(),
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        it.love.url
                    )
                    UMUtils.event(
                        RecordUtils.MoonHomeMbtiButtonClick(
                            "恋爱" + it.love.report.text(),
                            if (!it.love.report.userExamId.isNullOrEmpty()) "重新测试" else "免费测试"
                        )
                    )
                }
            }

        })

        // Switches to the love report; does nothing without a love exam id.
        binding.mbtiLove.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                data?.let {
                    changeLoveReport(it)
                }
            }

        })

        // Same flow for the profession test; here the label for a test not yet taken is "立即测试"
        // instead of "免费测试".
        binding.mbtiProfessionClickView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                data?.also {
                    JumpUtil.
                    jumpWeb(
                        AppManager.getAppContext(),
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        it.profession.url
                    )
                    UMUtils.event(
                        RecordUtils.MoonHomeMbtiButtonClick(
                            "职业" + it.profession.report.text(),
                            if (!it.profession.report.userExamId.isNullOrEmpty()) "重新测试" else "立即测试"
                        )
                    )
                }
            }

        })

        // Switches to the profession report; does nothing without a profession exam id.
        binding.mbtiProfession.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                data?.let {
                    changeProfessionReport(it)
                }
            }

        })

        // This icon and shareIcon2 in the pinned header open the same share dialog and log the
        // same event.
        binding.shareIcon.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                showShare()
                UMUtils.event(
                    RecordUtils.MoonHomeReportShareButtonClick()
                )
            }

        })

        binding.shareIcon2.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                showShare()
                UMUtils.event(RecordUtils.MoonHomeReportShareButtonClick())
            }

        })

        // The getLocationInWindow buffers are allocated once and reused on every scroll callback.
        val topMbtiTitleViewPositon = IntArray(2)
        val mbtiTitleViewPosition = IntArray(2)
        // The check runs only while the report web view is shown; otherwise the pinned header
        // keeps the visibility it last had.
        binding.scrollView.setListener(object : MyScrollView.MyScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                if (binding.webViewGroup.visibility != View.VISIBLE) return
                binding.mbtiTitleView.getLocationInWindow(mbtiTitleViewPosition)
                binding.topMbtiTitleView.getLocationInWindow(topMbtiTitleViewPositon)
                // Compares window Y coordinates: once the in-page title has scrolled up to or
                // above the pinned title, the pinned title and the second user info bar appear.
                // With the in-page title at y=180 and the pinned one at y=200 they show, and at
                // y=260 they hide.
                if (mbtiTitleViewPosition[1] <= topMbtiTitleViewPositon[1]) {
                    binding.topMbtiTitleView.visibility = View.VISIBLE
                    binding.userInfo2View.visibility = View.VISIBLE
                    // The bottom banner appears only when onResponseHePanConfig set
                    // showHepanForBottom, but scrolling back hides it in every case.
                    if (showHepanForBottom) binding.bottomBannerView.visibility = View.VISIBLE

                } else {
                    binding.topMbtiTitleView.visibility = View.INVISIBLE
                    binding.userInfo2View.visibility = View.INVISIBLE
                    binding.bottomBannerView.visibility = View.INVISIBLE
                }
            }
        })

        // Opens the consult screen through ToActUtils and logs two analytics events for the same
        // tap.
        binding.bottomBannerView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                ToActUtils.toHomeConsultAct()
                UMUtils.event(
                    RecordUtils.MoonHomePersonAnaButtonClick()
                )
                UMUtils.event(
                    RecordUtils.OtherMBTIGuideClick()
                )
            }

        })

        binding.emptyMbtiImg.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {

            }

        })

        // The type switcher opens only when more than one report exists; mbtiTypes is rebuilt by
        // showReportUrl. The event logs the label shown before switching.
        binding.mbtiTypeView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                if (mbtiTypes.size <= 1) return
                showChangeMbtiPop(v!!)
                UMUtils.event(
                    RecordUtils.MoonHomeReportSwitchButtonClick(binding.mbtiType.text.toString())
                )
            }

        })

        // Same switcher for the pinned header copy, logging mbtiType2's text.
        binding.mbtiTypeView2.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                if (mbtiTypes.size <= 1) return
                showChangeMbtiPop(v!!)
                UMUtils.event(
                    RecordUtils.MoonHomeReportSwitchButtonClick(binding.mbtiType2.text.toString())
                )
            }

        })
    }

    /**
     * Shows the popup item that matches the current label in opaque white and the others in white
     * with 0x99 alpha (153 of 255, about 60 percent).
     */
    fun setMbtiTypePopTextColor(popTextView: TextView) {
        if (binding.mbtiType.text.toString() == popTextView.text.toString()) {
            popTextView.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            popTextView.setTextColor(Color.parseColor("#99FFFFFF"))
        }
    }

    /**
     * Builds a new popup on each call and does nothing while data is null. Each item's click
     * dismisses the popup, switches to that report using the bean captured here, and logs the
     * chosen label.
     */
    private fun showChangeMbtiPop(v: View) {
        data?.let { bean ->
            val personalViewBinding = LayoutPopUpMbtiTypeBinding.inflate(layoutInflater)
            val mPopupWindow = PopupWindow(
                personalViewBinding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            mPopupWindow.isOutsideTouchable = true
            // Only items whose labels are in mbtiTypes are made visible here; the others keep the
            // visibility set in the popup layout. The profession item has no divider line to show.
            for (str in mbtiTypes) {
                if (str == "性格") {
                    personalViewBinding.personnalItem.visibility = View.VISIBLE
                    personalViewBinding.personnalItemLine.visibility = View.VISIBLE
                }

                if (str == "恋爱") {
                    personalViewBinding.loveItem.visibility = View.VISIBLE
                    personalViewBinding.loveItemLine.visibility = View.VISIBLE
                }

                if (str == "职业") {
                    personalViewBinding.professionItem.visibility = View.VISIBLE
                }
            }
            personalViewBinding.personnalItem.setOnClickListener { view ->
                mPopupWindow.dismiss()
                changePersonalReport(bean)
                UMUtils.event(
                    RecordUtils.MoonHomeReportSwitchButtonClick("性格")
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            personalViewBinding.loveItem.setOnClickListener { view ->
                mPopupWindow.dismiss()
                changeLoveReport(bean)
                UMUtils.event(
                    RecordUtils.MoonHomeReportSwitchButtonClick("恋爱")
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            personalViewBinding.professionItem.setOnClickListener { view ->
                mPopupWindow.dismiss()
                changeProfessionReport(bean)
                UMUtils.event(
                    RecordUtils.MoonHomeReportSwitchButtonClick("职业")
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // Every item gets its color, visible or not, by comparing its text with the currently
            // shown label.
            setMbtiTypePopTextColor(personalViewBinding.loveItem)
            setMbtiTypePopTextColor(personalViewBinding.personnalItem)
            setMbtiTypePopTextColor(personalViewBinding.professionItem)

            // Drops the popup below the tapped view, shifted 8 dp right and 9 dp up.
            mPopupWindow.showAsDropDown(
                v,
                UITools.dpNumValue2dpIdPxValue(8, AppManager.getAppContext()),
                -UITools.dpNumValue2dpIdPxValue(9, AppManager.getAppContext())
            )
        }
    }

    /**
     * The report page always sits at child index 1 of webViewGroup. Any BridgeWebView already
     * there is removed and a new one is inserted at the same index, so the child at index 0 stays
     * and repeated calls replace the page instead of stacking pages. The scroll view then jumps
     * back to the top.
     */
    fun addWebView(url: String) {
        if (binding.webViewGroup.getChildAt(1) != null && binding.webViewGroup.getChildAt(1) is BridgeWebView) {
            binding.webViewGroup.removeViewAt(1)
        }
        // The web view is created on the application context obtained from AppManager.
        val view = BridgeWebView(AppManager.getAppContext())
        view.setBackgroundColor(Color.WHITE)
        view.loadUrl(url)
        // The same URL is also passed to Sensors JSHookAop.loadUrl so the analytics SDK sees the
        // page load.
        JSHookAop.loadUrl(view, url)
        binding.webViewGroup.addView(view, 1)
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * 分享
     */
    private fun showShare() {
        // The share payload carries the exam id of the report currently shown, as last set by
        // showReportUrl or one of the change*Report methods.
        var map = mutableMapOf("userExamId" to showExamUserId)
        val dialog = CommonShareDialog(requireActivity(), "1001", "1005", map)
        // canShowScreenShotDialog is false while the dialog is showing and turns true again 3000
        // ms after it closes, through a runnable posted on the root view.
        dialog.setOnShowListener {
            canShowScreenShotDialog = false
        }
        dialog.setOnDismissListener {
            binding.root.postDelayed({
                canShowScreenShotDialog = true
            }, 3000)
        }
        // Each share-target click is logged with the button name the dialog supplies;
        // showPageShare is called on the value that setOnClickShareListener returns.
        dialog.setOnClickShareListener(object : CommonShareDialog.OnClickShareListener {
                override fun onClickShare(button: String) {
                    UMUtils.event(RecordUtils.MoonMbtiSharePageTargetClick(button))

                }

            })
            .showPageShare()
    }

    /**
     * The last bean from onResponseMbti, null until the first response; the click handlers that
     * need report data do nothing while it is null.
     */
    private var data: MBTIBean? = null

    /**
     * Stores the personality exam id for sharing, reloads the web view, sets both name and both
     * type labels, and moves the highlight to position 0. It does nothing when that report has no
     * exam id, and it leaves banner2 and mbtiTypes unchanged.
     */
    private fun changePersonalReport(mbti: MBTIBean) {
        if (!mbti.personal.report.userExamId.isNullOrEmpty()) {
            showExamUserId = mbti.personal.report.userExamId
            addWebView(Urls.MBTI_EXAM_HOME + mbti.personal.report.userExamId)
            binding.mbtiName2.text = mbti.personal.report.text
            binding.mbtiName.text = mbti.personal.report.text
            binding.mbtiType.text = "性格"
            binding.mbtiType2.text = "性格"
            selectedMbtiPosition = 0
            selectedMbtiType = mbti.personal.type
            changeSelectedUI()
        }
    }

    /**
     * Profession version of changePersonalReport, selecting position 2.
     */
    private fun changeProfessionReport(mbti: MBTIBean) {
        if (!mbti.profession.report.userExamId.isNullOrEmpty()) {
            showExamUserId = mbti.profession.report.userExamId
            addWebView(Urls.MBTI_EXAM_HOME + mbti.profession.report.userExamId)
            binding.mbtiName2.text = mbti.profession.report.text
            binding.mbtiName.text = mbti.profession.report.text
            binding.mbtiType.text = "职业"
            binding.mbtiType2.text = "职业"
            selectedMbtiPosition = 2
            selectedMbtiType = mbti.profession.type
            changeSelectedUI()
        }
    }

    /**
     * Love version of changePersonalReport, selecting position 1.
     */
    private fun changeLoveReport(mbti: MBTIBean) {
        if (!mbti.love.report.userExamId.isNullOrEmpty()) {
            showExamUserId = mbti.love.report.userExamId
            addWebView(Urls.MBTI_EXAM_HOME + mbti.love.report.userExamId)
            binding.mbtiName2.text = mbti.love.report.text
            binding.mbtiName.text = mbti.love.report.text
            binding.mbtiType.text = "恋爱"
            binding.mbtiType2.text = "恋爱"
            selectedMbtiPosition = 1
            selectedMbtiType = mbti.love.type
            changeSelectedUI()
        }

    }

    /**
     * Inflates and stores the binding when the base class asks for the layout; reading the
     * lateinit binding before this has run throws.
     */
    override fun obtainLayoutId(): View {
        binding = LayoutMbtiFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: LayoutMbtiFragmentBinding

    /**
     * The base class creates the presenter here, and its results come back through onResponseMbti
     * and onResponseHePanConfig.
     */
    override fun createPresenter(): MBTIPresent {
        return MBTIPresent()
    }

    /**
     * Starts from a reset state: banner2 shows the bean's general asks, and all three highlights
     * and the selection marker are hidden. If any report has an exam id, the empty placeholder is
     * hidden and showReportUrl picks a report, which may replace banner2's adapter with that
     * report's asks. Otherwise the placeholder is shown and the web view area is left as it was.
     */
    override fun onResponseMbti(mbti: MBTIBean) {
        data = mbti
        binding.banner2.setAdapter(CustomAdapter2(mbti.asks))
        val personal = mbti.personal
        val love = mbti.love
        val profession = mbti.profession
        ImageLoader.load(AppManager.getAppContext(), personal.entranceImage, binding.mbtiPerson)
        ImageLoader.load(AppManager.getAppContext(), love.entranceImage, binding.mbtiLove)
        ImageLoader.load(AppManager.getAppContext(), profession.entranceImage, binding.mbtiProfession)
        binding.mbtiPersonBg.visibility = View.INVISIBLE
        binding.mbtiLoveBg.visibility = View.INVISIBLE
        binding.mbtiProfessionBg.visibility = View.INVISIBLE
        binding.mbtiSelectedImg.visibility = View.GONE
        if (!personal.report.userExamId.isNullOrEmpty() || !love.report.userExamId.isNullOrEmpty() || !profession.report.userExamId.isNullOrEmpty()) {
            binding.emptyMbtiImg.visibility = View.GONE
            showReportUrl(mbti)
        } else {
            binding.emptyMbtiImg.visibility = View.VISIBLE
        }
    }

    /**
     * showHepanForBottom is true whenever the config's version differs from the installed app's
     * version name; only when the versions match do the per-channel flags in the config decide it.
     */
    override fun onResponseHePanConfig(config: HepanJsonBean) {
        showHepanForBottom = if (config.version != AppUtils.getAppVersionName(AppManager.getAppContext())) {
            true
        } else {
            var showHepan = true
            if ("huawei" == ApKFrom.HUA_WEI) showHepan = config.showHW
            if ("huawei" == ApKFrom.XIAO_MI) showHepan = config.showXM
            if ("huawei" == ApKFrom.VIVO) showHepan = config.showVV
            if ("huawei" == ApKFrom.OPPO) showHepan = config.showOP
            if ("huawei" == ApKFrom.BAI_DU) showHepan = config.showBD
            if ("huawei" == ApKFrom.WAN_DOU_JIA) showHepan = config.showWDJ
            if ("huawei" == ApKFrom.QQ) showHepan = config.showQQ
            showHepan
        }
    }

    /**
     * Set by onResponseHePanConfig and read only by the scroll listener; it stays false until that
     * response arrives, so the bottom banner stays hidden before then.
     */
    private var showHepanForBottom = false
    /**
     * Labels of the reports that have an exam id, added in the order profession, love, personal;
     * its size decides whether the switcher and its arrows are active.
     */
    val mbtiTypes = mutableListOf<String>()
    /**
     * Exam id sent with the share dialog; empty until a report is selected.
     */
    private var showExamUserId = ""
    /**
     * 0 is personal, 1 is love and 2 is profession, matching the values set by the change*Report
     * methods and showReportUrl.
     */
    private var selectedMbtiPosition = -1//-1 none, 0-2
    /**
     * Type string of the selected report, set together with the position.
     */
    private var selectedMbtiType: String? = null
    /**
     * Chooses the report to show in two passes that share one order, profession then love then
     * personal, so each later match overwrites an earlier one. The first pass adds a label to
     * mbtiTypes for each report with an exam id, and the second applies any isChecked flag. For
     * example, with personal and profession taken and none checked, mbtiTypes is ["职业","性格"], the
     * position is 0 and the personal page and asks are shown; if profession.isChecked is true, the
     * position becomes 2 with the profession page and asks.
     */
    private fun showReportUrl(mbti: MBTIBean) {
        var urlStr = ""
        var ask = listOf<String>()
        // Reset first so the types and the selection reflect only this bean; the position stays -1
        // if no branch matches.
        mbtiTypes.clear()
        selectedMbtiPosition = -1
        if (!mbti.profession.report.userExamId.isNullOrEmpty()) {
            binding.mbtiName2.text = mbti.profession.report.text
            binding.mbtiName.text = mbti.profession.report.text
            showExamUserId = mbti.profession.report.userExamId
            mbtiTypes.add("职业")
            binding.mbtiType.text = "职业"
            binding.mbtiType2.text = "职业"
            selectedMbtiPosition = 2
            selectedMbtiType = mbti.profession.type
            ask = mbti.profession.report.asks
            urlStr = Urls.MBTI_EXAM_HOME + mbti.profession.report.userExamId
        }
        // The love branches never assign ask, so with love selected banner2 gets asks set by an
        // earlier branch, or is hidden when no branch set any.
        if (!mbti.love.report.userExamId.isNullOrEmpty()) {
            binding.mbtiName2.text = mbti.love.report.text
            binding.mbtiName.text = mbti.love.report.text
            showExamUserId = mbti.love.report.userExamId
            mbtiTypes.add("恋爱")
            binding.mbtiType.text = "恋爱"
            binding.mbtiType2.text = "恋爱"
            selectedMbtiPosition = 1
            selectedMbtiType = mbti.love.type
            urlStr = Urls.MBTI_EXAM_HOME + mbti.love.report.userExamId
        }
        if (!mbti.personal.report.userExamId.isNullOrEmpty()) {
            binding.mbtiName2.text = mbti.personal.report.text
            binding.mbtiName.text = mbti.personal.report.text
            showExamUserId = mbti.personal.report.userExamId
            mbtiTypes.add("性格")
            binding.mbtiType.text = "性格"
            binding.mbtiType2.text = "性格"
            selectedMbtiPosition = 0
            ask = mbti.personal.report.asks
            selectedMbtiType = mbti.personal.type
            urlStr = Urls.MBTI_EXAM_HOME + mbti.personal.report.userExamId
        }

        // The isChecked branches do not test the exam id, so a checked report is selected and its
        // URL is built whatever its exam id holds.
        if (mbti.profession.isChecked) {
            binding.mbtiName2.text = mbti.profession.report.text
            binding.mbtiName.text = mbti.profession.report.text
            showExamUserId = mbti.profession.report.userExamId
            binding.mbtiType.text = "职业"
            binding.mbtiType2.text = "职业"
            urlStr = Urls.MBTI_EXAM_HOME + mbti.profession.report.userExamId
            selectedMbtiPosition = 2
            ask = mbti.profession.report.asks
            selectedMbtiType = mbti.profession.type
        }
        if (mbti.love.isChecked) {
            binding.mbtiName2.text = mbti.love.report.text
            binding.mbtiName.text = mbti.love.report.text
            showExamUserId = mbti.love.report.userExamId
            binding.mbtiType.text = "恋爱"
            binding.mbtiType2.text = "恋爱"
            urlStr = Urls.MBTI_EXAM_HOME + mbti.love.report.userExamId
            selectedMbtiPosition = 1

            selectedMbtiType = mbti.love.type
        }
        if (mbti.personal.isChecked) {
            binding.mbtiName2.text = mbti.personal.report.text
            binding.mbtiName.text = mbti.personal.report.text
            showExamUserId = mbti.personal.report.userExamId
            binding.mbtiType.text = "性格"
            binding.mbtiType2.text = "性格"
            urlStr = Urls.MBTI_EXAM_HOME + mbti.personal.report.userExamId
            selectedMbtiPosition = 0
            ask = mbti.personal.report.asks
            selectedMbtiType = mbti.personal.type
        }
        // An empty URL means no branch matched, and then the web view group is hidden instead of
        // loading a page.
        if (!TextUtils.isEmpty(urlStr)) {
            binding.webViewGroup.visibility = View.VISIBLE
            addWebView(urlStr)
        } else {
            binding.webViewGroup.visibility = View.GONE
        }

        // Banner2 shows the selected report's asks in place of the general asks set by
        // onResponseMbti, and is hidden when that list is empty.
        if (!ask.isNullOrEmpty()) {
            binding.banner2.setAdapter(CustomAdapter2(ask))
            binding.banner2.visibility = View.VISIBLE
        } else {
            binding.banner2.visibility = View.GONE
        }
        // Runs last so the highlight uses the final selectedMbtiPosition.
        changeSelectedUI()
    }

    /**
     * Turns selectedMbtiPosition into UI. The arrow hints appear only when there is more than one
     * report, and all highlights and the bottom banner are reset first. Then the chosen entry is
     * highlighted and the selection marker is constrained between its left and right edges.
     * notloveBanner2Parent appears only for positions 0 and 2; -1 or any other value hides the
     * marker.
     */
    private fun changeSelectedUI() {
        binding.mbtiSelectedImg.visibility = View.VISIBLE
        if (mbtiTypes.size > 1) {
            binding.mbtiTypeMore.visibility = View.VISIBLE
            binding.mbtiTypeMore2.visibility = View.VISIBLE
        } else {
            binding.mbtiTypeMore.visibility = View.GONE
            binding.mbtiTypeMore2.visibility = View.GONE
        }
        binding.mbtiPersonBg.visibility = View.INVISIBLE
        binding.mbtiLoveBg.visibility = View.INVISIBLE
        binding.mbtiProfessionBg.visibility = View.INVISIBLE
        // The bottom banner is hidden on each selection change; only the scroll listener shows it
        // again.
        binding.bottomBannerView.visibility = View.INVISIBLE
        binding.notloveBanner2Parent.visibility = View.GONE
        when (selectedMbtiPosition) {
            0 -> {
                binding.mbtiPersonBg.visibility = View.VISIBLE
                binding.mbtiLoveBg.visibility = View.INVISIBLE
                binding.mbtiProfessionBg.visibility = View.INVISIBLE
                // The cast requires the marker's parent to be a ConstraintLayout, and the params
                // are reassigned so the new constraints take effect.
                val layoutParams = binding.mbtiSelectedImg.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).leftToLeft = binding.mbtiPersonBg.id
                layoutParams.rightToRight = binding.mbtiPersonBg.id
                binding.mbtiSelectedImg.layoutParams = layoutParams
                binding.notloveBanner2Parent.visibility = View.VISIBLE
            }
            1 -> {
                binding.mbtiPersonBg.visibility = View.INVISIBLE
                binding.mbtiLoveBg.visibility = View.VISIBLE
                binding.mbtiProfessionBg.visibility = View.INVISIBLE
                val layoutParams = binding.mbtiSelectedImg.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).leftToLeft = binding.mbtiLoveBg.id
                layoutParams.rightToRight = binding.mbtiLoveBg.id
                binding.mbtiSelectedImg.layoutParams = layoutParams
            }
            2 -> {
                binding.mbtiPersonBg.visibility = View.INVISIBLE
                binding.mbtiLoveBg.visibility = View.INVISIBLE
                binding.mbtiProfessionBg.visibility = View.VISIBLE
                val layoutParams = binding.mbtiSelectedImg.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).leftToLeft =
                    binding.mbtiProfessionBg.id
                layoutParams.rightToRight = binding.mbtiProfessionBg.id
                binding.mbtiSelectedImg.layoutParams = layoutParams
                binding.notloveBanner2Parent.visibility = View.VISIBLE
            }
            else -> {
                binding.mbtiSelectedImg.visibility = View.GONE
            }
        }
    }

    /**
     * Banner adapter that inflates layout_item_text and puts each string in its tvTitle; the
     * constructor's data list belongs to this adapter and is not the fragment's data field.
     */
    inner class CustomAdapter2(data: List<String>) : BaseAdapter<String>(context, data) {
        override fun onCreateView(parent: ViewGroup): View {
            return mInflater.inflate(R.layout.layout_item_text, parent, false)
        }

        override fun onBindViewData(convertView: View, position: Int) {
            val tvTitle = convertView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = getItem(position)
        }
    }

    inner class BottomCustomAdapter(data: List<LoveQuestion>) :
        BaseAdapter<LoveQuestion>(context, data) {
        override fun onCreateView(parent: ViewGroup): View {
            val view = mInflater.inflate(
                R.layout.layout_love_mbti_bottom, parent, false
            )
            return view
        }

        override fun onBindViewData(convertView: View, position: Int) {
            val loveAvatar = convertView.findViewById<AppCompatImageView>(R.id.loveAvatar)
            val loveBannerText = convertView.findViewById<TextView>(R.id.loveBannerText)
            val item = getItem(position)
            loveBannerText.text = item.question
            ImageLoader.load(AppManager.getAppContext(), item.head_image, loveAvatar)
            convertView.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View?) {
                    EventBus.getDefault().post(Event.RouterEvent(item.url))
                    UMUtils.event(RecordUtils.LoveMBTIGuideClick())
                }
            })
        }
    }

    private var canShowScreenShotDialog = true
}
