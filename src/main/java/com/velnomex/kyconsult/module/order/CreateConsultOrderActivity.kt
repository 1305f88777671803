/*
 * Loads a counsellor's details, lets the user pick a service type and then one of its products,
 * shows the price after an activity discount or the best coupon, and opens a cashier to pay. Data
 * flows from initData through the presenter into onDoctorInfoResopnse, which builds service-type
 * chips. Checking a type chip builds that type's product chips. Checking a product sets
 * selectedProduct, starts an asynchronous price calculation and re-evaluates the submit button.
 * mDoctorInfo and selectedProduct are the shared state. showCashier does nothing until both are
 * set, and a successful order from the cashier closes the screen.
 */
package com.velnomex.kyconsult.module.order

import android.os.Bundle
import android.view.View

import cc.velnomex.pay.bean.CalculateResultBean
import cc.velnomex.pay.bean.CouponDetailBean
import cc.velnomex.pay.bean.MarketingPolicyType
import cc.velnomex.pay.bean.OrderDoctorInfo
import cc.velnomex.pay.bean.PolicyTypeItem
import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.cashier.CashierParam
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.enum_.H5Info
import cc.velnomex.pay.enum_.PolicyTypeName
import cc.velnomex.pay.listener.CalculateListener
import cc.velnomex.pay.listener.CashierControlListener
import cc.velnomex.pay.listener.MaxCouponListener
import cc.velnomex.pay.utils.CouponUtils
import cc.velnomex.pay.utils.MoneyUtils

import com.app.component.appitemkey.AppItemKey
import com.app.component.appitemkey.AppItemKeyUtils
import com.app.component.constant.IntentKeyStringConstant
import com.app.component.constant.SpKeyConstant
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.DoctorStatusEnums
import com.velnomex.kyconsult.ServiceProductItemView
import com.velnomex.kyconsult.ServiceTypeItemView
import com.velnomex.kyconsult.bean.DoctorInfo
import com.velnomex.kyconsult.bean.DoctorServiceTypeBean
import com.velnomex.kyconsult.databinding.LayoutCreateConsultOrderInfoBinding
import com.velnomex.kyconsult.dialog.ConsultRuleOrderDialog
import com.velnomex.kyconsult.module.order.widget.ConsultNotSupportDialog
import com.bralevex.biz_kit.pay.KYPayModule
import com.kotlin.login.AppCache
import com.kotlin.net.Urls
import com.kotlin.tools.log.LogUtil

/**
 * Opened through this router path and needs the doctor's alias id as an intent extra.
 */
@Router(path = "create/consult/order/info")
class CreateConsultOrderActivity : BModuleMVPActivity<ICreateConsultOrderView, CreateConsultPresent>(),
    ICreateConsultOrderView {
    /**
     * Assigned in obtainLayoutId. Because it is lateinit, touching it before that throws.
     */
    lateinit var binding: LayoutCreateConsultOrderInfoBinding
    /**
     * Holds the presenter's last response and may be null. It gates the notice toggle, the submit
     * path, price calculation and the button state.
     */
    private var mDoctorInfo: DoctorInfo? = null
    /**
     * The product whose chip is checked. It is cleared every time the product chips are rebuilt,
     * so a product from a previously chosen type never survives.
     */
    private var selectedProduct: Product? = null
    /**
     * Created lazily on the first submit by a user with no history order, then reused. onResume
     * inspects it.
     */
    var consultRuleOrderDialog: ConsultRuleOrderDialog? = null


    // 可以使用的 itemKey 列表
    private val canUserAppItemKeys = arrayOf(
        AppItemKey.jswzcs.appItemKey, AppItemKey.jsth.appItemKey,
    )

    override fun createPresenter(): CreateConsultPresent {
        return CreateConsultPresent()
    }

    override fun obtainLayoutId(): View {
        binding = LayoutCreateConsultOrderInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestDoctorInfo()
    }

    private fun requestDoctorInfo() {
        // The call is made only if presnenter is non-null; otherwise no request is sent and the
        // screen stays empty.
        presnenter?.requestDoctorInfo(doctorUserAliasId)
    }

    /**
     * Read from the intent on every access. The non-null assertion throws if the extra is missing.
     */
    private val doctorUserAliasId: String
        get() = intent.getStringExtra(IntentKeyStringConstant.USER_ALIAS_ID)!!

    override fun initView() {
        // Sets only the visual selected state. The checked state that changeCreateOrderBtnEnable
        // reads is not touched here.
        binding.consultInstantOrderINotHave.isSelected=true
        binding.consultInstantOrderIHave.isSelected=false
    }

    /**
     * If the rule dialog is still showing when the activity resumes and the consent flag in shared
     * preferences is true, the cashier opens and the dialog is dismissed.
     */
    override fun onResume() {
        super.onResume()
        if (null != consultRuleOrderDialog && consultRuleOrderDialog?.isShowing==true)
        {
            val isRead = SPUtils.getBoolean(SpKeyConstant.H5_SERVICE_INFORMED_CONSENT)
            if (isRead) {
                showCashier()
                consultRuleOrderDialog?.dismiss()
            }
        }

    }




    override fun initListener() {
        binding.noticeTitleText.setOnClickListener {
            // Collapsing works only for users with a history order (value 1). For everyone else,
            // onDoctorInfoResopnse keeps the notice open and hides the arrow.
            if (mDoctorInfo?.isHasHistoryOrder != 1) {
                return@setOnClickListener
            }
            // The arrow points up (180 degrees) while the notice is expanded and resets to 0 when
            // collapsed.
            if (binding.noticeInfo.visibility == View.VISIBLE) {
                binding.noticeInfo.visibility = View.GONE
                binding.openImg.rotation = 0f
            } else {
                binding.noticeInfo.visibility = View.VISIBLE
                binding.openImg.rotation = 180f
            }
        }

        //返回键
        binding.backImg.setOnClickListener { finish() }

        //创建订单
        binding.submitOrder.setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View) {
                //判断之前是否与该医生产生过服务，未产生，展示弹窗，产生直接展示收银台弹窗
                if (mDoctorInfo?.isHasHistoryOrder != 1){
                    // The dialog and its confirm listener are built once, and later taps reuse the
                    // same instance.
                    if (consultRuleOrderDialog==null)
                    {
                        consultRuleOrderDialog = ConsultRuleOrderDialog(this@CreateConsultOrderActivity)
                        consultRuleOrderDialog?.clickListener = object :
                            ConsultRuleOrderDialog.ClickListener {
                            override fun onClickConfirm() {
                                showCashier()
                            }
                        }
                    }
                    consultRuleOrderDialog?.show()
                }else{
                    showCashier()
                }
                // Logged on every tap, whichever path runs. Products that are not instant text are
                // labelled as calls.
                UMUtils.event(RecordUtils.ConsultantOrderPageButtonClick(mDoctorInfo?.doctorId,
                    mDoctorInfo?.userAliasCounsellingData?.nickName,
                    if (AppItemKeyUtils.isjswz(selectedProduct?.appItemKey)) "即时文字" else "通话",selectedProduct?.count))
            }
        } )



        // Flips both selected flags together. Since initView starts them opposite, exactly one
        // option looks selected after each tap.
        binding.consultInstantOrderIHave.setOnClickListener { it -> // 切换选中状态
            binding.consultInstantOrderINotHave.setSelected(!binding.consultInstantOrderINotHave.isSelected)
            binding.consultInstantOrderIHave.setSelected(!binding.consultInstantOrderIHave.isSelected)
            UMUtils.event(RecordUtils.ConsultantOrderPageNoticeClick("我存在以上情况"))
        }
        // Checking this option shows the not-supported dialog, whose dismissal finishes the
        // activity. It also unchecks the other option, which removes the condition the submit
        // button needs.
        binding.consultInstantOrderIHave.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val consultNotSupportDialog = ConsultNotSupportDialog(this@CreateConsultOrderActivity)
                consultNotSupportDialog.setOnDismissListener {
                   finish()
                }
                consultNotSupportDialog.show()
                // Unchecking here also fires the other option's listener, which re-evaluates the
                // button and logs its event.
                binding.consultInstantOrderINotHave.isChecked=false
            }
            changeCreateOrderBtnEnable()
        }
        // Runs on both check and uncheck, so the event is logged in either direction.
        binding.consultInstantOrderINotHave.setOnCheckedChangeListener { _, _ ->
            changeCreateOrderBtnEnable()
            UMUtils.event(RecordUtils.ConsultantOrderPageNoticeClick("我不存在以上情况"))
        }

    }


    /**
     * 展示收银台
     */
    fun showCashier() {
        // Returns silently when either piece of state is missing, so a tap before data loads does
        // nothing.
        if (mDoctorInfo == null || selectedProduct == null) return
        try {
            val mProduct = selectedProduct ?: return
            val products: MutableList<Product> = ArrayList<Product>()
            products.add(mProduct)
            // Builds a single cashier entry from the product's item key, a one-product list, and
            // the doctor's id, nickname and avatar, using empty strings for missing values. It
            // also passes an empty second product list and the policies from createPolicyType.
            val param: CashierParam = CashierUtil.createCashierParamItem(
                    mProduct.appItemKey,
                    products,
                    OrderDoctorInfo(
                        mDoctorInfo!!.doctorId?:"",mDoctorInfo!!.userAliasCounsellingData?.nickName?:"",
                        mDoctorInfo!!.userAliasCounsellingData?.avatar?:""),
                    ArrayList<Product>(),
                    createPolicyType(mProduct).toMutableList()
                )
            val cashierData: MutableList<CashierParam> = ArrayList<CashierParam>()
            cashierData.add(param)
            // The listener is registered on every call and removed only in onDestroy.
            CashierUtil.addCashierControlListener(cashierControlListener)
            CashierUtil.showCashier(cashierData)
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    private val cashierControlListener: CashierControlListener = object : CashierControlListener() {
        // The screen closes only on success. After a failed order-detail fetch, the user stays
        // here.
        override fun onOrderDetailGet(resultSuccess: Boolean) {
            if (resultSuccess) {
                finish()
            }
        }

        override fun onClickH5Link(h5Info: H5Info, isChecked: Boolean) {
            if (h5Info === H5Info.LY) {
                // Appends 1 or 0 to the base URL depending on the checkbox. For example, a checked
                // box gives the base URL followed by 1.
                val routerUrl = Urls.H5_SERVICE_INFORMED_CHAT + if (isChecked) 1 else 0
                // The web page is opened by passing its activity class name as a string.
                JumpUtil.jumpWeb(applicationContext,"cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",routerUrl)
            }
        }
        override fun onYLBNotEnough() {
            // Delegates to KYPayModule's alert, using this activity as the host.
            KYPayModule.showUserMoonCoinLessAlert(this@CreateConsultOrderActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here so the cashier stops calling back into a destroyed activity.
        CashierUtil.removeCashierControlListener(cashierControlListener)
    }

    /**
     * Returns at most one DISCOUNT policy, keyed by the product's activity id. A product without
     * an activity gives an empty list, so the cashier gets no policy.
     */
    private fun createPolicyType(product: Product): List<MarketingPolicyType> {
        val list: MutableList<MarketingPolicyType> = ArrayList<MarketingPolicyType>()
        if (product.activity != null) {
            val activity = product.activity
            if (activity != null) {
                val discountPolicy = MarketingPolicyType(
                    PolicyTypeName.DISCOUNT.typeName,
                    PolicyTypeItem(activity.activityId)
                )
                list.add(discountPolicy)
            }
        }
        return list
    }


    /**
     * The doctor is stored even when null. In that case no view is built, and submit and price
     * calculation stay inert.
     */
    override fun onDoctorInfoResopnse(doctor: DoctorInfo?) {
        this.mDoctorInfo = doctor
        if (doctor != null) {
            var doctorStatus: String? = null
            val status = doctor.doctorServiceStatus
            // The status label is used only for analytics. SERVICE is split by whether the current
            // guest is this user, and any other status leaves the label null.
            if (status == DoctorStatusEnums.IDLE.value) {
                doctorStatus = "可服务"
            } else if (status == DoctorStatusEnums.REST.value) {
                doctorStatus = "可留言"

            } else if (status == DoctorStatusEnums.SERVICE.value) {
                doctorStatus =
                    if (doctor.currentGuestAliasId == AppCache.getInstance().userId) "与我服务中" else "服务中"
            }
            UMUtils.event(RecordUtils.ConsultantOrderPageView(doctorUserAliasId,
                doctor.userAliasCounsellingData?.nickName,doctorStatus))
            val powers = doctor.powers
            val servingFlag = doctor.servingFlag
            val products = doctor.product
            val powerItems: MutableList<DoctorServiceTypeBean> = ArrayList<DoctorServiceTypeBean>()
            // One chip per supported key, text first and then call. The last argument flags the
            // REST status. Powers outside canUserAppItemKeys are ignored, and with none no chips
            // or products appear.
            if (powers != null && powers.contains(canUserAppItemKeys[0])) {
                //文字
                powerItems.add(
                    DoctorServiceTypeBean(
                        "文字",
                        AppItemKeyUtils.isLiaoYu(servingFlag),
                        canUserAppItemKeys[0],
                        doctor.doctorServiceStatus == DoctorStatusEnums.REST.value
                    )
                )
            }
            if (powers != null && powers.contains(canUserAppItemKeys[1])) {
                //通话
                powerItems.add(
                    DoctorServiceTypeBean(
                        "通话",
                        AppItemKeyUtils.isLiaoYu(servingFlag),
                        canUserAppItemKeys[1],
                        doctor.doctorServiceStatus == DoctorStatusEnums.REST.value
                    )
                )
            }

            // First-time users get the notice forced open with the arrow hidden. Their title tap
            // returns early, so it can never collapse.
            if (doctor.isHasHistoryOrder != 1) {
                binding.noticeInfo.visibility = View.VISIBLE
                binding.openImg.visibility = View.GONE
            } else {
                binding.noticeInfo.visibility = View.GONE
                binding.openImg.visibility = View.VISIBLE
            }
            // A null product list becomes empty, so type chips still render with no products under
            // them.
            addPowerItemView(powerItems, products ?: ArrayList())
        }
    }

    override fun onBeforeOrderResopnse(data: Any?) {
        // The pre-order response goes straight to the cashier, subject to the same null guards.
        showCashier()
    }

    /**
     * 添加专业商品
     */
    private fun addServiceProductItemView(list: List<Product>, appItemKey: String?) {
        // Clears the old chips, price and selection before rebuilding, so the submit button cannot
        // use a product from another type.
        binding.flowLayoutProduct.removeAllViews()
        binding.priceNumberView.setNumValueWithRMB("")
        selectedProduct = null
        // Becomes true once any matching product has count 60 and then stays true. It only decides
        // whether the fallback at the end runs.
        var isSelected = false
        for (product in list) {
            // Only products whose appItemKey equals the chosen type get a chip. For example, with
            // key A, products keyed A, B and A yield two chips.
            if (product.appItemKey == appItemKey) {
                if (!isSelected) {
                    isSelected = false
                    if (product.count == 60) {
                        isSelected = true
                    }
                }
                val productView = ServiceProductItemView(this)
                binding.flowLayoutProduct.addView(productView)
                productView.setOnCheckChangeListener(object :
                    ServiceProductItemView.OnCheckChangeListener {
                    // Uncheck events are ignored. A check makes that chip's product the selection
                    // and unchecks every other chip, giving radio-button behaviour.
                    override fun onCheckChange(productView: View, isCheckable: Boolean) {
                        if (isCheckable.not()){
                            return
                        }
                        val childCount = binding.flowLayoutProduct.childCount
                        for (i in 0..<childCount) {
                            val childAt = binding.flowLayoutProduct.getChildAt(i) as ServiceProductItemView
                            if (childAt == productView) {
                                selectedProduct = childAt.product
                                // Shows the base price from the captured product's money first. An
                                // asynchronous calculation then overwrites it.
                                binding.priceNumberView.setNumValueWithRMB(
                                    MoneyUtils.parseMoney(
                                        product.money
                                    )
                                )
                                // With an activity, the discount view replaces the plain price
                                // view.
                                if (selectedProduct?.activity != null) {
                                    binding.discountPriceView.visibility = View.VISIBLE
                                    binding.priceNumberView.visibility = View.GONE
                                } else {
                                    binding.discountPriceView.visibility = View.GONE
                                    binding.priceNumberView.visibility = View.VISIBLE
                                }
                                //优惠券优先人物触发
                                if (selectedProduct?.activity?.isCouponOverlay != 1 && selectedProduct?.activity != null) {
                                    binding.couponView.visibility = View.GONE
                                    calculateActivityMoney()
                                } else {
                                    searchMaxCoupon(selectedProduct!!)
                                }
                            } else {
                                childAt.setChecked(false)
                            }
                        }
                        changeCreateOrderBtnEnable()
                    }
                })
                productView.addData(product)
            }
        }
        // When no matching product has count 60 and at least one chip exists, the first chip is
        // checked.
        if (!isSelected) {
            val childCount = binding.flowLayoutProduct.childCount
            if (childCount > 0) {
                val childAt = binding.flowLayoutProduct.getChildAt(0) as ServiceProductItemView
                childAt.setChecked(true)
            }
        }
    }

    /**
     * 计算活动（无优惠券）价格
     */
    private fun calculateActivityMoney() {
        // Requires mDoctorInfo and its doctorId to be non-null; the assertions throw otherwise.
        if (selectedProduct != null && selectedProduct?.activity != null) {
            val activityPolicyList = CashierUtil.createSingleActivityPolicyList(
                selectedProduct!!.activity!!.activityId
            )
            CashierUtil.calculateMoney(selectedProduct!!,
                mDoctorInfo!!.doctorId!!,
                object : CalculateListener {
                    // A null result leaves the base price shown. Otherwise both price views show
                    // the paid amount.
                    override fun onPriceCalculated(bean: CalculateResultBean?) {
                        if (bean != null) {
                            binding.priceNumberView.setNumValueWithRMB(MoneyUtils.parseMoney(bean.paidMoney))
                            binding.discountPrice.setNumValueWithRMB(MoneyUtils.parseMoney(bean.paidMoney))
                        }
                    }
                },
                activityPolicyList
            )
        }
    }

    private fun calculateCouponMoney(selectCouponId: String?, couponCode: String?) {
        if (selectedProduct != null) {
            // When no coupon was found, the id and code arrive as null and are passed through
            // unchanged.
            val couponPolicyList = CashierUtil.createSingleCouponPolicyList(
                selectCouponId,
                couponCode
            )
            CashierUtil.calculateMoney(selectedProduct!!,
                mDoctorInfo!!.doctorId!!,
                object : CalculateListener {
                    override fun onPriceCalculated(bean: CalculateResultBean?) {
                        if (bean != null) {
                            binding.priceNumberView.setNumValueWithRMB(MoneyUtils.parseMoney(bean.paidMoney))
                            binding.discountPrice.setNumValueWithRMB(MoneyUtils.parseMoney(bean.paidMoney))
                        }
                    }
                },
                couponPolicyList
            )
        }
    }

    private fun searchMaxCoupon(product: Product) {
        // The lookup is asynchronous. Its result, possibly null, is shown in the coupon view and
        // then used to recalculate the price.
        CouponUtils.getMaxCoupon(
            product.appItemKey,
            product.productId,
            object : MaxCouponListener {
                override fun onGetMaxCoupon(couponDetail: CouponDetailBean?) {
                    binding.couponView.addCouponDetail(couponDetail)
                    calculateCouponMoney(couponDetail?.userCouponId, couponDetail?.couponCode)
                }
            }
        )
    }

    /**
     * 添加可服务项目
     */
    private fun addPowerItemView(powers: MutableList<DoctorServiceTypeBean>, product: List<Product>) {
        // Drops the previous type chips; each new chip carries its own radio-style listener.
        binding.flowLayoutType.removeAllViews()
        for (power in powers) {
            val powerView = ServiceTypeItemView(this)
            powerView.setOnCheckChangeListener(object : ServiceTypeItemView.OnCheckChangeListener {
                override fun onCheckChange(
                    powerView: View,
                    isCheckable: Boolean,
                    powerItem: DoctorServiceTypeBean
                ) {
                    // Re-evaluated before the early return, so unchecking a type also refreshes
                    // the button.
                    changeCreateOrderBtnEnable()
                    if (isCheckable.not()){
                        return
                    }
                    // Call-type keys show the hint that purchased duration goes to the account.
                    // Other keys say the service starts after payment.
                    if (AppItemKeyUtils.isjsth(powerItem.appItemKey)) {
                        //即刻同伴
                        binding.afterPayText.text = "（支付后时长存入账户）"
                    } else {
                        //付费无次电话&即时文字
                        binding.afterPayText.text = "（支付后将开始服务）"
                    }
                    // Rebuilds the product chips for the chosen type, which clears
                    // selectedProduct, then unchecks the other type chips.
                    addServiceProductItemView(product, powerItem.appItemKey)
                    val childCount = binding.flowLayoutType.childCount
                    for (i in 0..<childCount) {
                        val childAt = binding.flowLayoutType.getChildAt(i) as ServiceTypeItemView
                        if (childAt != powerView) {
                            childAt.setChecked(false)
                        }
                    }
                }
            })
            powerView.addData(power)
            binding.flowLayoutType.addView(powerView)
        }
        // Checks the first type and builds its products explicitly. The assertion requires that
        // chip to hold a bean after addData.
        if (powers.isNotEmpty()) {
            val childAt = binding.flowLayoutType.getChildAt(0) as ServiceTypeItemView
            childAt.setChecked(true)
            val serviceTypeBean = childAt.doctorServiceTypeBean
            addServiceProductItemView(product, serviceTypeBean!!.appItemKey)
        }
    }


    /**
     * 根据条件修改创建订单按钮的状态
     */
    fun changeCreateOrderBtnEnable() {
        //即刻同伴默认服务订单  不需要勾选
        val isjsth = AppItemKeyUtils.isjsth((selectedProduct?.appItemKey))
        // Call-type products enable submit unconditionally, without the notice choice or the
        // doctor's status.
        if (isjsth) {//即刻同伴
            binding.submitOrder.isEnabled=true
            binding.submitOrder.isSelected=true
        }else{
            // Otherwise submit needs a product, the "not have" option checked and the doctor IDLE.
            // For example, a doctor at REST with a text product keeps the button disabled.
            val isEnable =
                (selectedProduct != null && binding.consultInstantOrderINotHave.isChecked
                        && mDoctorInfo?.doctorServiceStatus==DoctorStatusEnums.IDLE.value)
            binding.submitOrder.isEnabled=isEnable
            binding.submitOrder.isSelected=isEnable
        }
    }


}
