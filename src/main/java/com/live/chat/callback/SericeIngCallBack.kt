/*
 * Handles a service's lifecycle. Starting works from a listing. Cancel, complete and move-to-end
 * pass the dialog back, and cancel also says whether the order has started.
 */
package com.live.chat.callback

import com.live.chat.bean.ServiceIngListBean
import com.live.chat.dialog.ServiceIngDialog

interface SericeIngCallBack {
    fun startService(goods: ServiceIngListBean)
    fun cancelService(
        data: ServiceIngListBean,
        dialog: ServiceIngDialog,
        isOrderStart: Boolean
    )

    fun completeService(data: ServiceIngListBean, dialog: ServiceIngDialog)
    fun moveToServiceEnd(dialog: ServiceIngDialog, data: ServiceIngListBean)
}
