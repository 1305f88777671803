/*
 * Renders mail list rows on top of LetterListAdapter, adding grouping by day and styling by
 * status. After the base bind, checkSameDay compares each item's timestamp with its neighbours in
 * mList. It shows the day divider and the time only where a new day starts, and uses a tight
 * bottom margin while the next item falls on the same day. applyData picks one of three states and
 * hands a label, colour, dot drawable and click and delete callbacks to updateView.
 */
package com.velnomex.kyconsult.module.mailbox.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultTimeUtil
import com.velnomex.kyconsult.module.letter.ConsultLookLetterActivity
import com.velnomex.kyconsult.module.mailbox.data.IMailListItem

class MailListAdapter(mActivity: Activity, onDeleteSuccess: () -> Unit) :
    LetterListAdapter<IMailListItem>(mActivity, onDeleteSuccess) {
    var onClickItem: ((IMailListItem) -> Unit)? = null

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        super.onBindViewHolder(baseHolder, position)
        baseHolder?.apply { checkSameDay(this, position) }
    }

    private fun checkSameDay(holder: BaseViewHolder, position: Int) {
        // Position 0 has no predecessor, so it always counts as starting a day. Example:
        // timestamps Mon 9:00, Mon 15:00, Tue 8:00 give false, true, false, so the time shows on
        // rows 0 and 2 only.
        val isSameWithLast = if (position == 0) false else
            KYConsultTimeUtil.isSameDay(
                mList[position].getTimeLong(),
                mList[position - 1].getTimeLong()
            )

        // The first row never shows a divider even though it starts a day; later rows show one
        // only when the day changes.
        if (position == 0) {
            holder.setVisible(R.id.itemConsultMailDayDivider, false)
        } else {
            holder.setVisible(R.id.itemConsultMailDayDivider, isSameWithLast.not())
        }
        holder.setVisible(R.id.itemConsultMailTime, isSameWithLast.not())

        // The last row has no successor, so it ends its day and gets the wide margin; in the
        // example rows 0, 1 and 2 get 3dp, 16dp and 16dp.
        val isSameWithNext = if (position + 1 < mList.size) {
            KYConsultTimeUtil.isSameDay(
                mList[position].getTimeLong(),
                mList[position + 1].getTimeLong()
            )
        } else false

        // Items of the same day sit closer together than the last item of a day
        holder.get<View>(R.id.itemConsultMailContainer).apply {
            // The cast throws ClassCastException unless the parent supplies margin params;
            // reassigning layoutParams makes the view request a new layout.
            val params = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = SizeUtils.dp2px(if (isSameWithNext) 3f else 16f)
            }
            layoutParams = params
        }
    }

    override fun applyData(convertView: View, item: IMailListItem) {
        // Order matters: an item without a reply shows as waiting even if unread, and only replied
        // items are split by read state.
        when {
            item.hasReply().not() -> showAsWaitReply(convertView, item)
            item.hasRead().not() -> showAsUnRead(convertView, item)
            else -> showAsHasRead(convertView, item)
        }
    }

    /**
     * In each state a content click opens ConsultLookLetterActivity with the letter id, and delete
     * is skipped when getLetterId() returns null.
     */
    private fun showAsHasRead(convertView: View, item: IMailListItem) {
        updateView(
            convertView,
            "已读",
            R.color.c40,
            R.drawable.oval_black_40,
            optBtnText = "查看回信",
            onClickContent = {
                JumpUtil.jump(mActivity, ConsultLookLetterActivity::class.java, item.getLetterId())
            },
            onDelete = {
                item.getLetterId()?.apply { deleteLetter(this) }
            }
        )
    }

    private fun showAsUnRead(convertView: View, item: IMailListItem) {
        updateView(
            convertView,
            "未读新回信",
            R.color.cE31D07,
            R.drawable.oval_e13d07,
            optBtnText = "查看回信",
            onClickContent = {
                JumpUtil.jump(mActivity, ConsultLookLetterActivity::class.java, item.getLetterId())
            },
            onDelete = {
                item.getLetterId()?.apply { deleteLetter(this) }
            }
        )
    }

    private fun showAsWaitReply(convertView: View, item: IMailListItem) {
        updateView(
            convertView,
            "等待回信",
            R.color.appThemeOrange,
            R.drawable.oval_theme_orange,
            false,
            onClickContent = {
                JumpUtil.jump(mActivity, ConsultLookLetterActivity::class.java, item.getLetterId())
            },
            onDelete = {
                item.getLetterId()?.apply { deleteLetter(this) }
            }
        )
    }
}
