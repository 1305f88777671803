/*
 * Title-bar click events: the back and more buttons pass their own image view, and the title
 * passes its text.
 */
package com.live.chat.callback

import androidx.appcompat.widget.AppCompatImageView

interface TitleViewCallBack {
    fun onClickBackBtn(backBtn: AppCompatImageView)
    fun onClickLivePersonParent()
    fun onClickTitle(title: String)
    fun onClickMoreBtn(btn: AppCompatImageView)
}
