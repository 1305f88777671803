/*
 * Collects the cashier's static entry points. It opens the cashier dialog through the router and
 * keeps one synchronized list of CashierControlListener objects, which the run methods and
 * onClickH5Link broadcast to. Each backend request is wrapped in an anonymous callback that
 * forwards the parsed result to a listener the caller supplies. Purchase flows chain two requests:
 * an order is created first, and a payment request is sent for the returned orderId and paidMoney
 * only if that creation returns a non-null body. After payment succeeds, either a platform payment
 * SDK or the listener is invoked.
 */
package cc.velnomex.pay.cashier

import android.app.Activity

import cc.velnomex.pay.PayResult
import cc.velnomex.pay.PaymentChannel
import cc.velnomex.pay.api.HttpCounsellingCardInfo
import cc.velnomex.pay.api.NewDomainBeforeOrderApiImpl
import cc.velnomex.pay.api.NewDomainCalculateImpl
import cc.velnomex.pay.api.NewDomainCreateOrderImplApi
import cc.velnomex.pay.api.NewDomainLYOrderDetailImplApi
import cc.velnomex.pay.api.NewDomainPaymentImplApi
import cc.velnomex.pay.api.NewDomainWalletListImpl
import cc.velnomex.pay.api.NewDomainYLBNumImpl
import cc.velnomex.pay.api.NewDomainYLBOrderDetailImpl
import cc.velnomex.pay.api.NewDomainYLBProductsImpl
import cc.velnomex.pay.api.NewDomainYLBProductsYYFImpl
import cc.velnomex.pay.bean.CalculateResultBean
import cc.velnomex.pay.bean.MarketingPolicyType
import cc.velnomex.pay.bean.MoneyConsultCardBean
import cc.velnomex.pay.bean.OrderBean
import cc.velnomex.pay.bean.OrderDoctorInfo
import cc.velnomex.pay.bean.PaymentBean
import cc.velnomex.pay.bean.PaymentInfoType
import cc.velnomex.pay.bean.PolicyTypeItem
import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.bean.ProductDetailType
import cc.velnomex.pay.bean.SkuCalculateBean
import cc.velnomex.pay.bean.WalletListBean
import cc.velnomex.pay.bean.YLBInfo
import cc.velnomex.pay.bean.YLBOrderDetailInfo
import cc.velnomex.pay.bean.YLBProductItemBean
import cc.velnomex.pay.bean.YYFYLBProductBean
import cc.velnomex.pay.enum_.H5Info
import cc.velnomex.pay.enum_.PolicyTypeName
import cc.velnomex.pay.error.ErrorCode
import cc.velnomex.pay.listener.CalculateListener
import cc.velnomex.pay.listener.CashierControlListener
import cc.velnomex.pay.listener.ChargeYLBListener
import cc.velnomex.pay.listener.CheckOrderReadyListener
import cc.velnomex.pay.listener.LYCardInfoListener
import cc.velnomex.pay.listener.OrderDetailListener
import cc.velnomex.pay.listener.WalletListListener
import cc.velnomex.pay.listener.YLBInfoListener
import cc.velnomex.pay.listener.YLBProductListener
import cc.velnomex.pay.listener.YYFListener
import cc.velnomex.pay.param.OrderParams
import cc.velnomex.pay.param.VoiceRoomOrderParam
import cc.velnomex.pay.param.VoiceRoomQuestionOrderParam
import cc.velnomex.pay.param.YLBOrderParam
import cc.velnomex.pay.utils.PayUtils

import com.google.gson.Gson
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack

import unnamed.ItemSkuInfo
import unnamed.QuestionProduct
import unnamed.VoiceProduct

object CashierUtil {

    //操作监听列表
    private val cashierControlListeners: MutableList<CashierControlListener> = mutableListOf()

    /**
     * 购买商品弹窗
     * [paramArrayJson] 购买商品列表信息
     */
    fun showCashier(paramArrayJson: List<CashierParam>) {
        // The list is serialized by Gson as a JSON array and passed as the param extra, not in
        // the route query, which is split on "?", "&" and "=" without decoding.
        val paramArray: Array<CashierParam> = paramArrayJson.toTypedArray()
        val json = Gson().toJson(paramArray)
        RouterUtils.route("cashier/dialog", mapOf("param" to json))
    }

    /**
     * 创建收银台item信息
     */
    fun createCashierParamItem(
        appItemKey: String,
        products: MutableList<Product>,
        orderDoctorInfo: OrderDoctorInfo? = null,
        lyjsProductShow: MutableList<Product> = mutableListOf(),
        policyType: MutableList<MarketingPolicyType> = mutableListOf(),
    ): CashierParam {
        // Default arguments are evaluated on each call, so every CashierParam built without
        // explicit lists gets its own fresh empty lists rather than a shared instance.
        return CashierParam(
            appItemKey,
            products,
            orderDoctorInfo = orderDoctorInfo,
            lyjsProductShow = lyjsProductShow,
            policyType = policyType
        )
    }

    /**
     * 添加收银台操作监听
     */
    @Synchronized
    fun addCashierControlListener(cashierControlListener: CashierControlListener) {
        // Duplicate registrations are ignored, so a listener added twice still receives each event
        // once, and a single remove call takes it out.
        if (cashierControlListeners.contains(cashierControlListener)) {
            return
        }
        cashierControlListeners.add(cashierControlListener)
    }

    /**
     * 移除收银台操作监听
     */
    @Synchronized
    fun removeCashierControlListener(cashierControlListener: CashierControlListener) {
        // Removing a listener that was never added leaves the list unchanged.
        cashierControlListeners.remove(cashierControlListener)
    }

    @Synchronized
    fun runPayCompleted(result: PayResult) {
        // Listeners are called in registration order, on the caller's thread, while the lock is
        // held, so a slow listener delays other threads that call any synchronized method here.
        cashierControlListeners.forEach {
            it.onPayCompleted(result)
        }
    }

    //订单详情拉取
    @Synchronized
    fun runOrderDetail(resultOk: Boolean) {
        cashierControlListeners.forEach {
            it.onOrderDetailGet(resultOk)
        }
    }

    //h5link点击操作
    @Synchronized
    fun onClickH5Link(h5Info: H5Info, isAgree: Boolean) {
        cashierControlListeners.forEach {
            it.onClickH5Link(h5Info, isAgree)
        }
    }

    //消耗月亮币不足
    @Synchronized
    fun runYLBNotEnough() {
        cashierControlListeners.forEach {
            it.onYLBNotEnough()
        }
    }

    //查询月亮币信息
    fun getYLBInfo(ylbInfoListener: YLBInfoListener) {
        // The class is cast to a nullable Class so the generic callback can be typed with
        // YLBInfo?. Null data is passed through as is, and only success is overridden, so
        // ylbInfoListener is never called when the request fails.
        NewDomainYLBNumImpl().requestNewDomain(object : NewDomainHttpCallBack<YLBInfo?>(
            YLBInfo::class.java as Class<YLBInfo?>, null
        ) {
            override fun onRequestSuccess(data: YLBInfo?) {
                ylbInfoListener.onGetYLBInfo(data)
            }
        },)
    }

    //查询咨询卡信息
    fun getLYCardInfo(ylbInfoListener: LYCardInfoListener) {
        // Uses the same pattern for card info: the parsed MoneyConsultCardBean, possibly null,
        // goes to the listener's onGetYLBInfo, and errors never reach the listener.
        HttpCounsellingCardInfo().requestNewDomain(object : NewDomainHttpCallBack<MoneyConsultCardBean?>
            (MoneyConsultCardBean::class.java as Class<MoneyConsultCardBean?>, null) {
            override fun onRequestSuccess(data: MoneyConsultCardBean?) {
                ylbInfoListener.onGetYLBInfo(data)
            }
        })
    }

    //获取月亮币商品列表
    fun getYLBProductList(listener: YLBProductListener) {
        // The array callback parses the response as a list of YLBProductItemBean, and that list
        // goes to the listener unchanged.
        NewDomainYLBProductsImpl().requestNewDomain(object : NewDomainArrayHttpCallBack<YLBProductItemBean>(YLBProductItemBean::class.java, null) {
                override fun onRequestSuccess(datas: List<YLBProductItemBean>) {
                    listener.onGetYLBProductList(datas)
                }
            })
    }

    /**
     * Unlike getYLBProductList, the response here is a single object and only its androidList is
     * handed on. A null body means the listener is never called.
     */
    fun getYYFYLBProductList(listener: YLBProductListener) {
        NewDomainYLBProductsYYFImpl().requestNewDomain(object : NewDomainHttpCallBack<YYFYLBProductBean?>(YYFYLBProductBean::class.java as Class<YYFYLBProductBean?>, null) {
                override fun onRequestSuccess(data: YYFYLBProductBean?) {
                    if (data != null) {
                        listener.onGetYLBProductList(data.androidList)
                    }
                }
            })
    }

    //校验月亮币订单状态
    fun checkYLBOrder(orderId: String, listener: ChargeYLBListener?) {
        // On success, the order detail is passed to onChargedSuccess together with the orderId the
        // caller supplied, not an id read from the response.
        NewDomainYLBOrderDetailImpl(orderId).requestNewDomain(
            object : NewDomainHttpCallBack<YLBOrderDetailInfo>(YLBOrderDetailInfo::class.java, null) {
                override fun onRequestSuccess(data: YLBOrderDetailInfo) {
                    listener?.onChargedSuccess(orderId, data)
                }

                // The two-argument error overload is left empty. Errors delivered through the
                // three-argument overload call onChargedError with the orderId. If listener is
                // null, both outcomes are dropped.
                override fun onRequestError(errorCode: Int, errorMsg: String) {}

                override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                    listener?.onChargedError(orderId)
                }

            }
        )
    }

    //阿里支付订单
    fun aLiPayBuyYLB(param: YLBOrderParam, activity: Activity, listener: ChargeYLBListener?) {
        // Step one creates the order from param. A null OrderBean ends the flow without any
        // listener call, and request errors are not forwarded to the listener either.
        NewDomainCreateOrderImplApi(param).requestNewDomain(object : NewDomainHttpCallBack<OrderBean?>(
            OrderBean::class.java as Class<OrderBean?>, null
        ) {
            override fun onRequestSuccess(data: OrderBean?) {
                if (data != null) {
                    val paymentInfoList: MutableList<PaymentInfoType> = mutableListOf()
                    paymentInfoList.add(
                        PaymentInfoType(
                            PaymentChannel.ALIPAY,
                            paidMoney = data.paidMoney
                        )
                    )
                    // Step two requests payment for the new orderId with a single ALIPAY entry.
                    // That entry carries paidMoney from the created order, so the amount comes
                    // from the server response.
                    NewDomainPaymentImplApi(data.orderId, paymentInfoList)
                        .requestNewDomain(object : NewDomainHttpCallBack<PaymentBean?>(
                            PaymentBean::class.java as Class<PaymentBean?>
                        ) {
                            override fun onRequestSuccess(payment: PaymentBean?) {
                                if (payment != null) {
                                    // onCharged receives the orderId before the Alipay SDK is
                                    // launched, so the caller already holds the id it can later
                                    // pass to checkYLBOrder.
                                    listener?.onCharged(data.orderId)
                                    PayUtils.aliPay(payment.toAliPayURL(), activity)
                                }
                            }
                        })
                }
            }
        })
    }


    //微信支付订单
    fun weChatBuyYLB(param: YLBOrderParam, activity: Activity, listener: ChargeYLBListener?) {
        // Follows the same two-step flow as aLiPayBuyYLB. It differs only in using the WECHAT
        // channel and in launching payment through PayUtils.newWeChatPay with the payment
        // converted by toWechatPay.
        NewDomainCreateOrderImplApi(param).requestNewDomain(
            object : NewDomainHttpCallBack<OrderBean?>(OrderBean::class.java as Class<OrderBean?>, null) {
                override fun onRequestSuccess(data: OrderBean?) {
                    if (data != null) {
                        val paymentInfoList: MutableList<PaymentInfoType> = mutableListOf()
                        paymentInfoList.add(
                            PaymentInfoType(
                                PaymentChannel.WECHAT,
                                paidMoney = data.paidMoney
                            )
                        )
                        NewDomainPaymentImplApi(data.orderId, paymentInfoList)
                            .requestNewDomain(object : NewDomainHttpCallBack<PaymentBean?>(
                                PaymentBean::class.java as Class<PaymentBean?>
                            ) {
                                override fun onRequestSuccess(payment: PaymentBean?) {
                                    if (payment != null) {
                                        listener?.onCharged(data.orderId)
                                        PayUtils.newWeChatPay(activity, payment.toWechatPay())
                                    }
                                }
                            })
                    }
                }
            })
    }

    fun calculateMoney(
        product: Product,
        relationId: String,
        listener: CalculateListener,
        marketPolicys: List<MarketingPolicyType> = mutableListOf()
    ) {
        // The calculation request takes an array of SKUs, and this method always sends exactly
        // one, built from the product's skuInfo and count.
        val calculateBeanArray: Array<SkuCalculateBean?> = arrayOfNulls(1)
        // relationId serves both as this SKU's buyerAppItemKey and as the request's own relation
        // argument. For example, a product with count 3 is sent with quantity 3 and skuPrice set
        // to skuInfo.price.
        calculateBeanArray[0] = SkuCalculateBean(
            skuId = product.skuInfo.skuId,
            quantity = product.count,
            skuPrice = product.skuInfo.price,
            buyerAppItemKey = relationId,
            productDetailType = ProductDetailType(
                product.appKey,
                product.appItemKey,
                product.appName,
                product.productId,
                product.productImage
            )
        )
        // The default empty marketPolicys sends no marketing policies. Errors are not forwarded,
        // so the listener hears only about successes, whose data may be null.
        NewDomainCalculateImpl(
            marketPolicys.toTypedArray(),
            calculateBeanArray,
            relationId
        ).requestNewDomain(object : NewDomainHttpCallBack<CalculateResultBean?>(
            CalculateResultBean::class.java as Class<CalculateResultBean?>
        ) {
            override fun onRequestSuccess(data: CalculateResultBean?) {
                listener.onPriceCalculated(data)
            }
        })
    }

    //月亮币交易记录
    fun getWalletList(offset: Int, limit: Int = 20, listener: WalletListListener) {
        // limit defaults to 20 and is passed unchanged with offset to the request.
        NewDomainWalletListImpl(offset, limit).requestNewDomain(object :
            NewDomainHttpCallBack<WalletListBean?>(WalletListBean::class.java as Class<WalletListBean?>, null) {
            override fun onRequestSuccess(data: WalletListBean?) {
                listener.onGetWalletList(data)
            }

            // After the base error handling runs, the listener receives null. A null argument
            // therefore means either an error or a null response body.
            override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                super.onRequestError(errorCode, errorMsg, domain)
                listener.onGetWalletList(null)
            }
        })
    }

    /**
     * Wraps one activity id in a single DISCOUNT policy. The result fits as marketPolicys for
     * calculateMoney or as policyType for createCashierParamItem.
     */
    fun createSingleActivityPolicyList(activityId: String): MutableList<MarketingPolicyType> {
        return mutableListOf(
            MarketingPolicyType(
                PolicyTypeName.DISCOUNT.typeName,
                PolicyTypeItem(activityId = activityId)
            )
        )
    }

    /**
     * Builds one COUPON policy. Its item receives null as the first positional argument, then the
     * user coupon id, the coupon code and the count, which defaults to 1.
     */
    fun createSingleCouponPolicyList(
        userCouponId: String?,
        couponCode: String?,
        count: Int = 1
    ): MutableList<MarketingPolicyType> {
        return mutableListOf(
            MarketingPolicyType(
                PolicyTypeName.COUPON.typeName,
                PolicyTypeItem(
                    null,
                    userCouponId,
                    couponCode,
                    count
                )
            )
        )
    }

    /**
     * The body is parsed as Any and ignored. The listener receives true on success and false on an
     * error from the three-argument overload, while the two-argument error overload does nothing.
     */
    fun getLYOrderDetail(orderId: String, listener: OrderDetailListener) {
        NewDomainLYOrderDetailImplApi(orderId).requestNewDomain(
            object : NewDomainHttpCallBack<Any?>(Any::class.java as Class<Any?>, null) {
                override fun onRequestError(errorCode: Int, errorMsg: String) {}

                override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                    listener.onDetailResult(false)
                }

                override fun onRequestSuccess(data: Any?) {
                    listener.onDetailResult(true)
                }
            },
        )
    }

    //创建LY订单之前调用
    fun checkCreateLYOrderBefore(
        doctorId: String,
        appItemKey: String,
        listener: CheckOrderReadyListener,
    ) {
        // Only the outcome matters here. Success calls onCanOrder; an error reported through the
        // three-argument overload runs the base handling first and then calls onNotOrder.
        NewDomainBeforeOrderApiImpl(doctorId, appItemKey).requestNewDomain(
            object : NewDomainHttpCallBack<Any?>(Any::class.java as Class<Any?>, null) {
                override fun onRequestSuccess(data: Any?) {
                    listener.onCanOrder()
                }

                override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                    super.onRequestError(errorCode, errorMsg, domain)
                    listener.onNotOrder()
                }
            },
        )
    }

    /**
     * Packs the product, room and talent details into a VoiceRoomOrderParam, passing 0 and the
     * optional itemSkuInfo in the last two positions, and hands it to the shared order flow.
     */
    fun buyYYFService(
        product: VoiceProduct,
        roomId: String,
        talentId: String?,
        talentName: String?,
        productType: String,
        listener: YYFListener,
        itemSkuInfo: ItemSkuInfo? = null,
    ) {
        val orderParam = VoiceRoomOrderParam(
            roomId,
            product,
            talentId,
            talentName,
            productType,
            0,
            itemSkuInfo,
        )
        createOrderService(orderParam, listener)
    }

    /**
     * This overload handles question orders: room, talent and question text go into a
     * VoiceRoomQuestionOrderParam by name and then follow the same order flow.
     */
    fun buyYYFService(
        roomId: String,
        talentId: String,
        talentName: String,
        talentAvatar: String,
        question: String,
        product: QuestionProduct,
        listener: YYFListener,
    ) {
        val orderParam = VoiceRoomQuestionOrderParam(
            roomId = roomId,
            talentId = talentId,
            talentName = talentName,
            talentAvatar = talentAvatar,
            question = question,
            product = product,
        )
        createOrderService(orderParam, listener)
    }

    /**
     * Creates the order and, if the OrderBean is non-null, sends one payment request with a single
     * YUELIANGBI entry for the server's paidMoney. No payment SDK is launched in this flow.
     */
    private fun createOrderService(orderParam: OrderParams, listener: YYFListener) {
        NewDomainCreateOrderImplApi(orderParam).requestNewDomain(
            object : NewDomainHttpCallBack<OrderBean?>(OrderBean::class.java as Class<OrderBean?>, null) {
                override fun onRequestSuccess(data: OrderBean?) {
                    if (data != null) {
                        val paymentInfoList = mutableListOf<PaymentInfoType>()
                        paymentInfoList.add(PaymentInfoType(PaymentChannel.YUELIANGBI, paidMoney = data.paidMoney))
                        NewDomainPaymentImplApi(data.orderId, paymentInfoList).requestNewDomain(
                            object : NewDomainHttpCallBack<PaymentBean?>(PaymentBean::class.java as Class<PaymentBean?>) {
                                override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                                    // The list holds only the YUELIANGBI entry added above, so an
                                    // error with code MONEY_NOT_ENOUGH is reported through
                                    // yLBNotEnough. Any other payment error goes to the base
                                    // error handling.
                                    if (paymentInfoList[0].paymentChannel == PaymentChannel.YUELIANGBI) {
                                        if (errorCode == ErrorCode.MONEY_NOT_ENOUGH) {
                                            listener.yLBNotEnough()
                                        } else {
                                            super.onRequestError(errorCode, errorMsg, domain)
                                        }
                                    } else {
                                        super.onRequestError(errorCode, errorMsg)
                                    }
                                }


                                override fun onRequestSuccess(payment: PaymentBean?) {
                                    if (payment != null) {
                                        // onBuySuccess receives the created OrderBean, not the
                                        // PaymentBean. A null payment body produces no callback at
                                        // all.
                                        listener.onBuySuccess(data)
                                    }
                                }
                            },
                        )
                    }
                }
            },
        )
    }
}
