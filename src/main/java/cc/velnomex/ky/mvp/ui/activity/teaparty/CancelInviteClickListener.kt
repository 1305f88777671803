/*
 * Confirm handler for a host wait dialog that sends a cancel-invite request for one online user of
 * the activity's tea party.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyCancelInviteAskImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.HostUserWaitDialog

import com.kotlin.net.callback.HttpCallBack

class CancelInviteClickListener(private val activity: TeaPartyMainActivity, private val user: OnlinePeopleData) : HostUserWaitDialog.MyOnClickListener {
    override fun onClickSure() {
        // The request takes the party id converted to Int and the user's id.
        HttpTeapartyCancelInviteAskImpl(
            activity.teaPartyId.toInt(),
            user.id
        ).request(object : HttpCallBack() {
            // The success override is empty, so the dialog's caller sees no UI change after
            // cancelling.
            override fun onRequestSuccess(json: String?) {
            }
        }
        )
    }
}
