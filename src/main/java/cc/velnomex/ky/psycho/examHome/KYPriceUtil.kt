/*
 * Fills a product's price views and purchase-button views from either a VBBean or plain float
 * prices. updatePriceView takes the VBBean path whenever the bean is non-null, treating dot and
 * origin_dot as hundredths labelled in yuan; otherwise it shows the float prices labelled in moon
 * coins. updateBuyBtnView maps the bean's status to a tip text, a background colour and the
 * button's enabled state. Both methods set each visibility they touch in every branch, so calling
 * them again on reused views leaves nothing over from an earlier bind.
 */
package cc.velnomex.ky.psycho.examHome

import android.graphics.Color
import android.widget.TextView
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.bralevex.biz_kit.common.utils.AppUtil
import com.bralevex.biz_kit.pay.bean.VBBean
import com.kotlin.tools.ColorTools
import android.view.View

object KYPriceUtil {
    fun updatePriceView(
        vbBean: VBBean?,
        price: Float,
        originPrice: Float,
        priceView: TextView,
        originPriceView: TextView,
        priceTipView: TextView
    ) {
        if (vbBean != null) {
            val dot = vbBean.dot
            val origin_dot = vbBean.origin_dot
            // A zero or negative dot shows the free label and hides both the unit and the original
            // price.
            if (dot <= 0) {
                priceView.text = "免费"
                priceTipView.visibility = View.GONE
                originPriceView.visibility = View.GONE
            } else {
                priceTipView.visibility = View.VISIBLE
                originPriceView.visibility = View.VISIBLE

                // dot is divided by 100 before formatting, e.g. dot 1990 becomes 19.9; origin_dot
                // is scaled the same way.
                priceView.text = "${AppUtil.formatNumber(dot / 100f)}"
                priceTipView.text = "元"
                originPriceView.text =
                    "${AppUtil.formatNumber(origin_dot / 100f)}元"
                // The original price text is always written, then hidden when origin_dot is not
                // positive, overriding the VISIBLE set just above.
                if (origin_dot <= 0) {
                    originPriceView.visibility = View.GONE
                } else {
                    originPriceView.visibility = View.VISIBLE
                }
            }

        } else {
            // Without a bean the float prices are shown as given, with no division by 100.
            if (price <= 0) {
                priceView.text = "免费"
                priceTipView.visibility = View.GONE
                originPriceView.visibility = View.GONE
            } else {
                priceTipView.visibility = View.VISIBLE
                originPriceView.visibility = View.VISIBLE

                priceView.text = "${AppUtil.formatNumber(price)}"
                priceTipView.text = "月亮币"
                originPriceView.text =
                    "${AppUtil.formatNumber(originPrice)}月亮币"
                if (originPrice <= 0) {
                    originPriceView.visibility = View.GONE
                } else {
                    originPriceView.visibility = View.VISIBLE
                }
            }

        }

    }

    @JvmOverloads
    fun updateBuyBtnView(
        vbBean: VBBean?,
        tipView: TextView,
        btnView: TextView,
        btnLayout: View? = null,
    ) {
        // A null bean counts as status 1 and reaches the enabled branch; 2 shows the off-shelf
        // tip, 3 the sold-out tip, and any other value enables the button.
        val status = vbBean?.status ?: 1
        if (status == 2) {
            tipView.visibility = View.VISIBLE
            tipView.text = "该商品已下架"
            btnView.setTextColor(AppUtil.getColor("#000000", 0.3f))
            // When btnLayout is given, the grey background goes on it instead of on btnView.
            if (btnLayout != null) {
                btnLayout.setBgCorner(2, ColorTools.parseColor("#E1E2E6", .7f))
            } else {
                btnView.setBgCorner(
                    2,
                    ColorTools.parseColor("#E1E2E6", .7f)
                )
            }
            // Disabling the button blocks purchase clicks while the item cannot be bought.
            btnView.isEnabled = false
        } else if (status == 3) {
            tipView.visibility = View.VISIBLE
            tipView.text = "该商品已售罄"
            btnView.setTextColor(AppUtil.getColor("#000000", 0.3f))
            if (btnLayout != null) {
                btnLayout.setBgCorner(2, ColorTools.parseColor("#E1E2E6", .7f))
            } else {
                btnView.setBgCorner(
                    2,
                    ColorTools.parseColor("#E1E2E6", .7f)
                )
            }
            btnView.isEnabled = false
        } else {
            btnView.setTextColor(AppUtil.getColor("#000000", 0.3f))
            if (btnLayout != null) {
                // A black background with white text marks the button as purchasable.
                btnLayout.setBgCorner(2, Color.BLACK)
            } else {
                btnView.setBgCorner(
                    2,
                    Color.BLACK
                )
            }
            btnView.setTextColor(Color.WHITE)
            tipView.visibility = View.GONE
            btnView.isEnabled = true
        }
    }
}
