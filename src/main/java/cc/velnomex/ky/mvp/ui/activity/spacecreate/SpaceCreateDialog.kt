/*
 * Bottom dialog that starts space creation. It can be closed, can open a rules web page, or can go
 * on to a private chat. Each route works through its own click listener wired in the init block.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import cc.velnomex.ky.R
import com.dalnotra.kotlin.commom.ClassRouter
import com.dalnotra.kotlin.commom.Constant
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.ui.widget.dialog.BottomDialog

class SpaceCreateDialog(context: Context) : BottomDialog(context, R.style.fitWindow),
    DialogInterface.OnCancelListener {

    init {
        setContentView(R.layout.layout_space_create_dialog)
        findViewById<View>(R.id.closeDialog).setOnClickListener {
            dismiss()
        }


        // Opens the rules page in the web view activity named by its class string.
        findViewById<View>(R.id.rules).setOnClickListener {
            JumpUtil.jumpWeb(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                "https://app.example/appPact"
            )
        }

        findViewById<View>(R.id.completeBtn).setOnClickListener(object :
            KYClickListener(true) {
            override fun dealClick(v: View?) {
                // The chat screen gets the community id under user_id and a flag to show the space
                // icon.
                var bundle = Bundle()
                bundle.putString("user_id", Constant.COMMUNITY_ID)
                bundle.putBoolean("show_space_icon", true)
                JumpUtil.jump(context, ClassRouter.privateChatActivity, bundle)
            }

        })


        // The dialog is its own cancel listener, so a back press or outside tap also goes through
        // dismiss.
        this.setOnCancelListener(this)

    }


    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

}
