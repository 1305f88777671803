/*
 * Shows host guidance in a RichHtmlWeb view that is filled from the hint.html asset plus the
 * caller's text. The window is made full width with a transparent, unpadded background. Each show
 * registers a global layout listener that clamps the web view's height to between 250dp and 400dp
 * and then unregisters itself. The content view is set in init, so addHostKnowContent can be
 * called any time after construction.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R

import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.Storage
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.widget.webview.RichHtmlWeb

class HostKnowDialog (context: Context) : Dialog(context), DialogInterface.OnCancelListener, ViewTreeObserver.OnGlobalLayoutListener{

    init {
        setContentView(R.layout.layout_dialog_host_know)
        setOnCancelListener(this)

        findViewById<AppCompatImageView>(R.id.dismissDialog).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                dismiss()
            }
        })
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    /**
     * Window sizing is done here rather than in init, so it applies when the dialog is first
     * created on show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setPadding(0,0,0,0)
        window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back so that the window picks up the changed width and
            // height.
            window?.attributes = this
        }
    }

    fun addHostKnowContent(text: String){
        val insertHTML = Storage.getInstance().getAssetsHtml("hint.html")
        findViewById<RichHtmlWeb>(R.id.hostKnowContent).loadUrl(insertHTML, text)

    }


    /**
     * The listener is registered after super.show(), so the web view already has a view tree to
     * measure.
     */
    override fun show() {
        super.show()
        findViewById<RichHtmlWeb>(R.id.hostKnowContent).viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Heights of zero are skipped and the listener stays registered for the next pass. Otherwise a
     * 500dp view is cut to 400dp, a 100dp view grows to 250dp, and a 300dp view is left alone.
     */
    override fun onGlobalLayout() {
        val layoutParams = findViewById<RichHtmlWeb>(R.id.hostKnowContent).layoutParams
        if(findViewById<RichHtmlWeb>(R.id.hostKnowContent).height == 0){
            return
        }
        if (findViewById<RichHtmlWeb>(R.id.hostKnowContent).height >= UIUtils.dip2px(context, 400f)) {
            layoutParams.height = UIUtils.dip2px(context, 400f)
        }
        if (findViewById<RichHtmlWeb>(R.id.hostKnowContent).height <= UIUtils.dip2px(context, 250f)) {
            layoutParams.height = UIUtils.dip2px(context, 250f)
        }

        findViewById<RichHtmlWeb>(R.id.hostKnowContent).layoutParams = layoutParams
        // The listener is removed after the first measured pass, so the new layout params do not
        // trigger another round of clamping.
        findViewById<RichHtmlWeb>(R.id.hostKnowContent).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
