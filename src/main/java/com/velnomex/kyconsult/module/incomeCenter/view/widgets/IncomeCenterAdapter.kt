/*
 * Binds each CounsellingIncomeType in the base adapter's list to one row of item_income_center,
 * filling title, amount, time and either the order id or the subsidy rule and amount.
 */
package com.velnomex.kyconsult.module.incomeCenter.view.widgets

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.incomeCenter.bean.CounsellingIncomeType

class IncomeCenterAdapter(val mContext: Context) : BaseRecyclerAdapter<CounsellingIncomeType>(mContext) {

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        baseHolder?.let {
            // Reads the item straight from mList by position, so position must be within the list
            // that the base adapter holds.
            val data = mList[position]
            it.setText(R.id.itemIncomeCenterTitle, data.getTitle())
            it.setText(R.id.itemIncomeCenterMoney, data.getMoney())
            // The amount is orange when isAdd() is true and c100 otherwise; the colour is set
            // again on every bind, so recycled rows never keep an earlier item's colour.
            it.setTextColor(R.id.itemIncomeCenterMoney, ContextCompat.getColor(mContext, if (data.isAdd()) R.color.appThemeOrange else R.color.c100))
            it.setText(R.id.itemIncomeCenterTime, data.getShowTime())
            it.setText(R.id.itemIncomeCenterOrderId, "订单编号：${data.orderId}")
            val isSubsidy = data.isSubsidy()
            // The order-id view always gets the opposite flag of the two subsidy views, so each
            // row shows either the order id or the subsidy details.
            it.setVisible(R.id.itemIncomeCenterOrderId, !isSubsidy)
            it.setVisible(R.id.itemIncomeCenterSubsidyRule, isSubsidy)
            it.setVisible(R.id.itemIncomeCenterSubsidyMoney, isSubsidy)
            it.setText(R.id.itemIncomeCenterSubsidyRule, data.getSubsidyRule())
            // Subsidy text is set even when those views are hidden; getSubsidyMoney is the only
            // getter here that needs the context.
            it.setText(R.id.itemIncomeCenterSubsidyMoney, data.getSubsidyMoney(mContext))
        }
    }

    /**
     * Every row uses this same layout whatever the viewType.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_income_center
    }
}
