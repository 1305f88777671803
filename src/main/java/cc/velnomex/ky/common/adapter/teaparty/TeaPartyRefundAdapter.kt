/*
 * Shows each string as a checkbox label and forwards every click to an optional listener, along
 * with the checkbox and its row position.
 */
package cc.velnomex.ky.common.adapter.teaparty

import android.content.Context
import android.widget.CheckBox
import cc.velnomex.ky.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TeaPartyRefundAdapter(
    data: MutableList<String>,
    var context: Context
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_teaparty, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val cbSelect = helper?.getView<CheckBox>(R.id.cbSelect)
        // Returning when either is null also means helper is non-null by the time the click lambda
        // uses it.
        if (cbSelect == null) return

        cbSelect.text = item

        cbSelect.setOnClickListener {
            // Position is read at click time, so it matches the row's current place.
            mCheckChangeListener?.onCheckChange(cbSelect, helper!!.adapterPosition)
        }
    }


    /**
     * Stays null until setCheckChangeListener is called; until then clicks are ignored.
     */
    private var mCheckChangeListener: CheckChangeListener? = null

    interface CheckChangeListener {
        fun onCheckChange(cbSelect: CheckBox, position: Int)
    }

    fun setCheckChangeListener(checkChangeListener: CheckChangeListener) {
        mCheckChangeListener = checkChangeListener
    }

}
