/*
 * A bottom dialog that shows a local HTML page describing one breathing type in a bridge web view.
 * showInfo loads the page chosen by type and then shows the dialog. The dialog can be dismissed
 * from the close button, from the cancel callback, or by a downward swipe. That swipe is detected
 * in dispatchTouchEvent while the page is scrolled to its top.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import cc.velnomex.ky.R

import com.dalnotra.kotlin.widget.jsbridge.BridgeWebView
import com.kotlin.ui.widget.dialog.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class BreatheInfoDialog(context: Context) : BottomDialog(context, R.style.fitWindow), DialogInterface.OnCancelListener,View.OnClickListener {
    init {
        setContentView(R.layout.layout_breathe_info_dialog)
        findViewById<ImageView>(R.id.close).setOnClickListener(this)
        // Turns off the web view's built-in zoom controls.
        findViewById<BridgeWebView>(R.id.wv).settings.builtInZoomControls = false
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    /**
     * Loads before showing, and returns this so calls can be chained.
     */
    fun showInfo(type: Int): BreatheInfoDialog {
        addWebInfo(type)
        super.show()
        return this
    }

    private fun addWebInfo(type: Int) {

        // Types outside 1 to 10 match no branch, so the URL stays as the bare asset folder path.
        var url = "file:///android_asset/"
        when(type){
            1-> url += "breathe_pinjing.html"
            2-> url += "breathe_fangkong.html"
            3-> url += "breathe_huoli.html"
            4-> url += "breathe_xingnao.html"
            5-> url += "breathe_fangsong.html"
            6-> url += "breathe_chongneng.html"
            7-> url += "breathe_zhuanzhu.html"
            8-> url += "breathe_siweijihuo.html"
            9-> url += "breathe_chongqidanao.html"
            10-> url += "breathe_shuhuanqingxu.html"
        }
        var wv = findViewById<BridgeWebView>(R.id.wv)
        wv.loadUrl(url)
        // Passes the same URL to the Sensors Data JS hook as well as to the web view.
        JSHookAop.loadUrl(wv, url)
    }

    override fun onClick(v: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Raw screen Y of the last ACTION_DOWN and ACTION_UP. They are compared only on ACTION_UP.
     */
    var startY = 0F
    var endY = 0F

    // A downward swipe of more than 50px while the page is scrolled to the top closes the dialog
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN ->{
                startY = ev.rawY
            }
            MotionEvent.ACTION_UP -> {
                endY = ev.rawY
                // For example, a down at 400 and an up at 480 give 80. That is over 50, so the
                // dialog closes if the page is at its top.
                if (findViewById<BridgeWebView>(R.id.wv).scrollY<=0 && endY-startY > 50 &&findViewById<BridgeWebView>(R.id.wv).scrollY == 0){
                    dismiss()
                }
            }
        }
        // Every event still reaches super, so the web view keeps scrolling and tapping normally.
        return super.dispatchTouchEvent(ev)
    }

}
