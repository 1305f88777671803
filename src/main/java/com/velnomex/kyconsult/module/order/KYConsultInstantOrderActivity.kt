/*
 * Drives an order page where the user picks one of two consultation types and a product for the
 * chosen doctor, then starts payment. The doctor info request in initPageData feeds
 * updateViewWithDoctor, which sets each type's status and pre-selects one. Type selection then
 * drives updateProductsView, and product selection drives updateNowProduct. The fields
 * nowSelectProduct, canOrderStatus and the remembered product index are shared across these steps.
 * Together they decide whether the start button is selected, and dealClick only acts when it is.
 */
package com.velnomex.kyconsult.module.order

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.define.kThemeColor
import com.velnomex.kyconsult.module.chat.api.HttpUserApi
import com.velnomex.kyconsult.module.chat.data.ConsultOrderData
import com.velnomex.kyconsult.module.chat.view.AutoWrapView
import com.velnomex.kyconsult.module.order.api.HttpGetDoctorInfoImpl
import com.velnomex.kyconsult.module.order.data.ConsultDoctorInfoData
import com.velnomex.kyconsult.module.order.data.ConsultProduct
import com.velnomex.kyconsult.module.order.widget.ConsultNotSupportDialog
import com.velnomex.kyconsult.module.order.widget.KYConsultChooseItemView
import com.velnomex.kyconsult.module.order.widget.KYConsultProductItemView
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.bralevex.biz_kit.pay.KYConsultPayDialog
import com.bralevex.biz_kit.pay.KYPayModule
import com.bralevex.biz_kit.pay.bean.KYPayBeanForConsult
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.common.number.KYFontNumberView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class KYConsultInstantOrderActivity : BaseModuleActivity() {
    private val instantHint = "聊愈师为您提供一对一的即时文字倾诉服务，您可以在第一时间收获专业心理陪伴与困扰解答。"
    /**
     * The span covers indices 18 to 22, exclusive. The first segment is 18 characters long, so the
     * range colours exactly the four characters of "24小时" in the theme colour.
     */
    private val mailHint by lazy {
        SpannableStringBuilder("通过书信的形式给聊愈师写信，您可以在").append("24小时").append("内收获一封针对性的详细分析与建议。").apply {
            setSpan(ForegroundColorSpan(kThemeColor), 18, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private var roomId: Long? = null
    private var targetDoctorInfo: ConsultDoctorInfoData? = null
    /**
     * Created lazily on first launch and cancelled in onDestroy, so a pending remain request does
     * not outlive the page.
     */
    private val scope: CoroutineScope by lazy { MainScope() }

    /**
     * Holds the product view currently marked selected, so the next pick can unmark it.
     */
    private var currentSelectChatProductItemView: KYConsultProductItemView? = null
    /**
     * Survives a rebuild of the product list and a switch between types. If the new list is
     * shorter than this index, no product view starts out marked.
     */
    private var currentChatProductSelectIndex = 0

    private var nowSelectProduct: ConsultProduct? = null

    /**
     * Set from the chosen type's canOrder() and cleared on cancel. It is combined with
     * nowSelectProduct to decide whether the start button is selected.
     */
    private var canOrderStatus = false

    private val noValidProductToast = "暂无可用"

    private var nowRemain = 0f

    override fun obtainLayoutId() = R.layout.activity_consult_instant_order

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Strikes through the original price shown beside the half price.
        findViewById<TextView>(R.id.consultInstantOrderHalfCostDes).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        findViewById<CheckBox>(R.id.consultInstantOrderIHave).let {
            // Checking this box unchecks the other one and then opens the not-supported dialog.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    findViewById<CheckBox>(R.id.consultInstantOrderINotHave).isChecked = false
                    onCheckNoticeHaveChanged(true,false)
                }
                it.typeface = Typeface.defaultFromStyle(if (isChecked){Typeface.BOLD}else{Typeface.NORMAL})
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }
        findViewById<CheckBox>(R.id.consultInstantOrderINotHave).let {
            // Unchecking this box forces it back to checked. Checking it unchecks the other box
            // and reveals the choose and cost areas.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    findViewById<CheckBox>(R.id.consultInstantOrderIHave).isChecked = false
                    onCheckNoticeHaveChanged(false,true)
                }else{
                    findViewById<CheckBox>(R.id.consultInstantOrderINotHave).isChecked = true
                }
                it.typeface = Typeface.defaultFromStyle(if (isChecked){Typeface.BOLD}else{Typeface.NORMAL})
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }
        // Runs the listener above before doctor data arrives, so the choose container, cost
        // container and start button are shown from the start.
        findViewById<CheckBox>(R.id.consultInstantOrderINotHave).isChecked = true

        // The two type items are mutually exclusive. Selecting one deselects the other, and the
        // cancel path runs only when neither remains selected.
        findViewById<KYConsultChooseItemView>(R.id.itemChat).onSelectChangeListener = { selected, product ->
            if (selected){
                findViewById<KYConsultChooseItemView>(R.id.itemVoice).setItemSelected(false)
                onSelectInstantOrder()
            }else{
                if (!findViewById<KYConsultChooseItemView>(R.id.itemVoice).itemIsSelect){
                    onCancelSelectType()
                }
            }
        }

        findViewById<KYConsultChooseItemView>(R.id.itemVoice).onSelectChangeListener = { selected, product ->
            if (selected){
                findViewById<KYConsultChooseItemView>(R.id.itemChat).setItemSelected(false)
                onSelectLetter()
            }else{
                if (!findViewById<KYConsultChooseItemView>(R.id.itemChat).itemIsSelect){
                    onCancelSelectType()
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.consultInstantOrderStart).let {
            // dealClick bails out unless updateNowProduct has marked the button selected. Only the
            // chat item leads on to payment.
            it.setOnClickListener(object : KYClickListener(true){
                override fun dealClick(v: View?) {
                    if (it.isSelected.not()){
                        return
                    }
                    if (findViewById<KYConsultChooseItemView>(R.id.itemChat).isSelected){
                        startInstantChat()
                    }
                }
            })
        }
    }

    private fun startInstantChat(){
        // Returns silently if the doctor info has not loaded yet. The product is assumed set,
        // because the button is only selected when nowSelectProduct is non-null.
        val doctorInfo = targetDoctorInfo?.result?:return
        val nowProduct = nowSelectProduct!!
        val kyPayBeanForConsult = KYPayBeanForConsult().apply {
            title = doctorInfo.user_data.nickname
            photo = doctorInfo.user_data.avatar
            photoVip = doctorInfo.user_data.vip.icon ?: ""
            // Converts seconds to minutes for the label, so 1800 seconds shows as 30.
            des = "${nowProduct.consult_seconds / 60}分钟即时文字聊愈1次"
            isHalfPrice = doctorInfo.isDiscountDoctor()
            vBid = nowProduct.vb_id
            doctorId = doctorInfo.id
            dot = nowProduct.dot.toLong()
        }
        // After a successful payment the order page closes.
        KYPayModule.paySuccess = {
            finish()
        }
        KYConsultPayDialog(this).showForConsult(this,kyPayBeanForConsult)
    }

    @SuppressLint("SetTextI18n")
    private fun updateNowProduct(nowProduct: ConsultProduct?){
        nowSelectProduct = nowProduct
        findViewById<TextView>(R.id.tvConsultCounponInfo).setBgCorner(1, Color.parseColor("#1AE83F00"))
        // The half-price layout is used only when the chat type is selected and the doctor is a
        // discount doctor. The coupon line is hidden in that case.
        if (nowIsInstant() && targetDoctorInfo?.result?.isDiscountDoctor() == true){
            goneView(findViewById<LinearLayout>(R.id.consultInstantOrderCostNormalContainer))
            showView(findViewById<LinearLayout>(R.id.consultInstantOrderCostHalfContainer))
            findViewById<KYFontNumberView>(R.id.consultInstantOrderHalfCost).setNumValueWithRMB(nowProduct?.formatDotShow(true) ?: "")
            findViewById<TextView>(R.id.consultInstantOrderHalfCostDes).text = "￥${nowProduct?.formatDotShow(false) ?: ""}"
            findViewById<TextView>(R.id.tvConsultCounponInfo).visibility = View.GONE
        }else{
            showView(findViewById<LinearLayout>(R.id.consultInstantOrderCostNormalContainer))
            goneView(findViewById<LinearLayout>(R.id.consultInstantOrderCostHalfContainer))
            // A null product shows an empty price.
            findViewById<KYFontNumberView>(R.id.consultInstantOrderCostPre).setNumValueWithRMB(nowProduct?.formatDotShow(false)?.toString() ?: "")

            nowSelectProduct?.let {
                // Asks asynchronously for the best coupon for this product's vb_id. The coupon
                // line appears only when the returned dot is above zero.
                KYPayModule.getUserMaxCounponWithVBid(it.vb_id) { now ->
                    if (now!!.dot > 0){
                        findViewById<TextView>(R.id.tvConsultCounponInfo).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvConsultCounponInfo).text = now.formatCounpInfo()
                    }else{
                        findViewById<TextView>(R.id.tvConsultCounponInfo).visibility = View.GONE
                    }
                }
            }
        }
        findViewById<AppCompatTextView>(R.id.consultInstantOrderStart).isSelected = nowSelectProduct != null && canOrderStatus
    }

    /**
     * Clears the order state and passes null, so the start button ends up unselected and the price
     * fields empty.
     */
    private fun onCancelSelectType(){
        canOrderStatus = false
        showView(findViewById<TextView>(R.id.consultInstantOrderCostHint))
        updateNowProduct(null)
    }

    private fun onSelectInstantOrder(){
        // Whether an order can be placed comes from the item itself, which was given its status in
        // updateViewWithDoctor.
        canOrderStatus = findViewById<KYConsultChooseItemView>(R.id.itemChat).canOrder()
        findViewById<AppCompatTextView>(R.id.consultInstantOrderStart).text = "提交订单"

        // Only the chat type explicitly shows the product container here.
        showView(findViewById<RelativeLayout>(R.id.consultInstantOrderProductContainer))
        updateProductsView()
    }

    private fun onSelectLetter(){
        canOrderStatus = findViewById<KYConsultChooseItemView>(R.id.itemVoice).canOrder()
        findViewById<AppCompatTextView>(R.id.consultInstantOrderStart).text = "提交订单"

        updateProductsView()
    }

    override fun initData() {
        initPageData()
    }

    /**
     * Without intent data there is nothing to order, so the page closes at once. Otherwise it
     * stores room_id and fetches the doctor by doctor_id.
     */
    private fun initPageData(){
        val consultOrderData = JumpUtil.getDataFromIntent(intent,ConsultOrderData::class.java)
        if (consultOrderData == null){
            finish()
            return
        }
        roomId = consultOrderData.extra.room_id
        HttpGetDoctorInfoImpl(consultOrderData.extra.doctor_id).request(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                if (result != null) {
                    // A response that parses to null leaves the page without doctor data and
                    // without a selected type.
                    gson.fromJson(result, ConsultDoctorInfoData::class.java)?.let {
                        targetDoctorInfo = it
                        targetDoctorInfo?.result?.let {
                            UMUtils.event(
                                RecordUtils.V3ViewCounselingChatpagePaypage(
                                    it.id.toInt()
                                )
                            )
                        }
                        updateViewWithDoctor()
                    }
                }
            }
        })
        // Closes this page when a send-letter-success notification arrives.
        KYNotificationUtil.instance.register("notification_send_letter_success",this) {
            finish()
        }
    }

    private fun reqRemain(){
        scope.launch {
            val dataHelper = HttpUserApi.UserDot().doRequest(false)
            if (dataHelper.isSuccess()){
                // The server dot value is divided by 100, so 1250 becomes 12.5. The price views
                // are then refreshed with the current product.
                nowRemain = dataHelper.result.toData(ResultBean::class.java).dot.toFloat()/100
                updateNowProduct(nowSelectProduct)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the remain value on return only once a product has been chosen. The view event
        // is recorded on every resume that has doctor data.
        if (nowSelectProduct != null){
            reqRemain()
        }
        targetDoctorInfo?.result?.let {
            UMUtils.event(RecordUtils.V3ViewCounselingChatpagePaypage(it.id.toInt()))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * The "have" path shows a dialog whose dismissal closes the page. The "not have" path reveals
     * the ordering areas. If neither flag is set, the choices are cleared and those areas hidden.
     */
    private fun onCheckNoticeHaveChanged(have: Boolean,notHave: Boolean){
        if (have){
            ConsultNotSupportDialog(this).apply {
                // closing the notice leaves the order page
                setOnDismissListener { finish() }
                show()
            }

            targetDoctorInfo?.result?.let {
                UMUtils.event(RecordUtils.V3ClkCounselingChatpagePaypageStartcounseling(it.id.toInt(),"1"))
            }
            UMUtils.event(RecordUtils.ConsultantOrderPageNoticeClick("我存在以上情况"))
        }else if (notHave){
            showView(findViewById<RelativeLayout>(R.id.consultInstantOrderChooseContainer)
                ,findViewById<ConstraintLayout>(R.id.consultInstantOrderCostContainer)
                ,findViewById<AppCompatTextView>(R.id.consultInstantOrderStart))
            UMUtils.event(RecordUtils.ConsultantOrderPageNoticeClick("我不存在以上情况"))
        }else{
            resetView()
        }
    }

    private fun updateViewWithDoctor(){
        reqRemain()
        // Status for the voice item comes from the mail checks. It is None when mail is permitted
        // and available, XinXiangYiMan when permitted but unavailable or full, and WeiKaiTong
        // without permission.
        targetDoctorInfo?.result?.let {
            //set status
            var chatStatus = KYConsultChooseItemView.StatusType.None
            if (it.hasMailPermission()){//有权限
                if (it.realHasMail().not() || it.mailBoxIsFull()){//信箱已满
                    chatStatus = KYConsultChooseItemView.StatusType.XinXiangYiMan
                }
            }else{
                chatStatus = KYConsultChooseItemView.StatusType.WeiKaiTong
            }
            findViewById<KYConsultChooseItemView>(R.id.itemVoice).setStatus(chatStatus)

            var letterStatus = KYConsultChooseItemView.StatusType.None
            // Status for the chat item comes from the instant checks. It is XiuXiZhong when
            // permitted but not available, BeiZhanYong when order_status is 2, and WeiKaiTong
            // without permission.
            if (it.hasInstantPermission()){
                if (it.realHasInstant().not()){
                    letterStatus = KYConsultChooseItemView.StatusType.XiuXiZhong
                }else if (it.order_status == 2){
                    letterStatus = KYConsultChooseItemView.StatusType.BeiZhanYong
                }
            }else{
                letterStatus = KYConsultChooseItemView.StatusType.WeiKaiTong
            }
            findViewById<KYConsultChooseItemView>(R.id.itemChat).setStatus(letterStatus)

            var hasAvailable = false

            // Chat is preferred. Voice is selected only when chat cannot be, and selecting either
            // runs its listener, which loads the products.
            if (findViewById<KYConsultChooseItemView>(R.id.itemChat).canSelect()){
                findViewById<KYConsultChooseItemView>(R.id.itemChat).setItemSelected(true)
                hasAvailable = true
            }else {
                if (findViewById<KYConsultChooseItemView>(R.id.itemVoice).canSelect()) {
                    findViewById<KYConsultChooseItemView>(R.id.itemVoice).setItemSelected(true)
                    hasAvailable = true
                }
            }
            // With neither type selectable, the user is told nothing is available and the page
            // closes.
            if (!hasAvailable){
                NetToast.showToast(noValidProductToast)
                finish()
            }
        }
    }

    private fun nowIsVoice(): Boolean {
        return findViewById<KYConsultChooseItemView>(R.id.itemVoice).itemIsSelect
    }

    private fun nowIsInstant(): Boolean{
        return findViewById<KYConsultChooseItemView>(R.id.itemChat).itemIsSelect
    }

    private fun updateProductsView(){
        // Does nothing when no type is selected or the doctor data is missing. Otherwise it
        // rebuilds the product list from scratch.
        val products = nowProducts()?:return
        findViewById<AutoWrapView>(R.id.autoWrapViewChat).removeAllViews()
        for ((index,product) in products.withIndex()){
            val consultProductView = KYConsultProductItemView(this, null)
            consultProductView.clipChildren = false
            consultProductView.setProduct(product)
            // Each view's listener unmarks the previous view, remembers this view and its index,
            // and pushes the product into the price area.
            consultProductView.onSelectChangeListener = { selected, productTarget ->
                currentSelectChatProductItemView?.setItemSelected(false)
                currentSelectChatProductItemView = consultProductView
                currentChatProductSelectIndex = index
                updateNowProduct(productTarget)
            }
            consultProductView.setItemSelected(currentChatProductSelectIndex==index)
            findViewById<AutoWrapView>(R.id.autoWrapViewChat).addView(consultProductView)
        }
    }

    private fun nowProducts(): List<ConsultProduct>?{
        // Voice is checked first. The two items are kept mutually exclusive, so at most one branch
        // applies.
        return if (nowIsVoice()){
            targetDoctorInfo?.result?.voiceProducts
        }else if(nowIsInstant()){
            targetDoctorInfo?.result?.consultProducts
        }else{
            null
        }
    }

    /**
     * Deselects both type items and hides the choose, product and cost areas along with the start
     * button.
     */
    private fun resetView(){
        findViewById<KYConsultChooseItemView>(R.id.itemChat).setItemSelected(false)
        findViewById<KYConsultChooseItemView>(R.id.itemVoice).setItemSelected(false)

         goneView(findViewById<RelativeLayout>(R.id.consultInstantOrderChooseContainer)
        ,findViewById<RelativeLayout>(R.id.consultInstantOrderProductContainer)
        ,findViewById<ConstraintLayout>(R.id.consultInstantOrderCostContainer)
        ,findViewById<AppCompatTextView>(R.id.consultInstantOrderStart))
    }
}
