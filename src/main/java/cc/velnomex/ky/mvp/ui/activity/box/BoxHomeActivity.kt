/*
 * Shows a three-by-three grid of face-down cards and runs a single draw. Tapping a card hides the
 * others, moves the tapped card to the screen centre and flips it back and forth while the
 * presenter fetches a random result for that card's index. addView builds the grid in code from
 * the screen width. initListener must follow every addView, because freshly inflated cards have no
 * click handler or index tag. Results come back through the view contract: setUI stores the draw
 * counts, random stores the drawn item, and randomFailed ends the flip loop.
 */
package cc.velnomex.ky.mvp.ui.activity.box

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.box.BoxHomeContract
import cc.velnomex.ky.mvp.presenter.box.BoxHomePresenter
import cc.velnomex.share.ImageLoader

import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.Constant
import com.dalnotra.kotlin.commom.bean.BoxBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.box.BoxHomeBean
import com.dalnotra.kotlin.entity.bean.box.BoxRandomBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.websocket.util.GsonUtil
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.IVTVSignView
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.kotlin.login.AppCache

class BoxHomeActivity : BaseActivity<ApiService, CacheService, BoxHomePresenter, Any>(), BoxHomeContract.IBoxHomeView {
    /**
     * The nine cards in grid order, top-left to bottom-right; initListener tags them 0 to 8, and
     * that tag is the index passed to getRandom.
     */
    var v1: IVTVSignView? = null
    var v2: IVTVSignView? = null
    var v3: IVTVSignView? = null
    var v4: IVTVSignView? = null
    var v5: IVTVSignView? = null
    var v6: IVTVSignView? = null
    var v7: IVTVSignView? = null
    var v8: IVTVSignView? = null
    var v9: IVTVSignView? = null
    var tvCount: TextView? = null
    var ivFlowerL: AppCompatImageView? = null
    var ivFlowerR: AppCompatImageView? = null
    var llTxt: LinearLayout? = null
    var view: View? = null
    var sv: ScrollView? = null
    var type = -1
    var boxHomeBean: BoxHomeBean? = null
    /**
     * sw is the screen width less 26.6% kept for margins; w is one card's width (sw / 3) and h its
     * height (1.747 × w). The click animation reuses both to centre the card.
     */
    var sw = 0f
    var w = 0f
    var h = 0f
    /**
     * Offset added to the second row; addView sets it to 0.
     */
    var top = 0f


    /**
     * Checked only when a half flip is about to start, so setting it lets the running half flip
     * finish but starts no new one; each click clears it.
     */
    var stopAnim: Boolean = false
    /**
     * Counts finished steps of the current draw, that is the move to centre and each half flip;
     * toDetailAct acts only once it exceeds 3.
     */
    var animCount = 0
    /**
     * Null until random delivers a result; each click clears it, so a result from an earlier draw
     * cannot end a new one.
     */
    var boxRandomBean: BoxRandomBean? = null
    var signView: IVTVSignView? = null
    /**
     * At 0 the click handler refuses to draw; both counts change only through setUI.
     */
    var leftCount = 0//剩余次数
    var maxCount = 0//最大次数

    override
    fun getLayoutResId(): Int = R.layout.activity_boxhome

    override
    fun getPresenter(): BoxHomePresenter = BoxHomePresenter(this)

    override
    fun initView() {
        super.initView()
        UMUtils.event(RecordUtils.ViewDiscoverFlip())
        UMUtils.event(RecordUtils.PsychicsToolEnter(Records.PTSkuType.FanFanLe, "", ""))
        addView()
    }

    /**
     * Taken from the inflated layout in addView, so it is null before the first addView.
     */
    private var multiStateView: MultiStateView? = null
    override fun getMultiStateView(): MultiStateView? = multiStateView

    /**
     * Empties the rl container and inflates the grid again, so calling it resets a draw and
     * discards the old card views with their listeners. Every size and margin is a fraction of the
     * screen width, so the grid scales with the device.
     */
    fun addView() {
        findViewById<RelativeLayout>(R.id.rl).removeAllViews()
        val v = LayoutInflater.from(this).inflate(R.layout.layout_boxhome, null)
        findViewById<RelativeLayout>(R.id.rl).addView(v)
        v1 = v.findViewById<View>(R.id.v1) as IVTVSignView?
        v2 = v.findViewById<View>(R.id.v2) as IVTVSignView?
        v3 = v.findViewById<View>(R.id.v3) as IVTVSignView?
        v4 = v.findViewById<View>(R.id.v4) as IVTVSignView?
        v5 = v.findViewById<View>(R.id.v5) as IVTVSignView?
        v6 = v.findViewById<View>(R.id.v6) as IVTVSignView?
        v7 = v.findViewById<View>(R.id.v7) as IVTVSignView?
        v8 = v.findViewById<View>(R.id.v8) as IVTVSignView?
        v9 = v.findViewById<View>(R.id.v9) as IVTVSignView?
        tvCount = v.findViewById<View>(R.id.tvCount) as TextView?
        ivFlowerL = v.findViewById<View>(R.id.ivFlowerL) as AppCompatImageView?
        ivFlowerR = v.findViewById<View>(R.id.ivFlowerR) as AppCompatImageView?
        llTxt = v.findViewById<View>(R.id.llTxt) as LinearLayout?
        multiStateView = v.findViewById<View>(R.id.msv) as MultiStateView?
        bToolbar = v.findViewById<BToolbar>(R.id.bToolbar)
        bToolbar?.setBlackBackHead("")
        // The history icon opens another activity by its class name.
        bToolbar?.addRightView(R.drawable.svg_sign_his, object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.plan.BoxHistoryAct")
            }
        })

        // Worked example for a 1080 px wide screen: mL ≈ 97.9, boxM ≈ 29.2, boxLR ≈ 14.0 and mT ≈
        // 126.4.
        val screenW = UIUtils.getScreenWidth(this)
        val mL = screenW * 0.0906f
        val mR = screenW * 0.312
        val mBR = screenW * 0.4106
        val boxLR = screenW * 0.013
        val boxM = screenW * 0.027
        val mT = screenW * 0.117f
        //宽度
        sw = UIUtils.getScreenWidth(this) - 0.266f * screenW //左右留出边距
        w = sw / 3
        h = 1.747f * w
        top = 0f
        // The left flower is 0.309 × 0.336 of the screen width, pinned bottom-left; the right one
        // is mR × mBR, pinned bottom-right. At 1080 px these are 333 × 362 and 336 × 443.
        val layoutParamsBL = RelativeLayout.LayoutParams((screenW * 0.309).toInt(), (screenW * 0.336).toInt())
        layoutParamsBL.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParamsBL.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        ivFlowerL?.setLayoutParams(layoutParamsBL)
        ImageLoader.load(this, R.mipmap.box_flower2, ivFlowerL)

        val layoutParamsBR = RelativeLayout.LayoutParams(mR.toInt(), mBR.toInt())
        layoutParamsBR.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParamsBR.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        ivFlowerR?.setLayoutParams(layoutParamsBR)
        ImageLoader.load(this, R.mipmap.box_flower1, ivFlowerR)


        //尺寸
         v1?.setLayoutParams(w.toInt(), h.toInt())
         v2?.setLayoutParams(w.toInt(), h.toInt())
         v3?.setLayoutParams(w.toInt(), h.toInt())
         v4?.setLayoutParams(w.toInt(), h.toInt())
         v5?.setLayoutParams(w.toInt(), h.toInt())
         v6?.setLayoutParams(w.toInt(), h.toInt())
         v7?.setLayoutParams(w.toInt(), h.toInt())
         v8?.setLayoutParams(w.toInt(), h.toInt())
         v9?.setLayoutParams(w.toInt(), h.toInt())
        // Every card gets the same inner padding boxLR on all four sides, about 14 px at 1080 px.
        v1?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())
        v2?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())
        v3?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())
        v4?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())
        v5?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())
        v6?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())
        v7?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())
        v8?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())
        v9?.setPadding(boxLR.toInt(), boxLR.toInt(), boxLR.toInt(), boxLR.toInt())

        //位置
        val lp1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Cards are placed only through margins inside the RelativeLayout. The columns start at
        // mL, mL + w + boxM and mL + 2w + 2·boxM, which at 1080 px is about 97, 390 and 684.
        lp1.leftMargin = mL.toInt()
        val lp2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp2.leftMargin = (mL + w + boxM * 1).toInt()
        val lp3 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp3.leftMargin = (mL + w * 2 + boxM * 2).toInt()
        val lp4 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The second row sits one card height down, at 461 px for 1080 px wide. The third row
        // truncates h before doubling it, so it lands at 461 × 2 = 922 rather than 923.
        lp4.topMargin = (top + h).toInt()
        lp4.leftMargin = mL.toInt()
        val lp5 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp5.topMargin = (top + h).toInt()
        lp5.leftMargin = (mL + w + boxM * 1).toInt()
        val lp6 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp6.topMargin = (top + h).toInt()
        lp6.leftMargin = (mL + w * 2 + boxM * 2).toInt()
        val lp7 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp7.topMargin = h.toInt() * 2
        lp7.leftMargin = mL.toInt()
        val lp8 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp8.topMargin = h.toInt() * 2
        lp8.leftMargin = (mL + w + boxM * 1).toInt()
        val lp9 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp9.topMargin = h.toInt() * 2
        lp9.leftMargin = (mL + w * 2 + boxM * 2).toInt()
        val lpBottom = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The counter text sits below the three rows plus a gap of mL: 3 × 461 + 97 = 1480 px down
        // and about 126 px in, at 1080 px wide.
        lpBottom.topMargin = h.toInt() * 3 + mL.toInt()
        lpBottom.leftMargin = mT.toInt()
        v1?.setLayoutParams(lp1)
        v2?.setLayoutParams(lp2)
        v3?.setLayoutParams(lp3)
        v4?.setLayoutParams(lp4)
        v5?.setLayoutParams(lp5)
        v6?.setLayoutParams(lp6)
        v7?.setLayoutParams(lp7)
        v8?.setLayoutParams(lp8)
        v9?.setLayoutParams(lp9)
        llTxt?.setLayoutParams(lpBottom)

         v1?.load(R.mipmap.box1)
         v2?.load(R.mipmap.box2)
         v3?.load(R.mipmap.box3)
         v4?.load(R.mipmap.box4)
         v5?.load(R.mipmap.box5)
         v6?.load(R.mipmap.box6)
         v7?.load(R.mipmap.box7)
         v8?.load(R.mipmap.box8)
         v9?.load(R.mipmap.box9)

        // All nine cards are shown together 300 ms after layout; the delay is posted through v1.
        v1?.postDelayed({
            v1?.setVisibility(View.VISIBLE)
            v2?.setVisibility(View.VISIBLE)
            v3?.setVisibility(View.VISIBLE)
            v4?.setVisibility(View.VISIBLE)
            v5?.setVisibility(View.VISIBLE)
            v6?.setVisibility(View.VISIBLE)
            v7?.setVisibility(View.VISIBLE)
            v8?.setVisibility(View.VISIBLE)
            v9?.setVisibility(View.VISIBLE)
        }, 300)
        // Counts are reapplied here only when boxHomeBean is set, and setUI does not store the
        // bean in it.
        boxHomeBean?.let {
            setUI(it)
        }
    }


    private var bToolbar: BToolbar? = null
    override fun getBToolbar(): BToolbar? = bToolbar


    override
    fun initData() {
    }


    override
    /**
     * Must run after every addView, since newly inflated cards have neither the handler nor the
     * tags. Tags 0 to 8 follow grid order and become the argument of getRandom.
     */
    fun initListener() {
        super.initListener()
        v1?.setOnClickListener(onClick)
        v2?.setOnClickListener(onClick)
        v3?.setOnClickListener(onClick)

        v4?.setOnClickListener(onClick)
        v5?.setOnClickListener(onClick)
        v6?.setOnClickListener(onClick)

        v7?.setOnClickListener(onClick)
        v8?.setOnClickListener(onClick)
        v9?.setOnClickListener(onClick)

        v1?.setTag(0)
        v2?.setTag(1)
        v3?.setTag(2)
        v4?.setTag(3)
        v5?.setTag(4)
        v6?.setTag(5)
        v7?.setTag(6)
        v8?.setTag(7)
        v9?.setTag(8)
    }

    /**
     * Starts one draw. It fades out the text and the other cards, locks the grid, moves the tapped
     * card to the centre, then starts the flip loop and the random request.
     */
    var onClick: KYClickListener = object : KYClickListener(true) {
        override fun dealClick(v: View?) {
            // leftCount is not lowered here; it reaches 0 only through setUI, which is fed by the
            // refresh in onResume.
            if(leftCount==0) {
                UMUtils.event(RecordUtils.ClkDiscoverFlipCardToast())//免费额度用尽时点击时触发
                ToastUtils.showShort("今日抽取次数已用完，明天再来吧～")
                return
            }
            // Resets the per-draw state, so steps and results from an earlier draw do not count
            // toward this one.
            animCount=0
            stopAnim = false
            boxRandomBean = null
            signView = v as IVTVSignView?


            llTxt?.animate()?.alpha(0f)?.setDuration(500)?.start()
            // Each card other than the tapped one fades to transparent over 500 ms; the tapped
            // card stays visible.
            if (v != v1) {
                v1?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            if (v != v2) {
                v2?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            if (v != v3) {
                v3?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            if (v != v4) {
                v4?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            if (v != v5) {
                v5?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            if (v != v6) {
                v6?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            if (v != v7) {
                v7?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            if (v != v8) {
                v8?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            if (v != v9) {
                v9?.animate()?.alpha(0f)?.setDuration(500)?.start()
            }
            // With every listener removed, no second card can start a draw while this one runs;
            // only initListener after addView restores them.
            v1?.setOnClickListener(null)
            v2?.setOnClickListener(null)
            v3?.setOnClickListener(null)
            v4?.setOnClickListener(null)
            v5?.setOnClickListener(null)
            v6?.setOnClickListener(null)
            v7?.setOnClickListener(null)
            v8?.setOnClickListener(null)
            v9?.setOnClickListener(null)
            // The target x and y are the top-left of an unscaled, centred card, raised by dp_70.
            // The 2.5× scale then grows the card about its centre. For 1080 px wide, x = (1080 −
            // 264.2) / 2 ≈ 407.9.
            v?.let {
                //移动到屏幕正中间
                   it.bringToFront()
                it.animate()
                    .x((UIUtils.getScreenWidth(it.context) - w) / 2)
                    .y((UIUtils.getScreenHeight(it.context) - h) / 2 - resources.getDimensionPixelOffset(R.dimen.dp_70))
                    .scaleX(2.5f)
                    .scaleY(2.5f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        // The finished move counts as step 1 before the flip loop begins.
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            animCount++
                            cardTurnoverRight(it)
                        }
                    })
                // The request starts together with the move, so the result may arrive before or
                // during the flips; the loop keeps flipping until it is there.
                mPresenter.getRandom(it.tag.toString().toInt())
            }
        }
    }


    /**
     * Turns the card's rlRoot to −180° over 300 ms. At the end it either hands off to the result
     * page or continues with cardTurnoverLeft. The two methods alternate until toDetailAct returns
     * true or stopAnim is set.
     */
    fun cardTurnoverRight(view: IVTVSignView) {
        if (stopAnim) return
        view.rlRoot.animate().rotationY(-180f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if(toDetailAct()){
                    return
                }
                cardTurnoverLeft(view)
            }
        })
    }

    /**
     * Mirror of cardTurnoverRight: turns rlRoot back to 0°, then checks for the result or flips
     * right again.
     */
    fun cardTurnoverLeft(view: IVTVSignView) {
        if (stopAnim) return
        view.rlRoot.animate().rotationY(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if(toDetailAct()){
                    return
                }
                cardTurnoverRight(view)
            }
        })
    }

    override fun showContentView(data: Any?) {}

    /**
     * Shows used draws over the maximum. For example, max_count 3 and left_count 1 display "2/3".
     */
    override fun setUI(bean: BoxHomeBean) {
        leftCount=bean.left_count
        maxCount=bean.max_count
        tvCount?.text =String.format("%s/%s",(bean.max_count-bean.left_count),bean.max_count)
    }

    /**
     * Only stores the result; toDetailAct picks it up at the end of the next half flip.
     */
    override fun random(bean: BoxRandomBean) {
        boxRandomBean=bean
    }

    // With no result the flip loop stops and the grid is rebuilt, so another card can be picked.
    override fun randomFailed() {
        stopAnim = true
        addView()
        initListener()
    }

    /**
     * Runs at the end of every half flip; returning true stops the loop. From a click, the move
     * makes animCount 1, the first right flip 2, the left flip 3 and the second right flip 4. At
     * least three half flips therefore run, and while the result is still null each later flip
     * checks again.
     */
    fun toDetailAct():Boolean{
        animCount++
        if(animCount>3&&boxRandomBean!=null){
            val boxBean =BoxBean()
            // The drawn id becomes the BoxBean's orderId, and the bean is saved as JSON under
            // "box_info" before the web page is opened.
            boxBean.isShow=true
            boxBean.content=""
            boxRandomBean?.let {
                boxBean.orderId= it.id
                UMUtils.event(RecordUtils.ClkDiscoverFlipCard(it.id.toString()))//开启弹窗点击时触发
                val jsonStr: String = GsonUtil.gson.toJson(boxBean)
                SPUtils.putString("box_info", jsonStr)
              JumpUtil.jumpWeb(this, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Constant.H5_BOX_PRACTICE)
               //刷新 ui
                addView()
                initListener()
            }
            return true
        }
        return false
    }

    /**
     * Refreshes the counts each time the screen returns, but only for a logged-in user.
     * getPresenter() builds a new BoxHomePresenter for this call, and the counts arrive through
     * setUI.
     */
    override fun onResume() {
        super.onResume()
        UMUtils.event(RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.FanFanLe, "", ""))
        if (AppCache.getInstance().isLogin())
            getPresenter().getBoxHome()

    }

}
