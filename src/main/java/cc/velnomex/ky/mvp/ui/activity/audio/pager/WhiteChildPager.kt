/*
 * Shows one page of white-noise sounds in a four-column grid and toggles each tapped sound in or
 * out of the shared PlayHelper mix. addData fills the adapter, and each bind reads PlayHelper to
 * choose the playing or idle look for a cell. A tap runs changePlayMusic, which stops and removes
 * the sound or adds it (evicting one entry when four are already held), then asks the
 * IAudioOpreator to refresh its item and bottom views. Tapping a sound that is not yet held also
 * runs startAnim, which flies a copy of the icon across root_view and removes it when the
 * animation ends.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.pager

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.IAudioOpreator
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo

import com.dalnotra.kotlin.commom.UMParams
import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean
import com.dalnotra.kotlin.entity.bean.audio.Sound
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

/**
 *class describe：白噪音
 */
class WhiteChildPager(typeId: String, context: Context, opreator: IAudioOpreator) : IChildPager {

    /**
     * Holds the PlayHelper object itself, so the playing set and maps it keeps are shared with
     * other users of PlayHelper rather than owned by this page.
     */
    val playHelper= PlayHelper
    /**
     * Stays -1 until addData stores the page index.
     */
    var indexOfPage = -1
    var context: Context = context
    val typeId=typeId
    var opreator =opreator
    lateinit var inflate: View
    //列表
    lateinit var recyclerView: RecyclerView
    lateinit var myAdapter: MyAdapter
    var hasInit = false
    lateinit var root_view:ViewGroup

    /**
     * The layout is built once, in the constructor, so every later call works on these same views.
     */
    init {
        inflate = View.inflate(context, R.layout.pager_child_white, null)
        recyclerView = inflate.findViewById<RecyclerView>(R.id.audio_recycler)
        root_view =inflate.findViewById<ViewGroup>(R.id.root_view)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        myAdapter=MyAdapter(context)
        recyclerView.adapter = myAdapter
    }
    /**
     * position is ignored, and the one view inflated in init is returned on every call.
     */
    override fun addPageView(position: Int): View {
        return inflate
    }

    /**
     * Replaces the whole list and redraws it; indexOfPage is recorded on each call.
     */
    override fun addData(data: AudioDataListBean, indexOfPage: Int) {
        val sounds=data.sounds
        this.indexOfPage=indexOfPage
        myAdapter.replaceList(sounds)
        myAdapter.notifyDataSetChanged()
    }

    override fun refreshView() {
        myAdapter.notifyDataSetChanged()
    }

    //初始化默认数据
    private fun initDefault(sounds:List<Sound>){
        // Seeds defaults only when PlayHelper holds nothing, so an existing mix is never
        // overwritten.
        if (playHelper.size()>0) return
        for ((index,_)in sounds.withIndex()){
            // Stops at index 4, so only indices 0 to 3 are added: with six sounds, the first four
            // are put. This matches the limit of four in changePlayMusic.
            if (index==4) return
            playHelper.put(typeId,sounds[index].id,PlayInfo(soundInfo = sounds[index], key = playHelper.getKey(typeId,sounds[index].id)))
        }
    }

    /**
     * Inner class, so bindings can reach typeId, playHelper, startAnim and changePlayMusic of the
     * enclosing pager.
     */
    inner class MyAdapter(context: Context) : BaseRecyclerAdapter<Sound>(context) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_white_child_page
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val data=mList.get(position)
            val soundNameStr=data?.title
            val soundImgStr=data?.image
            val soundImgWhiteStr=data?.image_white
            val soundName=baseHolder?.get<TextView>(R.id.sound_name)
            val soundImg=baseHolder?.get<AppCompatImageView>(R.id.sound_img)
            val bgLayout=baseHolder?.get<FrameLayout>(R.id.fl_bg)
            soundName?.text=soundNameStr
            //点击事件
            baseHolder?.convertView?.setOnClickListener {
                //开始动画
                if (!playHelper.containsKey(typeId, data.id ?: ""))
                    // Animates only when the sound is not yet held, that is, when this tap is
                    // about to add it. The white image is used for the flying copy.
                    startAnim(bgLayout,soundImgWhiteStr ?: "")
                //停止旧音乐
                //音频播放
                playHelper.audioGroupName = ""
                playHelper.audioCreateNickName = ""
                // The group fields are cleared and stopOtherAudio runs before the toggle, so
                // changePlayMusic sees PlayHelper after these resets.
                playHelper.stopOtherAudio()
                changePlayMusic(data)
                // Redraws every cell, not just this one, because an eviction in changePlayMusic
                // can change the look of another cell.
                notifyDataSetChanged()
                PlayHelper.audioGroupId = PlayHelper.DEFAULT_GROUP_ID
                UMUtils.event(RecordUtils.ClkDiscoverVoiceMainTypeNoise(data.id,null))
            }
            val soundId = data?.id
            if (soundId!=null){
                // The same typeId and soundId key is used for playBgMap, so the background matches
                // the entry that is held.
                if(playHelper.containsKey(typeId,soundId)){//包含 正在播放中
                    val mCurrentBgId= playHelper.playBgMap.get(playHelper.getKey(typeId,soundId))
                    if (mCurrentBgId!=null)  bgLayout?.setBackgroundResource(mCurrentBgId)
                    soundImg?.let {  ImageLoader.load(mContext, soundImgWhiteStr, it) }
                    soundName?.setTextColor(Color.parseColor("#6c6c6c"))
                }else{//不包含 未播放
                    // 0x00000000 is fully transparent, which clears any playing background left on
                    // a recycled cell.
                    bgLayout?.setBackgroundColor(0x00000000)
                    soundImg?.let {  ImageLoader.load(mContext, soundImgStr, it) }
                    soundName?.setTextColor(Color.parseColor("#9d9d9d"))
                }
            }
            // Each bind of the first cell registers a new listener, so the mask can be requested
            // again whenever position 0 is rebound.
            if (position==0){
                showNewUserView(soundImg, position, soundImgStr)
            }
            UMUtils.event(RecordUtils.ExpoDiscoverVoiceMainTypeNoise(data.id,null))
        }
    }


    private fun showNewUserView(
        parentView: View?,
        position: Int,
        soundImg: String?
    ) {
        // Waits for a layout pass so the view has its final size and position before showDarkMask
        // uses it. The listener then removes itself, so it fires once per registration.
        parentView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                opreator.showDarkMask(parentView)
                parentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    /**
     * 开始小音频的动画
     */
    fun startAnim(ivAnim: View?,url:String) {
        //获取当前View的坐标
        val location = IntArray(2)
        // With a null view the location stays 0,0, and the flight starts from the top-left corner.
        if(ivAnim!=null){
            ivAnim.getLocationInWindow(location)
        }
        var x1: Int =location[0]
        var y1: Int =location[1]

        val x = x1.toFloat()
        val y = y1.toFloat()

        //目标偏移量
        val startOffsetY = UIUtils.dip2px(context, 168f)
        val endOffsetX = UIUtils.dip2px(context, 16f)
        val endOffsetY = UIUtils.dip2px(context, 88f)

        //生成播放音乐view
        val animView: View =
            View.inflate(context, R.layout.layout_audio_anim_view, null)
        root_view.addView(animView)

        var moveImageView: AppCompatImageView = animView.findViewById<AppCompatImageView>(R.id.sound_img)
        ImageLoader.load(context,url,moveImageView)


        //位移动画
        val oaX: ObjectAnimator =
            ObjectAnimator.ofFloat(animView, "translationX", x, UIUtils.getScreenWidth(context) - endOffsetX.toFloat()).setDuration(1000)
        // The start y is lifted by 168dp. The end point is 16dp in from the right edge and 88dp up
        // from the bottom of the screen.
        val oaY: ObjectAnimator =
            ObjectAnimator.ofFloat(animView, "translationY", y - startOffsetY, UIUtils.getScreenHeight(context) - endOffsetY.toFloat()).setDuration(1000)


        //缩小动画
        val scaleX: ObjectAnimator =
            ObjectAnimator.ofFloat(animView, "scaleX", 1.0F, 0.3F)
        val scaleY: ObjectAnimator =
            ObjectAnimator.ofFloat(animView, "scaleY", 1.0F, 0.3F)
        scaleX.duration = 1000
        scaleY.duration = 1000

        // Movement on both axes and shrinking to 0.3 of full size run together over 1000 ms.
        val set = AnimatorSet()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            // The temporary view is taken out of root_view once the flight finishes, so finished
            // copies do not pile up.
            override fun onAnimationEnd(animator: Animator) {
                root_view.removeView(animView)
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })

        set.playTogether(oaX, oaY, scaleX, scaleY)
        set.start()
    }

    /**
     * 切换
     */
    fun changePlayMusic(sound: Sound) {
       val soundId = sound.id
       // A sound with a null id leaves the mix unchanged.
       if (soundId!=null){
                    // A held sound is stopped and removed, and the bottom view is shown without
                    // the showPause flag.
                    if (playHelper.containsKey(typeId,soundId)){
                        playHelper.stop(typeId,soundId)
                        //移除
                        playHelper.remove(typeId,soundId)
                        opreator.addItemView()
                        opreator.showBottomView()
                    }else{
                        // Below four entries, the sound is added and playAllAudio starts the whole
                        // mix.
                        if (playHelper.size()<4){
                            playHelper.put(typeId,sound.id,PlayInfo(soundInfo = sound, key = playHelper.getKey(typeId,sound.id)))
                            opreator.addItemView()
                            playHelper.playAllAudio()
                            opreator.showBottomView(showPause = true)
                        }else{
                            // At four entries, the key from getFirstRemoveKey is stopped and
                            // removed before the put, so the count stays at four. For example,
                            // with A, B, C and D held, tapping E drops that key and adds E.
                            val removeId=playHelper.getFirstRemoveKey()
                            // If no key comes back, nothing is evicted and the put still runs.
                            if (removeId!=null){
                               playHelper.stop(removeId)
                               playHelper.remove(removeId)
                            }
                            //添加
                            playHelper.put(typeId,sound.id,PlayInfo(soundInfo = sound, key = playHelper.getKey(typeId,sound.id)))
                            opreator.addItemView()
                            playHelper.playAllAudio()
                            opreator.showBottomView(showPause = true)
                        }
                        // Only the adding paths log the play event; removing a sound sends
                        // nothing.
                        UMUtils.onEvent(context, UMParams.clk_voice_main_play, UMUtils.getMap(UMParams.voice_id, sound.id))
                    }
                }
    }

}
