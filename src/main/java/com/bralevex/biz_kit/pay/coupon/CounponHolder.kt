/*
 * Fills one coupon row's views from a coupon bean: the time line, the usage-scope note and the
 * minimum-spend label. A time string supplied by the caller takes priority over the coupon's own
 * formatted time.
 */
package com.bralevex.biz_kit.pay.coupon

import android.view.View
import android.widget.TextView

import cc.velnomex.pay.bean.CouponDetailBean
import cc.velnomex.pay.utils.MoneyUtils

import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.bralevex.biz_kit.R

object CounponHolder {

    /**
     *绑定优惠券数据
     */
    public fun holderItem(holder: BaseViewHolder, coupon: CouponDetailBean, timeString: String) {
        // An empty timeString falls back to coupon.formatTime(), so callers pass an empty string
        // to show the coupon's own time.
        if (timeString.isNotEmpty()) {
            holder.get<TextView>(R.id.tvTime).text = timeString
        } else {
            holder.get<TextView>(R.id.tvTime).text = coupon.formatTime()
        }
        if (coupon.useScopeDesc.isNotEmpty()) {
            holder.get<TextView>(R.id.tvUseIntro).visibility = View.VISIBLE
            holder.get<TextView>(R.id.tvUseIntro).text = "使用范围：" + coupon.useScopeDesc
        } else {
            // INVISIBLE still keeps the view's space in the layout, unlike GONE.
            holder.get<TextView>(R.id.tvUseIntro).visibility = View.INVISIBLE
        }


        holder.get<TextView>(R.id.tvUseLimit).apply {
            // A threshold of zero or less means no minimum spend; a positive one is formatted by
            // MoneyUtils.parseMoney into the "满…可用" label.
            if (coupon.threshold > 0) {
                text = "满" + MoneyUtils.parseMoney(coupon.threshold) + "可用"
            } else {
                text = "无门槛使用"
            }
        }

    }


}
