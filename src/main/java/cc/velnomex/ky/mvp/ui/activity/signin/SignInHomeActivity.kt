/*
 * Runs a daily card-picking screen: initData asks SignInHomePresenter for a UserDaily, and setUI
 * either fills up to five IVTVSignView cards with the question's options or, when the bean already
 * has an id, goes straight to the result sheet. Tapping a card dims the others, zooms the tapped
 * card to the screen centre and, once the zoom ends, hands its text to the presenter while the
 * card keeps flipping until saveSuccess sets stopAnim. saveSuccess inflates a result sheet over
 * the MultiStateView showing the store title, summary, date and current user. Its share and save
 * buttons set type before saving, and the SavePicSuccessEvent handler reads type to decide what
 * happens to the saved image. onClose undoes the open state and fetches again.
 */
package cc.velnomex.ky.mvp.ui.activity.signin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.CUtils
import cc.velnomex.ky.mvp.contract.signin.SignInHomeContract
import cc.velnomex.ky.mvp.presenter.signin.SignInHomePresenter
import cc.velnomex.share.PermissionUtils
import cc.velnomex.share.PhotoUtils
import cc.velnomex.share.ShareUtils
import cc.velnomex.share.socialhelper.social.SocialUtil

import com.app.component.permission.PermissionManager
import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.signin.UserDaily
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.IVTVSignView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.kotlin.login.AppCache

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 签到
 */

class SignInHomeActivity : BaseActivity<ApiService, CacheService, SignInHomePresenter, Any>(), SignInHomeContract.ISignInHomeView {

    /**
     * Values the result sheet's buttons store in type; onMatchSaveInfoEvent compares type against
     * them to pick one of the two share calls or the saved toast.
     */
    private var WX: Int = 0
    private val PYQ = 1
    private val SAVE = 3

    /**
     * One PhotoUtils instance is reused by every saveCachePic and savePic call.
     */
    private var photoUtils: PhotoUtils = PhotoUtils()
    /**
     * Starts at -1, which matches none of WX, PYQ or SAVE, so a tag-1001 save event that arrives
     * before any button press only dismisses the loading indicator.
     */
    var type = -1


    /**
     * True from a card tap until onClose; onBackPressed reads it to close the sheet instead of
     * leaving the screen.
     */
    var open: Boolean = false
    /**
     * The inflated result sheet, non-null while it is attached; saveSuccess inflates only when
     * this is null and onClose removes and clears it, so repeated saveSuccess calls add at most
     * one sheet.
     */
    var view: View? = null
    /**
     * The tapped card, kept so onClose can scale it back to 1 and return it to x and y.
     */
    var signView: IVTVSignView? = null
    /**
     * Ends the flip loop in cardTurnoverRight and cardTurnoverLeft; saveSuccess sets it true and
     * onClose sets it false again.
     */
    var stopAnim : Boolean = false
    /**
     * x and y hold the tapped card's position read just before the zoom moves it, so onClose can
     * put it back.
     */
    var x : Float = 0.toFloat()
    var y : Float = 0.toFloat()
    /**
     * The latest bean from setUI; the zoom end listener and the result sheet both read it, and
     * both skip their store-dependent work while it is null.
     */
    var userDaily: UserDaily? = null
    /**
     * Scroll view from the result sheet, passed to the CUtils save calls; it stays null until
     * saveSuccess has built the sheet.
     */
    var sv: ScrollView? = null
    override fun getMultiStateView(): MultiStateView {
        return findViewById(R.id.msv)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_signinhome
    }

    override fun getPresenter(): SignInHomePresenter {
        return SignInHomePresenter(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchSaveInfoEvent(event: Event.SavePicSuccessEvent) {
        // Events whose tag is not 1001 are ignored entirely. For 1001 the loading shown by
        // saveCachePic or savePic is dismissed, then type chooses the action: WX and PYQ both
        // share the saved path and differ only in the boolean passed (false versus true), and SAVE
        // only shows a toast.
        if (event.tag == 1001) {
            val picPath = event.path
            dismissLoading()
            if (type == WX) {
                ShareUtils.onShareImage(
                        this@SignInHomeActivity,
                        SocialUtil.INSTANCE.socialHelper, false, picPath)
            } else if (type == PYQ) {
                ShareUtils.onShareImage(
                        this@SignInHomeActivity,
                        SocialUtil.INSTANCE.socialHelper, true, picPath)
            } else if (type == SAVE) {
                ToastUtils.showShort("保存成功")
            }
        }
    }

    override fun initView() {
        super.initView()

        // Two analytics events are sent every time initView runs.
        UMUtils.event(RecordUtils.ViewDiscoverDay())

        UMUtils.event(RecordUtils.PsychicsToolEnter(Records.PTSkuType.ZhiYuRiQian,"",""))

        // Pads the root by the status bar height so content starts below it; initData applies the
        // status bar style afterwards.
        findViewById<RelativeLayout>(R.id.rl).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)

        ImageLoader.load(this@SignInHomeActivity, R.mipmap.sign_close, findViewById<AppCompatImageView>(R.id.ivClose))
        ImageLoader.load(this@SignInHomeActivity, R.mipmap.sign_in_bg, findViewById<AppCompatImageView>(R.id.ivBg))
        ImageLoader.load(this@SignInHomeActivity, R.mipmap.sign_title, findViewById<AppCompatImageView>(R.id.ivTitle))
        ImageLoader.load(this@SignInHomeActivity, R.mipmap.sign_bottom, findViewById<AppCompatImageView>(R.id.ivBottomPic))


        // Card size comes from screen width less the dp_92 dimension, split into three columns.
        // Example: width 1080 px and dp_92 resolving to 276 px give sw = 804, w = 268, h = 268 ×
        // 1.638 ≈ 438.98 (438 after toInt); a 2340 px screen height gives top ≈ 495.6, used as
        // 495.
        sw = UIUtils.getScreenWidth(this@SignInHomeActivity) -
                this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_92)
        w = sw / 3f
        h = w * 1.638f
        top = UIUtils.getScreenHeight(this@SignInHomeActivity) * 0.2118f

        // Each card is sized to w by h before its position params are applied below.
        findViewById<IVTVSignView>(R.id.v1).setLayoutParams(w.toInt(), h.toInt())
        findViewById<IVTVSignView>(R.id.v2).setLayoutParams(w.toInt(), h.toInt())
        findViewById<IVTVSignView>(R.id.v3).setLayoutParams(w.toInt(), h.toInt())
        findViewById<IVTVSignView>(R.id.v4).setLayoutParams(w.toInt(), h.toInt())
        findViewById<IVTVSignView>(R.id.v5).setLayoutParams(w.toInt(), h.toInt())

        // First row: three cards at top, with left margins dp_26, w + dp_46 and 2w + dp_66, so
        // each gap between neighbours equals dp_46 minus dp_26 (and dp_66 minus dp_46).
        val params1 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params1.topMargin = top.toInt()
        params1.leftMargin = this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_26)
        val params2 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params2.topMargin = top.toInt()
        params2.leftMargin = (w + this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_46)).toInt()
        val params3 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params3.topMargin = top.toInt()
        params3.leftMargin = (2 * w + this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_66)).toInt()
        val params4 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Second row: two cards one card height plus dp_40 below the first row, starting at dp_83
        // and at w + dp_103.
        params4.topMargin = (top.toInt() + h.toInt() + this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_40))
        params4.leftMargin = this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_83)
        val params5 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params5.topMargin = (top.toInt() + h.toInt() + this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_40))
        params5.leftMargin = (w + this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_103)).toInt()
        // Text block below both rows, at top + 2h + dp_100, with a horizontal-centre rule added.
        val params6 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params6.topMargin = (top.toInt() + h.toInt() * 2 + this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_100))
        params6.leftMargin = (w + this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_103)).toInt()
        params6.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // bg is sized to the full screen because onClick brings it to the front and fades it to
        // half alpha as a dim layer behind the zoomed card.
        findViewById<View>(R.id.bg).setLayoutParams(RelativeLayout.LayoutParams(
                UIUtils.getScreenWidth(this@SignInHomeActivity),
                UIUtils.getScreenHeight(this@SignInHomeActivity)))

        findViewById<IVTVSignView>(R.id.v1).setLayoutParams(params1)
        findViewById<IVTVSignView>(R.id.v2).setLayoutParams(params2)
        findViewById<IVTVSignView>(R.id.v3).setLayoutParams(params3)
        findViewById<IVTVSignView>(R.id.v4).setLayoutParams(params4)
        findViewById<IVTVSignView>(R.id.v5).setLayoutParams(params5)
        findViewById<LinearLayout>(R.id.llTxt).setLayoutParams(params6)

        // Every card starts with the same sign_card image; setUI later sets each card's text.
        findViewById<IVTVSignView>(R.id.v1).load( R.mipmap.sign_card)
        findViewById<IVTVSignView>(R.id.v2).load( R.mipmap.sign_card)
        findViewById<IVTVSignView>(R.id.v3).load( R.mipmap.sign_card)
        findViewById<IVTVSignView>(R.id.v4).load( R.mipmap.sign_card)
        findViewById<IVTVSignView>(R.id.v5).load( R.mipmap.sign_card)
    }

    override fun initData() {
        // Applies the status bar style, then starts the fetch with true; onClose starts the same
        // fetch with false.
        setTraWhiteTxtBar()
        getPresenter().userDaily(true)
    }

    override fun initListener() {
        super.initListener()
        // The close icon finishes the activity; the five cards share onClick, which detaches
        // itself from all five until onClose reattaches it.
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
        findViewById<IVTVSignView>(R.id.v1).setOnClickListener(onClick)
        findViewById<IVTVSignView>(R.id.v2).setOnClickListener(onClick)
        findViewById<IVTVSignView>(R.id.v3).setOnClickListener(onClick)
        findViewById<IVTVSignView>(R.id.v4).setOnClickListener(onClick)
        findViewById<IVTVSignView>(R.id.v5).setOnClickListener(onClick)
    }

    /**
     * Set in initView and read by onClick to compute the zoom target, so initView must run before
     * any card tap.
     */
    var h: Float = 0.toFloat()
    var top: Float = 0.toFloat()
    var sw: Int = 0
    var w: Float = 0.toFloat()
    /**
     * Tap flow: mark open, bring the dim layer forward and fade it to 0.5, fade the text block and
     * the other cards out over 500 ms, detach all card listeners, then move the tapped card to the
     * centre at 2.5× scale over 300 ms.
     */
    var onClick: KYClickListener = object : KYClickListener(true) {
        override fun dealClick(v: View) {
            open = true
            UMUtils.event(RecordUtils.ClkDiscoverDayCard())
            signView = v as IVTVSignView
            this@SignInHomeActivity.findViewById<View>(R.id.bg).bringToFront()
            this@SignInHomeActivity.findViewById<View>(R.id.bg).setAlpha(0f)
            this@SignInHomeActivity.findViewById<View>(R.id.bg).animate().alpha(0.5f).setDuration(500).start()
            this@SignInHomeActivity.findViewById<LinearLayout>(R.id.llTxt).animate()
                    .alpha(0f)
                    .setDuration(500)
                    .start()
            // Cards are compared by reference with the tapped view; only the four others fade out.
            if (v != this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v1)) {
                this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v1).animate()
                        .alpha(0f)
                        .setDuration(500)
                        .start()
            }
            if (v != this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v2)) {
                this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v2).animate()
                        .alpha(0f)
                        .setDuration(500)
                        .start()
            }
            if (v != this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v3)) {
                this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v3).animate()
                        .alpha(0f)
                        .setDuration(500)
                        .start()
            }
            if (v != this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v4)) {
                this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v4).animate()
                        .alpha(0f)
                        .setDuration(500)
                        .start()
            }
            if (v != this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v5)) {
                this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v5).animate()
                        .alpha(0f)
                        .setDuration(500)
                        .start()
            }
            // Clearing every listener prevents a second tap from starting another zoom while this
            // card is open; onClose restores them.
            this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v1).setOnClickListener(null)
            this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v2).setOnClickListener(null)
            this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v3).setOnClickListener(null)
            this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v4).setOnClickListener(null)
            this@SignInHomeActivity.findViewById<IVTVSignView>(R.id.v5).setOnClickListener(null)
            v.bringToFront()
            // Position must be read before the animator moves the card, or onClose would restore
            // the centred position.
            x = signView!!.x
            y = signView!!.y
            // The target puts the card's unscaled box at the screen centre, raised by dp_30;
            // scaling then grows it about its pivot. Example: width 1080 and w = 268 give x = 540
            // − 134 = 406.
            signView!!
                    .animate()
                    .x(UIUtils.getScreenWidth(this@SignInHomeActivity) / 2f - w / 2f)
                    .y(UIUtils.getScreenHeight(this@SignInHomeActivity) / 2f - h / 2f - this@SignInHomeActivity.resources.getDimensionPixelOffset(R.dimen.dp_30))
                    .scaleX(2.5f)
                    .scaleY(2.5f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Runs only after the zoom finishes. If the fetch has not produced a
                            // bean yet, nothing is saved, yet the flip still starts.
                            if (userDaily != null) {
                                // The tapped card's current text is what is handed to the
                                // presenter.
                                getPresenter().saveUserDaily((v as IVTVSignView).tv.text.toString(), userDaily!!)
                            }

                            cardTurnoverRight(v)

                        }
                    })
        }
    }

    /**
     * cardTurnoverRight and cardTurnoverLeft form a ping-pong loop: each turns rlRoot to −180° or
     * 0° over 300 ms and starts the other when it ends. stopAnim is only checked at the start of
     * each half-turn, so a turn already running completes before the loop stops.
     */
    fun cardTurnoverRight(view: IVTVSignView) {
        if (stopAnim) return
        view.rlRoot.animate()
                .rotationY(-180f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cardTurnoverLeft(view)
                    }
                })
    }

    /**
     * Mirror of cardTurnoverRight, turning rlRoot back to 0° and scheduling the right turn when
     * done.
     */
    fun cardTurnoverLeft(view: IVTVSignView) {
        if (stopAnim) return
        view.rlRoot.animate()
                .rotationY(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cardTurnoverRight(view)
                    }
                })
    }

    /**
     * Stores the bean first so the tap flow and the result sheet can read it.
     */
    override fun setUI(bean: UserDaily) {

        userDaily = bean

        // A non-empty id sends the screen straight to the result sheet with no delay and leaves
        // the cards unfilled.
        if (!TextUtils.isEmpty(bean.id)) {
            saveSuccess(0L)
        } else {
            findViewById<TextView>(R.id.tvSub).setText(bean.question.question)
            val options = bean.question.options

            // With no options the method returns after the question text is already set, leaving
            // the cards as they were.
            if (CollectionUtil.isEmpty(options)) return

            // Each option goes to the first card, from v1 to v5, whose text is still empty, and
            // that card is made visible. Example: options A, B, C give v1 = A, v2 = B, v3 = C, and
            // v4 and v5 stay as they were. A sixth option finds no empty card and is not shown,
            // and cards filled by an earlier call keep their text.
            for (option in options) {
                val tv1 = findViewById<IVTVSignView>(R.id.v1).tv.getText()
                if (tv1 == null || tv1.length == 0) {
                    findViewById<IVTVSignView>(R.id.v1).text(option.title)
                    findViewById<IVTVSignView>(R.id.v1).setVisibility(View.VISIBLE)
                    continue
                }

                val tv2 = findViewById<IVTVSignView>(R.id.v2).tv.getText()
                if (tv2 == null || tv2.length == 0) {
                    findViewById<IVTVSignView>(R.id.v2).text(option.title)
                    findViewById<IVTVSignView>(R.id.v2).setVisibility(View.VISIBLE)
                    continue
                }

                val tv3 = findViewById<IVTVSignView>(R.id.v3).tv.getText()
                if (tv3 == null || tv3.length == 0) {
                    findViewById<IVTVSignView>(R.id.v3).text(option.title)
                    findViewById<IVTVSignView>(R.id.v3).setVisibility(View.VISIBLE)
                    continue
                }

                val tv4 = findViewById<IVTVSignView>(R.id.v4).tv.getText()
                if (tv4 == null || tv4.length == 0) {
                    findViewById<IVTVSignView>(R.id.v4).text(option.title)
                    findViewById<IVTVSignView>(R.id.v4).setVisibility(View.VISIBLE)
                    continue
                }

                val tv5 = findViewById<IVTVSignView>(R.id.v5).tv.getText()
                if (tv5 == null || tv5.length == 0) {
                    findViewById<IVTVSignView>(R.id.v5).text(option.title)
                    findViewById<IVTVSignView>(R.id.v5).setVisibility(View.VISIBLE)
                    continue
                }
            }
        }
    }

    override fun saveSuccess(delayMillis: Long) {

        // The try block covers posting the Runnable; its body runs later, on the main thread,
        // after delayMillis.
        try {
            findViewById<IVTVSignView>(R.id.v1).postDelayed(Runnable {

                // Stops the flip loop before the sheet covers the card.
                stopAnim = true

                // Inflates only when no sheet is attached, so a second call while the sheet is
                // shown adds nothing.
                if (null == view) {
                    view = layoutInflater.inflate(R.layout.layout_signinsavesuccess, null)
                    if (view != null) {
                        val ivClose = view!!.findViewById<AppCompatImageView>(R.id.ivClose)
                        val layout = view!!.findViewById<LinearLayout>(R.id.layout)
                        // Both the outer layout and the close icon close the sheet through
                        // onCloseClick.
                        layout.setOnClickListener(onCloseClick)
                        ivClose.setOnClickListener(onCloseClick)
                        val ll = view!!.findViewById<LinearLayout>(R.id.ll)
                        val ivWX = view!!.findViewById<AppCompatImageView>(R.id.ivWX)
                        val ivWXC = view!!.findViewById<AppCompatImageView>(R.id.ivWXC)
                        val ivSave = view!!.findViewById<AppCompatImageView>(R.id.ivSave)
                        val llWX = view!!.findViewById<LinearLayout>(R.id.llWX)
                        val llWXC = view!!.findViewById<LinearLayout>(R.id.llWXC)
                        val llSave = view!!.findViewById<LinearLayout>(R.id.llSave)

                        val ivQR = view!!.findViewById<AppCompatImageView>(R.id.ivQR)

                        val iv = view!!.findViewById<AppCompatImageView>(R.id.iv)
                        val tvSub = view!!.findViewById<TextView>(R.id.tvSub)
                        val ivLogo = view!!.findViewById<AppCompatImageView>(R.id.ivLogo)
                        val ivMoon = view!!.findViewById<AppCompatImageView>(R.id.ivMoon)
                        val tvDay = view!!.findViewById<TextView>(R.id.tvDay)
                        val tvWeek = view!!.findViewById<TextView>(R.id.tvWeek)
                        val tvMonth = view!!.findViewById<TextView>(R.id.tvMonth)
                        val tvName = view!!.findViewById<TextView>(R.id.tvName)
                        val ivHead = view!!.findViewById<AppCompatImageView>(R.id.ivHead)
                        val tv1 = view!!.findViewById<TextView>(R.id.tv1)
                        val tv2 = view!!.findViewById<TextView>(R.id.tv2)
                        val tv3 = view!!.findViewById<TextView>(R.id.tv3)


                        sv = view!!.findViewById(R.id.sv)

                        // Pads the sheet below the status bar, as initView does for the main
                        // layout.
                        ll.setPadding(0, StatusBarUtil.getStatusBarHeight(this@SignInHomeActivity), 0, 0)


                        // Each button stores type before the save starts, because the
                        // SavePicSuccessEvent handler reads type when the save reports back.
                        llWX.setOnClickListener {
                            type = WX
                            saveCachePic()
                            UMUtils.event(RecordUtils.ClkDiscoverDayWechat())
                        }
                        llWXC.setOnClickListener {
                            type = PYQ
                            saveCachePic()
                            UMUtils.event(RecordUtils.ClkDiscoverDayPyq())
                        }
                        llSave.setOnClickListener {
                            type = SAVE
                            savePic()
                            UMUtils.event(RecordUtils.ClkDiscoverDaySave())
                        }

                        // Without a store, the date, title, summary, image, name and avatar stay
                        // unset; only the fixed images below are loaded.
                        val store = userDaily?.store
                        if (store != null) {
                            // Defaults to the current time and uses the bean's date instead when
                            // it is non-empty, parsed as yyyy-MM-dd.
                            var time = System.currentTimeMillis()
                            val timeStr = userDaily?.date
                            if (!TextUtils.isEmpty(timeStr))
                                time = TimeUtils.getTimeLong("yyyy-MM-dd", timeStr)
                            val timeBean = TimeUtil.getTimeBean(time)
                            tvDay.setText(TimeUtils.getTime(time,"dd"))
                            tvMonth.setText(timeBean.getMonthStr())
                            tvWeek.setText(TimeUtils.getWeek(time))
                            val txt = store.title
                            // The title's first three characters fill tv3, tv2 and tv1 in that
                            // order, and unused views stay hidden. Example: "ABC" gives tv3 = A,
                            // tv2 = B, tv1 = C; "AB" gives tv2 = A, tv1 = B; a one-character title
                            // fills only tv1; an empty title hides all three.
                            tv1.setVisibility(View.GONE)
                            tv2.setVisibility(View.GONE)
                            tv3.setVisibility(View.GONE)
                            if(txt.length==1) {
                                tv1.setText(txt)
                                tv1.setVisibility(View.VISIBLE)
                            }
                            if(txt.length==2) {
                                tv2.setText(txt.substring(0,1))
                                tv1.setText(txt.substring(1,2))
                                tv1.setVisibility(View.VISIBLE)
                                tv2.setVisibility(View.VISIBLE)
                            }
                            if(txt.length>=3) {
                                tv3.setText(txt.substring(0,1))
                                tv2.setText(txt.substring(1,2))
                                tv1.setText(txt.substring(2,3))
                                tv1.setVisibility(View.VISIBLE)
                                tv2.setVisibility(View.VISIBLE)
                                tv3.setVisibility(View.VISIBLE)
                            }
                            tvSub.text = store.summary
                            ImageLoader.load(this@SignInHomeActivity, store.image, iv)
                            tvName.text = AppCache.getInstance().getCurUser()?.name
                            // With no current user, the header loads from an empty avatar path.
                            val avatar = AppCache.getInstance().getCurUser()?.avatar
                            ImageLoader.loadHeader(this@SignInHomeActivity, avatar?:"", ivHead)
                        }




                        // The QR image, share icons, close icon, logo and moon load whether or not
                        // a store was present.
                        ImageLoader.load(this@SignInHomeActivity,"https://cdn.example/together-wxapp/day-qr.png", ivQR)
                        ImageLoader.load(this@SignInHomeActivity, R.drawable.svg_kt_wx_1a1a1a, ivWX)
                        ImageLoader.load(this@SignInHomeActivity, R.drawable.svg_pengyouquan_1a1a1a, ivWXC)
                        ImageLoader.load(this@SignInHomeActivity, R.drawable.svg_kt_download_1a1a1a, ivSave)
                        ImageLoader.load(this@SignInHomeActivity, R.mipmap.sign_close, ivClose)
                        ImageLoader.load(this@SignInHomeActivity, R.mipmap.know_yourself, ivLogo)
                        ImageLoader.load(this@SignInHomeActivity, R.mipmap.sign_moon, ivMoon)




                        // The sheet is laid over the MultiStateView's content; onClose removes
                        // this same view.
                        findViewById<MultiStateView>(R.id.msv).addView(view)
                    }
                }
            }, delayMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shared close action for the sheet's outer layout and its close icon.
     */
    var onCloseClick = View.OnClickListener {
        onClose()
    }

    /**
     * Reverses the tap flow: restores alpha on all cards, scale and position on the tapped card,
     * hides the dim layer, shows the text block and reattaches listeners. It also resets stopAnim
     * so the next tap's flip can run, starts the fetch with false, and drops the sheet so the next
     * saveSuccess inflates a new one.
     */
    fun onClose() {
        open = false
        getPresenter().userDaily(false)
        stopAnim = false
        findViewById<IVTVSignView>(R.id.v1).setAlpha(1f)
        findViewById<IVTVSignView>(R.id.v2).setAlpha(1f)
        findViewById<IVTVSignView>(R.id.v3).setAlpha(1f)
        findViewById<IVTVSignView>(R.id.v4).setAlpha(1f)
        findViewById<IVTVSignView>(R.id.v5).setAlpha(1f)
        signView?.scaleX = 1f
        signView?.scaleY = 1f
        signView?.x = x
        signView?.y = y
        findViewById<View>(R.id.bg).setAlpha(0f)
        findViewById<LinearLayout>(R.id.llTxt).setAlpha(1f)
        findViewById<IVTVSignView>(R.id.v1).setOnClickListener(onClick)
        findViewById<IVTVSignView>(R.id.v2).setOnClickListener(onClick)
        findViewById<IVTVSignView>(R.id.v3).setOnClickListener(onClick)
        findViewById<IVTVSignView>(R.id.v4).setOnClickListener(onClick)
        findViewById<IVTVSignView>(R.id.v5).setOnClickListener(onClick)
        findViewById<MultiStateView>(R.id.msv).removeView(view)
        view = null
    }

    /**
     * Returns at once unless the file permission check passes. Otherwise it requests permissions
     * and, in the callback, shows loading and saves sv through CUtils.saveCachePic; the loading is
     * dismissed by the tag-1001 event handler.
     */
    private fun saveCachePic() {

        if (!PermissionManager.checkFilePermissionWithDialog(this,
                        "该功能需要文件读写权限，用来进行保存图片")) {
            return
        }
        PermissionUtils.choosePicPermissions(this,
                { it ->
                    showLoading()
                    CUtils.saveCachePic(false, this@SignInHomeActivity, photoUtils, sv, null)
                }, 0)
    }

    /**
     * Same gate and flow as saveCachePic, but it calls CUtils.savePic; it is used by the save
     * button, whose type leads the event handler to show a toast.
     */
    private fun savePic() {
        if (!PermissionManager.checkFilePermissionWithDialog(this,
                        "该功能需要文件读写权限，用来进行保存图片")) {
            return
        }
        PermissionUtils.choosePicPermissions(this, { it ->
            showLoading()
            CUtils.savePic(false, this@SignInHomeActivity, photoUtils, sv, null)
        }, 0)
    }

    /**
     * While a card is open, back closes the sheet and restores the cards instead of finishing the
     * activity.
     */
    override fun onBackPressed() {
        if (open)
            onClose()
        else
            super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Sends a page-view analytics event on every resume, in addition to those sent in
        // initView.
        UMUtils.event(RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.ZhiYuRiQian,"",""))
    }

    /**
     * The screen uses no BToolbar.
     */
    override fun getBToolbar(): BToolbar? {
        return null
    }

    /**
     * Content is drawn by setUI and saveSuccess, so this base callback does nothing.
     */
    override fun showContentView(data: Any?) {}
}
