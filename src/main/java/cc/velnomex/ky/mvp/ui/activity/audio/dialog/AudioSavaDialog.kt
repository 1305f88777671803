/*
 * A bottom dialog that asks for a name to save the current audio mix under. It shows one row for
 * each entry in PlayHelper.playInfoMap, with that entry's image and title, and allows up to four
 * rows. The constructor inflates the layout, fills the rows and wires the buttons. The cancel and
 * confirm clicks only report to opreatorListener, which gets the dialog so it can close it;
 * nothing happens when no listener is set.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo

import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.text
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.dialog.BottomDialog

import java.util.ArrayList

class AudioSavaDialog(context: Context) : BottomDialog(context, R.style.fitWindow) {

    /**
     * The four row layouts in top-to-bottom order; the map entry at position i is drawn into
     * itemViews[i].
     */
    var itemViews = ArrayList<LinearLayout>()

    init {
        setContentView(R.layout.dialog_audio_save)
        // This must run after setContentView, because findViewById looks rows up in the inflated
        // layout.
        initView(context)
        val etName = findViewById<EditText>(R.id.et_name)
        val tvNum = findViewById<TextView>(R.id.tv_num)
        findViewById<View>(R.id.iv_clear).setOnClickListener {
            etName.setText("")
        }
        findViewById<View>(R.id.dismiss_dialog).setOnClickListener { opreatorListener?.onClickCancel(this) }
        // The typed name is passed as is, even when empty, and the dialog stays open until the
        // listener dismisses it.
        findViewById<View>(R.id.start_task).setOnClickListener { opreatorListener?.onClickSure(this, etName.text.toString()) }
        setOnCancelListener {
            dismiss()
        }
    }

    private fun initView(context: Context) {
        val ll1 = findViewById<View>(R.id.ll_item_first) as LinearLayout
        val ll2 = findViewById<View>(R.id.ll_item_second) as LinearLayout
        val ll3 = findViewById<View>(R.id.ll_item_third) as LinearLayout
        val ll4 = findViewById<View>(R.id.ll_item_fourth) as LinearLayout
        itemViews.add(ll1)
        itemViews.add(ll2)
        itemViews.add(ll3)
        itemViews.add(ll4)
        val map = PlayHelper.playInfoMap
        // Shows the first map.size rows and hides the rest; for example, a map of 2 entries shows
        // the first and second rows and hides the third and fourth.
        when (map.size) {
            0 -> { ll1.visibility = View.GONE; ll2.visibility = View.GONE; ll3.visibility = View.GONE; ll4.visibility = View.GONE }
            1 -> { ll1.visibility = View.VISIBLE; ll2.visibility = View.GONE; ll3.visibility = View.GONE; ll4.visibility = View.GONE }
            2 -> { ll1.visibility = View.VISIBLE; ll2.visibility = View.VISIBLE; ll3.visibility = View.GONE; ll4.visibility = View.GONE }
            3 -> { ll1.visibility = View.VISIBLE; ll2.visibility = View.VISIBLE; ll3.visibility = View.VISIBLE; ll4.visibility = View.GONE }
            4 -> { ll1.visibility = View.VISIBLE; ll2.visibility = View.VISIBLE; ll3.visibility = View.VISIBLE; ll4.visibility = View.VISIBLE }
        }
        var index = 0
        val itemlist = ArrayList<PlayInfo>()
        // The entries are copied in the map's iteration order, which decides which row each sound
        // lands in.
        for ((k, v) in map) {
            itemlist.add(v)
        }
        for (playinfo in itemlist) {
            // Each row must hold an AppCompatImageView as child 0 and an AppCompatTextView as
            // child 1, or these casts throw ClassCastException.
            val iv = itemViews[index].getChildAt(0) as AppCompatImageView
            val tv = itemViews[index].getChildAt(1) as AppCompatTextView
            ImageLoader.load(context, playinfo.soundInfo.image, iv)
            tv.text = playinfo.soundInfo.title
            index++
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = this.window
        if (dialogWindow != null) {
            val view = dialogWindow.decorView
            // Adds 15dp of side padding to the window so the sheet does not touch the screen
            // edges.
            view?.let { it.setPadding(UIUtils.dip2px(context, 15f), 0, UIUtils.dip2px(context, 15f), 0) }
        }
    }

    var opreatorListener: OpreatorListener? = null

    interface OpreatorListener {
        fun onClickCancel(dialog: AudioSavaDialog)
        fun onClickSure(dialog: AudioSavaDialog, saveName: String)
    }

}
