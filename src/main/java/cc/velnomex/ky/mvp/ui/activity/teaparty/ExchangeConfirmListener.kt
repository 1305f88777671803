/*
 * Confirm handler that starts the activity's message exchange, then closes the dialog.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.TeaPartyExchangeMsgDialog

class ExchangeConfirmListener(private val activity: TeaPartyMainActivity, private val dialog: TeaPartyExchangeMsgDialog) : TeaPartyExchangeMsgDialog.ClickConfirmListener {
    override fun onClickConfirm() {
        // The exchange is started before dismiss runs.
        activity.exchangeMsg()
        dialog.dismiss()
    }
}
