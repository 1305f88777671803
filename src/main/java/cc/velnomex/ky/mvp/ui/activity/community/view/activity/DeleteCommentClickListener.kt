/*
 * Deletes one reply through the activity's presenter and closes the prompt dialog on click.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.activity

import android.view.View

import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.dialog.common.IDialog

class DeleteCommentClickListener(
    private val activity: KYDynamicActivity,
    private val replyId: Int,
    private val dialog: IDialog
) : KYClickListener() {

    override fun dealClick(v: View) {
        // If presnenter is null the delete is skipped, but the dialog below still closes.
        activity.presnenter?.deleteComment(replyId)
        dialog.dismiss()
    }
}
