/*
 * Shows drafts in the shared mail-row layout and picks a timed-out style or a plain draft style
 * for each item. Setting onClickItem turns the list into a picker: rows get a bordered background,
 * the button shows the pick label, and taps on the content pass the draft to that callback.
 * Deleting asks for confirmation first, then sends the delete-draft request, and on success runs
 * onDeleteSuccess and shows a toast.
 */
package com.velnomex.kyconsult.module.mailbox.widget

import android.app.Activity
import android.view.View

import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.letter.api.HttpConsultDeleteDraftImpl
import com.velnomex.kyconsult.module.letter.data.ConsultUserDraft
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

class DraftListAdapter(mActivity: Activity, onDeleteSuccess: () -> Unit) :
    LetterListAdapter<ConsultUserDraft>(mActivity, onDeleteSuccess) {

    /**
     * When null, taps on the content do nothing and rows keep the default background; set it
     * before rows bind, since btnText and applyTheme read it on every bind.
     */
    var onClickItem: ((ConsultUserDraft) -> Unit)? = null

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        // The base bind fills the row first; the divider is then hidden only on row 0 and shown on
        // every other row, so a recycled view never keeps a stale divider state.
        super.onBindViewHolder(baseHolder, position)
        baseHolder?.run {
            if (position == 0) {
                setVisible(R.id.itemConsultMailDayDivider, false)
            } else {
                setVisible(R.id.itemConsultMailDayDivider, true)
            }
        }
    }

    override fun applyData(convertView: View, item: ConsultUserDraft) {
        if (item.hasOutTime()) {
            showAsOutTime(convertView, item)
        } else {
            showAsDraft(convertView, item)
        }
    }

    override fun applyTheme(baseHolder: BaseViewHolder) {
        onClickItem?.let {
            baseHolder.setBackgroundRes(R.id.itemConsultMailContainer, R.drawable.bg_rect_white_r2_border_e6e6e6)
        }
    }

    private fun btnText(): String {
        return if (onClickItem == null) "继续写信" else "使用TA"
    }

    //超时转存草稿
    private fun showAsOutTime(convertView: View, item: ConsultUserDraft) {
        updateView(
            convertView, "回信超时转存草稿", R.color.appThemeGreen,
            R.drawable.oval_theme_green,
            optBtnText = btnText(),
            deleteTitle = "确定要删除？",
            deleteSubtitle = "草稿删除后不可恢复",
            onClickContent = { onItemClick(item) }, onDelete = {
                onItemDelete(item)
            })
    }

    //草稿
    private fun showAsDraft(convertView: View, item: ConsultUserDraft) {
        updateView(
            convertView, "草稿", R.color.c40,
            R.drawable.oval_black_40,
            optBtnText = btnText(),
            deleteTitle = "确定要删除？",
            deleteSubtitle = "草稿删除后不可恢复",
            onClickContent = { onItemClick(item) }, onDelete = {
                onItemDelete(item)
            }
        )
    }

    private fun onItemDelete(item: ConsultUserDraft) {
        // Integer.parseInt throws NumberFormatException when the id is null or not a decimal
        // integer; for example "12" gives 12, but "a1" throws before any request is sent.
        val draftId = Integer.parseInt(item.getLetterId())
        HttpConsultDeleteDraftImpl(draftId).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                onDeleteSuccess.invoke()
                NetToast.showToast("删除成功")
            }
        }, mActivity)
    }

    private fun onItemClick(item: ConsultUserDraft) {
        onClickItem?.run {
            invoke(item)
        }
    }
}
