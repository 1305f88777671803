/*
 * Handles the reply to the confirm request for UpdateLoginNoticeDialog: it opens the balance
 * dialog or passes the login data on, then dismisses the notice.
 */
package com.kotlin.login.dialog

import android.content.Context
import com.kotlin.login.LoginModule
import com.kotlin.login.data.ShowBlanceAlertBean
import com.kotlin.net.callback.NewDomainHttpCallBack

class UpdateLoginNoticeDialogCallback(private val dialog: UpdateLoginNoticeDialog,
                                      private val context: Context,
                                      c: Class<ShowBlanceAlertBean>?
) : NewDomainHttpCallBack<ShowBlanceAlertBean?>(c as Class<ShowBlanceAlertBean?>, null){
    override fun onRequestSuccess(data: ShowBlanceAlertBean?) {
        // A null reply does nothing, so the notice, which cannot be cancelled, stays open.
        data?.apply {
            if(showBlanceAlert) {
                dialog.showBalanceDialog(context, dialog.loginData)
            } else {
                // Only the first alias is passed, together with both tokens.
                LoginModule.loginModuleListener?.onLoginDataGet(dialog.loginData.userAliasList?.get(0), dialog.loginData.token, dialog.loginData.oldToken)
            }
            dialog.dismiss()
        }
    }

}
