/*
 * Shows a bottom sheet with up to four volume sliders, one per entry in PlayHelper.playInfoMap,
 * each tinted from colors and showing that sound's image. Moving a slider sends the new volume to
 * PlayHelper under the entry's key. Tapping an item's close control stops and removes that key in
 * PlayHelper, re-binds the rows, then tells listener which index and PlayInfo went. The layout
 * must hold four AudioVolumeView rows, because initView finds them by id and binds them by
 * position.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo
import cc.velnomex.ky.mvp.ui.activity.audio.widget.AudioVolumeView
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.seekbar.VerticalSeekBar

//当前播放列表
class AudioVolumeDialog(context: Context) : BottomDialog(context, R.style.fitWindow) {
    /**
     * Told after an item has been stopped, removed from PlayHelper and the rows re-bound; when
     * null, removal still happens.
     */
    var listener: OpreatorListener? = null


    /**
     * Row views in display order; a position here matches the same position in colors and in the
     * PlayInfo list built from the map.
     */
    var itemViews = arrayListOf<AudioVolumeView>()
    /**
     * One colour per row position, used for both the selected track and the thumb of that row.
     */
    val colors = intArrayOf(
        Color.parseColor("#FEC584"),
        Color.parseColor("#B0D3DD"),
        Color.parseColor("#AFAFEA"),
        Color.parseColor("#98B6E4")
    )

    /**
     * The content view has to be set before initView, since initView looks the rows up with
     * findViewById on it.
     */
    init {
        setContentView(R.layout.dialog_control_volume)

        initView(context)
        findViewById<View>(R.id.img_close).setOnClickListener {
            dismiss()
        }

        setOnCancelListener {
            dismiss()
        }

    }


    /**
     * Copies the map's values into a list in iteration order and gives row i the i-th PlayInfo.
     * Each row's listener captures that index and PlayInfo, so slider and close events act on the
     * key bound during this call.
     */
    private fun initView(context: Context) {
        var firstView = findViewById<AudioVolumeView>(R.id.control_first)
        var secondView = findViewById<AudioVolumeView>(R.id.control_seconed)
        var thirdView = findViewById<AudioVolumeView>(R.id.control_third)
        var fourthView = findViewById<AudioVolumeView>(R.id.control_fourth)

        itemViews.add(firstView)
        itemViews.add(secondView)
        itemViews.add(thirdView)
        itemViews.add(fourthView)

        val playMap = PlayHelper.playInfoMap
        // Shows the first n rows for n entries from 0 to 4; with 2 entries, for example, rows one
        // and two are visible and rows three and four are gone.
        when (playMap.size) {
            0 -> {
                firstView.visibility = View.GONE
                secondView.visibility = View.GONE
                thirdView.visibility = View.GONE
                fourthView.visibility = View.GONE
            }
            1 -> {
                firstView.visibility = View.VISIBLE
                secondView.visibility = View.GONE
                thirdView.visibility = View.GONE
                fourthView.visibility = View.GONE
            }
            2 -> {
                firstView.visibility = View.VISIBLE
                secondView.visibility = View.VISIBLE
                thirdView.visibility = View.GONE
                fourthView.visibility = View.GONE
            }
            3 -> {
                firstView.visibility = View.VISIBLE
                secondView.visibility = View.VISIBLE
                thirdView.visibility = View.VISIBLE
                fourthView.visibility = View.GONE
            }
            4 -> {
                firstView.visibility = View.VISIBLE
                secondView.visibility = View.VISIBLE
                thirdView.visibility = View.VISIBLE
                fourthView.visibility = View.VISIBLE
            }
        }

        // Turning the values into a list gives each entry a position, so it can be paired with
        // itemViews[index] and colors[index].
        val playInfoList = ArrayList<PlayInfo>()
        for(entry in playMap){
            playInfoList.add(entry.value)
        }
        playInfoList.forEachIndexed { index, info ->
            itemViews[index].listener = object :AudioVolumeView.OpreatorListener{
                override fun onClickClose() {
                    // PlayHelper is updated and the rows re-bound before the outer listener is
                    // told, so it already sees the smaller map.
                    removeItem(index,info.key)
                    listener?.onRemoveItem(index,info)
                }

                override fun onStart(slideView: VerticalSeekBar, progress: Float) {
                    Log.e("onStart","progress : $progress")
                }

                override fun onProgress(slideView: VerticalSeekBar, progress: Float) {
                    // Called while dragging; each progress value goes straight to PlayHelper for
                    // this row's key.
                    changeVolume(info.key,progress)
                }

                override fun onStop(slideView: VerticalSeekBar, progress: Float) {
                    Log.e("onStop","progress : $progress")
                }

            }
            itemViews[index].setSelectColor(colors[index])
            itemViews[index].setThumb(colors[index])
            // A null volume leaves the slider where it is; a stored volume of 50 is shown as
            // progress 50f.
            info.volume?.let { itemViews[index].seekBar.setProgress(it.toFloat()) }
            ImageLoader.load(context, info.soundInfo.image, itemViews[index].findViewById<AppCompatImageView>(R.id.img_audio))

        }
    }


    private fun changeVolume(key:String,volume:Float){
        PlayHelper.setVolume(key,volume)
    }

    /**
     * 移除
     */
    private fun removeItem(index:Int,key:String) {
        // Stops playback for the key before removing it, then re-runs initView so visibility and
        // bindings follow the smaller map; index is not used here.
        PlayHelper.stop(key)
        PlayHelper.remove(key)
        initView(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds 15dp of left and right padding to the window's decor view, converted to pixels for
        // this screen.
        window?.decorView?.let {
            it.setPadding(UIUtils.dip2px(context, 15F),0,UIUtils.dip2px(context, 15F),0)
        }
    }

    /**
     * Implemented by the owner; index is the row position the item had when the rows were bound.
     */
    interface OpreatorListener{
        fun onRemoveItem(index:Int,item:PlayInfo)
    }

}
