/*
 * Shows a full-width bottom sheet with a close row and four action rows. Tapping an action row
 * dismisses the sheet and passes the matching UserDetailMoreType to the constructor's callback.
 * Call the two-argument show rather than plain show, because it sets the honor row's visibility
 * and the blacklist label before displaying.
 */
package cc.velnomex.kymeditation.fennotra.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.databinding.DialogUserDetailMoreBinding

class KYUserDetailMoreDialog(context: Context, callback: (UserDetailMoreType) -> Unit) :
    Dialog(context, R.style.BottomDialog) {

    var callback: (() -> Unit)? = null

    lateinit var databing: DialogUserDetailMoreBinding

    init {
        databing = DataBindingUtil.inflate<DialogUserDetailMoreBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_user_detail_more,
            null,
            false
        )

        // The root is inflated without a parent, so it has no layout params until this call
        // attaches it; the width code below reads those params.
        setContentView(databing.root)

        databing.layoutClose.setOnClickListener {
            dismiss()
        }

        databing.layoutOne.setOnClickListener {
            dismiss()
            // The dismiss runs first, so the sheet is closed even if the callback throws.
            callback(UserDetailMoreType.honor)
        }

        databing.layoutTwo.setOnClickListener {
            dismiss()
            callback(UserDetailMoreType.report)
        }

        databing.layoutThree.setOnClickListener {
            dismiss()
            callback(UserDetailMoreType.black)
        }
        databing.layoutFour.setOnClickListener {
            dismiss()
            callback(UserDetailMoreType.share)
        }
        //获取Dialog所在的窗体
        val dialogWindow: Window = window!!
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM)
        //获得根布局的属性
        var lp = databing.root.layoutParams
        //宽度设置为屏幕宽度
        lp.width = context.resources.displayMetrics.widthPixels
        //将属性设置给根布局
        databing.root.layoutParams = lp
        //设置窗口弹出动画
        dialogWindow.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
    }

    /**
     * GONE removes the honor row so the other rows close up. isAddBlock only changes the label,
     * and the row still reports black in both cases.
     */
    fun show(isShowHonor: Boolean, isAddBlock: Boolean) {
        if (isShowHonor) {
            databing.layoutOne.visibility = View.VISIBLE
        } else {
            databing.layoutOne.visibility = View.GONE
        }
        if (isAddBlock) {
            databing.tvBlackName.text = "加入黑名单"
        } else {
            databing.tvBlackName.text = "移除黑名单"
        }
        show()
    }
}
