/*
 * Hosts a report form with two modes picked by the integer report type in the launching intent.
 * Type 0 reports a counselor. Any other value shows the risk-report layout, and type 1 (also the
 * default) gets its own reason list, a three-tag cap, an optional description and a
 * leave-confirmation dialog. Tag toggles, text edits and returned photo picks all run
 * updateSubmitStatus to gate the submit button. On submit, submitInfo checks the input again,
 * startUploadImg uploads photos when needed, and requestReport sends the report and closes the
 * screen on success.
 */
package com.velnomex.kyconsult.module.report

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.app.component.appitemkey.AppItemKey
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.text
import com.kotlin.ui.widget.FlowLayout
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpReportImpl
import com.velnomex.kyconsult.common.Keys
import com.velnomex.kyconsult.common.define.kThemeColor
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.bralevex.biz_kit.common.views.KYTopBar
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.common.PublicDialog
import com.kotlin.ui.widget.defaultImpl.AfterTextWatcher
import kotlinx.android.synthetic.main.activity_report_consult.*

class ConsultReportActivity : BaseModuleActivity() {

    // The five warn strings are appended in order into one spannable text, and initWarnText
    // derives both link ranges from their running lengths, so editing any string moves the links
    // with it; the first link covers warnStr1 at offsets 13 to 21, the second warnStr3 at 22 to
    // 30.
    val warnStr = "点击“提交”表示您愿意遵守"
    val warnStr1 = "《月食用户协议》"
    val warnStr2 = "和"
    val warnStr3 = "《月食隐私政策》"
    // Unlike riskStr4, this text carries a third consent item and line breaks.
    val warnStr4 = "并同意：\n1.您同意并授权平台对您提交的举报材料及相关信息记录进行核实。\n2.您知悉并理举报行为的严肃性，如涉嫌虚假举报或滥用举报，应承担相应的法律后果。\n3.确认提交后您将于7日内暂时无法与该聊愈师沟通"

    // Risk-mode counterpart used by initRiskText; only riskStr4 differs from the warn strings.
    val riskStr = "点击“提交”表示您愿意遵守"
    val riskStr1 = "《月食用户协议》"
    val riskStr2 = "和"
    val riskStr3 = "《月食隐私政策》"
    val riskStr4 = "并同意：1.您同意并授权平台对您提交的举报材料及相关信息记录进行核实。2.您知悉并理举报行为的严肃性，如涉嫌虚假举报或滥用举报，应承担相应的法律后果。"

    // Reasons offered in the current mode, filled by inflateFlowLayout in display order.
    val reasons = ArrayList<ReportReason>()
    // Checked reasons in the order they were checked; a reason is added on check and removed on
    // uncheck, and this order becomes the order of the tag values sent by submitInfo.
    val selectorTags = ArrayList<ReportReason>()
    // Read from the intent on every access; a missing extra yields 1, so the screen opens in the
    // type 1 risk mode by default.
    private val type: Int
        get() = intent.getIntExtra("KEY_REPORT_TYPE", 1)

    // Like the other string extras below, a missing value reads as an empty string rather than
    // null and is passed unchanged to the report request.
    private val userAliasId: String
        get() = intent.getStringExtra("KEY_USERALIASID") ?: ""

    private val doctorAliasId: String
        get() = intent.getStringExtra("KEY_DOCTORALIASID") ?: ""

    private val serviceId: String
        get() = intent.getStringExtra("KEY_SERVICE_ID") ?: ""

    private val orderId: String
        get() = intent.getStringExtra("KEY_ORDER_ID") ?: ""

    // A non-empty call id lifts the photo requirement: initView hides the picture section, the
    // submit checks skip the photo rule, and startUploadImg sends no images.
    private val callId: String
        get() = intent.getStringExtra("KEY_CALL_ID") ?: ""

    //风险上报原因
    private val reportType: Int
        get() = intent.getIntExtra("KEY_REPORT_RISK", 0)

    override fun obtainLayoutId(): Int {
        return R.layout.activity_report_consult
    }

    override fun initData() {

    }

    // Builds the type 0 agreement notice. Both agreement titles get the theme color and a click
    // handler that opens the matching web page, and updateDrawState turns off the underline.
    // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent highlight
    // color hides the press highlight.
    private fun initWarnText() {
        val warnString = SpannableStringBuilder()
        warnString.append(warnStr)
        warnString.append(warnStr1)
        warnString.append(warnStr2)
        warnString.append(warnStr3)
        warnString.append(warnStr4)
        val span = ForegroundColorSpan(kThemeColor)
        val span1 = ForegroundColorSpan(kThemeColor)
        val clickSpan = object: ClickableSpan(){
            override fun onClick(widget: View) {
                KYConsultModule.toWebPage(Keys.USERPACT)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val clickSpan1 = object: ClickableSpan(){
            override fun onClick(widget: View) {
                KYConsultModule.toWebPage(Keys.USER_PRIVACY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // Each link range gets a click span and a separate color span over the same offsets.
        warnString.setSpan(clickSpan, warnStr.length, warnStr.length + warnStr1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        warnString.setSpan(span, warnStr.length, warnStr.length + warnStr1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        warnString.setSpan(clickSpan1, warnStr.length + warnStr1.length + warnStr2.length, warnStr.length + warnStr1.length + warnStr2.length + warnStr3.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        warnString.setSpan(span1, warnStr.length + warnStr1.length + warnStr2.length, warnStr.length + warnStr1.length + warnStr2.length + warnStr3.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        warningText.movementMethod = LinkMovementMethod.getInstance()
        warningText.text = warnString
        warningText.highlightColor = Color.TRANSPARENT
    }

    override fun initView() {
        // With a call id no images are sent, so the picture widget and its container are hidden.
        if (callId.isNotEmpty()) {
            reportPic.visibility = View.GONE
            findViewById<LinearLayout>(R.id.picll).setVisibility(View.GONE)
        }
        // Runs before the mode branch and reads type itself to choose the reason list.
        inflateFlowLayout()
        reportPic.delegate = imgDelegate
        // Only type 0 takes this branch; every other value, including the default 1, gets the risk
        // layout, while the validation rules elsewhere treat type 1 apart from all other values.
        if (type == 0) {
            warningText.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.riskTextParent).setVisibility(View.GONE)
            initWarnText()
            topBar.setTitle("举报聊愈师")
            resonDesc.text = "*请选择举报该聊愈师的原因"
            editContent.hint = "请详细描述您在服务中遇到的情况和问题，帮助我们更快核实并处理您的反馈…"
            editReason.text = "*请具体说明举报理由"
            picReason.text = "*请上传相关截图"
            findViewById<TextView>(R.id.maxReason).setVisibility(View.GONE)
        } else {
            findViewById<LinearLayout>(R.id.riskTextParent).setVisibility(View.VISIBLE)
            warningText.visibility = View.GONE
            initRiskText()
            topBar.setTitle("上报风险")
            editContent.hint = "请详细描述您的上报理由和判断依据，至少需要输入30字以上内容。\n上报风险后会关闭订单并将订单全额退还用户，请提前截取信件中与上报风险有关的来信内容及您的回复内容等证明后，再填写具体内容。"
            editReason.text = "上报风险具体情况说明"
            resonDesc.text = "*风险原因"
            picReason.text = "*请上传相关凭证"
            findViewById<TextView>(R.id.maxReason).setVisibility(View.VISIBLE)
        }
        initTextWatcher()
        // Taps go through dealClick to submitInfo, which repeats the enable checks before sending.
        submit.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                submitInfo()
            }

        })
    }

    // Built the same way as initWarnText, but from the risk-mode strings and into riskText.
    private fun initRiskText() {
        val warnString = SpannableStringBuilder()
        warnString.append(riskStr)
        warnString.append(riskStr1)
        warnString.append(riskStr2)
        warnString.append(riskStr3)
        warnString.append(riskStr4)
        val span = ForegroundColorSpan(kThemeColor)
        val span1 = ForegroundColorSpan(kThemeColor)
        val clickSpan = object: ClickableSpan(){
            override fun onClick(widget: View) {
                KYConsultModule.toWebPage(Keys.USERPACT)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val clickSpan1 = object: ClickableSpan(){
            override fun onClick(widget: View) {
                KYConsultModule.toWebPage(Keys.USER_PRIVACY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        warnString.setSpan(clickSpan, riskStr.length, warnStr.length + warnStr1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        warnString.setSpan(span, riskStr.length, riskStr.length + riskStr1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        warnString.setSpan(clickSpan1, riskStr.length + riskStr1.length + riskStr2.length, riskStr.length + riskStr1.length + riskStr2.length + riskStr3.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        warnString.setSpan(span1, riskStr.length + riskStr1.length + riskStr2.length, riskStr.length + riskStr1.length + riskStr2.length + riskStr3.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        riskText.movementMethod = LinkMovementMethod.getInstance()
        riskText.text = warnString
        riskText.highlightColor = Color.TRANSPARENT
    }

    // Keeps the counter beside the description in step with its length and re-checks the submit
    // button on every edit.
    private fun initTextWatcher() {
        editContent.addTextChangedListener(object : AfterTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    editNum.text = "${it.length}"
                    // At 200 characters or more the counter switches to the alert color, so 199
                    // stays gray and 200 turns red; the watcher itself only recolors and does not
                    // cut the text.
                    if (it.length >= 200) {
                        editNum.setTextColor(Color.parseColor("#E13F40"))
                    } else {
                        editNum.setTextColor(Color.parseColor("#c5c5c5"))
                    }
                }
                updateSubmitStatus()
            }

        })
    }

    // Starts disabled and enables only when every rule passes: at least one tag, a non-empty
    // description unless type is 1, and at least one photo unless a call id is present. For
    // example, type 0 with one tag, some text, no photo and no call id stays disabled.
    private fun updateSubmitStatus() {
        submit.isEnabled = false
        val s = editContent.text()
        if (selectorTags.isEmpty() || (type != 1 && s.isEmpty())) return
        //必须上传凭证
        if (TextUtils.isEmpty(callId) && reportPic.getData().isEmpty()) {
            return
        }
        submit.isEnabled = true
    }

    // Repeats the button's checks with a toast for each failure, so a tap that arrives with
    // incomplete input still stops here.
    private fun submitInfo() {
        val s = editContent.text()
        // Type 1 uses -1, so the length check can never fire; other types need 5 characters. A
        // 3-character text shows the minimum-length toast, while an empty text skips this check
        // and fails the required-field check below.
        val minLength: Int = if (type == 1) {
            -1
        } else {
            5
        }
        if (s.isNotEmpty() && s.length < minLength) {
            NetToast.showToast("至少输入${minLength}个字哦")
            return
        }
        if (selectorTags.isEmpty() || (type != 1 && s.isEmpty())) {
            NetToast.showToast("您还有必填信息未完成，请完成后提交哦～")
            return
        }
        //必须上传凭证
        if (TextUtils.isEmpty(callId) && reportPic.getData().isEmpty()) {
            NetToast.showToast("您还有必填信息未完成，请完成后提交哦～")
            return
        }
        // Tags are sent as their value fields, not ordinals, in selection order.
        val tagsValue = selectorTags.map { it.value }.toIntArray()
        startUploadImg(s, tagsValue)
    }

    // Either submits at once or uploads the selected photos first and then submits their returned
    // paths.
    private fun startUploadImg(text: String, tags: IntArray) {
        //有CALLID时不上传图片，直接提交
        if (!TextUtils.isEmpty(callId)) {
            requestReport(arrayListOf(), text, tags)
            return
        }

        showLoading()
        // The loading indicator shown before the upload is dismissed in both callbacks; if
        // onComplete delivers a null list, nothing is submitted and the form stays open.
        ImageSelectorUtils.getInstance().getUpload().uploadImage(reportPic.getData(),
                this,
                object : BaseUploadImageListener {
                    override fun onComplete(imageList: List<String>?) {
                        super.onComplete(imageList)
                        dismissLoading()
                        imageList?.let {
                            requestReport(it, text, tags)
                        }
                    }

                    override fun onError(info: String) {
                        dismissLoading()
                        NetToast.showToast("图片上传失败：${info}")
                    }
                })
    }

    // Each uploaded path is prefixed with the fixed CDN base before sending. runOnUiThread builds
    // and sends the request on the UI thread, whichever thread the upload callback ran on.
    private fun requestReport(urls: List<String>, text: String, tags: IntArray) {
        val finalUrls = ArrayList<String>()
        urls.forEach {
            finalUrls.add("https://cdn-public.example/$it")
        }
        runOnUiThread {
            // The app item key depends only on whether a call id is present; type and reportType
            // go along as separate fields.
            val httpAction = HttpReportImpl(
                serviceId,
                orderId,
                callId,
                if (callId.isEmpty()) AppItemKey.jswzcs.appItemKey else AppItemKey.jsth.appItemKey,
                text,
                finalUrls,
                tags,
                type,
                reportType,
                userAliasId, doctorAliasId
            )
            // Only success is overridden here, so the screen toasts and finishes only on that
            // path.
            httpAction.requestBindActivityNewDomain(object : NewDomainHttpCallBack<Any?>(String::class.java) {
                override fun onRequestSuccess(json: Any?) {
                    NetToast.showToast("举报成功")
                    finish()
                }
            }, this)
        }
    }

    // Only type 1 asks for confirmation before leaving, since the form is not saved; the dialog's
    // right button finishes the activity, and other types leave at once.
    override fun onBackPressed() {
        if (type == 1) {
            PublicDialog(this).addTitleAndContent(
                "温馨提示",
                "离开该页面将不会保存你输入的内容，是否确认离开？"
            ).addPublicListener(object : PublicDialog.PublicDialogListener {
                override fun onRightClick() {
                    finish()
                }
            }).show()
            return
        }
        super.onBackPressed()
    }

    /**
     * 流式布局初始化（举报原因标签）
     */
    private fun inflateFlowLayout() {
        flowLayout.removeAllViews()
        // Type 1 shows six reasons with values 5 to 10; every other type shows the five with
        // values 0 to 4.
        if (type == 1) {
            reasons.add(ReportReason.DOCTOR_REPORT_TIMEOUT)
            reasons.add(ReportReason.DOCTOR_EXCEED_SERVICE)
            reasons.add(ReportReason.DOCTOR_REPORT_HARASSMENT)
            reasons.add(ReportReason.DOCTOR_POOR_SERVICE_ATTITUDE)
            reasons.add(ReportReason.DOCTOR_REPORT_KILLSELF)
            reasons.add(ReportReason.DOCTOR_OTHER_REASON)
        } else {
            reasons.add(ReportReason.REFUSE_SERVICE)
            reasons.add(ReportReason.POOR_SERVICE_ATTITUDE)
            reasons.add(ReportReason.REPORT_HARASSMENT)
            reasons.add(ReportReason.GUIDE_TO_OTHER_PLATFORM_SERVICES)
            reasons.add(ReportReason.TO_BREAK_THE_LAW)
        }

        // Each reason gets one inflated checkable tag with 8dp right and bottom margins.
        reasons.forEach { reason ->
            val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            lp.rightMargin = UIUtils.dip2px(applicationContext, 8f)
            lp.bottomMargin = UIUtils.dip2px(applicationContext, 8f)

            val view = View.inflate(this, R.layout.layout_consult_comment_item, null)
            view.layoutParams = lp
            val checkText = view.findViewById<CheckedTextView>(R.id.text)
            checkText.text = reason.desc
            checkText.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    // In type 1 a fourth check is refused with a toast, but unchecking always
                    // works because the cap applies only to a tag that is not yet checked.
                    if (1 == type && selectorTags.size >= 3 && !checkText.isChecked) {
                        NetToast.showToast("最多选择3个风险原因")
                        return
                    }
                    // The checked state and selectorTags change together, so the list mirrors the
                    // visible tags.
                    checkText.isChecked = !checkText.isChecked
                    if (checkText.isChecked) {
                        selectorTags.add(reason)
                    } else {
                        selectorTags.remove(reason)
                    }
                    updateSubmitStatus()
                }

            })
            flowLayout.addView(view)
        }
    }

    // Connects the photo grid to the image picker; picks come back through onActivityResult.
    private val imgDelegate = object : SortablePhotoLayout.Delegate {
        override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: SortablePhotoLayout?, view: View?, position: Int, models: ArrayList<String?>?) {
            // Asks the picker for the remaining slots only; for example, a maximum of 9 with 3
            // shown allows 6 more.
            ImageSelectorUtils.getInstance().getHelper().onChoosePhoto(this@ConsultReportActivity,
                    reportPic.maxItemCount - reportPic.itemCount)
        }

        override fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: SortablePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String?>?) {
            reportPic.removeItem(position)
        }

        override fun onClickNinePhotoItem(sortableNinePhotoLayout: SortablePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String?>?) {

        }

        override fun onNinePhotoItemExchanged(sortableNinePhotoLayout: SortablePhotoLayout?, fromPosition: Int, toPosition: Int, models: ArrayList<String?>?) {
            NetToast.showToast("排序发生变化")
        }

    }

    // Adds the picked paths to the grid and re-checks the submit button. An empty pick returns
    // early, while a null intent still reaches updateSubmitStatus.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImageSelectorUtils.getInstance().getHelper().RC_CHOOSE_PHOTO) {
            var photos: ArrayList<String?>? = null
            data?.let {
                // The result is copied into a new list before being handed to the grid.
                photos = ArrayList(ImageSelectorUtils.getInstance().getHelper().obtainPathResultBase(it))
            }

            photos?.let {
                if (it.isEmpty()) return
                reportPic.addMoreData(it)
            }
            updateSubmitStatus()
        }
    }

    //举报原因
    enum class ReportReason(val desc: String, val value: Int) {
        /**
         * desc is the tag label and value is the integer sent with the report; entries 0 to 4
         * belong to the counselor report.
         */
        REFUSE_SERVICE("无故拒绝服务", 0),
        POOR_SERVICE_ATTITUDE("服务态度恶劣", 1),
        REPORT_HARASSMENT("有骚扰行为", 2),
        GUIDE_TO_OTHER_PLATFORM_SERVICES("引导到其他平台服务", 3),
        TO_BREAK_THE_LAW("有违反法律法规行为", 4),

        /********* 用户 ***********/
        DOCTOR_REPORT_TIMEOUT("用户长时间无回应", 5),
        /**
         * Some labels begin with a space, which is shown as it is.
         */
        DOCTOR_EXCEED_SERVICE(" 超服务范围", 6),
        DOCTOR_REPORT_HARASSMENT(" 恶意骚扰", 7),
        DOCTOR_POOR_SERVICE_ATTITUDE(" 辱骂恐吓", 8),
        /**
         * Declared before DOCTOR_OTHER_REASON even though its value is 10; display order follows
         * declaration, and the value does not depend on position.
         */
        DOCTOR_REPORT_KILLSELF("自杀/自残/明显病理性", 10),
        DOCTOR_OTHER_REASON(" 其他原因", 9),
    }
}
