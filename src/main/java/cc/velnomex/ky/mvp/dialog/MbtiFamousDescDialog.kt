/*
 * Builds a bottom dialog from its layout binding that shows a nickname and a long description,
 * with a dismiss view that closes the dialog.
 */
package cc.velnomex.ky.mvp.dialog

import android.content.Context
import cc.velnomex.ky.databinding.LayoutMbtiFamousDescDialogBinding
import com.kotlin.ui.widget.dialog.BottomDialog

class MbtiFamousDescDialog(context: Context, longDesc: String, nickname: String?) :
    BottomDialog(context) {
    init {
        val inflate = LayoutMbtiFamousDescDialogBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        inflate.dismissDialog.setOnClickListener {
            dismiss()
        }
        // A null nickname is assigned as is, which leaves the name view's text empty.
        inflate.name.text = nickname
        inflate.dialogIntroduce.text = longDesc
    }

}
