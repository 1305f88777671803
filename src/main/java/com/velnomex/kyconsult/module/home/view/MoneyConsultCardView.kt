/*
 * A card view that attaches its inflated binding as its content, shows a balance and one of two
 * promotional lines, and opens a web page for the counselling storage card when tapped.
 */
package com.velnomex.kyconsult.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.velnomex.pay.bean.MoneyConsultCardBean
import cc.velnomex.pay.utils.MoneyUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.kyconsult.databinding.LayoutMoneyConsultCardViewBinding
import com.kotlin.net.Urls

class MoneyConsultCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflated without a parent, then added in init as this FrameLayout's only child.
     */
    val inflate: LayoutMoneyConsultCardViewBinding =
        LayoutMoneyConsultCardViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(inflate.root)
        // On click, opens the web activity named by class string with
        // Urls.counselling_storageCard.
        setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                JumpUtil.jumpWeb(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    Urls.counselling_storageCard
                )
            }
        })
    }

    /**
     * A null bean shows a zero balance formatted with 2 decimals, by the same MoneyUtils call used
     * for a real balance.
     */
    fun addData(data: MoneyConsultCardBean?) {
        if (data == null) {
            inflate.moneyText.setNumValue(MoneyUtils.parseMoneyWithDot(0, 2))
        } else {
            inflate.moneyText.setNumValue(MoneyUtils.parseMoneyWithDot(data.balanceMoney, 2))
        }
    }

    /**
     * true shows the new-user discount line. false, the default, shows the recharge-gift line.
     */
    fun isNew(isNew: Boolean = false) {
        if (isNew) {
            inflate.descText.text = "新人特惠，每单低至79折"
        } else {
            inflate.descText.text = "充值送礼，每单更优惠"
        }
    }

}
