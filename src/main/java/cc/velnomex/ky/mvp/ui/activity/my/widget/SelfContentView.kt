/*
 * Hosts a profile page's content under a pull-down header and turns vertical drags, fed in through
 * handleAction, into header growth and refresh outcomes. Each move passes the finger's distance
 * below the press point to onMove, which stretches topHeader and, past 184dp for a logged-in user,
 * shows a cropped avatar image. On release the header is told the distance, then onActionEnd picks
 * an outcome from the header's step and reports it through the listener set with
 * addMyContentViewListener. stopRefresh animates the header back to mTopPadding.
 */
package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.app.Activity
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.my.callback.MyContentViewListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.login.AppCache
import com.kotlin.tools.BitmapTools
import com.kotlin.tools.device.DeviceTools

/**
 * 个人中心 内容容器
 * 包含顶部刷新 header 和内容区域
 */
class SelfContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Drag threshold in pixels: beyond it the avatar image may be shown, below it the image is
     * hidden.
     */
    private val dp184 = DeviceTools.dip2px(184f)

    /**
     * 刷新部分之外的 布局
     */
    private var contentView: View? = null
    private val topHeader: TopSelfRefreshHeader
    private val selfContentViewGroup: FrameLayout
    private val refreshHeaderImg: AppCompatImageView

    //顶部刷新 header 头像 布局上的间距
    private var mTopPadding:Int = 0

    /**
     * Width-to-height ratio of the last avatar bitmap loaded in onMove, e.g. 1.0 for a 200x200
     * image.
     */
    var  ro = 1F

    private var contentViewListener: MyContentViewListener?=null

    /**
     * Raw screen Y of the press that started the current drag; 0 means no start point is recorded
     * yet.
     */
    var startY = 0f

    init {
        inflate(context,R.layout.layout_self_content,this)
        topHeader = findViewById(R.id.topHeader)
        selfContentViewGroup = findViewById(R.id.selfContentViewGroup)
        refreshHeaderImg = findViewById(R.id.refreshHeaderImg)
        //这边需要设置 标题头的高度，然后占位，才能保证中间部分布局的尺寸
        val lp = topHeader.layoutParams as RelativeLayout.LayoutParams
        lp.height = mTopPadding
        topHeader.layoutParams = lp
    }

    /**
     * dy is the downward drag in pixels; zero or upward drags only call onMoveBy0 on the header
     * and leave its height unchanged.
     */
    private fun onMove(dy:Float){
        if (dy<=0){
            topHeader.onMoveBy0()
            return
        }
        if (dy>dp184&&refreshHeaderImg.visibility!=View.VISIBLE&&AppCache.getInstance().isLogin()){
            refreshHeaderImg.visibility = View.VISIBLE
        }

        // A drag of exactly dp184 matches neither check, so the image keeps its previous
        // visibility.
        if (dy<dp184){
            refreshHeaderImg.visibility = View.GONE
        }

        val lp = topHeader.layoutParams as RelativeLayout.LayoutParams
        // Header height follows the finger: with mTopPadding 0 and a 250px drag the header becomes
        // 250px tall.
        lp.height = mTopPadding+dy.toInt()
        topHeader.layoutParams = lp
        topHeader.onMove(dy)
        if(refreshHeaderImg.visibility == View.VISIBLE){
            // The context is cast to Activity, so this view has to be created with an Activity
            // context for this load to run.
            ImageLoader.getBitmap(context as Activity, AppCache.getInstance().curUser.avatar,
                object : ImageLoader.LoadImageCallBack(){
                    override fun onBitmap(resource: Bitmap) {
                       resource?.let {
                           this@SelfContentView.ro = it.width.toFloat()/it.height
                           // The bitmap is cropped to the window width and the image view's
                           // current height before display.
                           val crop = BitmapTools.cropBitmap(it, DeviceTools.getWindowWidth().toFloat(), this@SelfContentView.refreshHeaderImg.height.toFloat())
                           this@SelfContentView.refreshHeaderImg.setImageBitmap(crop)
                       }
                    }
                })
        }

    }

    fun addMyContentViewListener(listener: MyContentViewListener?){
        contentViewListener = listener
    }

    private fun onUp(dy:Float){
        topHeader.onUp(dy)
    }


    fun getContentView():View?{
        return contentView
    }

    fun setContentView(view: View?){
        contentView = view
    }

    /**
     * Replaces whatever was in the content slot, so one content view is held at a time, and keeps
     * it for getContentView.
     */
    fun addSelfView(inflate: View) {
        contentView = inflate
        selfContentViewGroup.removeAllViews()
        selfContentViewGroup.addView(contentView)
    }

    /**
     * Before the refresh step the header springs back; at the refresh step refresh runs; at the
     * step before user detail or the max step overRefresh runs. In those later steps the height
     * stays as dragged until stopRefresh is called.
     */
    private fun onActionEnd(){
        if(topHeader.currentStepValue == topHeader.STEP_BEFORE_REFRESH){
            stopRefresh()
            return
        }else if(topHeader.currentStepValue == topHeader.STEP_REFRESH){
            contentViewListener?.refresh()
        }

        if(topHeader.currentStepValue == topHeader.STEP_BEFROE_IN_USER_DETAIL||topHeader.currentStepValue == topHeader.STEP_MAX){
            contentViewListener?.overRefresh()
        }
    }

    /**
     * Animates the header height from its current value back to mTopPadding over 300 ms, hiding
     * the image once below 184dp; on reaching mTopPadding it calls the header's onActionEnd.
     */
    fun stopRefresh(){
        val lp = topHeader.layoutParams as RelativeLayout.LayoutParams
        val animator = ValueAnimator.ofInt(lp.height, mTopPadding)
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            lp.height = value
            topHeader.layoutParams = lp
            if(value<dp184){
                refreshHeaderImg.visibility = View.GONE
            }
            if(value == mTopPadding){
                topHeader.onActionEnd()
                animator.cancel()
            }
        }
        animator.duration = 300
        animator.start()
    }

    /**
     * Distances use raw screen coordinates; if no DOWN was seen, the first MOVE records the start
     * point instead of moving the header.
     */
    fun handleAction(event: MotionEvent?) {
        when(event?.action){
            MotionEvent.ACTION_DOWN ->{startY = event.rawY}
            MotionEvent.ACTION_UP ->{
                // onUp runs before onActionEnd, which then reads the header's current step.
                onUp(event.rawY-startY)
                onActionEnd()
                startY = 0f

            }
            MotionEvent.ACTION_MOVE ->{
                if (startY>0){
                    val dy = event.rawY-startY
                    onMove(dy)
                }else{
                    startY = event.rawY
                }
            }
            // A cancelled gesture clears the start point and collapses the header without calling
            // either listener method.
            MotionEvent.ACTION_CANCEL ->{
                startY = 0f
                stopRefresh()
            }
        }
    }
}
