/*
 * Chooses one coupon from a CouponInfo that holds two optional coupons, jsth and jswzcs, and wraps
 * the server requests that fetch coupon data. findLYMaxCouponWithPower narrows the choice by which
 * of the two item keys appear in a powers list, and defers to findLYMaxCoupon when both are
 * present. Each request method builds an API object, sends it with requestNewDomain, and passes
 * the parsed result to the caller's listener from the callback. Results therefore arrive later
 * through listeners, not as return values, and no state is kept between calls.
 */
package cc.velnomex.pay.utils

import cc.velnomex.pay.api.NewDomainAllCouponListImpl
import cc.velnomex.pay.api.NewDomainCouponCanNotUseListImpl
import cc.velnomex.pay.api.NewDomainCouponCanUseListImpl
import cc.velnomex.pay.api.NewDomainMaxCouponImpl
import cc.velnomex.pay.bean.CouponDetailBean
import cc.velnomex.pay.bean.CouponInfo
import cc.velnomex.pay.listener.CouponListListener
import cc.velnomex.pay.listener.CouponUsedListener
import cc.velnomex.pay.listener.MaxCouponListener

import com.app.component.appitemkey.AppItemKey
import com.app.component.appitemkey.AppItemKeyUtils
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack

object CouponUtils {

    fun findLYMaxCouponWithPower(couponInfo: CouponInfo?, powers: List<String>?): CouponDetailBean? {
        if (couponInfo == null || powers == null) {
            return null
        }
        // Only these two keys are checked, and any other entries in powers are ignored. For
        // example, powers holding just the jsth key returns couponInfo.jsth even if jswzcs has a
        // larger amount, and holding neither key returns null.
        return when {
            (powers.contains(AppItemKey.jsth.appItemKey) && powers.contains(AppItemKey.jswzcs.appItemKey)) -> findLYMaxCoupon(couponInfo)
            (powers.contains(AppItemKey.jsth.appItemKey) && !powers.contains(AppItemKey.jswzcs.appItemKey)) -> couponInfo.jsth
            (!powers.contains(AppItemKey.jsth.appItemKey) && powers.contains(AppItemKey.jswzcs.appItemKey)) -> couponInfo.jswzcs
            else -> null
        }
    }

    fun findLYMaxCoupon(couponInfo: CouponInfo?): CouponDetailBean? {
        if (couponInfo == null) {
            return null
        }
        val jsth = couponInfo.jsth
        val jswzcs = couponInfo.jswzcs
        // If exactly one coupon is present it is returned, and if neither is present max stays
        // null.
        var max: CouponDetailBean? = null
        if (jswzcs == null && jsth != null) {
            max = jsth
        } else if (jsth == null && jswzcs != null) {
            max = jswzcs
        }
        // When both exist, the larger amount wins; ties go to jswzcs
        if (jsth != null && jswzcs != null) {
            // For example, jsth at 300 and jswzcs at 500 returns jswzcs.
            max = if (jswzcs.amount >= jsth.amount) {
                jswzcs
            } else {
                jsth
            }
        }
        return max
    }

    fun getMaxCoupon(appItemKey: String, productId: String, listener: MaxCouponListener) {
        // The cast lets the class token match the nullable type parameter CouponInfo?.
        NewDomainMaxCouponImpl(appItemKey, productId).requestNewDomain(object : NewDomainHttpCallBack<CouponInfo?>(CouponInfo::class.java as Class<CouponInfo?>) {
            override fun onRequestSuccess(data: CouponInfo?) {
                // A null body, or an appItemKey that passes neither check, means onGetMaxCoupon is
                // never called. onRequestError is not overridden here, so a failed request does
                // not call it either.
                data?.let {
                    // jswzcs is checked first, so a key that passes both checks gets the jswzcs
                    // coupon.
                    if (AppItemKeyUtils.isjswzcs(appItemKey)) {
                        listener.onGetMaxCoupon(it.jswzcs)
                    } else if (AppItemKeyUtils.isjsth(appItemKey)) {
                        listener.onGetMaxCoupon(it.jsth)
                    }
                }
            }
        })
    }

    fun getCanUseCoupon(appItemKey: String, productId: String, listener: CouponUsedListener) {
        NewDomainCouponCanUseListImpl(appItemKey, productId).requestNewDomain(object : NewDomainArrayHttpCallBack<CouponDetailBean>(CouponDetailBean::class.java) {
            override fun onRequestSuccess(datas: List<CouponDetailBean>) {
                listener.onGetCanUseCoupon(datas)
            }
        })
    }

    fun getCanNotUseCoupon(appItemKey: String, productId: String, listener: CouponUsedListener) {
        NewDomainCouponCanNotUseListImpl(appItemKey, productId).requestNewDomain(object : NewDomainArrayHttpCallBack<CouponDetailBean>(CouponDetailBean::class.java) {
            override fun onRequestSuccess(datas: List<CouponDetailBean>) {
                listener.onGetCanUseCoupon(datas)
            }
        })
    }

    /**
     * limit and offset are passed to the request unchanged to page through the full coupon list.
     */
    fun getAllCoupons(limit: Int, offset: Int, listener: CouponListListener) {
        NewDomainAllCouponListImpl(limit, offset).requestNewDomain(object : NewDomainArrayHttpCallBack<CouponDetailBean>(CouponDetailBean::class.java) {
            override fun onRequestSuccess(datas: List<CouponDetailBean>) {
                listener.onGetCoupons(datas)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                super.onRequestError(errorCode, errorMsg, domain)
                // The base handling runs first, and then the listener receives null, which
                // separates a failure from an empty list.
                listener.onGetCoupons(null)
            }
        })
    }
}
