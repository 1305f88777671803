/*
 * Shows mail items as read-only rows. Each bind fills time, recipient name, content and an
 * optional letter count into item_consult_mail_list_item. It also hides the status area and option
 * button and turns off left swipe. Tapping a row's container opens ConsultLookLetterActivity for
 * that item's letter id through jump2LookLetter; an item without an id does nothing when tapped.
 * getDrawable and getColor resolve resources against the adapter's context.
 */
package com.velnomex.kyconsult.module.letter.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.EasySwipeMenuLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultTimeUtil
import com.velnomex.kyconsult.module.letter.ConsultLookLetterActivity
import com.velnomex.kyconsult.module.mailbox.data.IMailListItem

class MailDesListAdapter(val mContext: Context) : BaseRecyclerAdapter<IMailListItem>(mContext) {

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_consult_mail_list_item
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        baseHolder?.let {
            // Rows are taken by position from the base adapter's mList.
            val item = mList.get(position)
            // Hidden on every bind, so whatever a recycled row showed before is cleared.
            it.setVisible(R.id.itemConsultMailStatusContainer, false)
            it.setVisible(R.id.itemConsultMailOptBtn, false)
            it.setText(R.id.itemConsultMailTime, KYConsultTimeUtil.formatTime(item.getTimeLong()))
            it.setText(R.id.itemConsultMailTarget, item.getName())
            it.setText(R.id.itemConsultMailContent, item.getInput())
            // A count of 3 shows the label with 3. Zero or less hides the label, which also clears
            // a recycled row's old label.
            if (item.getLetterNum() > 0) {
                it.setVisible(R.id.itemConsultMailNum, true)
                it.setText(R.id.itemConsultMailNum, "与我的第${item.getLetterNum()}封信")
            } else {
                it.setVisible(R.id.itemConsultMailNum, false)
            }
            val swiper = it.getConvertView().findViewById<EasySwipeMenuLayout>(R.id.itemConsultMailSwiper)
            val container = it.getConvertView().findViewById<View>(R.id.itemConsultMailContainer)
            // Left swipe is off, so the row's swipe menu cannot be opened that way.
            swiper.setCanLeftSwipe(false)

            // A new listener is set on each bind and captures this item, so a recycled row opens
            // the letter it currently shows.
            container.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    item.getLetterId()?.let {
                        jump2LookLetter(it)
                    }
                }
            })
        }
    }

    /**
     * The letter id is passed to JumpUtil.jump along with the target activity class.
     */
    internal fun jump2LookLetter(id: String) {
        JumpUtil.jump(mContext, ConsultLookLetterActivity::class.java, id)
    }

    /**
     * Resolves against mContext, so the result follows that context's theme.
     */
    fun getDrawable(res: Int): Drawable? {
        return ContextCompat.getDrawable(mContext, res)
    }

    fun getColor(colorId: Int): Int {
        return ContextCompat.getColor(mContext, colorId)
    }
}
