/*
 * Shows a doctor the letters they have received, using a paged HTTP request that is parsed with
 * gson into dataList and handed to the adapter. Page 0 replaces the list and later offsets append
 * to it. While binding, each row still awaiting a reply registers its countdown TextView and
 * position in remainTimeViews. A one-second Rx timer then recomputes every remaining time from
 * create_time plus 24 hours and rebinds rows whose time has run out. The timer and the
 * notification listeners started in init are released in onDestroy.
 */
package com.velnomex.kyconsult.module.mailbox

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.common.util.KYConsultTimeUtil
import com.velnomex.kyconsult.common.widgets.ConsultUserAvatarView
import com.velnomex.kyconsult.databinding.ActivityConsultMailBinding
import com.velnomex.kyconsult.module.letter.ConsultLookLetterActivity
import com.velnomex.kyconsult.module.mailbox.api.HttpConsultDoctorMailListImpl
import com.velnomex.kyconsult.module.mailbox.data.ConsultDoctorMail
import com.velnomex.kyconsult.module.mailbox.data.ConsultDoctorMailListData
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.net.callback.HttpCallBack

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@Router(path = "consult/doctor/mail")
class ConsultDoctorMailActivity :
    BaseActivityWithViewBinding<ActivityConsultMailBinding>() {

    /**
     * Backing rows for the adapter: a page-0 response clears it before adding, and other offsets
     * append, so positions stay in load order.
     */
    private val dataList = ArrayList<ConsultDoctorMail>()
    private val mAdapter: MAdapter by lazy { MAdapter(this) }
    private var remainTimerDisposable: Disposable? = null
    /**
     * Maps each countdown TextView to the adapter position it was last bound to. Keying by view
     * means a recycled view rebound elsewhere overwrites its old entry instead of adding a second
     * one.
     */
    private val remainTimeViews = HashMap<TextView, Int>()

    /**
     * On a successful page this fires twice: first with false from updateViewWithData, then with
     * list.size < 10. For example, a 7-item page ends with true.
     */
    var loadDataFinish: ((noMore: Boolean) -> Unit)? = null
    /**
     * Receives the first row's height once it is laid out, or 0 when the list is empty.
     */
    var showGuide: ((height: Int) -> Unit)? = null

    override fun getViewBinding(): ActivityConsultMailBinding {
        return ActivityConsultMailBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.backImg.setOnClickListener { finish() }
        // Pull-to-refresh and load-more are off, so this screen requests only offset 0. Later
        // pages come only from outside calls to the public reqPageData.
        binding.mailListRefresh.setEnableRefresh(false)
        binding.mailListRefresh.setEnableLoadMore(false)
        binding.mailListEmptyHint.text = "当前没有待回复的书信哦~"


        binding.mailListRecycleView.adapter = mAdapter
        this.startTimer()

        // Both notifications reload page 0, and the listeners are removed by unregister(this) in
        // onDestroy.
        KYNotificationUtil.instance.register("reply_letter_success", this) {
            reloadData()
        }
        KYNotificationUtil.instance.register("update_user_remark_fordoctor", this) {
            reqPageData(0)
        }
        reloadData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so ticks no longer touch this activity's views after it is destroyed.
        remainTimerDisposable?.dispose()
        KYNotificationUtil.instance.unregister(this)
    }

    fun reqPageData(offset: Int) {
        HttpConsultDoctorMailListImpl(offset).requestBindActivity(object :
            HttpCallBack(null) {
            override fun onRequestSuccess(requestFlag: String?) {
                requestFlag?.let {
                    gson.fromJson(it, ConsultDoctorMailListData::class.java)
                }?.let { data ->
                    var list = if (data.status == "success") {
                        data.result.list
                    } else {
                        this.onRequestFail(null)
                        null
                    }
                    if (list != null) {
                        // Stored positions refer to the old list, so they are dropped before
                        // dataList changes; rebinding registers them again.
                        this@ConsultDoctorMailActivity.remainTimeViews.clear()
                        if (offset == 0) {
                            this@ConsultDoctorMailActivity.dataList.clear()
                        }
                        this@ConsultDoctorMailActivity.dataList.addAll(list)
                        this@ConsultDoctorMailActivity.updateViewWithData()
                        // A page with fewer than 10 items is taken to mean there are no more
                        // pages.
                        this@ConsultDoctorMailActivity.loadDataFinish?.invoke(list.size < 10)
                        return
                    }
                }
                this@ConsultDoctorMailActivity.loadDataFinish?.invoke(false)
            }
        }, this)
    }

    private fun reloadData() {
        reqPageData(0)
    }

    private fun startTimer() {
        // Disposing any earlier subscription keeps a single timer running if startTimer is called
        // again.
        remainTimerDisposable?.dispose()
        // interval ticks on a background scheduler. The map turns wall-clock time into seconds to
        // match create_time, and observeOn moves the view updates onto the main thread.
        remainTimerDisposable =
            Observable.interval(1000, TimeUnit.MILLISECONDS).map { System.currentTimeMillis() / 1000 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { nowTime ->
                    this.updateRemainTimeViews(nowTime)
                }
    }

    private fun updateRemainTimeViews(nowTime: Long) {
        // Only keep views whose position is still inside the data list
        val validViews = this.remainTimeViews.filter {
            it.value >= 0 && it.value < dataList.size
        }
        // Iterating the filtered copy lets the loop remove entries from remainTimeViews without
        // changing the map being walked.
        for (entry in validViews.entries) {
            val mail = this.dataList[entry.value]
            // Deadline is 24 hours after creation. For example, create_time 1000 and nowTime 50000
            // give 1000 + 86400 - 50000 = 37400 seconds left.
            val remain = mail.create_time + (24 * 60 * 60) - nowTime
            if (remain < 0) {
                //已超过到期时间，更新列表上改当前项
                this@ConsultDoctorMailActivity.remainTimeViews.remove(entry.key)
                // Rebinding the row lets onBindViewHolder re-check hasOutTime() and hide the
                // countdown and button.
                mAdapter.notifyItemChanged(entry.value)
            } else {
                KYConsultTimeUtil.setRemainTime(entry.key, remain)
            }
        }
    }

    private fun updateViewWithData() {
        // The adapter rebinds every visible row after replaceList, and those binds re-register the
        // countdown views with current positions.
        this.remainTimeViews.clear()
        mAdapter.replaceList(dataList)
        this.loadDataFinish?.invoke(false)
        if (mAdapter.itemCount > 0) {
            // The 200 ms delay lets the first row be laid out first. Until then
            // findViewByPosition(0) can be null, and the guide is not shown.
            binding.mailListRecycleView.postDelayed({
                val layoutManager = binding.mailListRecycleView.layoutManager!!
                this@ConsultDoctorMailActivity.showGuide?.let {
                    layoutManager.findViewByPosition(0)?.let { first -> it(first.height) }
                }
            }, 200)
            binding.mailListRecycleView.visibility = View.VISIBLE
            binding.mailListEmpty.visibility = View.GONE
        } else {
            this.showGuide?.let {
                it(0)
            }
            binding.mailListRecycleView.visibility = View.GONE
            binding.mailListEmpty.visibility = View.VISIBLE
        }
    }

    private inner class MAdapter(mContext: Context) :
        BaseRecyclerAdapter<ConsultDoctorMail>(mContext) {

        /**
         * Marker placed before draft text in the content preview; only its characters get the
         * colour span.
         */
        private val prefix = "「草稿」";

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_doctor_mail
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
            val avatar: ConsultUserAvatarView =
                baseHolder.getConvertView().findViewById(R.id.itemDoctorMailAvatar)
            val createTime: TextView =
                baseHolder.getConvertView().findViewById(R.id.itemDoctorMailCreateTime)
            val content: TextView = baseHolder.getConvertView().findViewById(R.id.itemDoctorMailContent)
            val communicateTime: TextView =
                baseHolder.getConvertView().findViewById(R.id.itemDoctorMailCommunicateTime)
            val optBtn: TextView = baseHolder.getConvertView().findViewById(R.id.itemDoctorMailOptBtn)
            val remainTime: TextView =
                baseHolder.getConvertView().findViewById(R.id.itemDoctorMailRemainTime)
            val remainTimePre: TextView =
                baseHolder.getConvertView().findViewById(R.id.itemDoctorMailRemainTimePre)

            val mail = mList[position]

            avatar.setUser(mail.user_archives.user_id, mail.user_archives.avatar)
            baseHolder.setText(R.id.itemDoctorMailNickName, mail.user_archives.pen_name)
            createTime.text = mail.getTimeString()
            baseHolder.setText(R.id.itemDoctorMailContent, mail.content)

            // Zero replies shows the first-contact label in the selected state; otherwise the
            // label shows the count.
            if (mail.letter_reply_count == 0) {
                communicateTime.isSelected = true
                communicateTime.text = "首次与我通信"
            } else {
                communicateTime.isSelected = false
                communicateTime.text = "与我通信${mail.letter_reply_count}次"
            }

            // Rows already replied to or past their deadline show no countdown or reply button.
            // Every other row is tracked by the timer.
            if (mail.hasReply() || mail.hasOutTime()) {
                remainTime.visibility = View.GONE
                remainTimePre.visibility = View.GONE
                optBtn.visibility = View.GONE
            } else {
                // The countdown text is filled in on the next timer tick, up to a second after
                // binding.
                this@ConsultDoctorMailActivity.remainTimeViews[remainTime] = position
                remainTime.visibility = View.VISIBLE
                remainTimePre.visibility = View.VISIBLE
                optBtn.visibility = View.VISIBLE
                optBtn.isSelected = true
                optBtn.text = "立即回信"

                // If a saved draft exists for this mail id, the content preview is replaced with
                // the prefixed draft and the button switches to its continue label in the
                // unselected state.
                val db = KYConsultDBUtil.getDoctorLetterDraft(mail.id)
                if (db != null) {
                    content.text = formatDraftText(db.reply_content);
                    optBtn.isSelected = false
                    optBtn.text = "继续回信";
                }
            }

            // Tapping any row, whatever its reply state, opens the letter view for this mail id.
            baseHolder.getConvertView().setOnClickListener {
                JumpUtil.jump(mContext, ConsultLookLetterActivity::class.java, mail.id)
            }
        }

        private fun formatDraftText(replyContent: String): SpannableStringBuilder {
            val ssb = SpannableStringBuilder(prefix + replyContent)
            // The span covers only indices 0 until prefix.length. SPAN_EXCLUSIVE_EXCLUSIVE stops
            // text inserted at either edge from taking on the colour.
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c3B3B3B)),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return ssb
        }
    }
}
