/*
 * Binds teaparty material items to list rows, each showing a numbered title plus either an unlock
 * view or a checked view, chosen by whether the current user is a teacher or a student. Tapping
 * the unlock view passes the item's id to the confirmation popup method.
 */
package cc.velnomex.ky.common.adapter.teaparty

import android.content.Context
import android.widget.CheckedTextView
import android.widget.TextView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyMaterialBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 沙龙物料
 */
class TeaPartyMaterialAdapter(
    data: MutableList<TeaPartyMaterialBean>,
    var curUserType: Boolean, //true:老师，false:学生
    var context: Context
) : BaseQuickAdapter<TeaPartyMaterialBean, BaseViewHolder>(R.layout.item_teaparty_material, data) {

    override fun convert(helper: BaseViewHolder?, item: TeaPartyMaterialBean?) {
        if (helper == null) return
        if (item == null) return

        // adapterPosition is zero-based, so the row at position 0 reads "1. title".
        helper.setText(R.id.tvMaterialTitle, "${helper.adapterPosition+1}. ${item.title}")
        val tvMtUnlock = helper.getView<TextView>(R.id.tvUnlockMaterial)
        val ctvUnlocked = helper.getView<CheckedTextView>(R.id.ctvUnlocked)

        // For teachers the unlock view's visibility follows is_unlock and the check view gets the
        // opposite setting; for students the check view's state is the inverse of is_unlock.
        if (curUserType) {
            helper.setGone(R.id.tvUnlockMaterial, !item.is_unlock)
            helper.setGone(R.id.ctvUnlocked, false)
        } else {
            helper.setGone(R.id.tvUnlockMaterial, false)
            helper.setGone(R.id.ctvUnlocked, true)
            ctvUnlocked.isChecked = !item.is_unlock
        }

        // Set again on each bind because rows are recycled, so a click uses the id of the item now
        // shown.
        tvMtUnlock.setOnClickListener {
            showConfirmPopupWindow(helper, item.id)
        }
    }

    private fun showConfirmPopupWindow(helper: BaseViewHolder?, id: String) {
    }
}
