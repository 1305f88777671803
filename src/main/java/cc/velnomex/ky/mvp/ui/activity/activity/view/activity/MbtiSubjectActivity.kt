/*
 * Builds a page for one MBTI subject, chosen by the "id" intent extra. `initData` asks the
 * presenter for the subject. `onMbtiSubjectResponsed` then fills in the header, the four letter
 * percentages, the four dimension texts and up to three vote bars. One topic-list fragment sits in
 * `fragmentContainer` at a time; the hot and new tabs replace it, and `currentFragment` tracks it
 * so a pull-to-refresh can reload it along with the header. A scroll listener compares window
 * positions to show or hide pinned copies of the title bar and the tab row. Each `onResume`
 * fetches remote config that decides, per build channel, whether the bottom view is shown.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.view.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActivityMbtiDetailBinding
import cc.velnomex.ky.databinding.LayoutMbtiSubjectPopBinding
import cc.velnomex.ky.mvp.dialog.MbtiFamousDescDialog
import cc.velnomex.ky.mvp.ui.activity.activity.bean.MbtiSubjectBean
import cc.velnomex.ky.mvp.ui.activity.activity.iview.IMBTISujectView
import cc.velnomex.ky.mvp.ui.activity.activity.presenter.MBTISubjectPre
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunityListFra
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunityTopicHotFra
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunityTopicNewFra
import com.app.component.app.ApKFrom
import com.app.component.app.AppManager
import com.app.component.constant.ColorConstant
import com.app.component.constant.IntentKeyStringConstant
import com.app.component.ui.DrawableTools
import com.kotlin.ui.widget.utils.UITools
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.jaeger.library.StatusBarUtil
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.net.HttpConfig
import com.kotlin.net.Urls
import com.kotlin.net.bean.HePanBean
import com.kotlin.net.bean.HepanJsonBean
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.module.AppConfig
import com.kotlin.net.module.HttpCustomConfigImpl
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.common.text.expandabletextview.app.StatusType
import java.math.BigDecimal
import java.util.LinkedHashMap

/**
 * Opened through the router at this path; callers must put the subject id in the "id" extra, which
 * `subjectId` reads.
 */
@Router(path = "community/mbti/space")
class MbtiSubjectActivity : BModuleMVPActivity<IMBTISujectView, MBTISubjectPre>(), IMBTISujectView {
    /**
     * Stays null until the first response arrives, so the intro click handlers do nothing before
     * then; each refresh overwrites it.
     */
    private var result: MbtiSubjectBean? = null
    /**
     * The fragment last placed in `fragmentContainer`; pull-to-refresh calls `refresh()` on it,
     * and every tab switch replaces it with a fresh instance.
     */
    private var currentFragment: KYCommunityListFra? = null
    /**
     * Built on first use and then reused, so it keeps the `long_desc` and nickname it was created
     * with, even after a refresh changes `result`.
     */
    private var mbtiFamousDescDialog:MbtiFamousDescDialog?=null
    /**
     * Read from the intent on every access; `!!` throws if the "id" extra is absent, and the first
     * access already happens in `initData`.
     */
    val subjectId: String
        get() = intent.getStringExtra("id")!!

    override fun initData(bundle: Bundle?) {
        // The answer comes back asynchronously through `onMbtiSubjectResponsed`, not as a return
        // value.
        requestMbtiSubject()
    }

    private fun requestMbtiSubject() {
        presnenter?.requestMbtiSubject(subjectId)
    }

    override fun initView() {
        StatusBarUtil.setLightMode(this)
        initTitleBarAndRoot()
        // The hot list is the tab that is loaded first.
        showHotFragment()
    }

    private fun showDescDialog(longDesc: String, nickname: String?){
        if(mbtiFamousDescDialog==null){
            mbtiFamousDescDialog = MbtiFamousDescDialog(this@MbtiSubjectActivity,longDesc,nickname)
        }
        mbtiFamousDescDialog?.show()
    }

    private fun initTitleBarAndRoot() {
        // Pushes the in-page title bar down by the top bar height and pads the pinned copy by the
        // same amount, so both sit below the status bar at the same offset.
        val params = binding.titleBar.root.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = DeviceTools.getOnlyTopBarHeight()
        binding.titleBar.root.layoutParams = params

        binding.fltitleBar2.setPadding(0,DeviceTools.getOnlyTopBarHeight(),0,0)
        // Bottom padding keeps the content above the navigation bar.
        binding.root.setPadding(0,0,0, DeviceTools.getNavigationBarHeight())
    }



    /**
     * Each call builds a new fragment and uses `replace`, so any earlier list and its scroll
     * position are dropped rather than reused.
     */
    private fun showHotFragment() {
        val fra = KYCommunityTopicHotFra()
        // Unlike the new-topic fragment, this one is initialised with an extra third flag.
        fra.init(subjectId, false,true)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fra)
        transaction.commit()
        currentFragment = fra
    }

    private fun showNewFragment() {
        val fra = KYCommunityTopicNewFra()
        fra.init(subjectId, true)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fra)
        transaction.commit()
        currentFragment = fra
    }

    override fun initListener() {
        binding.ivQuestion.setOnClickListener {
            showQaPop(it)
        }
        binding.titleBar.leftIconImg.setOnClickListener {
            finish()
        }
        // A refresh reloads both the subject header and the visible list; the spinner is stopped
        // only in `onMbtiSubjectResponsed`.
        binding.refreshLayout.setOnRefreshListener {
            requestMbtiSubject()
            currentFragment?.refresh()
        }
        // Only pull-to-refresh is used at this level.
        binding.refreshLayout.setEnableLoadMore(false)
        // The in-page tab row and its pinned copy both route to the same switch methods, which
        // recolor both rows together.
        binding.newTabText.setOnClickListener {
            switchNew()
        }

        binding.hepanBtn.setOnClickListener(object :KYClickListener(true){
            override fun dealClick(v: View?) {
                // Opens a web view chosen by class name; the URL is the exam base URL with the
                // `famous_id` of the current `result` appended.
                JumpUtil.jumpWeb(applicationContext,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.MBTI_EXAM_FAMOUS+result?.famous_id)
            }
        })

        binding.newTabText2.setOnClickListener {
            switchNew()
        }
        binding.hotTabText.setOnClickListener {
            switchHot()
        }

        binding.hotTabText2.setOnClickListener {
            switchHot()
        }

        binding.etIntro.setExpandOrContractClickListener(object: ExpandableTextView.OnExpandOrContractClickListener {
            override fun onClick(type: StatusType?) {
                result?.let {
                    showDescDialog(it.long_desc,it.nickname)
                }
            }
        },false)

        binding.etIntro.setCallBack(object: ExpandableTextView.CallBack {
            override fun click(view: ExpandableTextView?, key: String?, value: String?) {
                result?.let {
                    showDescDialog(it.long_desc,it.nickname)
                }
            }
        })

        binding.mbtiSendFamousTopic.setOnClickListener(object :KYClickListener(true){
            override fun dealClick(v: View?) {
                // The send-topic screen receives the subject id under the `SUBJECT_ID` key.
                val params = LinkedHashMap<String, String>()
                params[IntentKeyStringConstant.SUBJECT_ID] = subjectId

                RouterUtils.routeWithCallback(
                    "mbti/send/topic",
                    params, object : RouteCallBack(RouteRequest(1002)) {
                        override fun onRouteBack(result: RouteResult?) {
                            // After the send-topic route returns, the header is reloaded so the
                            // published count can update. The new tab is then shown, which puts
                            // the latest topics in view.
                            requestMbtiSubject()
                            switchNew()
                        }
                    })

            }
        })

        binding.titleBar.leftIconImg.setOnClickListener {
            finish()
        }

        binding.titleBar2.leftIconImg.setOnClickListener {
            finish()
        }

        // These arrays are allocated once and refilled on every scroll event, so scrolling creates
        // no new arrays.
        val titleBarLocation:IntArray =  IntArray(2)
        val titleBar2Location:IntArray =  IntArray(2)

        val llVoteCountParentLocation:IntArray =  IntArray(2)
        val llVoteCountParent2Location:IntArray =  IntArray(2)
        // For each pair, the pinned copy is shown when the in-page view's window y is at or above
        // the pinned copy's y. For example, with the pinned bar at y=0, the in-page bar at y=-10
        // shows the copy and at y=50 hides it. INVISIBLE keeps the copy's layout space.
        binding.scrollView.setListener { l, t, oldl, oldt ->
            binding.titleBar.root.getLocationInWindow(titleBarLocation)
            binding.fltitleBar2.getLocationInWindow(titleBar2Location)

            binding.llVoteCountParent.getLocationInWindow(llVoteCountParentLocation)
            binding.llVoteCountParent2.getLocationInWindow(llVoteCountParent2Location)

            if(titleBarLocation[1]<=titleBar2Location[1]){
                binding.fltitleBar2.visibility = View.VISIBLE
            }else{
                binding.fltitleBar2.visibility = View.INVISIBLE
            }

            if(llVoteCountParentLocation[1]<=llVoteCountParent2Location[1]){
                binding.llVoteCountParent2.visibility = View.VISIBLE
            }else{
                binding.llVoteCountParent2.visibility = View.INVISIBLE
            }

        }
    }
    override fun onResume() {
        super.onResume()

        // A new config request is sent on every resume, so the bottom view follows the latest
        // remote setting each time the page comes back.
        HttpCustomConfigImpl(AppConfig.hepan).requestNewDomain(object: NewDomainHttpCallBack<HePanBean?>(
            HePanBean::class.java, null) {
            override fun onRequestSuccess(data: HePanBean?) {
                if (data != null) {
                    // The payload is a JSON string held inside `jsonValue`, so it is parsed a
                    // second time with `gson` into `HepanJsonBean`.
                    changeBottomViewShow(gson.fromJson(data.jsonValue, HepanJsonBean::class.java))
                }
            }
        })
    }

    /**
     * A null config leaves the visibility as it is. If the config's version differs from the app's
     * version name, the view is shown without checking channels. Otherwise the flag for the
     * current build channel decides, and any channel not listed counts as true. For example, on
     * XIAO_MI with a matching version and `showXM` false, the view becomes GONE.
     */
    private fun changeBottomViewShow(fromJson: HepanJsonBean?) {
        if (fromJson != null) {
            if (fromJson.version != HttpConfig.getAppVersionName(applicationContext)) {
                binding.bottomMbtiView.visibility = View.VISIBLE
                return
            }
            var showTime =
                if (AppManager.buildChannel == ApKFrom.HUA_WEI) fromJson.showHW else true
            showTime =
                if (AppManager.buildChannel == ApKFrom.XIAO_MI) fromJson.showXM else showTime
            showTime =
                if (AppManager.buildChannel == ApKFrom.VIVO) fromJson.showVV else showTime
            showTime =
                if (AppManager.buildChannel == ApKFrom.OPPO) fromJson.showOP else showTime
            showTime =
                if (AppManager.buildChannel == ApKFrom.BAI_DU) fromJson.showBD else showTime
            showTime =
                if (AppManager.buildChannel == ApKFrom.WAN_DOU_JIA) fromJson.showWDJ else showTime
            showTime = if (AppManager.buildChannel == ApKFrom.QQ) fromJson.showQQ else showTime
            if (showTime) {
                binding.bottomMbtiView.visibility = View.VISIBLE
            } else {
                binding.bottomMbtiView.visibility = View.GONE
            }
        }
    }



    private fun showQaPop(view:View) {
        // A new popup is made on each tap. The transparent background drawable goes with
        // `isOutsideTouchable`, so a touch outside closes it, and tapping its content closes it
        // too.
        val window = PopupWindow(this)
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding:LayoutMbtiSubjectPopBinding = LayoutMbtiSubjectPopBinding.inflate(layoutInflater)
        window.contentView = binding.root
        binding.root.setOnClickListener {
            window.dismiss()
        }
        // Anchored below the question icon, shifted 140dp to the left and 8dp down.
        window.showAsDropDown(view, -UITools.dip2px(140f), UITools.dip2px(8f))

    }

    /**
     * Black marks the selected tab and `BLACK_40` the other, on both tab rows at once.
     */
    private fun switchHot() {
        showHotFragment()
        binding.hotTabText.setTextColor(ColorConstant.BLACK)
        binding.hotTabText2.setTextColor(ColorConstant.BLACK)
        binding.newTabText.setTextColor(ColorConstant.BLACK_40)
        binding.newTabText2.setTextColor(ColorConstant.BLACK_40)
    }

    private fun switchNew() {
        showNewFragment()
        binding.hotTabText.setTextColor(ColorConstant.BLACK_40)
        binding.hotTabText2.setTextColor(ColorConstant.BLACK_40)
        binding.newTabText.setTextColor(ColorConstant.BLACK)
        binding.newTabText2.setTextColor(ColorConstant.BLACK)
    }


    override fun createPresenter(): MBTISubjectPre {
        return MBTISubjectPre()
    }

    override fun obtainLayoutId(): View {
        // Assigns the `lateinit` binding; no method may touch `binding` before this runs.
        binding = ActivityMbtiDetailBinding.inflate(layoutInflater)
        return binding.root
    }


    lateinit var binding: ActivityMbtiDetailBinding
    /**
     * Stops the refresh spinner and stores the response before filling in the views, so the click
     * handlers that read `result` see the new data.
     */
    override fun onMbtiSubjectResponsed(result: MbtiSubjectBean) {
        binding.refreshLayout.finishRefresh()
        this.result = result
        binding.tvTopic.text = result.nickname
        binding.titleBar2.titleText.text = result.nickname


        ImageLoader.loadHeader(this@MbtiSubjectActivity, result.avatar, binding.ivIcon)
        binding.etIntro.setContent(result.long_desc)

        //具体数字
        val dataList = result.mbti_percent.data

        binding.tvPer1.text =
            "" + dataList[0].percent.multiply(BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%"
        binding.tvPer2.text =
            "" + dataList[1].percent.multiply(BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%"
        binding.tvPer3.text =
            "" + dataList[2].percent.multiply(BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%"
        binding.tvPer4.text =
            "" + dataList[3].percent.multiply(BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%"


        binding.tvLetter1.text = dataList[0].name
        binding.tvLetter2.text = dataList[1].name
        binding.tvLetter3.text = dataList[2].name
        binding.tvLetter4.text = dataList[3].name

        //解析
        val dimension =
            result.mbti_percent.dimension

        binding.tvContent1.text = dimension[0].desc
        binding.tvContent2.text = dimension[1].desc
        binding.tvContent3.text = dimension[2].desc
        binding.tvContent4.text = dimension[3].desc

        binding.tvType1.text = dimension[0].name
        binding.tvType2.text = dimension[1].name
        binding.tvType3.text = dimension[2].name
        binding.tvType4.text = dimension[3].name

        binding.tvCharacter.text = result.mbti


        val voteList = result.vote_data

        //投票结果
        binding.voteDesc1.visibility = View.INVISIBLE
        binding.voteCount1.visibility = View.INVISIBLE
        binding.pb1.visibility = View.INVISIBLE

        binding.voteDesc2.visibility = View.INVISIBLE
        binding.voteCount2.visibility = View.INVISIBLE
        binding.pb2.visibility = View.INVISIBLE

        binding.voteDesc3.visibility = View.INVISIBLE
        binding.voteCount3.visibility = View.INVISIBLE
        binding.pb3.visibility = View.INVISIBLE


        // The same published total goes into both copies of the tab row.
        binding.totalCountText.text = " ("+result.publish_total_count+"人发布)"
        binding.totalCountText2.text = " ("+result.publish_total_count+"人发布)"

        // `mbtiVoteView` appears only when there are no votes.
        if (voteList.size > 0) {
            binding.mbtiVoteView.visibility = View.GONE
        } else  {
            binding.mbtiVoteView.visibility = View.VISIBLE
        }

        // Only the first three vote items are drawn; any more are skipped. Row 0 is measured
        // against its own count, so it fills the full width. Rows 1 and 2 are scaled against row
        // 0's count: counts 50 and 20 give the second bar 0.4 of the full width.
        var i = 0
        for (voteItemBean in voteList) {
            when (i) {
                0 -> {
                    binding.voteDesc1.text = voteItemBean.percent.toString()
                    binding.voteCount1.text = "（" + voteItemBean.count + "）"
                    reSizeAndBg(
                        binding.pb1,
                        voteItemBean.color,
                        voteItemBean.count,
                        voteItemBean.count
                    )
                    binding.voteDesc1.visibility = View.VISIBLE
                    binding.voteCount1.visibility = View.VISIBLE
                    binding.pb1.visibility = View.VISIBLE
                }
                1 -> {
                    binding.voteDesc2.text = voteItemBean.percent.toString()
                    binding.voteCount2.text = "（" + voteItemBean.count + "）"
                    reSizeAndBg(
                        binding.pb2,
                        voteItemBean.color,
                        voteItemBean.count,
                        voteList[0].count
                    )
                    binding.voteDesc2.visibility = View.VISIBLE
                    binding.voteCount2.visibility = View.VISIBLE
                    binding.pb2.visibility = View.VISIBLE
                }
                2 -> {
                    binding.voteDesc3.text = voteItemBean.percent.toString()
                    binding.voteCount3.text = "（" + voteItemBean.count + "）"
                    reSizeAndBg(
                        binding.pb3,
                        voteItemBean.color,
                        voteItemBean.count,
                        voteList[0].count
                    )
                    binding.voteDesc3.visibility = View.VISIBLE
                    binding.voteCount3.visibility = View.VISIBLE
                    binding.pb3.visibility = View.VISIBLE
                }
            }
            i++
        }

    }

    private fun reSizeAndBg(view: View, color: String, selfNum: BigDecimal?, totalNum: BigDecimal?) {
        // Divides to four decimals with half-up rounding. A null `selfNum` throws at `!!`, and a
        // zero `totalNum` makes `divide` throw.
        val percent = selfNum!!.divide(totalNum, 4, BigDecimal.ROUND_HALF_UP).toFloat()
        // The full bar length is 140dp in pixels; at a density of 3 that is 420px, so a percent of
        // 0.4 gives 168.5, truncated to 168px.
        val dpTotalLength = UITools.dpNumValue2dpIdPxValue(140, this@MbtiSubjectActivity)
        val layoutParams = view.layoutParams
        layoutParams.width = (percent * dpTotalLength + 0.5f).toInt()
        //如果宽度太小
        if (layoutParams.width < 4) {
            layoutParams.width = UITools.dpNumValue2dpIdPxValue(4, this@MbtiSubjectActivity)
        }
        view.layoutParams = layoutParams
        // The vote's color string becomes a rectangle with 4dp corner radius that replaces the
        // view's background.
        view.background =DrawableTools.createRectShape(color, UITools.dip2px(4f).toFloat())
    }




}
