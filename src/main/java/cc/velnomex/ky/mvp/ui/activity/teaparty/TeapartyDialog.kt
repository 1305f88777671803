/*
 * A full-width dialog that shows a title, optional content and two buttons from dialog_teaparty.
 * Each button first calls the matching OnClickBtn method, if a listener was set through
 * setOnClickBtn, and then dismisses the dialog. Cancelling also dismisses it.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cc.velnomex.ky.R

/**
 * 全局的dialog
 */
class TeapartyDialog(context: Context) : Dialog(context) {
    var titleView: TextView
    var contentView: TextView
    var leftView: TextView
    var rightView: TextView
    private var onClickBtn: OnClickBtn? = null

    init {
        // Zeroed decor padding and a transparent decor background let the inflated layout span the
        // window without the default dialog frame.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val bg = ColorDrawable(Color.TRANSPARENT)
        window?.decorView?.background = bg

        // The attributes are read, their width changed, and then assigned back so the window
        // applies MATCH_PARENT.
        val layoutParams = (window?.attributes)
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        setContentView(R.layout.dialog_teaparty)

        // setContentView must run first. Otherwise findViewById finds nothing, and these non-null
        // fields could not be assigned.
        titleView = findViewById(R.id.dialog_title)
        contentView = findViewById(R.id.dialog_content)

        leftView = findViewById(R.id.leftBtn)
        rightView = findViewById(R.id.rightBtn)

        leftView.setOnClickListener {
            onClickBtn?.onLeftClick()
            dismiss()
        }

        rightView.setOnClickListener {
            onClickBtn?.onRightClick()
            dismiss()
        }

        this.setOnCancelListener {
            this.dismiss()

        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setContent(content: String) {
        contentView.text = content
        // Empty content collapses the view with GONE, so the layout closes up around the title.
        if (content.isEmpty())
            contentView.visibility = View.GONE
    }

    fun setOnClickBtn(onClickBtn: OnClickBtn?) {
        this.onClickBtn = onClickBtn
    }

    interface OnClickBtn {
        fun onLeftClick()
        fun onRightClick()
    }
}
