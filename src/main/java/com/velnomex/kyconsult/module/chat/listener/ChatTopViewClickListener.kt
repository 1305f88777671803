/*
 * Click callbacks for a chat top view; buy callbacks carry a user alias id, onClickMore the
 * clicked View.
 */
package com.velnomex.kyconsult.module.chat.listener

import android.view.View

open interface ChatTopViewClickListener {
    fun onClickUserDetail()
    fun onClickRemark()
    fun onClickBuy(userAliasId: String)
    fun onClickContinueBuyCall(userAliasId: String)
    fun onClickContinueBuy(userAliasId: String)
    fun onClickBack()
    fun onClickMore(view: View)
}
