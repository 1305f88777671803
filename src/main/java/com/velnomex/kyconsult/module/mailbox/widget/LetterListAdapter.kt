/*
 * Base adapter for mailbox rows. onBindViewHolder resets the row background and fills in the time,
 * direction icon, name and body from IMailListItem. It then calls applyTheme and finally
 * applyData, so subclasses can restyle the row and set its status. Subclasses call updateView to
 * set the status icon, text and color, the action button, and the tap and delete handlers. The
 * delete area always opens a two-button confirmation dialog before the supplied delete action
 * runs.
 */
package com.velnomex.kyconsult.module.mailbox.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.mailbox.api.HttpConsultDeleteLetterImpl
import com.velnomex.kyconsult.module.mailbox.data.IMailListItem
import com.kotlin.net.callback.HttpCallBack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class LetterListAdapter<T : IMailListItem>(
    val mActivity: Activity,
    val onDeleteSuccess: () -> Unit
) : BaseRecyclerAdapter<T>(mActivity) {

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_consult_mail_list_item
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        baseHolder?.run {
            val item = mList[position]
            // The background is reset on every bind so that one item's applyTheme styling does not
            // carry over to a recycled row; applyTheme runs later, so its background wins.
            get<View>(R.id.itemConsultMailContainer).setBackgroundColor(Color.parseColor("#F9F9F9"))
            setText(R.id.itemConsultMailTime, item.getTimeString())
            val ic = getImage(R.id.ivFromOrTo)
            // Items where isUserData is true get the outgoing icon; all others get the incoming
            // one.
            if (item.isUserData()) {
                ic.setImageResource(R.mipmap.img_to)
            } else {
                ic.setImageResource(R.mipmap.img_from)
            }
            setText(R.id.itemConsultMailTarget, item.getName())
            setText(R.id.itemConsultMailContent, item.getInput())
            applyTheme(baseHolder)
            val convertView = getConvertView()
            applyData(convertView, item)
        }
    }

    abstract fun applyData(convertView: View, item: T)

    open fun applyTheme(baseHolder: BaseViewHolder) {
        // 如果需要特殊的样式
    }

    /**
     * Sends the delete-letter request and calls onDeleteSuccess only from the success callback;
     * this path shows no confirmation and no toast.
     */
    fun deleteLetter(letterId: String) {
        HttpConsultDeleteLetterImpl(letterId).request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                onDeleteSuccess.invoke()
            }
        })
    }

    fun updateView(
        convertView: View, statusTextString: String,
        @ColorRes statusColorInt: Int, @DrawableRes statusIconRes: Int, showOptBtn: Boolean = true,
        optBtnText: String = "", deleteTitle: String = "确定要删除书信记录吗？",
        deleteSubtitle: String = "删除后对话框将从列表中移除，同时清空书信记录",
        onClickContent: () -> Unit, onDelete: () -> Unit
    ) {
        val optBtn = convertView.findViewById<TextView>(R.id.itemConsultMailOptBtn)
        val ivTips = convertView.findViewById<View>(R.id.itemConsultMailStatusIcon)
        val tvTips = convertView.findViewById<TextView>(R.id.itemConsultMailStatusText)
        val contentArea = convertView.findViewById<View>(R.id.itemConsultMailContainer)
        val deleteArea = convertView.findViewById<View>(R.id.itemConsultMailDelete)
        ivTips.background = getDrawable(statusIconRes)
        tvTips.text = statusTextString
        tvTips.setTextColor(getColor(statusColorInt))
        // INVISIBLE, rather than GONE, keeps the button's space, so the row layout stays the same
        // whether or not the button shows.
        optBtn.visibility = if (showOptBtn) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // Selection is cleared on every bind so a recycled row does not keep a selected look.
        optBtn.isSelected = false
        optBtn.text = optBtnText
        // Listeners are replaced on every bind, so taps always act on the item now bound to this
        // view; the click is tracked after the callback runs.
        contentArea.setOnClickListener {
            onClickContent.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        deleteArea.setOnClickListener {
            DialogHelper.showIosDoubleButtonDialog(
                mActivity,
                title = deleteTitle, subtitle = deleteSubtitle, leftStr = "取消", rightStr = "确定",
                listener = object : OnOptionListener {
                    // Only onRight is overridden, so only the right-hand button triggers onDelete.
                    override fun onRight() {
                        onDelete.invoke()
                    }
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Resolves the drawable against mActivity; a null result clears the status icon's background.
     */
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(mActivity, resId)
    }

    fun getColor(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(mActivity, colorResId)
    }
}
