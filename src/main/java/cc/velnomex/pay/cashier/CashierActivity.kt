/*
 * Shows a full-width payment sheet at the bottom of the screen for a consultation order, using a
 * JSON list of CashierParam passed in the "param" extra. It reads the first entry's appItemKey to
 * choose a layout. One layout shows a single consult product, fetches its best coupon and prices
 * it through calculatePayMoney. The other lists add-time cards, and checking a card prices it
 * through calculateJsPayMoney. The pay button checks the consent switch, creates the order, then
 * runs payMoney. Outcomes come back through cashierControlListener, which is registered with
 * CashierUtil in initListener and removed in onDestroy. A successful payment polls the order
 * detail until it is confirmed.
 */
package cc.velnomex.pay.cashier

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import cc.velnomex.pay.PayResult
import cc.velnomex.pay.PaymentChannel
import cc.velnomex.pay.api.NewDomainCreateOrderImplApi
import cc.velnomex.pay.api.NewDomainPaymentImplApi
import cc.velnomex.pay.bean.CalculateResultBean
import cc.velnomex.pay.bean.CouponDetailBean
import cc.velnomex.pay.bean.MarketingPolicyType
import cc.velnomex.pay.bean.OrderBean
import cc.velnomex.pay.bean.PaymentBean
import cc.velnomex.pay.bean.PaymentInfoType
import cc.velnomex.pay.bean.PolicyTypeItem
import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.databinding.LayoutCashierBinding
import cc.velnomex.pay.enum_.H5Info
import cc.velnomex.pay.enum_.PolicyTypeName
import cc.velnomex.pay.error.ErrorCode
import cc.velnomex.pay.listener.CalculateListener
import cc.velnomex.pay.listener.CashierControlListener
import cc.velnomex.pay.listener.CheckOrderReadyListener
import cc.velnomex.pay.listener.MaxCouponListener
import cc.velnomex.pay.listener.OrderDetailListener
import cc.velnomex.pay.param.LyOrderParam
import cc.velnomex.pay.utils.CouponUtils
import cc.velnomex.pay.utils.MoneyUtils
import cc.velnomex.pay.utils.PayUtils
import cc.velnomex.pay.widgets.AddTimeItemView
import cc.velnomex.pay.widgets.KYPayView

import com.app.component.appitemkey.AppItemKey
import com.app.component.appitemkey.AppItemKeyUtils
import com.app.component.constant.ColorConstant
import com.app.component.constant.IntentKeyStringConstant
import com.app.component.constant.SpKeyConstant
import com.kotlin.ui.widget.utils.UITools
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.loading.Loading

/**
 * Opened through the router under this path; the caller must supply the "param" extra or the sheet
 * closes at once.
 */
@Router(path = "cashier/dialog")
class CashierActivity : AppCompatActivity() {
    lateinit var binding: LayoutCashierBinding
    /**
     * Set once from the "param" extra. Nearly every method reads index 0, so the list is expected
     * to hold at least one entry.
     */
    private lateinit var productInfos: List<CashierParam>
    /**
     * Coupon applied to the current price, or null for none. It is written by searchMaxCoupon and
     * by the coupon picker's result, and read by createPolicyMarketList and by the payment-result
     * events.
     */
    private var couponDetailBean: CouponDetailBean? = null
    /**
     * Created lazily by showLoading and reused for every later order and payment step.
     */
    private var lockLoading: Loading? = null
    /**
     * Order whose payment request succeeded. It is stored in payMoney before handing off to a
     * payment channel, so the result callbacks can report it and poll it.
     */
    private var payOrderData: OrderBean? = null
    /**
     * Receives payment outcomes through CashierUtil for as long as this activity is registered,
     * between initListener and onDestroy.
     */
    private val cashierControlListener = object : CashierControlListener() {
        override fun onPaySuccess() {
            NetToast.showToast("支付成功")
            // Polling starts only when payMoney recorded an order; the loading dialog stays up
            // until checkOrder sees a confirmed detail.
            payOrderData?.let {
                checkOrder(it.orderId)
            }
            // The three callbacks send the same event; only the last flag differs, true here and
            // false for cancel and error.
            UMUtils.event(
                RecordUtils.ConsultantOrderPayResult(
                    AppItemKeyUtils.returnDesc(productInfos[0].appItemKey),
                    payOrderData?.orderId,
                    payOrderData?.paidMoney,
                    0,
                    couponDetailBean?.couponCode,
                    couponDetailBean?.couponName,
                    couponDetailBean?.amount,
                    productInfos[0].orderDoctorInfo?.doctorId,
                    productInfos[0].orderDoctorInfo?.doctorName,
                    true
                )
            )
        }

        // Cancelling only hides the loading, so the sheet stays open and the user can pay again.
        override fun onPayCancel() {
            NetToast.showToast("取消支付")
            dismissLoading()
            UMUtils.event(
                RecordUtils.ConsultantOrderPayResult(
                    AppItemKeyUtils.returnDesc(productInfos[0].appItemKey),
                    payOrderData?.orderId,
                    payOrderData?.paidMoney,
                    0,
                    couponDetailBean?.couponCode,
                    couponDetailBean?.couponName,
                    couponDetailBean?.amount,
                    productInfos[0].orderDoctorInfo?.doctorId,
                    productInfos[0].orderDoctorInfo?.doctorName,
                    false
                )
            )
        }

        override fun onPayError(error: PayResult) {
            NetToast.showToast(error.msg)
            dismissLoading()
            UMUtils.event(
                RecordUtils.ConsultantOrderPayResult(
                    AppItemKeyUtils.returnDesc(productInfos[0].appItemKey),
                    payOrderData?.orderId,
                    payOrderData?.paidMoney,
                    0,
                    couponDetailBean?.couponCode,
                    couponDetailBean?.couponName,
                    couponDetailBean?.amount,
                    productInfos[0].orderDoctorInfo?.doctorId,
                    productInfos[0].orderDoctorInfo?.doctorName,
                    false
                )
            )
        }

        // The sheet closes only on a positive detail result; a false result leaves it open while
        // checkOrder keeps retrying.
        override fun onOrderDetailGet(ok: Boolean) {
            if (ok) {
                finish()
            }
        }
    }

    /**
     * Holds one view per add-time card, in the same order as the container's children; used to
     * keep a single selection and to find the checked product.
     */
    private val addTimeItemViews by lazy {
        arrayListOf<AddTimeItemView>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full width, height fitted to content and bottom gravity make the activity look like a
        // bottom sheet.
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window.setGravity(Gravity.BOTTOM)
        binding = LayoutCashierBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attaches the click handlers and registers for payment results before any pricing request
        // is sent.
        initListener()
        initDataAndView()
    }

    private fun initDataAndView() {
        val json = intent.getStringExtra("param")
        // finish() does not stop this method, so the return is what prevents parsing an empty
        // extra.
        if (TextUtils.isEmpty(json)) {
            finish()
            NetToast.showToast("缺失参数")
            return
        }
        // The TypeToken keeps the full List<CashierParam> type, so Gson builds CashierParam
        // elements rather than untyped maps.
        productInfos = Gson().fromJson(
            json,
            object : TypeToken<List<CashierParam>>() {}.type
        )
        // Both branches act only when there is exactly one entry. Any other key, or more than one
        // entry, leaves the product sections hidden and nothing priced.
        when (productInfos[0].appItemKey) {
            AppItemKey.jsth.appItemKey, AppItemKey.jswzcs.appItemKey -> {
                if (productInfos.size == 1) {
                    // Only the entry's first product is shown and priced.
                    val product = productInfos[0].products[0]
                    binding.layoutConsult!!.root.visibility = View.VISIBLE
                    productInfos[0].orderDoctorInfo?.doctorAvatar?.let {
                        ImageLoader.loadHeader(
                            this,
                            it,
                            binding.layoutConsult!!.ivDoctorPhoto
                        )
                    }
                    binding.layoutConsult!!.tvDoctorNickname.text =
                        productInfos[0].orderDoctorInfo!!.doctorName
                    // The description is the product count followed by fixed text that differs
                    // between the two keys.
                    binding.layoutConsult!!.tvConsultDes.text = if (productInfos[0].appItemKey == AppItemKey.jswzcs.appItemKey)
                        (product.count.toString() + "分钟即时文字咨询1次")
                    else
                        (product.count.toString() + "分钟通话咨询")
                    binding.payView.databing.layoutDiscount.visibility = View.VISIBLE
                    // A product activity that does not allow coupon stacking (isCouponOverlay
                    // other than 1) disables the coupon row and prices at once. With no activity,
                    // or with overlay 1, the best coupon is looked up first and pricing runs in
                    // its callback. For example, overlay 0 skips the lookup, while a null activity
                    // triggers searchMaxCoupon.
                    if (product.activity != null && product.activity.isCouponOverlay != 1) {
                        // Removes the picker handler set in initListener, so tapping the row does
                        // nothing.
                        binding.payView.databing.layoutDiscount.setOnClickListener(null)
                        binding.payView.databing.tvCounponInfo.text =
                            "暂无可用优惠券"
                        binding.payView.databing.tvCounponInfo.setTextColor(
                            ColorConstant.BLACK_40
                        )
                        binding.payView.databing.ivCounponArrow.visibility = View.INVISIBLE
                        calculatePayMoney()
                    } else
                        searchMaxCoupon(productInfos[0].appItemKey, product.productId)
                }
            }
            // Add-time cards always show coupons as unavailable. The first price comes from the
            // card that addItemViewToLyJs checks by default.
            AppItemKey.jswzjs.appItemKey -> {
                if (productInfos.size == 1) {
                    val addTimeCard = productInfos[0].lyjsProductShow
                    binding.layoutConsultAddTime!!.root.visibility = View.VISIBLE
                    addItemViewToLyJs(addTimeCard)
                    binding.payView.databing.layoutDiscount.setOnClickListener(null)
                    binding.payView.databing.layoutDiscount.visibility = View.VISIBLE
                    binding.payView.databing.tvCounponInfo.text =
                        "暂无可用优惠券"
                    binding.payView.databing.tvCounponInfo.setTextColor(
                        ColorConstant.BLACK_40
                    )
                    binding.payView.databing.ivCounponArrow.visibility = View.INVISIBLE
                    binding.payView.databing.layoutTotalPrice.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Stores whatever CouponUtils returns, null included, so createPolicyMarketList sees the same
     * coupon. It always ends with calculatePayMoney, so the price matches the coupon row.
     */
    private fun searchMaxCoupon(appItemKey: String, productId: String) {
        CouponUtils.getMaxCoupon(appItemKey, productId, object : MaxCouponListener {
            override fun onGetMaxCoupon(couponBean: CouponDetailBean?) {
                couponDetailBean = couponBean
                if (couponBean == null) {
                    binding.payView.databing.tvCounponInfo.text =
                        "暂无可用优惠券"
                    binding.payView.databing.tvCounponInfo.setTextColor(
                        ColorConstant.BLACK_40
                    )
                } else {
                    // Replaces the KYClickListener from initListener with a plain lambda that
                    // opens the picker.
                    binding.payView.databing.layoutDiscount.setOnClickListener { toCounponDialog() }
                    binding.payView.databing.layoutDiscount.visibility = View.VISIBLE
                    binding.payView.databing.tvCounponInfo.text =
                        "减 ¥" + MoneyUtils.parseMoneyWithDot(couponBean.amount, 2)
                }
                calculatePayMoney()
            }
        })
    }

    /**
     * Clears both the view list and the container first, so calling this again does not duplicate
     * cards. Each card gets a check listener that keeps the selection single.
     */
    private fun addItemViewToLyJs(addTimeCard: List<Product>) {
        addTimeItemViews.clear()
        binding.layoutConsultAddTime!!.layoutProductContainer.removeAllViews()
        addTimeCard.forEach {
            val addTimeItemView = AddTimeItemView(this)
            addTimeItemView.addData(it)
            binding.layoutConsultAddTime!!.layoutProductContainer.addView(
                addTimeItemView
            )
            addTimeItemViews.add(addTimeItemView)
            addTimeItemView.setOnCheckListener(object : AddTimeItemView.OnCheckListener {
                override fun onChecked(addTimeItemView: AddTimeItemView) {
                    changeAddTimeUI(addTimeItemView)
                }
            })
        }
        // Checks the first card by default; an empty card list leaves nothing checked and nothing
        // priced.
        binding.layoutConsultAddTime!!.layoutProductContainer.getChildAt(0)
            ?.let { (it as AddTimeItemView).setChecked(true) }
        UITools.changeItemViewSpace(binding.layoutConsultAddTime!!.layoutProductContainer, 13)
    }

    /**
     * Enforces a single selection by unchecking every other card, then prices the chosen card. A
     * card whose product is null still unchecks the others, but the price is not recalculated.
     */
    private fun changeAddTimeUI(addTimeItemView: AddTimeItemView) {
        addTimeItemViews.forEach {
            if (addTimeItemView != it) {
                it.setChecked(false)
            }
        }
        addTimeItemView.product?.let { calculateJsPayMoney(it) }
    }


    /**
     * Prices an add-time product with no marketing policy list, unlike calculatePayMoney. The
     * doctorId assertion throws if orderDoctorInfo is missing.
     */
    private fun calculateJsPayMoney(product: Product) {
        CashierUtil.calculateMoney(
            product,
            productInfos[0].orderDoctorInfo?.doctorId!!,
            object : CalculateListener {
                override fun onPriceCalculated(money: CalculateResultBean?) {
                    // A null result shows 0 formatted to two decimals in both payable labels.
                    if (money == null) {
                        binding.payView.databing.numberViewPayPrice.setMoneyWithRmb(
                            MoneyUtils.parseMoneyWithDot(
                                0,
                                2
                            )
                        )
                        binding.payView.databing.tvPayPrice.text =
                            "¥" + MoneyUtils.parseMoneyWithDot(0, 2)
                    } else {
                        binding.payView.databing.numberViewPayPrice.setMoneyWithRmb(
                            MoneyUtils.parseMoneyWithDot(
                                money.paidMoney,
                                2
                            )
                        )
                        binding.payView.databing.tvPayPrice.text =
                            "¥" + MoneyUtils.parseMoneyWithDot(money.paidMoney, 2)
                    }
                }
            }
        )
    }

    private fun initListener() {
        // Reacts to a change of payment channel, because createPolicyMarketList leaves out the
        // coupon for LYCARD, so the price can change with the channel.
        binding.payView.onPaymentChangeListener = object : KYPayView.OnPaymentChangeListener {
            override fun onPaymentChanged(paymentBean: String) {
                // add-time products recalculate when one of them is selected
                if (productInfos[0].appItemKey != AppItemKey.jswzjs.appItemKey) {
                    calculatePayMoney()
                }
            }
        }
        // Default coupon row handler; initDataAndView and searchMaxCoupon may later remove or
        // replace it.
        binding.payView.databing.layoutDiscount.setOnClickListener(object: KYClickListener() {
            override fun dealClick(v: View?) {
                toCounponDialog()
            }

        })
        binding.ivClose.setOnClickListener(object: KYClickListener() {
            override fun dealClick(v: View?) {
                finish()
            }

        })
        binding.payView.databing.tvPayBtn.setOnClickListener(object: KYClickListener() {
            override fun dealClick(v: View?) {
                // Payment starts only with the consent switch on. The key then chooses between the
                // add-time flow and the consult flow.
                if (binding.payView.isSelectedH5()) {
                    if (productInfos[0].appItemKey == AppItemKey.jswzjs.appItemKey) {
                        createOrderAndPayLyJs()
                    } else {
                        createOrderAndPayLy()
                    }
                } else {
                    NetToast.showToast("请先勾选知情同意书")
                }
            }

        })

        binding.payView.databing.consultH5.setOnClickListener {
            // Opens the consent page and passes it the current switch state.
            CashierUtil.onClickH5Link(H5Info.LY, binding.payView.isSelectedH5())
        }
        // Paired with the removal in onDestroy.
        CashierUtil.addCashierControlListener(cashierControlListener)
    }

    /**
     * Builds the coupon picker route from the first product's own appItemKey and productId. When a
     * coupon is applied, it adds that coupon's userCouponId under USER_COUPON_CODE.
     */
    private fun toCounponDialog() {
        val url: String = if (couponDetailBean == null) {
            "select/ly/coupon" + "?" +
                    IntentKeyStringConstant.APP_ITEM_KEY + "=" + productInfos[0].products[0].appItemKey + "&" +
                    IntentKeyStringConstant.PRODUCT_ID + "=" + productInfos[0].products[0].productId
        } else {
            "select/ly/coupon" + "?" +
                    IntentKeyStringConstant.APP_ITEM_KEY + "=" + productInfos[0].products[0].appItemKey + "&" +
                    IntentKeyStringConstant.PRODUCT_ID + "=" + productInfos[0].products[0].productId + "&" +
                    IntentKeyStringConstant.USER_COUPON_CODE + "=" + couponDetailBean?.userCouponId
        }
        // Request code 1001 ties the picker's result to this callback.
        val routeRequest = RouteRequest(1001)
        RouterUtils.routeUrlWithCallback(url, object : RouteCallBack(routeRequest) {
            override fun onRouteBack(routeResult: RouteResult?) {
                // The coupon is cleared first, so a null result means no coupon. Otherwise the
                // returned JSON string is parsed as the new coupon. The price is recalculated in
                // both cases.
                couponDetailBean = null
                if (routeResult == null) {
                    binding.payView.databing.tvCounponInfo.text = "本次不使用"
                } else {
                    val gson = Gson()
                    couponDetailBean = gson.fromJson(
                        routeResult.data as String,
                        CouponDetailBean::class.java
                    )
                    binding.payView.databing.tvCounponInfo.text =
                        "减 ¥" + MoneyUtils.parseMoneyWithDot(couponDetailBean!!.amount, 2)
                }
                calculatePayMoney()
            }
        })
    }

    /**
     * Builds the policy list that goes to pricing and to consult order creation. A DISCOUNT entry
     * is added whenever the product has an activity.
     */
    private fun createPolicyMarketList(): List<MarketingPolicyType> {
        val product = productInfos[0].products[0]
        val marketingList = arrayListOf<MarketingPolicyType>()
        product.activity?.let {
            marketingList.add(
                MarketingPolicyType(
                    PolicyTypeName.DISCOUNT.typeName,
                    PolicyTypeItem(activityId = it.activityId)
                )
            )
        }
        // COUPON needs three things: a channel other than LYCARD, an applied coupon, and either no
        // activity or an activity with overlay 1. && binds tighter than ||. For example, overlay 0
        // with a coupon gives only DISCOUNT, and no activity with a coupon on WECHAT gives only
        // COUPON.
        if (binding.payView.getPayment() != PaymentChannel.LYCARD) {
            if (product.activity != null && product.activity.isCouponOverlay == 1 || product.activity == null) {
                couponDetailBean?.let {
                    marketingList.add(
                        MarketingPolicyType(
                            PolicyTypeName.COUPON.typeName,
                            PolicyTypeItem(
                                userCouponId = it.userCouponId,
                                couponCode = it.couponCode,
                                isUsed = 1
                            )
                        )
                    )
                }
            }
        }
        return marketingList
    }

    /**
     * Prices the first consult product with the policy list built at call time, so it reflects the
     * current channel and coupon. The consult price shows orderMoney and the payable labels show
     * paidMoney.
     */
    private fun calculatePayMoney() {
        CashierUtil.calculateMoney(
            productInfos[0].products[0],
            productInfos[0].orderDoctorInfo!!.doctorId,
            object : CalculateListener {
                override fun onPriceCalculated(money: CalculateResultBean?) {
                    // A null result falls back to the product's list money for the consult price
                    // and 0.00 for the payable amount.
                    if (money == null) {
                        binding.layoutConsult!!.numberViewConsultPrice.setMoneyWithRmb(
                            MoneyUtils.parseMoneyWithDot(productInfos[0].products[0].money, 2)
                        )
                        binding.payView.databing.numberViewPayPrice.setMoneyWithRmb(
                            MoneyUtils.parseMoneyWithDot(
                                0,
                                2
                            )
                        )
                        binding.payView.databing.tvPayPrice.text =
                            "¥" + MoneyUtils.parseMoneyWithDot(0, 2)
                    } else {
                        binding.layoutConsult!!.numberViewConsultPrice.setMoneyWithRmb(
                            MoneyUtils.parseMoneyWithDot(money.orderMoney, 2)
                        )
                        binding.payView.databing.numberViewPayPrice.setMoneyWithRmb(
                            MoneyUtils.parseMoneyWithDot(
                                money.paidMoney,
                                2
                            )
                        )
                        binding.payView.databing.tvPayPrice.text =
                            "¥" + MoneyUtils.parseMoneyWithDot(money.paidMoney, 2)
                    }
                }
            },
            createPolicyMarketList()
        )
    }

    override fun onResume() {
        super.onResume()
        // A stored consent turns the switch on at every resume, for example after returning from
        // the consent page. A false value never turns it off, so a manual choice is kept.
        val checkH5 = (SPUtils.getBoolean(SpKeyConstant.H5_SERVICE_INFORMED_CONSENT))
        if (checkH5) {
            binding.payView.databing.ivTermSwitch.isSelected = checkH5
        }
    }

    private fun createOrderAndPayLyJs() {
        // Despite its name, productId holds the order parameters built from the first checked card
        // only. It uses the policyType passed in the param instead of createPolicyMarketList.
        val productId = addTimeItemViews.firstOrNull { it.isChecked }?.let {
            val list = arrayListOf<Product>()
            list.add(it.product!!)
            LyOrderParam(
                productInfos[0].orderDoctorInfo!!.doctorId,
                list,
                preOrderId = productInfos[0].orderDoctorInfo!!.preOrderId,
                policyTypeList = productInfos[0].policyType
            )
        }
        // With no checked card, nothing is requested and no loading is shown.
        if (productId != null) {
            showLoading()
            NewDomainCreateOrderImplApi(productId).requestBindActivityNewDomain(
                object : NewDomainHttpCallBack<OrderBean?>(OrderBean::class.java as Class<OrderBean?>) {
                    override fun onRequestSuccess(result: OrderBean?) {
                        result?.let { payMoney(it) }
                    }

                    // Runs the base error handling, then hides the loading so the user can retry.
                    override fun onRequestError(code: Int, errorStr: String, domain: String) {
                        super.onRequestError(code, errorStr, domain)
                        dismissLoading()
                    }
                },
                this
            )
        }
    }

    /**
     * The dialog cannot be cancelled, so back does not hide it while an order or payment is
     * pending.
     */
    private fun showLoading() {
        if (lockLoading == null) {
            lockLoading = Loading(this)
            lockLoading?.setCancelable(false)
        }
        lockLoading?.show()
    }

    /**
     * Chooses the channel from the order's paidMoney. Zero or less always goes to YUELIANGBI,
     * whatever is selected. For example, a coupon that covers the full price gives paidMoney 0, so
     * YUELIANGBI is sent with 0. Otherwise the channel selected in payView is used.
     */
    private fun payMoney(orderData: OrderBean) {
        val paymentList =
            arrayListOf<PaymentInfoType>()
        if (orderData.paidMoney <= 0) {
            paymentList.add(
                PaymentInfoType(
                    PaymentChannel.YUELIANGBI,
                    paidMoney = orderData.paidMoney
                )
            )
        } else {
            paymentList.add(
                PaymentInfoType(
                    binding.payView.getPayment(),
                    paidMoney = orderData.paidMoney
                )
            )
        }
        NewDomainPaymentImplApi(
            orderData.orderId,
            paymentList
        ).requestNewDomain(object : NewDomainHttpCallBack<PaymentBean?>(
            PaymentBean::class.java as Class<PaymentBean?>
        ) {
            // A successful request hands off to the WeChat or Alipay SDK. Any other channel is
            // reported as completed at once through CashierUtil.
            override fun onRequestSuccess(result: PaymentBean?) {
                result?.let {
                    payOrderData = orderData
                    if (paymentList[0].paymentChannel == PaymentChannel.WECHAT) {//微信支付
                        PayUtils.newWeChatPay(
                            applicationContext,
                            result.toWechatPay()
                        )
                    } else if (paymentList[0].paymentChannel == PaymentChannel.ALIPAY) {//支付宝
                        PayUtils.aliPay(result.toAliPayURL(), this@CashierActivity)
                    } else {
                        CashierUtil.runPayCompleted(PayResult.SUCCESS)
                    }
                }
            }

            override fun onRequestError(
                code: Int,
                errorStr: String
            ) {
                // Loading is hidden before any error branch, including the one that closes the
                // sheet.
                dismissLoading()
                // For YUELIANGBI and LYCARD only MONEY_NOT_ENOUGH gets special handling; other
                // codes on these two channels fall through to the default error handling.
                when {
                    paymentList[0].paymentChannel == PaymentChannel.YUELIANGBI -> {
                        if (code == ErrorCode.MONEY_NOT_ENOUGH) {
                            // A YUELIANGBI shortfall is reported through CashierUtil and then
                            // closes the sheet.
                            CashierUtil.runYLBNotEnough()
                            finish()
                        } else {
                            super.onRequestError(code, errorStr)
                        }
                    }
                    paymentList[0].paymentChannel == PaymentChannel.LYCARD -> {
                        if (code == ErrorCode.MONEY_NOT_ENOUGH) {
                            // A LYCARD shortfall is reported as a payment result, and the sheet
                            // stays open.
                            CashierUtil.runPayCompleted(PayResult.ERROR_NOT_ENOUGH)
                        } else {
                            super.onRequestError(code, errorStr)
                        }
                    }
                    else -> {
                        super.onRequestError(code, errorStr)
                    }
                }
            }
        })
    }

    /**
     * Forwards every detail result through CashierUtil. A false result schedules another check of
     * the same order after 3000 ms on the root view, and this repeats for as long as the result
     * stays false. A true result hides the loading.
     */
    private fun checkOrder(orderId: String) {
        CashierUtil.getLYOrderDetail(orderId, object : OrderDetailListener {
            override fun onDetailResult(result: Boolean) {
                //通知订单详情
                CashierUtil.runOrderDetail(result)
                if (!result) {
                    binding.root.postDelayed(
                        {
                            checkOrder(orderId)
                        },
                        3000
                    )
                } else {
                    dismissLoading()
                }
            }
        })
    }

    /**
     * Does nothing if showLoading never created the dialog.
     */
    private fun dismissLoading() {
        lockLoading?.dismiss()
    }

    /**
     * Shows the loading, then asks CashierUtil whether this doctor and key can be ordered. Only
     * onCanOrder creates the order with all of the entry's products and the current policy list;
     * onNotOrder just hides the loading.
     */
    private fun createOrderAndPayLy() {
        showLoading()
        CashierUtil.checkCreateLYOrderBefore(
            productInfos[0].orderDoctorInfo!!.doctorId,
            productInfos[0].appItemKey,
            object : CheckOrderReadyListener {
                override fun onCanOrder() {
                    val orderBean = LyOrderParam(
                        productInfos[0].orderDoctorInfo!!.doctorId,
                        productInfos[0].products,
                        preOrderId = productInfos[0].orderDoctorInfo!!.preOrderId,
                        policyTypeList = createPolicyMarketList()
                    )
                    NewDomainCreateOrderImplApi(orderBean).requestBindActivityNewDomain(
                        object :
                            NewDomainHttpCallBack<OrderBean?>(OrderBean::class.java as Class<OrderBean?>) {
                            override fun onRequestSuccess(result: OrderBean?) {
                                result?.let { payMoney(it) }
                            }

                            override fun onRequestError(
                                code: Int,
                                errorStr: String,
                                domain: String
                            ) {
                                // Runs the base error handling, then hides the loading so the pay
                                // button can be used again.
                                super.onRequestError(code, errorStr, domain)
                                dismissLoading()
                            }
                        },
                        this@CashierActivity
                    )
                }

                override fun onNotOrder() {
                    dismissLoading()
                }
            }
        )
    }

    /**
     * Hides the dialog and unregisters from CashierUtil, so later payment results no longer reach
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        CashierUtil.removeCashierControlListener(cashierControlListener)
    }
}
