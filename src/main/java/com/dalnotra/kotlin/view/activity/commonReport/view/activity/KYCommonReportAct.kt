/*
 * Shows a report form for one target, whose id and report type arrive as intent extras, and
 * refuses to open if they are invalid. The user picks reasons, types a message of at most 200
 * characters and may attach photos. Any change to a reason or to the text re-evaluates canSubmit
 * and restyles the submit button. On submit, any chosen photos are uploaded first and their
 * results collected. The report type's onSubmit then runs with the presenter, which can read the
 * id, message, reasons and images through the view properties at the end of the class.
 */
package com.dalnotra.kotlin.view.activity.commonReport.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.commom.NetApi
import com.dalnotra.kotlin.databinding.ActivityCommonReportBinding
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.utils.text
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportReason
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType
import com.dalnotra.kotlin.view.activity.commonReport.iview.IKYCommonReportView
import com.dalnotra.kotlin.view.activity.commonReport.presenter.KYCommonReportPre
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout
import com.dalnotra.kotlin.utils.textwatcher.OutTextWatcher
import com.velnomex.bridge.router.Router
import com.kotlin.net.NetToast

@Router(path = "common/report")
class KYCommonReportAct : BModuleMVPActivity<IKYCommonReportView, KYCommonReportPre>(),
    IKYCommonReportView {
    companion object {

        private const val intentFlagID = "id"
        private const val intentFlagType = "type"

        /**
         * 跳转到 举报页面
         * @param id 举报id，对应id
         * @param type 举报类型
         * @see KYCommonReportType
         */
        fun jump(context: Context, id: String, type: KYCommonReportType) {
            val jump = Intent(context, KYCommonReportAct::class.java)
            jump.putExtra(intentFlagID, id)
            jump.putExtra(intentFlagType, type.ordinal.toString())
            JumpUtil.jump(context, jump)
        }
    }

    private lateinit var binding: ActivityCommonReportBinding

    /**
     * Stays empty unless initData accepts the intent, and canSubmit also requires it to be
     * non-empty.
     */
    override var reportId: String = ""
    private var reportType: KYCommonReportType = KYCommonReportType.ReportUser
    /**
     * URLs of the uploaded images for the current submit attempt. checkImgUpload clears it on
     * every attempt, and reportImages returns this same list instance.
     */
    private val imgHasUpload = ArrayList<String>()
    /**
     * Holds the selected reason views and is the single record of selection. Every view added here
     * carries a KYCommonReportReason tag, from initReason or initSelfHarm, and reportReason relies
     * on that.
     */
    private val nowSelectReasonViews = HashSet<View>()

    override fun obtainLayoutId(): View {

        binding = ActivityCommonReportBinding.inflate(LayoutInflater.from(this));
        return binding.root;
    }

    override fun onResume() {
        super.onResume()
        // Records the page-view analytics event every time the page returns to the foreground, not
        // just once.
        UMUtils.event(RecordUtils.CommunityComplaintDetailView())
    }

    override fun initData(savedInstanceState: Bundle?) {
        //数据获取 -> 校验
        val intentId = intent.getStringExtra(intentFlagID)
        reportId = if (intentId.isNullOrEmpty()) "" else intentId
        val typeIntent = intent.getStringExtra(intentFlagType)
        // Finishes and returns when the id is missing, the type is missing or the type ordinal is
        // at least the number of types. For example, with 3 types, "3" is refused and "2" is
        // accepted.
        if (reportId.isEmpty() || TextUtils.isEmpty(typeIntent) || typeIntent!!.toInt() >= KYCommonReportType.values().size) {
            Log.e(
                "KYCommonReportAct",
                "社区举报跳转数据错误，拒绝此次跳转 -> $reportId, $typeIntent"
            );
            finish()
            return
        }
        // Reached only after the range check above, so the index lookup stays within values().
        reportType = KYCommonReportType.values()[typeIntent.toInt()]

    }

    override fun initListener() {
    }

    override fun initView() {
        initReason()
        initStandard()
        initSelfHarm()
        initInput()
        initPhotoLayout()
        // The button stays clickable even when it is styled as disabled, so the click re-checks
        // canSubmit itself.
        binding.commonReportSubmit.setOnClickListener { view ->
            if (!canSubmit()) {
                return@setOnClickListener
            }
            checkImgUpload()
        }
    }

    private fun checkImgUpload() {
        // The loading indicator is shown before either path, and the upload callbacks below hide
        // it.
        presnenter?.submitReportCallback?.loading?.show()
        imgHasUpload.clear()
        val imgData = binding.commonReportSortablePhoto.getData();
        // With no photos chosen, the upload step is skipped and imgHasUpload stays empty.
        if (imgData.isEmpty()) {
            doSubmit()
        } else {
            ImageSelectorUtils.getInstance().getUpload()
                .uploadImage(imgData, this, object : BaseUploadImageListener {
                    override fun onComplete(imgDataResult: MutableList<String>?) {
                        // Upload callbacks are moved to the UI thread before they touch the
                        // loading view or call doSubmit.
                        runOnUiThread {
                            //上传完成，直接添加，上传的url固定添加头部
                            if (imgDataResult != null) {
                                imgHasUpload.addAll(imgDataResult.map { it -> "https://cdn-public.example/$it" })
                            }
                            presnenter?.submitReportCallback?.loading?.hide()
                            doSubmit()
                        }
                    }

                    // On failure the report is not submitted. A later tap starts the upload again
                    // from a cleared list.
                    override fun onError(msg: String?) {
                        runOnUiThread {
                            presnenter?.submitReportCallback?.loading?.hide()
                            NetToast.showToast("图片上传失败：" + msg)
                        }

                    }
                })
        }
    }

    private fun doSubmit() {
        val presenter = presnenter
        if (presenter != null) {
            // The report type decides which presenter submission runs. The analytics event then
            // logs the ids of the selected reasons.
            reportType.onSubmit.invoke(presenter)
            UMUtils.event(RecordUtils.CommunityComplaintConfirmButtonClick(reportReason.map { it.id.toString() }))
        }
    }

    private fun initPhotoLayout() {
        binding.commonReportSortablePhoto.setDelegate(object :
            SortablePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: SortablePhotoLayout?,
                view: View?,
                position: Int,
                models: java.util.ArrayList<String>?
            ) {
                // Asks only for the free slots. For example, a maximum of 9 with 3 photos already
                // added requests up to 6 more.
                ImageSelectorUtils.getInstance().getHelper().onChoosePhoto(
                    this@KYCommonReportAct,
                    binding.commonReportSortablePhoto.getMaxItemCount() - binding.commonReportSortablePhoto.getItemCount()
                );
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: SortablePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: java.util.ArrayList<String>?
            ) {
                binding.commonReportSortablePhoto.removeItem(position);
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: SortablePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: java.util.ArrayList<String>?
            ) {
            }

            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: SortablePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: java.util.ArrayList<String>?
            ) {
                NetToast.showToast("排序发生变化");
            }
        })
    }


    /**
     * Only changes the look of the button, using a dark background with white text when allowed
     * and a faded background with grey text otherwise.
     */
    private fun updateCanSubmitStatus() {
        val canSubmit = canSubmit()
        if (canSubmit) {
            //可以点击
            binding.commonReportSubmit.setBackgroundResource(R.drawable.bg_rect_r1_000000)
            binding.commonReportSubmit.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            //不可以点击
            binding.commonReportSubmit.setBackgroundResource(R.drawable.bg_rect_r1_e1e2e6_p70)

            binding.commonReportSubmit.setTextColor(ContextCompat.getColor(this, R.color.c30))
        }
    }

    private fun canSubmit(): Boolean {
        //输入长度合法、至少选择一个原因且举报id有效
        val inputLength = binding.commonReportInput.text.toString().length
        //若 选择了要求必须输入的，则需要有输入
        val inputOk = inputLength <= 200 && inputLength > (if (reportReason.any { it.needInput }) 0 else -1)
        return inputOk && (nowSelectReasonViews.isNotEmpty()) && reportId.isNotEmpty()
    }

    private fun initInput() {
        val tvInput = binding.commonReportInput
        val tvInputNum = binding.commonReportInputNum

        //设置输入限制
        tvInput.addTextChangedListener(object : OutTextWatcher(tvInputNum, 200) {
            override fun onInputValidChange(isValid: Boolean) {
                updateCanSubmitStatus()
            }
        })
    }

    private fun initSelfHarm() {
        val selfHarm = binding.commonReportSelfHarm
        // The tag lets reportReason map this view to HarmSelf just like the grid items.
        selfHarm.tag = KYCommonReportReason.HarmSelf
        selfHarm.text = KYCommonReportReason.HarmSelf.desc
        selfHarm.setOnClickListener { view ->
            selfHarm.isSelected = !selfHarm.isSelected
            // updateReason then sets isSelected from set membership, so the final state follows
            // nowSelectReasonViews.
            updateReason(selfHarm)
        }
    }

    private fun initStandard() {
        val tvStandard = binding.commonReportStandard

        val spanArgumentMs = SpannableStringBuilder("点击了解《月食社区规范》")
        spanArgumentMs.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val path = "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct"
                val url = NetApi.APPPACT
                JumpUtil.jumpWeb(this@KYCommonReportAct, path, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@KYCommonReportAct, R.color.appThemePurple)
            }
        }, 4, spanArgumentMs.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvStandard.text = spanArgumentMs
        // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight hides the tap highlight.
        binding.commonReportStandard.movementMethod = LinkMovementMethod.getInstance()
        binding.commonReportStandard.highlightColor = ContextCompat.getColor(this, R.color.transparent)
    }


    private fun initReason() {
        val linearLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(36f)
        )

        val weightLayout = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        weightLayout.weight = 1f

        var container: LinearLayout? = null
        // Only reasons with isViolation go into the grid, and HarmSelf gets its own view in
        // initSelfHarm.
        val violationList = KYCommonReportReason.values().filter { it.isViolation }
        for (index in violationList.indices) {
            val reason = violationList[index]
            // Starts a new two-slot row on each even index. For example, 5 reasons give the rows
            // 0–1, 2–3 and 4, and the last item fills half the width because weightSum is 2.
            if (index % 2 == 0) {
                //每两个一行
                container = LinearLayout(this)
                container.weightSum = 2f
                container.orientation = LinearLayout.HORIZONTAL
                //添加到列表中
                binding.commonReportReasonContainer.addView(container, linearLayoutParams)
            }
            // Always non-null here, because index 0 creates the first row before any item is
            // added.
            if (container != null) {
                val tv = AppCompatTextView(this)
                //设置基础属性
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.setTextColor(ContextCompat.getColor(this, R.color.c100))
                tv.text = reason.desc
                tv.isSingleLine = true
                tv.ellipsize = TextUtils.TruncateAt.END

                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_common_report_item
                    ), null, null, null
                )
                tv.compoundDrawablePadding = SizeUtils.dp2px(8f)
                tv.setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(8f), 0)

                //设置点击属性
                tv.tag = reason
                tv.setOnClickListener { view ->
                    updateReason(tv)
                }
                container.addView(tv, weightLayout)
            }
        }
        //更新输入状况
        updateReason(null)
    }

    private fun updateReason(view: View?) {
        if (view != null) {
            // The set is the reference, not the view's own isSelected. A view not yet in the set
            // becomes selected and is added, and otherwise it is cleared and removed.
            val changeSelected = !nowSelectReasonViews.contains(view)
            view.isSelected = changeSelected
            //判断是否在列表里面
            if (changeSelected) {
                nowSelectReasonViews.add(view)
            } else {
                nowSelectReasonViews.remove(view)
            }
        }
        //判断所选原因是否要求必填
        val shouldMustWrite = reportReason.any { it.needInput }
        // The hint marks the text as required or optional depending on whether any selected reason
        // has needInput.
        binding.commonReportInput.hint = "请输入举报内容（${if (shouldMustWrite) "必" else "选"}填）"
        updateCanSubmitStatus()
    }

    private fun getReasonFromView(selectView: View?): KYCommonReportReason? {
        return selectView?.tag as? KYCommonReportReason
    }

    override fun createPresenter(): KYCommonReportPre {
        return KYCommonReportPre()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only photo-picker results with data are handled, and an empty pick leaves the photo
        // layout unchanged.
        if (requestCode == ImageSelectorUtils.getInstance().getHelper().RC_CHOOSE_PHOTO && data != null) {
            val result = ArrayList(ImageSelectorUtils.getInstance().getHelper().obtainPathResultBase(data));
            if (result.isEmpty()) {
                return;
            }
            binding.commonReportSortablePhoto.addMoreData(result)
        }
    }


    /**
     * Reads the current text of the input box at the moment the presenter asks for it.
     */
    override val reportMessage: String get() = binding.commonReportInput.text()

    /**
     * Rebuilt on each access from the tags of the selected views. Order follows HashSet iteration,
     * not the order of clicks.
     */
    override val reportReason: MutableList<KYCommonReportReason> get() =
            nowSelectReasonViews.map { it.tag as KYCommonReportReason }.toMutableList()

    override val reportImages: MutableList<String> get() {
        return imgHasUpload
    }

    /**
     * Gives the presenter this screen as its Activity.
     */
    override val activity: Activity get() = this

}
