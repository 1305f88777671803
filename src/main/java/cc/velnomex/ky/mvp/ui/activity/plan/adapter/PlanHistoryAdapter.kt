/*
 * Binds a mixed plan-history list in which each item's integer type picks both the row layout and
 * the binder that fills it. The adapter reports the raw type from `getItemViewType`, maps it to a
 * layout in `onCreateViewLayoutID`, and `onBindViewHolder` sends it to one of seven `add*Data`
 * methods. Each binder fills its views and, for most rows, sets a click listener. That listener
 * opens a detail screen or posts an EventBus event, then logs an analytics event. The public
 * fields `planid`, `typeEume`, `order` and `isCbt` are shared state that the listeners read when
 * the click happens, not when the row is bound. Any type not listed in the companion falls back to
 * the showtime header row.
 */
package cc.velnomex.ky.mvp.ui.activity.plan.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.plan.PlanCheckListActiviity
import cc.velnomex.ky.mvp.ui.activity.plan.PlanInputDialogActivity
import cc.velnomex.share.KYParams
import com.dalnotra.kotlin.commom.Constant
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.plan.Card
import com.dalnotra.kotlin.entity.bean.plan.Cert
import com.dalnotra.kotlin.entity.bean.plan.CheckList
import com.dalnotra.kotlin.entity.bean.plan.HistoryExam
import com.dalnotra.kotlin.entity.bean.plan.InputInfo
import com.dalnotra.kotlin.entity.bean.plan.PlanHistoryBeanResultItem
import com.dalnotra.kotlin.entity.bean.plan.SubPlanInfo
import com.dalnotra.kotlin.entity.bean.plan.Writing
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.Storage
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.webview.RichHtmlWeb
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.login.AppCache
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * Adapter over `PlanHistoryBeanResultItem`. Every binder resets or rebuilds the parts of a row
 * that differ between items, because holders are recycled across types and positions.
 */
class PlanHistoryAdapter(context: Context) : BaseRecyclerAdapter<PlanHistoryBeanResultItem>(context) {
    /**
     * Plan id passed unchanged into every click analytics event.
     */
    var planid: String? = null
    /**
     * Category passed as the last argument of every click analytics event.
     */
    var typeEume: Records.PTCbttypeType? = null
    /**
     * Sort direction used for analytics only: true logs `ZuiJin`, false logs `ZuiZao`.
     */
    var order: Boolean = true
    /**
     * Chooses which analytics event a click logs: false logs the Camp detail event, true logs the
     * Cbt detail event.
     */
    var isCbt: Boolean = false
    /**
     * The view type is the item's own type field, so it must equal one of the companion constants
     * to get a dedicated layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position].type
    }

    /**
     * Types 20, 21, 7, 6, 5 and 11 get their own layouts. Every other value, `SHOWTIME` included,
     * uses the showtime layout.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return when (viewType) {
            CARD -> R.layout.layout_plan_history_card
            CERT -> R.layout.layout_plan_history_cert
            WRITE -> R.layout.layout_plan_history_write
            EXAM -> R.layout.layout_plan_history_exam
            CHECKLIST -> R.layout.layout_plan_history_checklist
            INPUT_DIALOG -> R.layout.layout_plan_history_input
            else -> R.layout.layout_plan_history_showtime
        }
    }

    /**
     * The six typed branches require `item.data` to be non-null, because `!!` throws a
     * NullPointerException otherwise. Only the showtime branch reads no data.
     */
    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        val item = mList.get(position)
        // A null holder binds nothing.
        baseHolder?.let {
            when (item.type) {
                CARD -> {
                    addCardData(it, item.data!!.card, item.sub_plan)
                }
                CERT -> {
                    addCertData(it, item.data!!.cert)
                }
                EXAM -> {
                    addExamData(it, item.data!!.exam, item.sub_plan)
                }
                WRITE -> {
                    addWriteData(it, item.data!!.writing)
                }
                CHECKLIST -> {
                    addCheckListData(it, item.data!!.check_list, item.sub_plan)
                }
                INPUT_DIALOG -> {
                    addInputDialogData(it, item.data!!.input)
                }
                else -> {
                    // The showtime row also needs the position, to decide whether to show the
                    // timeline line above it.
                    addShowTimeData(it, item, position, item.sub_plan)
                }
            }
        }
    }

    /**
     * Fills a date header row. It shows `showTime` and, when the item has a sub plan, that sub
     * plan's title beneath it.
     */
    private fun addShowTimeData(baseHolder: BaseViewHolder, item: PlanHistoryBeanResultItem, position: Int, subPlan: SubPlanInfo?) {
        val showtime = baseHolder.getText(R.id.showtime)
        val planTitle = baseHolder.getText(R.id.planTitle)
        val lineTop = baseHolder.get<View>(R.id.lineTop)
        showtime.text = item.showTime
        // Position 0 hides the top connector so the timeline starts at the first header. INVISIBLE
        // keeps its space, so row height does not change.
        if (position == 0) {
            lineTop.visibility = View.INVISIBLE
        } else {
            lineTop.visibility = View.VISIBLE
        }
        // Reset to GONE first, so a recycled holder does not keep a title from an earlier item
        // when this one has no sub plan.
        planTitle.visibility = View.GONE
        subPlan?.let {
            planTitle.text = it.title
            planTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Fills a message-style row with a fixed avatar, the input text and the message rendered as
     * HTML. A tap opens `PlanInputDialogActivity` with the whole `InputInfo`.
     */
    private fun addInputDialogData(baseHolder: BaseViewHolder, input: InputInfo) {
        val inputImg = baseHolder.get<AppCompatImageView>(R.id.inputImg)
        val richWeb = baseHolder.get<RichHtmlWeb>(R.id.richHtml)
        val inputGroup = baseHolder.get<View>(R.id.inputGroup)
        ImageLoader.loadHeader(mContext, R.drawable.ic_temp_message_avator, inputImg)
        baseHolder.get<TextView>(R.id.inputText).text = input.text
        // The asset `hint.html` is loaded as a template, and `input.message` is handed to
        // `loadUrl` together with it.
        val hint = Storage.getInstance().getAssetsHtml("hint.html")
        richWeb.loadUrl(hint, input.message)
        // The outline is computed from the view's current size each time it is asked for, giving
        // an 8dp rounded rectangle that follows later size changes.
        inputGroup.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val left = 0
                val top = 0
                val right = view.width
                val bottom = view.height
                val cornor = UIUtils.dip2px(mContext, 8f)
                outline.setRoundRect(left, top, right, bottom, cornor.toFloat())
            }
        }
        // `outlineSpotShadowColor` exists only from API 28 (P), so older devices keep the default
        // shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            inputGroup.outlineSpotShadowColor = Color.parseColor("#f6f6f6")
        }
        // Without clipping, children would draw over the rounded corners set by the outline.
        inputGroup.clipToOutline = true
        baseHolder.convertView.setOnClickListener(
                object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        val intent = Intent(mContext, PlanInputDialogActivity::class.java)
                        // The cast requires `InputInfo` to implement `Serializable`; otherwise it
                        // throws a ClassCastException at click time.
                        intent.putExtra(PlanInputDialogActivity.getKEY_INPUT_DATA(), input as java.io.Serializable)
                        JumpUtil.jump(mContext, intent)
                        if (!isCbt) {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCampDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        } else {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCbtDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        }
                    }
                }
        )
    }

    /**
     * Fills a checklist row. Questions and options are inflated into nested `LinearLayout`s on
     * every bind, not held in a nested list adapter.
     */
    private fun addCheckListData(baseHolder: BaseViewHolder, checkList: CheckList, subPlan: SubPlanInfo?) {
        val checklistQuestion = baseHolder.get<TextView>(R.id.checklistQuestion)
        val checklistGroup = baseHolder.get<LinearLayout>(R.id.checklistGroup)
        val checklistContentGroup = baseHolder.get<LinearLayout>(R.id.checklistContentGroup)
        val checklistTime = baseHolder.get<TextView>(R.id.checklistTime)
        checklistQuestion.text = checkList.title
        val questions = checkList.questions
        // Clearing first is required: the holder may be recycled, and without this the question
        // views would pile up on each bind.
        checklistGroup.removeAllViews()
        questions.forEach { question ->
            val questionView = View.inflate(mContext, R.layout.layout_item_checklist_question, null)
            val questionTitle = questionView.findViewById<CheckedTextView>(R.id.checklistquestionItem)
            val optionGroup = questionView.findViewById<LinearLayout>(R.id.optionGroup)
            questionTitle.text = question.title
            val options = question.options
            // `optionGroup` comes from a freshly inflated view, so it starts empty and needs no
            // clearing.
            options.forEachIndexed { index, option ->
                val check = View.inflate(mContext, R.layout.layout_item_checklist_question_option, null)
                val content = check.findViewById<CheckedTextView>(R.id.checklistOptionItem)
                val line = check.findViewById<View>(R.id.line)
                content.text = option.title
                optionGroup.addView(check)
                // Only the last option's divider is hidden. With 3 options, index 2 is hidden and
                // indices 0 and 1 keep their lines.
                if (index == options.size - 1) {
                    line.visibility = View.INVISIBLE
                }
            }
            checklistGroup.addView(questionView)
        }
        checklistContentGroup.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val left = 0
                val top = 0
                val right = view.width
                val bottom = view.height
                val cornor = UIUtils.dip2px(mContext, 8f)
                outline.setRoundRect(left, top, right, bottom, cornor.toFloat())
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            checklistContentGroup.outlineSpotShadowColor = Color.parseColor("#f6f6f6")
        }
        checklistContentGroup.clipToOutline = true
        // `date` holds seconds and `Date` expects milliseconds. For example, 60 becomes 60000 ms,
        // one minute after the epoch. The text is formatted in the device's default time zone.
        checklistTime.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(checkList.date * 1000))
        baseHolder.convertView.setOnClickListener(
                object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        val intent = Intent(mContext, PlanCheckListActiviity::class.java)
                        intent.putExtra(PlanCheckListActiviity.KEY_CKECK_LIST_DATA, checkList as java.io.Serializable)
                        JumpUtil.jump(mContext, intent)
                        if (!isCbt) {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCampDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        } else {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCbtDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        }
                    }
                }
        )
    }

    /**
     * Fills a writing row with the tip as title and, at most, one text entry. Tapping the row or
     * the expand control posts the whole `Writing` as JSON on EventBus; this adapter does not
     * navigate.
     */
    private fun addWriteData(baseHolder: BaseViewHolder, item: Writing) {
        val writeText = baseHolder.get<ExpandableTextView>(R.id.writeText)
        val writeTitle = baseHolder.get<TextView>(R.id.writeTitle)
        val writeGroup = baseHolder.get<LinearLayout>(R.id.writeGroup)
        writeTitle.text = item.tip
        // Hidden first, so it stays hidden when no entry has text.
        writeText.visibility = View.GONE
        // Only the first non-empty entry is shown: `["", "abc", "def"]` displays "abc", and the
        // `break` skips the rest.
        for (s in item.list) {
            if (TextUtils.isEmpty(s.text)) {
                continue
            }
            writeText.setContent(s.text)
            // The expand/contract callback ignores its argument and posts the same event as a row
            // click, so both lead to the same handler.
            writeText.setExpandOrContractClickListener({ type ->
                var json = GsonUtils.getInstance().gson().toJson(item)
                EventBus.getDefault().post(Event.ToWriteExamH5(json))
            }, false)
            writeTitle.text = item.tip
            writeText.visibility = View.VISIBLE
            break
        }
        writeGroup.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val left = 0
                val top = 0
                val right = view.width
                val bottom = view.height
                val cornor = UIUtils.dip2px(mContext, 8f)
                outline.setRoundRect(left, top, right, bottom, cornor.toFloat())
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            writeGroup.outlineSpotShadowColor = Color.parseColor("#f6f6f6")
        }
        writeGroup.clipToOutline = true
        baseHolder.convertView.setOnClickListener(
                object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        // A subscriber to `ToWriteExamH5` receives the serialized `Writing` and
                        // handles what happens next.
                        var json = GsonUtils.getInstance().gson().toJson(item)
                        EventBus.getDefault().post(Event.ToWriteExamH5(json))
                        if (!isCbt) {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCampDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        } else {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCbtDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        }
                    }
                }
        )
    }

    /**
     * Fills an exam row with image, title and summary. A tap opens the exam report page for
     * `order_id`.
     */
    private fun addExamData(baseHolder: BaseViewHolder, exam: HistoryExam, subPlan: SubPlanInfo?) {
        val examImg = baseHolder.get<AppCompatImageView>(R.id.examImg)
        val examTitle = baseHolder.get<TextView>(R.id.examTitle)
        val examDesc = baseHolder.get<TextView>(R.id.examDesc)
        ImageLoader.load(mContext, exam.head_img_show, examImg)
        examTitle.text = exam.title
        examDesc.text = exam.summary
        baseHolder.convertView.setOnClickListener(
                object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        val url = getExamReportUrl(exam.order_id)
                        val extras = Bundle()
                        // The page type and report URL travel in the `Bundle` under the keys
                        // `ky_page_type` and `ky_exam_url`.
                        extras.putInt("ky_page_type", KYParams.PAGE_TYPE_EXAM_REPORT)
                        extras.putString("ky_exam_url", url)
                        // The target screen is named by a fully qualified class string, not a
                        // class reference.
                        JumpUtil.jump(mContext, "cc.velnomex.kymeditation.business.exams.WebExamActivity", extras)
                        if (!isCbt) {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCampDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        } else {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCbtDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        }
                    }
                }
        )
    }

    /**
     * Builds the report URL by appending a query to `Constant.EXAM_DONE`. For example, `orderid`
     * "42" yields `EXAM_DONE` + "?id=42&type=order_id". The id is appended without encoding, and a
     * base that already held a '?' would get a second one.
     */
    fun getExamReportUrl(orderid: String): String {
        val builder = java.lang.StringBuilder()
        builder.append(Constant.EXAM_DONE)
        builder.append("?id=").append(orderid)
                .append("&").append("type=").append("order_id")
        return builder.toString()
    }

    /**
     * Fills a certificate row with a fixed background, the current user's name, a completion line
     * and the date. A tap opens the certificate screen in history mode.
     */
    private fun addCertData(baseHolder: BaseViewHolder, cert: Cert) {
        var bg = baseHolder.get<AppCompatImageView>(R.id.bg)
        var tvName = baseHolder.get<TextView>(R.id.tvName)
        var tvSub = baseHolder.get<TextView>(R.id.tvSub)
        var tvDate = baseHolder.get<TextView>(R.id.tvDate)
        ImageLoader.load(mContext, R.mipmap.bg_cert, bg)
        // Reads `curUser.name` without a null check, unlike `addCardData`, so a user must be
        // present when a certificate row is bound.
        tvName.text = AppCache.getInstance().curUser.name
        // The plan title is wrapped in corner brackets and followed by the day count. For example,
        // a title "A" with a count of 21 gives "完成了「A」21天练习".
        tvSub.text = "完成了「" + cert.plan_title + "」" + cert.sub_plan_count + "天练习"
        tvDate.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(cert.date * 1000))

        baseHolder.convertView.setOnClickListener(
                object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        val extras = Bundle()
                        // `FROM_HISTORY` marks the screen as opened from this list, and the
                        // certificate itself travels as `Serializable` under `CERT_DATA`.
                        extras.putBoolean("FROM_HISTORY", true)
                        extras.putSerializable("CERT_DATA", cert)
                        JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.plan.CertAct", extras)
                        if (!isCbt) {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCampDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        } else {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCbtDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        }
                    }

                }
        )
    }

    /**
     * Fills a check-in card with images, the user's avatar and name, the date, the plan titles,
     * three counters and an optional quote. A tap opens the card screen with the card under
     * `CARD_DATA`.
     */
    private fun addCardData(baseHolder: BaseViewHolder, card: Card, subPlan: SubPlanInfo?) {
        val image = baseHolder.get<AppCompatImageView>(R.id.image)
        val headImage = baseHolder.get<AppCompatImageView>(R.id.headImage)
        val nickName = baseHolder.get<TextView>(R.id.nickName)
        val cardDate = baseHolder.get<TextView>(R.id.cardDate)
        val planTitle = baseHolder.get<TextView>(R.id.planTitle)
        val planSubTitle = baseHolder.get<TextView>(R.id.planSubTitle)
        val tvCount1 = baseHolder.get<TextView>(R.id.tvCount1)
        val tvCount2 = baseHolder.get<TextView>(R.id.tvCount2)
        val tvCount3 = baseHolder.get<TextView>(R.id.tvCount3)
        val tvSentence = baseHolder.get<TextView>(R.id.tvSentence)
        val tvSentenceName = baseHolder.get<TextView>(R.id.tvSentenceName)
        val qrCode = baseHolder.get<AppCompatImageView>(R.id.ivQR)
        ImageLoader.load(mContext, card.image, image)
        // The avatar and name are set only when the current user and that value exist; otherwise
        // these views are left as they were.
        AppCache.getInstance().curUser?.avatar?.let {
            ImageLoader.loadHeader(mContext, it, headImage)
        }
        ImageLoader.load(mContext, card.qr_code, qrCode)

        AppCache.getInstance().curUser?.name?.let {
            nickName.text = it
        }
        cardDate.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(card.date * 1000))
        planTitle.text = card.plan_title
        planSubTitle.visibility = View.GONE
        // For `type` 1 the card shows the sub plan title and brackets the plan title as "「 title
        // 」". Any other type hides the subtitle and shows the plain title.
        if (card.type == 1) {
            planSubTitle.text = card.sub_plan_title
            planSubTitle.visibility = View.VISIBLE
            planTitle.text = "「 ${card.plan_title} 」"
        }
        // Seconds are rounded up to whole minutes: 61 gives 2, 120 gives 2, and 0 gives 0.
        tvCount1.text = Math.ceil(card.today_study_seconds.toDouble() / 60).toLong().toString()

        tvCount2.setText(Math.ceil(card.study_seconds.toDouble() / 60).toLong().toString())
        // The third counter shows `card_count` as is, with no conversion.
        tvCount3.setText(card.card_count.toString())

        // Cleared before the optional quote, so a recycled holder shows no earlier quote when this
        // card has none.
        tvSentence.text = ""
        tvSentenceName.text = ""
        card.sentence?.let {
            tvSentence.text = it.title
            tvSentenceName.text = it.author
        }

        baseHolder.convertView.setOnClickListener(
                object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        val extras = Bundle()
                        extras.putBoolean("FROM_HISTORY", true)
                        extras.putSerializable("CARD_DATA", card)
                        JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.plan.CardAct", extras)
                        if (!isCbt) {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCampDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        } else {
                            UMUtils.event(RecordUtils.V3ClkMinePracticeCbtDetail(planid, if (order) Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao, typeEume))
                        }
                    }

                }
        )
    }

    /**
     * Item type codes. They must equal the type values carried by list items, because both the
     * layout choice and the binder choice compare against them.
     */
    companion object {
        val CARD = 20
        val CERT = 21
        val WRITE = 7
        val EXAM = 6

        val CHECKLIST = 5

        val INPUT_DIALOG = 11
        /**
         * Not matched by any dedicated branch, so it takes the fallback showtime layout and binder
         * like any other unknown value.
         */
        val SHOWTIME = 10086
    }
}
