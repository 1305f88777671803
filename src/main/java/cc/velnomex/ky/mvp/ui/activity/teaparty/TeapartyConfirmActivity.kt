/*
 * Shows a booked tea party's confirmation screen. initData reads "partyId" from the intent,
 * requests that party's detail, parses the JSON with gson into teapartyDetailData and fills the
 * name and time views. initView wires the back arrow and tvBtn2 to finish. tvBtn1 asks
 * TeaPartyUtil.settingClock to set a reminder from the loaded title and begin_time. Its callback
 * then shows a SettingClockSuccessDialog, and that dialog's left button closes this screen.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyDetailImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty.MyTeapartyUtil
import cc.velnomex.ky.mvp.ui.activity.teaparty.pay.TeaPartyUtil

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.kotlin.net.callback.HttpCallBack

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Description:预约茶话会详情页
 */
class TeapartyConfirmActivity : BaseModuleActivity() {
    override fun obtainLayoutId(): Int {
        return R.layout.activity_teapartyconfirm
    }

    override fun initView() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            finish()

        }

        findViewById<TextView>(R.id.tvBtn2).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tvBtn1).setOnClickListener {
            // A tap before the detail request has stored data does nothing.
            teapartyDetailData?.let {

                TeaPartyUtil.settingClock(
                    it.result.title,
                    this,
                    it.result.begin_time,
                    {
                        // begin_time is treated as seconds and scaled to the milliseconds Date
                        // expects. For example, 1,700,000,000 becomes 1,700,000,000,000.
                        var dateNew = Date(it.result.begin_time*1000)
                        // The pattern gives the day-of-week name in the default locale, a middle
                        // dot, then the date and 24-hour time.
                        val sdf = SimpleDateFormat("E · yyyy-MM-dd HH:mm")   //yyyy-MM-dd HH:mm:ss E 星期X
                        var dialog = SettingClockSuccessDialog( this)
                        dialog.setTitle("设置提醒")
                        dialog.setContent(it.result.title, sdf.format(dateNew))
                        dialog.onClickBtn = object : SettingClockSuccessDialog.OnClickBtn{
                            override fun onLeftClick() {
                                finish()
                            }
                        }
                        dialog.show()
                    })

            }


        }
    }

    /**
     * This stays null until the detail request succeeds. The tvBtn1 handler reads it.
     */
    var teapartyDetailData: TeapartyDetailData? = null
    override fun initData() {
        // An absent extra gives 0, and 0 is still passed to the request.
        var partyId = intent.getIntExtra("partyId", 0)
        HttpTeapartyDetailImpl(partyId).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                // Gson returns null for a null json string. The let below then leaves the views
                // unchanged.
                teapartyDetailData = gson.fromJson(json, TeapartyDetailData::class.java)
                teapartyDetailData?.let {
                    findViewById<MediumBoldTextView>(R.id.tvName).text = it.result.title
                    findViewById<TextView>(R.id.tvTime).text =
                        "开始时间：${MyTeapartyUtil.formatTime(it.result.begin_time, it.result.end_time_expect)}"
                }
            }
        }, this)
    }
}
